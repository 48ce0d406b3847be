/*
 * Shows a full-screen upgrade prompt: close and "not right now" both go back, and upgrade opens
 * UpgradePremiumActivity.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import com.torrevel.seekingarrangement.R;

public class UpgradeToMessageActivity extends BaseActivity implements OnClickListener {

    Button upgradeButton,notRightNowButton;
    ImageButton closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upgrade_to_message_new);
        // The fullscreen flag is added after the content is set, hiding the status bar while this
        // prompt is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        init();
    }

    private void init()
    {
        closeButton=(ImageButton)findViewById(R.id.image_button_close);
        upgradeButton=(Button)findViewById(R.id.button_upgrade);
        notRightNowButton=(Button)findViewById(R.id.button_not_right_now);

        closeButton.setOnClickListener(this);
        upgradeButton.setOnClickListener(this);
        notRightNowButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.image_button_close:
                onBackPressed();
                break;

            case R.id.button_not_right_now:
                onBackPressed();
                break;

            case R.id.button_upgrade:
                // This prompt is not finished here, so leaving the premium screen returns to it.
                startActivity(new Intent(this,UpgradePremiumActivity.class));
                break;
        }
    }

    /**
     * Close and "not right now" both route here; finish after super makes sure the prompt closes.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }
}
