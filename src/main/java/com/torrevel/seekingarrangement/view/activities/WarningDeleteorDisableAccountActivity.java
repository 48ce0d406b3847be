/*
 * Warns the user before they disable or delete their account, with the mode chosen by the "which"
 * extra. getAndSetData fills the warning texts and shows either the disable button or the delete
 * link. In delete mode it also makes the phrase "in our FAQ" in the third text tappable, opening
 * WebViewActivity with the FAQ link. Disable goes straight to DeleteOrDisableMemberActivity.
 * Delete first asks for confirmation in a dialog, then opens the same activity with "delete". This
 * activity is not finished on the way, so back returns here.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.kotlin.common.activities.WebViewActivity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder;

import java.util.regex.Pattern;

public class WarningDeleteorDisableAccountActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageButton button_back;
    private Button button_disable;
    private TextView button_delete,tv_one,text_heading,tv_two,tv_three,tv_desc;
    private Context mContext;
    private RelativeLayout lay_three;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disable_warning);
        mContext = this;
        init();
        getAndSetData();
    }

    private void getAndSetData() {
        Intent intent = getIntent();
        if(intent!=null){
            // Only "disable", in any letter case, selects disable mode; every other value falls
            // through to delete mode.
            if(intent.getStringExtra("which").equalsIgnoreCase("disable")){

                // Disable mode hides the description and the third point, so only two points show,
                // and the heading reads as disable.
                tv_desc.setVisibility(View.GONE);
                lay_three.setVisibility(View.GONE);

                tv_one.setText(getString(R.string.disable_one));
                tv_two.setText(getString(R.string.disable_two));

                button_disable.setVisibility(View.VISIBLE);
                button_delete.setVisibility(View.GONE);
                text_heading.setText(getString(R.string.disable_account));
            }else {

                // Delete mode shows the description and all three points. addPatterens is called
                // after tv_three has its text, and the pattern is then applied into that view.
                tv_desc.setVisibility(View.VISIBLE);
                lay_three.setVisibility(View.VISIBLE);
                tv_one.setText(getString(R.string.delete_one));
                tv_two.setText(getString(R.string.delete_two));
                tv_three.setText(getString(R.string.delete_three));
                addPatterens();
                button_disable.setVisibility(View.GONE);
                button_delete.setVisibility(View.VISIBLE);
                text_heading.setText(getString(R.string.delete_account));
            }

        }
    }

    private void addPatterens() {

        PatternEditableBuilder patternEditableBuilder = new PatternEditableBuilder();
        // The regex is a case-sensitive literal, so "in our FAQ" must appear exactly like that in
        // the delete_three string. If it is missing, nothing in tv_three becomes tappable. A match
        // is coloured color50 and given a click listener.
        patternEditableBuilder
                .addPattern(Pattern.compile("in our FAQ"), this.getResources().getColor(R.color.color50),
                        new PatternEditableBuilder.SpannableClickedListener() {
                            @Override
                            public void onSpanClicked(String text) {

                                // On a tap, the listener applies the same pattern to tv_three
                                // again, with a listener that opens the same page. Only then does
                                // it launch WebViewActivity itself.
                                PatternEditableBuilder patternEditableBuilder = new PatternEditableBuilder();
                                patternEditableBuilder
                                        .addPattern(Pattern.compile("in our FAQ"), WarningDeleteorDisableAccountActivity.this.getResources().getColor(R.color.color50),
                                                new PatternEditableBuilder.SpannableClickedListener() {
                                                    @Override
                                                    public void onSpanClicked(String text) {
                                                        Intent intent2 = new Intent(mContext,WebViewActivity.class);
                                                        intent2.putExtra("from","delete");
                                                        intent2.putExtra("link",getString(R.string.faq_link));
                                                        startActivity(intent2);
                                                    }
                                                }).into(tv_three);


                                // The page is opened by passing from="delete" and the faq_link
                                // string as extras to WebViewActivity.
                                Intent intent2 = new Intent(mContext,WebViewActivity.class);
                                intent2.putExtra("from","delete");
                                intent2.putExtra("link",getString(R.string.faq_link));
                                startActivity(intent2);
                            }
                        }).into(tv_three);

    }

    /**
     * The views are looked up before onClicks attaches listeners, because every listener call
     * needs a bound view.
     */
    private void init() {
        button_back = (ImageButton) findViewById(R.id.button_back);
        button_disable = (Button)findViewById(R.id.button_disable);
        button_delete = (TextView) findViewById(R.id.button_delete);
        tv_one = (TextView)findViewById(R.id.tv_one);
        text_heading = (TextView)findViewById(R.id.text_heading);
        tv_two = (TextView)findViewById(R.id.tv_two);
        tv_three = (TextView)findViewById(R.id.tv_three);
        tv_desc = (TextView)findViewById(R.id.tv_desc);
        lay_three = (RelativeLayout)findViewById(R.id.lay_three);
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
        // Back closes this screen. Disable skips confirmation, while delete opens the confirmation
        // dialog first.
        switch (view.getId()){
            case R.id.button_back:
                onBackPressed();
                break;
            case R.id.button_disable:
                redirectToWarningDesc("disable");
                break;
            case R.id.button_delete:
                showSearchSaveDialog();
                break;
        }
    }

    private void showSearchSaveDialog() {
        // Builds the confirmation dialog from custom_dialog_beforedelete with no title bar. The
        // transparent window background lets the layout's own shape show. Because the dialog is
        // cancelable, back or a tap outside closes it just as lay_cancel does.
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_dialog_beforedelete);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout lay_cancel = dialog.findViewById(R.id.lay_cancel);
        LinearLayout lay_save = dialog.findViewById(R.id.lay_save);

        lay_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        lay_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the next screen starts, so it is not still
                // showing when the user comes back here.
                dialog.dismiss();
                redirectToWarningDesc("delete");
            }
        });
        dialog.show();
    }

    private void redirectToWarningDesc(String which) {
        // This screen stays on the back stack, so backing out of DeleteOrDisableMemberActivity
        // returns to this warning.
        Intent intent =  new Intent(mContext,DeleteOrDisableMemberActivity.class);
        intent.putExtra("which",which);
        startActivity(intent);
    }

    private void applyBoldArea(TextView tvToSet, int start, int end) {
        // Copies the view's plain text into a new SpannableString, so any spans already on it are
        // dropped. The bold span covers start up to but not including end. For example, start 0
        // and end 4 on "Note: ..." bolds "Note". Bounds outside the text length make setSpan
        // throw. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from turning bold.
        SpannableString ss = new SpannableString(tvToSet.getText().toString());
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ss.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvToSet.setText(ss);
        tvToSet.setHighlightColor(Color.BLACK);
    }
}
