/*
 * Shows an instructions screen whose line of text ends in a tappable, theme-colored phrase.
 * onCreate binds the views and sets the text in init, then wires the back button. Tapping either
 * the phrase or the back button calls onBackPressed, which also calls finish.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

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
        button_back = findViewById(R.id.button_back);
        tv_update_content = findViewById(R.id.tv_update_content);
        // The text has to contain update_content before addPatterens runs, since that step styles
        // and makes clickable the parts matching that same string.
        tv_update_content.setText(getString(R.string.next_step) + " " + getString(R.string.update_content));
        addPatterens();
    }

    // Highlights the update_content text and goes back when it is tapped
    private void addPatterens() {
        // The resource text is compiled as a regular expression unchanged, so any regex
        // metacharacters in it would change which parts match.
        String patterenChange = getString(R.string.update_content);
        new PatternEditableBuilder().
                addPattern(Pattern.compile(patterenChange), getResources().getColor(R.color.app_theme_color),
                        new PatternEditableBuilder.SpannableClickedListener() {
                            @Override
                            public void onSpanClicked(String text) {
                                onBackPressed();
                            }
                        }).into(tv_update_content);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_back: {
                onBackPressed();
                break;
            }


        }
    }

    /**
     * Reached from both the back button and the tapped phrase, so either path ends with finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
