/*
 * Validates and submits a password change made of the current, new and confirm passwords. Each
 * field has an error label and an underline view whose colour shows its state, and the focus
 * listeners, the live text watcher and the submit check all write to these same views. Only input
 * that passes every rule on submit is sent, as a JSON body with the method "PUT", through the auth
 * manager. While the activity is started it listens on EventBus, and the event handler dismisses
 * the progress dialog opened on submit before it reacts to the result key.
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

/**
 * One instance is the click listener for the back and Continue buttons and the text watcher for
 * all three fields, so each callback must work out which view fired.
 */
public class SettingsChangePasswordActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    ImageButton button_back;
    Button bt_continue;
    EditText et_oldpass, et_new_pass, et_confpass;
    private SaAuthManager saAuthManager;
    private RelativeLayout parent;
    /**
     * The underline's background colour is the only visual state of a field: normal, focus,
     * success or error.
     */
    View underline_oldpass, underline_new_pass, underline_conf_pass;
    /**
     * Holds this activity, set in onCreate, and is passed to the utility calls that need a
     * Context.
     */
    private Context mContext;
    /**
     * These labels are switched between VISIBLE and INVISIBLE, never GONE, so the layout keeps
     * their space and the form does not shift when an error appears.
     */
    private TextView tv_error_oldpass, tv_error_newpass, tv_error_confpassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        mContext = this;
        // init looks views up with findViewById, so it must run after setContentView; before that
        // the lookups find nothing.
        init();
    }

    private void init() {
        saAuthManager = ModelManager.getInstance().getSaAuthManager();
        parent = (RelativeLayout) findViewById(R.id.parent);
        button_back = (ImageButton) findViewById(R.id.button_back);
        bt_continue = (Button) findViewById(R.id.bt_continue);
        et_oldpass = (EditText) findViewById(R.id.et_oldpass);
        et_new_pass = (EditText) findViewById(R.id.et_new_pass);
        et_confpass = (EditText) findViewById(R.id.et_confpass);

        underline_oldpass = findViewById(R.id.underline_oldpass);
        underline_new_pass = findViewById(R.id.underline_new_pass);
        underline_conf_pass = findViewById(R.id.underline_conf_pass);
        tv_error_oldpass = (TextView) findViewById(R.id.tv_error_oldpass);
        tv_error_newpass = (TextView) findViewById(R.id.tv_error_newpass);
        tv_error_confpassword = (TextView) findViewById(R.id.tv_error_confpassword);
        // Listeners are attached only after every view field is assigned, because their callbacks
        // read those fields.
        setFocus();
        onClickListners();
    }

    private void onClickListners() {
        button_back.setOnClickListener(this);
        bt_continue.setOnClickListener(this);
        // The shared watcher goes on exactly these three fields, which is what the field matching
        // in afterTextChanged depends on.
        et_oldpass.addTextChangedListener(this);
        et_new_pass.addTextChangedListener(this);
        et_confpass.addTextChangedListener(this);
    }

    private void setFocus() {

        // Focus changes only recolour an underline when its field is empty and its error label is
        // hidden. A filled field keeps the success or error colour set by validation, and a shown
        // error keeps its error colour.
        et_oldpass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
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
    public void onClick(View view) {
        // Clicks from any view other than these two ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.button_back:
                finish();
                break;

            case R.id.bt_continue:
                check();
                break;
        }

    }

    /**
     * Submit-time validation on trimmed text: each field must be non-empty and at least 6
     * characters, and new must equal confirm. For example, "  abc  " trims to "abc", length 3, and
     * fails.
     */
    private void check() {
        String oldpass = et_oldpass.getEditableText().toString().trim();
        String newpass = et_new_pass.getEditableText().toString().trim();
        String confpass = et_confpass.getEditableText().toString().trim();

        // All seven conditions must hold; if any one fails, control goes to the error branch
        // below, which reports only the first failure it finds.
        if (!CommonUtility.isEmpty(oldpass) && (oldpass.length() >= 6)
                && !CommonUtility.isEmpty(newpass) && (newpass.length() >= 6)
                && !CommonUtility.isEmpty(confpass) && (confpass.length() >= 6) && newpass.equals(confpass)) {

            // The success colours are painted before the network check, so the underlines turn
            // green even when the request cannot be sent.
            tv_error_oldpass.setVisibility(View.INVISIBLE);
            underline_oldpass.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));

            tv_error_newpass.setVisibility(View.INVISIBLE);
            underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));

            tv_error_confpassword.setVisibility(View.INVISIBLE);
            underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));


            if (CommonUtility.isNetworkAvailable(mContext)) {
                // The dialog stays up until onEvent dismisses it, so this path relies on an event
                // arriving while the activity is registered.
                CommonUtility.showProgressDialog(mContext);

                // The trimmed values are sent, so surrounding spaces typed by the user are not
                // part of the submitted passwords.
                JSONObject obj = makeJsonRequest(oldpass, newpass, confpass);
                saAuthManager.changePassword(mContext, "PUT", obj);
            } else {
                // No progress dialog is shown on this path, so nothing is left waiting to be
                // dismissed.
                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            }
        } else {


            // The all-empty case is the only one that marks every field at once; every other case
            // marks a single field.
            if (CommonUtility.isEmpty(oldpass) && CommonUtility.isEmpty(newpass) && CommonUtility.isEmpty(confpass)) {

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

                // The branches run in field order, so only the first failing field is marked and
                // later fields keep their previous look. With old "" and new "ab", only the old
                // field shows the empty-field error.
                tv_error_oldpass.setVisibility(View.VISIBLE);
                tv_error_oldpass.setText(getString(R.string.empty_field));
                underline_oldpass.setBackgroundColor(getResources().getColor(R.color.saLineError));

            } else if (oldpass.length() < 6) {

                // Example: old "abc" is non-empty but has length 3 < 6, so the old field gets the
                // short-password message while new and confirm are not checked.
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
                // Reached only when all three are non-empty and at least 6 long. For example, new
                // "abc123" and confirm "abc124" pass every length rule and fail here.
                tv_error_confpassword.setVisibility(View.VISIBLE);
                tv_error_confpassword.setText(getString(R.string.same_password));
                underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));

            }

        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so events posted while the
        // activity is stopped are not delivered to it.
        EventBus.getDefault().register(SettingsChangePasswordActivity.this);


    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(SettingsChangePasswordActivity.this);

    }

    @Subscribe
    public void onEvent(EventBean eventBean) {
        // Dismissed before the switch, so every event key closes the dialog, including keys this
        // handler does not act on.
        CommonUtility.dismissProgressDialog();

        switch (eventBean.getKey()) {
            // password changed
            case 1139:
                showMessageOrRedirect("Your password has been changed successfully.");
                break;
            // password change rejected
            case 1140:
                String title = "";
                // The title is set only when the tag text matches this exact sentence, ignoring
                // case; otherwise the alert below shows an empty title.
                if (eventBean.getTagFragment().equalsIgnoreCase("You have used this password with us previously. Please choose a new password")) {
                    title = "Incorrect Password";
                }
                // With an empty response body the tag text becomes the alert title and a fixed
                // message is shown; otherwise the response text is the message.
                if (eventBean.getResponse().isEmpty()) {
                    CommonUtility.showalert(mContext, eventBean.getTagFragment(), "The new password and password must be different.");
                } else {
                    CommonUtility.showalert(mContext, title, eventBean.getResponse());
                }

                break;


            // session no longer valid: log out and go back to registration
            case 40101013:
                // Stored data is cleared before registration is opened, and finish removes this
                // screen so back does not return to it.
                clearAllData();
                startActivity(new Intent(mContext, RegistrationActivity.class));
                finish();
                break;
        } //end switch
    } //end subscribe

    private void clearAllData() {
        // Resets the stored flags to 0 and the key and secret to empty strings in preferences.
        SAPreferences.putInteger(mContext, "pend_upgrade", 0);
        SAPreferences.putInteger(mContext, "is_logged", 0);
        SAPreferences.putString(mContext, "api_key", "");
        SAPreferences.putString(mContext, "api_secret", "");
    }


    private void showMessageOrRedirect(String message) {
        CommonUtility.showSnackBar(parent, message);
        // The Handler binds to the looper of the calling thread, which is the main thread here, so
        // finish runs on the UI thread.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {


                finish();
            }
        };
        // The 400 ms delay lets the snackbar appear briefly before the activity closes.
        handler.postDelayed(runnable, 400);
    }

    private JSONObject makeJsonRequest(String oldPass, String newPAss, String conformPass) {

        // Builds the PUT body with the keys "password", "new_password" and "confirm_password",
        // holding the current, new and confirm values in that order.
        JSONObject changePassword = new JSONObject();
        try {
            changePassword.put("password", oldPass);
            changePassword.put("new_password", newPAss);
            changePassword.put("confirm_password", conformPass);

        } catch (JSONException e) {
            // On a JSONException the error is only printed and the object is still returned,
            // possibly without some keys.
            e.printStackTrace();
        }
        return changePassword;

    } //end json request


    /**
     * Empty because TextWatcher requires it; validation runs in afterTextChanged only.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Unlike check, this text is not trimmed, so live validation counts leading and trailing
        // spaces toward the 6-character minimum.
        String inputString = editable.toString();
        // The changed field is found by comparing each field's Editable with this one. Any editable not
        // matching the old or new field is treated as the confirm field, which holds because only
        // these three fields register this watcher.
        if ((et_oldpass.getText() == editable)) {
            checkValidate("1", inputString);

        } else if (et_new_pass.getText() == editable) {
            checkValidate("2", inputString);

        } else {
            checkValidate("3", inputString);
        }

    }

    /**
     * Live validation of one field, picked by s: "1" is the old field, "2" the new field, and any
     * other value the confirm field. Each branch either clears the field's error with the success
     * colour, or shows the error for the first rule that fails.
     */
    private void checkValidate(String s, String inputString) {

        if (s.equalsIgnoreCase("1")) {
            if (!CommonUtility.isEmpty(inputString) && (inputString.length() >= 6)) {
                tv_error_oldpass.setVisibility(View.INVISIBLE);
                underline_oldpass.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
            } else {
                if (CommonUtility.isEmpty(inputString)) {
                    tv_error_oldpass.setVisibility(View.VISIBLE);
                    tv_error_oldpass.setText(getString(R.string.empty_field));
                    underline_oldpass.setBackgroundColor(getResources().getColor(R.color.saLineError));
                } else if (inputString.length() < 6) {
                    // This test always holds when reached, since input that is non-empty yet
                    // failed the first check must be shorter than 6.
                    tv_error_oldpass.setVisibility(View.VISIBLE);
                    tv_error_oldpass.setText(getString(R.string.empty_field_pass));
                    underline_oldpass.setBackgroundColor(getResources().getColor(R.color.saLineError));
                }
            }

        } else if (s.equalsIgnoreCase("2")) {
            if (!CommonUtility.isEmpty(inputString) && (inputString.length() >= 6)) {
                tv_error_newpass.setVisibility(View.INVISIBLE);
                underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
            } else {
                if (CommonUtility.isEmpty(inputString)) {
                    tv_error_newpass.setVisibility(View.VISIBLE);
                    tv_error_newpass.setText(getString(R.string.empty_field));
                    underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
                } else if (inputString.length() < 6) {
                    tv_error_newpass.setVisibility(View.VISIBLE);
                    tv_error_newpass.setText(getString(R.string.empty_field_pass));
                    underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
                }
            }

        } else {

            // The confirm field is compared with the new field's untrimmed text at this moment. It
            // is revalidated only when the confirm field itself changes, so editing the new field
            // later does not update it.
            if (!CommonUtility.isEmpty(inputString) && (inputString.length() >= 6) && inputString.equals(et_new_pass.getEditableText().toString())) {
                tv_error_confpassword.setVisibility(View.INVISIBLE);
                underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
            } else {
                if (CommonUtility.isEmpty(inputString)) {
                    tv_error_confpassword.setVisibility(View.VISIBLE);
                    tv_error_confpassword.setText(getString(R.string.empty_field));
                    underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
                } else if (inputString.length() < 6) {
                    tv_error_confpassword.setVisibility(View.VISIBLE);
                    tv_error_confpassword.setText(getString(R.string.empty_field_pass));
                    underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
                } else if (!inputString.equals(et_new_pass.getEditableText().toString())) {
                    // Reached for input of 6 or more characters that differs from the new field.
                    // For example, "abcdef" against "abcdeg" shows the mismatch message.
                    tv_error_confpassword.setVisibility(View.VISIBLE);
                    tv_error_confpassword.setText(getString(R.string.same_password));
                    underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
                }

            }

        }
    }
}
