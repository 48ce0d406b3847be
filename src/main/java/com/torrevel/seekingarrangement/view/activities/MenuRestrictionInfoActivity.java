/*
 * Shows a screen with an upgrade button and two ways to close it. onCreate sets the layout and
 * full-screen mode, then init finds the three views and setOnClicks makes this activity their
 * listener. onClick opens UpgradePremiumActivity for learn more, and finishes for the close button
 * or not right now.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;

/**
 * Shows the menu restrictions for standard members, with an option to upgrade.
 */
public class MenuRestrictionInfoActivity extends BaseActivity implements View.OnClickListener {

    Button button_learn_more;
    ImageView closebutton;
    TextView tv_notrightnow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_standard_restrictions_info);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        init();
    }

    /**
     * Initializer for class objects, views and event listeners
     */
    private void init() {
        button_learn_more = (Button) findViewById(R.id.button_learn_more);
        closebutton = (ImageView) findViewById(R.id.closebutton);
        tv_notrightnow = (TextView) findViewById(R.id.tv_notrightnow);
        // Must run after the findViewById calls, because it calls setOnClickListener on each
        // field.
        setOnClicks();
    }

    /**
     * set click listeners
     */
    private void setOnClicks() {
        button_learn_more.setOnClickListener(this);
        closebutton.setOnClickListener(this);
        tv_notrightnow.setOnClickListener(this);
    }

    /**
     * OnClickListener callback handler
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closebutton:
                finish();
                break;
            case R.id.button_learn_more:
                // Opens the upgrade screen without finishing this one, so going back returns here.
                Intent goToupgradePremium = new Intent(MenuRestrictionInfoActivity.this, UpgradePremiumActivity.class);
                startActivity(goToupgradePremium);
                break;
            case R.id.tv_notrightnow:
                finish();
                break;

        }
    }
}
