/*
 * Hosts the sign-up and log-in tabs in a ViewPager with a tab strip. The selected tab is styled
 * red and semibold, and the other tab uses the normal label colour. On creation it builds the
 * pager, requests profile attribute data, normalizes a pending-upgrade flag and tries a login from
 * the launching intent's data string; onNewIntent repeats that login attempt for later intents.
 * Login results arrive as EventBus events while the screen is started, and a success stores the
 * logged-in flag and opens SAMainActivity.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.IPCFManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SaAuthManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.helpers.JWTUtils;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.adapters.RegistrationFragmentPagerAdapter;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Class to handle Signup and Log in tabs
 */
public class RegistrationActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Loaded once in init from bundled assets and applied by every tab styling method, so the
     * fonts must be loaded before initpager styles any tab.
     */
    private Typeface normalFont;
    private Typeface semiboldFont;
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    /**
     * Set in init and used by getData, so getData must not run before init.
     */
    private SaAuthManager saAuthManager;
    private Context mContext;
    private ConstraintLayout parent;
    private ImageView imageViewLogo;
    /**
     * Assigned in callWeb, not in init.
     */
    private IPCFManager ipcfManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        mContext = this;
        parent = (ConstraintLayout) findViewById(R.id.parent);
        // init must come before getData, which uses the saAuthManager set up there. parent is
        // looked up first because callWeb and getData show snackbars on it.
        init();
        // The older sign-up and log-in load the options in their own form: the newer screens may have filled the cache.
        callWeb();
        checkForPendingUpgrade();
        getData(getIntent());
        setLogoOnBasedLocale();
        // initpager has already read this flag inside init, so this creation sees the value left
        // by an earlier run of the screen. From then on the tabs use the two-argument styling.
        SAPreferences.putString(mContext, "insideAlr", "1");


    }


    private void setLogoOnBasedLocale() {
        imageViewLogo = (ImageView) findViewById(R.id.imageView);

        // Locale.toString gives forms such as "zh_TW" or "zh_TW_#Hant", so contains matches a
        // region with or without a script suffix. Chinese locales with an HK, CN or TW region get
        // the alternate logo, and every other locale gets the wide one.
        String locale_present = Locale.getDefault().toString();
        if (locale_present.contains("zh_HK") || locale_present.contains("zh_CN") || locale_present.contains("zh_TW")) {
            imageViewLogo.setImageResource(R.mipmap.sa_logo_china);
        } else {
            imageViewLogo.setImageResource(R.drawable.sa_logo_wide);
        }
    }



    private void getData(Intent intent) {
        try {
            String data = intent.getDataString();
            if (data != null) {
                // Takes everything after the last "=" in the data string; for "a=b=c" that is "c".
                // With no "=", lastIndexOf gives -1, so the whole string is kept.
                String jsonString = data.substring(data.lastIndexOf("=") + 1);
                // The decoded token must be a JSON object holding api_key and api_secret. A parse
                // failure or a missing key throws and is caught below, so nothing is shown to the
                // user.
                String decoded_json = JWTUtils.decoded(jsonString);
                JSONObject inputBody = new JSONObject(decoded_json);

                inputBody.put("is_admin", 1);

                if (CommonUtility.isNetworkAvailable(mContext)) {
                    // The dialog stays up until onEvent dismisses it when any event arrives.
                    CommonUtility.showProgressDialog(mContext);
                    saAuthManager.loginAsAUser(mContext, inputBody.getString("api_key"), inputBody.getString("api_secret"), inputBody);
                } else {
                    CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop. The two calls must stay paired,
        // since EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventBean eventBean) {

        // Dismissed for every event, including keys not handled below.
        CommonUtility.dismissProgressDialog();
        switch (eventBean.getKey()) {
            // Key 5102 leads to the success snackbar and the redirect. Key 5103 shows an alert
            // built from the event's response and fragment tag. Other keys are ignored.
            case 5102:
                showMessageOrRedirect(getString(R.string.login_success));
                break;
            case 5103:
                CommonUtility.showalert(mContext, eventBean.getResponse(), eventBean.getTagFragment());
                break;
        }

    }

    private void showMessageOrRedirect(String message) {
        CommonUtility.showSnackBar(parent, message);
        // The 300 ms delay keeps the snackbar visible briefly before is_logged is set and the main
        // screen is started with toWhich set to "seeking".
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {

                SAPreferences.putInteger(mContext, "is_logged", 1);

                Intent i = new Intent(mContext, SAMainActivity.class);
                i.putExtra("toWhich", "seeking");
                startActivity(i);
                overridePendingTransition(R.anim.slide_out, R.anim.slide_in);

            }
        };
        handler.postDelayed(r, 300);
    }

    /**
     * Returns the Base64 of the argument's UTF-8 bytes on a single line, because NO_WRAP adds no
     * line breaks. For "ab", the bytes 0x61 0x62 encode to "YWI=", and an empty argument gives an
     * empty string.
     */
    public String DoThisOtherThing(String base64String) {
        byte[] data = new byte[0];
        try {
            data = base64String.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    private void checkForPendingUpgrade() {
        // Rewrites the stored flag as exactly 1 or 0: a 1 is kept, and any other value, such as 2,
        // is reset to 0.
        int pend_upgrade = (int) SAPreferences.readInt(mContext, "pend_upgrade");
        if (pend_upgrade == 1) {
            SAPreferences.putInteger(mContext, "pend_upgrade", 1);
        } else {
            SAPreferences.putInteger(mContext, "pend_upgrade", 0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent delivered to this running instance goes through the same login attempt as
        // the launching one.
        getData(intent);
    }

    private void callWeb() {
        ipcfManager = ModelManager.getInstance().getIpcfManager();
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(this);
            ipcfManager.getUserProfileAttributesData(mContext);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    private void init() {

        saAuthManager = ModelManager.getInstance().getSaAuthManager();

        normalFont = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Semibold.otf");

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // Order matters here. initpager creates tabStrip and onClicks attaches the page listener
        // to it. setCurrentItem runs last, so a switch to the log-in tab is reported to
        // onPageSelected and restyles the tabs.
        initpager();
        onClicks();
        setCurrentItem();

    }

    private void initpager() {
        // The tab strip reads its tabs from this adapter, so the adapter is set before
        // setViewPager.
        viewPager.setAdapter(new RegistrationFragmentPagerAdapter(mContext, getSupportFragmentManager(), ""));

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabStrip.setViewPager(viewPager);
        int currentPosition = viewPager.getCurrentItem();
        // The strip's first child is the row holding one TextView per tab; the code styles indexes
        // 0 and 1, the two tabs.
        LinearLayout view = (LinearLayout) tabStrip.getChildAt(0);
        //Selecting font for unselected tabs
        setTextViewUnselected((TextView) view.getChildAt(0));
        setTextViewUnselected((TextView) view.getChildAt(1));
        try {
            // When insideAlr is "1", the two-argument overload also resets tab 0's text to the
            // sign-up string. A failing read or cast here is caught and leaves both tabs in the
            // unselected style.
            boolean is_insideAlr = SAPreferences.readString(mContext, "insideAlr").equalsIgnoreCase("1") ? true : false;
            if (is_insideAlr) {
                setTextViewSelected((TextView) view.getChildAt(currentPosition), currentPosition);
            } else {
                setTextViewSelected((TextView) view.getChildAt(currentPosition));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setCurrentItem() {
        // A stored 1 opens the log-in tab at index 1; any other value opens sign-up at index 0.
        int is_login_tab = SAPreferences.readInt(mContext, "is_login_tab");
        if (is_login_tab == 1) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }

    }

    private void onClicks() {

        tabStrip.setOnPageChangeListener(this);


    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        // Looks the strip up again instead of using the field; both refer to the same view.
        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        LinearLayout view = (LinearLayout) tabStrip.getChildAt(0);
        setTextViewUnselected((TextView) view.getChildAt(0));
        setTextViewUnselected((TextView) view.getChildAt(1));
        // Both tabs are reset first, so only the selected one ends red and semibold. Tab 0 goes
        // through the overload that also sets its sign-up text.
        if (position == 0) {
            setTextViewSelected((TextView) view.getChildAt(0), position);
        } else {
            setTextViewSelected((TextView) view.getChildAt(1));
        }

    }

    public void setTextViewSelected(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.saRed));
        textView.setTypeface(semiboldFont);
        textView.setPadding(0, 0, 0, 0);

    }

    public void setTextViewUnselected(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.saLabelNormal));
        textView.setTypeface(normalFont);
        textView.setPadding(0, 0, 0, 0);
    }

    /**
     * Applies the same styling as the one-argument form, and for position 0 also rewrites the text
     * with the sign-up string.
     */
    public void setTextViewSelected(TextView textView, int pos) {
        textView.setTextColor(getResources().getColor(R.color.saRed));
        textView.setTypeface(semiboldFont);
        textView.setPadding(0, 0, 0, 0);
        if (pos == 0) {
            textView.setText(getString(R.string.sign_up));
        }

    }

    public void setTextViewUnselected(TextView textView, int pos) {
        textView.setTextColor(getResources().getColor(R.color.saLabelNormal));
        textView.setTypeface(normalFont);
        textView.setPadding(0, 0, 0, 0);
        if (pos == 0) {
            textView.setText(getString(R.string.sign_up));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also closes the activities below this one in the task that share its
        // affinity, so back does not return to an earlier screen of that affinity.
        finishAffinity();
    }

}
