/*
 * Shows three notification switches, for the setting keys message_mobile, favorite_mobile and
 * profile_mobile, and keeps them in step with the account's settings. Creation binds the views and
 * listeners and loads the label fonts. checkWhichToCall then starts a GraphQL or REST fetch
 * through SettingsAccountManager, chosen by a cached metadata flag, and shows a shimmer
 * placeholder meanwhile. onEvent is subscribed on the EventBus only between onStart and onStop. It
 * hides the shimmer and passes the event's JSON or GraphQL payload to setSettings, which sets each
 * switch. Every switch change restyles its label and sends a one-key update for that setting.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torrevel.seekingarrangement.NotificationSettingsQuery;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.helpers.GetVysionSessionId;
import com.torrevel.seekingarrangement.helpers.VysionEventConstruction;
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

public class PushNotificationsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Typefaces for the three switch labels: semibold when the switch is on, regular when it is
     * off. Both are loaded in init before checkWhichToCall, so they exist before any fetched
     * settings can toggle a switch.
     */
    private Typeface normalFont;
    private Typeface semiboldFont;
    private ImageButton backButton;
    private Context mContext;
    private TextView tv_fav_me, tv_sends_message, tv_viewed_me, tv_title;
    private SwitchMaterial sw_sends_message, sw_fav, sw_views;
    private ConstraintLayout parent;
    private SettingsAccountManager settingsAccountManager;
    private NestedScrollView nv_container;
    private ShimmerFrameLayout shimmer_view_container;
    private MetaDataModel metaDataModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_settings);
        // Kept as a field because init, the network checks, asset loading and preference reads all
        // use it, so it must be set before init runs.
        mContext = this;
        init();

        // Logged on each onCreate; the page name argument is sent empty.
        logVysionEvent("settings-notifications", "", "Settings", "view", "Notifications");


    }

    /**
     * true shows the animated placeholder and hides the scrollable settings; false stops the
     * placeholder, clears its animation and shows the settings again. Both fetch paths pass true,
     * and onEvent passes false for every event it receives.
     */
    private void startStopShimmer(boolean tag) {
        if (tag) {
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

    /**
     * Views are looked up before setOnClicks and checkWhichToCall, since the listeners need the
     * switches and the fetch toggles the shimmer and snackbar views.
     */
    private void init() {
        metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
        settingsAccountManager = ModelManager.getInstance().getSettingsAccountManager();
        shimmer_view_container = findViewById(R.id.shimmer_view_container);
        nv_container = findViewById(R.id.nv_container);
        backButton = findViewById(R.id.button_back);
        parent = findViewById(R.id.parent);
        sw_sends_message = findViewById(R.id.sw_sends_message);
        sw_fav = findViewById(R.id.sw_fav);
        sw_views = findViewById(R.id.sw_views);
        tv_sends_message = findViewById(R.id.tv_sends_message);
        tv_fav_me = findViewById(R.id.tv_fav_me);
        tv_viewed_me = findViewById(R.id.tv_viewed_me);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.push_notifications));
        setOnClicks();
        initFonts();
        checkWhichToCall();
    }

    /**
     * With no cached metadata nothing is requested and no message appears. Without network a
     * snackbar is shown and the shimmer is not started.
     */
    private void checkWhichToCall() {
        MetaDataModel mMetaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
        if (mMetaDataModel != null) {
            // The settings flag selects the source: true calls the GraphQL fetch and false the
            // REST fetch. onEvent expects a NotificationSettings object under key 119831 and a
            // JSONObject under key 1131.
            boolean graphQL = mMetaDataModel.getGraphQlModel().isSettings();
            if (CommonUtility.isNetworkAvailable(mContext)) {
                startStopShimmer(true);
                if (graphQL) {
                    settingsAccountManager.fetchNotificationSettingsViaGraphQl();
                } else {
                    // fetchNotificationsSettings checks the network and starts the shimmer again,
                    // which repeats what was just done here without changing the outcome.
                    fetchNotificationsSettings("notification");
                }
            } else {
                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            }
        }
    }

    private void initFonts() {
        normalFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/SourceSansPro-Semibold.otf");
    }

    /**
     * true gives the semibold face and false the regular one; onCheckedChanged calls it so a
     * label's weight follows its switch.
     */
    private void setSelectedUnselectedFont(boolean tag, TextView mTv) {
        if (tag) {
            mTv.setTypeface(semiboldFont);
        } else {
            mTv.setTypeface(normalFont);
        }
    }

    /**
     * The uid stored in preferences under "uid" and the from value are handed to the settings
     * manager.
     */
    private void fetchNotificationsSettings(String from) {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            startStopShimmer(true);
            String uid = SAPreferences.readString(mContext, "uid");
            settingsAccountManager.getNotificationsAndActivitySettings(mContext, uid, from);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    private void setOnClicks() {
        backButton.setOnClickListener(this);
        sw_sends_message.setOnCheckedChangeListener(this);
        sw_fav.setOnCheckedChangeListener(this);
        sw_views.setOnCheckedChangeListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means onEvent receives events only while
        // the activity is started.
        EventBus.getDefault().register(this);
    }

    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        startStopShimmer(false);
        switch (eventBean.getKey()) {
            case 1131:
                setSettings(eventBean.getJsonObject(), null, false);
                break;
            case 119831:
                // The cast requires the event's object to be a NotificationSettings for this key;
                // any other type throws ClassCastException here.
                NotificationSettingsQuery.NotificationSettings notificationSettings = (NotificationSettingsQuery.NotificationSettings) eventBean.getObject();
                setSettings(null, notificationSettings, true);
                break;
            case 1132:
                CommonUtility.showSnackBar(parent, getString(R.string.some_went_wrong));
                break;
        }
    }

    /**
     * Each call reads one source: the JSONObject when isGraph is false, or the GraphQL object when
     * it is true, with the other argument null. Each field is compared to "1" ignoring case, so
     * "1" checks a switch and any other value, such as "0", unchecks it.
     */
    private void setSettings(JSONObject jsonObject, NotificationSettingsQuery.NotificationSettings notificationSettings, boolean isGraph) {
        try {
            // JSONException covers a missing key on the REST path. The outer catch logs and reports
            // everything else, such as a null field on the GraphQL path. Switches set before the
            // failure keep their new state, and later ones are left as they were.
            try {
                // toString() turns the GraphQL field into text, so it is tested by the same "1"
                // rule as the REST string.
                String getMessageValue = isGraph ? notificationSettings.message_mobile().toString() : jsonObject.getString("message_mobile");
                if (getMessageValue.equalsIgnoreCase("1")) {
                    // setChecked calls onCheckedChanged when the state changes, which restyles the
                    // label and sends the value through updateNotSettings. When the switch already
                    // has that state, no callback runs.
                    sw_sends_message.setChecked(true);
                } else {
                    sw_sends_message.setChecked(false);
                }
                String getFavoritesValue = isGraph ? notificationSettings.favorite_mobile().toString() : jsonObject.getString("favorite_mobile");
                if (getFavoritesValue.equalsIgnoreCase("1")) {
                    sw_fav.setChecked(true);
                } else {
                    sw_fav.setChecked(false);
                }
                String getProfileValue = isGraph ? notificationSettings.profile_mobile().toString() : jsonObject.getString("profile_mobile");
                if (getProfileValue.equalsIgnoreCase("1")) {
                    sw_views.setChecked(true);
                } else {
                    sw_views.setChecked(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtility.showSnackBar(parent, getString(R.string.some_went_wrong));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
        switch (compoundButton.getId()) {
            case R.id.sw_sends_message:
                if (check) {
                    setSelectedUnselectedFont(true, tv_sends_message);
                    updateNotSettings(1, "message_mobile");
                } else {
                    setSelectedUnselectedFont(false, tv_sends_message);
                    updateNotSettings(0, "message_mobile");
                }
                break;
            case R.id.sw_fav:
                if (check) {
                    setSelectedUnselectedFont(true, tv_fav_me);
                    updateNotSettings(1, "favorite_mobile");
                } else {
                    setSelectedUnselectedFont(false, tv_fav_me);
                    updateNotSettings(0, "favorite_mobile");
                }
                break;
            case R.id.sw_views:
                if (check) {
                    setSelectedUnselectedFont(true, tv_viewed_me);
                    updateNotSettings(1, "profile_mobile");
                } else {
                    setSelectedUnselectedFont(false, tv_viewed_me);
                    updateNotSettings(0, "profile_mobile");
                }
                break;
        }
    }

    /**
     * Without network only a snackbar is shown, and the switch keeps its new position although
     * nothing was sent.
     */
    private void updateNotSettings(int checked, String settingname) {
        String uid;
        if (CommonUtility.isNetworkAvailable(mContext)) {
            uid = SAPreferences.readString(mContext, "uid");
            // The body holds only the one changed setting, so each toggle is a separate update.
            settingsAccountManager.updateNotificationSettings(uid, returnInputBody(checked, settingname));
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Builds a one-entry map from setting name to state as a string; for example, (1,
     * "message_mobile") gives {"message_mobile": "1"}.
     */
    private HashMap<String, Object> returnInputBody(int check, String settingname) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            hashMap.put(settingname, String.valueOf(check));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * The arguments are forwarded in a different order than received: the session id, then
     * category, action, page_name and label.
     */
    private void logVysionEvent(String event, String page_name, String category, String action, String label){
          String sessionId = GetVysionSessionId.getVysionSessionId();
          VysionEventConstruction.getInstance().vysionEventLog(this,event,sessionId,category,action,page_name,label);
    }
}
