/*
 * Shows a full-screen notice about the message filter restriction, worded from the account type,
 * sex and gender preference read through SAPreferences. onCreate inflates the layout, then init
 * binds the views, wires clicks and fills the text, in that order. The learn-more button opens
 * UpgradePremiumActivity and leaves this screen on the back stack; the close button and the
 * not-right-now text both leave through onBackPressed, which also calls finish.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;

public class MessageFilterRestrictionInfoActivity extends BaseActivity implements View.OnClickListener {
    private Button button_learn_more;
    private ImageView closebutton;
    private TextView tv_notrightnow, tv_msg_rest_one, tv_msg_rest_two;
    private Context mContext;
    private TextView tv_lifestyle;
    private LinearLayout lay_sb_only;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_flter_restrictions_info);
        // FLAG_FULLSCREEN hides the status bar for this screen only while it is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // mContext must be set before init, because checkAndSetTextAsPerUserType passes it to
        // every preference read.
        mContext = this;
        init();
    }

    /**
     * Views are bound first because setOnClicks and checkAndSetTextAsPerUserType both dereference
     * them.
     */
    private void init() {
        button_learn_more = findViewById(R.id.button_learn_more);
        closebutton = findViewById(R.id.closebutton);
        tv_notrightnow = findViewById(R.id.tv_notrightnow);
        tv_msg_rest_one = findViewById(R.id.tv_msg_rest_one);
        tv_msg_rest_two = findViewById(R.id.tv_msg_rest_two);
        tv_lifestyle = findViewById(R.id.tv_lifestyle);
        lay_sb_only = findViewById(R.id.lay_sb_only);
        setOnClicks();
        checkAndSetTextAsPerUserType();
    }

    /**
     * Each of the two lines is built by joining three string resources with single spaces; only
     * the middle group name varies with the stored account type, sex and gender preference.
     */
    private void checkAndSetTextAsPerUserType() {

        String userType = SAPreferences.readString(mContext, "account_type");
        String sex = SAPreferences.readString(mContext, "sex");
        String gender_preference = SAPreferences.readString(mContext, "gender_preference");
        // For a generous account, lay_sb_only is hidden and the first line names the viewer's own
        // group from sex: "male" in any case gives sugar_daddies, and any other value gives
        // sugar_mommies.
        if (userType.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
            lay_sb_only.setVisibility(View.GONE);
            tv_lifestyle.setText(getString(R.string.single_lifestyle));
            if (sex.equalsIgnoreCase("male")) {
                tv_msg_rest_one.setText(getString(R.string.premium) + " " + getString(R.string.sugar_daddies) + " " + getString(R.string.msg_filter_description));
            } else {
                tv_msg_rest_one.setText(getString(R.string.premium) + " " + getString(R.string.sugar_mommies) + " " + getString(R.string.msg_filter_description));
            }
            tv_msg_rest_two.setText(getString(R.string.msg_filter_description_info) + " " + getString(R.string.sugar_babbies) + " " + getString(R.string.msg_filter_description_info_scattered));
        } else {
            // Every other account type shows lay_sb_only, names sugar_babbies in the first line,
            // and picks the second line from gender_preference.
            lay_sb_only.setVisibility(View.VISIBLE);
            tv_lifestyle.setText(getString(R.string.single_l_budget));
            tv_msg_rest_one.setText(getString(R.string.premium) + " " + getString(R.string.sugar_babbies) + " " + getString(R.string.msg_filter_description));
            // "male" gives sugar_daddies and "female" gives sugar_mommies, both compared ignoring
            // case; any other value, empty included, falls through to both_sd_sm.
            if (gender_preference.equalsIgnoreCase("male")) {
                tv_msg_rest_two.setText(getString(R.string.msg_filter_description_info) + " " + getString(R.string.sugar_daddies) + " " + getString(R.string.msg_filter_description_info_scattered));
            } else if (gender_preference.equalsIgnoreCase("female")) {
                tv_msg_rest_two.setText(getString(R.string.msg_filter_description_info) + " " + getString(R.string.sugar_mommies) + " " + getString(R.string.msg_filter_description_info_scattered));
            } else {
                tv_msg_rest_two.setText(getString(R.string.msg_filter_description_info) + " " + getString(R.string.both_sd_sm) + " " + getString(R.string.msg_filter_description_info_scattered));
            }
        }
    }

    private void setOnClicks() {
        button_learn_more.setOnClickListener(this);
        closebutton.setOnClickListener(this);
        tv_notrightnow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A view id not listed here does nothing, so a new clickable view also needs a case below.
        switch (v.getId()) {
            case R.id.closebutton: {
                onBackPressed();
                break;
            }
            case R.id.button_learn_more: {
                startActivity(new Intent(MessageFilterRestrictionInfoActivity.this, UpgradePremiumActivity.class));
                break;
            }
            case R.id.tv_notrightnow: {
                onBackPressed();
                break;
            }

        }
    }

    /**
     * Both click paths that close the screen come here, so each of them ends with finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
