/*
 * Full-screen info screen about message filter restrictions, with text chosen from the cached
 * user's account type, sex and gender preference. Learn more opens PaymentsActivity with the
 * source "Messages Filter" and finishes this screen. The close icon, "not right now" and system
 * back all simply finish it. If the metadata can't be read, the texts fall back to a default set.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.MetaDataModel;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.utils.Constants;

public class MessageFilterRestrictionInfoActivity extends Hilt_MessageFilterRestrictionInfoActivity implements View.OnClickListener {


    private Button button_learn_more;
    private ImageView closebutton;
    private TextView tv_notrightnow, tv_msg_rest_one, tv_msg_rest_two, tv_lifestyle;
    /**
     * Section shown only for accounts that are not the generous type.
     */
    private LinearLayout lay_sb_only;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_flter_restrictions_info);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        init();
    }

    private void init() {
        // Back presses only finish this screen.
        handleBackPress();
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
     * Fills the two message texts and the lifestyle text from the cached metadata. Any exception
     * thrown inside the try, such as from a null model or field, switches the screen to the
     * default texts in the catch.
     */
    private void checkAndSetTextAsPerUserType() {
        MetaDataModel metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
        try {
            String account_type = metaDataModel.getAccount_type();
            String sex = metaDataModel.getSex();
            String gender_preference = metaDataModel.getGender_preference();
            // For the generous type, the section is hidden and the first line names the user's own
            // group: sex "male" gives the daddies text, and any other value gives the mommies
            // text.
            if (account_type.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {

                lay_sb_only.setVisibility(View.GONE);
                tv_lifestyle.setText(getString(R.string.single_lifestyle));

                if (sex.equalsIgnoreCase("male"))
                    tv_msg_rest_one.setText(getString(R.string.premium) + " " + getString(R.string.sugar_daddies) + " " + getString(R.string.msg_filter_description));
                else
                    tv_msg_rest_one.setText(getString(R.string.premium) + " " + getString(R.string.sugar_mommies) + " " + getString(R.string.msg_filter_description));

                // The second line for the generous type always names the babies group.
                tv_msg_rest_two.setText(getString(R.string.msg_filter_description_info) + " " + getString(R.string.sugar_babbies) + " " + getString(R.string.msg_filter_description_info_scattered));
            } else {
                // Any other account type shows the section, and its first line names the babies
                // group.
                lay_sb_only.setVisibility(View.VISIBLE);

                tv_lifestyle.setText(getString(R.string.single_lifestyle));
                tv_msg_rest_one.setText(getString(R.string.premium) + " " + getString(R.string.sugar_babbies) + " " + getString(R.string.msg_filter_description));

                // Gender preference picks the group named in the second line: "male" gives
                // daddies, "female" gives mommies, and any other value gives the text for both.
                if (gender_preference.equalsIgnoreCase("male")) {
                    tv_msg_rest_two.setText(getString(R.string.msg_filter_description_info) + " " + getString(R.string.sugar_daddies) + " " + getString(R.string.msg_filter_description_info_scattered));
                } else if (gender_preference.equalsIgnoreCase("female")) {
                    tv_msg_rest_two.setText(getString(R.string.msg_filter_description_info) + " " + getString(R.string.sugar_mommies) + " " + getString(R.string.msg_filter_description_info_scattered));
                } else {
                    tv_msg_rest_two.setText(getString(R.string.msg_filter_description_info) + " " + getString(R.string.both_sd_sm) + " " + getString(R.string.msg_filter_description_info_scattered));
                }
            }
        } catch (Exception e) {
            // The fallback texts match the non-generous branch, with the second line naming both
            // groups.
            lay_sb_only.setVisibility(View.VISIBLE);
            tv_lifestyle.setText(getString(R.string.single_lifestyle));
            tv_msg_rest_one.setText(getString(R.string.premium) + " " + getString(R.string.sugar_babbies) + " " + getString(R.string.msg_filter_description));
            tv_msg_rest_two.setText(getString(R.string.msg_filter_description_info) + " " + getString(R.string.both_sd_sm) + " " + getString(R.string.msg_filter_description_info_scattered));
        }
    }

    /**
     * All three clickable views share this activity's onClick.
     */
    private void setOnClicks() {
        button_learn_more.setOnClickListener(this);
        closebutton.setOnClickListener(this);
        tv_notrightnow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_learn_more:
                Intent intent = new Intent(this, PaymentsActivity.class);
                intent.putExtra("source","Messages Filter");
                startActivity(intent);
                // Finishing after starting payments means returning from payments skips this
                // screen.
                finish();
                break;
            case R.id.closebutton:
            case R.id.tv_notrightnow:
                finish();
                break;
        }
    }

    private void handleBackPress() {
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

}
