/*
 * Shows a warning screen before a member disables or deletes their account. The text is chosen by
 * the "which" intent extra and by whether the cached metadata's subscription auto-renews. onCreate
 * binds views and loads metadata in init(), then fills the texts only when metadata exists.
 * Disable opens DeleteOrDisableMemberActivity directly, while delete first asks for confirmation
 * in a dialog. In delete mode, the FAQ phrase in the third text becomes a tappable link to a web
 * view.
 */
package com.torrevel.seekingarrangement.views.activities;

import com.torrevel.seekingarrangement.kotlin.common.activities.WebViewActivity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.MetaDataModel;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder;

import java.util.regex.Pattern;

public class WarningDeleteorDisableAccountActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private ImageButton button_back;
    private TextView tv_one,text_heading, tv_two, tv_three, tv_four, tv_desc;
    /**
     * Filled by init() from the shared cache; while it is null, the texts keep whatever the layout
     * defines.
     */
    private MetaDataModel metaDataModel = null;
    private RelativeLayout lay_three, lay_four;
    private Button button_disable;
    private TextView button_delete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disable_warning);
        mContext = this;
        // init() has to run before the null check below, because init() is what loads
        // metaDataModel.
        init();

        if (metaDataModel != null) {
           getAndSetData();
        }
    }

    /**
     * Any "which" value other than "disable" (ignoring case) takes the delete branch. When
     * auto-renew is 1, each branch adds a subscription notice. Disable puts the notice in tv_two
     * and moves disable_two to tv_three; otherwise tv_two holds disable_two and row three is
     * hidden. Delete puts the notice in tv_one and shifts delete_one..three into tv_two..four;
     * otherwise row four is hidden.
     */
    private void getAndSetData() {
        int is_auto_renew = metaDataModel.getIs_auto_renew();
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getStringExtra("which").equalsIgnoreCase("disable")) {
                tv_desc.setVisibility(View.GONE);
                lay_four.setVisibility(View.GONE);
                tv_one.setText(getString(R.string.disable_one));
                if (is_auto_renew == 1) {
                    lay_three.setVisibility(View.VISIBLE);
                    tv_two.setText(getString(R.string.subscription_disable_txt));
                    tv_three.setText(getString(R.string.disable_two));
                } else {
                    lay_three.setVisibility(View.GONE);
                    tv_two.setText(getString(R.string.disable_two));
                }
                button_disable.setVisibility(View.VISIBLE);
                button_delete.setVisibility(View.GONE);
                text_heading.setText(getString(R.string.disable_account));
            } else {
                tv_desc.setVisibility(View.VISIBLE);
                lay_three.setVisibility(View.VISIBLE);

                if (is_auto_renew == 1) {
                    lay_four.setVisibility(View.VISIBLE);
                    tv_one.setText(getString(R.string.subscription_delete_txt));
                    tv_two.setText(getString(R.string.delete_one));
                    tv_three.setText(getString(R.string.delete_two));
                    tv_four.setText(getString(R.string.delete_three));
                } else {
                    lay_four.setVisibility(View.GONE);
                    tv_one.setText(getString(R.string.delete_one));
                    tv_two.setText(getString(R.string.delete_two));
                    tv_three.setText(getString(R.string.delete_three));
                }
                // Called after the texts are set, because the pattern is matched in tv_three,
                // which by now holds delete_two or delete_three depending on auto-renew.
                addPatterns();
                button_disable.setVisibility(View.GONE);
                button_delete.setVisibility(View.VISIBLE);
                text_heading.setText(getString(R.string.delete_account));
            }
        }
    }

    /**
     * Colors the in_our_faq phrase inside tv_three with color50 and makes tapping it open
     * WebViewActivity on the FAQ page with from set to "delete". The outer tap handler applies the
     * same pattern to tv_three again before opening the page.
     */
    private void addPatterns() {
        String label = getString(R.string.in_our_faq);
        // The label is compiled as a regular expression, so any regex metacharacters in the
        // translated string change what matches.
        new PatternEditableBuilder().
                addPattern(Pattern.compile(label), getResources().getColor(R.color.color50),
                        text -> {
                            new PatternEditableBuilder().
                                    addPattern(Pattern.compile(label), getResources().getColor(R.color.color50),
                                            text2 -> {
                                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                                intent.putExtra("from", "delete");
                                                intent.putExtra("link", "https://www.datingsite.example/help/mobile-faq/");
                                                startActivity(intent);
                                            }).into(tv_three);
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("from", "delete");
                            intent.putExtra("link", "https://www.datingsite.example/help/mobile-faq/");
                            startActivity(intent);
                        }).into(tv_three);
    }

    private void init() {
        metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
        button_back = findViewById(R.id.button_back);
        button_disable = findViewById(R.id.button_disable);
        button_delete = findViewById(R.id.button_delete);
        tv_one = findViewById(R.id.tv_one);
        text_heading = findViewById(R.id.text_heading);
        tv_two = findViewById(R.id.tv_two);
        tv_three = findViewById(R.id.tv_three);
        tv_four = findViewById(R.id.tv_four);
        tv_desc = findViewById(R.id.tv_desc);
        lay_three = findViewById(R.id.lay_three);
        lay_four = findViewById(R.id.lay_four);
        // Listeners are attached here, so the buttons respond whether or not metadata was found.
        onClicks();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void onClicks() {
        button_back.setOnClickListener(this);
        button_disable.setOnClickListener(this);
        button_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The back button reuses onBackPressed, delete goes through a confirmation dialog, and
        // disable skips confirmation.
        switch (view.getId()) {
            case R.id.button_back:
                onBackPressed();
                break;
            case R.id.button_delete:
                showSearchSaveDialog();
                break;
            case R.id.button_disable:
                redirectToWarningDesc("disable");
                break;
        }
    }


    /**
     * Shows the before-delete confirmation. Cancel or a tap outside closes it; lay_save dismisses
     * it and then opens the delete flow.
     */
    private void showSearchSaveDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_dialog_beforedelete);
        // A transparent window background keeps the default dialog frame from showing around the
        // custom layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout lay_cancel = dialog.findViewById(R.id.lay_cancel);
        LinearLayout lay_save = dialog.findViewById(R.id.lay_save);

        lay_cancel.setOnClickListener(v -> dialog.dismiss());
        lay_save.setOnClickListener(v -> {
            dialog.dismiss();
            redirectToWarningDesc("delete");
        });
        dialog.show();
    }

    /**
     * Passes "disable" or "delete" as the "which" extra. This screen does not finish, so it stays
     * on the back stack.
     */
    private void redirectToWarningDesc(String which) {
        Intent intent = new Intent(mContext, DeleteOrDisableMemberActivity.class);
        intent.putExtra("which", which);
        startActivity(intent);
    }
}
