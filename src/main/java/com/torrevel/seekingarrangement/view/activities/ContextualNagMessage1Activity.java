/*
 * Shows the user's account setup state: email activation and profile completion percentage, with
 * actions to resend the activation email, change the email, or open the profile. onResume sets the
 * layouts from the cached percentage and the "is_activated" preference, then requests
 * getContextualNag. Its reply arrives as EventBean key 1001, which updates the status text and the
 * clickable step name, then re-decides the layouts with
 * checkForActivationApprovalAndRedirectRespectively. The activity closes itself once the profile
 * is 100% complete, activated and approved. Key 40101013 clears stored credentials and sends the
 * user to RegistrationActivity.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.EmailQueriesManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.UserProfileManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ContextualNagMessage1Activity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout lay_verify, lay_verified,lay_complete,lay_incomplete,view_next_step;
    private Button button_resend_email;
    private ImageButton backButton,image_button_close;
    private Context mContext;
    private RelativeLayout parent,view_change_email,view_resend;
    private EmailQueriesManager emailQueriesManager;
    private UserProfileManager userProfileManager;
    private TextView editAppearanceButton;
    private TextView text_status_complete;
    private  TextView textView40;
    /**
     * Step name made clickable inside editAppearanceButton. It is replaced on each 1001 event from
     * the value in tagFragment.
     */
    private String textpatteren = "Edit Appearance";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contextual_nag_message1_new);
        mContext = this;
        // Runs before init, so the layout is already in fullscreen mode when the views are bound.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        init();
    }

    /**
     * Binds the views, then attaches listeners. setOnClicks needs every view it uses to be bound
     * already.
     */
    private void init() {
        emailQueriesManager = ModelManager.getInstance().getEmailQueriesManager();
        backButton = (ImageButton) findViewById(R.id.image_button_back);

        view_change_email = (RelativeLayout) findViewById(R.id.view_change_email);
        editAppearanceButton = (TextView) findViewById(R.id.button_edit_appearance);
        text_status_complete = (TextView)findViewById(R.id.text_status_complete);
        button_resend_email = (Button) findViewById(R.id.button_resend_email);
        view_resend = (RelativeLayout) findViewById(R.id.view_resend);
        view_change_email = (RelativeLayout) findViewById(R.id.view_change_email);
        image_button_close = (ImageButton) findViewById(R.id.image_button_close);

        parent = (RelativeLayout) findViewById(R.id.parent);
        lay_complete = (RelativeLayout) findViewById(R.id.lay_complete);
        lay_verify = (RelativeLayout) findViewById(R.id.lay_verify);
        lay_verified = (RelativeLayout) findViewById(R.id.lay_verified);
        lay_incomplete = (RelativeLayout) findViewById(R.id.lay_incomplete);
        view_next_step = (RelativeLayout)findViewById(R.id.view_next_step);

        setOnClicks();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from UpdateEmailActivity or UserProfileActivity
        // refreshes the layouts and fetches the data again.
        visibilitySettings();
    }

    /**
     * Two independent toggles decide what shows. Example: percentage 80 with "is_activated" "1"
     * shows lay_verified and lay_incomplete, and hides lay_verify and lay_complete.
     */
    private void visibilitySettings(){
        int percentage = ModelManager.getInstance().getCacheManager().getActual_nag_percentage();
        String is_activated = SAPreferences.readString(mContext, "is_activated");
        if(is_activated.equalsIgnoreCase("1")){
            lay_verify.setVisibility(View.GONE);
            lay_verified.setVisibility(View.VISIBLE);
        }else{
            lay_verify.setVisibility(View.VISIBLE);
            lay_verified.setVisibility(View.GONE);
        }

        if(percentage!=100){
            lay_incomplete.setVisibility(View.VISIBLE);
            lay_complete.setVisibility(View.GONE);
        }else{
            lay_incomplete.setVisibility(View.GONE);
            lay_complete.setVisibility(View.VISIBLE);
        }
        topButtonVisibility();
        getData();
    }

    /**
     * The close button appears only when the profile is 100% complete and the account is
     * activated; otherwise the back button appears. The hidden one uses INVISIBLE, so it still
     * takes up its space in the layout.
     */
    private void topButtonVisibility(){
        int percentage = ModelManager.getInstance().getCacheManager().getActual_nag_percentage();
        String is_activated = SAPreferences.readString(mContext, "is_activated");

        if(percentage==100 && is_activated.equalsIgnoreCase("1")){
            image_button_close.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.INVISIBLE);
        }else{
            image_button_close.setVisibility(View.INVISIBLE);
            backButton.setVisibility(View.VISIBLE);
        }
    }

    private void getData(){
        // Assigns the same activity already stored in onCreate.
        mContext = this;
        userProfileManager = ModelManager.getInstance().getUserProfileManager();
        if (CommonUtility.isNetworkAvailable(mContext)) {
            userProfileManager.getContextualNag(mContext);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    private void setOnClicks() {
        backButton.setOnClickListener(this);
        view_change_email.setOnClickListener(this);
        view_resend.setOnClickListener(this);
        image_button_close.setOnClickListener(this);
        button_resend_email.setOnClickListener(this);
        view_next_step.setOnClickListener(this);
        editAppearanceButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_button_back:
                finish();
                break;
            case R.id.image_button_close:
                finish();
                break;
            case R.id.view_resend:
                resendEmailActivation();
                break;
            case  R.id.button_resend_email:
                resendEmailActivation();
                break;
            case R.id.view_change_email:
                Intent intent = new Intent(mContext,UpdateEmailActivity.class);
                startActivity(intent);
                break;
            case R.id.view_next_step:
                startActivity(new Intent(ContextualNagMessage1Activity.this, UserProfileActivity.class));
                break;
        }
    }

    /**
     * The progress dialog is shown before the network check, so the offline branch must dismiss it
     * itself. On the online branch, onEvent dismisses it when the reply arrives.
     */
    private void resendEmailActivation() {
        CommonUtility.showProgressDialog(mContext);
        if (CommonUtility.isNetworkAvailable(mContext)) {
            emailQueriesManager.resendEmailActivation(mContext);
        } else {
            CommonUtility.dismissProgressDialog();
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Resets the upgrade and login flags and blanks the stored API key and secret, so the user's
     * next start goes through registration.
     */
    private void clearAllData() {
        SAPreferences.putInteger(mContext, "pend_upgrade", 0);
        SAPreferences.putInteger(mContext, "is_logged", 0);
        SAPreferences.putString(mContext, "api_key", "");
        SAPreferences.putString(mContext, "api_secret", "");
    }

    @Subscribe
    public void onEvent(EventBean eventBean) {
        // Dismissed for every key, including keys this switch does not handle.
        CommonUtility.dismissProgressDialog();
        switch (eventBean.getKey()) {
            case 102:
                CommonUtility.showSnackBar(parent, "Activation resend successfully.");
                break;
            case 103:
                CommonUtility.showSnackBar(parent, "Activation resend failed.");
                break;

            case 1002:
                CommonUtility.showSnackBar(parent, "API error.");
                break;

            // This key clears the session and replaces this screen with RegistrationActivity.
            case 40101013:
                clearAllData();
                startActivity(new Intent(mContext, RegistrationActivity.class));
                finish();
                break;
            // This is the last case, so it needs no break.
            case 1001:

                int percentage = ModelManager.getInstance().getCacheManager().getActual_nag_percentage();

                text_status_complete.setText(getString(R.string.status)+" "+String.valueOf(percentage)+"% "+getString(R.string.complete));
                // tagFragment carries a step key such as "photo", and getStepName turns it into
                // display text.
                editAppearanceButton.setText(getStepName(eventBean.getTagFragment()));
                textpatteren = getStepName(eventBean.getTagFragment());
                addPatterens();
                checkForActivationApprovalAndRedirectRespectively();

        }
    }

    /**
     * Re-decides the layouts after fresh data arrives. Examples: 100, "1", "0" shows complete and
     * verified; 80, "1", "0" shows verified and incomplete; 100, "0", "0" shows complete and
     * verify; 100, "1", "1" closes the screen. Other combinations, such as 60 and "0", keep the
     * layouts set by visibilitySettings.
     */
    private void checkForActivationApprovalAndRedirectRespectively() {
        int percentage = ModelManager.getInstance().getCacheManager().getActual_nag_percentage();
        String str_is_approved = SAPreferences.readString(mContext,"is_approved");
        String str_is_activated = SAPreferences.readString(mContext,"is_activated");

        topButtonVisibility();

        if (percentage == 100 && str_is_activated.equalsIgnoreCase("1") && str_is_approved.equalsIgnoreCase("0") ) {
            lay_complete.setVisibility(View.VISIBLE);
            lay_verified.setVisibility(View.VISIBLE);
            lay_verify.setVisibility(View.GONE);
            lay_incomplete.setVisibility(View.GONE);
        } else if (percentage < 100 && str_is_activated.equalsIgnoreCase("1") && str_is_approved.equalsIgnoreCase("0")) {
            lay_complete.setVisibility(View.GONE);
            lay_verified.setVisibility(View.VISIBLE);
            lay_verify.setVisibility(View.GONE);
            lay_incomplete.setVisibility(View.VISIBLE);
        } else if (percentage == 100 && str_is_activated.equalsIgnoreCase("0") && str_is_approved.equalsIgnoreCase("0")) {
            lay_complete.setVisibility(View.VISIBLE);
            lay_verified.setVisibility(View.GONE);
            lay_verify.setVisibility(View.VISIBLE);
            lay_incomplete.setVisibility(View.GONE);
        } else if (percentage == 100 && str_is_activated.equalsIgnoreCase("1") && str_is_approved.equalsIgnoreCase("1")) {
            finish();
        }
    }


    /**
     * Colors each match of textpatteren in the app theme color and makes it clickable. The text is
     * compiled as a regular expression. The click handler applies the same span again, then opens
     * UserProfileActivity.
     */
    private void addPatterens(){
        final String patterenChange = textpatteren;

        new PatternEditableBuilder().
                addPattern(Pattern.compile(patterenChange),getResources().getColor(R.color.app_theme_color), new PatternEditableBuilder.SpannableClickedListener() {
                    @Override
                    public void onSpanClicked(String text) {
                        new PatternEditableBuilder().
                                addPattern(Pattern.compile(patterenChange),getResources().getColor(R.color.app_theme_color), new PatternEditableBuilder.SpannableClickedListener() {
                                    @Override
                                    public void onSpanClicked(String text) {
                                        startActivity(new Intent(ContextualNagMessage1Activity.this, UserProfileActivity.class));
                                    }
                                }).into(editAppearanceButton);
                        startActivity(new Intent(ContextualNagMessage1Activity.this, UserProfileActivity.class));
                    }
                }).into(editAppearanceButton);
    }

    /**
     * Maps six step keys to localized names and returns "" for any other key. s must be non-null,
     * because a switch on a null String throws NullPointerException.
     */
    private String getStepName(String s){
        String orgName = "";
        switch (s) {
            case "basic":
                orgName = getString(R.string.basic);
                break;
            case "appearance":
                orgName = getString(R.string.appearance);
                break;
            case "personal":
                orgName = getString(R.string.personal);
                break;
            case "photo":
                orgName = getString(R.string.photo);
                break;
            case "location":
                orgName = getString(R.string.location_nag);
                break;
            case "desc":
                orgName = getString(R.string.desc);
                break;
        }

        return orgName;
    }
}
