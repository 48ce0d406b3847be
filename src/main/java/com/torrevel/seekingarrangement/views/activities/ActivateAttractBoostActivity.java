/*
 * Shows how many boost credits the user holds and lets them spend one. Tapping the attract button
 * checks connectivity, shows a progress dialog and asks the payment manager to activate the boost
 * named by the cached metadata's available boost uid. The reply comes back later as an EventBus
 * EventBean, which reaches this activity only between onStart and onStop. onEvent always dismisses
 * the progress dialog first, then shows an alert or a success snackbar and closes the screen. The
 * cached metadata model is read once in init and drives both the credit text and the request.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.MetaDataModel;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.PaymentManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;

import dagger.hilt.android.AndroidEntryPoint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hilt injects through the Hilt_ superclass, which itself extends BaseActivity, so the class
 * extends Hilt_ActivateAttractBoostActivity instead of naming BaseActivity directly.
 */
@AndroidEntryPoint(BaseActivity.class)
public class ActivateAttractBoostActivity extends Hilt_ActivateAttractBoostActivity implements View.OnClickListener {

    // Data and managers
    private MetaDataModel metaDataModel = null;
    /**
     * Fetched in callApi rather than in init, so it stays null until the attract button is first
     * tapped.
     */
    private PaymentManager paymentManager;

    // Views
    private RelativeLayout parent;
    private Context mContext;
    private ImageButton image_button_back;
    private MaterialButton bt_attractnow;
    private TextView tv_notyet, tv_available_boost, tv_additional_boost, tv_up;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activate_attract_boost);
        mContext = this;
        //Attaching activity to activitiesStack
        ModelManager.getInstance().getCacheManager().chinagatewayActivityStack.add(this);
        init();
    }

    // Initiating the views
    private void init() {
        handleBackPress();
        // Must be non-null here, because setTextAsPerCredits and callApi dereference it without a
        // check.
        metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
        bt_attractnow = (MaterialButton) findViewById(R.id.bt_attractnow);
        image_button_back = (ImageButton) findViewById(R.id.image_button_back);
        parent = (RelativeLayout) findViewById(R.id.parent);
        tv_notyet = (TextView) findViewById(R.id.tv_notyet);
        tv_available_boost = (TextView) findViewById(R.id.tv_available_boost);
        bt_attractnow.setOnClickListener(this);
        image_button_back.setOnClickListener(this);
        tv_notyet.setOnClickListener(this);
        tv_additional_boost = (TextView) findViewById(R.id.tv_additional_boost);
        tv_additional_boost.setOnClickListener(this);
        tv_up = findViewById(R.id.tv_up);
        // Reads the metadata from the cache manager again rather than using the field. An
        // is_hidden_profile value of 1 switches the heading to the hidden-profile boost text; any
        // other value keeps the layout's text.
        if (ModelManager.getInstance().getCacheManager().getMetaDataModel().getis_hidden_profile() == 1) {
            tv_up.setText(getString(R.string.hidden_settings_boost));
        }
        setTextAsPerCredits();
    }

    /**
     * Chooses singular or plural wording by comparing the credit count as a string. For example, 1
     * gives uhave + " 1 " + single_boostavailable, while 0, 2 or any other count uses the plural
     * boostavailable string.
     */
    private void setTextAsPerCredits() {
        String boostCredits = String.valueOf(metaDataModel.getBoost_credits());
        if (boostCredits.equalsIgnoreCase("1")) {
            tv_available_boost.setText(getString(R.string.uhave) + " " + boostCredits + " " + getString(R.string.single_boostavailable));
        } else {
            tv_available_boost.setText(getString(R.string.uhave) + " " + boostCredits + " " + getString(R.string.boostavailable));
        }
    }

    @Override
    public void onClick(View v) {
        // The back button and the "not yet" text both just close the screen. The additional boost
        // text opens PurchaseBoostActivity on top without finishing this one, so backing out of
        // the purchase screen returns here.
        switch (v.getId()) {
            case R.id.image_button_back:
            case R.id.tv_notyet:
                finish();
                break;
            case R.id.bt_attractnow:
                callApi();
                break;
            case R.id.tv_additional_boost:
                startActivity(new Intent(mContext, PurchaseBoostActivity.class));
                break;
        }
    }

    // This method will send the api call
    private void callApi() {
        paymentManager = ModelManager.getInstance().getPaymentManager();
        // The uid comes from shared preferences and the boost uid from the cached metadata; both
        // are passed on exactly as read.
        String uid = SAPreferences.readString(mContext, "uid");
        String available_boost_uid = metaDataModel.getAvailable_boost_uid();
        if (CommonUtility.isNetworkAvailable(mContext)) {
            // This progress dialog is dismissed only in onEvent, so clearing it depends on a reply
            // event reaching the bus while the activity is started.
            CommonUtility.showProgressDialog(mContext);
            paymentManager.attractBoost(mContext, uid,available_boost_uid);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events posted while the activity is stopped are not
        // delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // Runs for every EventBean posted while registered, including keys not handled below,
        // before the switch on the key.
        CommonUtility.dismissProgressDialog();
        switch (event.getKey()) {
            // Key 2140 shows an alert built from the event's response and tag fragment strings as
            // delivered, whereas 40128038 uses fixed failure strings from resources.
            case 2140:
                CommonUtility.showAlert(mContext, event.getResponse(), event.getTagFragment());
                break;
            case 2139:
                showMessageOrRedirect(getString(R.string.boost_activated_success));
                break;
            case 40128038:
                CommonUtility.showAlert(mContext, getString(R.string.boost_failed_activation), getString(R.string.boost_activated_failed_details));
                break;
        }
    }

    // Shows the message, then closes the screen shortly after
    private void showMessageOrRedirect(String response) {
        CommonUtility.showSnackBar(parent, response);
        // The 300 ms delay keeps the snackbar on screen briefly before finish() closes the
        // activity. The no-argument Handler binds to the main looper because onEvent runs on the
        // main thread.
        new Handler().postDelayed(() -> finish(), 300);
    }

    //Backpress intance
    private void handleBackPress() {
        // The callback is enabled and tied to this activity's lifecycle, so a system back press
        // finishes the screen the same way the back button does.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

    }
}
