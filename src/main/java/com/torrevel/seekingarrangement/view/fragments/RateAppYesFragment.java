/*
 * Dialog that asks the user to rate the app and stores the answer in shared preferences before it
 * closes. Each of its three buttons writes an askMeRemind flag (1 after rating, 0 for the other
 * two choices), tells the optional listener which choice was made, and then dismisses the dialog.
 * The ask-later choice also raises a stored counter. The listener is set with addListener and can
 * be cleared with removeListener, so every callback is null-checked.
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.SAPreferences;

public class RateAppYesFragment extends DialogFragment implements View.OnClickListener {
    Button rateNowButton, askMeLaterButton, noThanksButton;
    private RateAppYesListener listener;

    @Override
    public void onResume() {
        // Makes the dialog window fill the screen before the fragment resumes; -1 is the value of
        // ViewGroup.LayoutParams.MATCH_PARENT for both width and height.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = -1;
        params.height = -1;
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_rate_app_yes, container, false);

        rateNowButton = (Button) view.findViewById(R.id.button_rate_now);
        askMeLaterButton = (Button) view.findViewById(R.id.button_ask_me_later);
        noThanksButton = (Button) view.findViewById(R.id.button_no_thanks);

        rateNowButton.setOnClickListener(this);
        askMeLaterButton.setOnClickListener(this);
        noThanksButton.setOnClickListener(this);

        getDialog();
        return view;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.button_rate_now:
                SAPreferences.putInteger(getActivity(), "askMeRemind", 1);
                String strCountryName = SAPreferences.readString(getActivity(), "ip_country");
                // The store page opens only when the stored country is not china, compared without
                // case; the flag and the listener call happen either way.
                if (!strCountryName.equalsIgnoreCase("china")) {
                    redirectToGooglePlay();
                }
                if (listener != null) {
                    listener.rateAppYesTouchRateNow();
                }
                dismiss();
                break;
            case R.id.button_ask_me_later:
                saveAskMeLaterCount();
                if (listener != null) {
                    listener.rateAppYesTouchAskMeLater();
                }
                SAPreferences.putInteger(getActivity(), "askMeRemind", 0);
                dismiss();
                break;
            case R.id.button_no_thanks:
                SAPreferences.putInteger(getActivity(), "askMeRemind", 0);
                if (listener != null) {
                    listener.rateAppYesTouchNoThanks();
                }
                dismiss();
                break;

        }
    }

    private void saveAskMeLaterCount() {
        try {
            // Reads the ask-later counter, adds one and writes it back, so three taps store 3; any
            // exception is swallowed and leaves the stored value as it was.
            int count = SAPreferences.readInt(getActivity(), "askMeLaterCount");
            count++;
            SAPreferences.putInteger(getActivity(), "askMeLaterCount", count);
        } catch (Exception e) {

        }
    }

    private void redirectToGooglePlay() {
        try {
            // Tries the store app's URI first; if no activity can handle it,
            // ActivityNotFoundException sends the user to the same page in a browser.
            startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=com.torrevel.seekingarrangement")));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.torrevel.seekingarrangement")));
        }
    }

    public void addListener(RateAppYesListener listener) {
        this.listener = listener;
    }

    public void removeListener() {
        this.listener = null;
    }

    public interface RateAppYesListener {
        void rateAppYesTouchRateNow();

        void rateAppYesTouchNoThanks();

        void rateAppYesTouchAskMeLater();
    }
}
