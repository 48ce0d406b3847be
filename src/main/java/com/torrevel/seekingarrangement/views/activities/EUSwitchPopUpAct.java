/*
 * Shows a consent popup that fetches GDPR text through the settings account manager and makes the
 * user agree or disagree. When started with the "isResultNeeded" extra set to true, either button
 * only returns the "agree" and "optional" flags to the caller and finishes. Otherwise, agree sends
 * a tc consent value to the server, and disagree opens a password dialog that withdraws consent.
 * Server replies arrive as EventBean events over EventBus, keyed by integer codes. Depending on
 * the code, they close the screen, clear data and open AuthHostActivity, show an alert, or fill
 * the description text. The checkbox state kept in isCheckedOption feeds both the consent value
 * and the withdraw request.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SettingsAccountManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Passing the base class to AndroidEntryPoint means this class must extend the generated
 * Hilt_EUSwitchPopUpAct, which in turn extends AppCompatActivity.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class EUSwitchPopUpAct extends Hilt_EUSwitchPopUpAct implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private TextView tv_disagree, tv_changes_desc, tv_agree, tv_changes_desctwo,
            tv_optional;
    private CheckBox cb_optional;
    private CardView parent;
    private Context mContext;
    private SettingsAccountManager settingsAccountManager;
    /**
     * isAgree records which button was tapped last. isCheckedOption mirrors the checkbox and
     * starts false, so an untouched box counts as not opted in.
     */
    boolean isAgree = false, isCheckedOption;
    private LinearLayout lay_cb;
    RelativeLayout button_close;
    /**
     * True means the screen only reports the choice back to its caller. False means it acts on the
     * choice itself.
     */
    private boolean isResultNeeded = false;
    /**
     * et_password, tv_error and tv_withdrawAction are bound only inside withoutConsent, so they
     * stay null until that dialog has been built.
     */
    EditText et_password;
    TextView tv_error, tv_withdrawAction;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eu_member_switching_popup);
        mContext = this;
        init();
    }

    private void init() {
        handleBackPress();
        settingsAccountManager = ModelManager.getInstance().getSettingsAccountManager();
        tv_agree = findViewById(R.id.tv_agree);
        parent = findViewById(R.id.parent);
        tv_disagree = findViewById(R.id.tv_disagree);
        tv_changes_desctwo = findViewById(R.id.tv_changes_desc_two);
        tv_optional = findViewById(R.id.tv_optional);
        cb_optional = findViewById(R.id.cb_optional);
        tv_changes_desctwo = findViewById(R.id.tv_changes_desctwo);
        tv_changes_desc = findViewById(R.id.tv_changes_desc);
        lay_cb = findViewById(R.id.lay_cb);
        // getData must run after the views are found, because it changes the visibility of
        // tv_optional and lay_cb.
        getData();
        onClicks();
    }

    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("isResultNeeded")) {
                isResultNeeded = intent.getBooleanExtra("isResultNeeded", false);
            }
        }
        // In result mode the checkbox row keeps its layout visibility. Otherwise it is shown only
        // when the cached metadata marks the user as an EU resident.
        if (!isResultNeeded) {
            if (ModelManager.getInstance().getCacheManager().getMetaDataModel().isIs_eu_resident()) {
                tv_optional.setVisibility(View.VISIBLE);
                lay_cb.setVisibility(View.VISIBLE);
            } else {
                tv_optional.setVisibility(View.GONE);
                lay_cb.setVisibility(View.GONE);
            }
        }
        // The text request is sent in both modes, so the descriptions are filled either way.
        callAPI();
    }

    private void callAPI() {
        // Without a network, nothing is requested and no message is shown, so the description
        // views keep whatever the layout gives them.
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext);
            settingsAccountManager.getGDPR(mContext);
        }
    }

    private void onClicks() {
        tv_agree.setOnClickListener(this);
        tv_disagree.setOnClickListener(this);
        cb_optional.setOnCheckedChangeListener(this);
    }

    private void clickedData() {
        Intent intent = new Intent();
        intent.putExtra("agree", isAgree);
        intent.putExtra("optional", isCheckedOption);
        // The caller reads result code 20 and the two boolean extras. Nothing is sent to the
        // server on this path.
        setResult(20, intent);
        finish();
    }

    private void handleBackPress() {
        // Back presses are swallowed so the user has to choose agree or disagree
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_agree) {
            isAgree = true;
            if (isResultNeeded) {
                clickedData();
            } else {
                // The checkbox maps to a string flag: ticked sends "1", unticked or never touched
                // sends "0".
                String tcConscent = "";
                if (isCheckedOption) {
                    tcConscent = "1";
                } else {
                    tcConscent = "0";
                }
                if (CommonUtility.isNetworkAvailable(mContext)) {
                    String uid = SAPreferences.readString(mContext, "uid");
                    CommonUtility.showProgressDialog(mContext);
                    // The progress dialog shown here is dismissed in onEvent when the next event
                    // of any key arrives.
                    settingsAccountManager.updateTcConscent(uid, tcConscent);
                } else {
                    CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                }
            }
        } else if (id == R.id.tv_disagree) {
            isAgree = false;
            if (isResultNeeded) {
                clickedData();
            } else {
                withoutConsent();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop. A reply posted while the activity
        // is stopped does not reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // The dismissal happens before the switch, so it covers every key, including keys that
        // match no case and are otherwise ignored.
        CommonUtility.dismissProgressDialog();
        switch (eventBean.getKey()) {
            case 809117:
                finish();
                break;
            case 809118:
                finish();
                break;
            case 88909117:
                // Stored data is cleared before the auth screen is launched, and this activity
                // then finishes.
                CommonUtility.clearAllData(mContext);
                startActivity(new Intent(mContext, AuthHostActivity.class));
                finish();
                break;
            case 89809118:
                CommonUtility.showalert(mContext, eventBean.getResponse(), eventBean.getTagFragment());
                // tv_error is null-checked because the withdraw dialog may never have been opened.
                // The string match against the tag decides whether the inline error is shown as
                // well as the alert.
                if (eventBean.getTagFragment().equalsIgnoreCase("Incorrect password")) {
                    if (tv_error != null) {
                        tv_error.setVisibility(View.VISIBLE);
                        tv_error.setText(getString(R.string.incorrect_pass));
                    }
                }
                break;
            case 311901:
                // The response and tag fragment carry HTML for the two description views.
                // LinkMovementMethod makes the links in them tappable.
                tv_changes_desc.setText(Html.fromHtml(eventBean.getResponse()));
                tv_changes_desctwo.setText(Html.fromHtml(eventBean.getTagFragment()));
                tv_changes_desc.setMovementMethod(LinkMovementMethod.getInstance());
                tv_changes_desctwo.setMovementMethod(LinkMovementMethod.getInstance());
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            isCheckedOption = true;
        } else {
            isCheckedOption = false;
        }
    }


    /**
     * Each call builds a new dialog and rebinds the fields to that dialog's views, replacing any
     * earlier ones.
     */
    public void withoutConsent() {
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.layout_dialog_withdraw_consent);
        // Touching outside the dialog does not close it. The close button dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        tv_withdrawAction = dialog.findViewById(R.id.tv_withdrawAction);
        button_close = dialog.findViewById(R.id.button_close);
        tv_error = dialog.findViewById(R.id.tv_error);
        et_password = dialog.findViewById(R.id.et_password);


        et_password.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // The error hides as soon as any text is present and reappears with the
                // empty-field message when the field is cleared.
                if (!s.toString().isEmpty()) {
                    tv_error.setVisibility(View.INVISIBLE);
                } else {
                    tv_error.setVisibility(View.VISIBLE);
                    tv_error.setText(getString(R.string.empty_field));
                }
            }


            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        tv_withdrawAction.setOnClickListener(view -> {
            String password = et_password.getEditableText().toString();
            // Only an empty password is blocked here; a password made of spaces is still sent.
            if (password.isEmpty()) {
                tv_error.setVisibility(View.VISIBLE);
                tv_error.setText(getString(R.string.empty_field));
            } else {
                String uid = SAPreferences.readString(mContext, "uid");
                if (CommonUtility.isNetworkAvailable(mContext)) {
                    CommonUtility.showProgressDialog(mContext);
                    // The checkbox state goes along with the uid and password in the withdraw
                    // request.
                    settingsAccountManager.withdrawConsent(uid, password, isCheckedOption);
                } else {
                    // The snack bar is attached to the activity's card view, not to the dialog.
                    CommonUtility.showSnackBar(parent, getString(R.string.check_connection));
                }

            }
        });



        button_close.setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.show();
    }
}
