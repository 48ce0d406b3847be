/*
 * Full-screen dialog asking yes, no or can't decide, which reports the choice to an optional
 * listener and then closes itself; only the can't-decide choice also writes a preference.
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.SAPreferences;

public class RateAppPromptFragment extends DialogFragment implements View.OnClickListener {

    private RateAppPromptListener listener;
    ConstraintLayout yesView;
    ConstraintLayout noView;
    Button icantDecideButton;


    @Override
    public void onResume() {
        // Makes the dialog window fill the screen on every resume, using the window layout
        // parameters that getAttributes returns.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_rate_app_prompt, container, false);

        yesView = view.findViewById(R.id.view_yes);
        noView = view.findViewById(R.id.view_no);
        icantDecideButton = view.findViewById(R.id.button_i_cant_decide);

        // The yes and no choices are whole layout areas rather than buttons, and they share this
        // fragment as click handler with the can't-decide button.
        yesView.setOnClickListener(this);
        noView.setOnClickListener(this);
        icantDecideButton.setOnClickListener(this);

        getDialog();

        return view;
    }

    @Override
    public void onClick(View v) {

        // Each branch notifies the listener if one is set and then dismisses, so the dialog closes
        // even without a listener.
        switch (v.getId()) {
            case R.id.view_no:
                if (listener != null) {
                    listener.rateAppPromptTouchNo();
                }
                RateAppPromptFragment.this.dismiss();
                break;
            case R.id.view_yes:
                if (listener != null) {
                    listener.rateAppPromptTouchYes();
                }
                RateAppPromptFragment.this.dismiss();
                break;
            case R.id.button_i_cant_decide:
                if(listener!=null){
                    listener.rateAppPromptTouchICantDecide();
                }
                // Stores 0 under askMeRemind after the listener has run; this is the reverse of
                // the feedback dialog's not-right-now button, and the yes and no choices leave the
                // preference untouched.
                SAPreferences.putInteger(getActivity(),"askMeRemind",0);
                RateAppPromptFragment.this.dismiss();
                break;
        }

    }

    /**
     * Holds a single listener; a later call replaces it, and removeListener clears it so no
     * callbacks fire.
     */
    public void addListener(RateAppPromptListener rateAppPromptListener) {
        this.listener = rateAppPromptListener;
    }

    public void removeListener() {
        this.listener = null;
    }

    /**
     * One callback for each choice in the prompt.
     */
    public interface RateAppPromptListener {
        void rateAppPromptTouchNo();

        void rateAppPromptTouchYes();

        void rateAppPromptTouchICantDecide();
    }
}
