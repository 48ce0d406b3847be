/*
 * Lets a user ask for a password reset by email and hands the entered address back to the calling
 * screen once the request is answered. Edits to the email field run live validation through the
 * TextWatcher callbacks. The retrieve button validates again, checks the network, shows a progress
 * dialog and passes a request map to SaAuthManager. The answer arrives as an EventBean on the
 * EventBus, which this activity receives only between onStart and onStop. Keys 102 or 103 open a
 * confirmation dialog whose buttons finish with result code 2, while back and the back button
 * finish without it.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SaAuthManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(BaseActivity.class)
public class ForgotPasswordActivity extends Hilt_ForgotPasswordActivity implements TextWatcher, View.OnClickListener {
    private SaAuthManager saAuthManager;
    private Button button;
    private ImageButton button_back;
    private ConstraintLayout parent;
    private TextView tv_title, tv_error, tv_cantaccess;
    EditText editEmailAddress;
    /**
     * Holds this activity. It is set in onCreate before init runs and is used as the context for
     * the dialog, the network check and the progress dialog.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        context = this;
        init();
    }

    /**
     * Must run after setContentView, because every findViewById here reads the layout set in
     * onCreate. The activity itself listens to the email field and to all three clickable views,
     * so onClick tells them apart by view id.
     */
    private void init() {
        handleBackPress();
        saAuthManager = ModelManager.getInstance().getSaAuthManager();
        button_back = findViewById(R.id.button_back);
        parent = findViewById(R.id.parent);
        button = findViewById(R.id.button_retrieve_password);
        tv_cantaccess = findViewById(R.id.tv_cantaccess);
        tv_title = findViewById(R.id.tv_title);
        tv_error = findViewById(R.id.tv_error);
        button.setShadowLayer(4, 0, 1, Color.parseColor("#4c000000"));
        editEmailAddress = findViewById(R.id.edit_email_address);
        editEmailAddress.addTextChangedListener(this);
        button.setOnClickListener(this);
        button_back.setOnClickListener(this);
        tv_cantaccess.setOnClickListener(this);
        tv_title.setText(getString(R.string.text_forgot_password));
    }
   // retrieve password
    public void retrievePassword() {

        // Outside taps do not dismiss this dialog. The okay and close buttons both dismiss it and
        // then call setBack, so either one returns the result to the caller.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.layout_dialog_forgot_password);
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_mail = dialog.findViewById(R.id.text_email_address);
        // Echoes the raw field text, not the trimmed value that was sent in the request map.
        tv_mail.setText(editEmailAddress.getEditableText().toString());
        Button button_okay = (Button) dialog.findViewById(R.id.button_okay);
        button_okay.setOnClickListener(view -> {
            dialog.dismiss();
            setBack();
        });
        RelativeLayout button_close = dialog.findViewById(R.id.button_close);
        button_close.setOnClickListener(view -> {
            dialog.dismiss();
            setBack();
        });
        dialog.show();
    }
//  setback when success

    private void setBack() {
        // Returns result code 2 with the field text under "emailset" and finishes. The text is
        // untrimmed, so the caller receives exactly what is in the field, including any
        // surrounding spaces.
        Intent intent = new Intent();
        intent.putExtra("emailset", editEmailAddress.getEditableText().toString());
        setResult(2, intent);
        finish();
    }

    private void handleBackPress() {
        // Back press only finishes without calling setResult, so the caller gets the default
        // cancelled result instead of code 2.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        };

        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
          // Validates the untrimmed text after every edit, so clearing the field shows the
          // empty-field message at once.
          validateElseShowError(s.toString());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_back) {
            finish();
        } else if (id == R.id.button_retrieve_password) {
            // The click path tests the trimmed value, whereas the live check in afterTextChanged
            // tests the raw text.
            String username = editEmailAddress.getEditableText().toString().trim();

            // String.matches requires the whole string to fit EMAILPATTEREN, not just a part of
            // it.
            if (!CommonUtility.isEmpty(username) && username.matches(Constants.EMAILPATTEREN)) {
                tv_error.setVisibility(View.INVISIBLE);
                HashMap<String, Object> data = new HashMap<>();
                try {
                    data.put("email", username);
                    data.put("platform", "android");
                    data.put("auth_type", "bearer_token");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The progress dialog is shown only when a request is actually sent, and onEvent
                // is what dismisses it.
                if (CommonUtility.isNetworkAvailable(context)) {
                    CommonUtility.showProgressDialog(context);
                    saAuthManager.makeRequestForForgetPassword(data);
                } else {
                    CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                }

            } else if (CommonUtility.isEmpty(username)) {
                tv_error.setVisibility(View.VISIBLE);
                tv_error.setText(getString(R.string.empty_field));
            } else if (!username.matches(Constants.EMAILPATTEREN)) {
                tv_error.setVisibility(View.VISIBLE);
                tv_error.setText(getString(R.string.invalid_email));
            }
        } else if (id == R.id.tv_cantaccess) {
            // Opens the security-question lookup on top of this activity without finishing it, so
            // back returns here.
            startActivity(new Intent(this, SecQuestLookupActivity.class));
        }
    }
    //  private  method to validate error message
    private void validateElseShowError(String username) {
        if (CommonUtility.isEmpty(username)) {
            tv_error.setVisibility(View.VISIBLE);
            tv_error.setText(getString(R.string.empty_field));
        } else if (!username.matches(Constants.EMAILPATTEREN)) {
            tv_error.setVisibility(View.VISIBLE);
            tv_error.setText(getString(R.string.invalid_email));
        } else
            tv_error.setVisibility(View.INVISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // Runs for every event key, so any event received while registered clears the progress
        // dialog. Only keys 102 and 103 go on to show the confirmation dialog.
        CommonUtility.dismissProgressDialog();
        int key = eventBean.getKey();
        if (key == 102 || key == 103) {
            CommonUtility.dismissProgressDialog();
            retrievePassword();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so events posted while the activity is stopped never
        // reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
