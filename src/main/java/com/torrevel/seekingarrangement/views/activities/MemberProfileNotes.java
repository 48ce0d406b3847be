/*
 * Screen for loading, editing, saving and deleting a note about one member. On create it finds the
 * views, reads the member id and name from the launching Intent and requests the note. Results
 * arrive later as EventBus events, which onEvent handles by integer key. The shared fields
 * methodType and isNotesAdded record whether a note exists, so saving sends POST for a new note
 * and PUT for an existing one. A successful save caches the text and date, then closes the screen
 * after a short delay.
 */
package com.torrevel.seekingarrangement.views.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.MemberProfileManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.ReportingAndNotesManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MemberProfileNotes extends BaseActivity implements View.OnClickListener {
    private ImageButton button_back, button_delete;
    private Button button_save;
    private LinearLayout parent;
    private MemberProfileManager memberProfileManager;
    private ReportingAndNotesManager reportingAndNotesManager;
    private EditText et_notes;
    private TextView tv_lastupdated, text_name;
    private Context mContext;
    /**
     * HTTP verb passed to notesOperation on save; setdata and onEvent switch it between POST and
     * PUT.
     */
    private String methodType = "POST";
    private boolean isAct = false;
    String memberId = "", name = "";
    /**
     * True only while a loaded or saved note exists; the delete button does nothing while it is
     * false.
     */
    boolean isNotesAdded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_notes);
        mContext = this;
        init();
    }

    /**
     * The progress dialog shown here is dismissed in onEvent, so it stays up until some response
     * event arrives.
     */
    private void fetchMemberNotes() {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext);
            String uid = SAPreferences.readString(mContext, "uid");
            memberProfileManager.getNotes(mContext, "GET", uid, memberId);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }

    }

    /**
     * Order matters: the managers and views must be set before getData, because fetchMemberNotes
     * uses memberProfileManager and parent.
     */
    private void init() {
        memberProfileManager = ModelManager.getInstance().getMemberProfileManager();
        reportingAndNotesManager = ModelManager.getInstance().getReportingAndNotesManager();
        button_back = (ImageButton) findViewById(R.id.button_back);
        parent = (LinearLayout) findViewById(R.id.parent);
        button_save = (Button) findViewById(R.id.button_save);
        tv_lastupdated = (TextView) findViewById(R.id.tv_lastupdated);
        button_delete = (ImageButton) findViewById(R.id.button_delete);
        et_notes = (EditText) findViewById(R.id.et_notes);
        text_name = (TextView) findViewById(R.id.text_name);
        onClick();
        getData();
    }

    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Replaces the "" default with null when the Intent has no such extra.
            memberId = intent.getStringExtra("memberId");
            name=intent.getStringExtra("name");
            text_name.setText(name);
            fetchMemberNotes();
        }
    }

    /**
     * Empty notes put the screen in create mode (POST, cleared fields); otherwise it is in update
     * mode (PUT) and shows the formatted update date.
     */
    private void setdata(String notes, String updated) {

        if (CommonUtility.isEmpty(notes)) {
            methodType = "POST";
            et_notes.setText("");
            tv_lastupdated.setText("");
            isNotesAdded = false;
        } else {
            isNotesAdded = true;
            methodType = "PUT";
            et_notes.setText(notes);
            tv_lastupdated.setText("Last updated : " + dateparsed(updated));
        }


    }

    // Turns "yyyy-MM-dd" into an upper-case "MMM dd yyyy"; returns "" when parsing fails
    private String dateparsed(String input) {
        String newDateStr = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(input);
            SimpleDateFormat postFormater = new SimpleDateFormat("yyyy MMM dd");
            // The date is formatted with the year first, so the next lines move it: the first four
            // characters are the year, substring(5) drops the year and its space, and the year is
            // appended at the end.
            newDateStr = postFormater.format(date).toUpperCase();
            String sFirstFour = newDateStr.substring(0, 4);
            newDateStr = newDateStr.substring(5, newDateStr.length());
            newDateStr = newDateStr + " " + sFirstFour;
            System.out.println("Date  : " + newDateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return newDateStr;
    }

    private void onClick() {
        button_back.setOnClickListener(this);
        button_delete.setOnClickListener(this);
        button_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_back) {
            onBackPressed();
        } else if (v.getId() == R.id.button_delete) {
            // Deletion sends the current field text and runs only for an existing note with a
            // non-empty field.
            String notes = et_notes.getEditableText().toString();
            if (isNotesAdded && !CommonUtility.isEmpty(notes)) {
                if (CommonUtility.isNetworkAvailable(mContext)) {
                    CommonUtility.showProgressDialog(mContext);
                    reportingAndNotesManager.notesOperation(mContext, "DELETE", notes, memberId);
                } else {
                    CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                }
            }


        } else if (v.getId() == R.id.button_save) {
            CommonUtility.hideSoftKeyboard(mContext, v);
            String notes = et_notes.getEditableText().toString();
            // Only the check trims, so whitespace-only input is rejected but accepted text is sent
            // untrimmed.
            if (CommonUtility.isEmpty(notes.trim())) {
                CommonUtility.showSnackBar(parent, "Please write notes you want to save.");
            } else {
                if (CommonUtility.isNetworkAvailable(mContext)) {
                    CommonUtility.showProgressDialog(mContext);
                    reportingAndNotesManager.notesOperation(mContext, methodType, notes, memberId);
                } else {
                    CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                }
            }


        }

    }

    @Subscribe
    public void onEvent(EventBean bean) {
        // Runs for every event key, including keys with no case below, so any response ends the
        // dialog.
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey()) {
            case 415:
                // For this key the response carries the note text and getTagFragment carries its
                // last-updated date in yyyy-MM-dd form.
                setdata(bean.getResponse(), bean.getTagFragment());

                break;
            case 102:
                CommonUtility.showSnackBar(parent, "Member notes saved successfully.");
                saveData();
                break;
            case 125:
                // Keeps update mode so a later save on this screen sends PUT again.
                methodType = "PUT";
                CommonUtility.showSnackBar(parent, "Member notes updated successfully.");
                saveData();
                break;
            case 124:
                // Clears the cached note and returns to POST, so the next save creates a new note
                // instead of updating.
                ModelManager.getInstance().getCacheManager().setMemberNotes("");
                et_notes.setText("");
                methodType = "POST";
                isNotesAdded = false;
                CommonUtility.showSnackBar(parent, "Member notes deleted successfully.");
                break;


            case 103:
                // Shows an alert built from the event's additional message and response.
                CommonUtility.showalert(this, bean.getAdditionalMessage(), bean.getResponse());
                break;


        }

    }

    /**
     * Caches the field text and today's date as dd-MMM-yyyy, which differs from the yyyy-MM-dd
     * form that dateparsed expects.
     */
    private void saveData() {
        ModelManager.getInstance().getCacheManager().setMemberNotes(et_notes.getEditableText().toString());
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = df.format(c.getTime());
        ModelManager.getInstance().getCacheManager().setLastUpdated(formattedDate);
        finishAfter();
    }

    /**
     * The 800 ms delay leaves the success snackbar visible before the screen closes; the Handler
     * posts to the looper of the creating thread.
     */
    private void finishAfter() {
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
        // Registering here and unregistering in onStop means events posted while the screen is
        // stopped do not reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregister since the activity is not visible
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Any exception thrown by finish is caught and discarded.
        try {
            finish();
        } catch (Exception e) {
        }

    }


}
