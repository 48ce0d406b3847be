/*
 * Shows nine email-notification switches, loads their current values from the server and sends
 * each change back. On create it chooses between the view-model fetch and the
 * settings-account-manager fetch using a flag in the cached metadata, and shows a shimmer
 * placeholder meanwhile. Results from both paths arrive as EventBean posts in onEvent, which hides
 * the shimmer and copies the values onto the switches. Every switch feeds onCheckedChanged, which
 * restyles its label and sends a single-key update. The unsubscribe-all link clears every switch
 * and sends one nine-key update, using isClickedUnSubsAll so the per-switch handlers do not also
 * send their own off updates.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torrevel.seekingarrangement.NotificationSettingsQuery;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.SettingsViewModel;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.MetaDataModel;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SettingsAccountManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class EmailNotificationsActivityLegacy extends Hilt_EmailNotificationsActivityLegacy
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private Context mContext;
    private ConstraintLayout parent;
    private TextView tv_fav_me;
    private TextView tv_viewed_me;
    private TextView tv_newmatches;
    private TextView tv_events;
    private TextView tv_news;
    private TextView tv_offers;
    private TextView tv_unsuball;
    private TextView tv_sends_message;
    private TextView tv_approved;
    private TextView tv_verifications;
    private TextView tv_title;
    private ImageButton backButton;
    private SwitchMaterial sw_fav;
    private SwitchMaterial sw_sends_message;
    private SwitchMaterial sw_views;
    private SwitchMaterial sw_content;
    private SwitchMaterial sw_verification;
    private SwitchMaterial sw_newmatches;
    private SwitchMaterial sw_events;
    private SwitchMaterial sw_news;
    private SwitchMaterial sw_offers;
    /**
     * May be null when the cache holds no metadata; checkWhichToCall then falls back to the
     * account-manager fetch.
     */
    private MetaDataModel metaDataModel;
    private ShimmerFrameLayout shimmer_view_container;
    private NestedScrollView nv_container;
    private SettingsAccountManager settingsAccountManager;
    private SettingsViewModel settingsViewModel;
    /**
     * Set when unsubscribe-all is clicked so the switch-off callbacks fired by turnOff skip their
     * own updates; turning any switch on clears it again.
     */
    private boolean isClickedUnSubsAll;
    /**
     * Regular and semibold faces loaded once from assets; semibold marks a label whose switch is
     * on.
     */
    private Typeface normalFont;
    private Typeface semiboldFont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_settings);
        mContext = this;
        init();
    }

    private void init() {
        handleBackPress();
        settingsViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
        settingsAccountManager = ModelManager.getInstance().getSettingsAccountManager();
        backButton = findViewById(R.id.button_back);
        shimmer_view_container = findViewById(R.id.shimmer_view_container);
        nv_container = findViewById(R.id.nv_container);
        parent = findViewById(R.id.parent);
        tv_sends_message = findViewById(R.id.tv_sends_message);
        tv_fav_me = findViewById(R.id.tv_fav_me);
        tv_viewed_me = findViewById(R.id.tv_viewed_me);
        tv_approved = findViewById(R.id.tv_approved);
        tv_verifications = findViewById(R.id.tv_verifications);
        tv_newmatches = findViewById(R.id.tv_newmatches);
        tv_events = findViewById(R.id.tv_events);
        tv_news = findViewById(R.id.tv_news);
        tv_offers = findViewById(R.id.tv_offers_set);
        tv_unsuball = findViewById(R.id.tv_unsuball);
        tv_title = findViewById(R.id.tv_title);

        sw_sends_message = findViewById(R.id.sw_sends_message);
        sw_fav = findViewById(R.id.sw_fav);
        sw_views = findViewById(R.id.sw_views);
        sw_content = findViewById(R.id.sw_content);
        sw_verification = findViewById(R.id.sw_verification);
        sw_newmatches = findViewById(R.id.sw_newmatches);
        sw_events = findViewById(R.id.sw_events);
        sw_news = findViewById(R.id.sw_news);
        sw_offers = findViewById(R.id.sw_offers_new);

        tv_title.setText(getString(R.string.email_notifications));
        // Fonts must load before listeners are attached and before the fetch, because any later
        // setChecked runs onCheckedChanged, which applies these typefaces.
        initFonts();
        setOnClicks();
        checkWhichToCall();
    }

    /**
     * Uses the view-model call when the cached metadata's settings flag is set, and the manager
     * call otherwise, including when no metadata is cached. Without network it only shows a
     * snackbar, so the shimmer never starts and the switches keep their layout defaults.
     */
    private void checkWhichToCall() {
        boolean isNewNotificationAPI = false;
        if (metaDataModel != null)
            isNewNotificationAPI = metaDataModel.getGraphQlModel().isSettings();
        if (CommonUtility.isNetworkAvailable(mContext)) {
            // The placeholder stays up until onEvent runs, which hides it for any posted EventBean
            // key.
            startStopShimmer(true);
            if (isNewNotificationAPI)
                settingsViewModel.fetchNotificationSettings();
            else
                fetchNotificationsSettings("notification");
        } else
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
    }

    /**
     * true shows the animated placeholder and hides the settings scroll view; false reverses that
     * and clears any leftover animation on the placeholder.
     */
    private void startStopShimmer(boolean state) {
        if (state) {
            shimmer_view_container.setVisibility(View.VISIBLE);
            shimmer_view_container.startShimmer();
            nv_container.setVisibility(View.GONE);
        } else {
            shimmer_view_container.setVisibility(View.GONE);
            shimmer_view_container.stopShimmer();
            shimmer_view_container.clearAnimation();
            nv_container.setVisibility(View.VISIBLE);
        }
    }

    private void setOnClicks() {
        backButton.setOnClickListener(this);
        tv_unsuball.setOnClickListener(this);
        sw_sends_message.setOnCheckedChangeListener(this);
        sw_fav.setOnCheckedChangeListener(this);
        sw_views.setOnCheckedChangeListener(this);
        sw_content.setOnCheckedChangeListener(this);
        sw_verification.setOnCheckedChangeListener(this);
        sw_newmatches.setOnCheckedChangeListener(this);
        sw_events.setOnCheckedChangeListener(this);
        sw_news.setOnCheckedChangeListener(this);
        sw_offers.setOnCheckedChangeListener(this);
    }

    /**
     * Reads the stored user id and asks the account manager for the named settings group; the
     * answer comes back through onEvent, not as a return value.
     */
    private void fetchNotificationsSettings(String param) {
        String uId = SAPreferences.readString(mContext, "uid");
        settingsAccountManager.getNotificationsAndActivitySettings(mContext, uId, param);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the activity is started, so results posted while it is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_back) {
            finish();
        } else if (id == R.id.tv_unsuball) {
            // Must be set before turnOff, because its setChecked(false) calls reach
            // onCheckedChanged synchronously and read this flag.
            isClickedUnSubsAll = true;
            turnOffSwitchAndCallApi();
        }
    }

    /**
     * Clears the switches locally first, then sends one request that turns off all nine keys; the
     * key and status arguments are not read on this path.
     */
    private void turnOffSwitchAndCallApi() {
        turnOff();
        updateNotSettings(true, 0, "unSubSAll");
    }

    /**
     * setChecked fires onCheckedChanged only for switches whose state actually changes, so
     * switches that are already off cause no callback.
     */
    private void turnOff() {
        sw_sends_message.setChecked(false);
        sw_fav.setChecked(false);
        sw_views.setChecked(false);
        sw_content.setChecked(false);
        sw_verification.setChecked(false);
        sw_newmatches.setChecked(false);
        sw_events.setChecked(false);
        sw_news.setChecked(false);
        sw_offers.setChecked(false);
    }

    /**
     * Sends the body from returnInputBody under the stored user id. With no network nothing is
     * sent and a snackbar is shown, while the switch the user touched keeps its new position.
     */
    private void updateNotSettings(boolean unSub, int status, String key) {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            String uId = SAPreferences.readString(mContext, "uid");
            settingsAccountManager.updateNotificationSettings(uId, returnInputBody(unSub, status, key));
        } else
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
    }

    /**
     * Builds the update body with string values. With unSub true it holds all nine keys set to
     * "0"; otherwise it has one entry, for example key "news_updates" with status 1 gives
     * {news_updates="1"}.
     */
    private HashMap<String, Object> returnInputBody(boolean unSub, int status, String key) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            if (unSub) {
                map.put("message_email", String.valueOf(0));
                map.put("favorite_email", String.valueOf(0));
                map.put("profile_email", String.valueOf(0));
                map.put("moderate_content_email", String.valueOf(0));
                map.put("new_members_matches", String.valueOf(0));
                map.put("verification_requests", String.valueOf(0));
                map.put("special_events", String.valueOf(0));
                map.put("news_updates", String.valueOf(0));
                map.put("offers_promotions", String.valueOf(0));
            } else
                map.put(key, String.valueOf(status));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    private void initFonts() {
        normalFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/SourceSansPro-Semibold.otf");
    }

    /**
     * Semibold for an enabled setting, regular for a disabled one.
     */
    private void setSelectedUnselectedFont(boolean isSelected, TextView tv) {
        if (isSelected)
            tv.setTypeface(semiboldFont);
        else
            tv.setTypeface(normalFont);
    }

    private void handleBackPress() {
        // Back closes the screen, the same as the toolbar back button.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Handles results from both fetch paths on the main thread. Every event, including keys not
     * matched below, first dismisses the progress dialog and hides the shimmer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        CommonUtility.dismissProgressDialog();
        startStopShimmer(false);
        switch (bean.getKey()) {
            // Key 1132 leaves the switches as they are and shows a generic error.
            case 1132:
                CommonUtility.showSnackBar(parent, getString(R.string.some_went_wrong));
                break;

            // Key 1131 carries the account-manager response as a JSONObject.
            case 1131:
                setSettings(bean.getJsonObject(), null, false);
                break;

            // Key 119831 carries the typed settings object from the view-model path.
            case 119831:
                setSettings(null, (NotificationSettingsQuery.NotificationSettings) bean.getObject(), true);
                break;
        }
    }

    /**
     * Each of the nine cases follows one pattern: turning on restyles the label, sends that key
     * with 1 and clears isClickedUnSubsAll; turning off restyles the label and sends 0 unless the
     * off came from unsubscribe-all. For example, after unsubscribe-all, switching news on sends
     * news_updates=1 and re-enables per-switch off updates.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switch ids map to server keys here; the same nine keys appear in returnInputBody and
        // setSettings and must stay aligned with these.
        switch (buttonView.getId()) {
            case R.id.sw_content:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_approved);
                    updateNotSettings(false, 1, "moderate_content_email");
                    isClickedUnSubsAll = false;
                } else {
                    setSelectedUnselectedFont(false, tv_approved);
                    if (!isClickedUnSubsAll) {
                        updateNotSettings(false, 0, "moderate_content_email");
                    }
                }
                break;

            case R.id.sw_events:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_events);
                    updateNotSettings(false, 1, "special_events");
                    isClickedUnSubsAll = false;
                } else {
                    setSelectedUnselectedFont(false, tv_events);
                    if (!isClickedUnSubsAll) {
                        updateNotSettings(false, 0, "special_events");
                    }
                }
                break;

            case R.id.sw_fav:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_fav_me);
                    updateNotSettings(false, 1, "favorite_email");
                    isClickedUnSubsAll = false;
                } else {
                    setSelectedUnselectedFont(false, tv_fav_me);
                    if (!isClickedUnSubsAll) {
                        updateNotSettings(false, 0, "favorite_email");
                    }
                }
                break;

            case R.id.sw_newmatches:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_newmatches);
                    updateNotSettings(false, 1, "new_members_matches");
                    isClickedUnSubsAll = false;
                } else {
                    setSelectedUnselectedFont(false, tv_newmatches);
                    if (!isClickedUnSubsAll) {
                        updateNotSettings(false, 0, "new_members_matches");
                    }
                }
                break;

            case R.id.sw_news:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_news);
                    updateNotSettings(false, 1, "news_updates");
                    isClickedUnSubsAll = false;
                } else {
                    setSelectedUnselectedFont(false, tv_news);
                    if (!isClickedUnSubsAll) {
                        updateNotSettings(false, 0, "news_updates");
                    }
                }
                break;

            case R.id.sw_offers_new:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_offers);
                    updateNotSettings(false, 1, "offers_promotions");
                    isClickedUnSubsAll = false;
                } else {
                    setSelectedUnselectedFont(false, tv_offers);
                    if (!isClickedUnSubsAll) {
                        updateNotSettings(false, 0, "offers_promotions");
                    }
                }
                break;

            case R.id.sw_sends_message:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_sends_message);
                    updateNotSettings(false, 1, "message_email");
                    isClickedUnSubsAll = false;
                } else {
                    setSelectedUnselectedFont(false, tv_sends_message);
                    if (!isClickedUnSubsAll) {
                        updateNotSettings(false, 0, "message_email");
                    }
                }
                break;

            case R.id.sw_verification:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_verifications);
                    updateNotSettings(false, 1, "verification_requests");
                    isClickedUnSubsAll = false;
                } else {
                    setSelectedUnselectedFont(false, tv_verifications);
                    if (!isClickedUnSubsAll) {
                        updateNotSettings(false, 0, "verification_requests");
                    }
                }
                break;

            case R.id.sw_views:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_viewed_me);
                    updateNotSettings(false, 1, "profile_email");
                    isClickedUnSubsAll = false;
                } else {
                    setSelectedUnselectedFont(false, tv_viewed_me);
                    if (!isClickedUnSubsAll) {
                        updateNotSettings(false, 0, "profile_email");
                    }
                }
                break;
        }
    }

    /**
     * Copies server values onto the switches: a value equal to "1", ignoring case, turns a switch
     * on, and anything else turns it off. isNewNotificationAPI picks which source is read; the
     * other argument is passed as null and not touched.
     */
    private void setSettings(JSONObject object, NotificationSettingsQuery.NotificationSettings settingsData, boolean isNewNotificationAPI) {
        try {
            // A missing JSON key stops the pass at that point, leaving later switches unchanged;
            // the outer catch ends the pass silently the same way for any other exception.
            try {
                // Each switch whose state changes here also runs onCheckedChanged, so it is
                // restyled and goes through the same update path as a user toggle.
                if ((isNewNotificationAPI ? settingsData.getMessage_email().toString() : object.getString("message_email")).equalsIgnoreCase("1")) {
                    sw_sends_message.setChecked(true);
                } else {
                    sw_sends_message.setChecked(false);
                }
                if ((isNewNotificationAPI ? settingsData.getFavorite_email().toString() : object.getString("favorite_email")).equalsIgnoreCase("1")) {
                    sw_fav.setChecked(true);
                } else {
                    sw_fav.setChecked(false);
                }
                if ((isNewNotificationAPI ? settingsData.getProfile_email().toString() : object.getString("profile_email")).equalsIgnoreCase("1")) {
                    sw_views.setChecked(true);
                } else {
                    sw_views.setChecked(false);
                }
                if ((isNewNotificationAPI ? settingsData.getModerate_content_email().toString() : object.getString("moderate_content_email")).equalsIgnoreCase("1")) {
                    sw_content.setChecked(true);
                } else {
                    sw_content.setChecked(false);
                }
                if ((isNewNotificationAPI ? settingsData.getVerification_requests().toString() : object.getString("verification_requests")).equalsIgnoreCase("1")) {
                    sw_verification.setChecked(true);
                } else {
                    sw_verification.setChecked(false);
                }
                if ((isNewNotificationAPI ? settingsData.getNew_members_matches().toString() : object.getString("new_members_matches")).equalsIgnoreCase("1")) {
                    sw_newmatches.setChecked(true);
                } else {
                    sw_newmatches.setChecked(false);
                }
                if ((isNewNotificationAPI ? settingsData.getSpecial_events().toString() : object.getString("special_events")).equalsIgnoreCase("1")) {
                    sw_events.setChecked(true);
                } else {
                    sw_events.setChecked(false);
                }
                if ((isNewNotificationAPI ? settingsData.getNews_updates().toString() : object.getString("news_updates")).equalsIgnoreCase("1")) {
                    sw_news.setChecked(true);
                } else {
                    sw_news.setChecked(false);
                }
                if ((isNewNotificationAPI ? settingsData.getOffers_promotions().toString() : object.getString("offers_promotions")).equalsIgnoreCase("1")) {
                    sw_offers.setChecked(true);
                } else {
                    sw_offers.setChecked(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }
}
