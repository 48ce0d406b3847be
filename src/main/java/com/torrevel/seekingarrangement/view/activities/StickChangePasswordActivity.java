/*
 * Runs a password-change screen with old, new and confirm fields that are checked live as the user
 * types and again when Continue is pressed. The TextWatcher callbacks feed checkValidate, which
 * colours each field's underline and error text, while check runs the full rule set and sends a
 * PUT request through the shared auth manager. The result comes back asynchronously as an EventBus
 * event handled in onEvent, so the activity must be registered between onStart and onStop to
 * receive it. Each outcome either shows an alert, finishes the screen after a short delay, or
 * clears the stored session and opens the auth host screen.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SaAuthManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class StickChangePasswordActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Set once in onCreate and used as the context for network checks, dialogs, snackbars,
     * preferences and the redirect Intent.
     */
    private Context mContext;
    ImageButton button_back;
    Button bt_continue;
    EditText et_oldpass, et_confpass, et_new_pass;
    private TextView tv_error_oldpass, tv_error_newpass, tv_error_confpassword;
    View underline_conf_pass, underline_new_pass, underline_oldpass;
    private RelativeLayout parent;
    private SaAuthManager saAuthManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up every view by id and later
        // code dereferences them without null checks.
        setContentView(R.layout.activity_update_password);
        mContext = this;
        init();
    }

    private void init() {
        // Taken from the ModelManager singleton; changePassword on it starts the request whose
        // reply arrives later through onEvent.
        saAuthManager = ModelManager.getInstance().getSaAuthManager();

        parent = (RelativeLayout) findViewById(R.id.parent);
        button_back = (ImageButton) findViewById(R.id.button_back);
        // INVISIBLE hides the button but keeps its layout space; the click listener is still
        // attached in onClickListners.
        button_back.setVisibility(View.INVISIBLE);

        bt_continue = (Button) findViewById(R.id.bt_continue);
        et_oldpass = (EditText) findViewById(R.id.et_oldpass);
        et_new_pass = (EditText) findViewById(R.id.et_new_pass);
        et_confpass = (EditText) findViewById(R.id.et_confpass);

        //UNDERLINE
        underline_oldpass = (View) findViewById(R.id.underline_oldpass);
        underline_new_pass = (View) findViewById(R.id.underline_new_pass);
        underline_conf_pass = (View) findViewById(R.id.underline_conf_pass);

        //ERROR TEXTVIEW
        tv_error_oldpass = (TextView) findViewById(R.id.tv_error_oldpass);
        tv_error_newpass = (TextView) findViewById(R.id.tv_error_newpass);
        tv_error_confpassword = (TextView) findViewById(R.id.tv_error_confpassword);
        // Both calls come after all findViewById lookups, since the listeners they install read
        // the fields filled above.
        setFocus();
        onClickListners();
    }

    private void onClickListners() {
        button_back.setOnClickListener(this);
        bt_continue.setOnClickListener(this);

        // The same TextWatcher instance serves all three fields, so afterTextChanged has to work
        // out which field changed.
        et_oldpass.addTextChangedListener(this);
        et_new_pass.addTextChangedListener(this);
        et_confpass.addTextChangedListener(this);
    }

    /**
     * Each focus listener changes the underline only while that field is empty and has no visible
     * error, so red error and green success colours set elsewhere are kept. Gaining focus sets the
     * focus colour and losing it restores the normal colour.
     */
    private void setFocus() {
        et_oldpass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Example: if the old field is empty and its error is hidden, focusing it
                    // turns the underline to the focus colour; if it holds any text, nothing
                    // changes.
                    if (tv_error_oldpass.getVisibility() != View.VISIBLE && CommonUtility.isEmpty(et_oldpass.getEditableText().toString())) {
                        underline_oldpass.setBackgroundColor(getResources().getColor(R.color.saLineFocus));
                    }
                } else {
                    if (tv_error_oldpass.getVisibility() != View.VISIBLE && CommonUtility.isEmpty(et_oldpass.getEditableText().toString())) {
                        underline_oldpass.setBackgroundColor(getResources().getColor(R.color.saLineNomarl));
                    }
                }
            }
        });
        et_new_pass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (tv_error_newpass.getVisibility() != View.VISIBLE && CommonUtility.isEmpty(et_new_pass.getEditableText().toString())) {
                        underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineFocus));
                    }
                } else {
                    if (tv_error_newpass.getVisibility() != View.VISIBLE && CommonUtility.isEmpty(et_new_pass.getEditableText().toString())) {
                        underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineNomarl));
                    }
                }
            }
        });
        et_confpass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (tv_error_confpassword.getVisibility() != View.VISIBLE && CommonUtility.isEmpty(et_confpass.getEditableText().toString())) {
                        underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineFocus));
                    }
                } else {
                    if (tv_error_confpassword.getVisibility() != View.VISIBLE && CommonUtility.isEmpty(et_confpass.getEditableText().toString())) {
                        underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineNomarl));
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button and Continue are routed here; clicks from any other view fall
        // through the switch with no effect.
        switch (v.getId()) {
            case R.id.button_back:
                finish();
                break;
            case R.id.bt_continue:
                check();
                break;
        }
    }

    private void check() {
        // Values are trimmed before checking, so surrounding spaces do not count toward the six
        // characters; for example "  ab12  " becomes "ab12" with length 4 and fails.
        String oldpass = et_oldpass.getEditableText().toString().trim();
        String newpass = et_new_pass.getEditableText().toString().trim();
        String confpass = et_confpass.getEditableText().toString().trim();
        // All three fields must be non-empty, at least 6 characters after trimming, and the new
        // and confirm values must match exactly. Only then is the request sent.
        if (!CommonUtility.isEmpty(oldpass) && oldpass.length() >= 6 &&
                !CommonUtility.isEmpty(newpass) && newpass.length() >= 6 &&
                !CommonUtility.isEmpty(confpass) && confpass.length() >= 6 &&
                newpass.equals(confpass)) {

            // All three fields are marked as valid before the network step, so they stay green
            // even when the device is offline.
            tv_error_oldpass.setVisibility(View.INVISIBLE);
            underline_oldpass.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));

            tv_error_newpass.setVisibility(View.INVISIBLE);
            underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));

            tv_error_confpassword.setVisibility(View.INVISIBLE);
            underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));

            // When offline, no progress dialog is shown and no request is made; the user only sees
            // the internet snackbar and can press Continue again.
            if (CommonUtility.isNetworkAvailable(mContext)) {
                // The dialog stays up until onEvent dismisses it, which it does for any event key
                // it receives.
                CommonUtility.showProgressDialog(mContext);
                // The request body carries the trimmed values, so the server receives exactly what
                // passed the checks above.
                JSONObject inputBody = makeJsonRequest(oldpass, newpass, confpass);
                saAuthManager.changePassword(mContext, "PUT", inputBody);
            } else {
                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            }

        } else if (CommonUtility.isEmpty(oldpass) && CommonUtility.isEmpty(newpass)
                && CommonUtility.isEmpty(confpass)) {
            // Reached only when all three fields are empty after trimming; each gets the
            // empty-field message and a red underline together.
            tv_error_oldpass.setVisibility(View.VISIBLE);
            tv_error_oldpass.setText(getString(R.string.empty_field));
            underline_oldpass.setBackgroundColor(getResources().getColor(R.color.saLineError));

            tv_error_newpass.setVisibility(View.VISIBLE);
            tv_error_newpass.setText(getString(R.string.empty_field));
            underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));

            tv_error_confpassword.setVisibility(View.VISIBLE);
            tv_error_confpassword.setText(getString(R.string.empty_field));
            underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));

        } else if (CommonUtility.isEmpty(oldpass)) {
            // From here the else-if chain reports only the first failing rule, in field order old,
            // new, confirm. For example, old "abc" with an empty new field shows only the old
            // field's length error, and the other fields keep whatever state they already had.
            tv_error_oldpass.setVisibility(View.VISIBLE);
            tv_error_oldpass.setText(getString(R.string.empty_field));
            underline_oldpass.setBackgroundColor(getResources().getColor(R.color.saLineError));

        } else if (oldpass.length() < 6) {
            tv_error_oldpass.setVisibility(View.VISIBLE);
            tv_error_oldpass.setText(getString(R.string.empty_field_pass));
            underline_oldpass.setBackgroundColor(getResources().getColor(R.color.saLineError));

        } else if (CommonUtility.isEmpty(newpass)) {
            tv_error_newpass.setVisibility(View.VISIBLE);
            tv_error_newpass.setText(getString(R.string.empty_field));
            underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));

        } else if (newpass.length() < 6) {
            tv_error_newpass.setVisibility(View.VISIBLE);
            tv_error_newpass.setText(getString(R.string.empty_field_pass));
            underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));

        } else if (CommonUtility.isEmpty(confpass)) {
            tv_error_confpassword.setVisibility(View.VISIBLE);
            tv_error_confpassword.setText(getString(R.string.empty_field));
            underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));

        } else if (confpass.length() < 6) {
            tv_error_confpassword.setVisibility(View.VISIBLE);
            tv_error_confpassword.setText(getString(R.string.empty_field_pass));
            underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));

        } else if (!newpass.equals(confpass)) {
            // This branch runs only when all three values are non-empty and at least six
            // characters, so a mismatch between new and confirm is the single remaining failure.
            tv_error_confpassword.setVisibility(View.VISIBLE);
            tv_error_confpassword.setText(getString(R.string.same_password));
            underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration is paired with the unregister in onStop, so while the activity is stopped
        // this subscriber receives no events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // back press is ignored on this screen
    }

    /**
     * Resets the stored login state: both integer flags go to 0 and the API key and secret become
     * empty strings.
     */
    private void clearAllData() {
        SAPreferences.putInteger(mContext, "pend_upgrade", 0);
        SAPreferences.putInteger(mContext, "is_logged", 0);
        SAPreferences.putString(mContext, "api_key", "");
        SAPreferences.putString(mContext, "api_secret", "");
    }

    /**
     * Handles result events posted on the EventBus.
     *
     * @param bean the received event
     */
    @Subscribe
    public void onEvent(EventBean bean) {
        // Dismissed before the switch so the progress dialog closes whatever the key, including
        // keys that fall to default.
        CommonUtility.dismissProgressDialog();
        // With no thread mode given on @Subscribe, EventBus calls this method on the thread that
        // posted the event.
        switch (bean.getKey()) {
            case 1139:
                // On this key the user sees the message and the screen finishes about 400 ms
                // later.
                showMessageOrRedirect("Your password has been changed successfully.");
                break;
            case 1140:
                // The alert title stays empty unless the tag text equals the reused-password
                // sentence exactly (case ignored), in which case the title becomes "Incorrect
                // Password".
                String message = "";
                if (bean.getTagFragment().equalsIgnoreCase("You have used this password with us previously. Please choose a new password")) {
                    message = "Incorrect Password";
                }
                // An empty response shows the tag text as the title with a fixed body; otherwise
                // the response text is the body under the title chosen above. For example, tag
                // "Error" with response "" gives the title "Error" and the fixed body.
                if (bean.getResponse().isEmpty()) {
                    CommonUtility.showalert(mContext, bean.getTagFragment(), "The new password and password must be different.");
                } else CommonUtility.showalert(mContext, message, bean.getResponse());
                break;
            // This key wipes the stored session values and sends the user to the sign-in screen.
            // finish() removes this screen so it cannot be returned to.
            case 40101013:
                clearAllData();
                // The stored values are cleared before the auth host activity is started, so that
                // screen starts from a logged-out state.
                startActivity(new Intent(mContext, AuthHostActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    private void showMessageOrRedirect(String message) {
        // The snackbar is attached to the parent layout, which is kept only while this activity is
        // alive.
        CommonUtility.showSnackBar(parent, message);
        // wait for some time, then go back
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                finish();
            }
        };
        // The 400 ms delay gives the snackbar time to appear before the activity closes.
        handler.postDelayed(runnable, 400L);
    }

    /**
     * Builds the body sent by check using the keys password, new_password and confirm_password. If
     * put throws, the stack trace is printed and the partly filled object is still returned.
     */
    private JSONObject makeJsonRequest(String oldPass, String newPAss, String confPass) {

        JSONObject inputBody = new JSONObject();
        try {
            inputBody.put("password", oldPass);
            inputBody.put("new_password", newPAss);
            inputBody.put("confirm_password", confPass);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inputBody;
    }

    /**
     * beforeTextChanged and onTextChanged are required by TextWatcher but do nothing; all live
     * validation happens in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is passed untrimmed, so the live checks count spaces, unlike check, which trims
        // first.
        String InputString = s.toString();
        // The edited Editable is matched to its field by comparing references with each field's
        // current Editable. Any Editable that matches neither the old nor the new field is
        // treated as the confirm field.
        if (et_oldpass.getText() == s) {
            checkValidate("1", InputString);
        } else if (et_new_pass.getText() == s) {
            checkValidate("2", InputString);
        } else {
            checkValidate("3", InputString);
        }
    }

    /**
     * Validates one field by passType: "1" is the old password, "2" the new one, and any other
     * value the confirm field. Each branch follows the same order: valid gives a hidden error and
     * green underline, empty gives the empty-field message, fewer than six characters gives the
     * length message.
     */
    private void checkValidate(String passType, String inputString) {
        if (passType.equalsIgnoreCase("1")) {
            if (!CommonUtility.isEmpty(inputString) && inputString.length() >= 6) {
                tv_error_oldpass.setVisibility(View.INVISIBLE);
                underline_oldpass.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
            } else if (CommonUtility.isEmpty(inputString)) {
                tv_error_oldpass.setVisibility(View.VISIBLE);
                tv_error_oldpass.setText(getString(R.string.empty_field));
                underline_oldpass.setBackgroundColor(getResources().getColor(R.color.saLineError));
            } else if (inputString.length() < 6) {
                tv_error_oldpass.setVisibility(View.VISIBLE);
                tv_error_oldpass.setText(getString(R.string.empty_field_pass));
                underline_oldpass.setBackgroundColor(getResources().getColor(R.color.saLineError));
            }
        } else if (passType.equalsIgnoreCase("2")) {
            if (!CommonUtility.isEmpty(inputString) && inputString.length() >= 6) {
                tv_error_newpass.setVisibility(View.INVISIBLE);
                underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
            } else if (CommonUtility.isEmpty(inputString)) {
                tv_error_newpass.setVisibility(View.VISIBLE);
                tv_error_newpass.setText(getString(R.string.empty_field));
                underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
            } else if (inputString.length() < 6) {
                tv_error_newpass.setVisibility(View.VISIBLE);
                tv_error_newpass.setText(getString(R.string.empty_field_pass));
                underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
            }
        } else {
            // The confirm field is valid only when it also equals the current text of the new
            // field; for example new "secret1" with confirm "secret2" falls through to the
            // mismatch branch below.
            if (!CommonUtility.isEmpty(inputString) && inputString.length() >= 6
                    && inputString.equals(et_new_pass.getEditableText().toString())) {
                tv_error_confpassword.setVisibility(View.INVISIBLE);
                underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
            }

            else if (CommonUtility.isEmpty(inputString)) {
                tv_error_confpassword.setVisibility(View.VISIBLE);
                tv_error_confpassword.setText(getString(R.string.empty_field));
                underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
            }

            else if (inputString.length() < 6) {
                tv_error_confpassword.setVisibility(View.VISIBLE);
                tv_error_confpassword.setText(getString(R.string.empty_field_pass));
                underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
            }
            else if (!inputString.equals(et_new_pass.getEditableText().toString())) {
                // Reached only for a non-empty value of at least six characters that differs from
                // the new field, and it shows the same mismatch message that check uses.
                tv_error_confpassword.setVisibility(View.VISIBLE);
                tv_error_confpassword.setText(getString(R.string.same_password));
                underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
            }
        }
    }


}
