/*
 * Lets a user change the account email. Two email fields, plus a password field shown only for
 * activated accounts, are checked as the user types and again when Continue is pressed. Each edit
 * goes through afterTextChanged into checkValidate, which recolors that field's underline and sets
 * or hides its error text. On Continue, checkForContinueButtonVisibility rechecks every visible
 * field, builds a JSON body with makeInputRequest and passes it to the email queries manager while
 * a progress dialog shows. The result comes back as an EventBean on the EventBus, which reaches
 * this screen only between onResume and onPause; it then either confirms and closes or reports the
 * email as invalid.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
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
import com.torrevel.seekingarrangement.repositories.EmailQueriesManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateEmailActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    private EditText et_newemail, et_confemail, et_confpass;
    private Button bt_continue;
    /**
     * lay_pass is the password row; its visibility is the one switch that decides whether Continue
     * demands, checks and sends a password.
     */
    private RelativeLayout parent, lay_pass;
    private View underline_email, underline_confemail, underline_pass;
    private ImageButton button_back;
    private TextView tv_error_email, tv_error_confemail, tv_error_password;
    /**
     * Shared manager taken from the ModelManager singleton in init; it sends the change request,
     * and its result arrives later through onEvent rather than as a return value.
     */
    private EmailQueriesManager emailQueriesManager;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before init runs, because init looks up every view with
        // findViewById and would get null otherwise.
        setContentView(R.layout.activity_update_email);
        mContext = this;
        init();
    }

    private void init() {
        // Every view is looked up below before any listener is attached, since the listeners and
        // validators read the other fields and error labels.
        emailQueriesManager = ModelManager.getInstance().getEmailQueriesManager();

        et_newemail = (EditText) findViewById(R.id.et_newemail);
        et_confemail = (EditText) findViewById(R.id.et_confemail);
        et_confpass = (EditText) findViewById(R.id.et_confpass);

        parent = (RelativeLayout) findViewById(R.id.parent);
        bt_continue = (Button) findViewById(R.id.bt_continue);
        button_back = (ImageButton) findViewById(R.id.button_back);

        underline_email = findViewById(R.id.underline_email);
        underline_confemail = findViewById(R.id.underline_confemail);
        underline_pass = findViewById(R.id.underline_pass);

        tv_error_email = (TextView) findViewById(R.id.tv_error_email);
        tv_error_confemail = (TextView) findViewById(R.id.tv_error_confemail);
        tv_error_password = (TextView) findViewById(R.id.tv_error_password);

        lay_pass = (RelativeLayout) findViewById(R.id.lay_pass);
        // Hidden by default; checkForPasswordVisibility may show it again once the stored
        // preference has been read.
        lay_pass.setVisibility(View.GONE);

        // Order matters: listeners and focus handlers need every view already assigned, and the
        // password row's visibility is settled last from preferences.
        onClicks();
        setFocus();
        checkForPasswordVisibility();
    }

    /**
     * Focus changes only recolor an empty field that shows no error, so a success or error color
     * set by checkValidate is never overwritten. Example: focusing an empty new-email field turns
     * its underline to the focus color, and leaving it still empty turns it back to the normal
     * color.
     */
    private void setFocus() {
        et_newemail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (tv_error_email.getVisibility() != View.VISIBLE && CommonUtility.isEmpty(et_newemail.getEditableText().toString())) {
                        underline_email.setBackgroundColor(getResources().getColor(R.color.saLineFocus));
                    }
                } else {
                    if (tv_error_email.getVisibility() != View.VISIBLE && CommonUtility.isEmpty(et_newemail.getEditableText().toString())){
                        underline_email.setBackgroundColor(getResources().getColor(R.color.saLineNomarl));
                    }
                }
            }
        });

        et_confemail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (tv_error_confemail.getVisibility() != View.VISIBLE && CommonUtility.isEmpty(et_confemail.getEditableText().toString())) {
                        underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineFocus));
                    }
                } else {
                    if (tv_error_confemail.getVisibility() != View.VISIBLE && CommonUtility.isEmpty(et_confemail.getEditableText().toString())){
                        underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineNomarl));
                    }
                }
            }
        });

        et_confpass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (tv_error_password.getVisibility() != View.VISIBLE && CommonUtility.isEmpty(et_confpass.getEditableText().toString())) {
                        underline_pass.setBackgroundColor(getResources().getColor(R.color.saLineFocus));
                    }
                } else {
                    if (tv_error_password.getVisibility() != View.VISIBLE && CommonUtility.isEmpty(et_confpass.getEditableText().toString())) {
                        underline_pass.setBackgroundColor(getResources().getColor(R.color.saLineNomarl));
                    }
                }
            }
        });
    }

    /**
     * The password row is shown only when the stored "is_activated" value equals "1" ignoring
     * case; any other value hides it, and Continue then sends an empty password.
     */
    private void checkForPasswordVisibility() {
        if (SAPreferences.readString(mContext, "is_activated").equalsIgnoreCase("1")) {
            lay_pass.setVisibility(View.VISIBLE);
        } else {
            lay_pass.setVisibility(View.GONE);
        }
    }

    /**
     * The activity is both click listener and text watcher, so a single afterTextChanged handles
     * edits from all three fields.
     */
    private void onClicks() {
        bt_continue.setOnClickListener(this);
        et_newemail.addTextChangedListener(this);
        et_confemail.addTextChangedListener(this);
        et_confpass.addTextChangedListener(this);
        button_back.setOnClickListener(this);
        et_newemail.addTextChangedListener(this);
        et_confemail.addTextChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are told apart by id; only the back button and Continue are routed here.
        switch (view.getId()) {
            case R.id.button_back:
                finish();
                break;
            case R.id.bt_continue:
                // The keyboard is hidden first so the error labels and any snackbar are not
                // covered.
                CommonUtility.hideSoftKeyboard(mContext, parent);
                checkForContinueButtonVisibility();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charatersequence, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence charatersequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the final text matters; beforeTextChanged and onTextChanged are left empty.
        String inputString = editable.toString();

        // Fields are identified by comparing the Editable with each field's own text by reference,
        // not by content, so two fields holding the same text are still told apart.
        if (et_newemail.getText() == editable) {
            checkValidate("1", inputString);
        } else if (et_confemail.getText() == editable) {
            checkValidate("2", inputString);
        } else {
            // Any Editable that is not one of the two email fields is treated as the password
            // field.
            checkValidate("3", inputString);
        }
    }

    /**
     * passType selects the field: "1" is the new email, "2" the confirmation and anything else the
     * password. Branches run in order, so only one message ever shows: empty first, then format,
     * then mismatch or length.
     */
    private void checkValidate(String passType, String input) {
        if (passType.equalsIgnoreCase("1")) {
            // A non-empty value that matches Constants.EMAILPATTEREN hides the error with
            // INVISIBLE, not GONE, so the label keeps its space and the layout does not jump.
            if (!CommonUtility.isEmpty(input) && input.matches(Constants.EMAILPATTEREN)) {
                tv_error_email.setVisibility(View.INVISIBLE);
                underline_email.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
            } else if (CommonUtility.isEmpty(input)) {
                underline_email.setBackgroundColor(getResources().getColor(R.color.saLineError));
                tv_error_email.setVisibility(View.VISIBLE);
                tv_error_email.setText(getString(R.string.empty_field));
            } else if (!input.matches(Constants.EMAILPATTEREN)) {
                tv_error_email.setVisibility(View.VISIBLE);
                tv_error_email.setText(getString(R.string.invalid_email));
                underline_email.setBackgroundColor(getResources().getColor(R.color.saLineError));
            }
        } else if (passType.equalsIgnoreCase("2")) {
            if (!CommonUtility.isEmpty(input) && input.matches(Constants.EMAILPATTEREN) && input.equalsIgnoreCase(et_newemail.getEditableText().toString())) {
                tv_error_confemail.setVisibility(View.INVISIBLE);
                underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
            } else if (CommonUtility.isEmpty(input)) {
                underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineError));
                tv_error_confemail.setVisibility(View.VISIBLE);
                tv_error_confemail.setText(getString(R.string.empty_field));
            } else if (!input.matches(Constants.EMAILPATTEREN)) {
                tv_error_confemail.setVisibility(View.VISIBLE);
                tv_error_confemail.setText(getString(R.string.invalid_email));
                underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineError));
            } else if (!input.equalsIgnoreCase(et_newemail.getEditableText().toString())) {
                tv_error_confemail.setVisibility(View.VISIBLE);
                tv_error_confemail.setText(getString(R.string.same_email));
                underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineError));
            }
        } else {
            // The password needs six or more characters. For example, "abc12" (length 5) is
            // non-empty, skips the empty branch and shows the empty_field_pass message.
            if (!CommonUtility.isEmpty(input) && input.length() >= 6) {
                tv_error_password.setVisibility(View.INVISIBLE);
                underline_pass.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
            } else if (CommonUtility.isEmpty(input)) {
                tv_error_password.setVisibility(View.VISIBLE);
                tv_error_password.setText(getString(R.string.empty_field));
                underline_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
            } else if (input.length() < 6) {
                tv_error_password.setVisibility(View.VISIBLE);
                tv_error_password.setText(getString(R.string.empty_field_pass));
                underline_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
            }
        }
    }

    /**
     * Runs the full check on Continue, because fields the user never edited have no error state
     * yet. It has two nearly identical branches, chosen by whether the password row is visible.
     */
    private void checkForContinueButtonVisibility() {
        String email = et_newemail.getEditableText().toString();
        String confemail = et_confemail.getEditableText().toString();
        String password = et_confpass.getEditableText().toString();
        // When the password row is hidden, only the two email fields are checked.
        if (lay_pass.getVisibility() != View.VISIBLE) {
            // Every rule from checkValidate must hold together before anything is sent: both
            // emails non-empty, both matching the pattern and equal ignoring case.
            if (!CommonUtility.isEmpty(email) && !CommonUtility.isEmpty(confemail) && email.matches(Constants.EMAILPATTEREN) && confemail.matches(Constants.EMAILPATTEREN) && confemail.equalsIgnoreCase(email)) {
                // An empty string stands in for the password, so the body always has all three
                // keys.
                JSONObject inputBody = makeInputRequest(email, confemail, "");
                // Connectivity is checked before the progress dialog opens, so no dialog is left
                // waiting when no request goes out.
                if (CommonUtility.isNetworkAvailable(this)) {
                    CommonUtility.showProgressDialog(mContext);
                    // The dialog opened above is dismissed only in onEvent, so the request is
                    // expected to answer with an EventBus event.
                    emailQueriesManager.changeEmailAddress(mContext, inputBody, "updateEmail");
                } else {
                    CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                }
            } else {
                // When both emails are empty, both fields are flagged at once; otherwise only the
                // first failing rule, in the order below, is shown.
                if (CommonUtility.isEmpty(email) && CommonUtility.isEmpty(confemail)) {
                    tv_error_email.setVisibility(View.VISIBLE);
                    tv_error_email.setText(getString(R.string.empty_field));
                    tv_error_confemail.setVisibility(View.VISIBLE);
                    tv_error_confemail.setText(getString(R.string.empty_field));
                    underline_email.setBackgroundColor(getResources().getColor(R.color.saLineError));
                    underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineError));
                } else if (CommonUtility.isEmpty(email)) {
                    tv_error_email.setVisibility(View.VISIBLE);
                    tv_error_email.setText(getString(R.string.empty_field));
                    underline_email.setBackgroundColor(getResources().getColor(R.color.saLineError));
                } else if (!email.matches(Constants.EMAILPATTEREN)) {
                    tv_error_email.setVisibility(View.VISIBLE);
                    tv_error_email.setText(getString(R.string.invalid_email));
                    underline_email.setBackgroundColor(getResources().getColor(R.color.saLineError));
                } else if (CommonUtility.isEmpty(confemail)) {
                    tv_error_confemail.setVisibility(View.VISIBLE);
                    tv_error_confemail.setText(getString(R.string.empty_field));
                    underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineError));
                } else if (!confemail.matches(Constants.EMAILPATTEREN)) {
                    tv_error_confemail.setVisibility(View.VISIBLE);
                    tv_error_confemail.setText(getString(R.string.invalid_email));
                    underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineError));
                } else if (!confemail.equalsIgnoreCase(email)) {
                    tv_error_confemail.setVisibility(View.VISIBLE);
                    tv_error_confemail.setText(getString(R.string.same_email));
                    underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineError));
                }

            }
        } else {
            // Same as the email-only path, with the extra rule that the password is non-empty and
            // at least six characters long.
            if (!CommonUtility.isEmpty(email) && !CommonUtility.isEmpty(confemail) && email.matches(Constants.EMAILPATTEREN) && confemail.matches(Constants.EMAILPATTEREN) && confemail.equalsIgnoreCase(email) && !CommonUtility.isEmpty(password) && password.length() >= 6) {
                JSONObject inputBody = makeInputRequest(email, confemail, password);
                if (CommonUtility.isNetworkAvailable(this)) {
                    CommonUtility.showProgressDialog(mContext);
                    emailQueriesManager.changeEmailAddress(mContext, inputBody, "updateEmail");
                } else {
                    CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                }
            } else {
                // Only when all three fields are empty are they all flagged together; any other
                // failure flags just the first broken rule, checking emails before the password.
                if (CommonUtility.isEmpty(email) && CommonUtility.isEmpty(confemail) && CommonUtility.isEmpty(password)) {
                    tv_error_email.setVisibility(View.VISIBLE);
                    tv_error_email.setText(getString(R.string.empty_field));
                    tv_error_confemail.setVisibility(View.VISIBLE);
                    tv_error_confemail.setText(getString(R.string.empty_field));
                    tv_error_password.setVisibility(View.VISIBLE);
                    tv_error_password.setText(getString(R.string.empty_field));
                    underline_email.setBackgroundColor(getResources().getColor(R.color.saLineError));
                    underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineError));
                    underline_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
                } else if (CommonUtility.isEmpty(email)) {
                    tv_error_email.setVisibility(View.VISIBLE);
                    tv_error_email.setText(getString(R.string.empty_field));
                    underline_email.setBackgroundColor(getResources().getColor(R.color.saLineError));
                } else if (!email.matches(Constants.EMAILPATTEREN)) {
                    tv_error_email.setVisibility(View.VISIBLE);
                    tv_error_email.setText(getString(R.string.invalid_email));
                    underline_email.setBackgroundColor(getResources().getColor(R.color.saLineError));
                } else if (CommonUtility.isEmpty(confemail)) {
                    tv_error_confemail.setVisibility(View.VISIBLE);
                    tv_error_confemail.setText(getString(R.string.empty_field));
                    underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineError));
                } else if (!confemail.matches(Constants.EMAILPATTEREN)) {
                    tv_error_confemail.setVisibility(View.VISIBLE);
                    tv_error_confemail.setText(getString(R.string.invalid_email));
                    underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineError));
                } else if (!confemail.equalsIgnoreCase(email)) {
                    tv_error_confemail.setVisibility(View.VISIBLE);
                    tv_error_confemail.setText(getString(R.string.same_email));
                    underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineError));
                } else if (CommonUtility.isEmpty(password)) {
                    tv_error_password.setVisibility(View.VISIBLE);
                    tv_error_password.setText(getString(R.string.empty_field));
                    underline_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
                } else if (password.length() < 6) {
                    tv_error_password.setVisibility(View.VISIBLE);
                    tv_error_password.setText(getString(R.string.empty_field_pass));
                    underline_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
                }

            }
        }
    }

    /**
     * Builds the request body with the keys new_email, confirm_email and password, holding the raw
     * field text without trimming.
     */
    private JSONObject makeInputRequest(String newEmail, String confEmail, String pass) {
        JSONObject requestObject = new JSONObject();

        try {
            requestObject.put("new_email", newEmail);
            requestObject.put("confirm_email", confEmail);
            requestObject.put("password", pass);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestObject;
    }

    /**
     * Receives event bus events for the email update request.
     */
    @Subscribe
    public void onEvent(EventBean event) {
        // The progress dialog is closed for every event, including keys this switch does not
        // handle, so the screen is never left blocked.
        CommonUtility.dismissProgressDialog();
        switch (event.getKey()) {
            // Key 501 leads to the confirmation message and then closes the screen.
            case 501:
                CommonUtility.dismissProgressDialog();
                showMessageOrRedirect();
                break;
            // Key 502 keeps the user on this screen with the entered text intact so another email
            // can be tried.
            case 502:
                CommonUtility.dismissProgressDialog();
                CommonUtility.showSnackBar(parent, "The email is invalid. Please select a different email.");
                break;
        }
    }

    private void showMessageOrRedirect() {
        CommonUtility.showSnackBar(parent, "A confirmation email has been sent. Follow the instructions in the email to confirm.");
        // The Handler is created on the main thread here, so the delayed finish runs on the UI
        // thread.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                finish();
            }
        };
        // Waiting 400 ms before finish lets the snackbar appear before the activity closes; the
        // shown text is not kept visible for its full duration.
        handler.postDelayed(runnable, 400L);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering only while resumed means events posted while the screen is paused are not
        // delivered here. The isRegistered check matters because EventBus throws if the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering in onPause balances onResume, so a paused or finishing activity no longer
        // receives events or touches its views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
