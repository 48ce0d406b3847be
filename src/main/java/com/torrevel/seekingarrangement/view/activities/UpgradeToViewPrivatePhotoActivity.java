/*
 * Full-screen prompt that offers an upgrade before private photos can be viewed. onCreate inflates
 * the layout, and init then binds three buttons to this activity as their shared click listener.
 * The upgrade button opens UpgradePremiumActivity and leaves this screen on the back stack. Close
 * and "not right now" both go through onBackPressed, which finishes the screen.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import com.torrevel.seekingarrangement.R;

public class UpgradeToViewPrivatePhotoActivity extends BaseActivity implements View.OnClickListener {

    ImageButton closeButton;
    Button upgradeButton,notRightNowButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_to_privatephoto_view);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        init();
    }

    private void init() {
        closeButton = findViewById(R.id.image_button_close);
        upgradeButton = findViewById(R.id.button_upgrade);
        notRightNowButton = findViewById(R.id.button_not_right_now);

        closeButton.setOnClickListener(this);
        upgradeButton.setOnClickListener(this);
        notRightNowButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id; an id with no case is ignored.
        switch (v.getId()){
            case R.id.image_button_close:
                onBackPressed();
                break;
            case R.id.button_upgrade:
                startActivity(new Intent(this,UpgradePremiumActivity.class));
                break;
            case R.id.button_not_right_now:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
