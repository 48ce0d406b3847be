/*
 * Lets the user report another member by picking a reason from a spinner and typing a description.
 * On creation it wires the listeners, reads the member id from the launching intent and requests
 * the reasons list. Results come back as EventBean events while the activity is registered with
 * EventBus, between onStart and onStop. Picking a spinner row stores the reason text and id in
 * fields that validateAndcall checks before posting the JSON report. A successful report sets
 * isAct, shows a message and, after a short delay, leaves through onBackPressed toward the member
 * profile screen.
 */
package com.torrevel.seekingarrangement.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.ReportingAndNotesManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.SelectOptionsBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportMemberActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private Spinner sp_reportreason;
    private EditText et_description;
    private Button button_reportmember;
    private ImageButton button_back;
    private Context mContext;
    /**
     * Holds the chosen reason's text; init replaces the empty start value with the placeholder
     * string, and validateAndcall refuses to post while it still equals that placeholder.
     */
    private String selectedOptions = "";
    private ReportingAndNotesManager reportingAndNotesManager;
    /**
     * Sent as reportreason_id; stays "0" until onItemSelected copies the id of the chosen row.
     */
    private String report_id = "0";
    private LinearLayout parent;
    /**
     * Becomes true only when onEvent gets key 123, and decides whether onBackPressed opens the
     * profile screen or just finishes.
     */
    private boolean isAct = false;

    /**
     * Filled from the "memberId" intent extra; getStringExtra returns null when the extra is
     * absent, and that value then goes into both member_uid and model_uid.
     */
    String memberId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_member_activity);

        init();
    }

    /**
     * mContext is assigned first because the progress dialog and the adapter built later both use
     * it; listeners are wired before the reasons request goes out.
     */
    private void init() {
        mContext = this;
        selectedOptions=getString(R.string.select_a_reason);

        reportingAndNotesManager = ModelManager.getInstance().getReportingAndNotesManager();

        sp_reportreason = (Spinner) findViewById(R.id.sp_reportreason);
        et_description = (EditText) findViewById(R.id.et_description);
        button_reportmember = (Button) findViewById(R.id.button_reportmember);
        button_back = (ImageButton) findViewById(R.id.button_back);
        parent = (LinearLayout) findViewById(R.id.parent);

        // This is the no-argument overload, which only registers listeners; the click handling
        // itself is onClick(View).
        onClick();

        getData();

        callAndFetchList();
    }

    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            memberId = intent.getStringExtra("memberId");
        }
    }

    /**
     * The progress dialog shown here is closed by onEvent; without a network only a snackbar
     * appears and the spinner gets no data.
     */
    private void callAndFetchList() {
        if (CommonUtility.isNetworkAvailable(this)) {
            CommonUtility.showProgressDialog(mContext);
            reportingAndNotesManager.getReasonsList(this);
        } else {
            CommonUtility.showSnackBar(parent,Constants.INTERNET_MESSAGE);
        }
    }



    private void onClick() {
        button_reportmember.setOnClickListener(this);
        button_back.setOnClickListener(this);
        sp_reportreason.setOnItemSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_back:
                onBackPressed();
                break;
            case R.id.button_reportmember:
                CommonUtility.hideSoftKeyboard(mContext, v);
                validateAndcall();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: a reason must be chosen, then the
     * description must be non-empty, then at least 15 characters long. For example, "rude person"
     * (11 characters) is rejected, while a 15-character text passes on to the network check and
     * the post.
     */
    private void validateAndcall() {
        String description = et_description.getEditableText().toString();
        if (selectedOptions.equalsIgnoreCase(getString(R.string.select_a_reason)))
            CommonUtility.showSnackBar(parent,getString(R.string.plzselect_a_reason));
        else if (CommonUtility.isEmpty(description))
            CommonUtility.showSnackBar(parent,getString(R.string.enter_desc));
        else if (description.length() < 15)
            CommonUtility.showSnackBar(parent,getString(R.string.atleast_desc));
        else {
            if (CommonUtility.isNetworkAvailable(this)) {
                CommonUtility.showProgressDialog(mContext);
                reportingAndNotesManager.postReason(this, inputBody(report_id, memberId, description));
            } else {
                CommonUtility.showSnackBar(parent,Constants.INTERNET_MESSAGE);
            }
        }
    }

    /**
     * after a successful report, returns to the member profile screen; otherwise just closes this screen
     */

    @Override
    public void onBackPressed() {
        // With CLEAR_TOP and SINGLE_TOP, an existing MemberProfileActivity in the task is brought
        // forward and the activities above it are cleared, instead of a new instance being
        // stacked.
        super.onBackPressed();
        if (isAct){
            Intent intentDataForRedirect = new Intent(mContext,MemberProfileActivity.class);
            intentDataForRedirect.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intentDataForRedirect);
        }else
        finish();
    }

    /**
     * json input body for report as reported by model name model uid and reason, user uid reported to member uid
     * @param reportId reported Id
     * @param memberId member Id a model Id
     * @param description description entered by the user
     * @return input json body for report
     */
    private JSONObject inputBody(String reportId, String memberId, String description) {
        // If put throws, the exception is only printed and the partly filled object is still
        // returned and posted.
        JSONObject in_JsonObject = new JSONObject();
        try {
            in_JsonObject.put("user_uid", SAPreferences.readString(this, "uid"));
            in_JsonObject.put("member_uid", memberId);
            in_JsonObject.put("model_name", "profile");
            in_JsonObject.put("model_uid", memberId);
            in_JsonObject.put("reportreason_id", reportId);
            in_JsonObject.put("description", description);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return in_JsonObject;
    }

    /**
     * Handles the results posted on the EventBus by the reporting requests
     * @param bean event with the result key and response
     */

    @Subscribe
    public void onEvent(EventBean bean) {
        // The dialog is dismissed for every event, including keys this switch does not handle.
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey()) {
            case 102:
                setSpinnerData();
                break;
            case 103:
                CommonUtility.showalert(this, bean.getAdditionalMessage(), bean.getResponse());
                break;
            case 123:
                // isAct is set before finishAfter, so the delayed onBackPressed redirects to the
                // profile instead of just finishing.
                isAct = true;
                finishAfter();
                break;
        }
    }

    /**
     * The 800 ms delay leaves the success snackbar on screen briefly before the screen closes.
     */
    private void finishAfter() {
        CommonUtility.showSnackBar(parent,getString(R.string.report_success));
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        };
        handler.postDelayed(runnable, 800L);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This registration is paired with the unregister in onStop, so events are handled only
        // while the activity is started.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

// set spinner data according the language

    private void setSpinnerData() {
        ArrayList<SelectOptionsBean> modelData = null;

        // The check uses contains on strings such as "zh_TW" or "zh_HK", which pick the
        // traditional list, and "zh_CN", which picks the simplified list; any other locale, for
        // example "en_US", uses the cached reasons array.
        String locale = Locale.getDefault().toString();
        if(locale.contains("zh_HK") || locale.contains("zh_TW")){

            modelData = ModelManager.getInstance().getLanguageConvertAttriManager().reasonReportTraditional();

        }  else if(locale.contains("zh_CN")) {

            modelData = ModelManager.getInstance().getLanguageConvertAttriManager().reasonReportSimplified();

        }else{

            modelData = ModelManager.getInstance().getCacheManager().getDataReasonsReportArray();

        }


        // Labels are copied in list order, so spinner position i shows element i of the chosen
        // list.
        ArrayList<String> spinnerData = new ArrayList<>();
        for (int i = 0; i < modelData.size(); ++i) {
            spinnerData.add(modelData.get(i).getValue());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_custom_item, R.id.tv_text, spinnerData);
        sp_reportreason.setAdapter(adapter);
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(sp_reportreason !=null){
            // Value and id are always read from the cache manager's reasons array at the same
            // position, whichever list filled the spinner.
            selectedOptions = ModelManager.getInstance().getCacheManager().getDataReasonsReportArray().get(position).getValue();
            report_id = ModelManager.getInstance().getCacheManager().getDataReasonsReportArray().get(position).getId();
            // Here parent is the AdapterView argument, not the layout field; its first child is
            // the row view, and that row's first TextView turns black unless it shows the
            // placeholder.
            RelativeLayout relativeLayout = (RelativeLayout)parent.getChildAt(0);
            if(relativeLayout!=null) {
                TextView selectedText = (TextView) relativeLayout.getChildAt(0);
                if (selectedText != null && !selectedText.getText().toString().equalsIgnoreCase(getString(R.string.select_a_reason))) {
                    selectedText.setTextColor(Color.BLACK);
                }
            }
        }
    }

    /**
     * Nothing changes when the selection clears, so the last chosen reason and id stay in force.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }}
