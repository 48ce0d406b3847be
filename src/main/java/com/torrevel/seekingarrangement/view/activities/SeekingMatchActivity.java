/*
 * Match screen that shows the current user's photo beside another member's photo, name, age and
 * location, and an online badge, then lets the user send that member a first message. Member
 * details come from intent extras, and the user's own sex and picture come from SAPreferences.
 * Sending checks the network, shows a progress dialog and passes a JSON body to
 * MessagesConversationManager.sendMessage. The outcome arrives later as an EventBus event, which
 * onEvent handles only while the activity sits between onStart and onStop. Event 802 shows a
 * confirmation and closes the screen shortly afterwards, and 803 shows an alert built from the
 * event's texts.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.MessagesConversationManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class SeekingMatchActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;

    private TextView text_user_name;
    private TextView text_age_location;

    private CircleImageView image_user1;
    private CircleImageView image_user2;

    private CardView view_status;
    private Button button_send_messages;
    ImageButton closeButton;
    Button notRightNowButton;
    EditText messageEditText;
    private ConstraintLayout parent;

    private MessagesConversationManager  messagesConversationManager;
    /**
     * Filled from the "memId" extra and sent as "member_uid" when a message goes out.
     */
    private String memberId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seeking_match);
        // Adds fullscreen to the window after the content is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = this;
        init();
    }

    private void init() {
        messagesConversationManager = ModelManager.getInstance().getMessagesConversationManager();
        text_user_name = (TextView) findViewById(R.id.text_user_name);
        text_age_location = (TextView) findViewById(R.id.text_age_location);

        image_user1 = (CircleImageView) findViewById(R.id.image_user1);
        image_user2 = (CircleImageView) findViewById(R.id.image_user2);

        view_status = (CardView) findViewById(R.id.view_status);
        button_send_messages = (Button) findViewById(R.id.button_send_messages);
        closeButton = (ImageButton)findViewById(R.id.button_close);
        notRightNowButton = (Button) findViewById(R.id.button_not_right_now);
        parent = (ConstraintLayout) findViewById(R.id.parent);
        messageEditText = (EditText) findViewById(R.id.edit_text_message);
        // Single-line mode gives the keyboard an action key instead of a newline. Turning
        // horizontal scrolling back off lets long text wrap, and setLines keeps the box five lines
        // tall.
        messageEditText.setSingleLine(true);
        messageEditText.setLines(5);
        messageEditText.setHorizontallyScrolling(false);
        messageEditText.setImeActionLabel("Done", 0);

        onClicks();
        getAndSetData();
    }

    private void onClicks() {
        button_send_messages.setOnClickListener(this);
        notRightNowButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    private void getAndSetData() {
        Intent intent = getIntent();
        if(intent != null){
            memberId = intent.getStringExtra("memId");
            String memPicUrl = intent.getStringExtra("memPicUrl");
            String memAge = intent.getStringExtra("memAge");
            String memName = intent.getStringExtra("memName");
            String memLocation = intent.getStringExtra("memLocation");
            String memGender = intent.getStringExtra("memGender");
            String viewStatus = intent.getStringExtra("memOnlineStatus");
            String sex = SAPreferences.readString(mContext, "sex");
            String selfProfilePic = SAPreferences.readString(mContext, "profile_picture");

            text_user_name.setText(memName);
            // Only the value "1", in any letter case, shows the badge; INVISIBLE hides it but
            // keeps its space in the layout.
            if(viewStatus.equalsIgnoreCase("1")){
                view_status.setVisibility(View.VISIBLE);
            }else{
                view_status.setVisibility(View.INVISIBLE);
            }

            // With no location only the age shows. Otherwise a middle dot joins them, so age "29"
            // and location "Paris" become "29 · Paris".
            if(CommonUtility.isEmpty(memLocation)){
                text_age_location.setText(memAge);
            }else {
                text_age_location.setText(memAge + " "  + "\u00b7" + " " + memLocation);
            }


            // The other member's picture goes into image_user2. Its placeholder depends on the
            // gender extra, and any value other than "male" gets the female placeholder.
            if(memGender.equalsIgnoreCase("male")){
                Glide.with(mContext).load(memPicUrl).placeholder(R.drawable.nophoto_male).dontAnimate().into(image_user2);
            }else {
                Glide.with(mContext).load(memPicUrl).placeholder(R.drawable.nophoto_female).dontAnimate().into(image_user2);
            }

            // The user's own picture goes into image_user1, with the placeholder chosen from the
            // stored "sex" preference.
            if (sex.equalsIgnoreCase("male")) {
                Glide.with(mContext).load(selfProfilePic).placeholder(R.drawable.nophoto_male).dontAnimate().into(image_user1);
            } else {
                Glide.with(mContext).load(selfProfilePic).placeholder(R.drawable.nophoto_female).dontAnimate().into(image_user1);
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_not_right_now:
                finish();
                break;
            case R.id.button_close:
                finish();
                break;
            case R.id.button_send_messages:
                String message =  messageEditText.getEditableText().toString();
                // Only an empty string is refused, so a message of spaces is still sent.
                if(!message.isEmpty()){
                    sendMessageNew(message, memberId);
                }else {
                    CommonUtility.showSnackBar(parent, "Please type message..");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means a send result posted while the screen
        // is stopped never reaches onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventBean eventBean) {
        // The dialog opened by sendMessageNew is dismissed for every event, including keys this
        // switch does not handle.
        CommonUtility.dismissProgressDialog();
        switch (eventBean.getKey()) {
            case 802:
                showMessageOrRedirect("Message sent successfully.");
                break;
            case 803:
               CommonUtility.showalert(mContext, eventBean.getResponse(), eventBean.getAdditionalMessage());
                break;
        }
    }

    private void showMessageOrRedirect(String messageReceived) {
        CommonUtility.showSnackBar(parent, messageReceived);
        Handler handler =  new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                finish();
            }
        };
        // Finishing 400 ms later leaves the confirmation snackbar on screen briefly before the
        // activity closes.
        handler.postDelayed(runnable, 400);

    }



    // Sends the typed message to the matched member
    private void sendMessageNew(String messageToBeSent, String userId) {
        // Without a network the request is skipped and only a snackbar shows, so no progress
        // dialog is left waiting for an event.
        if(CommonUtility.isNetworkAvailable(this)){
            CommonUtility.showProgressDialog(mContext);
            String methodType = "POST";
            String uId = SAPreferences.readString(this, "uid");
            // The sender is identified by the stored "uid", and the reply comes back through
            // onEvent rather than as a return value.
            messagesConversationManager.sendMessage(this, methodType, uId, makeInput(messageToBeSent, userId));
        }else{
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Builds {"body": message, "member_uid": userId}. If a put throws, the error is printed and
     * the partly filled object is still returned.
     */
    private JSONObject makeInput(String messageToBeSent, String userId) {
        JSONObject inputBody = new JSONObject();
        try {
            inputBody.put("body", messageToBeSent);
            inputBody.put("member_uid", userId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inputBody;
    }
}
