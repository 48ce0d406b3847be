/*
 * Shows one message conversation with another member. It loads the messages into a list, sends new
 * ones, and offers a menu to block or unblock, share or unshare, report, archive or move back to
 * the inbox. At start-up it reads intent extras, and it first asks the conversation manager for a
 * conversation id when that id is missing or the launch came through the notification path.
 * Requests go through MessagesConversationManager and MemberProfileManager, and their results come
 * back as EventBean events that onEvent turns into view and menu changes. The loaded messages and
 * the menu slots live in the ModelManager cache, so most methods read and rewrite that shared
 * cache rather than fields here.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.RateAppSendFeedbackActivity;
import com.torrevel.seekingarrangement.views.activities.BaseActivity;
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
 * The activity is its own listener for clicks, rate-app dialog choices, pull-to-refresh, edits to
 * the message field and keyboard visibility, so all of these callbacks share the fields of one
 * instance.
 */
public class NotificationMessageDetailsActivity extends BaseActivity implements View.OnClickListener, RateAppPromptFragment.RateAppPromptListener, RateAppYesFragment.RateAppYesListener, RateAppNoFragment.RateAppNoListener, RecyclerRefreshLayout.OnRefreshListener, TextWatcher, KeyboardVisibilityListener {

    //views
    RecyclerView recyclerView;
    ImageButton backButton;//back arrow button
    ImageButton messageButton;//blue message send button
    ImageButton menuButton;//menu button
    TextView textView25;
    TextView usernameTextView;//username
    EditText editText;//edittext field in which u type message
    /**
     * Holds whatever list getUserArrayList or isConvExists last read from the cache; it is rebound
     * on each of those calls, not kept in step with the cache.
     */
    ArrayList<Object> items = new ArrayList<>();
    Boolean isShowedRateApp = false;
    /**
     * These start as empty strings, so the equalsIgnoreCase checks on sex and tag work when an
     * extra is absent; location has no default value.
     */
    String username = "", age = "", location, covId = "", sex = "", tag = "";
    TextView text_age_location;
    TextView tv_count;
    private CircleImageView image_profile;
    private Button bt_unblock;
    private RelativeLayout view_middle, view_end;
    private RelativeLayout lay_message_progress;
    private LinearLayout lay_message;
    MessageConversationAdapter adapter;
    private Context mContext;
    private MessagesConversationManager messagesConversationManager;
    private MemberProfileManager memberProfileManager;
    private RecyclerRefreshLayout refresh_layout;
    /**
     * Page number sent with every conversation request. It starts at 1 and each pull-to-refresh
     * raises it by one, so the first refresh asks for page 2.
     */
    private int count = 1;
    /**
     * True while a paging refresh or an appended message is being applied. It stops
     * callForMessages from showing the progress dialog and makes setAdapter notify the existing
     * adapter instead of building a new one.
     */
    boolean isLoading = false;
    boolean isMenuOptionPerformed = false;
    /**
     * memberUid identifies the other member in every request, and from is "not" on the
     * notification path in checkFirst. imageUrl starts as a fixed non-empty URL, which
     * getDataAndSetData also uses when the extra is empty.
     */
    String memberUid = "", imageUrl = "http://empty", from = "";
    private PopupMenu popupMenu;
    private RelativeLayout parent;
    /**
     * This blocks a second send while one is pending. It is set on the send tap and cleared by
     * events 802 and 803, or when no request could be made.
     */
    private boolean isSent = false;
    /**
     * Text captured at the send tap. It is kept apart from the field because the user can go on
     * typing while the request is pending.
     */
    private String pendingBody = "";
    KeyboardVisibilityListener keyboardVisibilityListener;


    //region
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before init, because init looks up every view by id. init must in
        // turn run before checkFirst, which uses the managers and views it sets up.
        setContentView(R.layout.activity_message_conversation_two);

        mContext = NotificationMessageDetailsActivity.this;

        //region init
        init();
        //endregion

        //region check keyboard open or not
         keyboardVisibilityListener = this;
        // Registers this activity for keyboard show and hide callbacks, which are handled in
        // onKeyboardVisibilityChanged.
        KeyboardUtils.setKeyboardVisibilityListener(this, keyboardVisibilityListener);
        //endregion





        //region check if coming from notification then call and send because he is not member currently
        checkFirst();
        //endregion

    }
    //endregion

    //region check first if from notification he is not member then call fetch covID else get data of coming from intent
    private void checkFirst() {

        //region coming data from intent
        Intent intent = getIntent();
        // Chooses one of two start paths. A launch marked "not" has only a member id, so the
        // conversation id must be fetched; any other launch carries the profile fields in its
        // extras.
        if (intent != null) {


            //region check if coming from notification
            if (intent.hasExtra("from")) {
                // Without this extra, from stays "" and the comparison below falls through to the
                // extras path.
                from = intent.getStringExtra("from");
            }
            //endregion

            //region check if coming from notification then call fetch covid
            if (from.equalsIgnoreCase("not")) {

                // The notification path reads the member under "memberId", while getDataAndSetData
                // reads "memberUid".
                memberUid = intent.getStringExtra("memberId");

                if (CommonUtility.isNetworkAvailable(mContext)) {

                    String uid = SAPreferences.readString(mContext, "uid");

                    // The answer arrives later in onEvent as key 1101 or 1102. For this path, 1101
                    // also fills the header through updateData.
                    messagesConversationManager.fetchCovId(mContext, uid, memberUid, "GET");

                } else {
                    // Offline, no request is made here and only the snackbar is shown.
                    CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                }
            }
            //endregion

            //region else get data from itent
            else {

                getDataAndSetData();
            }
            //endregion


        }
        //endregion

    }

    //endregion

    //region initilize
    private void init() {

        // Starts the shared message list empty, so this screen shows only what its own requests
        // load. setAdapter and appendLastMessage both work on this cache list.
        ModelManager.getInstance().getCacheManager().conversationResults = new ArrayList<>();

        // Both managers come from the ModelManager singleton, and their request results are
        // delivered to onEvent rather than returned to the caller.
        messagesConversationManager = ModelManager.getInstance().getMessagesConversationManager();

        memberProfileManager = ModelManager.getInstance().getMemberProfileManager();


        //region initilze views
        editText = (EditText) findViewById(R.id.edit_text);//edittext field in which user add meassage
        // parent is also the anchor for every snackbar this activity shows.
        parent = (RelativeLayout) findViewById(R.id.parent);//main container
        lay_message_progress = (RelativeLayout) findViewById(R.id.lay_message_progress);//progress bar
        usernameTextView = (TextView) findViewById(R.id.text_username);//member username
        backButton = (ImageButton) findViewById(R.id.image_button_back);//back button
        menuButton = (ImageButton) findViewById(R.id.image_button_menu);//menu button
        textView25 = (TextView) findViewById(R.id.textView25);
        messageButton = (ImageButton) findViewById(R.id.image_button_message);//send button
        recyclerView = (RecyclerView) findViewById(R.id.rvMessagesConversation);//recycler view
        tv_count = (TextView) findViewById(R.id.tv_count);//count of meassage typed
        text_age_location = (TextView) findViewById(R.id.text_age_location);//age location of member
        image_profile = (CircleImageView) findViewById(R.id.image_profile);//image of profile
        bt_unblock = (Button) findViewById(R.id.bt_unblock);//unblock button
        view_middle = (RelativeLayout) findViewById(R.id.view_middle);//middle part if u click there it call view profile
        view_end = (RelativeLayout) findViewById(R.id.view_end);//end part imageview layout
        lay_message = (LinearLayout) findViewById(R.id.lay_message);//main container of edittext and send button
        refresh_layout = (RecyclerRefreshLayout) findViewById(R.id.refresh_layout);//refresh layout

        //refresh layout on listener
        refresh_layout.setOnRefreshListener(this);
        getLayoutInflater().inflate(R.layout.activity_indicator, null);
        // Uses the PINNED style with a custom RefreshView sized 60 by 60 pixels. The pull gesture
        // calls onRefresh, which requests the next page.
        refresh_layout.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED);
        refresh_layout.setRefreshView(new RefreshView(this), new ViewGroup.LayoutParams(60, 60));

        //endregion

        setOnClicks();
    }
    //endregion

    //region set on clicks on views
    private void setOnClicks() {
        // Every click lands in onClick, which switches on the view id.
        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        messageButton.setOnClickListener(this);
        bt_unblock.setOnClickListener(this);
        // Each edit updates the character counter in afterTextChanged.
        editText.addTextChangedListener(this);
        view_middle.setOnClickListener(this);
    }
    //endregion

    //region get data from intent and set after from notification
    private void getDataAndSetData() {

        //region get data from intent and set into views
        try {
            // The body runs only when the intent carries a "username" extra; otherwise the header
            // and list stay empty. Any exception thrown while reading extras or loading images is
            // swallowed by the catch below.
            Intent intent = getIntent();
            Boolean showBan = false;
            if (intent.hasExtra("username")) {

                // covId may be absent. In that case the conversation id is fetched further down
                // instead of loading messages.
                covId = intent.getStringExtra("covId");
                memberUid = intent.getStringExtra("memberUid");
                username = intent.getStringExtra("username");
                age = intent.getStringExtra("age");
                sex = intent.getStringExtra("sex");
                location = intent.getStringExtra("location");
                imageUrl = intent.getStringExtra("imageUrl");

                // tag decides in onBackPressed whether a result is returned, and "interest" is the
                // only value checked there.
                if (intent.hasExtra("tag")) {
                    tag = intent.getStringExtra("tag");
                }

                usernameTextView.setText(username);
                // An image URL that CommonUtility.isEmpty rejects is replaced with the same fixed
                // string as the field default.
                if (CommonUtility.isEmpty(imageUrl)) {
                    imageUrl = "http://empty";
                }

                //if sex male or female than show according images
                if (sex.equalsIgnoreCase("male")) {
                    // Only "male", in any letter case, picks the male placeholder. Every other
                    // value, including an empty one, gets the female placeholder.
                    Glide.with(this).load(imageUrl).placeholder(mContext.getResources().getDrawable(R.drawable.nophoto_male)).dontAnimate().into(image_profile);
                } else {
                    Glide.with(this).load(imageUrl).placeholder(mContext.getResources().getDrawable(R.drawable.nophoto_female)).dontAnimate().into(image_profile);
                }

                // Joins age and location with a middle dot; for example, age "30" and location
                // "Paris" give "30 · Paris".
                text_age_location.setText(age + " " + '\u00b7' + " " + location);
                //endregion


                if (!CommonUtility.isEmpty(covId)) {

                    //region call for messages
                    callForMessages(covId, false);
                    //endregion

                } else {

                    //region check if coming from notification then call and send because he is not member currently
                    if (CommonUtility.isNetworkAvailable(mContext)) {

                        // This is the same fetch as the notification path, and the id comes back
                        // through key 1101.
                        String uid = SAPreferences.readString(mContext, "uid");

                        messagesConversationManager.fetchCovId(mContext, uid, memberUid, "GET");

                    } else {
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    }
                    //endregion

                }
            }
        }

        catch (Exception e) {

        }
        //endregion

    }
    //endregion

    //region check to show rate app
    private void checkToShowRateApp() {

        // Any failure in the check, such as a day count that does not parse as a number, is
        // swallowed, so the send in onClick goes ahead regardless.
        try {


            //region time calculation
            String numberDays = CommonUtility.numberOfDays(mContext, SAPreferences.readLong(mContext, "installTime"));
            // These two counters are only read in this class.
            int askMeRemind = SAPreferences.readInt(mContext, "askMeRemind");
            int askMeLaterCount = SAPreferences.readInt(mContext, "askMeLaterCount");

            // The prompt shows when more than 5 days have passed since the stored time,
            // askMeRemind is 0 and askMeLaterCount is below 5. With numberDays "6", askMeRemind 0
            // and askMeLaterCount 4 it shows; with numberDays "5" it does not.
            if (Integer.parseInt(numberDays) > 5 && askMeRemind == 0 && askMeLaterCount < 5) {
                RateAppPromptFragment rateAppPromptFragment = new RateAppPromptFragment();
                rateAppPromptFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
                rateAppPromptFragment.addListener(this);
                // This activity is registered as the prompt's listener, so its choices arrive in
                // the rateApp methods further down.
                rateAppPromptFragment.show(getSupportFragmentManager(), "");

                //region save show rate app is show
                Utils.saveBooleanForKey(this, true, "isShowedRateApp");
                //endregion

                //first time install time for time calculation
                saveCurrentTimeInMillisAsFirstTimeInstall();
            }
            //endregion

        } catch (Exception e) {

        }
    }
    //endregion

    private void saveCurrentTimeInMillisAsFirstTimeInstall() {
        try {
            // Overwrites "installTime" with the current time. numberOfDays in checkToShowRateApp
            // then counts from the last prompt, so the next prompt needs more than 5 further days.
            long firsInstallTime = System.currentTimeMillis();
            SAPreferences.putLong(mContext, "installTime", firsInstallTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //region check if conv exists
    private boolean isConvExists() {
        // Rebinds items to the cache list, so the answer reflects the messages loaded so far.
        items = ModelManager.getInstance().getCacheManager().conversationResults;
        // True once at least one message is loaded; setfinalMenuUpdate builds a fuller menu in
        // that case.
        return items.size() == 0 ? false : true;
    }
    //endregion

    //region onclicks
    @Override
    public void onClick(View view) {

        // Any other view id routed here matches no case and does nothing.
        switch (view.getId()) {

            //region back button click
            case R.id.image_button_back:
                onBackPressed();
                break;
            //endregion

            //region view profile of member click
            case R.id.view_middle:
                redirectToMemberProfile();
                break;
            //endregion

            //region menu button click
            case R.id.image_button_menu:
                // The menu map is rebuilt on each tap. If building it throws, the catch leaves
                // that tap without a menu.
                try {
                    boolean isExists = isConvExists();
                    onPopUpMenuClick(view, setfinalMenuUpdate(isExists));
                } catch (Exception e) {
                }
                break;
            //endregion

            //region send button click
            case R.id.image_button_message:
                // Further taps are ignored while a send is pending.
                if (!isSent) {
                    String body = String.valueOf(editText.getText());
                    // Only an empty string is refused, so text made only of spaces is still sent.
                    if (!body.isEmpty()) {

                        //region check show rate app
                        checkToShowRateApp();
                        //endregion

                        isSent = true;
                        // The rate-app check runs first. Then the pending state is set, and it is
                        // used and cleared when key 802 or 803 arrives.
                        pendingBody = body;
                        lay_message_progress.setVisibility(View.VISIBLE);
                        // The progress layout shown here is hidden by onEvent for any key, or by
                        // sendMessageNew when offline.
                        sendMessageNew(body, memberUid);

                    } else {
                        // isSent stays false in this case, so the next tap can send.
                        CommonUtility.showSnackBar(parent, getString(R.string.type_message));
                    }
                }

                break;
            //endregion

            //region unblock button click
            case R.id.bt_unblock:
                // For a deactivated account, updateButton puts text containing "deactivated" on
                // this button, and a tap then does nothing. Otherwise the tap sends an unblock
                // request through the same path as the menu item.
                if (!bt_unblock.getText().toString().contains("deactivated")) {
                    callWebApiAndPerformActionsForOptions(getString(R.string.unblock_user));
                }
                break;
            //endregion

        }
    }
    //endregion

    //region redirect to see member complete profile
    private void redirectToMemberProfile() {
        // Passes the header data already loaded, under keys that differ from those read at
        // start-up, such as "url" for imageUrl and "name" for username.
        Intent intent = new Intent(mContext, MemberProfileActivity.class);
        intent.putExtra("memberId", memberUid);
        intent.putExtra("age", age);
        intent.putExtra("url", imageUrl);
        intent.putExtra("location", location);
        intent.putExtra("sex", sex);
        intent.putExtra("name", username);
        startActivity(intent);
    }
    //endregion

    //region on pressing back button android system method
    @Override
    public void onBackPressed() {
        // Only a launch tagged "interest" returns data: result code 4 with the member id and the
        // conversation id. That id is taken from the cache, not from the covId field. Any other
        // tag just finishes.
        if (tag.equalsIgnoreCase("interest")) {
            Intent intent = new Intent();
            intent.putExtra("memId", memberUid);
            intent.putExtra("covId", ModelManager.getInstance().getCacheManager().getCovId());
            setResult(4, intent);
            finish();
        } else {
            finish();
        }
    }
    //endregion

    //region send message
    private void sendMessageNew(String message, String memberId) {

        //region check internet and send message to server if connected to internet
        if (!CommonUtility.isNetworkAvailable(this)) {
            // Offline, the pending state set in onClick is undone here, because no event will
            // arrive to clear it.
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            isSent = false;
            lay_message_progress.setVisibility(View.GONE);
        } else {
            // The send result arrives later in onEvent as key 802 or 803.
            String uid = SAPreferences.readString(this, "uid");
            JSONObject inputBody = makeInput(message, memberId);
            //call for send message
            messagesConversationManager.sendMessage(this, "POST", uid, inputBody);
        }
        //endregion

    }
    //endregion

    // message and memberuid in json object
    private JSONObject makeInput(String body, String uid) {
        // Builds {"body": message, "member_uid": member}. A JSONException is only printed, so a
        // partly filled object is still returned and sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("body", body);
            jsonObject.put("member_uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;

    }

    //region set final menu update on conditions
    private HashMap<Integer, String> setfinalMenuUpdate(boolean isExists) {
        // Map keys are menu slots. Slot 0 holds the block or unblock label, and slots 1 to 3 hold
        // share, report and archive labels in a layout that shifts with the photo count. Slot 4
        // holds "reported" or "notreported", and updateMenuItemsHash never shows it as an item.
        HashMap<Integer, String> formatedArrayList = new HashMap<>();
        // With messages loaded, the map keeps up to four shown slots. With none, it keeps slot 0,
        // slot 4 and at most a share entry.
        if (isExists) {
            // Key 117 puts the unblock label into slot 0. The branch below picks which cached
            // slots to carry over in that case.
            if (ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(0).toString().equalsIgnoreCase(getString(R.string.unblock_user))) {

                int private_photo_count = SAPreferences.readInt(mContext, "private_photo_count");

                // When not reported and photos exist, cached slots 0, 2, 3 and 4 move to keys 0,
                // 1, 2 and 4, so cached slot 1 is dropped. With no photos, keys 0, 1, 2 and 4 are
                // copied unchanged.
                if (!ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4).equalsIgnoreCase("reported")) {
                    if (private_photo_count > 0) {
                        formatedArrayList.put(0, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(0).toString());
                        formatedArrayList.put(1, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(2).toString());
                        formatedArrayList.put(2, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(3).toString());
                        formatedArrayList.put(4, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4).toString());
                    }else {
                        formatedArrayList.put(0, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(0).toString());
                        formatedArrayList.put(1, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(1).toString());
                        formatedArrayList.put(2, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(2).toString());
                        formatedArrayList.put(4, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4).toString());
                    }

                } else {

                    // When reported, a 5-entry cache drops slot 1 the same way, and a smaller one
                    // copies keys 0, 1, 2 and 4 as they are.
                    if (ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.size() == 5) {
                        formatedArrayList.put(0, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(0).toString());
                        formatedArrayList.put(1, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(2).toString());
                        formatedArrayList.put(2, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(3).toString());
                        formatedArrayList.put(4, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4).toString());
                    } else {
                        formatedArrayList.put(0, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(0).toString());
                        formatedArrayList.put(1, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(1).toString());
                        formatedArrayList.put(2, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(2).toString());
                        formatedArrayList.put(4, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4).toString());
                    }
                }

            } else {
                // With the block label in slot 0 and photos present, a 5-entry cache is copied
                // whole. The share entry stays at 1, with report and archive at 2 and 3.
                int private_photo_count = SAPreferences.readInt(mContext, "private_photo_count");

                if (private_photo_count > 0) {
                    if (ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.size() == 5) {
                        formatedArrayList.put(0, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(0).toString());
                        formatedArrayList.put(1, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(1).toString());
                        formatedArrayList.put(2, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(2).toString());
                        formatedArrayList.put(3, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(3).toString());
                        formatedArrayList.put(4, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4).toString());//reportedorNotreported
                    } else {
                        formatedArrayList.put(0, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(0).toString());
                        // A smaller cache gets the share label written into slot 1, and its slots
                        // 1 and 2 move up to 2 and 3. For example, {0: block, 1: report, 2:
                        // archive, 4: notreported} becomes {0: block, 1: share, 2: report, 3:
                        // archive, 4: notreported}.
                        formatedArrayList.put(1, getString(R.string.share_permissions));//share
                        formatedArrayList.put(2, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(1).toString());
                        formatedArrayList.put(3, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(2).toString());
                        formatedArrayList.put(4, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4).toString());//reportedorNotreported
                    }

                }
                else {
                    // Without photos there is no share entry, so keys 0, 1, 2 and 4 are copied as
                    // they are.
                    formatedArrayList.put(0, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(0).toString());
                    formatedArrayList.put(1, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(1).toString());
                    formatedArrayList.put(2, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(2).toString());
                    formatedArrayList.put(4, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4).toString());//reportedorNotreported
                }
            }
        } else {
            // With no messages yet, only slot 0 and slot 4 are kept. A share entry in slot 1 is
            // added as well when slot 0 holds the block label and photos exist.
            int private_photo_count = SAPreferences.readInt(mContext, "private_photo_count");
            formatedArrayList.put(0, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(0).toString());
            if (ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(0).toString().equalsIgnoreCase(getString(R.string.block_user))) {
                // A 2-entry cache has no slot 1, so the share label is written fresh; a larger
                // cache reuses its own slot 1.
                if (ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.size() == 2) {
                    if (private_photo_count > 0) {
                        formatedArrayList.put(1, getString(R.string.share_permissions));//share
                    }
                } else {
                    if (private_photo_count > 0) {
                        formatedArrayList.put(1, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(1).toString());
                    }
                }
            }
            // Slot 4 is copied in every branch, so the report check in
            // callWebApiAndPerformActionsForOptions can read it later.
            formatedArrayList.put(4, ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4).toString());//reportedorNotreported
        }

        // The trimmed map replaces the cache, so later events and the next menu tap start from it.
        // Keys 751 and 752 use its size to find the archive slot.
        ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages = formatedArrayList;
        return formatedArrayList;
    }
    //endregion

    //region call for messages
    //for all older pages or n pages
    private void callForMessages(String covId, boolean showProcess) {
        // Offline, no request is made.
        if (!CommonUtility.isNetworkAvailable(this)) {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        } else {
            String uid = SAPreferences.readString(this, "uid");
            // A paging refresh already shows its own spinner, so the dialog appears only when
            // isLoading is false.
            if (!isLoading) {
                CommonUtility.showProgressDialog(this);
            }
            // count is the page requested, and the result arrives in onEvent as key 801.
            messagesConversationManager.getResultsForConversation(this, uid, covId, true, count, false);
        }

    }

    //endregion


    //region on refresh
    @Override
    public void onRefresh() {
        // Marks the load as paging, so no dialog appears and setAdapter updates in place. It then
        // asks for the next page, for example moving from page 1 to page 2.
        isLoading = true;
        count = count + 1;
        callForMessages(covId, false);
    }
    //endregion


    //region set adapter
    private void setAdapter() {
        // The first message of a new conversation arrives with isLoading set by appendLastMessage
        // but with no adapter yet. Clearing the flag on a 1-item list makes the adapter get built
        // instead of only notified.
        if (getUserArrayList().size() == 1) {
            isLoading = false;
        }
        // The full build creates a new layout manager and an adapter over the cache list, then
        // jumps to the newest item at the end.
        if (!isLoading) {
            CustomLayoutManager layoutManager = new CustomLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);

            recyclerView.setHasFixedSize(true);
            adapter = new MessageConversationAdapter(mContext, getUserArrayList());
            recyclerView.setAdapter(adapter);
            if (!isLoading) {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        } else {
            // Paging and appended messages only notify the adapter; if no adapter exists, nothing
            // is redrawn. The flag is cleared either way.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            isLoading = false;
        }

    }
    //endregion

    //region event bus start
    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits delivery to when the activity is
        // started; events posted while it is stopped are not received by this subscriber.
        EventBus.getDefault().register(this);
    }
    //endregion

    //region event bus stop
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }
    //endregion

    private void clearAllData() {
        // Resets the stored login flags and empties the stored API key and secret before onEvent
        // opens registration.
        SAPreferences.putInteger(mContext, "pend_upgrade", 0);
        SAPreferences.putInteger(mContext, "is_logged", 0);
        SAPreferences.putString(mContext, "api_key", "");
        SAPreferences.putString(mContext, "api_secret", "");
    }

    //region onevent bus manager
    @Subscribe
    public void onEvent(EventBean event) {

        // These two lines run for every key before the switch, which is how the indicators opened
        // before each request are removed.
        CommonUtility.dismissProgressDialog();
        lay_message_progress.setVisibility(View.GONE);

        switch (event.getKey()) {

            // Key 117 puts the unblock label in slot 0, hides the message input and shows the
            // unblock button. Key 118 reverses all three. updateButton later makes the same choice
            // from slot 0.
            case 117:
                ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(0, getString(R.string.unblock_user));//blocked so can  unblock
                lay_message.setVisibility(View.GONE);
                bt_unblock.setVisibility(View.VISIBLE);
                break;

            case 118:
                ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(0, getString(R.string.block_user));//unblock so can  block
                lay_message.setVisibility(View.VISIBLE);
                bt_unblock.setVisibility(View.GONE);
                break;
            // Keys 120 and 121 switch slot 1 between the unshare and share labels, so the next
            // menu offers the opposite action.
            case 120:
                ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(1, getString(R.string.unshare_permissions));
                break;
            case 121:
                ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(1, getString(R.string.share_permissions));//share
                break;
            // Shows the event's response and additional message as an alert.
            case 122:
                CommonUtility.showalert(mContext, event.getResponse(), event.getAdditionalMessage());
                break;
            // The archive label goes into slot 2 when the map has four entries and into slot 3
            // otherwise. This matches the two layouts written by setMenuOptions.
            case 751:
                if (ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.size() == 4) {
                    ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(2, getString(R.string.archive_cov));
                } else {
                    ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(3, getString(R.string.archive_cov));
                }
                break;
            // Key 752 writes the move-to-inbox label into the same slot and then closes the
            // screen.
            case 752:
                if (ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.size() == 4) {
                    ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(2, getString(R.string.move_inbox));
                } else {
                    ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(3, getString(R.string.move_inbox));
                }
                finish();
                break;
            // For a paging load, the refresh spinner stops here. Only a tag of "yes" calls
            // setAdapter, while updateButton runs for every 801.
            case 801:
                if (isLoading) {
                    refresh_layout.setRefreshing(false);
                }
                String isFirstTime = event.getTagFragment();
                if (isFirstTime.equalsIgnoreCase("yes")) {
                    setAdapter();
                    isLoading = false;
                }

                updateButton();
                break;
            case 802:
                // This appends the text that was sent. appendLastMessage clears the field only if
                // it still holds that text, so a newer draft is kept.
                appendLastMessage(pendingBody);
                isSent = false;
                setMenuOptions();
                break;
            case 803:
                showalertLocal(mContext, event.getResponse(), event.getAdditionalMessage());
                isSent = false;
                break;
            // A non-empty tag is the conversation id; it is stored and used to load the current
            // page. An empty tag resets the menu to block in slot 0 and "notreported" in slot 4,
            // plus share in slot 1 when photos exist.
            case 1101:

                if (!CommonUtility.isEmpty(event.getTagFragment())) {
                    covId = event.getTagFragment();
                    callForMessages(covId, false);
                } else {

                    ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages = new HashMap<>();
                    ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(0, getString(R.string.block_user));//block
                    ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(4, "notreported");
                    int private_photo_count = SAPreferences.readInt(mContext, "private_photo_count");
                    if (private_photo_count > 0) {
                        ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(1, getString(R.string.share_permissions));//share
                    }

                }
                // Only the notification launch fills the header here, because the other path
                // already set it from extras.
                if (from.equalsIgnoreCase("not")) {
                    updateData();
                }

                break;
            // Applies the same menu reset as an empty 1101, without loading messages or touching
            // the header.
            case 1102:

                ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages = new HashMap<>();
                ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(0, getString(R.string.block_user));//block
                ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(4, "notreported");
                int private_photo_count = SAPreferences.readInt(mContext, "private_photo_count");
                if (private_photo_count > 0) {
                    ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(1, getString(R.string.share_permissions));//share
                }

                break;
            // Shows a general failure alert built from fixed string resources.
            case 8113:
                CommonUtility.showalert(mContext, getString(R.string.some_went_wrong), getString(R.string.try_again));
                break;
            //clear login data and go to registration
            case 40101013:
                // Clears the stored session, opens registration and finishes this activity, so
                // going back does not return to this conversation.
                clearAllData();
                startActivity(new Intent(mContext, RegistrationActivity.class));
                finish();
                break;


            default:
                break;
        }

    }

    //endregion

    //region set menu options of menu
    private void setMenuOptions() {
        // Called after each send reported by key 802, so a conversation that has messages offers
        // report and archive. Both layouts follow the one described below.
        int private_photo_count = SAPreferences.readInt(mContext, "private_photo_count");

        // The slot layout depends on whether a share entry occupies slot 1. With photos, report
        // and archive go to 2 and 3. Without photos, they go to 1 and 2. Slot 4 keeps "reported"
        // if already set, and is otherwise set to "notreported" in both cases.
        if (private_photo_count != 0) {
            if (!"reported".equalsIgnoreCase(ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4)))
                ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(4, "notreported");//first notreported

            ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(2, getString(R.string.report_member));//second report
            ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(3, getString(R.string.archive_cov));//third archive
        } else {
            if (!"reported".equalsIgnoreCase(ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4)))
                ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(4, "notreported");
            ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(1, getString(R.string.report_member));
            ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(2, getString(R.string.archive_cov));
        }
    }
    //endregion

    private void updateData() {
        // Reads participant fields from the cache map by key: 0 into username, 1 into sex, 2 into
        // age, 3 into location and 4 into imageUrl.
        HashMap<Integer, String> hashMap = ModelManager.getInstance().getCacheManager().getHashMapParticiapantData();
        if (hashMap != null) {
            username = hashMap.get(0);
        }

        age = hashMap.get(2);
        location = hashMap.get(3);
        sex = hashMap.get(1);
        imageUrl = hashMap.get(4);

        usernameTextView.setText(username);
        text_age_location.setText(age + " " + '\u00b7' + " " + location);

        // Uses the same placeholder choice as getDataAndSetData: "male" gets the male image, and
        // anything else gets the female one.
        if (sex.equalsIgnoreCase("male")) {
            Glide.with(this).load(imageUrl).placeholder(mContext.getResources().getDrawable(R.drawable.nophoto_male)).dontAnimate().into(image_profile);
        } else {
            Glide.with(this).load(imageUrl).placeholder(mContext.getResources().getDrawable(R.drawable.nophoto_female)).dontAnimate().into(image_profile);
        }
    }

    //region alert
    private void showalertLocal(Context mContext, String title, String message) {
        // Only the send-limit message gets body text, an upgrade hint; for any other message the
        // dialog shows the title alone.
        String messageToShow = "";
        if (message.equalsIgnoreCase("Unable to send a message due to max send limit reached")) {
            messageToShow = "Upgrade now to read and send unlimited messages.";
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title)

                .setMessage(messageToShow)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    // The dialog cannot be cancelled, so OK is the way out. For the send-limit
                    // message, OK also opens the upgrade screen.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        if (message.equalsIgnoreCase("Unable to send a message due to max send limit reached")) {
                            Intent intent = new Intent(mContext, UpgradePremiumActivity.class);
                            startActivity(intent);
                        }


                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
    //endregion

    //region update button on condiotions of member
    private void updateButton() {

        //region if member account is deactivated then set button accordingly
        if (ModelManager.getInstance().getCacheManager().message_cov_account_deactivated.equalsIgnoreCase("1")) {
            // When the cached deactivation flag is "1", the input is replaced by the button with a
            // deactivation text and color. onClick then ignores taps on it because of that text.
            lay_message.setVisibility(View.GONE);
            bt_unblock.setVisibility(View.VISIBLE);
            bt_unblock.setText("The user's account has been deactivated");
            bt_unblock.setBackgroundColor(getResources().getColor(R.color.deactivated_button_color));


        }
        //endregion

        //region otherwise show message input or unblock button depending on the block menu option
        else {
            // Otherwise slot 0 decides: the block label shows the message input, and any other
            // label shows the unblock button.
            HashMap<Integer, String> hashMap = ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages;
            if (hashMap.get(0).equalsIgnoreCase(getString(R.string.block_user))) {
                lay_message.setVisibility(View.VISIBLE);
                bt_unblock.setVisibility(View.GONE);

            } else {
                lay_message.setVisibility(View.GONE);
                bt_unblock.setVisibility(View.VISIBLE);

            }
        }
        //endregion

    }
    //endregion

    //region append last message
    private void appendLastMessage(String messageSent) {

        //region create model to update recycler view on UI
        try {

            // Builds a local entry for the sent text, so it appears in the list without reloading
            // the conversation.
            MessageConversationSendModel messageConversationSendModel = new MessageConversationSendModel();
            Calendar cal = Calendar.getInstance();
            String timestamp = null;
            try {
                timestamp = URLDecoder.decode(String.valueOf(cal.getTime()), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            //region save into model
            messageConversationSendModel.setMessage(messageSent);
            messageConversationSendModel.setMillis(true);
            String isPremium = SAPreferences.readString(mContext, "is_premium");
            String account_type = SAPreferences.readString(mContext, "account_type");

            // An account whose is_premium is "0" and whose account_type matches
            // Constants.ATTRACTIVE_TYPE gets status "restricted". All others get "delievered", the
            // string as spelled here.
            if (isPremium.equalsIgnoreCase("0") && account_type.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE)) {
                messageConversationSendModel.setStatus("restricted");
            } else {
                messageConversationSendModel.setStatus("delievered");

            }


            // The time field holds the current epoch milliseconds as a string.
            messageConversationSendModel.setTimeAgo(String.valueOf(System.currentTimeMillis()));
            //endregion

            //region add model to list
            ModelManager.getInstance().getCacheManager().conversationResults.add(messageConversationSendModel);
            //endregion

            //region set adapter
            isLoading = true;
            // isLoading is set just before this call, so setAdapter notifies the existing adapter.
            // For the first message, setAdapter clears the flag and builds a new adapter instead.
            // Either way, the list then jumps to the new last item.
            setAdapter();
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            //endregion

            //region clear edittext
            if (editText.getText().toString().equals(messageSent)) {
                editText.setText("");
            }
            //endregion

        } catch (Exception e) {

        }
        //endregion

    }

    //endregion


    //region on menu click lister to move report,share,hide etc
    public void onPopUpMenuClick(View v, HashMap<Integer, String> menuNames) {

//        region update menu on conditions
        popupMenu = new PopupMenu(this, v, Gravity.END);

        // The popup_menu resource is inflated first, and then the map's labels are added as items
        // in group 1.
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());


        updateMenuItemsHash(menuNames);
//        endregion

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // The tapped label itself selects the action, so the labels must match the string
                // resources compared in callWebApiAndPerformActionsForOptions.
                String title = item.getTitle().toString();

                //region call web api and perform actions for options
                callWebApiAndPerformActionsForOptions(title);
                //endregion

                return true;
            }
        });

        popupMenu.show();
    }
//    endregion

    //region call web api and perform actions for options
    private void callWebApiAndPerformActionsForOptions(String title) {

        //if menu option performed
        isMenuOptionPerformed = true;

        //region block user on click of menu item
        if (title.equalsIgnoreCase(getString(R.string.block_user))) {
            // Block and unblock use the same call, POST to block and DELETE to unblock, and the
            // result comes back through onEvent.
            CommonUtility.showProgressDialog(mContext);
            memberProfileManager.memberBlockUnblock(mContext, "POST", memberUid);
        }
//        endregion

        //region unblock user on click of menu item
        else if (title.equalsIgnoreCase(getString(R.string.unblock_user))) {
            CommonUtility.showProgressDialog(mContext);
            memberProfileManager.memberBlockUnblock(mContext, "DELETE", memberUid);
        }
//        endregion

        // region report member on click of menu item
        else if (title.equalsIgnoreCase(getString(R.string.report_member))) {
            // Slot 4 records the report state. A member already marked "reported" gets an alert
            // instead of a second report screen.
            if (ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.get(4).equalsIgnoreCase("reported")) {
                CommonUtility.showalert(mContext, getString(R.string.report_member), getString(R.string.have_reported_ready) + " " + username + ".");
            } else {
                Intent intent = new Intent(mContext, ReportMemberMessageActivity.class);
                intent.putExtra("memberId", memberUid);
                mContext.startActivity(intent);
            }
        }
//        endregion

        //region member request to share members on click of menu item

        else if (title.equalsIgnoreCase(getString(R.string.share_permissions))) {
            CommonUtility.showProgressDialog(mContext);
            // Share and unshare follow the same pattern: POST to grant and DELETE to withdraw.
            memberProfileManager.memberRequestPermissions(mContext, "POST", memberUid);
        }

//        endregion

        //region member request to unshare members on click of menu item
        else if (title.equalsIgnoreCase(getString(R.string.unshare_permissions))) {
            CommonUtility.showProgressDialog(mContext);
            memberProfileManager.memberRequestPermissions(mContext, "DELETE", memberUid);
        }
//        endregion

        // region send archive operation on click of menu item
        else if (title.equalsIgnoreCase(getString(R.string.archive_cov))) {
            CommonUtility.showProgressDialog(mContext);
            String uid = SAPreferences.readString(mContext, "uid");
            // covId can be empty, for example on the notification path before key 1101, and the
            // cached conversation id is used then.
            if (CommonUtility.isEmpty(covId)) {
                covId = ModelManager.getInstance().getCacheManager().getCovId();
            }
            // Archiving sends PUT with "save". Moving to the inbox below sends the same ids with
            // "unsave".
            messagesConversationManager.moveToArchive(mContext, "PUT", "save", covId, uid);
        }
//        endregion

        //region unarchive operation on click of menu item
        else if (title.equalsIgnoreCase(getString(R.string.move_inbox))) {
            CommonUtility.showProgressDialog(mContext);
            String uid = SAPreferences.readString(mContext, "uid");
            if (CommonUtility.isEmpty(covId)) {
                covId = ModelManager.getInstance().getCacheManager().getCovId();
            }
            messagesConversationManager.moveToArchive(mContext, "PUT", "unsave", covId, uid);
        }
//        endregion
    }
//    endregion

    //region update menu hashmap
    private void updateMenuItemsHash(HashMap<Integer, String> menuNames) {
        // Adds one item fewer than the map has entries, taking keys from 0 upward, so slot 4 is
        // never shown. For example, a map with keys 0, 1, 2 and 4 has size 4 and shows slots 0, 1
        // and 2. Sizes outside 2 to 5 add no items.
        if (popupMenu != null) {
            if (menuNames.size() == 2) {
                popupMenu.getMenu().add(1, 0, 0, menuNames.get(0));//first
            } else if (menuNames.size() == 3) {
                popupMenu.getMenu().add(1, 0, 0, menuNames.get(0));//first
                popupMenu.getMenu().add(1, 1, 1, menuNames.get(1));//second

            } else if (menuNames.size() == 4) {
                popupMenu.getMenu().add(1, 0, 0, menuNames.get(0));//first
                popupMenu.getMenu().add(1, 1, 1, menuNames.get(1));//second
                popupMenu.getMenu().add(1, 2, 2, menuNames.get(2));//third
            } else if (menuNames.size() == 5) {
                popupMenu.getMenu().add(1, 0, 0, menuNames.get(0));//first
                popupMenu.getMenu().add(1, 1, 1, menuNames.get(1));//second
                popupMenu.getMenu().add(1, 2, 2, menuNames.get(2));//third
                popupMenu.getMenu().add(1, 3, 3, menuNames.get(3));//fourth
            }
        }

    }
//    endregion

    //region rate app listener 4
    @Override
    public void rateAppPromptTouchNo() {
        // Opens the follow-up dialog for "no" full screen, with this activity as its listener.
        RateAppNoFragment rateAppNoFragment = new RateAppNoFragment();
        rateAppNoFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        rateAppNoFragment.addListener(this);
        rateAppNoFragment.show(getSupportFragmentManager(), "");
    }
//    endregion

    //region rate app listener 5
    @Override
    public void rateAppPromptTouchYes() {
        // Opens the follow-up dialog for "yes" the same way.
        RateAppYesFragment rateAppYesFragment = new RateAppYesFragment();
        rateAppYesFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        rateAppYesFragment.addListener(this);
        rateAppYesFragment.show(getSupportFragmentManager(), "");
    }
//    endregion

    //region rate app listener 6
    @Override
    public void rateAppPromptTouchICantDecide() {

    }
//    endregion

    //region rate app listener 7
    @Override
    public void rateAppNoTouchSendFeedback() {
        //call send feedback activity  with from
        Intent intent = new Intent(this, RateAppSendFeedbackActivity.class);
        // Opens the feedback screen with "from" set to "alert".
        intent.putExtra("from", "alert");
        startActivity(intent);

    }
//    endregion

    //region rate app listener 8
    @Override
    public void rateAppNoTouchNotRightNow() {
    }
//    endregion

    //region rate app listener 9
    @Override
    public void rateAppYesTouchRateNow() {

    }
//    endregion


    //region rate app listener 10
    @Override
    public void rateAppYesTouchAskMeLater() {

    }
//    endregion

    //rate app listener 11
    @Override
    public void rateAppYesTouchNoThanks() {

    }



    //region get user meaagearray
    private ArrayList<Object> getUserArrayList() {
        // Reads the cache list each time, so the adapter is built over whatever list the cache
        // holds at that moment.
        items = ModelManager.getInstance().getCacheManager().conversationResults;
        return items;
    }
//    endregion


    //region on new intent intent
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this instance is brought back with a new intent, only the input or unblock button
        // is refreshed from the cache; the new intent's extras are not read.
        updateButton();
    }
//    endregion

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the current length over 5000; for example, "hello" gives "5/5000". The text is
        // only counted here, not limited.
        tv_count.setText(String.valueOf(s.toString().length())+"/5000");
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean keyboardVisible) {
        try {
            // Only the keyboard appearing matters; hiding it leaves the scroll position as it is.
            if (keyboardVisible) {
                if (recyclerView != null && adapter != null) {
                    // Scrolls to the newest message 100 ms after the keyboard shows, once an
                    // adapter exists; with no adapter, nothing is scheduled.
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
