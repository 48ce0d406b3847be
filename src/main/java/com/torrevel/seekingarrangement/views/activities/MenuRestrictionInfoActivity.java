/*
 * Full-screen info screen about a restriction. Learn more opens PaymentsActivity with the source
 * "Privacy Settings" and closes this screen, while the close icon and "not right now" simply
 * finish it.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;

public class MenuRestrictionInfoActivity extends Hilt_MenuRestrictionInfoActivity implements View.OnClickListener {

    private Button button_learn_more;
    private ImageView closebutton;
    private TextView tv_notrightnow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_standard_restrictions_info);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        init();
    }

    /**
     * Looks up the three clickable views and hands them all to this activity's onClick.
     */
    private void init() {
        button_learn_more = findViewById(R.id.button_learn_more);
        closebutton = findViewById(R.id.closebutton);
        tv_notrightnow = findViewById(R.id.tv_notrightnow);
        setOnClicks();
    }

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
                intent.putExtra("source","Privacy Settings");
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
}
