/*
 * Collects a reason and a description from the member and sends an account delete or disable
 * request. Setup wires the listeners, sets the heading and button text from the "which" intent
 * extra, then asks for the exit-reason list. Results arrive as EventBus events, which are
 * delivered only between onStart and onStop. A list result fills the spinner, and the button label
 * later decides whether "delete" or "disable" is sent. On success the stored uid and keys are
 * blanked, and a non-cancelable dialog leads to registration.
 */
package com.torrevel.seekingarrangement.view.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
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

public class DeleteOrDisableMemberActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private Context mContext;
    private ReportingAndNotesManager reportingAndNotesManager;
    private Spinner sp_reportreason;
    private EditText et_description;
    private Button button_action;
    private LinearLayoutCompat parent;
    /**
     * Starts as the prompt text, which setSpinnerData puts at spinner position 0. Picking a real
     * reason replaces it with that reason's value.
     */
    private String selectedOptions = "";
    /**
     * Sent as the reason id. It stays "0" until a reason at spinner position 1 or higher is
     * picked.
     */
    private String report_id = "0";
    private ImageButton button_back;
    private boolean isAct = false;
    String memberId = "";
    private TextView text_heading;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_disable_member_activity);
        init();
    }

    private void init() {
        mContext = this;
        // The prompt must be set before the list arrives, because setSpinnerData puts it at the
        // head of the spinner items.
        selectedOptions = getString(R.string.select_a_reason);
        reportingAndNotesManager=ModelManager.getInstance().getReportingAndNotesManager();
        sp_reportreason= (Spinner) findViewById(R.id.sp_deletereason);
        text_heading = (TextView) findViewById(R.id.text_heading);
        et_description= (EditText) findViewById(R.id.et_description);
        button_action= (Button) findViewById(R.id.button_action);
        button_back= (ImageButton) findViewById(R.id.button_back);
        parent= (LinearLayoutCompat) findViewById(R.id.parent);
        text_heading = (TextView) findViewById(R.id.text_heading);
        onClick();
        getData();
        callAndFetchList();
    }

    private void getData() {
        Intent intent=getIntent();
        if(intent!=null){
            // A value of "delete" in any case selects the delete texts, and any other value
            // selects the disable texts. The button text set here is what validateAndcall reads to
            // choose the operation.
            if(intent.getStringExtra("which").equalsIgnoreCase("delete")){
                text_heading.setText(getString(R.string.delete_account));
                button_action.setText(getString(R.string.delete_account));
            }else {
                text_heading.setText(getString(R.string.disable_account));
                button_action.setText(getString(R.string.disable_account));
            }
        }


    }

    private void callAndFetchList() {
        if(CommonUtility.isNetworkAvailable(this))
        {
            // This dialog stays up until onEvent dismisses it, which happens on any event.
            CommonUtility.showProgressDialog(mContext);
            // The answer comes back asynchronously as an EventBean; key 1301 makes onEvent fill
            // the spinner.
            reportingAndNotesManager.getExitList(this);
        }
        else
        {
            CommonUtility.showSnackBar(parent,Constants.INTERNET_MESSAGE);

        }

    }

    private void onClick() {
        button_action.setOnClickListener(this);
        button_back.setOnClickListener(this);
        sp_reportreason.setOnItemSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_back:
                onBackPressed();
                break;
          case R.id.button_action:
              CommonUtility.hideSoftKeyboard(mContext,v);
              validateAndcall();
              break;
        }
    }

    /**
     * The checks run in order: reason, then description, then network. Only the first failing
     * check shows a snackbar, and a request is sent only when all three pass.
     */
    private void validateAndcall() {
        String description=et_description.getEditableText().toString();
        if (sp_reportreason != null) {
            // Position 0 holds the prompt, whose text equals select_a_reason, so leaving it
            // selected counts as no reason chosen.
            if (sp_reportreason.getSelectedItem() == null || sp_reportreason.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.select_a_reason))) {
                CommonUtility.showSnackBar(parent, getString(R.string.plzselect_a_reason));
            }
            else if(CommonUtility.isEmpty(description))
            {
                CommonUtility.showSnackBar(parent, getString(R.string.enter_desc));
            }
            else if(CommonUtility.isNetworkAvailable(this))
            {
                CommonUtility.showProgressDialog(mContext);
                // Compares against the delete_account string that getData put on the button; any
                // other label sends "disable".
                String which=button_action.getText().toString();
                if(which.equalsIgnoreCase(getString(R.string.delete_account)))
                {
                    // report_id is passed both on its own and inside the JSON body. The uid is
                    // read from preferences at the moment of the call.
                    reportingAndNotesManager.deleteOrDisable(this,report_id,description,inputBody(report_id,description), SAPreferences.readString(this, "uid"),"delete");
                }else {
                    reportingAndNotesManager.deleteOrDisable(this,report_id,description,inputBody(report_id,description),SAPreferences.readString(this, "uid"),"disable");
                }

            }
            else
            {
                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            }
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(isAct)
        {
            Intent intentDataForRedirect=new Intent(mContext,MemberProfileActivity.class);
            intentDataForRedirect.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intentDataForRedirect);
        }
        else
        {
            finish();
        }
    }
    /**
     * Builds the request body from the id and the text. For example, id "3" and text "moving
     * abroad" give {"reason_id":"3","reason":"moving abroad"}. The parameter named reason carries
     * the id. A JSONException is only logged, so the object may come back partly filled.
     */
    private JSONObject inputBody(String reason, String description)
    {
        JSONObject inJsonObject = new JSONObject();

        try
        {
            inJsonObject.put("reason_id", reason);
            inJsonObject.put("reason", description);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return inJsonObject;
    }



    /**
     * Handles these keys: 1301 fills the spinner; 1302 and 1305 show the event's message; 1304 and
     * 1344 blank the session and show the "deleted" dialog or the "sorry to see you go" dialog, in
     * that order. Other keys only dismiss the progress dialog.
     */
    @Subscribe
    public void onEvent(EventBean bean)
    {
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey())
        {
            case 1301:
                setSpinnerData();
                break;
            case 1302:
                CommonUtility.showSnackBar(parent, bean.getAdditionalMessage());
                break;
            case 1304:
                logout();
                showDialogAfterSuccessfulDeactivate(getString(R.string.acc_deleted), getString(R.string.acc_deletedsucessful));
                break;
            case 1305:
                CommonUtility.showSnackBar(parent, bean.getAdditionalMessage());
                break;
            case 1344:
                logout();
                showDialogAfterSuccessfulDeactivate(getString(R.string.sorry_tosee_go), getString(R.string.reactivate_anytime));
                break;
        }
    }

    /**
     * Blanks uid, api_key and api_secret in preferences. It runs before the dialog appears, so
     * these are already empty while the dialog waits for OK.
     */
    private void logout() {
        SAPreferences.putString(mContext, "uid", "");
        SAPreferences.putString(mContext, "api_key", "");
        SAPreferences.putString(mContext, "api_secret", "");
    }


    private void showDialogAfterSuccessfulDeactivate(String header, String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DeleteOrDisableMemberActivity.this);
        alertDialog.setTitle(header);
        alertDialog.setMessage(message);
        // The dialog cannot be cancelled, so the only way out is OK, which clears the flags, opens
        // registration and finishes this screen.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        clearAllData();
                        Intent intent1 = new Intent(mContext, RegistrationActivity.class);
                        startActivity(intent1);
                        finish();
                    }
                }
        );
        alertDialog.show();
    }

    private void clearAllData() {
        // Resets the upgrade and logged-in flags to 0 and blanks the keys again, after logout
        // already blanked them.
        SAPreferences.putInteger(mContext,"pend_upgrade",0);
        SAPreferences.putInteger(mContext,"is_logged",0);
        SAPreferences.putString(mContext,"api_key","");
        SAPreferences.putString(mContext,"api_secret","");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means results posted while the screen is
        // stopped never reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void setSpinnerData() {
   String locale =Locale.getDefault().toString();
        ArrayList<SelectOptionsBean> modelData;
        // The locale string looks like "zh_TW". Hong Kong and Taiwan get the traditional-Chinese
        // reasons, "zh_CN" gets the simplified ones, and all other locales use the cached exit
        // reasons.
        if(locale.contains("zh_HK")||locale.contains("zh_TW"))
        {
            modelData=ModelManager.getInstance().getLanguageConvertAttriManager().reasonDeactivateTraditional();
        }
       else if(locale.contains("zh_CN")){
            modelData=ModelManager.getInstance().getLanguageConvertAttriManager().reasonDeactivateSimplified();
        }else {
         modelData= ModelManager.getInstance().getCacheManager().getExitReasonsBeanArrayList();
        }
        ArrayList<String> spinnerData = new ArrayList<String>();
        // With the prompt at index 0, the reason at modelData index i shows at spinner position i
        // + 1.
        spinnerData.add(0,selectedOptions);
        for (int i = 0; i < modelData.size(); i++) {
            spinnerData.add(modelData.get(i).getValue());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter(mContext, R.layout.spinner_custom_item, R.id.tv_text, spinnerData);
        sp_reportreason.setAdapter(adapter);

    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
                if (sp_reportreason != null) {
                    // Spinner position 0 is the "select a reason" prompt, so reasons start at position 1
                    if (position > 0) {
                        // The value and id always come from the cached exit-reason list, whichever
                        // list filled the spinner. For example, position 3 reads cache index 2.
                        selectedOptions = ModelManager.getInstance().getCacheManager().getExitReasonsBeanArrayList().get(position - 1).getValue();
                        report_id=ModelManager.getInstance().getCacheManager().getExitReasonsBeanArrayList().get(position - 1).getId();
                    }
                    // The first child of the selected row holds its label. It is turned black only
                    // when it shows a real reason, so the prompt keeps its original color.
                    RelativeLayout relativeLayout = (RelativeLayout) parent.getChildAt(0);
                    if (relativeLayout != null) {
                        TextView selectedText = (TextView) relativeLayout.getChildAt(0);
                        if (selectedText != null && !(selectedText.getText().toString().equalsIgnoreCase(getString(R.string.select_a_reason)))) {
                            selectedText.setTextColor(Color.BLACK);
                        }
                    }
                }

        } catch (Exception e) {
            // Any failure here is only logged; selectedOptions and report_id keep their previous
            // values.
            e.printStackTrace();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }



}
