/*
 * Shows a feedback form, reused as a help request when launched with "from" set to "help", where
 * the user picks a category, enters a subject and a description, and sends them. init finds the
 * views, registers listeners, applies the intent's heading texts and fills the category spinner
 * for the current locale. Sending validates the form, builds a JSON body with the device details
 * and passes it to HelpAndFeedbackManager. The outcome comes back as an EventBus event while the
 * screen is started; it is shown in a snackbar, and the screen closes 300 ms later.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.HelpAndFeedbackManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class RateAppSendFeedbackActivity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener, TextWatcher {

    /**
     * Launch source read from the "from" extra; "help" switches the headings.
     */
    private String from = "";
    private HelpAndFeedbackManager helpAndFeedbackManager;
    private ImageButton backButton;
    private Button button_send_feedback;
    private TextView tv_heading;
    private TextView text_title;
    private TextView text_description;
    private RelativeLayout parent;
    private TextView tv_error_subject;
    private EditText et_subject;
    private EditText et_description;
    private Spinner sp_reportreason;
    /**
     * Spinner labels, replaced in makeSpinnerData by the list for the current locale.
     */
    private ArrayList<String> categories = new ArrayList<>();
    /**
     * Category ids matched to spinner entries by position, so selecting position 2 sends id 23.
     * The array holds ten values, so a category list longer than ten makes onItemSelected throw
     * for the extra entries.
     */
    Integer[] ids = {0, 16, 23, 12, 22, 11, 7, 10, 24, 6};


    /**
     * Selected entry's id as a string, sent as category_id.
     */
    private String categoryId = "";
    /**
     * This field and the three device fields below are filled by fillmobileDetails just before
     * each send.
     */
    private String app_version = "";
    private String device_model = "";
    private String os_version = "";
    private String mobile_manufacturer = "";
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_send_feedback);
        this.mContext = this;
        init();
    }

    private void init() {

        helpAndFeedbackManager = ModelManager.getInstance().getHelpAndFeedbackManager();

        backButton = (ImageButton) findViewById(R.id.image_button_back);
        button_send_feedback = (Button) findViewById(R.id.button_send_feedback);
        tv_heading = (TextView) findViewById(R.id.tv_heading);
        text_title = (TextView) findViewById(R.id.text_title);
        text_description = (TextView) findViewById(R.id.text_description);
        parent = (RelativeLayout) findViewById(R.id.parent);

        //This component are used to send the feedback
        tv_error_subject = (TextView) findViewById(R.id.tv_error_subject);
        et_subject = (EditText) findViewById(R.id.et_subject);
        et_description = (EditText) findViewById(R.id.et_description);
        sp_reportreason = (Spinner) findViewById(R.id.sp_reportreason);


        // setOnClick runs before makeSpinnerData, so the item listener is in place when the
        // adapter is set. The spinner then reports its initial selection, position 0, and
        // categoryId becomes "0".
        setOnClick();
        getData();
        makeSpinnerData();


    }

    private void makeSpinnerData() {

        String locale_present = Locale.getDefault().toString();

        // zh_HK and zh_TW select the Traditional Chinese list, zh_CN the Simplified list, and
        // every other locale the English list. All three lists must line up with ids by position.
        if (locale_present.contains("zh_HK") || locale_present.contains("zh_TW")) {
            categories = ModelManager.getInstance().getLanguageConvertAttriManager().categoryHelpFeedbackTraditional();
        } else if (locale_present.contains("zh_CN")) {
            categories = ModelManager.getInstance().getLanguageConvertAttriManager().categoryHelpFeedbackSimplified();
        } else {
            categories = ModelManager.getInstance().getLanguageConvertAttriManager().categoryHelpFeedbackEnglish();
        }

        setSpinnerData();


    }

    private void getData() {

        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getStringExtra("from");
            // Compared ignoring case; any other value keeps the texts from the layout.
            if (from.equalsIgnoreCase("help")) {//If help clicked
                tv_heading.setText(getString(R.string.ask_help));
                text_title.setText(getString(R.string.send_support));
                text_description.setText(getString(R.string.text_supportticket));
            }
        }
    }

    //Method to set OnClick for particular Views
    private void setOnClick() {
        backButton.setOnClickListener(this);
        button_send_feedback.setOnClickListener(this);
        sp_reportreason.setOnItemSelectedListener(this);
        // Only the subject field is watched, so afterTextChanged toggles just the subject error
        // label.
        et_subject.addTextChangedListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_button_back:
                finish();
                break;

            case R.id.button_send_feedback:
                // Nothing is sent unless validation passes. The request also needs a network
                // connection; without one, a snackbar is shown instead.
                if (validateOrShowError()) {
                    if (CommonUtility.isNetworkAvailable(mContext)) {
                        CommonUtility.showProgressDialog(mContext);
                        // The user id stored in preferences identifies the sender, and the body is
                        // rebuilt from the current field values on each send.
                        String uid = SAPreferences.readString(mContext, "uid");
                        helpAndFeedbackManager.sendFeedback(mContext, uid, "POST", makeInoutBodyForFeedback());
                    } else {
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    }
                }
                break;
        }
    }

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

    @Subscribe
    public void onEvent(EventBean eventBean) {

        // Dismisses the dialog shown in onClick for every event, handled or not.
        CommonUtility.dismissProgressDialog();
        switch (eventBean.getKey()) {
            // Key 1114 shows the success text and 1115 a fixed error text, and both then close the
            // screen. Other keys change nothing else.
            case 1114:
                showMessageOrRedirect(getString(R.string.feedback_submit_sccess));

                break;
            case 1115:
                showMessageOrRedirect("Error in submitting feedback.");

                break;
        }
    }


    private void showMessageOrRedirect(String message) {
        CommonUtility.showSnackBar(parent, message);
        // The 300 ms delay lets the snackbar appear before finish closes the screen.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                finish();
            }
        };
        handler.postDelayed(r, 300);
    }

    private JSONObject makeInoutBodyForFeedback() {
        JSONObject inputBody = new JSONObject();
        String subject = et_subject.getEditableText().toString();
        String description = et_description.getEditableText().toString();
        // Refreshes the version and device fields so the body below carries current values.
        fillmobileDetails();
        try {
            inputBody.put("subject", subject);
            inputBody.put("message", description);
            // category_id is sent as a string, for example "23", not as a number.
            inputBody.put("category_id", categoryId);
            inputBody.put("mobile_device", "Android");
            inputBody.put("os_version", os_version);
            inputBody.put("app_version", app_version);
            inputBody.put("device_model", device_model);
            inputBody.put("mobile_manufacturer", mobile_manufacturer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inputBody;

    }

    private void fillmobileDetails() {
        try {
            // If the package lookup fails, app_version keeps its previous value, which is the
            // empty string on a first send.
            app_version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }

        // SDK level as text, for example "30", not the release name.
        os_version = String.valueOf(Build.VERSION.SDK_INT);
        device_model = Build.MODEL;
        mobile_manufacturer = Build.MANUFACTURER;


    }

    private boolean validateOrShowError() {

        boolean is_Validated = false;
        String subject = et_subject.getEditableText().toString();
        String decsription = et_description.getEditableText().toString();
        // The selected entry is compared by its text, ignoring case, with the placeholder string,
        // so the check depends on that placeholder being in the list.
        String reason = sp_reportreason.getSelectedItem().toString();
        String toCompare = getString(R.string.select_a_cate);

        // Checks run in order. If everything is valid, the method returns true and hides the
        // subject error; otherwise only the first failure is reported, in the order category,
        // subject, description. With no category and an empty subject, only the category snackbar
        // appears.
        if (!CommonUtility.isEmpty(subject) && !CommonUtility.isEmpty(decsription) && !reason.equalsIgnoreCase(toCompare)) {
            tv_error_subject.setVisibility(View.GONE);
            is_Validated = true;
        }

        else if (reason.equalsIgnoreCase(toCompare)) {
            // The snackbar shows the placeholder text itself as the prompt.
            CommonUtility.showSnackBar(parent, toCompare);
        }else if (CommonUtility.isEmpty(subject)) {
            tv_error_subject.setVisibility(View.VISIBLE);
            CommonUtility.showSnackBar(parent, getString(R.string.empty_sub));
        } else if (CommonUtility.isEmpty(decsription)) {
            CommonUtility.showSnackBar(parent, getString(R.string.desc_empty));

        }
        return is_Validated;
    }


    private void setSpinnerData() {

        // Each entry uses spinner_custom_item and writes its label into tv_text.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.spinner_custom_item, R.id.tv_text, categories);
        sp_reportreason.setAdapter(adapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Looks up the id by the selected position; for example, position 0 gives "0".
        categoryId = String.valueOf(ids[position]);

        // The parameter parent hides the layout field. Here it is the spinner, whose first child
        // is the shown selection, and the casts expect spinner_custom_item's root to be a
        // RelativeLayout with the label as its first child.
        RelativeLayout relativeLayout = (RelativeLayout) parent.getChildAt(0);

        if (relativeLayout != null){
            TextView selectedText = (TextView) relativeLayout.getChildAt(0);
            if (selectedText != null) {
                // Any real category turns black, while the placeholder keeps the layout's colour.
                if (!selectedText.getText().toString().equalsIgnoreCase(getString(R.string.select_a_cate))) {
                    selectedText.setTextColor(Color.BLACK);
                }

            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The subject error label follows the field: it is hidden once any text is typed and shown
        // again when the field becomes empty.
        if (s.toString().length() > 0) {

            tv_error_subject.setVisibility(View.GONE);
        } else {

            tv_error_subject.setVisibility(View.VISIBLE);
        }
    }
}
