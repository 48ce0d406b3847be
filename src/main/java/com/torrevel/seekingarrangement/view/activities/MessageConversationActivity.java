/*
 * Shows and runs a message thread with one member: it reads the member's details from the
 * launching intent, loads pages of messages, sends new messages, and drives a popup menu of block,
 * permission, report and archive actions. Server calls go through the repository managers, and
 * results come back as EventBean objects on the EventBus, which onEvent routes by key to update
 * views and state. Two cache objects reached through ModelManager are shared with those managers:
 * conversationResults, the message list the adapter shows, and menuOptionsBeanMessages, a map from
 * slot number to menu label. Slot 4 of that map holds a "reported" or "notreported" marker rather
 * than a label, and the popup never shows it. The cache is reset in onCreate before any request
 * starts, and events are received only between onStart and onStop.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.RateAppSendFeedbackActivity;
import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import com.torrevel.seekingarrangement.views.activities.UpgradeToUnlimitedMessageActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.MemberProfileManager;
import com.torrevel.seekingarrangement.repositories.MessagesConversationManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.MessageConversationSendModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.CustomLayoutManager;
import com.torrevel.seekingarrangement.utils.KeyboardUtils;
import com.torrevel.seekingarrangement.utils.KeyboardVisibilityListener;
import com.torrevel.seekingarrangement.utils.RefreshView;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.utils.Utils;
import com.torrevel.seekingarrangement.view.adapters.MessageConversationAdapter;
import com.torrevel.seekingarrangement.view.fragments.RateAppNoFragment;
import com.torrevel.seekingarrangement.view.fragments.RateAppPromptFragment;
import com.torrevel.seekingarrangement.view.fragments.RateAppYesFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for clicks, rate-app dialog buttons, pull-to-refresh, text changes in
 * the message box and keyboard visibility, so each of those callbacks is a method of this class.
 */
public class MessageConversationActivity extends BaseActivity implements View.OnClickListener, RateAppPromptFragment.RateAppPromptListener, RateAppYesFragment.RateAppYesListener, RateAppNoFragment.RateAppNoListener, RecyclerRefreshLayout.OnRefreshListener, TextWatcher, KeyboardVisibilityListener {

    EditText editText;
    ImageButton backButton;
    private RelativeLayout parent;
    ImageButton menuButton;
    ImageButton messageButton;
    TextView usernameTextView;
    TextView text_age_location;
    RecyclerView recyclerView;
    TextView textView25;
    TextView tv_count;
    private Context mContext;
    MessageConversationAdapter adapter;
    private MessagesConversationManager messagesConversationManager;
    private MemberProfileManager memberProfileManager;
    /**
     * Points at whichever list getUserArrayList or isConvExists last read from the cache, not at
     * an independent copy.
     */
    ArrayList<Object> items = new ArrayList<>();
    Boolean isShowedRateApp = false;
    /**
     * Member details taken from the launching intent and reused when opening the profile and when
     * returning a result; tag decides what onBackPressed returns, and covId stays empty until a
     * conversation id is known.
     */
    String location, username = "", age = "", covId = "", sex = "", tag = "", memberUid = "";
    private Button bt_unblock;
    /**
     * Fallback URL handed to Glide when the intent gives an empty image URL, so the gender
     * placeholder is shown instead of a photo.
     */
    String imageUrl = "http://empty";
    private CircleImageView image_profile;
    private PopupMenu popupMenu;
    /**
     * Page number passed to the conversation request; it starts at 1 and onRefresh raises it by
     * one before each further page is fetched.
     */
    private int count = 1;
    /**
     * isLoading is true during a pull-to-refresh or an append; it keeps callForMessages from
     * showing the blocking progress dialog and makes setAdapter notify the current adapter instead
     * of building a new one.
     */
    boolean isLoading = false, isMenuOptionPerformed = false;
    private RecyclerRefreshLayout refresh_layout;
    private RelativeLayout view_middle, lay_message_progress, view_end;
    private LinearLayout lay_message;
    KeyboardVisibilityListener keyboardVisibilityListener;
    /**
     * Locks the send button while a send request is pending. It is cleared by the success or
     * failure event, or when no request could be made.
     */
    private boolean isSent = false;
    /**
     * Text of the message in flight, kept so the success event can echo exactly what was sent even
     * if the box was edited meanwhile.
     */
    private String pendingBody = "";

    @SuppressWarnings("unused")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_conversation_two);
        mContext = this;
        // The shared menu map is replaced before init and before any request, so slots left from a
        // previous conversation screen do not carry over into this one.
        ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages = new HashMap<>();
        init();
        getDataAndSetData();
        keyboardVisibilityListener = this;
        // Registers this activity for keyboard show and hide callbacks, handled in
        // onKeyboardVisibilityChanged.
        KeyboardUtils.setKeyboardVisibilityListener(this, keyboardVisibilityListener);
    }

    /**
     * init() initializes the views and sets click listeners on the buttons
     */
    private void init() {
        // Empties the shared message list, so isConvExists reports no conversation and the adapter
        // starts from an empty thread until messages arrive.
        ModelManager.getInstance().getCacheManager().conversationResults = new ArrayList<>();
        messagesConversationManager = ModelManager.getInstance().getMessagesConversationManager();

        memberProfileManager = ModelManager.getInstance().getMemberProfileManager();
        editText = (EditText) findViewById(R.id.edit_text);
        parent = (RelativeLayout) findViewById(R.id.parent);
        usernameTextView = (TextView) findViewById(R.id.text_username);
        backButton = (ImageButton) findViewById(R.id.image_button_back);
        menuButton = (ImageButton) findViewById(R.id.image_button_menu);
        textView25 = (TextView) findViewById(R.id.textView25);
        messageButton = (ImageButton) findViewById(R.id.image_button_message);
        recyclerView = (RecyclerView) findViewById(R.id.rvMessagesConversation);
        tv_count = (TextView) findViewById(R.id.tv_count);
        text_age_location = (TextView) findViewById(R.id.text_age_location);
        image_profile = (CircleImageView) findViewById(R.id.image_profile);
        bt_unblock = (Button) findViewById(R.id.bt_unblock);
        view_middle = (RelativeLayout) findViewById(R.id.view_middle);
        lay_message_progress = (RelativeLayout) findViewById(R.id.lay_message_progress);
        view_end = (RelativeLayout) findViewById(R.id.view_end);
        lay_message = (LinearLayout) findViewById(R.id.lay_message);
        refresh_layout = (RecyclerRefreshLayout) findViewById(R.id.refresh_layout);
        // Pull-to-refresh is how further pages of the thread are requested; see onRefresh.
        refresh_layout.setOnRefreshListener(this);
        getLayoutInflater().inflate(R.layout.activity_indicator, null);
        refresh_layout.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED);
        // The custom spinner view is sized 60 by 60 pixels, since ViewGroup.LayoutParams takes raw
        // pixel values.
        refresh_layout.setRefreshView(new RefreshView(MessageConversationActivity.this), new ViewGroup.LayoutParams(60, 60));
        setOnClicks();
    }

    /**
     * setOnClicks sets click listeners on button
     */
    private void setOnClicks() {
        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        messageButton.setOnClickListener(this);
        bt_unblock.setOnClickListener(this);
        editText.addTextChangedListener(this);
        view_middle.setOnClickListener(this);
    }

    /**
     * Reads the member's details only when the intent carries a username extra, fills the header,
     * and then either loads messages for a known conversation id or asks the server for one; key
     * 1101 in onEvent later receives that id.
     */
    private void getDataAndSetData() {
        try {
            Intent intent = getIntent();
            Boolean viewCovOrMessage = false;
            if (intent.hasExtra("username")) {
                covId = intent.getStringExtra("covId");
                memberUid = intent.getStringExtra("memberUid");
                username = intent.getStringExtra("username");
                age = intent.getStringExtra("age");
                sex = intent.getStringExtra("sex");
                location = intent.getStringExtra("location");
                imageUrl = intent.getStringExtra("imageUrl");
                if (intent.hasExtra("tag"))
                    tag = intent.getStringExtra("tag");
                usernameTextView.setText(username);
                try {
                    // An empty URL is swapped for the fallback; a null URL is passed to Glide
                    // unchanged.
                    if (imageUrl != null && imageUrl.isEmpty()) {
                        imageUrl = "http://empty";
                    }
                } catch (Exception e) {
                    imageUrl = "http://empty";
                }
                // Any value other than "male", ignoring case, gets the female placeholder; a null
                // sex throws into the outer catch, which ends the setup without loading messages.
                if (sex.equalsIgnoreCase("male")) {
                    Glide.with(MessageConversationActivity.this)
                            .load(imageUrl)
                            .placeholder(mContext.getResources().getDrawable(R.drawable.nophoto_male))
                            .dontAnimate()
                            .into(image_profile);
                } else {
                    Glide.with(MessageConversationActivity.this)
                            .load(imageUrl)
                            .placeholder(mContext.getResources().getDrawable(R.drawable.nophoto_female))
                            .dontAnimate()
                            .into(image_profile);
                }
                // Joins age and location with a middle dot, so age 28 and a city name show as "28
                // · " followed by the city.
                text_age_location.setText(age + " \u00b7 " + location);
                // With no conversation id, the member's uid is sent to fetchCovId using the stored
                // uid as the api key; without network only a snackbar appears and nothing is
                // loaded.
                if (!CommonUtility.isEmpty(covId)) {
                    callForMessages(covId, false);
                } else {
                    if (CommonUtility.isNetworkAvailable(mContext)) {
                        String _api_key = SAPreferences.readString(mContext, "uid");
                        messagesConversationManager.fetchCovId(mContext, _api_key, memberUid, "GET");
                    } else
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows the rate-app prompt when more than five days have passed since the stored installTime,
     * askMeRemind is 0 and askMeLaterCount is below 5. For example, an installTime seven days back
     * gives 7, which passes the day test. Showing the prompt stores the current time as
     * installTime, so the count restarts and the next prompt needs at least six more days. Any
     * exception, such as a day count that does not parse as an integer, is ignored and no prompt
     * appears.
     */
    private void checkToShowRateApp() {
        try {
            String installTime = CommonUtility.numberOfDays(mContext, SAPreferences.readLong(mContext, "installTime"));
            int askMeRemind = SAPreferences.readInt(mContext, "askMeRemind");
            int askMeLaterCount = SAPreferences.readInt(mContext, "askMeLaterCount");
            if (Integer.parseInt(installTime) > 5 && askMeRemind == 0 && askMeLaterCount < 5) {
                RateAppPromptFragment dialogFragment = new RateAppPromptFragment();
                dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
                dialogFragment.addListener(this);
                dialogFragment.show(getSupportFragmentManager(), "");
                Utils.saveBooleanForKey(this, true, "isShowedRateApp");
                saveCurrentTimeInMillisAsFirstTimeInstall();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Save time as time of installation.
     */
    private void saveCurrentTimeInMillisAsFirstTimeInstall() {
        try {
            long millis = System.currentTimeMillis();
            SAPreferences.putLong(mContext, "installTime", millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handling of button click performed
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_button_back:
                onBackPressed();
                break;
            case R.id.view_middle:
                redirectToMemberProfile();
                break;
            case R.id.image_button_menu:
                try {
                    // Builds the menu from the shared map according to whether messages are
                    // loaded; any exception, such as a slot missing from the map, is swallowed and
                    // no menu appears.
                    onPopUpMenuClick(view, setfinalMenuUpdate(isConvExists()));
                } catch (Exception e) {

                }
                break;
            case R.id.image_button_message:
                // isSent blocks further sends until the current request ends, so repeated taps do
                // not post the same text twice.
                if (!isSent) {
                    String bodyMsg = editText.getEditableText().toString();
                    if (!bodyMsg.isEmpty()) {
                        // The rate-app check runs on each send attempt that has text, before the
                        // request is made.
                        checkToShowRateApp();
                        isSent = true;
                        pendingBody = bodyMsg;
                        // Shows the small progress overlay on the input row; onEvent hides it
                        // again on any event.
                        lay_message_progress.setVisibility(View.VISIBLE);
                        sendMessageNew(bodyMsg, memberUid);
                    } else {
                        CommonUtility.showSnackBar(parent, getString(R.string.type_message));
                    }
                }
                break;
            case R.id.bt_unblock:
                // When the account is deactivated, updateButton puts a text containing
                // "deactivated" on this button and a tap does nothing; otherwise the tap sends the
                // unblock request.
                if (!bt_unblock.getText().toString().contains("deactivated")) {
                    callWebApiAndPerformActionsForOptions(getString(R.string.unblock_user));
                }
                break;
            default:
                break;
        }
    }

    private void redirectToMemberProfile() {
        // Passes the details received from the intent on to the profile screen under that screen's
        // own extra keys.
        Intent intent = new Intent(mContext, MemberProfileActivity.class);
        intent.putExtra("memberId", memberUid);
        intent.putExtra("age", age);
        intent.putExtra("url", imageUrl);
        intent.putExtra("location", location);
        intent.putExtra("sex", sex);
        intent.putExtra("name", username);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // With tag "interest" the screen returns result code 4 carrying the member uid and the
        // cache's conversation id; any other tag just closes it.
        if (tag.equalsIgnoreCase("interest")) {
            Intent intent = new Intent();
            intent.putExtra("memId", memberUid);
            intent.putExtra("covId", ModelManager.getInstance().getCacheManager().getCovId());
            setResult(4, intent);
            finish();
        } else
            finish();
    }

    /**
     * sendMessageNew
     *
     * @param bodyMsg
     * @param memberUid
     */
    private void sendMessageNew(String bodyMsg, String memberUid) {
        // Posts the body and member uid with the stored uid as the api key; onEvent releases the
        // send lock on key 802 or 803. Without network the lock and overlay are reset here at
        // once, because no request is made.
        if (CommonUtility.isNetworkAvailable(this)) {
            String _api_key = SAPreferences.readString(this, "uid");
            messagesConversationManager.sendMessage(this, "POST",
                    _api_key, makeInput(bodyMsg, memberUid));
        } else {
            isSent = false;
            lay_message_progress.setVisibility(View.GONE);
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * makeInput
     *
     * @param message
     * @param memberUid
     * @return
     */
    private JSONObject makeInput(String message, String memberUid) {
        // Builds a JSON body of the form {"body": message, "member_uid": memberUid}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("body", message);
            jsonObject.put("member_uid", memberUid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * callForMessages
     *
     * @param covId   calls for messages
     */
    private void callForMessages(String covId, boolean isMenu) {
        // Requests page number count of the conversation. The blocking progress dialog is shown
        // only when no refresh is running, since a pull-to-refresh already shows its own spinner;
        // without network only a snackbar appears.
        if (CommonUtility.isNetworkAvailable(this)) {
            String _api_key = SAPreferences.readString(this, "uid");
            if (!isLoading)
                CommonUtility.showProgressDialog(this);
            messagesConversationManager.getResultsForConversation(
                    this, _api_key, covId, true,
                    count, false);
        } else
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
    }

    @Override
    public void onRefresh() {
        // Asks for the next page: after the first load count is 1, the first pull makes it 2 and
        // requests page 2. With no conversation id there is nothing to page, so the spinner and
        // loading flag are reset at once.
        isLoading = true;
        if (!CommonUtility.isEmpty(covId)) {
            count++;
            callForMessages(covId, false);
        } else {
            refresh_layout.setRefreshing(false);
            isLoading = false;
        }
    }

    /**
     * setAdapter resets the message adapter
     */
    private void setAdapter() {

        // A list with exactly one item always takes the rebuild path, so the first message
        // appended to an empty thread gets a fresh adapter rather than a notify on an adapter that
        // may not exist.
        if (getUserArrayList().size() == 1) {
            isLoading = false;
        }

        // Outside a refresh or append, a new adapter is built over the cache list and the view
        // jumps to the newest message; during one, the existing adapter is only notified and
        // isLoading is cleared.
        if (!isLoading) {
            CustomLayoutManager customLayoutManager = new CustomLayoutManager(this);
            recyclerView.setLayoutManager(customLayoutManager);

            recyclerView.setHasFixedSize(true);
            adapter = new MessageConversationAdapter(mContext, getUserArrayList());
            recyclerView.setAdapter(adapter);
            if (!isLoading)
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        } else {
            if (adapter != null)
                adapter.notifyDataSetChanged();
            isLoading = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus delivers events to this activity only while registered, from onStart to onStop;
        // events posted while it is stopped are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void clearAllData() {

        // Marks the user as logged out by zeroing pend_upgrade and is_logged and blanking the
        // stored api key and secret; used before sending the user to registration.
        SAPreferences.putInteger(mContext, "pend_upgrade", 0);
        SAPreferences.putInteger(mContext, "is_logged", 0);
        SAPreferences.putString(mContext, "api_key", "");
        SAPreferences.putString(mContext, "api_secret", "");

    }

    /*
        Handles the results posted on the event bus
     */
    @SuppressWarnings("Unused")
    @Subscribe
    public void onEvent(EventBean event) {
        // Every event, whatever its key, first dismisses the progress dialog and hides the send
        // overlay.
        CommonUtility.dismissProgressDialog();
        lay_message_progress.setVisibility(View.GONE);
        switch (event.getKey()) {
            // Block and unblock swap the slot-0 label and the visibility of the input row and the
            // unblock button, keeping the menu and the screen in step.
            case 117: // Block
                ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(0, getString(R.string.unblock_user));
                lay_message.setVisibility(View.GONE);
                bt_unblock.setVisibility(View.VISIBLE);
                break;
            case 118: // Unblock
                ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(0, getString(R.string.block_user));
                lay_message.setVisibility(View.VISIBLE);
                bt_unblock.setVisibility(View.GONE);
                break;
            // Slot 1 is set to the opposite permission action after each change.
            case 120: // Share Permissions
                ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(1, getString(R.string.unshare_permissions));
                break;
            case 121: // Unshare Permissions
                ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(1, getString(R.string.share_permissions));
                break;
            case 122:
                CommonUtility.showalert(mContext, event.getResponse(), event.getAdditionalMessage());
                break;
            // The archive slot depends on map size: a four-entry map such as slots 0, 1, 2 and 4
            // has no share-permission slot, so the entry goes to slot 2; otherwise it goes to slot
            // 3.
            case 751:
                if (ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.size() == 4)
                    ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(2, getString(R.string.archive_cov));
                else
                    ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(3, getString(R.string.archive_cov));
                break;
            // Same slot rule as the previous case, with the move-to-inbox label; the screen then
            // closes.
            case 752:
                if (ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.size() == 4)
                    ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(2, getString(R.string.move_inbox));
                else
                    ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(3, getString(R.string.move_inbox));
                finish();
                break;
            // Ends the pull-to-refresh spinner if one is running, shows the list through
            // setAdapter when the tag is "yes", and then lets updateButton set the input row or
            // unblock button from the menu map and the deactivation flag.
            case 801:
                if (isLoading) {
                    refresh_layout.setRefreshing(false);
                }
                if (event.getTagFragment().equalsIgnoreCase("yes")) {
                    setAdapter();
                    isLoading = false;
                }
                updateButton();
                break;
            case 802:
                // Success of a send. The text that was sent is echoed, and the box is cleared only
                // if it still holds that text. The conversation now exists, so report and archive
                // slots are added.
                appendLastMessage(pendingBody);
                isSent = false;
                setMenuOptions();
                break;
            // A failed send shows the error, or opens the upgrade screen for the send-limit
            // message, and releases the lock so the same text can be sent again.
            case 803:
                showalertLocal(mContext, event.getResponse(), event.getAdditionalMessage());
                isSent = false;
                break;
            // Clears the login preferences, opens registration and closes this screen.
            case 40101013:
                clearAllData();
                startActivity(new Intent(mContext, RegistrationActivity.class));
                finish();
                break;
            case 1101:
                // A non-empty tag carries the conversation id for this member, which is stored and
                // loaded. An empty one means no thread yet: the map is rebuilt with block in slot
                // 0, the notreported marker in slot 4, and share permissions in slot 1 only when
                // the user has private photos.
                if (!CommonUtility.isEmpty(event.getTagFragment())) {
                    covId = event.getTagFragment();
                    callForMessages(covId, false);
                } else {
                    ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages = new HashMap<>();
                    ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(0, getString(R.string.block_user));
                    ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(4, "notreported");
                    int private_photo_count = SAPreferences.readInt(mContext, "private_photo_count");
                    if (private_photo_count > 0)
                        ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(1, getString(R.string.share_permissions));
                }
                break;
            case 1102:
                // Resets the map to the same starting slots as the empty-id branch of the previous
                // case.
                ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages = new HashMap<>();
                ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(0, getString(R.string.block_user));
                ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(4, "notreported");
                int private_photo_count = SAPreferences.readInt(mContext, "private_photo_count");
                if (private_photo_count > 0)
                    ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(1, getString(R.string.share_permissions));
                break;
            case 8113:
                CommonUtility.showalert(mContext, getString(R.string.some_went_wrong), getString(R.string.try_again));
                break;

        }
    }

    private void saveMessageCount() {
        try {
            int messageCount = SAPreferences.readInt(mContext,
                    "alertMessageCount");
            messageCount++;
            SAPreferences.putInteger(mContext,
                    "alertMessageCount", messageCount);
        } catch (Exception e) {

        }
    }

    /*
        Check if conversation exists
     */
    private boolean isConvExists() {
        // Also repoints items at the cache list; the result is true once any message has been
        // loaded or appended.
        items = ModelManager.getInstance().getCacheManager().conversationResults;
        return items.size() > 0;
    }

    /*
            Set latest list to popup menu options
     */
    private HashMap<Integer, String> setfinalMenuUpdate(boolean isConversation) {
        HashMap<Integer, String> menuOptionsBeanLocal = new HashMap<>();
        if (isConversation) {
            // While blocked and not reported, the share-permission label is dropped when the user
            // has private photos, and slots 2 and 3 move down. For example {0:unblock, 1:share,
            // 2:report, 3:archive, 4:notreported} becomes {0:unblock, 1:report, 2:archive,
            // 4:notreported}; without private photos slots 0, 1, 2 and 4 are copied as they are.
            if (ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(0).toString().equalsIgnoreCase(getString(R.string.unblock_user))) {
                int private_photo_count = SAPreferences.readInt(mContext, "private_photo_count");
                if (!ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4).equalsIgnoreCase("reported")) {
                    if (private_photo_count > 0) {
                        menuOptionsBeanLocal.put(0, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(0).toString());
                        menuOptionsBeanLocal.put(1, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(2).toString());
                        menuOptionsBeanLocal.put(2, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(3).toString());
                        menuOptionsBeanLocal.put(4, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4).toString());
                    } else {
                        menuOptionsBeanLocal.put(0, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(0).toString());
                        menuOptionsBeanLocal.put(1, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(1).toString());
                        menuOptionsBeanLocal.put(2, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(2).toString());
                        menuOptionsBeanLocal.put(4, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4).toString());
                    }
                } else {
                    // For a reported member, a five-entry map still holds the share slot and is
                    // shifted down the same way; a smaller map is copied as it is.
                    if (ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.size() == 5) {
                        menuOptionsBeanLocal.put(0, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(0).toString());
                        menuOptionsBeanLocal.put(1, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(2).toString());
                        menuOptionsBeanLocal.put(2, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(3).toString());
                        menuOptionsBeanLocal.put(4, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4).toString());
                    } else {
                        menuOptionsBeanLocal.put(0, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(0).toString());
                        menuOptionsBeanLocal.put(1, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(1).toString());
                        menuOptionsBeanLocal.put(2, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(2).toString());
                        menuOptionsBeanLocal.put(4, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4).toString());
                    }
                }
            } else {
                // Not blocked: with private photos a five-entry map is copied whole; otherwise
                // share permissions is inserted at slot 1 and old slots 1 and 2 move up. For
                // example {0:block, 1:report, 2:archive, 4:notreported} becomes {0:block, 1:share,
                // 2:report, 3:archive, 4:notreported}.
                int private_photo_count = SAPreferences.readInt(mContext, "private_photo_count");
                if (private_photo_count > 0) {
                    if (ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.size() == 5) {
                        menuOptionsBeanLocal.put(0, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(0).toString());
                        menuOptionsBeanLocal.put(1, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(1).toString());
                        menuOptionsBeanLocal.put(2, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(2).toString());
                        menuOptionsBeanLocal.put(3, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(3).toString());
                        menuOptionsBeanLocal.put(4, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4).toString());
                    } else {
                        menuOptionsBeanLocal.put(0, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(0).toString());
                        menuOptionsBeanLocal.put(1, getString(R.string.share_permissions));
                        menuOptionsBeanLocal.put(2, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(1).toString());
                        menuOptionsBeanLocal.put(3, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(2).toString());
                        menuOptionsBeanLocal.put(4, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4).toString());
                    }
                } else {
                    menuOptionsBeanLocal.put(0, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(0).toString());
                    menuOptionsBeanLocal.put(1, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(1).toString());
                    menuOptionsBeanLocal.put(2, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(2).toString());
                    menuOptionsBeanLocal.put(4, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4).toString());
                }
            }
        } else {
            // No messages yet: only slot 0, an optional share slot 1 and the slot-4 marker are
            // kept, so the menu offers at most two actions. Slot 1 appears only when slot 0 reads
            // block and the user has private photos; it is created when the map held just two
            // slots and copied from slot 1 otherwise.
            int private_photo_count = SAPreferences.readInt(mContext, "private_photo_count");
            menuOptionsBeanLocal.put(0, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(0).toString());
            if (ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(0).toString().equalsIgnoreCase(getString(R.string.block_user))) {
                if (ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.size() == 2) {
                    if (private_photo_count > 0) {
                        menuOptionsBeanLocal.put(1, getString(R.string.share_permissions));
                    }
                } else if (private_photo_count > 0) {
                    menuOptionsBeanLocal.put(1, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(1).toString());
                }
            }
            menuOptionsBeanLocal.put(4, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4).toString());
        }
        ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages = menuOptionsBeanLocal;
        return menuOptionsBeanLocal;
    }

    private void setMenuOptions() {
        // Adds report and archive once a message has been sent: after the share-permission slot,
        // in slots 2 and 3, when the user has private photos, or in slots 1 and 2 otherwise. A
        // "reported" marker in slot 4 is kept; any other value, including none, becomes
        // "notreported".
        int private_photo_count = SAPreferences.readInt(mContext, "private_photo_count");
        if (private_photo_count != 0) {
            if (!"reported".equalsIgnoreCase(ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4)))
                ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(4, "notreported");
            ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(2, getString(R.string.report_member));
            ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(3, getString(R.string.archive_cov));
        } else {
            if (!"reported".equalsIgnoreCase(ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4)))
                ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(4, "notreported");
            ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(1, getString(R.string.report_member));
            ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(2, getString(R.string.archive_cov));//Archive conversation
        }
    }

    /**
     * @param mContext Show send alert dialog
     * @param header
     * @param message
     */
    private void showalertLocal(final Context mContext, String header, String message) {
        final String messageToShow = message;
        // A message containing "max send limit reached" opens the unlimited-message upgrade screen
        // and no dialog; any other message shows a non-cancelable dialog with the header and text,
        // closed by its OK button.
        if (message.contains("max send limit reached")) {
            message = getString(R.string.unlimited_message);
            startActivity(new Intent(mContext, UpgradeToUnlimitedMessageActivity.class));

        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
            alertDialogBuilder.setTitle(header).setMessage(messageToShow).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                    dialog.dismiss();
                    if (messageToShow.contains("max send limit reached")) {
                        startActivity(new Intent(mContext, UpgradePremiumActivity.class));
                    }
                }
            });
            AlertDialog alert = alertDialogBuilder.create();
            alert.show();
        }
    }

    /*
        Check if block and deactivated both
     */
    private void updateButton() {
        // The deactivation flag "1" takes precedence over block state. Otherwise slot 0 decides: a
        // block label means the member is not blocked, so the input row shows; any other label
        // means blocked, so only the unblock button shows. Slot 0 must be set before this runs.
        if (ModelManager.getInstance().getCacheManager().message_cov_account_deactivated.equalsIgnoreCase("1")) {
            lay_message.setVisibility(View.GONE);
            bt_unblock.setVisibility(View.VISIBLE);
            bt_unblock.setText("The user's account has been deactivated");
            bt_unblock.setBackgroundColor(getResources().getColor(R.color.deactivated_button_color));
        } else {
            HashMap<Integer, String> menuOptionsBeanLocal = ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages;
            if (menuOptionsBeanLocal.get(0).equalsIgnoreCase(getString(R.string.block_user))) {
                lay_message.setVisibility(View.VISIBLE);
                bt_unblock.setVisibility(View.GONE);
            } else {
                lay_message.setVisibility(View.GONE);
                bt_unblock.setVisibility(View.VISIBLE);
            }
        }

    }

    /***
     * ON send click api sucess then append recently added message to last otherwise not
     * Append latest message to conversation
     */
    private void appendLastMessage(String body) {
        try {


            MessageConversationSendModel messageConversationModel = new MessageConversationSendModel();
            Calendar cal = Calendar.getInstance();

            try {
                URLDecoder.decode(String.valueOf(cal.getTime()), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Builds a local model of the sent text, stamped with the current time in milliseconds
            // as a string.
            messageConversationModel.setMessage(body);
            messageConversationModel.setMillis(true);
            String is_premium = SAPreferences.readString(mContext, "is_premium");
            String account_type = SAPreferences.readString(mContext, "account_type");
            // A non-premium user ("0") with the attractive account type gets status "restricted";
            // everyone else gets "delievered".
            if (is_premium.equalsIgnoreCase("0") && account_type.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE)) {
                messageConversationModel.setStatus("restricted");
            } else
                messageConversationModel.setStatus("delievered");
            messageConversationModel.setTimeAgo(
                    String.valueOf(System.currentTimeMillis()));
            ModelManager.getInstance().getCacheManager().conversationResults.add(messageConversationModel);
            // Setting isLoading makes setAdapter notify the existing adapter instead of rebuilding
            // it, except for the thread's first message.
            isLoading = true;
            setAdapter();
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            // Text typed after pressing send is left in the box; only a box still holding the sent
            // text is cleared.
            if (editText.getText().toString().equals(body)) {
                editText.setText("");
            }

        } catch (Exception e) {

        }
    }

    @SuppressWarnings("ResourceType")
    public void onPopUpMenuClick(View view, HashMap<Integer, String> menuOptionsBeanArrayList) {
        // Inflates the base popup menu, adds the labels from the given map, and runs the action
        // whose title the user picks, anchored to the end side of the menu button.
        popupMenu = new PopupMenu(this, view, Gravity.END);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        updateMenuItemsHash(menuOptionsBeanArrayList);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            /*Overriding abstract method of onMenuItemClickListener class.This method
            checks the menuItem that is clicked by user and performs action according to it.
            */
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                callWebApiAndPerformActionsForOptions(item.getTitle().toString());
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Dispatches on the tapped label by comparing it, ignoring case, with each string resource, so
     * stored labels must be exactly those strings. Block and unblock call the same method with
     * POST and DELETE, as do share and unshare. Archive and move to inbox send PUT with "save" or
     * "unsave", using the cache's conversation id when none is known here. Report opens the report
     * screen unless slot 4 reads "reported". Any other label only sets isMenuOptionPerformed.
     */
    private void callWebApiAndPerformActionsForOptions(String itemName) {
        isMenuOptionPerformed = true;
        if (itemName.equalsIgnoreCase(getString(R.string.block_user))) {
            CommonUtility.showProgressDialog(mContext);
            memberProfileManager.memberBlockUnblock(mContext, "POST", memberUid);
        } else if (itemName.equalsIgnoreCase(getString(R.string.unblock_user))) {
            CommonUtility.showProgressDialog(mContext);
            memberProfileManager.memberBlockUnblock(mContext, "DELETE", memberUid);

        } else if (itemName.equalsIgnoreCase(getString(R.string.report_member))) {
            if (ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4).equalsIgnoreCase("reported")) {
                CommonUtility.showalert(mContext, getString(R.string.report_member), getString(R.string.have_reported_ready) + " " + username + ".");
            } else {
                Intent intent = new Intent(mContext, ReportMemberMessageActivity.class);
                intent.putExtra("memberId", memberUid);
                mContext.startActivity(intent);
            }

        } else if (itemName.equalsIgnoreCase(getString(R.string.share_permissions))) {
            CommonUtility.showProgressDialog(mContext);
            memberProfileManager.memberRequestPermissions(mContext, "POST", memberUid);
        } else if (itemName.equalsIgnoreCase(getString(R.string.unshare_permissions))) {
            CommonUtility.showProgressDialog(mContext);
            memberProfileManager.memberRequestPermissions(mContext, "DELETE", memberUid);
        } else if (itemName.equalsIgnoreCase(getString(R.string.archive_cov))) {
            CommonUtility.showProgressDialog(mContext);
            String _api_key = SAPreferences.readString(mContext, "uid");
            if (CommonUtility.isEmpty(covId)) {
                covId = ModelManager.getInstance().getCacheManager().getCovId();
            }
            messagesConversationManager.moveToArchive(mContext, "PUT", "save", covId, _api_key);
        } else if (itemName.equalsIgnoreCase(getString(R.string.move_inbox))) {
            String _api_key = SAPreferences.readString(mContext, "uid");
            CommonUtility.showProgressDialog(mContext);

            if (CommonUtility.isEmpty(covId)) {
                covId = ModelManager.getInstance().getCacheManager().getCovId();
            }
            messagesConversationManager.moveToArchive(mContext, "PUT", "unsave", covId, _api_key);
        }
    }

    /**
     * Adds one item fewer than the map size, taking slots upward from 0, so the slot-4 marker is
     * not shown. For example a map of slots 0, 1, 2 and 4 has size 4 and adds items for slots 0, 1
     * and 2, each with its slot as id and order. Sizes outside 2 to 5 add nothing.
     */
    private void updateMenuItemsHash(HashMap<Integer, String> menuOptionsBeanArrayList) {
        if (popupMenu != null) {
            if (menuOptionsBeanArrayList.size() == 2) {
                popupMenu.getMenu().add(1, 0, 0, menuOptionsBeanArrayList.get(0));
            } else if (menuOptionsBeanArrayList.size() == 3) {
                popupMenu.getMenu().add(1, 0, 0, menuOptionsBeanArrayList.get(0));
                popupMenu.getMenu().add(1, 1, 1, menuOptionsBeanArrayList.get(1));
            } else if (menuOptionsBeanArrayList.size() == 4) {
                popupMenu.getMenu().add(1, 0, 0, menuOptionsBeanArrayList.get(0));
                popupMenu.getMenu().add(1, 1, 1, menuOptionsBeanArrayList.get(1));
                popupMenu.getMenu().add(1, 2, 2, menuOptionsBeanArrayList.get(2));
            } else if (menuOptionsBeanArrayList.size() == 5) {
                popupMenu.getMenu().add(1, 0, 0, menuOptionsBeanArrayList.get(0));
                popupMenu.getMenu().add(1, 1, 1, menuOptionsBeanArrayList.get(1));
                popupMenu.getMenu().add(1, 2, 2, menuOptionsBeanArrayList.get(2));
                popupMenu.getMenu().add(1, 3, 3, menuOptionsBeanArrayList.get(3));
            }
        }
    }

    @Override
    public void rateAppPromptTouchYes() {
        // Yes on the prompt opens the full-screen follow-up dialog, with this activity as its
        // listener.
        RateAppYesFragment dialogFragment = new RateAppYesFragment();
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        dialogFragment.addListener(this);
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void rateAppPromptTouchNo() {
        // No on the prompt opens the full-screen dialog that offers sending feedback.
        RateAppNoFragment dialogFragment = new RateAppNoFragment();
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        dialogFragment.addListener(this);
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * This choice, like the empty callbacks below, needs no action on this screen.
     */
    @Override
    public void rateAppPromptTouchICantDecide() {

    }

    @Override
    public void rateAppNoTouchSendFeedback() {
        // Opens the feedback screen with "from" set to "alert".
        Intent intent = new Intent(this, RateAppSendFeedbackActivity.class);
        intent.putExtra("from", "alert");
        startActivity(intent);
    }

    @Override
    public void rateAppNoTouchNotRightNow() {

    }

    @Override
    public void rateAppYesTouchRateNow() {

    }

    @Override
    public void rateAppYesTouchNoThanks() {

    }

    @Override
    public void rateAppYesTouchAskMeLater() {

    }

    /**
     * @return getUserArrayList
     */
    private ArrayList<Object> getUserArrayList() {
        // Returns the cache's list object itself, not a copy, and repoints items at it.
        items = ModelManager.getInstance().getCacheManager().conversationResults;
        return items;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to this running screen re-applies the block and deactivation state to the
        // input row; the header and messages are not reloaded.
        updateButton();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Shows the typed length against a 5000 limit: 12 characters give "12/5000 " followed by
        // the characters label. The length counts UTF-16 units, so some emoji count as two.
        tv_count.setText(editable.toString().length() + "/5000 " + getString(R.string.characters));
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visibility) {
        // When the keyboard opens, scrolls to the newest message after a 100 ms delay; nothing
        // happens when it hides or before an adapter exists, and any exception is ignored.
        try {
            if (visibility) {
                if (recyclerView != null && adapter != null) {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                        }
                    }, 100);
                }
            }
        } catch (Exception e) {

        }

    }
}
