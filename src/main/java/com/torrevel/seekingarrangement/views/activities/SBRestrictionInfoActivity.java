/*
 * Shows a full-screen notice that a search preference is limited to premium status, and lets the
 * user either go to PaymentsActivity or dismiss the notice. onCreate inflates the layout and then
 * calls init. init binds the views, makes this activity the click listener for three of them, and
 * fills in the two texts. Each handled click ends by finishing this activity.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrevel.seekingarrangement.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(AppCompatActivity.class)
public class SBRestrictionInfoActivity extends Hilt_SBRestrictionInfoActivity implements View.OnClickListener {
    ImageView closeButton;
    Button learnMoreButton;
    TextView tv_userpreferences, tv_preferencetext;
    TextView notRightNowButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbrestriction_info_new);
        // Hides the status bar so the notice covers the whole screen.
        getWindow().addFlags(LayoutParams.FLAG_FULLSCREEN);
        init();
    }

    private void init() {
        closeButton = findViewById(R.id.iv_close);
        learnMoreButton = findViewById(R.id.button_learn_more);
        tv_userpreferences = findViewById(R.id.tv_userpreferences);
        tv_preferencetext = findViewById(R.id.tv_preferencetext);
        notRightNowButton = findViewById(R.id.tv_notrightnow);
        // Both steps use the fields bound just above, so they must run after the findViewById
        // calls or they fail with null views.
        onClickListeners();
        setCheckForSdSm();
    }

    private void onClickListeners() {
        closeButton.setOnClickListener(this);
        learnMoreButton.setOnClickListener(this);
        notRightNowButton.setOnClickListener(this);
    }

    private void setCheckForSdSm() {

        // The description is built from three string resources joined by single spaces, with the
        // "mate" string in the middle.
        String text = getString(R.string.sb_restriction_info_description_partone) + " "
                + getString(R.string.mate) + " " + getString(R.string.sb_restriction_info_description_parttwo);
        tv_preferencetext.setText(text);
        // The heading is built the same way: the premium string, a space, then the status-only
        // string.
        tv_userpreferences.setText(getString(R.string.premium) + " " + getString(R.string.status_only));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_learn_more:
                Intent intent = new Intent(SBRestrictionInfoActivity.this, PaymentsActivity.class);
                // Tags the payment screen with where the user came from, so it can tell that this
                // visit started from the search filters.
                intent.putExtra("source", "Search Filters");
                startActivity(intent);
                // Finishing after starting the payment screen means that pressing back there skips
                // this notice.
                finish();
                break;
            // "Not right now" falls through to the close case, so both simply dismiss the screen.
            case R.id.tv_notrightnow:
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
