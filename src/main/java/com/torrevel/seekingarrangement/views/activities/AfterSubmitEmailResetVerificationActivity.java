/*
 * Lets the user enter a new email address to finish an email reset, sending it together with the
 * token from the launching intent. The address is checked against Constants.EMAILPATTEREN both
 * live in afterTextChanged and again on submit. Only a non-blank matching address, with network
 * available, reaches the security settings repository. The reply comes back as an EventBean while
 * the activity is started. On success a dialog shows the address, and either of its buttons stores
 * it as user_email in preferences and restarts at AuthHostActivity with finishAffinity.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SecuritySettingsRepository;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;

import java.util.HashMap;

import dagger.hilt.android.AndroidEntryPoint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint(BaseActivity.class)
public class AfterSubmitEmailResetVerificationActivity extends Hilt_AfterSubmitEmailResetVerificationActivity implements View.OnClickListener, TextWatcher {

    // Views
    private AppCompatImageButton back_button;
    private Button button_resetemail;
    private ConstraintLayout parent;
    private EditText et_email_address;
    private Context mContext;
    private TextView tv_error_email, tv_title;
    /**
     * Starts empty and is replaced in getData by the intent's "token" extra. If that extra is
     * absent, getStringExtra yields null and null is what gets sent.
     */
    private String token ="";

    // Manager Instance
    private SecuritySettingsRepository securitySettingsRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.after_sec_reset_email_activity);
        mContext = AfterSubmitEmailResetVerificationActivity.this;
        init();
    }

    private void init() {
        handleBackPress();
        securitySettingsRepository = ModelManager.getInstance().getSecurityQuestionsManager();
        back_button = findViewById(R.id.button_back);
        button_resetemail = findViewById(R.id.button_resetemail);
        parent = findViewById(R.id.parent);
        et_email_address = findViewById(R.id.et_email_address);
        tv_title = findViewById(R.id.tv_title);
        tv_error_email = findViewById(R.id.tv_error_email);
        tv_title.setText(getString(R.string.reset_your_email));
        onClickListeners();
        // getData runs last in init; the token is in place before any click can reach
        // validateAndcallAPI.
        getData();
    }

    // Reads the token passed with the intent
    private void getData(){
        Intent intent = getIntent();
        // A null intent leaves token as the empty string.
        if(intent==null){
            return;
        }
        token = intent.getStringExtra("token");
    }

    private void onClickListeners() {
        back_button.setOnClickListener(this);
        button_resetemail.setOnClickListener(this);
        et_email_address.addTextChangedListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.button_back:
                finish();
                break;

            case R.id.button_resetemail:
                // The raw field text is passed on, and validateAndcallAPI decides whether a
                // request is sent.
                String email = et_email_address.getEditableText().toString();
                validateAndcallAPI(email);
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // Dismissed for every event before the switch, so an unhandled key still clears the
        // progress dialog.
        CommonUtility.dismissProgressDialog();
        switch (event.getKey()) {
            // 102 opens the success dialog. 103 and 6756 show alerts and leave the screen open so
            // the user can edit and resubmit.
            case 102:
                showAterSuccess();
                break;
            case 103:
                CommonUtility.showalert(mContext,"", getString(R.string.error_verify_sub));
                break;
            case 6756:
                CommonUtility.showalert(mContext, getString(R.string.some_went_wrong), getString(R.string.try_again));
                break;

        }
    }

    // This method will show dialog in case of success
    public void showAterSuccess() {
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.layout_dialog_forgot_password);
        // Outside taps do not close the dialog, so the user must leave through the okay or close
        // button, which behave the same.
        dialog.setCanceledOnTouchOutside(false);
        TextView text_email_address = (TextView) dialog.findViewById(R.id.text_email_address);
        // The typed address is joined directly to the follow-steps text, with no separator added
        // here.
        String msg = et_email_address.getEditableText().toString()+getString(R.string.follow_steps_conf_email);
        text_email_address.setText(msg);
        Button button_okay = (Button) dialog.findViewById(R.id.button_okay);
        button_okay.setOnClickListener(view -> {
            dialog.dismiss();
            // Saves the new address under user_email before leaving; finishAffinity then clears
            // the screens below, so the user lands only on AuthHostActivity.
            SAPreferences.putString(mContext, "user_email", et_email_address.getEditableText().toString());
            Intent intent = new Intent(mContext, AuthHostActivity.class);
            startActivity(intent);
            finishAffinity();
        });
        RelativeLayout button_close = (RelativeLayout) dialog.findViewById(R.id.button_close);
        button_close.setOnClickListener(view -> {
            dialog.dismiss();
            SAPreferences.putString(mContext, "user_email", et_email_address.getEditableText().toString());
            Intent intent = new Intent(mContext, AuthHostActivity.class);
            startActivity(intent);
            finishAffinity();
        });
        dialog.show();

    }


    //Backpress instance
    private void handleBackPress() {
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

    }

    // This method will check the validation of given email
    private void validateAndcallAPI(String editable) {
        // Blankness is checked on the trimmed text, but the pattern match and the value sent use
        // the untrimmed text, so leading or trailing spaces reach the pattern as typed.
        if (editable.trim().isEmpty()) {
            tv_error_email.setVisibility(View.VISIBLE);
            tv_error_email.setText(getString(R.string.empty_field));
        } else if (!editable.matches(Constants.EMAILPATTEREN)) {
            tv_error_email.setVisibility(View.VISIBLE);
            tv_error_email.setText(getString(R.string.invalid_email));
        } else {
            tv_error_email.setVisibility(View.INVISIBLE);
            if (CommonUtility.isNetworkAvailable(mContext)) {
                CommonUtility.showProgressDialog(mContext);
                HashMap<String, Object> params = new HashMap<String, Object>();
                try {
                    params.put("email", editable);
                    params.put("token",token);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The progress dialog shown above is cleared only when onEvent receives a reply.
                securitySettingsRepository.afterSecVerifyResetEmail(params);
            } else {
                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit with the same checks as submit, so the error tracks the field live
        // and shows the empty-field message as soon as the field is cleared.
        String email = s.toString();
        if (email.trim().isEmpty()) {
            tv_error_email.setVisibility(View.VISIBLE);
            tv_error_email.setText(getString(R.string.empty_field));
        } else if (!email.matches(Constants.EMAILPATTEREN)) {
            tv_error_email.setVisibility(View.VISIBLE);
            tv_error_email.setText(getString(R.string.invalid_email));
        } else {
            tv_error_email.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Required by TextWatcher; only afterTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
