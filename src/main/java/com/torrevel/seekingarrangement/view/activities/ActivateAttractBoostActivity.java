/*
 * Shows the user how many boost credits the stored preferences record and, when the confirm button
 * is tapped, asks the payment manager to activate a boost. The request is asynchronous: callApi
 * shows a progress dialog, and onEvent dismisses it whenever an EventBean arrives on the default
 * EventBus. The activity only receives these events between onStart and onStop. Key 2139 shows a
 * success snackbar and then closes the screen after 300 ms, and key 2140 shows an alert built from
 * the event. The back arrow and the "not yet" text both leave through onBackPressed.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.PaymentManager;
import com.torrevel.seekingarrangement.repositories.UserProfileManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivateAttractBoostActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton image_button_back;
    private TextView tv_notyet;
    private Context mContext;
    private Button bt_attractnow;
    private PaymentManager paymentManager;
    private RelativeLayout parent;
    private TextView tv_available_boost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activate_attract_boost);
        mContext = this;
        init();
    }

    private void init() {
        bt_attractnow = (Button) findViewById(R.id.bt_attractnow);
        image_button_back = (ImageButton) findViewById(R.id.image_button_back);
        parent = (RelativeLayout) findViewById(R.id.parent);
        tv_notyet = (TextView) findViewById(R.id.tv_notyet);
        tv_available_boost = (TextView) findViewById(R.id.tv_available_boost);
        bt_attractnow.setOnClickListener(this);
        image_button_back.setOnClickListener(this);
        tv_notyet.setOnClickListener(this);
        setTextAsPerCredits();
    }

    /**
     * The stored credit count is used exactly as text. Only "1" (compared ignoring case) selects
     * the singular resource. Any other value, such as "0" or "3", gets the plural one, so "3"
     * gives uhave + " 3 " + boostavailable.
     */
    private void setTextAsPerCredits() {
        String boostCredit = SAPreferences.readString(mContext, "boost_credits");
        if (boostCredit.equalsIgnoreCase("1")) {
            tv_available_boost.setText(getString(R.string.uhave) + " " + boostCredit + " " + getString(R.string.single_boostavailable));
        } else {
            tv_available_boost.setText(getString(R.string.uhave) + " " + boostCredit + " " + getString(R.string.boostavailable));

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_button_back:
                onBackPressed();
                break;
            case R.id.tv_notyet:
                onBackPressed();
                break;
            case R.id.bt_attractnow:
                callApi();
                break;
        }
    }

    /**
     * The uid, key, secret and boost id are read from preferences on every tap, so values stored
     * since the screen opened are picked up. When offline, only a snackbar is shown and no dialog
     * is opened.
     */
    private void callApi() {
        paymentManager = ModelManager.getInstance().getPaymentManager();
        String uid = SAPreferences.readString(mContext, "uid");
        String api_key = SAPreferences.readString(mContext, "api_key");
        String api_secret = SAPreferences.readString(mContext, "api_secret");
        String available_boost_uid = SAPreferences.readString(mContext, "available_boost_uid");
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext);
            // The progress dialog stays on screen until onEvent receives an event and dismisses
            // it.
            paymentManager.attractBoost(mContext, uid, api_key, api_secret,available_boost_uid);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is paired with the unregister call in onStop. A second registration of the same
        // subscriber would be rejected by the default EventBus, so the two calls must stay
        // balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The dialog is dismissed before the key is checked, so an event with any key closes it,
     * including keys this switch ignores.
     */
    @Subscribe
    public void onEvent(EventBean bean) {
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey()) {
            case 2139:
                String message = "Boost Activated Successfully.";
                showMessageOrRedirect(message);
                break;
            case 2140:
                CommonUtility.showalert(mContext, bean.getResponse(), bean.getTagFragment());
                break;
        }
    }

    /**
     * The snackbar is shown first, and finish runs 300 ms later so the message is briefly visible.
     * new Handler() binds to the calling thread's looper, so this method has to run on a thread
     * that has one.
     */
    private void showMessageOrRedirect(String message) {
        CommonUtility.showSnackBar(parent, message);
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ActivateAttractBoostActivity.this.finish();
            }
        };
        handler.postDelayed(runnable, 300);
    }

    private void fetchAndUpdateMetadata() {
        UserProfileManager userProfileManager = ModelManager.getInstance().getUserProfileManager();
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext);
            userProfileManager.getContextualNag(mContext);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
