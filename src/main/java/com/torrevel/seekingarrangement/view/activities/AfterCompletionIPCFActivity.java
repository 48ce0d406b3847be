/*
 * Screen with six step indicators that reflect the cache manager's visiting-status map. It shows
 * the user's stored email and offers tappable text to change that email or resend the verification
 * email. init wires the views, bolds the leading characters of three texts, attaches the clickable
 * patterns and picks the continue-button label from the stored account type and gender preference.
 * Resend requests are answered through EventBus events 102 and 103, which arrive only between
 * onStart and onStop. Both skip and continue open SAMainActivity with toWhich set to "seeking",
 * but only continue first blanks three stored preferences.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.EmailQueriesManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AfterCompletionIPCFActivity extends AppCompatActivity implements View.OnClickListener {
    private Button bt_continue;
    /**
     * tv_one through tv_six are the six step indicators that updateSteps styles.
     */
    private TextView tv_one;
    private TextView tv_two;
    private TextView tv_three;
    private TextView tv_skip;
    private TextView tv_four;
    private TextView tv_five;
    private TextView tv_six;
    private Context mContext;
    private TextView tv_clickableemail;
    private EmailQueriesManager emailQueriesManager;
    private LinearLayout parent;
    private TextView tv_spamtext;
    private TextView tv_changeemailtext;
    private TextView tv_resendemailtext;
    private TextView tv_emailustoverify;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_step_six);
        mContext = this;
        init();
    }

    private void init() {
        // Resets the cache manager's reactivated value to 0 every time this screen is created.
        ModelManager.getInstance().getCacheManager().setReactivated(0);
        emailQueriesManager = ModelManager.getInstance().getEmailQueriesManager();
        bt_continue = (Button) findViewById(R.id.bt_continue);
        tv_one = (TextView) findViewById(R.id.tv_one);
        tv_two = (TextView) findViewById(R.id.tv_two);
        parent = (LinearLayout) findViewById(R.id.parent);
        tv_three = (TextView) findViewById(R.id.tv_three);
        tv_skip = (TextView) findViewById(R.id.tv_skip);
        tv_four = (TextView) findViewById(R.id.tv_four);
        tv_five = (TextView) findViewById(R.id.tv_five);
        tv_six = (TextView) findViewById(R.id.tv_six);
        tv_clickableemail = (TextView) findViewById(R.id.tv_clickableemail);
        tv_spamtext = (TextView) findViewById(R.id.tv_spamtext);
        // The end index is exclusive, so this bolds characters 0 to 16. The layout text must be at
        // least 17 characters long, or setSpan throws IndexOutOfBoundsException; the two calls
        // below need at least 12.
        applyBoldArea(tv_spamtext, 0, 17);
        tv_changeemailtext = (TextView) findViewById(R.id.tv_changeemailtext);
        applyBoldArea(tv_changeemailtext, 0, 12);
        tv_resendemailtext = (TextView) findViewById(R.id.tv_resendemailtext);
        applyBoldArea(tv_resendemailtext, 0, 12);
        onclicks();
        updateSteps();
        // Shows the stored user_email with a period appended.
        tv_clickableemail.setText(SAPreferences.readString(mContext, "user_email") + ".");
        // Runs after applyBoldArea has already replaced the text of tv_changeemailtext and
        // tv_resendemailtext with bolded copies.
        addPatterens();
        setButtonTextAtqUserTypeAndPreferences();
    }

    /**
     * Account type wins over gender preference, and both checks ignore case. For example, an
     * account_type other than the generous type with a gender_preference of "FEMALE" gets
     * mommies_choice_sb. "male" and any unmatched preference both get both_choice_sb.
     */
    private void setButtonTextAtqUserTypeAndPreferences() {
        String userType = SAPreferences.readString(mContext, "account_type");
        String gender_preference = SAPreferences.readString(mContext, "gender_preference");
        if (userType.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
            bt_continue.setText(getString(R.string.showmw_sugarbabies));
        } else if (gender_preference.equalsIgnoreCase("male")) {
            bt_continue.setText(getString(R.string.both_choice_sb));
        } else if (gender_preference.equalsIgnoreCase("female")) {
            bt_continue.setText(getString(R.string.mommies_choice_sb));
        } else {
            bt_continue.setText(getString(R.string.both_choice_sb));
        }
    }

    /**
     * Makes two phrases tappable in theme color. Each outer listener, when tapped, builds a new
     * builder with the same pattern and an inner listener that repeats the same action, applies it
     * to the same view, and then performs the action itself. The patterns are regular expressions,
     * so the trailing "." in each matches any character, not only a period.
     */
    private void addPatterens() {
        new PatternEditableBuilder().
                addPattern(Pattern.compile("change your email address here."), getResources().getColor(R.color.app_theme_color),
                        new PatternEditableBuilder.SpannableClickedListener() {
                            @Override
                            public void onSpanClicked(String text) {
                                new PatternEditableBuilder().
                                        addPattern(Pattern.compile("change your email address here."), getResources().getColor(R.color.app_theme_color),
                                                new PatternEditableBuilder.SpannableClickedListener() {
                                                    @Override
                                                    public void onSpanClicked(String text) {
                                                        Intent intent1 = new Intent(AfterCompletionIPCFActivity.this, UpdateEmailActivity.class);
                                                        startActivity(intent1);
                                                    }
                                                }).into(tv_changeemailtext);
                                // Opens the email-change screen without finishing this one.
                                Intent intent1 = new Intent(AfterCompletionIPCFActivity.this, UpdateEmailActivity.class);
                                startActivity(intent1);
                            }
                        }).into(tv_changeemailtext);

        new PatternEditableBuilder().
                addPattern(Pattern.compile("Resend your verification email."), getResources().getColor(R.color.app_theme_color),
                        new PatternEditableBuilder.SpannableClickedListener() {
                            @Override
                            public void onSpanClicked(String text) {
                                new PatternEditableBuilder().
                                        addPattern(Pattern.compile("Resend your verification email."), getResources().getColor(R.color.app_theme_color),
                                                new PatternEditableBuilder.SpannableClickedListener() {
                                                    @Override
                                                    public void onSpanClicked(String text) {
                                                        // The progress dialog is shown before the network
                                                        // check, so the offline branch has to dismiss it
                                                        // itself. Online, onEvent dismisses it when the 102
                                                        // or 103 reply arrives.
                                                        CommonUtility.showProgressDialog(AfterCompletionIPCFActivity.this);
                                                        if (CommonUtility.isNetworkAvailable(AfterCompletionIPCFActivity.this)) {
                                                            emailQueriesManager.resendEmailActivation(mContext);
                                                        } else {
                                                            CommonUtility.dismissProgressDialog();
                                                            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                                                        }
                                                    }
                                                }).into(tv_resendemailtext);
                                // Same order as the inner listener: show the dialog first, and
                                // dismiss it here only when offline.
                                CommonUtility.showProgressDialog(AfterCompletionIPCFActivity.this);
                                if (CommonUtility.isNetworkAvailable(AfterCompletionIPCFActivity.this)) {
                                    emailQueriesManager.resendEmailActivation(mContext);
                                } else {
                                    CommonUtility.dismissProgressDialog();
                                    CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                                }
                            }
                        }).into(tv_resendemailtext);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Rebuilds the text from its plain String, so any spans already on the view are dropped before
     * the bold span is added. SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to text
     * inserted at either edge. start and end must lie within the text length, with start no
     * greater than end.
     */
    private void applyBoldArea(TextView tvToSet, int start, int end) {
        SpannableString ss = new SpannableString(tvToSet.getText().toString());
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ss.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvToSet.setText(ss);
        // Sets the view's highlight color to black.
        tvToSet.setHighlightColor(Color.BLACK);
    }

    private void onclicks() {
        bt_continue.setOnClickListener(this);
        tv_skip.setOnClickListener(this);
        tv_clickableemail.setOnClickListener(this);
    }

    /**
     * Styles each indicator from the entry whose key is its step number, "1" to "6". Any other key
     * is ignored, and since each key touches only its own view, iteration order does not matter.
     * Steps 1 and 2 handle "None", "Visited", "Completed" and "Current"; steps 3 to 6 handle only
     * "Visited" and "Completed", and any other value leaves the view unchanged. For example, ("3",
     * "Completed") gives tv_three the tick background and empty text, while ("3", "Current")
     * changes nothing.
     */
    public void updateSteps() {
        for (Iterator<Map.Entry<String, String>> itrLocal = ModelManager.getInstance().getCacheManager().hashMapVistingStatus
                .entrySet().iterator(); itrLocal.hasNext(); ) {
            Map.Entry<String, String> pairLocal = itrLocal.next();
            switch (pairLocal.getKey().toString()) {
                case "1":
                    switch (pairLocal.getValue().toString()) {
                        case "None":
                            tv_one.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                            tv_one.setTextColor(getResources().getColor(R.color.normal_state_color));
                            break;
                        case "Visited":
                            tv_one.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                            tv_one.setTextColor(getResources().getColor(R.color.normal_state_color));
                            // Only step 1 writes its digit back on "Visited". Other steps keep
                            // whatever text they have, including the empty text left by a
                            // "Completed" state.
                            tv_one.setText("1");
                            break;
                        case "Completed":
                            // A completed step shows the tick drawable instead of its number, so
                            // the text is cleared.
                            tv_one.setBackground(getResources().getDrawable(R.drawable.ic_tick_new));
                            tv_one.setText("");
                            break;
                        case "Current":
                            tv_one.setBackground(getResources().getDrawable(R.drawable.step_highlighted_shape));
                            tv_one.setTextColor(getResources().getColor(R.color.app_theme_color));
                            break;
                    }
                    break;
                case "2":
                    switch (pairLocal.getValue().toString()) {
                        case "None":
                            tv_two.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                            tv_two.setTextColor(getResources().getColor(R.color.normal_state_color));
                            break;
                        case "Visited":
                            tv_two.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                            tv_two.setTextColor(getResources().getColor(R.color.normal_state_color));
                            break;
                        case "Completed":
                            tv_two.setBackground(getResources().getDrawable(R.drawable.ic_tick_new));
                            tv_two.setText("");
                            break;
                        case "Current":
                            tv_two.setBackground(getResources().getDrawable(R.drawable.step_highlighted_shape));
                            tv_two.setTextColor(getResources().getColor(R.color.app_theme_color));
                            break;
                    }
                    break;
                case "3":
                    switch (pairLocal.getValue().toString()) {
                        case "Visited":
                            tv_three.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                            tv_three.setTextColor(getResources().getColor(R.color.normal_state_color));
                            break;
                        case "Completed":
                            tv_three.setBackground(getResources().getDrawable(R.drawable.ic_tick_new));
                            tv_three.setText("");
                            break;
                    }
                    break;
                case "4":
                    switch (pairLocal.getValue().toString()) {
                        case "Visited":
                            tv_four.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                            tv_four.setTextColor(getResources().getColor(R.color.normal_state_color));
                            break;
                        case "Completed":
                            tv_four.setBackground(getResources().getDrawable(R.drawable.ic_tick_new));
                            tv_four.setText("");
                            break;
                    }
                    break;
                case "5":
                    switch (pairLocal.getValue().toString()) {
                        case "Visited":
                            tv_five.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                            tv_five.setTextColor(getResources().getColor(R.color.normal_state_color));
                            break;
                        case "Completed":
                            tv_five.setBackground(getResources().getDrawable(R.drawable.ic_tick_new));
                            tv_five.setText("");
                            break;
                    }
                    break;
                case "6":
                    switch (pairLocal.getValue().toString()) {
                        case "Visited":
                            tv_six.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                            tv_six.setTextColor(getResources().getColor(R.color.normal_state_color));
                            break;
                        case "Completed":
                            tv_six.setBackground(getResources().getDrawable(R.drawable.ic_tick_new));
                            tv_six.setText("");
                            break;
                    }
                    break;
            }
        }
    }

    @Subscribe
    public void onEvent(EventBean bean) {
        // Any event closes the progress dialog, including keys other than 102 and 103, which
        // otherwise do nothing here.
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey()) {
            case 102:
                CommonUtility.showSnackBar(parent, "Activation resend successfully.");
                break;
            case 103:
                CommonUtility.showSnackBar(parent, "Activation resend failed.");
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Both cases start SAMainActivity with the same extra. They differ only in whether
        // clearPreferences runs first.
        switch (v.getId()) {
            case R.id.tv_skip:
                Intent intent1 = new Intent(this, SAMainActivity.class);
                intent1.putExtra("toWhich", "seeking");
                startActivity(intent1);
                break;
            case R.id.bt_continue:
                Intent intent = new Intent(this, SAMainActivity.class);
                intent.putExtra("toWhich", "seeking");
                // Blanks the stored values before leaving, so continuing discards them and
                // skipping keeps them.
                clearPreferences();
                startActivity(intent);
                break;
        }
    }

    /**
     * Overwrites usernameIPCF, image_uri and angle with empty strings rather than removing the
     * keys.
     */
    private void clearPreferences() {
        SAPreferences.putString(mContext, "usernameIPCF", "");
        SAPreferences.putString(mContext, "image_uri", "");
        SAPreferences.putString(mContext, "angle", "");
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration follows visibility, so non-sticky resend replies posted while this activity
        // is stopped are not delivered, and its progress dialog is not dismissed here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
