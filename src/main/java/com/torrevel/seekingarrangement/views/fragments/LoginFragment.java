/*
 * Runs the login screen. It binds the form, checks email and password as the user types, and sends
 * a credentials map through SaAuthManager when the login button is pressed. Replies arrive as
 * EventBean events on EventBus. The fragment is subscribed only between onResume and onPause, and
 * onEvent switches on the event key to show alerts, reveal the hCaptcha block, open 2FA, or finish
 * the login. Captcha state is shared through isCaptchaRequired, captchaType and
 * reAndHCaptchaToken: server events set the first two, hCaptchaCallBack fills the token, and
 * isValidated and inputBody both read them. A successful login saves preferences, resets cached
 * search data and opens SAMainActivity after a short delay, while proceedWithSignIn sends the same
 * login request with a Google token in place of email and password.
 */
package com.torrevel.seekingarrangement.views.fragments;

import com.torrevel.seekingarrangement.view.fragments.BaseFragment;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.espresso.EspressoIdlingResource;
import com.torrevel.seekingarrangement.global.GoogleSsoOneTap;
import com.torrevel.seekingarrangement.helpers.CaptchaManager;
import com.torrevel.seekingarrangement.interfaces.CaptchaCaseListener;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.repositories.IPCFManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SaAuthManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.DeviceUtil;
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder;
import com.torrevel.seekingarrangement.views.activities.ForgotPasswordActivity;
import com.torrevel.seekingarrangement.views.activities.Login2FAAuthVerification;
import com.torrevel.seekingarrangement.views.activities.SAMainActivity;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * This is used to check the validated email and password.
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener, TextWatcher, CaptchaCaseListener {

    private Button loginButton, button_forgot_password;

    private EditText emailEditText;

    private TextInputEditText passwordEditText;

    public TextView text_title;

    /**
     * The email and password error labels are hidden with INVISIBLE, so they keep their space in
     * the layout. The captcha label uses GONE and collapses.
     */
    private TextView tv_error_email, tv_error_password, tv_error_captcha, termsPrivacyTxt;

    /**
     * Taken from the ModelManager singleton in init. It is null until onCreateView has run, which
     * is always before onResume, where checkIfRequiredCaptcha first uses it.
     */
    private SaAuthManager saAuthManager;

    /**
     * The underline views show field state through their background colour: saLineFocus,
     * saLineNomarl, saLineSuccess or saLineError.
     */
    private View view, underlinePassword, underlineEmail;

    /**
     * Set true by whichCaptchaToShow and reset to false only by event 1076737. isValidated,
     * inputBody and onFailedTurnUX all read it, so it decides whether a login needs a captcha
     * token.
     */
    private boolean isCaptchaRequired = false;

    private ImageView iv_icon, iv_checkbox;
    private RelativeLayout lay_captcha, buttonGoogleSso;

    private ConstraintLayout parent;

    private CardView lay_recaptcha;

    /**
     * The token stays empty until hCaptchaCallBack succeeds, and whichCaptchaToShow clears it
     * again for the hCaptcha type. captchaType comes from the tag of event 1098736 and is compared
     * case-insensitively with "H_CAPTCHA_REQUIRED".
     */
    private String reAndHCaptchaToken = "", captchaType = "";

    /**
     * Saved in onAttach. The captcha-terms link and proceedWithSignIn use it instead of
     * getActivity().
     */
    private Context mContext;

    public LoginFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The layout is inflated with attachToRoot false because the fragment manager attaches the
     * returned view itself. init must bind every field before anything else touches them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_login_new, container, false);
        init(view);
        return view;
    }

    /**
     * To inflate view from the xml file
     *
     * @param view View used to initialize the widgets in the View.
     */
    private void init(View view) {
        parent = view.findViewById(R.id.parent);
        saAuthManager = ModelManager.getInstance().getSaAuthManager();
        loginButton = view.findViewById(R.id.button_login);
        emailEditText = view.findViewById(R.id.edit_email_address);
        passwordEditText = view.findViewById(R.id.et_password);
        text_title = view.findViewById(R.id.text_title);
        termsPrivacyTxt = view.findViewById(R.id.termsPrivacyTxt);
        button_forgot_password = view.findViewById(R.id.button_forgot_password);
        tv_error_email = view.findViewById(R.id.tv_error_email);
        tv_error_password = view.findViewById(R.id.tv_error_password);
        iv_icon = view.findViewById(R.id.iv_icon);
        iv_checkbox = view.findViewById(R.id.iv_checkbox);
        lay_captcha = view.findViewById(R.id.lay_captcha);
        lay_recaptcha = view.findViewById(R.id.lay_recaptcha);
        tv_error_captcha = view.findViewById(R.id.tv_error_captcha);
        underlineEmail = view.findViewById(R.id.underline_email);
        underlinePassword = view.findViewById(R.id.underline_password);
        buttonGoogleSso = view.findViewById(R.id.button_google_sso);
        // Order matters here. The text watcher is added in onClickListeners before setEmailAddress
        // fills the saved email, so that setText fires afterTextChanged, and the prefilled email
        // is marked valid or invalid at once.
        setFocus();
        onClickListeners();
        setEmailAddress();
        clickOnSpan();
    }

    /**
     * The localized terms and privacy strings are compiled as regular expressions. Any regex
     * metacharacters in them are therefore not matched literally. Each match in termsPrivacyTxt is
     * coloured with the theme colour and opens a custom tab when tapped.
     */
    private void clickOnSpan() {
        Pattern tCompile = Pattern.compile(getString(R.string.terms_ofuse));
        Pattern pCompile = Pattern.compile(getString(R.string.p_policy));
        new PatternEditableBuilder().
                addPattern(tCompile, getResources().getColor(R.color.app_theme_color),
                (text) -> CommonUtility.openInCustomTab(getActivity(), "https://www.app.example/terms/", "privacy")).
                addPattern(pCompile, getResources().getColor(R.color.app_theme_color),
                (text) -> CommonUtility.openInCustomTab(getActivity(), "https://www.app.example/privacy/", "privacy")).
                into(termsPrivacyTxt);
    }

    /**
     * Request code 2 is the forgot-password screen and 11 is the 2FA screen, both started from
     * this fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A resultCode of 0 equals Activity.RESULT_CANCELED, so a cancelled screen changes
        // nothing.
        if (resultCode == 0)
            return;
        try {
            if (requestCode == 2) {
                // If data is null, getStringExtra throws and the catch below swallows it, so no
                // email is stored or shown.
                String email = data.getStringExtra("emailset");
                SAPreferences.putString(getActivity(), "user_email", email);
                emailEditText.setText(email);
            } else if (requestCode == 11) {
                showMessageOrRedirect(getString(R.string.login_success));
            }

        } catch (Exception e) {

        }
    }

    /**
     * To inflate email text field with a email provided earlier
     */
    private void setEmailAddress() {
        // This only prefills the field. The caret is then moved to the end of the prefilled
        // address so typing continues after it.
        String USER_EMAIL = SAPreferences.readString(getActivity(), "user_email");
        if (!USER_EMAIL.isEmpty()) {
            emailEditText.setText(USER_EMAIL);
            emailEditText.setSelection(USER_EMAIL.length());
        }
    }

    /**
     * IS CAPTCHA REQUIRED BY SERVER
     */
    public void checkIfRequiredCaptcha() {
        // When offline, no request is made and the current captcha state stays as it is.
        if (CommonUtility.isNetworkAvailable(getActivity()))
            saAuthManager.checkCaptchaRequired("login");
    }

    /**
     * To initialize the click listeners to the widgets
     */
    private void onClickListeners() {
        // One TextWatcher, this fragment, serves both fields. afterTextChanged tells them apart by
        // their Editable.
        emailEditText.addTextChangedListener(this);
        passwordEditText.addTextChangedListener(this);
        loginButton.setOnClickListener(this);
        button_forgot_password.setOnClickListener(this);
        lay_recaptcha.setOnClickListener(this);
        // Both the captcha card and the icon are routed through onClick. The icon behaves
        // differently once a token exists.
        iv_icon.setOnClickListener(this);
        buttonGoogleSso.setOnClickListener(this);
    }

    /**
     * This check underline is in focus state or not
     */
    private void setFocus() {
        // The underline is recoloured only when no error label is showing and the field is empty.
        // Success and error colours set by validation therefore survive focus changes.
        emailEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // for the email input box gain focus
                if (tv_error_email.getVisibility() != View.VISIBLE
                        && CommonUtility.isEmpty(emailEditText.getEditableText().toString())) {
                    underlineEmail
                            .setBackgroundColor(getResources().getColor(R.color.saLineFocus));
                }
            } else {
                // for the email input box loss focus
                if (tv_error_email.getVisibility() != View.VISIBLE
                        && CommonUtility.isEmpty(emailEditText.getEditableText().toString())) {
                    underlineEmail
                            .setBackgroundColor(getResources().getColor(R.color.saLineNomarl));
                }

            }
        });

        passwordEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // for the password input box gain focus
                if (tv_error_password.getVisibility() != View.VISIBLE
                        && CommonUtility.isEmpty(passwordEditText.getEditableText().toString())) {
                    underlinePassword.setBackgroundColor(
                            getResources().getColor(R.color.saLineFocus));
                }

            } else {
                // for the password input box loss focus
                if (tv_error_password.getVisibility() != View.VISIBLE
                        && CommonUtility.isEmpty(passwordEditText.getEditableText().toString())) {
                    underlinePassword.setBackgroundColor(
                            getResources().getColor(R.color.saLineNomarl));
                }
            }

        });

    }

    /**
     * Common method to check if email and password are empty.
     *
     * @param isEmail - for which text field needs to be validated.
     * @param string  - text
     * @return returns a Boolean stating true if there is no error and false if there is an error.
     */
    private boolean checkValidate(boolean isEmail, String string) {
        // Returns true when the field passes and also paints its label and underline. For the
        // email, the trimmed text must match Constants.EMAILPATTEREN. An empty string shows
        // empty_field, and non-empty text that fails the pattern shows invalid_email.
        boolean checked = true;
        if (isEmail) {
            if (!CommonUtility.isEmpty(string) && string.trim().matches(Constants.EMAILPATTEREN)) {
                // Hide the error email sign
                tv_error_email.setVisibility(View.INVISIBLE);
                // Mark the underline of email text as valid
                underlineEmail.setBackgroundColor(getResources()
                        .getColor(R.color.saLineSuccess));

            } else {
                checked = false;
                if (CommonUtility.isEmpty(string)) {
                    underlineEmail.setBackgroundColor(
                            getResources().getColor(R.color.saLineError));
                    tv_error_email.setVisibility(View.VISIBLE);
                    tv_error_email.setText(getString(R.string.empty_field));
                } else if (!string.trim().matches(Constants.EMAILPATTEREN)) {
                    tv_error_email.setVisibility(View.VISIBLE);
                    tv_error_email.setText(getString(R.string.invalid_email));
                    underlineEmail.setBackgroundColor(getResources()
                            .getColor(R.color.saLineError));

                }
            }
        } else {
            // For the password, only emptiness is checked. No format rule applies.
            if (!CommonUtility.isEmpty(string)) {
                // Hide the error password sign
                tv_error_password.setVisibility(View.INVISIBLE);
                // Mark the underline of password as valid
                underlinePassword.setBackgroundColor(getResources()
                        .getColor(R.color.saLineSuccess));
            } else {
                checked = false;
                if (CommonUtility.isEmpty(string)) {
                    underlinePassword.setBackgroundColor(getResources()
                            .getColor(R.color.saLineError));
                    tv_error_password.setVisibility(View.VISIBLE);
                    tv_error_password.setText(getString(R.string.empty_field));
                }
            }

        }
        return checked;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_login:

                // Both values are trimmed before validation and sending, so a password's leading
                // and trailing spaces are never submitted.
                String email = emailEditText.getEditableText().toString().trim();
                String passwordStr = passwordEditText.getEditableText().toString().trim();
                loginClick(getActivity(), email, passwordStr);

                break;

            case R.id.button_forgot_password:
                // to forgot password class
                Intent callingIntent = new Intent(getActivity(), ForgotPasswordActivity.class);
                // Request code 2 is matched in onActivityResult, which reads the returned
                // "emailset" extra.
                startActivityForResult(callingIntent, 2);
                break;

            case R.id.iv_icon:
                // Once a captcha token exists, tapping the icon opens the hCaptcha terms. Before
                // that, it starts the captcha just as the card does.
                if (!CommonUtility.isEmpty(reAndHCaptchaToken))
                    CommonUtility.openLinkOut(termsCaptcha(), mContext);
                else redirectToCaptchaTypeShow();
                break;
            case R.id.lay_recaptcha:
                redirectToCaptchaTypeShow();
                break;
            case R.id.button_google_sso:
                // sign-in with Google SSO
                GoogleSsoOneTap.getInstance().signIn(requireActivity());
                break;
        }
    }

    /**
     * OPENS THE hCAPTCHA WINDOW
     */
    private void redirectToCaptchaTypeShow() {
        // The manager is built only for its side effect. This fragment is passed as the
        // CaptchaCaseListener, and hCaptchaCallBack is that interface's method implemented below.
        new CaptchaManager(getActivity(), this, "H_CAPTCHA_REQUIRED");
    }

    /**
     * ON CLICK, SUBMIT THE DATA
     * @param context context instance
     * @param email user inputted email id
     * @param passwordStr user inputted password
     */
    public void loginClick(Context context, String email, String passwordStr) {
        // When validation fails, check() paints the per-field errors. If only the captcha is
        // missing, isValidated has already shown the captcha error, and check() then marks both
        // fields as successful.
        if (isValidated(isCaptchaRequired, reAndHCaptchaToken, email, passwordStr)) {
            if (CommonUtility.isNetworkAvailable(context)) {
                onClickLogin();
                CommonUtility.showProgressDialog(context);
                // The idling counter goes up for every email login. Only showMessageOrRedirect and
                // event 40101003 bring it down again, and other outcomes leave it raised.
                EspressoIdlingResource.increment();
                saAuthManager.makeRequestForLogin(context, inputBody(context, false, email, passwordStr, ""));
            } else CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        } else check();
    }

    /**
     * When the email and password are valid the error texts are hidden and the underlines are set to the success color.
     */
    private void onClickLogin() {
        tv_error_email.setVisibility(View.INVISIBLE);
        underlineEmail.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
        tv_error_password.setVisibility(View.INVISIBLE);
        underlinePassword.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
        tv_error_captcha.setVisibility(View.GONE);
    }

    /**
     * To add input params for login API
     * @param context context
     * @param isSocial is it from google SSO?
     * @param email user inputted email id
     * @param password user inputted password
     * @param socialToken google SSO one tap token
     * @return HashMap of params
     */
    public HashMap<String, Object> inputBody(Context context, boolean isSocial, String email, String password, String socialToken) {
        // With an email login and a solved hCaptcha the map holds 11 keys: email, password, six
        // platform and device keys, h-captcha-response, captcha and auth_type. Without a captcha
        // it holds 9. A social login also holds 9: social_platform and social_token replace email
        // and password, and no captcha keys are added.
        HashMap<String, Object> inputParams = new HashMap<>();
        try {
            if (isSocial) {
                inputParams.put("social_platform", "Google");
                inputParams.put("social_token", socialToken);
            } else {
                // The email is trimmed once more here. The password is stored exactly as passed
                // in.
                inputParams.put("email", email.trim());
                inputParams.put("password", password);
            }
            inputParams.put("platform", "android");
            inputParams.put("app_version", CommonUtility.appVersion(context));
            inputParams.put("os_version", DeviceUtil.getOSVersion());
            inputParams.put("mobile_model", DeviceUtil.getModel());
            inputParams.put("mobile_manufacturer", DeviceUtil.getManufacturer());
            inputParams.put("mobile_device", DeviceUtil.getManufacturer());
            if (!isSocial) {
                // Captcha fields are added only when a captcha is required, its type is hCaptcha
                // in any letter case, and a token exists. Social requests never carry them.
                if (isCaptchaRequired && captchaType.equalsIgnoreCase("H_CAPTCHA_REQUIRED") && !CommonUtility.isEmpty(reAndHCaptchaToken)) {
                    inputParams.put("h-captcha-response", reAndHCaptchaToken);
                    inputParams.put("captcha", "H_CAPTCHA_REQUIRED");
                }
            }
            inputParams.put("auth_type", "bearer_token");
            // Credentials are kept out of the log
            HashMap<String, Object> loggedParams = new HashMap<>(inputParams);
            loggedParams.remove("password");
            loggedParams.remove("social_token");
            Timber.e("InputParams=%s", loggedParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputParams;
    }

    /**
     * ----------------------------------------LOGIN RESPONSE-----------------------------------
     * <p>
     * LOGIN RESPONSE BEING HANDLE HERE
     *
     * @param eventBean is an instance of {@link EventBean} it indicates event.
     */
    @Subscribe
    public void onEvent(EventBean eventBean) {
        // The progress dialog is dismissed for every event, including ones not caused by a login
        // request.
        CommonUtility.dismissProgressDialog();
        int key = eventBean.getKey();
        switch (key) {
            case 102:
                // The EventBean fields are reused here: the tag is the second-factor type, the
                // additional message is the verify token, and isChecked says whether 2FA applies.
                successOrRedirectAuth(eventBean.getTagFragment(), eventBean.getAdditionalMessage(), eventBean.isChecked());
                break;
            case 665312:
                //CF-Mitigator error
                CommonUtility.showalert(getActivity(), "", getString(R.string.cf_limiter_error));
                break;
            // Most failure cases sign out of Google one-tap first, even after an email login, so
            // no one-tap session stays active after a rejected attempt.
            case 408035:
                logOutWhenErrorFromGoogle();
                CommonUtility.showalert(getActivity(), "", getString(R.string.try_again));
                break;
            case 40301060:
                //Security reset required
                logOutWhenErrorFromGoogle();
                CommonUtility.showalert(getActivity(), getString(R.string.security_reset_pwd), getString(R.string.security_reset_pass_desc));
                break;
            case 40308034:
                //user account is suspended
                logOutWhenErrorFromGoogle();
                // The tag carries the suspension end date. When it is empty, the repeat-suspension
                // text is shown. Otherwise the parsed date is appended after two spaces, and the
                // server response is used as the title.
                String trimIndefDate = eventBean.getTagFragment();
                String msgSuspended = trimIndefDate.isEmpty() ? getString(R.string.suspend_multiple_times) : getString(R.string.account_suspend_vilated) + "  " +
                        CommonUtility.dateparsed(trimIndefDate);
                CommonUtility.showalert(getActivity(), eventBean.getResponse(), msgSuspended);
                break;
            case 40308039:
                //user account is indefinite
                logOutWhenErrorFromGoogle();

                String title = getString(R.string.indefinite_suspended);
                // The tag is compared case-insensitively with this exact sentence. Any other text
                // selects the second details string.
                String msg = eventBean.getTagFragment().equalsIgnoreCase("You have committed too many violations, and as a result, your account has been permanently banned.") ?
                        getString(R.string.indefinite_suspended_details) : getString(R.string.indefinite_suspended_details_two);
                CommonUtility.showalert(getActivity(), title, msg);
                break;
            case 40308031:
                //Chargeback suspension
                logOutWhenErrorFromGoogle();
                CommonUtility.showalert(getActivity(), getString(R.string.failed_tologin_user), getString(R.string.chargeback_suspension));
                break;
            case 40308054:
                logOutWhenErrorFromGoogle();
                CommonUtility.showalert(getActivity(), getString(R.string.failed_tologin_user), getString(R.string.account_suspend));
                onFailedTurnUX();
                break;
            case 1076737:
                // Only the block and the flag are reset. captchaType and any stored token are
                // kept.
                lay_captcha.setVisibility(View.GONE);
                isCaptchaRequired = false;
                break;
            case 1098736:
                //captcha required by server
                captchaType = eventBean.getTagFragment();
                // The new type must be stored before whichCaptchaToShow, because that method
                // branches on it.
                whichCaptchaToShow();
                break;
            case 6756:
                CommonUtility.showalert(getActivity(), getString(R.string.some_went_wrong), getString(R.string.try_again));
                break;
            // Both keys fall through to the same handling. The captcha is re-armed with the
            // current captchaType, and the alert takes its title from the additional message and
            // its body from the tag.
            case 50001061:
            case 50001069:
                //ask for captcha
                whichCaptchaToShow();
                CommonUtility.showalert(getActivity(), eventBean.getAdditionalMessage(), eventBean.getTagFragment());
                break;
            case 40101003: //Incorrect username or password
                logOutWhenErrorFromGoogle();
                CommonUtility.showalert(getActivity(),
                        getString(R.string.incorrect_combination_title),
                        getString(R.string.incorrect_combination_messagedetail));
                onFailedTurnUX();
                // The decrement is guarded by isIdleNow, so a social login, which never
                // increments, cannot push the counter below zero.
                if (!(EspressoIdlingResource.getIdlingResource().isIdleNow()))
                    EspressoIdlingResource.decrement();
                break;
            case 408034:
                //Authorization email sent
                CommonUtility.showSnackBar(parent, getString(R.string.email_for_authorize_sent));
                break;
            case 90102:
                //Checking Suspicious login activity
                showIpCountryIfChanged();
                break;
            case 103:
            // Both keys show a title and message supplied by the server.
            case 40308035:
                logOutWhenErrorFromGoogle();
                CommonUtility.showalert(getActivity(), eventBean.getResponse(), eventBean.getTagFragment());
                break;
            case 50001062:
                logOutWhenErrorFromGoogle();
                CommonUtility.showalert(getActivity(), getString(R.string.failed_tologin_user), getString(R.string.login_failed_attempts));
                break;
        }
    }

    private void logOutWhenErrorFromGoogle() {
        GoogleSsoOneTap.getInstance().signOut();
    }

    /**
     * SHOWS THE CAPTCHA AND RESETS THE hCAPTCHA STATE
     */
    private void whichCaptchaToShow() {
        // This always shows the block, sets the flag and clears the password. Only for the
        // hCaptcha type does it also clear the token and reset the checkbox, so the user must
        // solve a fresh captcha before the next attempt.
        lay_captcha.setVisibility(View.VISIBLE);
        isCaptchaRequired = true;
        // Clearing the password fires afterTextChanged, which shows the empty_field label and the
        // error underline under the password.
        passwordEditText.setText("");

        if (captchaType.equalsIgnoreCase("H_CAPTCHA_REQUIRED")) {
            reAndHCaptchaToken = "";
            lay_recaptcha.setVisibility(View.VISIBLE);
            iv_checkbox.setBackground(getResources().getDrawable(R.drawable.captcha_outline));
            iv_checkbox.setImageResource(0);
        }
    }

    /**
     * ON LOGIN FAIL TURN UI
     */
    private void onFailedTurnUX() {
        // After a failed login where a captcha was required, the captcha is re-armed, so the
        // previous token cannot be sent again.
        if (isCaptchaRequired)
            whichCaptchaToShow();

        //password reset set
        tv_error_email.setVisibility(View.INVISIBLE);
        // setText("") fires the watcher, which makes the password error label visible. The line
        // below hides it again, so only the red underlines remain.
        passwordEditText.setText("");
        underlineEmail.setBackgroundColor(getResources().getColor(R.color.saLineError));
        tv_error_password.setVisibility(View.INVISIBLE);
        underlinePassword.setBackgroundColor(getResources().getColor(R.color.saLineError));
    }

    /**
     * Opens the 2FA verification when required, otherwise finishes the login.
     *
     * @param secType     type of the second factor
     * @param verifyToken token for the 2FA verification
     * @param sp2FAType   whether 2FA is required
     */
    public void successOrRedirectAuth(String secType, String verifyToken, Boolean sp2FAType) {
        // Only a true flag combined with the type "Google" in any letter case opens 2FA. Any other
        // combination finishes the login directly. Request code 11 is handled in onActivityResult.
        if (sp2FAType && secType.equalsIgnoreCase("Google")) {
            //2FA > 2 layers
            Intent callingIntent = new Intent(getActivity(), Login2FAAuthVerification.class);
            callingIntent.putExtra("verifyToken", verifyToken);
            callingIntent.putExtra("secType", secType);
            startActivityForResult(callingIntent, 11);
        } else showMessageOrRedirect(getString(R.string.login_success));
    }

    /**
     * GETTING USER PROFILE ATTRIBUTES
     */
    private void callPAttributes(Context context) {
        IPCFManager ipcfManager = ModelManager.getInstance().getIpcfManager();
        // The call is skipped when the fragment is detached or offline. It uses the "uid" stored
        // in preferences.
        if (getActivity() != null && CommonUtility.isNetworkAvailable(context))
            ipcfManager.getUserProfileAttributesDataWithUserId(context, SAPreferences.readString(context, "uid"), false);
    }

    /**
     * COUNTRY HAS BEEN CHANGED - ALERT MSG
     */
    public void showIpCountryIfChanged() {
        // The dialog cannot be dismissed by touching outside it. Both the okay and close buttons
        // dismiss it, and each tap on the resend row sends the email again.
        Dialog popupMsg = new Dialog(getActivity());
        popupMsg.setContentView(R.layout.suspicious_act_show_popup);
        popupMsg.setCanceledOnTouchOutside(false);
        Button btn_ok = popupMsg.findViewById(R.id.button_okay);
        LinearLayout lay_resend_email = popupMsg.findViewById(R.id.lay_resend_email);
        sendEmailForAuthorize();
        lay_resend_email.setOnClickListener(v -> sendEmailForAuthorize());
        btn_ok.setOnClickListener(v -> popupMsg.dismiss());
        RelativeLayout imv_close = popupMsg.findViewById(R.id.button_close);
        imv_close.setOnClickListener(view -> popupMsg.dismiss());
        popupMsg.show();
    }

    /**
     * TO SEND EMAIL CONFIRMATION - RESEND MANUAL
     */
    private void sendEmailForAuthorize() {
        String uid = SAPreferences.readString(getActivity(), "uid");
        // When offline, a snackbar is shown instead and no request is made.
        if (CommonUtility.isNetworkAvailable(getActivity()))
            saAuthManager.makeRequestforResendEmailIpCountry(uid);
        else CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
    }

    /**
     * REDIRECT TO MAIN OR NEW SCREEN VISIBLE
     */
    public void showMessageOrRedirect(String message) {
        // This fetches profile attributes, stores the app version, tracks the login event and
        // deletes the local "notes.db" database. Exceptions from tracking or deletion are ignored,
        // so the redirect still happens.
        callPAttributes(getActivity());
        String APP_VERSION = CommonUtility.appVersion(getActivity());
        SAPreferences.putString(getActivity(), "app_ver", APP_VERSION);
        try {
            CommonUtility.newEventTrack("login", SAPreferences.readString(getActivity(), "sex"),
                    SAPreferences.readString(getActivity(), "account_type"));
            getActivity().deleteDatabase("notes.db");
        } catch (Exception ignored) {
        }
        CommonUtility.showSnackBar(parent, message);
        // The Handler uses the calling thread's looper. The 300 ms delay leaves the snackbar on
        // screen before the main activity starts with "toWhich" set to "seeking".
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clearOld();
                // "is_logged" is set to 1 only here, after the cached data has been reset.
                SAPreferences.putInteger(getActivity(), "is_logged", 1);
                Intent callingIntent = new Intent(getActivity(), SAMainActivity.class);
                callingIntent.putExtra("toWhich", "seeking");
                startActivity(callingIntent);
                getActivity().overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
                if (!(EspressoIdlingResource.getIdlingResource().isIdleNow()))
                    EspressoIdlingResource.decrement();
            }
        }, 300);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * AS RELOGIN WITHOUT LOG - CLEAR ALL THE MODEL MANAGER INSTANCES SINCE DATA DIFFERENT
     */
    private void clearOld() {
        // The search-location list is cleared in place, so anything holding that list object sees
        // it empty. The other maps are replaced with new empty maps, and launch-new is set to "2".
        if (ModelManager.getInstance().getCacheManager().searchLocationModelArrayList != null && !ModelManager.getInstance().getCacheManager().searchLocationModelArrayList.isEmpty()) {
            ModelManager.getInstance().getCacheManager().searchLocationModelArrayList.clear();
        }
        ModelManager.getInstance().getCacheManager().advancedHashMap = new HashMap<>();
        ModelManager.getInstance().getCacheManager().setHashMapVistingStatus(new HashMap<>());
        ModelManager.getInstance().getCacheManager().setHashMapSearchFilters(new HashMap<>());
        ModelManager.getInstance().getCacheManager().setLaunchNew("2");
    }

    @Override
    public void onResume() {
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice. The captcha check then runs on every resume, including a return from the
        // forgot-password or 2FA screen.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        checkIfRequiredCaptcha();
        super.onResume();
    }

    @Override
    public void onPause() {
        // While the fragment is paused it is unregistered, so events posted in that time are not
        // delivered to it.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String string = s.toString();
        // The reference comparison works because afterTextChanged receives the same Editable that
        // the field's getText returns.
        if (emailEditText.getText() == s) {
            checkValidate(true, string);
        } else if (passwordEditText.getText() == s) {
            checkValidate(false, string);
        }
    }

    /**
     * Used to check the validation for email and password.
     */
    private void check() {
        // The branches below mark only the first failing case. For example, email "abc" with an
        // empty password shows only invalid_email, and the password field stays as it was.
        String email = emailEditText.getEditableText().toString().trim();
        // As in the login click, the password here is trimmed, so spaces alone count as empty.
        String password = passwordEditText.getEditableText().toString().trim();
        if (!CommonUtility.isEmpty(email)
                && email.trim().matches(Constants.EMAILPATTEREN)
                && !CommonUtility.isEmpty(password)) {
            // Hide the error email sign
            tv_error_email.setVisibility(View.INVISIBLE);
            // Mark the underline of email text as valid
            underlineEmail.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));

            // Hide the error password sign
            tv_error_password.setVisibility(View.INVISIBLE);
            // Mark the underline of password as valid
            underlinePassword.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));

        } else {
            // Only when both fields are empty are both labels shown together.
            if (CommonUtility.isEmpty(email) && CommonUtility.isEmpty(password)) {
                tv_error_email.setVisibility(View.VISIBLE);
                tv_error_email.setText(getString(R.string.empty_field));
                underlineEmail.setBackgroundColor(
                        getResources().getColor(R.color.saLineError));
                tv_error_password.setVisibility(View.VISIBLE);
                tv_error_password.setText(getString(R.string.empty_field));
                underlinePassword.setBackgroundColor(
                        getResources().getColor(R.color.saLineError));

            } else if (CommonUtility.isEmpty(email)) {
                // To make the color of underline of email text field to red color
                underlineEmail.setBackgroundColor(
                        getResources().getColor(R.color.saLineError));

                tv_error_email.setVisibility(View.VISIBLE);
                tv_error_email.setText(getString(R.string.empty_field));
            } else if (!email.trim().matches(Constants.EMAILPATTEREN)) {
                // To make the color of underline of email text field to red color
                underlineEmail.setBackgroundColor(getResources().getColor(R.color.saLineError));
                tv_error_email.setVisibility(View.VISIBLE);
                tv_error_email.setText(getString(R.string.invalid_email));

            } else if (CommonUtility.isEmpty(password)) {
                tv_error_password.setVisibility(View.VISIBLE);
                tv_error_password.setText(getString(R.string.empty_field));
                underlinePassword.setBackgroundColor(
                        getResources().getColor(R.color.saLineError));

            }
        }
    }

    /**
     * is Login Fields & captcha Valid
     *
     * @param isCaptchaRequired is captcha required
     * @param reAndHCaptchaToken captcha token
     * @param email - From edit text of input email id
     * @param password - From edit text of input password.
     * @return returns a Boolean stating true if there is no error and false if there is an error.
     */
    public boolean isValidated(boolean isCaptchaRequired, String reAndHCaptchaToken, String email, String password) {
        // The field rules match check(), but nothing is painted for the fields here. Only the
        // missing-captcha case shows a message, verify_notrobot. The flag and token come in as
        // parameters, and loginClick passes the fragment's fields.
        if (!CommonUtility.isEmpty(email)
                && email.trim().matches(Constants.EMAILPATTEREN)
                && !CommonUtility.isEmpty(password)) {
            if (isCaptchaRequired && reAndHCaptchaToken.isEmpty()) {
                tv_error_captcha.setVisibility(View.VISIBLE);
                tv_error_captcha.setText(getString(R.string.verify_notrobot));
                return false;
            } else return true;
        } else return false;
    }

    public String returnWelcomeTestString() {
        return "Welcome back";
    }

    /**
     * h/re CAPTCHA ASSOCIATED METHOD AFTER TRIGGERED
     *
     * @param success  is verified human or not - true/false
     * @param token    token string
     * @param errValue error value
     */
    @Override
    public void hCaptchaCallBack(boolean success, String token, int errValue) {
        // On success, the token is stored, a tick is shown and the captcha error is hidden.
        if (success) {
            CommonUtility.showSnackBar(parent, getString(R.string.seems_human));
            iv_checkbox.setBackground(null);
            iv_checkbox.setImageResource(R.drawable.ic_captcha_tick);
            reAndHCaptchaToken = token;
            tv_error_captcha.setVisibility(View.GONE);
        } else {
            // On failure, the label shows whatever text it last held, the checkbox is reset, and
            // any earlier token is kept. The token argument is appended to the snackbar text on a
            // new line.
            tv_error_captcha.setVisibility(View.VISIBLE);
            iv_checkbox.setBackground(getResources().getDrawable(R.drawable.captcha_outline));
            iv_checkbox.setImageResource(0);
            CommonUtility.showSnackBar(parent, getString(R.string.some_went_wrong)
                    + "\n" + token);
        }
    }

    /**
     * EXECUTE THIS AFTER TOKEN SUCCEED
     */
    public void proceedWithSignIn(String token) {
        // Unlike loginClick, this does no field or captcha validation and does not touch the
        // idling counter. inputBody gets isSocial true with empty email and password.
        CommonUtility.showProgressDialog(mContext);
        saAuthManager.makeRequestForLogin(mContext, inputBody(mContext, true, "", "", token));
    }

    /**
     * link to the hCaptcha terms
     *
     * @return link
     */
    private String termsCaptcha() {
        // The fixed hCaptcha terms address opened by tapping iv_icon once a token exists.
        return "https://www.hcaptcha.com/terms";
    }
}
