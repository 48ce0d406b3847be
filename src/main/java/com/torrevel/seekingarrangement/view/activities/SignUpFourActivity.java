/*
 * Final sign-up step: collects an email address and an over-18 switch, validates both, and posts a
 * JSON account-creation request through the auth manager taken from the ModelManager singleton.
 * The intent extras set by the previous step (isMan, whoIsA, interestedIn, accountType,
 * interested) feed both the clickable summary title and the request body. Tapping a highlighted
 * part of the title finishes with result code 1 and a "backToFrom" step name so the caller can
 * unwind to that step, while back finishes with result 0. The server outcome arrives as an
 * EventBus event, received only between onStart and onStop. A success event clears cached search
 * state and moves on to the profile image picker; a failure event shows an alert.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.kotlin.common.activities.WebViewActivity;
import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.IPCFManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SaAuthManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpFourActivity extends BaseActivity implements
        View.OnClickListener, TextWatcher,
        CompoundButton.OnCheckedChangeListener {

    TextView ageErrorTextView;
    private RelativeLayout parent;
    private TextView titleText;
    private SwitchCompat switch_over_18;
    private Button mBtCreateAccnt;
    private ImageButton back_button;
    /**
     * whoIsA and interestedIn are display text copied from the intent and shown in the title;
     * gender is picked from string resources by isMan.
     */
    String whoIsA = "", gender = "", interestedIn = "";
    private boolean isMan;
    /**
     * Mirrors the over-18 switch through onCheckedChanged and starts false, so account creation
     * stays blocked until the switch is turned on; it is also sent as over18 in the request.
     */
    private boolean isCheckedEighteen;
    private Context mContext;
    private TextView termAndPrivacyText;
    /**
     * Hidden at start and on every focus change; the validation paths report through
     * tv_error_email instead.
     */
    TextView yourEmailErrorTextView;
    private TextView tv_error_email;
    private EditText et_email_address;
    private View underlineYourEmailAddress;
    private TextView tv_age_error;
    private IPCFManager ipcfManager;
    private SaAuthManager saAuthManager;

    /**
     * accountType and interested come from the previous step and are only passed through to
     * makeJson; language is the default locale string, such as zh_TW, used to pick localized link
     * resources.
     */
    String accountType = "", interested="", language="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up4);
        mContext=this;
        init();

    }

    /**
     * Views must be looked up before onClicks, setFocus and getAndSetData, since all three
     * dereference them; getAndSetData runs last because the title spans need the values it reads.
     */
    protected void init() {
        language = Locale.getDefault().toString();
        ipcfManager = ModelManager.getInstance().getIpcfManager();
        saAuthManager = ModelManager.getInstance().getSaAuthManager();
        parent = (RelativeLayout)findViewById(R.id.parent);
        mBtCreateAccnt = (Button) findViewById(R.id.button_create_account);
        switch_over_18 = (SwitchCompat) findViewById(R.id.switch_over_18);
        titleText = (TextView) findViewById(R.id.text_title);
        tv_age_error = (TextView) findViewById(R.id.tv_age_error);
        termAndPrivacyText = (TextView) findViewById(R.id.text_terms_privacy);
        tv_error_email=(TextView)findViewById(R.id.tv_error_email);
        et_email_address=(EditText)findViewById(R.id.et_email_address);
        underlineYourEmailAddress=(View)findViewById(R.id.underline_your_email);
        back_button=(ImageButton)findViewById(R.id.back_buttonfour);
        yourEmailErrorTextView=(TextView)findViewById(R.id.text_error_your_email_address);
        ageErrorTextView=(TextView)findViewById(R.id.text_error_age);
        // INVISIBLE rather than GONE keeps the labels' space in the layout, so nothing shifts when
        // an error appears.
        ageErrorTextView.setVisibility(View.INVISIBLE);
        yourEmailErrorTextView.setVisibility(View.INVISIBLE);
        onClicks();
        setFocus();
        getAndSetData();
    }

    /**
     * Routes both buttons to onClick, email edits to afterTextChanged for live validation, and the
     * switch to onCheckedChanged.
     */
    private void onClicks() {
        mBtCreateAccnt.setOnClickListener(this);
        back_button.setOnClickListener(this);
        et_email_address.addTextChangedListener(this);
        switch_over_18.setOnCheckedChangeListener(this);
        et_email_address.addTextChangedListener(this);
    }

    private void callWeb() {

    }

    private void getAndSetData() {
        Intent in = getIntent();
        if(in!=null) {
            // isMan defaults to false, so a missing extra renders the title as a woman and later
            // sends the non-man sex code.
            isMan = in.getBooleanExtra("isMan",false);
            whoIsA = in.getStringExtra("whoIsA");
            interestedIn = in.getStringExtra("interestedIn");
            accountType = in.getStringExtra("accountType");
            interested = in.getStringExtra("interested");
            if(isMan){
                gender=getString(R.string.man);
            }else{
                gender=getString(R.string.woman);
            }
        }
        // Joins the fixed resource phrases and the three chosen values with single spaces; the
        // chosen values must appear verbatim in this text for clickOnSpan to find and link them.
        titleText.setText(getString(R.string.i_m_a_normal)+" "+gender+" "+getString(R.string.who_is_a)+" "+whoIsA+" "+getString(R.string.interested_in)+" "+interestedIn);
        termAndPrivacyText.setText(getString(R.string.terms_and_privacy_policy));
        clickOnSpan();
    }

    @Override
    public void onBackPressed() {
        // Result 0 with stepThree matches the on-screen back button; SignUpThreeActivity ignores
        // result 0, so this just returns to that screen.
        super.onBackPressed();
        Intent backToFrom=new Intent();
        backToFrom.putExtra("backToFrom","stepThree");
        setResult(0, backToFrom);
        finish();
    }

    private void setFocus() {
        // Colours the email underline by focus state and hides both error labels on any focus
        // change, gained or lost.
        et_email_address.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    underlineYourEmailAddress.setBackgroundColor(getResources().getColor(R.color.saLineFocus));
                } else {
                    underlineYourEmailAddress.setBackgroundColor(getResources().getColor(R.color.saLineNomarl));
                }
                ageErrorTextView.setVisibility(View.INVISIBLE);
                yourEmailErrorTextView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Called on every text change; the empty check comes first so an empty field shows the
     * empty-field message instead of invalid-email, and String.matches needs EMAILPATTEREN to
     * match the whole input, not just part of it.
     */
    private void validateElseShowError(String input) {
        if (CommonUtility.isEmpty(input)) {
            underlineYourEmailAddress.setBackgroundColor(getResources().getColor(R.color.saLineError));
            tv_error_email.setVisibility(View.VISIBLE);
            tv_error_email.setText(getString(R.string.empty_field));
        } else if (!input.matches(Constants.EMAILPATTEREN)) {
            underlineYourEmailAddress.setBackgroundColor(getResources().getColor(R.color.saLineError));
            tv_error_email.setVisibility(View.VISIBLE);
            tv_error_email.setText(getString(R.string.invalid_email));
        } else {
            tv_error_email.setVisibility(View.INVISIBLE);
            underlineYourEmailAddress.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
        }
    }

    /**
     * Compiles each displayed value as a regular expression and hands it to PatternEditableBuilder
     * with a colour and a click listener, then applies the result to the given TextView.
     */
    private void clickOnSpan() {
        new PatternEditableBuilder().addPattern(Pattern.compile(gender), getResources().getColor(R.color.titleSignUp),
                new PatternEditableBuilder.SpannableClickedListener() {
                    @Override
                    public void onSpanClicked(String text) {

                        // Result 1 with stepOne belongs to the gender span; SignUpThreeActivity
                        // forwards stepOne and stepTwo to its own caller with the same code.
                        Intent backToFrom=new Intent();
                        backToFrom.putExtra("backToFrom","stepOne");
                        setResult(1, backToFrom);
                        finish();

                    }
                }).addPattern(Pattern.compile(whoIsA), getResources().getColor(R.color.titleSignUp), new PatternEditableBuilder.SpannableClickedListener() {
            @Override
            public void onSpanClicked(String text) {

                // The whoIsA span asks for stepTwo, again with result 1 so the caller acts on it.
                Intent backToFrom=new Intent();
                backToFrom.putExtra("backToFrom","stepTwo");
                setResult(1, backToFrom);
                finish();
            }
        }).addPattern(Pattern.compile(interestedIn), getResources().getColor(R.color.titleSignUp), new PatternEditableBuilder.SpannableClickedListener() {
            @Override
            public void onSpanClicked(String text) {

                // SignUpThreeActivity's onActivityResult handles only stepOne and stepTwo, so
                // stepThree just returns to that screen, where the interest can be chosen again.
                Intent backToFrom=new Intent();
                backToFrom.putExtra("backToFrom","stepThree");
                setResult(1, backToFrom);
                finish();
            }
        }).into(titleText);


        // Terms and privacy spans open WebViewActivity without finishing this screen, so the user
        // comes back to the filled form.
        new PatternEditableBuilder().addPattern(Pattern.compile(getString(R.string.terms)), getResources().getColor(R.color.saLabelNormal),
                new PatternEditableBuilder.SpannableClickedListener() {
                    @Override
                    public void onSpanClicked(String text) {

                        Intent intent=new Intent(SignUpFourActivity.this, WebViewActivity.class);
                        intent.putExtra("from", "privacy");
                        // Example: default locale zh_HK_#Hant contains zh_HK and gets the
                        // traditional link; zh_CN gets the simplified one; any other locale, such
                        // as en_US, gets the default link.
                        if(language.contains("zh_HK") || language.contains("zh_TW")) {
                            intent.putExtra("link", getString(R.string.terms_link_trad));
                        }else
                        if(language.contains("zh_CN")) {
                            intent.putExtra("link", getString(R.string.terms_link_simplified));
                        }else {
                            intent.putExtra("link", getString(R.string.terms_link));
                        }
                        startActivity(intent);

                    }
                }).addPattern(Pattern.compile(getString(R.string.p_policy)), getResources().getColor(R.color.saLabelNormal), new PatternEditableBuilder.SpannableClickedListener() {
            @Override
            public void onSpanClicked(String text) {

                // Same locale selection as the terms link, using the privacy link resources.
                Intent intent=new Intent(SignUpFourActivity.this, WebViewActivity.class);
                intent.putExtra("from", "privacy");
                if(language.contains("zh_HK") || language.contains("zh_TW")) {
                    intent.putExtra("link", getString(R.string.privacy_link_trad));
                }else
                if(language.contains("zh_CN")) {
                    intent.putExtra("link", getString(R.string.privacy_link_simplified));
                }else {
                    intent.putExtra("link", getString(R.string.privacy_link));
                }
                startActivity(intent);
            }
        }).into(termAndPrivacyText);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same result as onBackPressed: code 0 with stepThree.
            case R.id.back_buttonfour:
                Intent backToFrom=new Intent();
                backToFrom.putExtra("backToFrom","stepThree");
                setResult(0, backToFrom);
                finish();
                break;
            case R.id.button_create_account:
                onClickCreate();
                break;

            default:
                break;
        }
    }

    /**
     * Checks run in priority order: both missing, empty email, malformed email, switch off; only
     * when all pass does it save the email and send the request. Example: a valid email with the
     * switch off reaches the fourth branch and shows only the age error.
     */
    private void onClickCreate(){
        // Not trimmed here, while makeJson trims, so surrounding spaces must still pass
        // EMAILPATTEREN for the request to be sent.
        String input = et_email_address.getEditableText().toString();

        // With both problems at once, one tap shows both errors.
        if (CommonUtility.isEmpty(input) && !isCheckedEighteen) {
            tv_age_error.setVisibility(View.VISIBLE);
            underlineYourEmailAddress.setBackgroundColor(getResources().getColor(R.color.saLineError));
            tv_error_email.setVisibility(View.VISIBLE);
            tv_error_email.setText(getString(R.string.empty_field));
        } else if (CommonUtility.isEmpty(input)) {
            underlineYourEmailAddress.setBackgroundColor(getResources().getColor(R.color.saLineError));
            tv_error_email.setVisibility(View.VISIBLE);
            tv_error_email.setText(getString(R.string.empty_field));
        } else if (!input.matches(Constants.EMAILPATTEREN)) {
            underlineYourEmailAddress.setBackgroundColor(getResources().getColor(R.color.saLineError));
            tv_error_email.setVisibility(View.VISIBLE);
            tv_error_email.setText(getString(R.string.invalid_email));
        }else if (!isCheckedEighteen) {
            tv_age_error.setVisibility(View.VISIBLE);
        } else {
            underlineYourEmailAddress.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
            tv_error_email.setVisibility((View.INVISIBLE));
            tv_age_error.setVisibility(View.INVISIBLE);

            // Offline, nothing is sent and only a snackbar appears; the progress dialog shown here
            // is dismissed in onEvent when any result event arrives.
            if (CommonUtility.isNetworkAvailable(this)) {
                CommonUtility.showProgressDialog(this);
                tv_age_error.setVisibility(View.INVISIBLE);
                // Stored under user_email before the request goes out, so it is saved even if
                // registration later fails.
                SAPreferences.putString(this, "user_email", input);
                saAuthManager.makeRequestForCreateNewUser(SignUpFourActivity.this, makeJson());
            } else {
                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs the full validation on each edit, so errors appear while typing, even after the first
     * keystroke.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String inputString = s.toString();
        validateElseShowError(inputString);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning the switch on clears the age error; turning it off only clears the flag and
        // leaves the label as it is until the next create tap.
        if (isChecked) {
            isCheckedEighteen = true;
            tv_age_error.setVisibility(View.INVISIBLE);
        } else {
            isCheckedEighteen = false;
        }
    }

    /**
     * Builds the registration body from the current field and step values; on JSONException the
     * trace is printed and the partly filled object is still returned. The locale is read afresh
     * into a local that shadows the field.
     */
    private JSONObject makeJson(){
        String sex, language = Locale.getDefault().toString() ;
        String email = et_email_address.getEditableText().toString().trim();
        JSONArray arrayPref = new JSONArray() ;
        // The sex code is chosen only by isMan.
        if(isMan){
            sex = "3";
        }else{
            sex = "4";
        }
        JSONObject inputBody= new JSONObject();
        try {
            inputBody.put("email",email);
            inputBody.put("over18",isCheckedEighteen);
            inputBody.put("role","member");
            inputBody.put("sex",sex);

            // "1" and "2" pick a single preference, anything else sends both
            if(interested.equalsIgnoreCase("1")){
                inputBody.put("gender_preference", "248");
            }else
            if(interested.equalsIgnoreCase("2")){
                inputBody.put("gender_preference", "249");
            }else{
                // Example: interested "3" from SignUpThreeActivity's third button falls here and
                // sends ["248","249"] as a JSON array instead of a single string.
                arrayPref.put("248");
                arrayPref.put("249");
                inputBody.put("gender_preference",arrayPref);
            }
            inputBody.put("account_type", accountType);
            // A new value comes from guidRandomSix on each call, so each request carries its own
            // token.
            inputBody.put("_token", CommonUtility.guidRandomSix() );
            // Example: zh_HK_#Hant and zh_TW both send zh_TW, zh_CN sends zh_CN, and any other
            // locale sends en.
            if(language.contains("zh_HK") || language.contains("zh_TW")){
                inputBody.put("locale", "zh_TW");
            }else if (language.contains("zh_CN")) {
                inputBody.put("locale", "zh_CN");
            }else{
                inputBody.put("locale", "en");
            }
            inputBody.put("app_version", CommonUtility.appVersion(mContext));
            // The manufacturer is sent under both the device and manufacturer keys; os_version is
            // the numeric API level, not the release name.
            inputBody.put("mobile_device", Build.MANUFACTURER);
            inputBody.put("mobile_manufacturer", Build.MANUFACTURER);
            inputBody.put("mobile_model",  Build.MODEL);
            inputBody.put("os_version",  Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inputBody;
    }

   @Subscribe
    public void onEvent(EventBean event){
        // Dismissed first for every key, including ones that fall to default.
        CommonUtility.dismissProgressDialog();
        switch(event.getKey()){
            // account created
            case 102:
                // Fetches profile attributes if none are cached, clears cached search state, then
                // shows the success message and schedules navigation.
                checkProfileAttributeDataAndCall();
                clearOldPref();
                showMessageOrRedirect(getString(R.string.account_created_sucess));
                break;
            // registration rejected
            case 103:
                String language = Locale.getDefault().toString();
                // Chinese locales get fixed localized title and text; others show the title and
                // text carried in the event.
                if(language.contains("zh_HK") || language.contains("zh_TW")) {
                    CommonUtility.showalert(this, getString(R.string.failed_toregister_user), getString(R.string.invalid_registeranotheremail));
                }else
                if(language.contains("zh_CN")) {
                    CommonUtility.showalert(this, getString(R.string.failed_toregister_user), getString(R.string.invalid_registeranotheremail));
                }else {
                    CommonUtility.showalert(this, event.getAdditionalMessage(), event.getResponse());
                }
                // Hides the email text but keeps the error underline colour, so the field is
                // marked without a message.
                tv_error_email.setVisibility(View.INVISIBLE);
                underlineYourEmailAddress.setBackgroundColor(getResources().getColor(R.color.saLineError));
                break;
            // generic failure
            case 6756:
                CommonUtility.showalert(this,getString(R.string.some_went_wrong),getString(R.string.try_again));
                break;
            default:
                break;
        }
    }

    /**
     * Resets the cached search list, advanced and search filters and visiting status, sets the
     * search mode to simple and blanks two stored strings, so the new account starts with none of
     * these values.
     */
    private void clearOldPref() {
        ModelManager.getInstance().getCacheManager().searchLocationModelArrayList.clear();
        ModelManager.getInstance().getCacheManager().advancedHashMap=new HashMap<>();
        ModelManager.getInstance().getCacheManager().setHashMapVistingStatus(new HashMap<>());
        ModelManager.getInstance().getCacheManager().setHashMapSearchFilters(new HashMap<>());
        ModelManager.getInstance().getCacheManager().setFromWhich("simple");
        SAPreferences.putString(this, "usernameIPCF", "");
        SAPreferences.putString(this, "image_uri", "");
    }

    /**
     * Shows the message, then after 400 ms marks the user as logged in and opens
     * ProfileImagePickerActivity with toWhich=seeking; this screen itself is not finished.
     */
    private void showMessageOrRedirect(String message) {
        CommonUtility.showSnackBar(parent, message);
        Handler handler=new Handler();
        Runnable runnable=new Runnable() {
            @Override
            public void run() {
                SAPreferences.putInteger(mContext,"is_logged",1);
                Intent intent=new Intent(mContext,ProfileImagePickerActivity.class);
                intent.putExtra("toWhich","seeking");

                startActivity(intent);
                overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
            }
        };
        handler.postDelayed(runnable,400);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events posted while the activity is stopped are not delivered here, since it is only
        // registered from onStart to onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Requests attributes when the cached map is null, empty, or reading it throws; a filled map
     * means no request.
     */
    private void checkProfileAttributeDataAndCall() {
        try {
            if (ModelManager.getInstance().getCacheManager().
                    getHashMapProfileAttributes() == null) {
                callPAttributes();
            } else {
                if (ModelManager.getInstance().getCacheManager().
                        getHashMapProfileAttributes().isEmpty()) {
                    callPAttributes();
                }
            }
        } catch (Exception e) {
            callPAttributes();
        }
    }

    private void callPAttributes() {
        // Offline, it shows the same internet snackbar as onClickCreate and skips the fetch.
        if (CommonUtility.isNetworkAvailable(mContext)) {
            ipcfManager.getUserProfileAttributesData(mContext);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }
}
