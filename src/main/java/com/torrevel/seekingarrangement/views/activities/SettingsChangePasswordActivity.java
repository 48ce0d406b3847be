/*
 * Runs a screen that either creates a first password, when launched with a "from" extra equal to
 * "OTP" in any case, or changes an existing one, which needs the old password and is the default.
 * onCreate inflates the view binding, init caches its views, registers focus and text listeners,
 * and then reads the intent to pick the mode. Pressing continue validates the fields: each must be
 * non-empty and at least 6 characters, and new must equal confirm. If the network is available, it
 * shows a progress dialog and passes a request map to the auth manager. Results arrive in onEvent
 * as EventBean posts on the main thread, but only between onStart and onStop. Each key leads to an
 * alert, a snackbar followed by finish, or clearing data and opening the auth host.
 */
package com.torrevel.seekingarrangement.views.activities;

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

import com.google.android.material.textfield.TextInputLayout;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.databinding.ActivityUpdatePasswordBinding;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SaAuthManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is itself the click listener for both buttons and the single TextWatcher shared by
 * all three password fields, so afterTextChanged has to work out which field fired.
 */
public class SettingsChangePasswordActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private ActivityUpdatePasswordBinding _binding;
    private SaAuthManager saAuthManager;
    private Context mContext;
    private RelativeLayout parent;
    private View underline_oldPass, underline_new_pass, underline_conf_pass;
    private ImageButton button_back;
    private Button bt_continue;
    private TextInputLayout edit_password_old;
    private TextView tv_error_oldPass, tv_error_newPass, tv_error_confPassword, textPassword, tv_emailtext;
    private EditText et_oldPass, et_new_pass, et_confPass;
    /**
     * Mode flag, read in getData and again on every continue tap; any value other than "OTP"
     * (case-insensitive) takes the change-password path.
     */
    private String from = "DIRECT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);

        // The binding's root replaces the layout set just above, so every view reached through
        // _binding is the one actually on screen.
        _binding = ActivityUpdatePasswordBinding.inflate(getLayoutInflater());
        setContentView(_binding.getRoot());
        mContext = this;
        init();

    }

    private void init() {
        saAuthManager = ModelManager.getInstance().getSaAuthManager();
        parent = _binding.parent;
        button_back = _binding.buttonBack;
        bt_continue = _binding.btContinue;
        et_oldPass = _binding.etOldpass;
        textPassword = _binding.textPassword;
        et_new_pass = _binding.etNewPass;
        tv_emailtext = _binding.tvEmailtext;
        et_confPass = _binding.etConfpass;
        edit_password_old = _binding.editPasswordOld;
        underline_oldPass = _binding.underlineOldpass;
        underline_new_pass = _binding.underlineNewPass;
        underline_conf_pass = _binding.underlineConfPass;
        tv_error_oldPass = _binding.tvErrorOldpass;
        tv_error_newPass = _binding.tvErrorNewpass;
        tv_error_confPassword = _binding.tvErrorConfpassword;

        // Focus listeners are registered before getData, so the requestFocus inside hideOldPass
        // can already fire the focus-gained branch and give the focused empty field the focus
        // underline colour.
        setFocus();
        onClickListeners();
        getData();
    }

    /**
     * Reads the optional "from" extra; without it the default stays, and the screen shows the
     * old-password block and the update title.
     */
    private void getData() {
        Intent intent = getIntent();
        if (intent.hasExtra("from")) {
            from = intent.getStringExtra("from");
        }
        if (from.equalsIgnoreCase("OTP")) {
            textPassword.setText(R.string.create_password);
            bt_continue.setText(R.string.create_password);
            // Create mode passes false, which hides the old-password block and moves focus to the
            // new-password field; the button label also switches to the create text.
            hideOldPass(false);
        } else {
            hideOldPass(true);
            textPassword.setText(R.string.update_pass_set);
        }
    }

    /**
     * Despite the method name, true shows and focuses the old-password block and false hides it;
     * GONE removes the hidden views from the layout entirely rather than leaving blank space.
     */
    private void hideOldPass(boolean showOldPass) {
        if (showOldPass) {
            et_oldPass.requestFocus();
            tv_emailtext.setVisibility(View.VISIBLE);
            edit_password_old.setVisibility(View.VISIBLE);
            underline_oldPass.setVisibility(View.VISIBLE);
        } else {
            et_new_pass.requestFocus();
            tv_emailtext.setVisibility(View.GONE);
            edit_password_old.setVisibility(View.GONE);
            underline_oldPass.setVisibility(View.GONE);
        }
    }

    private void onClickListeners() {
        button_back.setOnClickListener(this);
        bt_continue.setOnClickListener(this);
        et_oldPass.addTextChangedListener(this);
        et_new_pass.addTextChangedListener(this);
        et_confPass.addTextChangedListener(this);
    }

    /**
     * The three listeners recolour an underline only when its error text is not visible and the
     * field is empty. This keeps an error or success colour, set by validation, from being
     * overwritten just by focus moving in or out.
     */
    private void setFocus() {
        et_oldPass.setOnFocusChangeListener((view, focus) -> {
            if (focus) {
                // For example, tapping into an empty old-password field with no error shown turns
                // its underline to the focus colour; tapping into one holding "abc" leaves the
                // colour set by the text watcher.
                if (tv_error_oldPass.getVisibility() != View.VISIBLE && CommonUtility.isEmpty(et_oldPass.getEditableText().toString())) {
                    underline_oldPass.setBackgroundColor(getResources().getColor(R.color.saLineFocus));
                }
            } else {
                if (tv_error_oldPass.getVisibility() != View.VISIBLE && CommonUtility.isEmpty(et_oldPass.getEditableText().toString())) {
                    underline_oldPass.setBackgroundColor(getResources().getColor(R.color.saLineNomarl));
                }
            }
        });
        et_new_pass.setOnFocusChangeListener((view, focus) -> {
            if (focus) {
                if (tv_error_newPass.getVisibility() != View.VISIBLE && CommonUtility.isEmpty(et_new_pass.getEditableText().toString())) {
                    underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineFocus));
                }
            } else {
                if (tv_error_newPass.getVisibility() != View.VISIBLE && CommonUtility.isEmpty(et_new_pass.getEditableText().toString())) {
                    underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineNomarl));
                }
            }
        });
        et_confPass.setOnFocusChangeListener((view, focus) -> {
            if (focus) {
                if (tv_error_confPassword.getVisibility() != View.VISIBLE && CommonUtility.isEmpty(et_confPass.getEditableText().toString())) {
                    underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineFocus));
                }
            } else {
                if (tv_error_confPassword.getVisibility() != View.VISIBLE && CommonUtility.isEmpty(et_confPass.getEditableText().toString())) {
                    underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineNomarl));
                }
            }
        });
    }

    /**
     * Dispatches by view id: back closes the screen, and continue picks the validator from the
     * same "from" flag that getData used.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button_back) {
            finish();
        } else if (id == R.id.bt_continue) {
            if (from.equalsIgnoreCase("OTP")) {
                validateAndCreatePassword();
            } else {
                validateAndChangePassword();
            }
        }
    }

    /**
     * The else-if chain reports only the first failing rule per tap, except when both fields are
     * empty, which flags both. For example, new "abc" and confirm "" shows the too-short error on
     * new password only, and the confirm field is left untouched this tap.
     */
    private void validateAndCreatePassword() {
        String newPass = et_new_pass.getEditableText().toString();
        String confPass = et_confPass.getEditableText().toString();
        // The user uid comes from stored preferences rather than the intent, and is sent as
        // "user_uid" in the create request.
        String uid = SAPreferences.readString(mContext, "uid");
        if (!CommonUtility.isEmpty(newPass) && newPass.length() >= 6 && !CommonUtility.isEmpty(confPass) && confPass.length() >= 6 && newPass.equals(confPass) && confPass.equals(newPass)) {
            // Errors are hidden with INVISIBLE, so they keep their layout space, and underlines
            // turn the success colour before the network check; they stay that way even when the
            // offline snackbar is shown instead of a request.
            tv_error_newPass.setVisibility(View.INVISIBLE);
            underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
            tv_error_confPassword.setVisibility(View.INVISIBLE);
            underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));

            if (CommonUtility.isNetworkAvailable(mContext)) {
                CommonUtility.showProgressDialog(mContext);
                // Create request body: in this mode "password" carries the new password, alongside
                // "confirm_password", the uid and fixed "onboarding" and "platform" values.
                HashMap<String, Object> jsonBody = new HashMap<>();
                jsonBody.put("onboarding", 1);
                jsonBody.put("platform", "Android");
                jsonBody.put("password", newPass);
                jsonBody.put("confirm_password", confPass);
                jsonBody.put("user_uid", uid);
                saAuthManager.createPassword(mContext, jsonBody);
            } else {
                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            }
        } else if (CommonUtility.isEmpty(newPass) && CommonUtility.isEmpty(confPass)) {
            tv_error_newPass.setVisibility(View.VISIBLE);
            tv_error_newPass.setText(getString(R.string.empty_field));
            underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
            tv_error_confPassword.setVisibility(View.VISIBLE);
            tv_error_confPassword.setText(getString(R.string.empty_field));
            underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
        } else if (CommonUtility.isEmpty(newPass)) {
            tv_error_newPass.setVisibility(View.VISIBLE);
            tv_error_newPass.setText(getString(R.string.empty_field));
            underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
        } else if (newPass.length() < 6) {
            tv_error_newPass.setVisibility(View.VISIBLE);
            tv_error_newPass.setText(getString(R.string.empty_field_pass));
            underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
        } else if (CommonUtility.isEmpty(confPass)) {
            tv_error_confPassword.setVisibility(View.VISIBLE);
            tv_error_confPassword.setText(getString(R.string.empty_field));
            underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
        } else if (confPass.length() < 6) {
            tv_error_confPassword.setVisibility(View.VISIBLE);
            tv_error_confPassword.setText(getString(R.string.empty_field_pass));
            underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
        } else if (!newPass.equals(confPass)) {
            tv_error_confPassword.setVisibility(View.VISIBLE);
            tv_error_confPassword.setText(getString(R.string.same_password));
            underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
        }
    }

    /**
     * Same first-failure rule as the create path, checked in field order old, new, confirm.
     * All-empty flags all three, but if only old is filled, only the new-password error shows.
     */
    private void validateAndChangePassword() {
        String oldPass = et_oldPass.getEditableText().toString();
        String newPass = et_new_pass.getEditableText().toString();
        String confPass = et_confPass.getEditableText().toString();

        if (!CommonUtility.isEmpty(oldPass) && oldPass.length() >= 6 && !CommonUtility.isEmpty(newPass) && newPass.length() >= 6 && !CommonUtility.isEmpty(confPass) && confPass.length() >= 6
                && newPass.equals(confPass)) {
            tv_error_oldPass.setVisibility(View.INVISIBLE);
            underline_oldPass.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
            tv_error_newPass.setVisibility(View.INVISIBLE);
            underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
            tv_error_confPassword.setVisibility(View.INVISIBLE);
            underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));

            if (CommonUtility.isNetworkAvailable(mContext)) {
                CommonUtility.showProgressDialog(mContext);
                // In change mode the old password travels under "password" and the new one under
                // "new_password"; see makeJsonRequest.
                HashMap<String, Object> jsonLogin = makeJsonRequest(oldPass, newPass, confPass);
                saAuthManager.changePassword(mContext, jsonLogin);
            } else {
                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            }
        } else if (CommonUtility.isEmpty(oldPass) && CommonUtility.isEmpty(newPass) && CommonUtility.isEmpty(confPass)) {
            tv_error_oldPass.setVisibility(View.VISIBLE);
            tv_error_oldPass.setText(getString(R.string.empty_field));
            underline_oldPass.setBackgroundColor(getResources().getColor(R.color.saLineError));
            tv_error_newPass.setVisibility(View.VISIBLE);
            tv_error_newPass.setText(getString(R.string.empty_field));
            underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
            tv_error_confPassword.setVisibility(View.VISIBLE);
            tv_error_confPassword.setText(getString(R.string.empty_field));
            underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
        } else if (CommonUtility.isEmpty(oldPass)) {
            tv_error_oldPass.setVisibility(View.VISIBLE);
            tv_error_oldPass.setText(getString(R.string.empty_field));
            underline_oldPass.setBackgroundColor(getResources().getColor(R.color.saLineError));
        } else if (oldPass.length() < 6) {
            tv_error_oldPass.setVisibility(View.VISIBLE);
            tv_error_oldPass.setText(getString(R.string.empty_field_pass));
            underline_oldPass.setBackgroundColor(getResources().getColor(R.color.saLineError));
        } else if (CommonUtility.isEmpty(newPass)) {
            tv_error_newPass.setVisibility(View.VISIBLE);
            tv_error_newPass.setText(getString(R.string.empty_field));
            underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
        } else if (newPass.length() < 6) {
            tv_error_newPass.setVisibility(View.VISIBLE);
            tv_error_newPass.setText(getString(R.string.empty_field_pass));
            underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
        } else if (CommonUtility.isEmpty(confPass)) {
            tv_error_confPassword.setVisibility(View.VISIBLE);
            tv_error_confPassword.setText(getString(R.string.empty_field));
            underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
        } else if (confPass.length() < 6) {
            tv_error_confPassword.setVisibility(View.VISIBLE);
            tv_error_confPassword.setText(getString(R.string.empty_field_pass));
            underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
        } else if (!newPass.equals(confPass)) {
            tv_error_confPassword.setVisibility(View.VISIBLE);
            tv_error_confPassword.setText(getString(R.string.same_password));
            underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
        }
    }


    /**
     * Registering here and unregistering in onStop limits delivery to while the screen is started;
     * a post made after onStop is not received by this instance.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode lets the handler touch views and dialogs directly. The progress dialog is
     * dismissed first, for every key, including keys not matched by the switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        CommonUtility.dismissProgressDialog();
        switch (eventBean.getKey()) {
            // The title stays empty unless the tag text is exactly that reused-password sentence
            // (ignoring case). An empty response instead shows the tag as the title with a fixed
            // details string.
            case 1140:
                String title = "";
                if (eventBean.getTagFragment().equalsIgnoreCase("You have used this password with us previously. Please choose a new password")) {
                    title = getString(R.string.incorrect_pass_title);
                }
                if (eventBean.getResponse().isEmpty()) {
                    CommonUtility.showalert(mContext, eventBean.getTagFragment(), getString(R.string.incorrectpass_details));
                } else {
                    CommonUtility.showalert(mContext, title, eventBean.getResponse());
                }
                break;
            // Both success keys show their own message and close the screen after a short delay.
            case 1139:
                showMessageOrRedirect(getString(R.string.change_pass_success));
                break;

            case 113329:
                showMessageOrRedirect(getString(R.string.create_pass_success));
                break;
            // Shows the response text under a generic error title and keeps the screen open, so
            // the user can retry.
            case 114320:
                CommonUtility.showalert(mContext, getString(R.string.error), eventBean.getResponse());
                break;
            // Clears all stored data through CommonUtility, opens AuthHostActivity and finishes
            // this screen, so back does not return here.
            case 40101013:
                CommonUtility.clearAllData(mContext);
                startActivity(new Intent(mContext, AuthHostActivity.class));
                finish();
                break;
        }
    }

    /**
     * The 400 ms delay gives the snackbar a moment on screen before finish. The no-argument
     * Handler binds to the calling thread's looper, which is the main thread when called from
     * onEvent.
     */
    private void showMessageOrRedirect(String message) {
        CommonUtility.showSnackBar(parent, message);
        new Handler().postDelayed(() -> finish(), 400);
    }


    /**
     * Builds the change-password body from the three field values exactly as typed, with no
     * trimming, under the keys "password", "new_password" and "confirm_password".
     */
    private HashMap<String, Object> makeJsonRequest(String oldPass, String newPass, String confPass) {
        HashMap<String, Object> jsonObjects = new HashMap<>();
        try {
            jsonObjects.put("password", oldPass);
            jsonObjects.put("new_password", newPass);
            jsonObjects.put("confirm_password", confPass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObjects;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Identifies the source field by reference equality between the Editable passed in and each
     * field's text. Any Editable that is neither old nor new falls to the confirm branch, code
     * "3".
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String value = editable.toString();
        if (et_oldPass.getText() == editable) {
            checkValidate("1", value);
        } else if (et_new_pass.getText() == editable) {
            checkValidate("2", value);
        } else {
            checkValidate("3", value);
        }
    }

    /**
     * Live per-field check run on every edit, using the same empty and length-6 rules as the
     * submit validators. Field codes are "1" for old, "2" for new and "3" for confirm.
     */
    private void checkValidate(String field, String value) {
        if (field.equalsIgnoreCase("1")) {
            // A value of 6 or more characters clears the error at once, so the underline turns the
            // success colour on the sixth character typed.
            if (!CommonUtility.isEmpty(value) && value.length() >= 6) {
                tv_error_oldPass.setVisibility(View.INVISIBLE);
                underline_oldPass.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
            } else if (CommonUtility.isEmpty(value)) {
                tv_error_oldPass.setVisibility(View.VISIBLE);
                tv_error_oldPass.setText(getString(R.string.empty_field));
                underline_oldPass.setBackgroundColor(getResources().getColor(R.color.saLineError));
            } else if (value.length() < 6) {
                tv_error_oldPass.setVisibility(View.VISIBLE);
                tv_error_oldPass.setText(getString(R.string.empty_field_pass));
                underline_oldPass.setBackgroundColor(getResources().getColor(R.color.saLineError));
            }
        } else if (field.equalsIgnoreCase("2")) {
            if (!CommonUtility.isEmpty(value) && value.length() >= 6) {
                tv_error_newPass.setVisibility(View.INVISIBLE);
                underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
            } else if (CommonUtility.isEmpty(value)) {
                tv_error_newPass.setVisibility(View.VISIBLE);
                tv_error_newPass.setText(getString(R.string.empty_field));
                underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
            } else if (value.length() < 6) {
                tv_error_newPass.setVisibility(View.VISIBLE);
                tv_error_newPass.setText(getString(R.string.empty_field_pass));
                underline_new_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
            }
        } else {
            // Only the edited field is re-checked, so changing the new password after confirm
            // leaves the confirm error as it was until confirm is edited or continue is pressed.
            if (!CommonUtility.isEmpty(value) && value.length() >= 6 && value.equals(et_new_pass.getEditableText().toString())) {
                tv_error_confPassword.setVisibility(View.INVISIBLE);
                underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
            } else if (CommonUtility.isEmpty(value)) {
                tv_error_confPassword.setVisibility(View.VISIBLE);
                tv_error_confPassword.setText(getString(R.string.empty_field));
                underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
            } else if (value.length() < 6) {
                tv_error_confPassword.setVisibility(View.VISIBLE);
                tv_error_confPassword.setText(getString(R.string.empty_field_pass));
                underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
            } else if (!value.equals(et_new_pass.getEditableText().toString())) {
                tv_error_confPassword.setVisibility(View.VISIBLE);
                tv_error_confPassword.setText(getString(R.string.same_password));
                underline_conf_pass.setBackgroundColor(getResources().getColor(R.color.saLineError));
            }
        }
    }
}
