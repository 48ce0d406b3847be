/*
 * Runs the phone-code check for two-factor setup: it reads the phone number and an isLastAttempt
 * flag from the launching intent, shows a countdown, and reveals an hCaptcha box when the
 * countdown ends. Resending a code or resetting verification needs a captcha token held in
 * reAndHCaptchaToken, and the verify button counts as enabled only when its alpha is 1, after
 * exactly six digits. Repository calls return no value here; their results arrive as EventBus
 * events on the main thread. Those events show alerts, switch between reset and code-entry
 * layouts, submit a mobile token, show a recovery code, or close every activity in the shared
 * stack.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.customviews.pinview.PinView;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.kotlin.common.hcaptcha.HCaptchaViewModel;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SecuritySettingsRepository;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.DeviceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Implementing the click, text-watcher and captcha-callback interfaces lets the activity pass
 * itself as the listener to each view and to the captcha view model.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class Verify2faOtpActivity extends Hilt_Verify2faOtpActivity implements View.OnClickListener, TextWatcher, HCaptchaViewModel.CaptchaCaseListener {
    private RelativeLayout lay_captcha, layAction;
    private CardView lay_recaptcha;
    private ImageView iv_checkbox;
    private HCaptchaViewModel hCaptchaViewModel;
    private NestedScrollView parent;
    private TextView tvMobileNumber, editPhoneNumber, requestedOtpTimer, sendCodeAgain, errorOtp, labelDescriptionWhenReset, tv_error_captcha;
    private AppCompatImageButton button_back;
    private Button verifyPhoneNumber;
    private LinearLayoutCompat layOtp, layEdit;
    private Context mContext;
    private PinView otpView;
    private SecuritySettingsRepository securitySettingsRepository;
    private CountDownTimer timerOTPRequest;
    /**
     * mobileNumber comes from the "phone" extra and stays null if the extra is missing.
     * reAndHCaptchaToken is empty until a captcha passes, and it is cleared after each verify tap
     * or failed captcha.
     */
    private String mobileNumber = "", reAndHCaptchaToken = "";
    /**
     * isLastAttempt picks the one-hour countdown and the minutes display. resetVerification picks
     * the layout shown by showResetOrOtp and decides whether a passed captcha sends a reset
     * request.
     */
    private boolean isLastAttempt = false, resetVerification = false;
    /**
     * Values are in milliseconds: 3,600,000 for the hour, 30,000 for half a minute, and a tick
     * every 1000. SIXTY turns whole seconds into seconds within the minute.
     */
    public static final int TICK_INTERVAL = 1000, HOUR_MILLIS = 60 * 60 * 1000, HALF_MINUTES_MILLIS = 30 * 1000, SIXTY = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enter_otp_activity);
        init();
        // Adding this activity to the shared stack lets showMessageAndFinish close it together
        // with the other screens in the flow.
        ModelManager.getInstance().getCacheManager().chinagatewayActivityStack.add(this);
    }

    private void init() {
        handleBackPress();
        mContext = this;
        hCaptchaViewModel = new ViewModelProvider(this).get(HCaptchaViewModel.class);
        securitySettingsRepository = ModelManager.getInstance().getSecurityQuestionsManager();
        parent = findViewById(R.id.parent);
        tvMobileNumber = findViewById(R.id.tvMobileNumber);
        editPhoneNumber = findViewById(R.id.editPhoneNumber);
        requestedOtpTimer = findViewById(R.id.requestedOtpTimer);
        button_back = findViewById(R.id.button_back);
        sendCodeAgain = findViewById(R.id.sendCodeAgain);
        otpView = findViewById(R.id.otpView);
        errorOtp = findViewById(R.id.errorOtp);
        verifyPhoneNumber = findViewById(R.id.verifyPhoneNumber);
        layOtp = findViewById(R.id.layOtp);
        labelDescriptionWhenReset = findViewById(R.id.labelDescriptionWhenReset);
        layEdit = findViewById(R.id.layEdit);
        lay_captcha = findViewById(R.id.lay_captcha);
        layAction = findViewById(R.id.layAction);
        lay_recaptcha = findViewById(R.id.lay_recaptcha);
        iv_checkbox = findViewById(R.id.iv_checkbox);
        tv_error_captcha = findViewById(R.id.tv_error_captcha);
        otpView.setHideLineWhenFilled(false);
        // getData starts the countdown, which writes to requestedOtpTimer, so the views must
        // already be found before this call.
        getData();
        setOnClicks();
    }

    private void setOnClicks() {
        editPhoneNumber.setOnClickListener(this);
        verifyPhoneNumber.setOnClickListener(this);
        button_back.setOnClickListener(this);
        sendCodeAgain.setOnClickListener(this);
        lay_recaptcha.setOnClickListener(this);
        otpView.addTextChangedListener(this);
    }

    private void getData() {
        Intent intent = getIntent();
        mobileNumber = intent.getStringExtra("phone");
        isLastAttempt = intent.getBooleanExtra("isLastAttempt", false);
        tvMobileNumber.setText(getString(R.string.sent_sms_label_wth_value, mobileNumber));
        startCountDown();
    }

    private void startCountDown() {
        // For example, isLastAttempt true runs 3,600,000 ms and shows "59:59" near the start,
        // while false runs 30,000 ms and shows "00:29".
        int timerValue = isLastAttempt ? HOUR_MILLIS : HALF_MINUTES_MILLIS;
        // The event handler can restart the timer, so the old one is cancelled first. Otherwise
        // two timers would write to the same label.
        if (timerOTPRequest != null) timerOTPRequest.cancel();
        timerOTPRequest = new CountDownTimer(timerValue, TICK_INTERVAL) {
            @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
            public void onTick(long millisUntilFinished) {
                // This gives the seconds within the current minute, for example 95,000 ms / 1000 =
                // 95, and 95 % 60 = 35. A single digit such as 5 is padded to "05" below.
                String secondsStr = String.valueOf(millisUntilFinished / TICK_INTERVAL % SIXTY);
                // Minutes are only worked out for the hour timer. The 30-second timer never
                // reaches a full minute, so it always shows a fixed "00".
                long minutes = isLastAttempt ? TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) : 0;
                if (secondsStr.length() == 1) secondsStr = "0" + secondsStr;
                requestedOtpTimer.setVisibility(View.VISIBLE);
                if (isLastAttempt)
                    requestedOtpTimer.setText(getString(R.string.code_should_arrive_in_label_with_value, minutes + ":" + secondsStr));
                else
                    requestedOtpTimer.setText(getString(R.string.code_should_arrive_in_label_with_value, "00:" + secondsStr));
            }

            public void onFinish() {
                timerOTPRequest.cancel();
                // When the countdown ends the timer text is hidden and the captcha is shown, so
                // the user can pass it and request a new code.
                timerFinishUiState();
            }
        }.start();
    }

    private void timerFinishUiState() {
        requestedOtpTimer.setVisibility(View.GONE);
        lay_captcha.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscription lives from onStart to onStop, so repository results that arrive while
        // the screen is stopped are not handled by this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks from updating views after the activity is destroyed.
        if (timerOTPRequest != null) timerOTPRequest.cancel();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // The progress dialog shown before a repository call is dismissed on any event, including
        // keys this switch ignores.
        CommonUtility.dismissProgressDialog();
        switch (event.getKey()) {
            case 1892342:
                CommonUtility.showAlert(mContext, event.getAdditionalMessage(), event.getTagFragment());
                // This response code switches the screen into reset mode
                if (Integer.parseInt(event.getResponse()) == 40076009) {
                    resetVerification = true;
                    showResetOrOtp();
                }
                break;
            case 143112342:
                // The token arrives in tagFragment. A non-empty token is submitted with the stored
                // uid, and an empty one closes the whole flow.
                String mobileTokenStr = event.getTagFragment();
                HashMap<String, Object> mobileTokenMap = new HashMap<>();
                if (!CommonUtility.isEmpty(mobileTokenStr)) {
                    mobileTokenMap.put("mobile_token", mobileTokenStr);
                    String uid = SAPreferences.readString(mContext, "uid");
                    securitySettingsRepository.submitForVerify(uid, mobileTokenMap);
                } else
                    showMessageAndFinish();
                break;
            case 183189342:
                CommonUtility.showAlert(mContext, event.getAdditionalMessage(), event.getTagFragment());
                break;
            case 1112342:
                String recoveryCode = event.getTagFragment();
                // An empty recovery code skips the popup and closes the flow directly.
                if (!CommonUtility.isEmpty(recoveryCode)) showRecoveryCodePopup(recoveryCode);
                else
                    showMessageAndFinish();
                break;
            case 1032342:
                // The event's checked flag picks the countdown length before the timer restarts.
                isLastAttempt = event.isChecked();
                startCountDown();
                break;
            case 143189342:
                // Clearing the flag brings back the code-entry layout.
                resetVerification = false;
                showResetOrOtp();
                break;
            case 6756:
                CommonUtility.showAlert(mContext, getString(R.string.error), getString(R.string.unknown_error_occurred_message));
                break;
        }
    }

    public void showRecoveryCodePopup(String recoveryCode) {
        Dialog toolTipDialog;
        toolTipDialog = new Dialog(mContext);
        toolTipDialog.setContentView(R.layout.recovery_code_show_popup);
        // requireNonNull throws if the dialog has no window. Otherwise the popup fills the screen
        // width.
        Objects.requireNonNull(toolTipDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the popup do not dismiss it, so the user closes it with the okay button.
        toolTipDialog.setCanceledOnTouchOutside(false);
        Button button_okay = toolTipDialog.findViewById(R.id.button_okay);
        RelativeLayout out_lay = toolTipDialog.findViewById(R.id.out_lay);
        TextView textViewRecoveryCode = toolTipDialog.findViewById(R.id.textViewRecoveryCode);
        textViewRecoveryCode.setText(recoveryCode);
        button_okay.setOnClickListener(v -> {
            toolTipDialog.dismiss();
            String uid = SAPreferences.readString(mContext, "uid");
            HashMap<String, Object> mobileTokenMap = new HashMap<>();
            // When online, the request is sent with an empty parameter map, and the flow closes
            // right after the call starts, without waiting for an event.
            if (CommonUtility.isNetworkAvailable(mContext)) {
                securitySettingsRepository.submitForVerifyRecoveryCode(uid, mobileTokenMap);
                showMessageAndFinish();
            } else
                CommonUtility.showSnackBar(out_lay, Constants.INTERNET_MESSAGE);
        });
        toolTipDialog.show();
    }

    private void showResetOrOtp() {
        // Reset mode hides code entry and the action row but keeps the captcha visible. Passing
        // the captcha then calls resetVerification through hCaptchaCallBack.
        if (resetVerification) {
            layOtp.setVisibility(View.GONE);
            layEdit.setVisibility(View.GONE);
            labelDescriptionWhenReset.setVisibility(View.VISIBLE);
            lay_captcha.setVisibility(View.VISIBLE);
            layAction.setVisibility(View.GONE);
            sendCodeAgain.setVisibility(View.INVISIBLE);
        } else {
            // The captcha stays visible in both modes, so a token can be obtained for resending a
            // code.
            layAction.setVisibility(View.VISIBLE);
            layOtp.setVisibility(View.VISIBLE);
            layEdit.setVisibility(View.VISIBLE);
            labelDescriptionWhenReset.setVisibility(View.GONE);
            lay_captcha.setVisibility(View.VISIBLE);
            sendCodeAgain.setVisibility(View.VISIBLE);
        }
    }

    private void showMessageAndFinish() {
        try {
            // Each activity in the shared stack is finished, and then this one. An exception while
            // walking the stack is caught and logged, so finish() below still runs.
            ArrayList<Activity> activitiesList = ModelManager.getInstance().getCacheManager().chinagatewayActivityStack;
            for (int i = 0; i < activitiesList.size(); i++) activitiesList.get(i).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Editing the phone number and going back both return to the previous screen by
            // finishing this one.
            case R.id.editPhoneNumber:
            case R.id.button_back:
                finish();
                break;
            case R.id.sendCodeAgain:
                // A resend is only sent once a captcha has produced a token.
                if (!CommonUtility.isEmpty(reAndHCaptchaToken)) sendCodeAgain();
                else CommonUtility.showSnackBar(parent, "Please verify that you are a human.");
                break;
            case R.id.lay_recaptcha:
                hCaptchaViewModel.verifyHCaptcha(this, this);
                break;
            case R.id.verifyPhoneNumber:
                // Alpha serves as the enabled flag. afterTextChanged sets it to 1 only when the
                // pin has exactly six characters.
                if (verifyPhoneNumber.getAlpha() == 1) {
                    verifyCode();
                    // The token is cleared after every verify attempt, so a later resend needs a
                    // new captcha.
                    resetCaptcha();
                }
                break;
        }
    }

    private void resetCaptcha() {
        reAndHCaptchaToken = "";
        iv_checkbox.setBackground(getResources().getDrawable(R.drawable.captcha_outline));
        // Resource id 0 clears the tick image, leaving only the outline background.
        iv_checkbox.setImageResource(0);
    }

    private void verifyCode() {
        String pinString = otpView.getEditableText().toString();
        if (CommonUtility.isEmpty(pinString)) {
            errorOtp.setVisibility(View.VISIBLE);
        } else {
            errorOtp.setVisibility(View.INVISIBLE);
            // The code check sends the number, the entered pin, an empty password, the fixed type
            // and the device details. Any exception while filling the map is only logged, and the
            // request still goes out.
            HashMap<String, String> paramsMap = new HashMap<>();
            try {
                paramsMap.put("mobile", mobileNumber);
                paramsMap.put("otp", pinString);
                paramsMap.put("password", "");
                paramsMap.put("type", "2fa_setup");
                paramsMap.put("app_version", CommonUtility.appVersion(mContext));
                paramsMap.put("os_version", DeviceUtil.getOSVersion());
                paramsMap.put("mobile_model", DeviceUtil.getModel());
                paramsMap.put("mobile_manufacturer", DeviceUtil.getManufacturer());
                paramsMap.put("mobile_device", DeviceUtil.getManufacturer());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (CommonUtility.isNetworkAvailable(mContext)) {
                CommonUtility.showProgressDialog(mContext);
                // The outcome arrives later as an EventBean, which dismisses the progress dialog.
                securitySettingsRepository.verifyCode(paramsMap);
            } else CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    private void sendCodeAgain() {
        HashMap<String, String> paramsMap = new HashMap<>();
        try {
            paramsMap.put("mobile", mobileNumber);
            // The captcha token is sent under the h-captcha-response key. Resending is only
            // reached with a non-empty token.
            paramsMap.put("h-captcha-response", reAndHCaptchaToken);
            paramsMap.put("type", "2fa_setup");
            paramsMap.put("app_version", CommonUtility.appVersion(mContext));
            paramsMap.put("os_version", DeviceUtil.getOSVersion());
            paramsMap.put("mobile_model", DeviceUtil.getModel());
            paramsMap.put("mobile_manufacturer", DeviceUtil.getManufacturer());
            paramsMap.put("mobile_device", DeviceUtil.getManufacturer());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext);
            securitySettingsRepository.sendVerificationCode(paramsMap);
        } else CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
    }

    private void handleBackPress() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        };
        // Tying the callback to this activity's lifecycle keeps it active only while the activity
        // is alive. Back simply finishes the screen.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void hCaptchaCallBack(boolean isVerified, String tokenOrError, int response) {
        // On success the token is stored and the tick is shown. In reset mode the reset request
        // goes out at once, using the token.
        if (isVerified) {
            iv_checkbox.setBackground(null);
            iv_checkbox.setImageResource(R.drawable.ic_captcha_tick);
            reAndHCaptchaToken = tokenOrError;
            tv_error_captcha.setVisibility(View.GONE);
            if (resetVerification) resetVerification();
        } else {
            // On failure the token is cleared, so resend taps are refused until a captcha passes.
            reAndHCaptchaToken = "";
            tv_error_captcha.setVisibility(View.VISIBLE);
            iv_checkbox.setBackground(getResources().getDrawable(R.drawable.captcha_outline));
            iv_checkbox.setImageResource(0);
            CommonUtility.showSnackBar(parent, getString(R.string.some_went_wrong) + "\n" + tokenOrError);
        }
    }

    /**
     * The reset request sends only the number, the captcha token and the type, with no device
     * details.
     */
    private void resetVerification() {
        HashMap<String, String> paramsMap = new HashMap<>();
        try {
            paramsMap.put("mobile", mobileNumber);
            paramsMap.put("h-captcha-response", reAndHCaptchaToken);
            paramsMap.put("type", "2fa_setup");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext);
            securitySettingsRepository.resetVerification(paramsMap);
        } else CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Exactly six characters brighten the button. Five or seven leave it at 0.4, so verify
        // taps are ignored.
        if (s.toString().length() == 6) verifyPhoneNumber.setAlpha(1);
        else verifyPhoneNumber.setAlpha(0.4f);
    }
}
