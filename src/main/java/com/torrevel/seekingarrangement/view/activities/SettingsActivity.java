/*
 * Shows the account settings screen. On creation it fetches the notification settings and then the
 * profile/activity settings from the server, one after the other. The results arrive as EventBus
 * events in onEvent and are written into eight checkboxes and six switches. Changes the user makes
 * later become single-key JSON bodies sent as PUT requests; isFirst holds them back while the
 * loaded values are being filled in. Premium status decides whether five privacy rows show lock
 * icons, and tapping a locked row leads to an upgrade screen or a prompt to complete the profile.
 * The other rows open separate settings screens, and an unauthorised response clears the stored
 * login data and returns to registration.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SettingsAccountManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that show account settings
 *
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Back button; onClick finishes the activity when it is tapped.
     */
    ImageButton backButton;
    /**
     * Rows that react to taps. The five rows lay_loginlocation, lay_joindate, lay_fav_someone,
     * lay_view_someone and lay_onlinestatus open nothing themselves: they only call
     * redirectToUpgrade while their lock icon is visible.
     */
    private RelativeLayout lay_membernotes, lay_updateemail, lay_updatepass,lay_loginlocation,lay_joindate,lay_fav_someone
            ,lay_view_someone,lay_onlinestatus;
    /**
     * Rows that open other settings screens through onClickItems, using the positions set in
     * onClick.
     */
    private RelativeLayout lay_blockedmembers, lay_hiddenmembers, lay_permissions, lay_payments, lay_deactivate,lay_about;
    /**
     * Set to this activity in onCreate before init runs. Every preferences read, network check,
     * dialog and font load in the class uses it.
     */
    private Context mContext;
    /**
     * Root layout that anchors every snackbar shown here, both for network errors and for the API
     * error message.
     */
    private RelativeLayout parent;

    /**
     * Privacy switches for the profile/activity settings. A checked switch means the item is
     * shown, which the server stores as a hide flag of 0.
     */
    private SwitchCompat sw_online_status, sw_view_someone, sw_fav_someone, sw_joindate,
            sw_recent_login,sw_exclude;
    /**
     * Notification checkboxes. Checked maps to the value 1 for the server key named in
     * onCheckedChanged, for example cb_weeklyupdate_email to marketing_email and cb_mc_email to
     * moderate_content_email.
     */
    private CheckBox cb_fav_push, cb_fav_email, cb_viewed_email, cbviewed_push,
            cb_mc_email,cb_weeklyupdate_email,cb_message_push,cb_message_email;
    /**
     * Stays true while the server values are written into the switches and checkboxes, so
     * onCheckedChanged only restyles them and sends nothing back. It turns false after the
     * profile settings response (1133). If either fetch fails, or the network is down at start, it
     * is also cleared so later toggles are still sent.
     */
    private boolean isFirst = true;

    /**
     * Labels beside the six switches. Their text alternates between a show_ string and a plain
     * string as the switch changes. For non-premium users the first five are greyed, but
     * tv_exclude never is.
     */
    private TextView tv_onlinestatus, tv_view_someone, tv_whenfav_someone, tv_joindate, tv_recent_login,
            tv_exclude;

    /**
     * Both fonts are created once in initFonts. Semibold marks a switch that is on, and normal
     * marks one that is off or locked.
     */
    private Typeface normalFont, semiboldFont;


    /**
     * Lock icons on the premium-only rows. setStandardRestrictions hides them for premium users,
     * and onClick reads their visibility to decide whether tapping a row leads to
     * redirectToUpgrade.
     */
    private ImageView iv_lock_online_status, iv_lock_view, iv_lock_fav, iv_lock_join,iv_lock_loginlocation;
    /**
     * Taken from ModelManager in init. It performs the GET and PUT requests, and their results
     * come back to this screen through onEvent.
     */
    private SettingsAccountManager settingsAccountManager;

    /**
     * Divider that is shown and hidden together with lay_updatepass.
     */
    private View view_pass;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init calls findViewById, or every lookup there would find
        // nothing.
        setContentView(R.layout.mod_settings_activity);
        mContext = SettingsActivity.this;

        // init must run before the fetch below, because fetchNotificationsSettings uses
        // settingsAccountManager and parent, and init assigns both.
        init();//initialize global objects

        ///add this activity to global arraylist
        ModelManager.getInstance().getCacheManager().activitiesArrayWhileBrowseMember.add(SettingsActivity.this);

        ///fetch settings value from server
        fetchNotificationsSettings("notification");
    }
    /**
     * call to fetch notification and activity settings if internet is available
     *
     * @param type is a string, it can be notification or profile
     */
    private void fetchNotificationsSettings(String type) {
        // Without a connection only a snackbar is shown and the chain stops here, so the profile
        // step never runs and isFirst is cleared so later toggles are still sent.
        if (CommonUtility.isNetworkAvailable(mContext)) {
            // onEvent dismisses this dialog as the first thing it does, whatever event it
            // receives.
            CommonUtility.showProgressDialog(mContext);
            String uid = SAPreferences.readString(mContext, "uid");
            // uid comes from stored preferences, and type is passed straight through. onEvent
            // treats key 1131 as the notification result and key 1133 as the profile result.
            settingsAccountManager.getNotificationsAndActivitySettings(mContext, uid, "GET", type);
        } else {
            isFirst = false;
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }
    /**
     * initialize all views and global objects
     */
    private void init() {
        // Assigned first, since the fetch that runs right after init depends on it.
        settingsAccountManager = ModelManager.getInstance().getSettingsAccountManager();

        parent = (RelativeLayout) findViewById(R.id.parent);

        backButton = (ImageButton) findViewById(R.id.image_button_back);
        tv_onlinestatus = (TextView) findViewById(R.id.tv_onlinestatus);
        tv_view_someone = (TextView) findViewById(R.id.tv_view_someone);
        tv_whenfav_someone = (TextView) findViewById(R.id.tv_whenfav_someone);
        tv_joindate = (TextView) findViewById(R.id.tv_joindate);
        tv_recent_login = (TextView) findViewById(R.id.tv_recent_login);
        tv_exclude = (TextView) findViewById(R.id.tv_exclude);
        view_pass=findViewById(R.id.view_pass);
        cb_message_push=(CheckBox) findViewById(R.id.cb_message_push);
        cb_message_email=(CheckBox) findViewById(R.id.cb_message_email);
        cb_fav_email = (CheckBox) findViewById(R.id.cb_fav_email);
        cb_fav_push = (CheckBox) findViewById(R.id.cb_fav_push);
        cb_viewed_email = (CheckBox) findViewById(R.id.cb_viewed_email);
        cbviewed_push = (CheckBox) findViewById(R.id.cbviewed_push);
        cb_mc_email = (CheckBox) findViewById(R.id.cb_mc_email);
        cb_weeklyupdate_email = (CheckBox) findViewById(R.id.cb_weeklyupdate_email);

        sw_online_status = (SwitchCompat) findViewById(R.id.sw_online_status);
        sw_view_someone = (SwitchCompat) findViewById(R.id.sw_view_someone);
        sw_fav_someone = (SwitchCompat) findViewById(R.id.sw_fav_someone);
        sw_joindate = (SwitchCompat) findViewById(R.id.sw_joindate);
        sw_recent_login = (SwitchCompat) findViewById(R.id.sw_recent_login);
        sw_exclude = (SwitchCompat) findViewById(R.id.sw_exclude);


        lay_membernotes = (RelativeLayout) findViewById(R.id.lay_membernotes);
        lay_updateemail = (RelativeLayout) findViewById(R.id.lay_updateemail);
        lay_updatepass = (RelativeLayout) findViewById(R.id.lay_updatepass);
        lay_blockedmembers = (RelativeLayout) findViewById(R.id.lay_blockedmembers);
        lay_hiddenmembers = (RelativeLayout) findViewById(R.id.lay_hiddenmembers);
        lay_permissions = (RelativeLayout) findViewById(R.id.lay_permissions);
        lay_payments = (RelativeLayout) findViewById(R.id.lay_payments);
        lay_about = (RelativeLayout) findViewById(R.id.lay_about);
        lay_deactivate = (RelativeLayout) findViewById(R.id.lay_deactivate);

        iv_lock_online_status = (ImageView) findViewById(R.id.iv_lock_online_status);
        iv_lock_view = (ImageView) findViewById(R.id.iv_lock_view);
        iv_lock_fav = (ImageView) findViewById(R.id.iv_lock_fav);
        iv_lock_join = (ImageView) findViewById(R.id.iv_lock_join);
        iv_lock_loginlocation= (ImageView) findViewById(R.id.iv_lock_loginlocation);

        lay_loginlocation = (RelativeLayout) findViewById(R.id.lay_loginlocation);
        lay_joindate = (RelativeLayout) findViewById(R.id.lay_joindate);
        lay_fav_someone = (RelativeLayout) findViewById(R.id.lay_fav_someone);
        lay_view_someone = (RelativeLayout) findViewById(R.id.lay_view_someone);
        lay_onlinestatus = (RelativeLayout) findViewById(R.id.lay_onlinestatus);

        // Listeners are attached only after every view above has been found, because onClicks
        // registers on all of them.
        onClicks();     //handle clicks
        // The fonts have to exist before any response is applied, because onCheckedChanged sets
        // them as soon as setActivity changes a switch.
        initFonts();        //initialize fonts

        checkForUpdatePass();
    }

    /**
     * this method will show update password options only when the account is activated
     */
    private void checkForUpdatePass() {
        // Only a stored value of 1 (any case) shows the password row and its divider; any other
        // value hides both.
        if (SAPreferences.readString(mContext, "is_activated").equalsIgnoreCase("1")) {
            lay_updatepass.setVisibility(View.VISIBLE);
            view_pass.setVisibility(View.VISIBLE);
        } else {
            lay_updatepass.setVisibility(View.GONE);
            view_pass.setVisibility(View.GONE);
        }
    }

    /**
     * this method will show restrictions
     */
    private void setStandardRestrictions() {
        // Runs only after the profile response (1133) has been handled. For premium value 1, the
        // five lock icons are hidden and the five related switches are made visible. Neither
        // branch touches sw_exclude or tv_exclude.
        if (SAPreferences.readString(mContext, "is_premium").equalsIgnoreCase("1")) {
            iv_lock_online_status.setVisibility(View.GONE);
            iv_lock_fav.setVisibility(View.GONE);
            iv_lock_join.setVisibility(View.GONE);
            iv_lock_loginlocation.setVisibility(View.GONE);
            iv_lock_view.setVisibility(View.GONE);
            sw_online_status.setVisibility(View.VISIBLE);
            sw_joindate.setVisibility(View.VISIBLE);
            sw_view_someone.setVisibility(View.VISIBLE);
            sw_fav_someone.setVisibility(View.VISIBLE);
            sw_recent_login.setVisibility(View.VISIBLE);
        } else {
            // Non-premium branch: five labels are greyed and set to the normal font. Because this
            // runs after setActivity, it replaces the semibold font that onCheckedChanged applied
            // to each switch turned on during loading.
            tv_onlinestatus.setTextColor(getResources().getColor(R.color.background99));
            tv_view_someone.setTextColor(getResources().getColor(R.color.background99));
            tv_whenfav_someone.setTextColor(getResources().getColor(R.color.background99));
            tv_joindate.setTextColor(getResources().getColor(R.color.background99));
            tv_recent_login.setTextColor(getResources().getColor(R.color.background99));

            tv_onlinestatus.setTypeface(normalFont);
            tv_view_someone.setTypeface(normalFont);
            tv_whenfav_someone.setTypeface(normalFont);
            tv_joindate.setTypeface(normalFont);
            tv_recent_login.setTypeface(normalFont);
        }
    }

    /**
     * handle all clicks
     */

    private void onClicks() {
        // These five rows open no screen. Their taps only matter while the matching lock icon
        // shows.
        lay_loginlocation.setOnClickListener(this);
        lay_joindate.setOnClickListener(this);
        lay_fav_someone.setOnClickListener(this);
        lay_view_someone.setOnClickListener(this);
        lay_onlinestatus.setOnClickListener(this);

        backButton.setOnClickListener(this);
        lay_membernotes.setOnClickListener(this);
        lay_updateemail.setOnClickListener(this);
        lay_updatepass.setOnClickListener(this);
        lay_blockedmembers.setOnClickListener(this);
        lay_hiddenmembers.setOnClickListener(this);
        lay_permissions.setOnClickListener(this);
        lay_payments.setOnClickListener(this);
        lay_deactivate.setOnClickListener(this);
        lay_about.setOnClickListener(this);

        // Switches and checkboxes share one handler, onCheckedChanged, which tells them apart by
        // view id. It also receives the setChecked calls made by setSettings and setActivity.
        sw_online_status.setOnCheckedChangeListener(this);
        sw_fav_someone.setOnCheckedChangeListener(this);
        sw_view_someone.setOnCheckedChangeListener(this);
        sw_joindate.setOnCheckedChangeListener(this);
        sw_recent_login.setOnCheckedChangeListener(this);
        sw_exclude.setOnCheckedChangeListener(this);

        cb_message_email.setOnCheckedChangeListener(this);
        cb_message_push.setOnCheckedChangeListener(this);

        cb_fav_push.setOnCheckedChangeListener(this);
        cb_fav_email.setOnCheckedChangeListener(this);
        cbviewed_push.setOnCheckedChangeListener(this);
        cb_viewed_email.setOnCheckedChangeListener(this);
        cb_weeklyupdate_email.setOnCheckedChangeListener(this);
        cb_mc_email.setOnCheckedChangeListener(this);

    }

    /**
     * handle clicks according to position
     *
     * @param position of view
     */
    private void onClickItems(int position) {

        // Every call replaces the shared cache list with a new empty list before navigating, even
        // for a position that matches no case. So no entries from an earlier screen remain in it.
        ModelManager.getInstance().getCacheManager().settingsCommonArrayList=new ArrayList<>();
        // Positions 0 to 8 come from onClick. Each one starts a single screen without finishing
        // this one, so back returns here.
        switch (position) {
            case 0:
                //Member Notes
                Intent intent = new Intent(SettingsActivity.this, SettingsMemberNotesActivity.class);
                startActivity(intent);
                break;
            case 1:
                //Update email
                Intent intent2 = new Intent(SettingsActivity.this, UpdateEmailActivity.class);
                startActivity(intent2);
                break;
            case 2:
                //update password
                Intent intent3 = new Intent(SettingsActivity.this, SettingsChangePasswordActivity.class);
                startActivity(intent3);
                break;
            case 3:
                //blocked members
                Intent intent4 = new Intent(SettingsActivity.this, SettingsBlockedMembersActivity.class);
                startActivity(intent4);
                break;
            case 4:
                //hidden members
                Intent intent5 = new Intent(SettingsActivity.this, SettingsHiddenMembersActivity.class);
                startActivity(intent5);
                break;
            case 5:
                //photo permission
                Intent intent6 = new Intent(SettingsActivity.this, SettingsPhotoPermissionsActivity.class);
                startActivity(intent6);
                break;
            case 6:
                //payment history
                Intent intent7 = new Intent(SettingsActivity.this, SettingsPaymentHistoryActivity.class);
                startActivity(intent7);
                break;
            case 7:
                //disable account

                Intent intent8 = new Intent(SettingsActivity.this, DeleteorDisableAccountActivity.class);
                startActivity(intent8);

                break;
            case 8:
                //about our service
                Intent intent9 = new Intent(SettingsActivity.this, SettingsAboutActivity.class);
                startActivity(intent9);
                break;
        }
    }

    /**
     * clear user's login data from shared preferences
     */
    private void clearAllData() {
        // Zeroes the pending-upgrade and logged-in flags and blanks the stored API key and secret.
        // Other preferences, such as uid, are left as they are.
        SAPreferences.putInteger(mContext, "pend_upgrade", 0);
        SAPreferences.putInteger(mContext, "is_logged", 0);
        SAPreferences.putString(mContext, "api_key", "");
        SAPreferences.putString(mContext, "api_secret", "");
    }

    //get all api's response using event bus
    @Subscribe
    public void onEvent(EventBean event) {
        // With no thread mode given on @Subscribe, EventBus calls this method on the thread that
        // posted the event. The dialog is dismissed for every event, including keys not handled
        // below.
        CommonUtility.dismissProgressDialog();
        switch (event.getKey()) {
            // The notification settings are applied first, and only then does the profile fetch
            // start. So the two GETs never overlap, and isFirst stays true through both fills.
            case 1131:     //to get notification settings

                setSettings(event.getJsonObject());
                fetchNotificationsSettings("profile");
                break;
            // On this error, setStandardRestrictions is not called, so the lock icons, switches
            // and labels keep the look the layout gives them.
            case 1132:
                CommonUtility.dismissProgressDialog();
                // A failed request clears isFirst, so toggles made after it still reach the
                // server.
                isFirst = false;
                CommonUtility.showSnackBar(parent, "API error.");

                break;
            case 1133:   //to get user's activity and profile settings
                CommonUtility.dismissProgressDialog();

                setActivity(event.getJsonObject());
                // On success it is cleared only after both responses are applied, so filling the
                // switches does not echo their values back. From here on, each toggle issues a PUT.
                isFirst = false;
                // Applied last, so its fonts, colours and visibility win over the styling
                // onCheckedChanged did while the switches were being filled.
                setStandardRestrictions();
                break;
            case 40101013:   //unauthorised, send user back to registration
                CommonUtility.dismissProgressDialog();
                // The credentials are cleared before RegistrationActivity starts, so they are
                // already blank when it opens. finish then removes this screen, so back from
                // registration does not lead here.
                clearAllData();
                startActivity(new Intent(mContext, RegistrationActivity.class));
                finish();
                break;
        }
    }

    /**
     * user's activity and profile settings
     * @param jsonObject
     */
    private void setActivity(JSONObject jsonObject) {
        // For each key, the value 0 means shown: the switch is checked and the label gets its
        // show_ text, and any other value unchecks the switch. This is the reverse of setSettings.
        // Example: setting_hide_profile of 1 unchecks sw_exclude and sets excludefrom_dash. A
        // missing key makes getString throw, which ends the method and leaves the later switches
        // unchanged. A null object changes nothing.
        try {
            try {
                if (jsonObject != null) {
                    if (jsonObject.getString("setting_hide_activity_online_status").equalsIgnoreCase("0")) {

                        //shown
                        sw_online_status.setChecked(true);
                        // onCheckedChanged skips label text while isFirst is true, so during
                        // loading the label is set only here.
                        setTextChange(tv_onlinestatus, getString(R.string.show_online_status));
                    } else {
                        //hidden
                        sw_online_status.setChecked(false);
                        setTextChange(tv_onlinestatus, getString(R.string.online_status));
                    }
                    if (jsonObject.getString("setting_hide_activity_view").equalsIgnoreCase("0")) {

                        //shown
                        sw_view_someone.setChecked(true);
                        setTextChange(tv_view_someone, getString(R.string.show_when_view_someone));
                    } else {
                        //hidden
                        sw_view_someone.setChecked(false);
                        setTextChange(tv_view_someone, getString(R.string.when_view_someone));
                    }
                    if (jsonObject.getString("setting_hide_activity_favorite").equalsIgnoreCase("0")) {

                        //shown
                        sw_fav_someone.setChecked(true);
                        setTextChange(tv_whenfav_someone, getString(R.string.show_when_fav_somone));
                    } else {
                        //hidden
                        sw_fav_someone.setChecked(false);
                        setTextChange(tv_whenfav_someone, getString(R.string.when_fav_somone));
                    }
                    if (jsonObject.getString("setting_hide_registration_date").equalsIgnoreCase("0")) {

                        //shown
                        sw_joindate.setChecked(true);
                        setTextChange(tv_joindate, getString(R.string.show_join_date));
                    } else {
                        //hidden
                        sw_joindate.setChecked(false);
                        setTextChange(tv_joindate, getString(R.string.join_date));
                    }

                    // setStandardRestrictions neither shows, hides nor greys sw_exclude or
                    // tv_exclude, so this pair looks the same for premium and non-premium users.
                    if (jsonObject.getString("setting_hide_profile").equalsIgnoreCase("0")) {

                        //shown
                        sw_exclude.setChecked(true);
                        setTextChange(tv_exclude, getString(R.string.show_excludefrom_dash));
                    } else {
                        //hidden
                        sw_exclude.setChecked(false);
                        setTextChange(tv_exclude, getString(R.string.excludefrom_dash));
                    }

                    if (jsonObject.getString("setting_hide_recent_location").equalsIgnoreCase("0")) {

                        //shown
                        sw_recent_login.setChecked(true);
                        setTextChange(tv_recent_login, getString(R.string.show_recent_login));
                    } else {
                        //hidden
                        sw_recent_login.setChecked(false);
                        setTextChange(tv_recent_login, getString(R.string.recent_login));
                    }


                }
            } catch (JSONException e) {
                // JSON errors are printed. The outer catch swallows any other exception from the
                // block without a trace, and the switches already set stay set.
                e.printStackTrace();
            }
        } catch (Exception e) {

        }
    }

    /**
     * set text after click or changes
     * @param textView
     * @param str
     */
    private void setTextChange(TextView textView, String str) {
        // Replaces the text only. The font comes from setSelectedUnselectedFont and the colour
        // from setStandardRestrictions.
        textView.setText(str);


    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means responses are delivered only while
        // the screen is started. EventBus throws if the same subscriber registers twice, so the
        // two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onDestroy() {
        // Removes the entry that onCreate added to the shared activitiesArrayWhileBrowseMember
        // list, so the list drops this activity once it is destroyed.
        ModelManager.getInstance().getCacheManager().activitiesArrayWhileBrowseMember.remove(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The position numbers here do not follow the order of the cases: lay_membernotes is 0,
        // lay_updateemail is 1 and lay_about is 8. Each must match the matching case in
        // onClickItems.
        switch (view.getId()) {
            case R.id.image_button_back:
                finish();
                break;

            case R.id.lay_updateemail:
                onClickItems(1);
                break;
            case R.id.lay_updatepass:
                onClickItems(2);
                break;
            case R.id.lay_membernotes:
                onClickItems(0);
                break;
            case R.id.lay_blockedmembers:
                onClickItems(3);
                break;
            case R.id.lay_hiddenmembers:
                onClickItems(4);
                break;
            case R.id.lay_permissions:
                onClickItems(5);
                break;
            case R.id.lay_payments:
                onClickItems(6);
                break;
            case R.id.lay_deactivate:
                onClickItems(7);
                break;

            case R.id.lay_about:
                onClickItems(8);
                break;

            case R.id.lay_onlinestatus:
                // Once setStandardRestrictions has hidden a lock for a premium user, tapping that
                // row does nothing, and changes go only through its switch.
                if(iv_lock_online_status.getVisibility()==View.VISIBLE)
                    redirectToUpgrade();
                break;
            case R.id.lay_view_someone:
                if(iv_lock_view.getVisibility()==View.VISIBLE)
                    redirectToUpgrade();
                break;
            case R.id.lay_fav_someone:
                if(iv_lock_fav.getVisibility()==View.VISIBLE)
                    redirectToUpgrade();
                break;
            case R.id.lay_joindate:
                if(iv_lock_join.getVisibility()==View.VISIBLE)
                    redirectToUpgrade();
                break;
            case R.id.lay_loginlocation:
                if(iv_lock_loginlocation.getVisibility()==View.VISIBLE)
                    redirectToUpgrade();
                break;

        }
    }

    /**
     * redirect user to upgrade, or ask to complete the profile first
     */
    private void redirectToUpgrade()
    {
        try {
            // Only accounts whose type equals Constants.ATTRACTIVE_TYPE can get the alert. It
            // appears when the cached profile is incomplete and
            // profile_filled_all_less_public_photo is 0. Example: an attractive account that is
            // incomplete but has flag 1 goes to MenuRestrictionInfoActivity, and so does every
            // other account type. Any exception in the block is caught, and then nothing opens.
            String account_type = SAPreferences.readString(mContext, "account_type");
            boolean isComplete = ModelManager.getInstance().getCacheManager().isCompleteProfile();
            String profile_filled_all_less_public_photo = SAPreferences.readString(mContext, "profile_filled_all_less_public_photo");
            if (account_type.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE)) {
                if (!isComplete && profile_filled_all_less_public_photo.equalsIgnoreCase("0"))
                    CommonUtility.showalert(mContext, mContext.getString(R.string.upgrade), mContext.getString(R.string.sb_before_upgrademessage));
                else {
                    startActivity(new Intent(SettingsActivity.this, MenuRestrictionInfoActivity.class));
                }
            }
            else
            {
                startActivity(new Intent(SettingsActivity.this, MenuRestrictionInfoActivity.class));

            }
        }catch(Exception e)
        {

        }
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Checkboxes do nothing at all while isFirst is true. After that, checked sends 1 and
        // unchecked sends 0 for each one's key. Switches always restyle their label; only once
        // loading is over do they send the inverted hide flag and update the label text.
        switch (compoundButton.getId()) {
            case R.id.cb_message_email:
                if (!isFirst) {
                    // Example: unticking cb_fav_push after loading calls updateNotSettings(0,
                    // "favorite_mobile"), which sends {"favorite_mobile":"0"}.
                    if (checked)
                        updateNotSettings(1, "message_email");
                    else
                        updateNotSettings(0, "message_email");
                }
                break;
            case R.id.cb_message_push:
                if (!isFirst) {
                    if (checked)
                        updateNotSettings(1, "message_mobile");
                    else
                        updateNotSettings(0, "message_mobile");
                }
                break;
            case R.id.cb_fav_email:
                if (!isFirst) {
                    if (checked)
                        updateNotSettings(1, "favorite_email");
                    else
                        updateNotSettings(0, "favorite_email");
                }
                break;
            case R.id.cb_fav_push:
                if (!isFirst) {
                    if (checked)
                        updateNotSettings(1, "favorite_mobile");
                    else
                        updateNotSettings(0, "favorite_mobile");
                }

                break;
            case R.id.cb_viewed_email:
                if (!isFirst) {
                    if (checked)
                        updateNotSettings(1, "profile_email");
                    else
                        updateNotSettings(0, "profile_email");
                }
                break;
            case R.id.cbviewed_push:
               if (!isFirst) {
                    if (checked)
                        updateNotSettings(1, "profile_mobile");
                    else
                        updateNotSettings(0, "profile_mobile");
                }
                break;

            case R.id.cb_weeklyupdate_email:
                if (!isFirst) {
                    if (checked)
                        updateNotSettings(1, "marketing_email");
                    else
                        updateNotSettings(0, "marketing_email");
                }
                break;
            case R.id.cb_mc_email:
                if (!isFirst) {
                    if (checked)
                        updateNotSettings(1, "moderate_content_email");
                    else
                        updateNotSettings(0, "moderate_content_email");
                }
                break;
            case R.id.sw_online_status:
                // A checked switch means visible, so it sends the hide value 0, and an unchecked
                // one sends 1. Example: turning sw_online_status off sends
                // {"setting_hide_activity_online_status":"1"} and sets the online_status label.
                if (checked) {
                    // The font changes even during loading. This is how setActivity's
                    // setChecked(true) calls make the labels of switches it turns on semibold.
                    setSelectedUnselectedFont(true, tv_onlinestatus);
                    if (!isFirst) {
                        // The label text changes right after the request is issued, without
                        // waiting for a server reply or checking for one.
                        updateActivity(0, "setting_hide_activity_online_status");
                        setTextChange(tv_onlinestatus, getString(R.string.show_online_status));
                    }
                } else {
                    setSelectedUnselectedFont(false, tv_onlinestatus);
                    if (!isFirst) {
                        updateActivity(1, "setting_hide_activity_online_status");
                        setTextChange(tv_onlinestatus, getString(R.string.online_status));
                    }
                }
                break;
            case R.id.sw_view_someone:
                if (checked) {
                    setSelectedUnselectedFont(true, tv_view_someone);
                    if (!isFirst) {
                        updateActivity(0, "setting_hide_activity_view");
                        setTextChange(tv_view_someone, getString(R.string.show_when_view_someone));
                    }
                } else {
                    setSelectedUnselectedFont(false, tv_view_someone);
                    if (!isFirst) {
                        updateActivity(1, "setting_hide_activity_view");
                        setTextChange(tv_view_someone, getString(R.string.when_view_someone));
                    }
                }
                break;
            case R.id.sw_fav_someone:
                if (checked) {
                    setSelectedUnselectedFont(true, tv_whenfav_someone);
                    if (!isFirst) {
                        updateActivity(0, "setting_hide_activity_favorite");
                        setTextChange(tv_whenfav_someone, getString(R.string.show_when_fav_somone));
                    }
                } else {
                    setSelectedUnselectedFont(false, tv_whenfav_someone);
                    if (!isFirst) {
                        updateActivity(1, "setting_hide_activity_favorite");
                        setTextChange(tv_whenfav_someone, getString(R.string.when_fav_somone));
                    }
                }
                break;
            case R.id.sw_joindate:
                if (checked) {
                    setSelectedUnselectedFont(true, tv_joindate);
                    if (!isFirst) {
                        updateActivity(0, "setting_hide_registration_date");
                        setTextChange(tv_joindate, getString(R.string.show_join_date));
                    }
                } else {
                    setSelectedUnselectedFont(false, tv_joindate);
                    if (!isFirst) {
                        updateActivity(1, "setting_hide_registration_date");
                        setTextChange(tv_joindate, getString(R.string.join_date));
                    }
                }
                break;
            case R.id.sw_exclude:
                if (checked) {
                    setSelectedUnselectedFont(true, tv_exclude);
                    if (!isFirst) {
                        updateActivity(0, "setting_hide_profile");
                        setTextChange(tv_exclude, getString(R.string.show_excludefrom_dash));
                    }
                } else {
                    setSelectedUnselectedFont(false, tv_exclude);
                    if (!isFirst) {
                        updateActivity(1, "setting_hide_profile");
                        setTextChange(tv_exclude, getString(R.string.excludefrom_dash));
                    }
                }
                break;
            case R.id.sw_recent_login:
                if (checked) {
                    setSelectedUnselectedFont(true, tv_recent_login);
                    if (!isFirst) {
                        updateActivity(0, "setting_hide_recent_location");
                        setTextChange(tv_recent_login, getString(R.string.show_recent_login));
                    }
                } else {
                    setSelectedUnselectedFont(false, tv_recent_login);
                    if (!isFirst) {
                        updateActivity(1, "setting_hide_recent_location");
                        setTextChange(tv_recent_login, getString(R.string.recent_login));
                    }
                }
                break;
        }
    }

    /**
     * update notification settings
     *
     * @param value
     * @param key
     */
    private void updateNotSettings(int value, String key) {
        // Unlike the initial fetch, this shows no progress dialog. When offline, only a snackbar
        // appears, the checkbox keeps its new state, and nothing is queued to be sent later.
        if (CommonUtility.isNetworkAvailable(mContext)) {
            String uid = SAPreferences.readString(mContext, "uid");

            settingsAccountManager.updateNotificationSettings(mContext, uid, returnInputBody(value, key), "PUT");
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * update activity settings if internet is available
     *
     * @param value
     * @param key
     */
    private void updateActivity(int value, String key) {
        // Same flow as updateNotSettings but through updateActivitySettings. The body carries a
        // hide flag, where 1 hides the item and 0 shows it.
        if (CommonUtility.isNetworkAvailable(mContext)) {
            String uid = SAPreferences.readString(mContext, "uid");

            settingsAccountManager.updateActivitySettings(mContext, uid, returnInputBody(value, key), "PUT");
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * make json object
     *
     * @param value
     * @param key
     * @return
     */
    private JSONObject returnInputBody(int value, String key) {
        // Builds a one-key object holding the value as a string, so (1, "message_email") gives
        // {"message_email":"1"}. put throws JSONException only for a null key, and in that case
        // the empty object is still returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(key, String.valueOf(value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * initialize fonts
     */
    private void initFonts() {
        // Both fonts are read from the app assets once per activity instance. createFromAsset
        // throws if a file is missing, which would stop init inside onCreate.
        normalFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/SourceSansPro-Semibold.otf");
    }

    /**
     * setBold/normal fonts
     *
     * @param isBold
     * @param textView
     */
    private void setSelectedUnselectedFont(boolean isBold, TextView textView) {
        // true gives the semibold face for a switch that is on, and false gives the normal face.
        if (isBold)
            textView.setTypeface(semiboldFont);
        else
            textView.setTypeface(normalFont);
    }

    /**
     * setup notification settings
     *
     * @param jsonObject
     */
    private void setSettings(JSONObject jsonObject) {
        // Here 1 (any case) means enabled and ticks the box, and any other value unticks it.
        // setChecked calls onCheckedChanged only when the state really changes, and isFirst stops
        // those calls from sending anything. A missing key throws JSONException and leaves the
        // remaining boxes untouched; a null object leaves all of them as they are.
        try {
            try {
                if (jsonObject != null) {
                    if (jsonObject.getString("message_email").equalsIgnoreCase("1")) {
                        cb_message_email.setChecked(true);
                    } else {
                        cb_message_email.setChecked(false);
                    }
                    if (jsonObject.getString("message_mobile").equalsIgnoreCase("1")) {
                        cb_message_push.setChecked(true);
                    } else {
                        cb_message_push.setChecked(false);
                    }
                    if (jsonObject.getString("favorite_email").equalsIgnoreCase("1")) {
                        cb_fav_email.setChecked(true);
                    } else {
                        cb_fav_email.setChecked(false);
                    }
                    if (jsonObject.getString("favorite_mobile").equalsIgnoreCase("1")) {
                        cb_fav_push.setChecked(true);
                    } else {
                        cb_fav_push.setChecked(false);
                    }
                    if (jsonObject.getString("profile_email").equalsIgnoreCase("1")) {
                        cb_viewed_email.setChecked(true);
                    } else {
                        cb_viewed_email.setChecked(false);
                    }
                    if (jsonObject.getString("profile_mobile").equalsIgnoreCase("1")) {
                        cbviewed_push.setChecked(true);
                    } else {
                        cbviewed_push.setChecked(false);
                    }
                    if (jsonObject.getString("marketing_email").equalsIgnoreCase("1")) {
                        cb_weeklyupdate_email.setChecked(true);
                    } else {
                        cb_weeklyupdate_email.setChecked(false);
                    }
                    // This is the last key. The profile fetch in onEvent starts after this method
                    // returns, however many boxes it managed to set.
                    if (jsonObject.getString("moderate_content_email").equalsIgnoreCase("1")) {
                        cb_mc_email.setChecked(true);
                    } else {
                        cb_mc_email.setChecked(false);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {

        }
    }
}
