/*
 * Reports a member from the conversation flow, using a reason spinner and a description box on the
 * shared report layout. init wires the listeners, reads the member id from the intent and asks for
 * the reasons list. EventBus results arrive while the activity is started: one key fills the
 * spinner from the cached reasons array, and another shows an alert. On success the shared menu
 * map is updated, a fixed snackbar is shown, and onBackPressed later returns to the conversation
 * screen.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportMemberMessageActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private Spinner sp_reportreason;
    private EditText et_description;
    private Button button_reportmember;
    private ImageButton button_back;
    private Context mContext;
    /**
     * After init this holds the placeholder text; it is replaced only by onItemSelected, and
     * validateAndcall blocks posting while it matches the placeholder.
     */
    private String selectedOptions = "";
    private ReportingAndNotesManager reportingAndNotesManager;
    /**
     * Posted as reportreason_id; remains "0" until a spinner row's id is copied in.
     */
    private String report_id = "0";
    private LinearLayout parent;
    /**
     * Set only when the report succeeds; it makes onBackPressed reopen MessageConversationActivity
     * rather than just finish.
     */
    private boolean isAct = false;

    /**
     * Read from the "memberId" extra; it is null if the extra is missing, and it is used both as
     * member_uid and model_uid.
     */
    String memberId = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_member_activity);

        init();
    }

    private void init() {
        mContext = this;

        selectedOptions=getString(R.string.select_a_reason);
        reportingAndNotesManager = ModelManager.getInstance().getReportingAndNotesManager();

        sp_reportreason = (Spinner) findViewById(R.id.sp_reportreason);
        et_description = (EditText) findViewById(R.id.et_description);
        button_reportmember = (Button) findViewById(R.id.button_reportmember);
        button_back = (ImageButton) findViewById(R.id.button_back);
        parent = (LinearLayout) findViewById(R.id.parent);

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
     * On success the request's result comes back through onEvent, which closes this progress
     * dialog; offline, only a snackbar is shown.
     */
    private void callAndFetchList() {
        if (CommonUtility.isNetworkAvailable(this)) {
            CommonUtility.showProgressDialog(mContext);
            reportingAndNotesManager.getReasonsList(this);
        } else {
            CommonUtility.showSnackBar(parent,Constants.INTERNET_MESSAGE);
        }
    }



    /**
     * Registers this activity as the listener for both buttons and the spinner; onClick(View) does
     * the dispatch.
     */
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
     * The description must be non-empty and at least 15 characters, checked after a reason is
     * picked; only then, and only with a network, does the post start.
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

    @Override
    public void onBackPressed() {
        // The flags bring an existing conversation screen to the front and clear the activities
        // above it, rather than starting a second copy.
        super.onBackPressed();
        if (isAct){
            Intent intentDataForRedirect = new Intent(mContext,MessageConversationActivity.class);
            intentDataForRedirect.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intentDataForRedirect);
        }else
        finish();
    }

    /**
     * The same memberId fills member_uid and model_uid, with model_name fixed to "profile"; a
     * JSONException is printed and the object is returned as built so far.
     */
    private JSONObject inputBody(String reportId, String memberId, String description) {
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

    @Subscribe
    public void onEvent(EventBean bean) {
        // Every event closes the progress dialog before the key is checked.
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey()) {
            case 102:
                setSpinnerData();
                break;
            case 103:
                CommonUtility.showalert(this, bean.getAdditionalMessage(), bean.getResponse());
                break;
            case 123:
                isAct = true;
                // Before leaving, the report writes the unblock_user string at key 0 and
                // "reported" at key 4 of the cache manager's menuOptionsBeanMessages, so later
                // readers of that map see the new entries.
                ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(0,getString(R.string.unblock_user));
                ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(4,"reported");
                finishAfter();
                break;
        }
    }

    /**
     * The message stays visible for 800 ms before the delayed onBackPressed runs.
     */
    private void finishAfter() {
        CommonUtility.showSnackBar(parent,"Member reported successfully.");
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
        // Registration lasts until onStop, so events posted while the activity is stopped are not
        // handled here.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void setSpinnerData() {
        // The spinner always uses the cached reasons array, the same list onItemSelected indexes
        // by position, so row i matches element i.
        ArrayList<SelectOptionsBean> modelData = ModelManager.getInstance().getCacheManager().getDataReasonsReportArray();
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
            // Both the text and the id come from the cached array at the selected position.
            selectedOptions = ModelManager.getInstance().getCacheManager().getDataReasonsReportArray().get(position).getValue();
            report_id = ModelManager.getInstance().getCacheManager().getDataReasonsReportArray().get(position).getId();
            // The AdapterView argument shadows the parent field; its first child's first TextView
            // is turned black once it no longer shows the placeholder.
            RelativeLayout relativeLayout = (RelativeLayout)parent.getChildAt(0);
            if(relativeLayout!=null) {
                TextView selectedText = (TextView) relativeLayout.getChildAt(0);
                if (selectedText != null && !selectedText.getText().toString().equalsIgnoreCase(getString(R.string.select_a_reason))) {
                    selectedText.setTextColor(Color.BLACK);
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }}
