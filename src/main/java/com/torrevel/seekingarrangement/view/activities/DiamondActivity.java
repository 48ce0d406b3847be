/*
 * Shows the member's profile picture and a button that asks to unlock Diamond status. The button
 * checks the network, then passes the uid and API key and secret from preferences to
 * PaymentManager. The result arrives as an EventBus event, delivered only between onStart and
 * onStop. Key 4270 shows a success message and closes the screen after 400 ms, and key 4271 shows
 * an alert.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.PaymentManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DiamondActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private Button bt_email;
    private RelativeLayout parent;
    private CircleImageView iv_imageprofile;
    private ImageButton backButton;
    private PaymentManager paymentManager;
    private ImageView iv_bgdiamond;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamond);
        mContext = this;
        init();
    }

    private void init() {
        paymentManager = ModelManager.getInstance().getPaymentManager();
        backButton = (ImageButton) findViewById(R.id.image_button_back);
        bt_email = (Button) findViewById(R.id.bt_email);
        iv_bgdiamond= (ImageView) findViewById(R.id.iv_bgdiamond);
        // Turns the background image by 180 degrees, so it is drawn upside down.
        iv_bgdiamond.setRotation(180);
        iv_imageprofile = (CircleImageView) findViewById(R.id.iv_imageprofile);
        parent = (RelativeLayout) findViewById(R.id.parent);
        setOnClicks();
        setPicture();
    }

    private void setPicture() {
        String gender = SAPreferences.readString(mContext, "sex");
        String profile_picture = SAPreferences.readString(mContext, "profile_picture");
        // A stored picture URL is loaded with a placeholder picked by gender: "male" in any case
        // gets the male placeholder, and any other value gets the female one.
        if (!CommonUtility.isEmpty(profile_picture)) {
            if (gender.equalsIgnoreCase("male")) {
                Glide.with(mContext).load(profile_picture).placeholder(R.drawable.nophoto_male).dontAnimate().into(iv_imageprofile);

            } else {
                Glide.with(mContext).load(profile_picture).placeholder(R.drawable.nophoto_female).dontAnimate().into(iv_imageprofile);


            }
        } else {
            if (gender.equalsIgnoreCase("male")) {
                // With no stored picture, a fixed URL is passed instead of the empty value, and
                // the gender placeholder is what shows while that load runs.
                Glide.with(mContext).load("http://empty").placeholder(R.drawable.nophoto_male).dontAnimate().into(iv_imageprofile);

            } else {
                Glide.with(mContext).load("http://empty").placeholder(R.drawable.nophoto_female).dontAnimate().into(iv_imageprofile);

            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    private void setOnClicks() {

        backButton.setOnClickListener(this);
        bt_email.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.image_button_back:
                finish();
                break;

            case R.id.bt_email:
                activateDiamond();
                break;
        }
    }


    private void activateDiamond() {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            // The dialog is dismissed in onEvent when a result event arrives.
            CommonUtility.showProgressDialog(mContext);
            String uid = SAPreferences.readString(mContext, "uid");
            String api_key = SAPreferences.readString(mContext, "api_key");
            String api_secret = SAPreferences.readString(mContext, "api_secret");
            // The uid and both keys are read from preferences at click time and sent as they are
            // stored.
            paymentManager.activateDiamond(mContext,uid,api_key,api_secret);
        } else {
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

    @Subscribe
    public void onEvent(EventBean bean) {
        // Dismissed before the key is checked, so any event, even one with an unhandled key,
        // removes the progress dialog.
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey()) {

            case 4270:
                showMessageOrRedirect("Diamond status unlocked successfully.");
                break;

            case 4271:
                // The alert shows the event's response text together with its fragment tag.
                CommonUtility.showalert(mContext, bean.getResponse(), bean.getTagFragment());
                break;

        }
    }

    private void showMessageOrRedirect(String message) {
        CommonUtility.showSnackBar(parent, message);
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                finish();
            }
        };
        // The 400 ms delay leaves the snackbar on screen for a moment before the activity
        // finishes.
        handler.postDelayed(runnable, 400);
    }
}
