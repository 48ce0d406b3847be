/*
 * Builds the member menu screen from values stored in SAPreferences: name, age and location,
 * profile picture, membership badge, plan expiry, a diamond-unlock prompt and a boost panel.
 * onCreate calls init once, which finds the views, attaches listeners, loads fonts and sets the
 * locale logo. Each onResume calls checkUserType, which sets the premium, pending or standard
 * layout and then calls setData for the remaining fields. setData ends in
 * checkAndSetDiamondUnlocked and, for approved or premium members, boostShow, which may start the
 * shared countDownTimer through showCountDownTimer and startTimer. The timer is cancelled in
 * onStop and on logout, and when it finishes it redraws the boost panel.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.kotlin.common.activities.WebViewActivity;
import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.ReportingAndNotesManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Menu Activity : To perform settings actions.
 */
public class MenuActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;

    private AppCompatImageButton backButton;
    private ImageView editProfileButton;

    private RelativeLayout lay_settings, lay_faq, lay_logout, lay_premium, parent, view_bottom;
    private TextView tv_status_diamond_unlocked, tv_age_location, tv_uname, tv_plan_expirydate, tv_boost_timer, tv_boost_count, tv_boost_desc;
    private CircleImageView iv_circular;
    private Typeface normalFont, semiboldFont;
    private Button upgradeButton, button_renew;
    private ImageView iv_type, iv_boost_represent;
    private AppCompatImageView imageViewLogo;
    private View v_one;
    /**
     * Holds the one boost timer, and null means none is running. showCountDownTimer starts a timer
     * only while this is null, and stopCountdown cancels the timer and sets this back to null so
     * that a later boostShow can start a new one.
     */
    private CountDownTimer countDownTimer;
    private ReportingAndNotesManager reportingAndNotesManager;
    private Boolean isUserPremium = false;
    /**
     * Holds the default locale string, such as "zh_TW" or "en_US". init captures it once, and
     * setData and the FAQ link choice match it by substring.
     */
    String language = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.more_activity);
            // Assigned before init because initFonts and every preference read and Glide call go
            // through mContext.
            mContext = this;
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            init();
            // Adds this activity to the cache manager's shared list, and onDestroy removes it, so
            // these two calls have to stay paired.
            ModelManager.getInstance().getCacheManager().activitiesArrayWhileBrowseMember.add(this);
        } catch (Exception e) {
        }
    }

    /**
     * Initialized font
     */
    private void initFonts() {
        //create a Typeface from the font assets
        normalFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/SourceSansPro-Semibold.otf");
    }


    /**
     * Initialized object, views and event listeners
     */
    private void init() {
        language = Locale.getDefault().toString();
        try {
            reportingAndNotesManager = ModelManager.getInstance().getReportingAndNotesManager();
            backButton = (AppCompatImageButton) findViewById(R.id.image_button_back);
            editProfileButton = (ImageView) findViewById(R.id.iv_editprofile);
            upgradeButton = (Button) findViewById(R.id.button_upgrade);
            button_renew = (Button) findViewById(R.id.button_renew);
            lay_settings = (RelativeLayout) findViewById(R.id.lay_settings);
            parent = (RelativeLayout) findViewById(R.id.parent);
            lay_faq = (RelativeLayout) findViewById(R.id.lay_faq);
            lay_logout = (RelativeLayout) findViewById(R.id.lay_logout);
            lay_premium = (RelativeLayout) findViewById(R.id.lay_premium);
            tv_status_diamond_unlocked = (TextView) findViewById(R.id.tv_status_diamond_unlocked);
            iv_circular = (CircleImageView) findViewById(R.id.iv_circular);
            iv_type = (ImageView) findViewById(R.id.iv_type);
            imageViewLogo = (AppCompatImageView) findViewById(R.id.iv_logo);
            v_one = (View) findViewById(R.id.v_one);
            view_bottom = (RelativeLayout) findViewById(R.id.view_bottom);
            tv_age_location = (TextView) findViewById(R.id.tv_age_location);
            tv_uname = (TextView) findViewById(R.id.tv_uname);
            tv_plan_expirydate = (TextView) findViewById(R.id.tv_plan_expirydate);
            tv_boost_timer = (TextView) findViewById(R.id.tv_boost_timer);
            tv_boost_count = (TextView) findViewById(R.id.tv_boost_count);
            tv_boost_desc = (TextView) findViewById(R.id.tv_boost_desc);
            iv_boost_represent = (ImageView) findViewById(R.id.iv_boost_represent);
            // Runs only after every findViewById above, because it calls setOnClickListener on
            // each field.
            setOnClicks();
            // Loads the fonts that boostShow later applies to tv_boost_desc. That is reached only
            // through onResume, so the fonts are ready first.
            initFonts();
            setLogoOnBasedLocale();
        } catch (Exception e) {
        }
    }

    /**
     * Checks the user type, responsible for managing 3 states (pending approval, non premium, premium)
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Called on every resume, so each return to this screen redraws it from the values
            // currently stored.
            checkUserType();
        } catch (Exception e) {
        }
    }

    /**
     * Sets data on views
     */
    private void setData() {
        try {
            // Flags come back as strings holding "1" or "0", except is_expiring, which is an int.
            // equalsIgnoreCase is called on these values directly further down.
            String userName = SAPreferences.readString(mContext, "user_name");
            String age = SAPreferences.readString(mContext, "age");
            String gender = SAPreferences.readString(mContext, "sex");
            String profilePic = SAPreferences.readString(mContext, "profile_picture");
            String location = SAPreferences.readString(mContext, "location");
            String expiryPlan = SAPreferences.readString(mContext, "expiry");
            String isDiamond = SAPreferences.readString(mContext, "is_diamond");
            String ispremium = SAPreferences.readString(mContext, "is_premium");
            String is_approved = SAPreferences.readString(mContext, "is_approved");
            int is_expiring = SAPreferences.readInt(mContext, "is_expiring");
            tv_age_location.setVisibility(View.VISIBLE);
            // With age "28" and location "London" the row shows "28 · London". An empty age or an
            // age of "0" falls through to the location alone, and with neither value the row is
            // hidden with GONE.
            if (!CommonUtility.isEmpty(age) && !age.equalsIgnoreCase("0") && !CommonUtility.isEmpty(location)) {
                tv_age_location.setText(age + " \u00b7 " + location);
            } else {
                if (!CommonUtility.isEmpty(age) && !age.equalsIgnoreCase("0")) {
                    tv_age_location.setText(age);
                } else {
                    if (!CommonUtility.isEmpty(location)) {
                        tv_age_location.setText(location);
                    } else {
                        tv_age_location.setVisibility(View.GONE);
                    }
                }
            }
            if (!CommonUtility.isEmpty(userName)) {
                tv_uname.setVisibility(View.VISIBLE);
                tv_uname.setText(userName);
            } else {
                // INVISIBLE keeps the name's layout space, whereas the age row above uses GONE.
                tv_uname.setVisibility(View.INVISIBLE);
            }

            // The badge image depends on the script of the locale. Diamond takes precedence over
            // premium, and when neither flag is "1", iv_type keeps whatever image it already had.
            if (language.contains("zh_HK") || language.contains("zh_TW")) {
                if (isDiamond.equalsIgnoreCase("1")) {
                    iv_type.setImageResource(R.drawable.diamond_trad);
                } else if (ispremium.equalsIgnoreCase("1")) {
                    iv_type.setImageResource(R.drawable.premium_trad);
                }
            } else if (language.contains("zh_CN")) {
                if (isDiamond.equalsIgnoreCase("1")) {
                    iv_type.setImageResource(R.drawable.diamond_simplified);
                } else if (ispremium.equalsIgnoreCase("1")) {
                    iv_type.setImageResource(R.drawable.premium_simplified);
                }
            } else {
                if (isDiamond.equalsIgnoreCase("1")) {
                    iv_type.setImageResource(R.drawable.diamond);
                } else if (ispremium.equalsIgnoreCase("1")) {
                    iv_type.setImageResource(R.drawable.premium);
                }
            }

            // Read before the premium branch below resets pend_upgrade to 0.
            int pend_upgrade = SAPreferences.readInt(mContext, "pend_upgrade");
            // Renew appears only when is_expiring is exactly 1, and onClick sends it through the
            // same onUpgradeClick flow as the upgrade button.
            if (is_expiring == 1) {
                button_renew.setVisibility(View.VISIBLE);
            } else {
                button_renew.setVisibility(View.GONE);
            }
            if (!CommonUtility.isEmpty(profilePic)) {
                // Any gender value other than "male", compared ignoring case, gets the female
                // placeholder.
                if (gender.equalsIgnoreCase("male")) {
                    Glide.with(mContext).load(profilePic).
                            placeholder(R.drawable.nophoto_male_new)
                            .dontAnimate().into(iv_circular);
                } else {
                    Glide.with(mContext).load(profilePic).
                            placeholder(R.drawable.nophoto_female_new)
                            .dontAnimate().into(iv_circular);
                }
            } else {
                // With no stored picture, the fixed URL is still passed to Glide together with the
                // gender placeholder, so the view still gets the gender-specific placeholder.
                if (gender.equalsIgnoreCase("male")) {
                    Glide.with(mContext).load("http://empty").
                            placeholder(R.drawable.nophoto_male_new)
                            .dontAnimate().into(iv_circular);
                } else {
                    Glide.with(mContext).load("http://empty").
                            placeholder(R.drawable.nophoto_female_new)
                            .dontAnimate().into(iv_circular);
                }
            }
            try {
                // expiry is stored in seconds and multiplied by 1000 for milliseconds, so
                // 1700000000 becomes 1700000000000. A result of "0" from numberOfDays is shown as
                // "1", giving "1 day", and every other count uses the plural string. If expiry is
                // "0" the text is left unchanged, and a non-numeric value is caught here so that
                // the rest of setData still runs.
                if (!expiryPlan.equalsIgnoreCase("0")) {
                    long timestamp = Long.parseLong(expiryPlan) * 1000;
                    String expiredDate = CommonUtility.numberOfDays(mContext, timestamp);
                    if (expiredDate.equalsIgnoreCase("0")) {
                        expiredDate = "1";
                    }
                    if (expiredDate.equalsIgnoreCase("1")) {
                        tv_plan_expirydate.setText(getString(R.string.expires_day) + " " + expiredDate + " " + getString(R.string.day));
                    } else {
                        tv_plan_expirydate.setText(getString(R.string.expires_day) + " " + expiredDate + " " + getString(R.string.days));
                    }
                }
            } catch (Exception e) {
            }
            if (ispremium.equalsIgnoreCase("1")) {
                // Once the member is premium, the pending flag is cleared, so the pending branch
                // below cannot fire on a later visit unless something sets the flag again.
                SAPreferences.putInteger(mContext, "pend_upgrade", 0);
                v_one.setVisibility(View.INVISIBLE);
                lay_premium.setVisibility(View.VISIBLE);
                iv_type.setVisibility(View.VISIBLE);
                upgradeButton.setVisibility(View.GONE);
            } else if (ispremium.equalsIgnoreCase("0") && pend_upgrade == 1) {
                v_one.setVisibility(View.INVISIBLE);
                lay_premium.setVisibility(View.VISIBLE);
                upgradeButton.setVisibility(View.GONE);
                iv_type.setVisibility(View.GONE);
                tv_plan_expirydate.setText("Pending Upgrade");
            } else {
                v_one.setVisibility(View.INVISIBLE);
                lay_premium.setVisibility(View.GONE);
                upgradeButton.setVisibility(View.VISIBLE);
            }
            // Runs after the badge visibility has been set, because it may hide iv_type again.
            checkAndSetDiamondUnlocked();
            // The boost panel appears only for approved or premium members, and only then is
            // boostShow reached.
            if (is_approved.equalsIgnoreCase("1") || ispremium.equalsIgnoreCase("1")) {
                view_bottom.setVisibility(View.VISIBLE);
                boostShow();
            } else {
                view_bottom.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Check if user is eligible for diamond unlock service.
     */
    private void checkAndSetDiamondUnlocked() {
        try {
            String isPremium = SAPreferences.readString(mContext, "is_premium");
            String accountType = SAPreferences.readString(mContext, "account_type");
            String ipCountry = SAPreferences.readString(mContext, "ip_country");
            String is_diamond = SAPreferences.readString(mContext, "is_diamond");
            String is_diamond_verified = SAPreferences.readString(mContext, "is_diamond_verified");
            String is_show_diamond_cta = SAPreferences.readString(mContext, "is_show_diamond_cta");
            String is_background_checked = SAPreferences.readString(mContext, "is_background_checked");
            // The prompt shows only when all of these hold: not diamond, premium, a generous
            // account type, and an IP country other than "China". In addition, at least one of the
            // three diamond flags must be "1". When the prompt shows, it replaces the badge.
            if (is_diamond.equalsIgnoreCase("0") && isPremium.equalsIgnoreCase("1") &&
                    accountType.equalsIgnoreCase(Constants.GENEROUS_TYPE) && !ipCountry.equalsIgnoreCase("China")
                    && (is_show_diamond_cta.equalsIgnoreCase("1") || is_background_checked.equalsIgnoreCase("1")
                    || is_diamond_verified.equalsIgnoreCase("1"))) {
                tv_status_diamond_unlocked.setVisibility(View.VISIBLE);
                iv_type.setVisibility(View.GONE);
            } else {
                tv_status_diamond_unlocked.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Show boost notification
     */
    private void boostShow() {
        try {
            // Picks one of three panel states. With is_boosted "0" and credits "0" the panel shows
            // the purchase prompt, and with is_boosted "0" and some credits it shows the credit
            // count. Any other is_boosted value counts as an active boost and gets the countdown.
            // prformAsperBoostState later reads the text set here to decide what a tap does.
            String boostCredit = SAPreferences.readString(mContext, "boost_credits");
            String boost_ended_at = SAPreferences.readString(mContext, "boost_ended_at");
            String is_boosted = SAPreferences.readString(mContext, "is_boosted");
            if (is_boosted.equalsIgnoreCase("0") && boostCredit.equalsIgnoreCase("0")) {
                tv_boost_desc.setText(getString(R.string.menu_boost_bottom));
                tv_boost_desc.setTypeface(normalFont);
                tv_boost_desc.setTextColor(getResources().getColor(R.color.color45));
                tv_boost_count.setVisibility(View.GONE);
                tv_boost_timer.setVisibility(View.GONE);
                iv_boost_represent.setImageResource(R.drawable.ic_attract_menu);
            } else if (is_boosted.equalsIgnoreCase("0") && !boostCredit.equalsIgnoreCase("0")) {
                tv_boost_desc.setText(getString(R.string.credited_boost_text));
                tv_boost_desc.setTypeface(semiboldFont);
                tv_boost_desc.setTextColor(getResources().getColor(R.color.color45));
                tv_boost_count.setVisibility(View.VISIBLE);
                tv_boost_timer.setVisibility(View.GONE);
                tv_boost_count.setText(boostCredit);
                iv_boost_represent.setImageResource(R.drawable.ic_attract_menu);
            } else {
                tv_boost_desc.setText(getString(R.string.active_boost_text));
                tv_boost_desc.setTypeface(semiboldFont);
                tv_boost_desc.setTextColor(getResources().getColor(R.color.rotate_border));
                tv_boost_count.setVisibility(View.GONE);
                tv_boost_timer.setVisibility(View.VISIBLE);
                iv_boost_represent.setImageResource(R.drawable.ic_active_attract);
                // boost_ended_at is expected in the GMT pattern that showCountDownTimer parses.
                showCountDownTimer(boost_ended_at);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets logo corresponding to locale language.
     */
    private void setLogoOnBasedLocale() {
        try {
            // This local variable shadows the language field, so the locale is read again here.
            String language = Locale.getDefault().toString();
            if (language.contains("zh_HK") || language.contains("zh_TW")) {
                imageViewLogo.setImageResource(R.mipmap.sa_logo_china);
                editProfileButton.setImageResource(R.drawable.edit_profile_trad);
            } else if (language.contains("zh_CN")) {
                imageViewLogo.setImageResource(R.mipmap.sa_logo_china);
                editProfileButton.setImageResource(R.drawable.edit_profile_simplified);
            } else {
                imageViewLogo.setImageResource(R.drawable.sa_logo_wide);
                editProfileButton.setImageResource(R.drawable.edit_profile);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Sets listeners for clickable views
     */
    private void setOnClicks() {
        backButton.setOnClickListener(this);
        editProfileButton.setOnClickListener(this);
        upgradeButton.setOnClickListener(this);
        lay_settings.setOnClickListener(this);
        lay_faq.setOnClickListener(this);
        lay_logout.setOnClickListener(this);
        lay_premium.setOnClickListener(this);
        view_bottom.setOnClickListener(this);
        tv_status_diamond_unlocked.setOnClickListener(this);
        button_renew.setOnClickListener(this);
    }

    /**
     * Checks the user type, responsible for managing 3 states (pending approval, non premium, premium)
     */
    private void checkUserType() {
        try {
            String is_premium = SAPreferences.readString(mContext, "is_premium");
            int pend_upgrade = SAPreferences.readInt(mContext, "pend_upgrade");
            // Applies the same three premium, pending and standard branches that setData repeats.
            // setData runs last, so its visibility settings, including iv_type, are what remain.
            if (is_premium.equalsIgnoreCase("1")) {
                v_one.setVisibility(View.INVISIBLE);
                lay_premium.setVisibility(View.VISIBLE);
                upgradeButton.setVisibility(View.GONE);
            } else if (is_premium.equalsIgnoreCase("0") && pend_upgrade == 1) {
                v_one.setVisibility(View.INVISIBLE);
                lay_premium.setVisibility(View.VISIBLE);
                upgradeButton.setVisibility(View.GONE);
                iv_type.setVisibility(View.GONE);
                tv_plan_expirydate.setText("Pending Upgrade");
            } else {
                v_one.setVisibility(View.INVISIBLE);
                lay_premium.setVisibility(View.GONE);
                upgradeButton.setVisibility(View.VISIBLE);
            }
            setData();
        } catch (Exception e) {
        }
    }

    /**
     * OnClickListener callback handler
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Dispatches by view id. Every view registered in setOnClicks has a case except
        // lay_premium, so a tap on it does nothing here.
        switch (v.getId()) {
            case R.id.image_button_back:
                finish();
                break;
            // view_bottom is the boost panel, and what a tap does depends on its current text.
            case R.id.view_bottom:
                prformAsperBoostState();
                break;
            case R.id.button_upgrade:
                onUpgradeClick();
                break;
            case R.id.iv_editprofile:
                Intent goEditProfile = new Intent(MenuActivity.this, UserProfileActivity.class);
                startActivity(goEditProfile);
                break;
            case R.id.tv_status_diamond_unlocked:
                Intent diamondIntent = new Intent(mContext, DiamondActivity.class);
                startActivity(diamondIntent);
                break;
            case R.id.button_renew:
                onUpgradeClick();
                break;
            case R.id.lay_settings:
                Intent goToSettings = new Intent(MenuActivity.this, SettingsActivity.class);
                startActivity(goToSettings);
                break;
            case R.id.lay_faq:
                Intent goToHelp = new Intent(mContext, WebViewActivity.class);
                goToHelp.putExtra("from", "help");
                // The FAQ page link is chosen by locale, in the same way as the badge and logo.
                if (language.contains("zh_HK") || language.contains("zh_TW")) {
                    goToHelp.putExtra("link", getString(R.string.faq_link_trad));
                } else if (language.contains("zh_CN")) {
                    goToHelp.putExtra("link", getString(R.string.faq_link_simplified));
                } else {
                    goToHelp.putExtra("link", getString(R.string.faq_link));
                }
                startActivity(goToHelp);
                break;
            case R.id.lay_logout:
                // The server logout call happens only when a network is available, and otherwise a
                // snackbar is shown. In both cases the timer is stopped, local data is cleared and
                // the registration screen opens. finishAffinity then closes this activity and
                // those below it in the task with the same affinity.
                if (CommonUtility.isNetworkAvailable(mContext)) {
                    String uid = SAPreferences.readString(mContext, "uid");
                    reportingAndNotesManager.logout(mContext, uid);
                } else {
                    CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                }
                stopCountdown();
                clearAllData();
                Intent goToLogin = new Intent(MenuActivity.this, RegistrationActivity.class);
                startActivity(goToLogin);
                finishAffinity();
                break;
        }
    }

    /**
     * When user clicks on upgrade button.
     */
    private void onUpgradeClick() {
        try {
            String accountType = SAPreferences.readString(mContext, "account_type");
            boolean isComplete = ModelManager.getInstance().getCacheManager().isCompleteProfile();
            String profile_filled_all_less_public_photo = SAPreferences.readString(mContext, "profile_filled_all_less_public_photo");
            // An attractive account with an incomplete profile and
            // profile_filled_all_less_public_photo equal to "0" gets an alert instead of the
            // upgrade screen. Every other case opens UpgradePremiumActivity.
            if (accountType.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE) && !isComplete && profile_filled_all_less_public_photo.equalsIgnoreCase("0")) {
                CommonUtility.showalert(mContext, getString(R.string.upgrade), getString(R.string.sb_before_upgrademessage));
            } else {
                Intent goToupgradePremium = new Intent(MenuActivity.this, UpgradePremiumActivity.class);
                startActivity(goToupgradePremium);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Performs action as per boost state
     */
    private void prformAsperBoostState() {
        // The action is chosen by comparing the displayed text with string resources, so it
        // depends on the text boostShow set. The credited text opens activation, the active text
        // does nothing, and any other text, including the layout default, opens the purchase
        // screen.
        String text = tv_boost_desc.getText().toString();
        if (text.equalsIgnoreCase(getString(R.string.credited_boost_text))) {
            Intent goTo = new Intent(mContext, ActivateAttractBoostActivity.class);
            SAPreferences.readString(mContext, "available_boost_uid");
            startActivity(goTo);
        } else if (text.equalsIgnoreCase(getString(R.string.active_boost_text))) {
            // Boost already running: nothing to open
        } else {
            Intent goToPurchaseBoost = new Intent(mContext, PurchaseBoostActivity.class);
            startActivity(goToPurchaseBoost);
        }
    }

    /**
     * Clear all SharedPreference data on logout
     */
    private void clearAllData() {
        // Resets the pending-upgrade and logged-in flags, removes the launcher badge count, and
        // blanks the stored api_key and api_secret.
        SAPreferences.putInteger(mContext, "pend_upgrade", 0);
        SAPreferences.putInteger(mContext, "is_logged", 0);
        ShortcutBadger.removeCount(MenuActivity.this);
        SAPreferences.putString(mContext, "api_key", "");
        SAPreferences.putString(mContext, "api_secret", "");
    }

    /**
     * Get date from timestamp.
     *
     * @param timeStamp
     * @return - Date
     */
    private String getDate(long timeStamp) {
        // Formats milliseconds since the epoch as yyyy-MM-dd in the device's default time zone, so
        // 0 gives "1970-01-01" under UTC. It returns "xx" if formatting throws.
        String date = "xx";
        try {
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
            Date netDate = (new Date(timeStamp));
            date = sdf.format(netDate);
        } catch (Exception ex) {
        }
        return date;
    }

    /**
     * Show countdown timer.
     *
     * @param timeStamp end time of the boost, GMT, "yyyy-MM-dd'T'HH:mm:ss"
     */
    private void showCountDownTimer(String timeStamp) {
        // Does nothing while a timer exists. If parsing fails, timeStamps stays at 0, diff comes
        // out negative, and CountDownTimer then calls onFinish right away on start.
        if (countDownTimer == null) {
            Long timeStamps = 0L;
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            dateTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                Date date = dateTimeFormat.parse(timeStamp);
                timeStamps = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // An end time of 14:00:00 GMT with the current time at 12:30:00 GMT gives a diff of
            // 5,400,000 ms.
            final long diff = timeStamps - System.currentTimeMillis();
            // Posts the timer creation to the main looper, so the CountDownTimer and its tick
            // callbacks run on the UI thread. countDownTimer stays null until this runnable runs.
            Handler mainHandler = new Handler(mContext.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    startTimer(diff);
                }
            };
            mainHandler.post(myRunnable);
        }
    }

    /**
     * Stops countdown timer.
     */
    private void stopCountdown() {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * The argument is used directly as the CountDownTimer duration in milliseconds, with one tick
     * every 1000 ms. The field is assigned before start so that onFinish can clear it.
     */
    private void startTimer(long noOfMinutes) {
        countDownTimer = new CountDownTimer(noOfMinutes, 1000) {
            public void onTick(final long millisUntilFinished) {
                // For 5,400,000 ms the hours are 1, the minutes are 90 − 60 = 30 and the seconds
                // are 5400 − 5400 = 0, which gives "01:30:00". Hours are not wrapped at 24.
                final String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                runOnUiThread(new Runnable()
                {
                    public void run() {
                        // Sets the text through runOnUiThread, so the view is always touched on
                        // the UI thread.
                        tv_boost_timer.setText(hms);
                    }
                });

            }

            public void onFinish() {
                // Reads the flags again, because the approval or premium state may have changed
                // while the boost ran.
                String ispremium = SAPreferences.readString(mContext, "is_premium");
                String is_approved = SAPreferences.readString(mContext, "is_approved");
                if (is_approved.equalsIgnoreCase("1") || ispremium.equalsIgnoreCase("1")) {
                    view_bottom.setVisibility(View.VISIBLE);
                    // countDownTimer is still set during this call, so boostShow cannot start a
                    // second timer here. The stopCountdown call below then clears the field.
                    boostShow();
                } else {
                    view_bottom.setVisibility(View.GONE);
                }
                stopCountdown();
            }
        };

        countDownTimer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the timer whenever the screen leaves view. The next onResume runs checkUserType,
        // setData and boostShow, which starts a fresh countdown from the stored end time.
        stopCountdown();
    }

    @Override
    protected void onDestroy() {
        // Removes this activity from the shared list that onCreate added it to.
        ModelManager.getInstance().getCacheManager().activitiesArrayWhileBrowseMember.remove(this);
        super.onDestroy();
    }
}
