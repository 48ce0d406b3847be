/*
 * Collects an email address, checks it against Constants.EMAILPATTEREN as the user types and again
 * on tap, and sends it through SaAuthManager as a JSON body with one "email" field when a network
 * is available. The reply arrives later as an EventBean on the default EventBus, which this
 * activity receives only between onStart and onStop. Keys 102 and 103 open a confirmation dialog
 * that names the address. Closing that dialog finishes with result code 2 and the entered text
 * under "emailset". The back arrow and back key finish without setting a result.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    /**
     * Same object as this, kept so the anonymous listeners can hand the activity to Dialog and
     * CommonUtility without writing ForgotPasswordActivity.this.
     */
    final Context context = this;
    private Button button;
    private ConstraintLayout parent;
    private ImageButton button_back;
    private View underlineYourEmailAddress;
    private TextView tv_error;
    String emailSet = "";
    EditText editEmailAddress;
    private SaAuthManager saAuthManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // init must run after setContentView, because every findViewById in it looks up views in
        // that layout.
        init();
    }

    private void init() {
        saAuthManager = ModelManager.getInstance().getSaAuthManager();
        button_back= (ImageButton) findViewById(R.id.button_back);
        parent= (ConstraintLayout) findViewById(R.id.parent);
        button = (Button)findViewById(R.id.button_retrieve_password);
        tv_error = (TextView) findViewById(R.id.tv_error);
        button.setShadowLayer(4, 0, 1, Color.parseColor("#4c000000"));
        editEmailAddress =  (EditText) findViewById(R.id.edit_email_address);
        underlineYourEmailAddress = findViewById(R.id.underline_your_email);
        // The activity is its own watcher, so afterTextChanged re-validates the whole field after
        // every edit, from the first character typed.
        editEmailAddress.addTextChangedListener(this);
        button.setOnClickListener(this);
        button_back.setOnClickListener(this);
        setFocus();
    }

    /**
     * Copies the current field text, untrimmed, into the dialog. Outside touches are ignored, but
     * the dialog stays cancelable, so the back key can close it without running setBack and leaves
     * this screen open.
     */
    public void retrievePassword() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.layout_dialog_forgot_password);
        dialog.setCanceledOnTouchOutside(false);
        TextView textViewEmailAddress = (TextView) dialog.findViewById(R.id.text_email_address);
        textViewEmailAddress.setText(editEmailAddress.getEditableText().toString());
        Button dialogButton = (Button) dialog.findViewById(R.id.button_okay);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setBack();
            }
        });
        RelativeLayout closeButton = (RelativeLayout) dialog.findViewById(R.id.button_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setBack();
            }
        });
        dialog.show();
    }

    /**
     * This is the only path that sets a result. A user who leaves by the back arrow or back key
     * gives the caller the default canceled result and no "emailset" extra.
     */
    private void setBack() {
        Intent mIntent = new Intent();
        mIntent.putExtra("emailset", editEmailAddress.getEditableText().toString());
        setResult(2, mIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Validates the raw text without trimming, while the button handler trims first. The two
        // checks can therefore show different states when the field has leading or trailing
        // spaces.
        String inputString = s.toString();
        validateElseShowError(inputString);

    }

    /**
     * A focus change recolors the underline to the focus or normal color. This overwrites any
     * error or success color from validation, while tv_error keeps its message.
     */
    private void setFocus() {
        editEmailAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    underlineYourEmailAddress.setBackgroundColor(getResources().getColor(R.color.saLineFocus));
                } else {
                    underlineYourEmailAddress.setBackgroundColor(getResources().getColor(R.color.saLineNomarl));
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_back:
                finish();
                break;
            case R.id.button_retrieve_password:
                    // Trimming first means an input of only spaces reaches isEmpty as an empty
                    // string and gets the empty-field message, not the invalid-email one.
                    String email=editEmailAddress.getEditableText().toString().trim();
                    if (!CommonUtility.isEmpty(email) && email.matches(Constants.EMAILPATTEREN)){
                    tv_error.setVisibility(View.INVISIBLE);
                    underlineYourEmailAddress.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
                    JSONObject inputBody = new JSONObject();
                    try {
                        inputBody.put("email", email);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // With no network nothing is sent and no progress dialog appears. Only a
                    // snackbar on parent is shown, and the user can tap again.
                    if (CommonUtility.isNetworkAvailable(context)) {
                        CommonUtility.showProgressDialog(context);
                        // The reply is not returned here. It comes back through onEvent, which
                        // dismisses the progress dialog shown just above.
                        saAuthManager.makeRequestForForgetPassword(context, inputBody);
                    } else {
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    }
                } else  if (CommonUtility.isEmpty(email)) {
                        underlineYourEmailAddress.setBackgroundColor(getResources().getColor(R.color.saLineError));
                        tv_error.setVisibility(View.VISIBLE);
                        tv_error.setText(getString(R.string.empty_field));
                    } else  if (!email.matches(Constants.EMAILPATTEREN)) {
                        underlineYourEmailAddress.setBackgroundColor(getResources().getColor(R.color.saLineError));
                        tv_error.setVisibility(View.VISIBLE);
                        tv_error.setText(getString(R.string.invalid_email));
                    }
                break;
            default:
                break;

        }
    }
    private void validateElseShowError(String email) {
        if (CommonUtility.isEmpty(email)) {
            underlineYourEmailAddress.setBackgroundColor(getResources().getColor(R.color.saLineError));
            tv_error.setVisibility(View.VISIBLE);
            tv_error.setText(getString(R.string.empty_field));
        } else  if (!email.matches(Constants.EMAILPATTEREN)) {
            underlineYourEmailAddress.setBackgroundColor(getResources().getColor(R.color.saLineError));
            tv_error.setVisibility(View.VISIBLE);
            tv_error.setText(getString(R.string.invalid_email));
        } else {
            tv_error.setVisibility(View.INVISIBLE);
            underlineYourEmailAddress.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
        }
    }

    @Subscribe
    public void onEvent(EventBean event) {
        // Dismisses for every key, including keys this screen ignores, because any post of an
        // EventBean on the default bus reaches this method.
        CommonUtility.dismissProgressDialog();
        // Both outcomes of the forgot-password request show the same confirmation dialog
        switch (event.getKey()) {
            case 102:
                CommonUtility.dismissProgressDialog();
                retrievePassword();
                break;
            case 103:
                CommonUtility.dismissProgressDialog();
                retrievePassword();
                break;

            default:
                break;
        }
    }



    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop. EventBus needs at least one @Subscribe method on
        // the class, and onEvent provides it.
        EventBus.getDefault().register(this);
    }

    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
