/*
 * Shows a choice between disabling and deleting the account. Either choice opens
 * WarningDeleteorDisableAccountActivity with the "which" extra set to "disable" or "delete", and
 * the back button leaves the screen.
 */
package com.torrevel.seekingarrangement.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;

public class DeleteorDisableAccountActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageButton button_back;
    private Button button_disable;
    private TextView button_delete;

    private Context mContext;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disableor_delete);
        mContext=this;
        init();
    }

    private void init() {
        button_back= (ImageButton) findViewById(R.id.button_back);
        button_disable= (Button) findViewById(R.id.button_disable);
        button_delete= (TextView) findViewById(R.id.button_delete);
        onClicks();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() runs after the default back handling, so the screen closes even if the default
        // handling did not close it.
        finish();
    }

    private void onClicks() {
        button_back.setOnClickListener(this);
        button_disable.setOnClickListener(this);
        button_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_back:
                onBackPressed();
                break;
            case R.id.button_disable:
                redirectToWarningDesc("disable");
                break;
            case R.id.button_delete:
                redirectToWarningDesc("delete");
                break;

        }
    }

    /**
     * The "which" extra tells the warning screen which action was picked.
     */
    private void redirectToWarningDesc(String which) {
        Intent intent=new Intent(mContext,WarningDeleteorDisableAccountActivity.class);
        intent.putExtra("which",which);
        startActivity(intent);
    }
    /**
     * Replaces the TextView's text with a copy whose characters from start up to, but not
     * including, end are bold. For example, with "Delete account", 0 and 6 bold "Delete". setSpan
     * throws if end runs past the text length.
     */
    private void applyBoldArea(TextView tvToSet, int start, int end) {
        SpannableString ss = new SpannableString(tvToSet.getText().toString());
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ss.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvToSet.setText(ss);
        tvToSet.setHighlightColor(Color.BLACK);
    }
}
