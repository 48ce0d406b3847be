/*
 * Shows a one-line instruction whose update-content phrase is turned into a colored link, and
 * closes the screen from that link, the back button or system back.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder;

import java.util.regex.Pattern;

public class NotDoneYetInstructionsActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton button_back;
    private TextView tv_update_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_instructions);
        init();
        setonClicks();
    }

    private void setonClicks() {
        button_back.setOnClickListener(this);
    }

    private void init() {
        handleBackPress();
        button_back = findViewById(R.id.button_back);
        tv_update_content = findViewById(R.id.tv_update_content);

        // The update_content text appended here is what addPatterens searches for, so both must
        // come from the same resource.
        tv_update_content.setText(getString(R.string.next_step) + " " + getString(R.string.update_content));
        addPatterens();

    }

    private void addPatterens() {
        String complete_profile = getString(R.string.update_content);
        // Pattern.compile reads the resource text as a regular expression, so characters such as
        // '.' or '(' in a translation would act as regex syntax rather than literal text.
        new PatternEditableBuilder().
                addPattern(Pattern.compile(complete_profile), ContextCompat.getColor(this, R.color.selected_primary_text_color),
                        v -> finish()).
                into(tv_update_content);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button_back) {
            finish();
        }
    }

    private void handleBackPress() {
        // Back only finishes; no result is set.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }


}
