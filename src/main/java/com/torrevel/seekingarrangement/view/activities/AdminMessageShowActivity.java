/*
 * Displays an admin message that the user must acknowledge. onCreate wires the views and requests
 * the message, and replies come back through EventBus to onEvent, which receives them only between
 * onStart and onStop. Key 9111 fills the heading and body and stores the message id in messageuid,
 * which the accept tap later posts back; key 9112 shows an alert and key 9113 closes the screen.
 * Accepting requires the switch to be on, and back presses do nothing, so the only finish() call
 * is the one on key 9113.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.StickWarningAdminMessagManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AdminMessageShowActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private Button button_accept;
    private TextView tv_admin_message;
    private TextView tv_heading;
    private Context mContext;
    private TextView tv_four;
    /**
     * Holds the id from the last 9111 event. It stays empty until one arrives, so an accept tap
     * before then posts the empty string.
     */
    private String messageuid = "";
    private StickWarningAdminMessagManager stickWarningAdminMessagManager;
    private RelativeLayout parent;
    private SwitchCompat sw_understand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_message);
        mContext = this;
        init();
        // init must run first because it fetches stickWarningAdminMessagManager, which this call
        // uses.
        callWebAndShowMessage();
    }

    private void callWebAndShowMessage() {
        // Offline, no request is sent, nothing retries, and the views keep their layout text.
        if (CommonUtility.isNetworkAvailable(mContext)) {
            // The stored uid, api_key and api_secret are read fresh for each request, here and
            // again in the accept handler.
            String uid = SAPreferences.readString(mContext, "uid");
            String api_key = SAPreferences.readString(mContext, "api_key");
            String api_secret = SAPreferences.readString(mContext, "api_secret");
            stickWarningAdminMessagManager.getAdminMessage(mContext, uid, api_key, api_secret, "GET");
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    // The admin message must be accepted; back navigation is blocked.
    @Override
    public void onBackPressed() {

    }

    private void init() {
        stickWarningAdminMessagManager  = ModelManager.getInstance().getStickWarningAdminMessagManager();
        button_accept = (Button) findViewById(R.id.button_accept);
        tv_heading = (TextView) findViewById(R.id.tv_heading);
        tv_four = (TextView) findViewById(R.id.tv_four);
        tv_admin_message = (TextView) findViewById(R.id.tv_admin_message);
        sw_understand =  (SwitchCompat) findViewById(R.id.sw_understand);
        parent = (RelativeLayout) findViewById(R.id.parent);
        setOnClicks();
    }

    private void setOnClicks() {
        button_accept.setOnClickListener(this);
        sw_understand.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_accept:
                // The switch gates the request: with it off, the tap only reveals the tv_four
                // warning and sends nothing.
                boolean isswitchOn = sw_understand.isChecked();
                if (isswitchOn) {
                    tv_four.setVisibility(View.INVISIBLE);
                    String uid = SAPreferences.readString(mContext, "uid");
                    String api_key = SAPreferences.readString(mContext, "api_key");
                    String api_secret = SAPreferences.readString(mContext, "api_secret");
                    if (CommonUtility.isNetworkAvailable(mContext)) {
                        // onEvent dismisses this dialog on any incoming event; offline no request
                        // is sent, so none is shown.
                        CommonUtility.showProgressDialog(mContext);
                        stickWarningAdminMessagManager.acceptTheMessage(mContext, "POST", uid, api_key, api_secret, messageuid);
                    } else {
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    }
                } else {
                    tv_four.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          // Only switching on hides the warning. Switching off leaves it hidden until the next
          // accept tap with the switch off.
          if (isChecked) {
              tv_four.setVisibility(View.INVISIBLE);
          }
    }


    @Subscribe
    public void onEvent(EventBean bean) {
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey()) {
            case 9111:
                // The arguments do not line up with setData's parameter names. The event's
                // response becomes messageuid, its additional message becomes the heading, and its
                // tag fragment becomes the message body.
                setData(bean.getResponse(), bean.getAdditionalMessage(), bean.getTagFragment());
                break;
            case 9112:
                CommonUtility.showalert(mContext, bean.getResponse(), bean.getTagFragment());
                break;
            case 9113:
                // Closes the screen; no other path in this class calls finish().
                finish();
                break;
        }
    }

    private void setData(String uid, String response, String details) {
        messageuid = uid;
        tv_heading.setText(response);
        tv_admin_message.setText(details);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration follows visibility, so non-sticky events posted while this activity is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
