/*
 * Full-screen dialog that offers to send feedback or to wait, reports the choice to an optional
 * listener and closes itself after either button.
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.SAPreferences;

public class RateAppNoFragment extends DialogFragment implements View.OnClickListener {

    private RateAppNoListener listener;
    Button sendFeedbackButton;
    Button notRightNowButton;

    @Override
    public void onResume() {
        // Stretches the dialog window to fill the screen each time it resumes; getAttributes
        // returns window layout parameters, which is why the cast back works.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_rate_app_no, container, false);

        sendFeedbackButton = view.findViewById(R.id.button_send_feedback);
        notRightNowButton = view.findViewById(R.id.button_not_right_now);

        sendFeedbackButton.setOnClickListener(this);
        notRightNowButton.setOnClickListener(this);

        getDialog();

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The listener is told before the dialog is dismissed; with no listener set, the
            // dialog still closes.
            case R.id.button_send_feedback:
                if (listener != null) {
                    listener.rateAppNoTouchSendFeedback();
                }
                RateAppNoFragment.this.dismiss();
                break;
            case R.id.button_not_right_now:
                // Stores 0 under askMeRemind before telling the listener, so the preference is
                // written even when no listener is set.
                SAPreferences.putInteger(getActivity(), "askMeRemind", 0);
                if (listener != null) {
                    listener.rateAppNoTouchNotRightNow();
                }
                RateAppNoFragment.this.dismiss();
                break;
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and removeListener clears
     * it so no callbacks fire.
     */
    public void addListener(RateAppNoListener rateAppNoListener) {
        this.listener = rateAppNoListener;
    }

    public void removeListener() {
        this.listener = null;
    }

    /**
     * One callback for each button.
     */
    public interface RateAppNoListener {
        void rateAppNoTouchSendFeedback();
        void rateAppNoTouchNotRightNow();
    }

}
