/*
 * Shows a full-screen info screen whose wording depends on the stored account type and gender
 * preference. init finds the views, wires the listeners and then fills the text. Only users whose
 * account_type matches Constants.ATTRACTIVE_TYPE get the composed description and heading; other
 * users keep the layout's own text. "Learn more" opens UpgradePremiumActivity and leaves this
 * screen open underneath, while "not right now" and close both finish it.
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
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;

public class SBRestrictionInfoActivity extends BaseActivity implements View.OnClickListener {
    Button learnMoreButton;
    TextView notRightNowButton, tv_userpreferences, tv_preferencetext;

    ImageView closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbrestriction_info_new);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = this;
        init();
    }

    /**
     * Assigned in onCreate before init runs, because setCheckForSdSm reads preferences through it.
     */
    private Context mContext;

    private void init() {
        closeButton = (ImageView) findViewById(R.id.iv_close);
        learnMoreButton = (Button) findViewById(R.id.button_learn_more);
        tv_userpreferences = (TextView) findViewById(R.id.tv_userpreferences);
        tv_preferencetext = (TextView) findViewById(R.id.tv_preferencetext);
        notRightNowButton = (TextView) findViewById(R.id.tv_notrightnow);
        onClickListeners();
        setCheckForSdSm();
    }

    private void onClickListeners() {
        closeButton.setOnClickListener(this);
        learnMoreButton.setOnClickListener(this);
        notRightNowButton.setOnClickListener(this);

    }

    /**
     * Both values come from SAPreferences; the gender check ignores case, so "Female" and "female"
     * both choose the mommy wording.
     */
    private void setCheckForSdSm() {
        String userType = SAPreferences.readString(mContext, "account_type");
        String gender_preference = SAPreferences.readString(mContext, "gender_preference");
        if (userType.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE)) {
            if (gender_preference.equalsIgnoreCase("male")) {

                // Each description is made of three strings joined by single spaces: part one, the
                // singular title, then part two.
                tv_preferencetext.setText(getString(R.string.sb_restriction_info_description_partone) + " " + getString(R.string.sugar_daddy) + " " + getString(R.string.sb_restriction_info_description_parttwo));
                tv_userpreferences.setText(getString(R.string.premium) + " " + getString(R.string.sugar_daddies));

            } else if (gender_preference.equalsIgnoreCase("female")) {

                tv_preferencetext.setText(getString(R.string.sb_restriction_info_description_partone) + " " + getString(R.string.sugar_mommy) + " " + getString(R.string.sb_restriction_info_description_parttwo));
                tv_userpreferences.setText(getString(R.string.premium) + " " + getString(R.string.sugar_mommies));

            } else{

                tv_userpreferences.setText(getString(R.string.premium) + " " + getString(R.string.sugar_daddies));
                tv_preferencetext.setText(getString(R.string.sb_restriction_info_description_partone) + " " + getString(R.string.sugar_daddy) + " " + getString(R.string.sb_restriction_info_description_parttwo));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_learn_more:
                // This screen is not finished here, so returning from the upgrade screen lands
                // back on it.
                Intent upgradeIntent = new Intent(this, UpgradePremiumActivity.class);
                startActivity(upgradeIntent);
                break;
            case R.id.tv_notrightnow:
                finish();
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
