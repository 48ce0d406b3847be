/*
 * Shows the profile of one member, whose id arrives as the "memberId" intent extra, and lets the
 * user favorite, message, hide, report, block or grant photo access to that member. Each action
 * first checks connectivity, shows a progress dialog and hands the request to the shared
 * MemberProfileManager. Results come back as EventBean objects on the default EventBus, and
 * onEvent dismisses the dialog and updates the screen. Events are received only between onStart
 * and onStop, so the profile list, favorite icon and popup menu labels are refreshed only while
 * the activity is started. The popup menu's item ids match the switch cases in
 * callWebApiAndPerformActionsForOptions, and the current label of each item decides whether a POST
 * or a DELETE is sent.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.MemberProfileManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.ItemClickSupport;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.adapters.ProfileAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationMemberProfileActivity extends BaseActivity implements View.OnClickListener {
    ImageButton messageButton, image_button_favorite, backButton;
    RecyclerView recyclerView;
    private Context mContext;
    ArrayList<Object> items;
    View uper, lower;
    TextView tv_accessrequest, textViewAfterAccess;
    private PopupMenu popupMenu;
    /**
     * Mirrors the favorite state: 0 means not a favorite, so a tap adds, and 1 means a favorite,
     * so a tap removes. It is set from the cache after the profile loads and from events 111 and
     * 112, and is passed on to the photo screen and in the back result.
     */
    int clicked = 0;
    private MemberProfileManager memberProfileManager;
    private RelativeLayout parent;
    /**
     * Menu labels keyed 0 to 3 (hide, report, block, private photos). The hide, block and photo
     * keys are rewritten by onEvent after each server reply and then stored back in the cache.
     */
    HashMap<Integer, String> localMenuOptionsChangesArray;
    /**
     * Photo access status handed to MemberPhotosViewActivity; event 127 changes it to the
     * requested state.
     */
    private String access = "ACCESS REQUEST";
    String username = "", memberId = "", name = "", location = "", conid = "", imageUrl = "", age = "", sex = "", tag = "";
    /**
     * Stays false for the first load so callWeb shows a progress dialog; onNewIntent sets it to
     * true so later loads skip the dialog.
     */
    private boolean isTrue = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        mContext = this;
        init();
    }

    /**
     * The views must be looked up before onClicks attaches listeners to them, and listeners must
     * exist before getData starts the fetch whose reply fills the list.
     */
    private void init() {
        memberProfileManager = ModelManager.getInstance().getMemberProfileManager();
        localMenuOptionsChangesArray = new HashMap<>();
        backButton = (ImageButton) findViewById(R.id.image_button_back);
        messageButton = (ImageButton) findViewById(R.id.image_button_message);
        image_button_favorite = (ImageButton) findViewById(R.id.image_button_favorite);
        parent = (RelativeLayout) findViewById(R.id.parent);
        recyclerView = (RecyclerView) findViewById(R.id.rvProfile);
        onClicks();
        getData();
    }

    private void getData() {
        // Read again from the current intent each time, so after onNewIntent the new member is
        // loaded.
        memberId = getIntent().getStringExtra("memberId");
        callWeb();
    }

    private void startAnimAndClick() {
        // Picks the request from the current state: with clicked at 0 the member is added as a
        // favorite (POST), otherwise removed (DELETE).
        if (clicked == 0) {
            callWebForAddToFavOrDelete(true);
        } else {
            callWebForAddToFavOrDelete(false);
        }
    }

    /**
     * Builds the profile list from the cache that the profile request filled, so it is called from
     * onEvent when key 102 arrives rather than from onCreate.
     */
    private void setAdapter() {
        items = new ArrayList<>();
        // The new list created just above is replaced at once by the cached one, and the row click
        // handler's last-row check counts against this cached list.
        items = ModelManager.getInstance().getCacheManager().getArrayListMemberProfileData();
        // With an empty cache no adapter or layout manager is set, and the list stays blank.
        if (!items.isEmpty()) {
            recyclerView.setAdapter(new ProfileAdapter(mContext, items));
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    public void onPopUpMenuClick(View v, final HashMap<Integer, String> menuOptionsBeanArrayList) {

        // The five-argument PopupMenu constructor that takes a style exists only from API 22, so
        // older devices get the unstyled three-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            popupMenu = new PopupMenu(mContext, v, Gravity.END, 0, R.style.PopupMenu);
        } else {
            popupMenu = new PopupMenu(mContext, v, Gravity.END);
        }
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        // The items come from the passed map rather than from the inflated menu resource, so their
        // titles reflect the member's current hide, block and photo state.
        updateMenuItemsHash(menuOptionsBeanArrayList);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Both the id and the title are passed on, because the id picks the action and the
                // title picks its direction.
                callWebApiAndPerformActionsForOptions(item.getItemId(), item.getTitle().toString());
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Dispatches a menu choice by item id. Ids 0, 2 and 3 toggle a server state, and the label,
     * compared ignoring case, chooses the method: for example, after event 114 the label is
     * "Unhide Profile", which does not match "hide profile", so id 0 sends a DELETE. Every network
     * branch falls back to a snackbar when offline.
     */
    public void callWebApiAndPerformActionsForOptions(final int position, final String title) {

        switch (position) {

            case 0:
                if (title.equalsIgnoreCase("hide profile")) {
                    if (CommonUtility.isNetworkAvailable(mContext)) {
                        CommonUtility.showProgressDialog(mContext);
                        memberProfileManager.memberHideUnhide(mContext, "POST", memberId);
                    } else {
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    }
                } else {
                    if (CommonUtility.isNetworkAvailable(mContext)) {
                        CommonUtility.showProgressDialog(mContext);
                        memberProfileManager.memberHideUnhide(mContext, "DELETE", memberId);
                    } else {
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    }
                }
                break;

            case 1:
                // A member already reported is not reported twice; the alert uses the name field.
                if (ModelManager.getInstance().getCacheManager().isMemberAlreadyReported()) {
                    CommonUtility.showalert(mContext, "Report", "You have already reported " + name + ".");
                } else {
                    Intent intent = new Intent(mContext, ReportMemberActivity.class);
                    intent.putExtra("memberId", memberId);
                    mContext.startActivity(intent);
                }
                break;

            case 2:
                if (title.equalsIgnoreCase("block member")) {
                    if (CommonUtility.isNetworkAvailable(mContext)) {
                        CommonUtility.showProgressDialog(mContext);
                        memberProfileManager.memberBlockUnblock(mContext, "POST", memberId);
                    } else {
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    }

                } else {
                    if (CommonUtility.isNetworkAvailable(mContext)) {
                        CommonUtility.showProgressDialog(mContext);
                        memberProfileManager.memberBlockUnblock(mContext, "DELETE", memberId);
                    } else {
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    }
                }

                break;

            case 3:
                // This must match, ignoring case, the text onEvent stores for key 121. Any other
                // label, such as the one stored for 120, sends a DELETE.
                if (title.equalsIgnoreCase("Grant Photo Permmissions")) {
                    if (CommonUtility.isNetworkAvailable(mContext)) {
                        CommonUtility.showProgressDialog(mContext);
                        memberProfileManager.memberRequestPermissions(mContext, "POST", memberId);
                    } else {
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    }
                } else {
                    if (CommonUtility.isNetworkAvailable(mContext)) {
                        CommonUtility.showProgressDialog(mContext);
                        memberProfileManager.memberRequestPermissions(mContext, "DELETE", memberId);
                    } else {
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    }
                }
                break;
        }
    }

    /**
     * Adds the menu items to the current popup with group 1 and ids and order 0 to 3, so the ids
     * line up with the cases in callWebApiAndPerformActionsForOptions. Nothing is added before a
     * popup has been created.
     */
    public void updateMenuItemsHash(HashMap<Integer, String> menuOptionsBeanArrayList) {

        if (popupMenu != null) {
            popupMenu.getMenu().add(1, 0, 0, menuOptionsBeanArrayList.get(1 - 1));//hide profile
            popupMenu.getMenu().add(1, 1, 1, menuOptionsBeanArrayList.get(2 - 1));//report
            popupMenu.getMenu().add(1, 2, 2, menuOptionsBeanArrayList.get(3 - 1));//block member
            // The fourth item, for private photos, is offered only when the stored private photo
            // count is above zero.
            int privatePhotoCount = SAPreferences.readInt(mContext, "private_photo_count");
            if(privatePhotoCount > 0) {
                popupMenu.getMenu().add(1, 3, 3, menuOptionsBeanArrayList.get(4 - 1));//private photos
            }
        }
    }

    /**
     * Keeps the caller's views so that the reply for key 127 can restyle the request label; the
     * request itself is sent only after the user confirms in the dialog.
     */
    public void callApiToRequestPrivate(TextView textView, TextView textViewRequested, View uper, View lower) {
        tv_accessrequest = textView;
        textViewAfterAccess = textViewRequested;
        this.uper = uper;
        this.lower = lower;
        showalertForAccess(Constants.REQUESTPHOTO_HEADER, Constants.REQUESTPHOTO_DESC);
    }

    private void showalertForAccess(String header, String message) {

        // The dialog cannot be dismissed by tapping outside it, so the user must pick OK or
        // Cancel.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setTitle(header)
                .setMessage(message)
                .setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                if (CommonUtility.isNetworkAvailable(mContext)) {
                    // The path uses the signed-in user's uid from preferences, and the member
                    // being asked is sent in the body built by inputBody.
                    String uid = SAPreferences.readString(mContext, "uid");
                    CommonUtility.showProgressDialog(mContext);
                    memberProfileManager.requestPrivatePhotos(mContext, "POST", uid, inputBody());
                } else {
                    CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                }
            }
        })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Builds a body of the form {"member_uid": memberId}. If put fails, the exception is printed
     * and the object is returned without that field.
     */
    private JSONObject inputBody() {
        JSONObject inputObject = new JSONObject();
        try {
            inputObject.put("member_uid", memberId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inputObject;
    }

    private void onClicks() {
        backButton.setOnClickListener(this);
        messageButton.setOnClickListener(this);
        image_button_favorite.setOnClickListener(this);

        // Row taps are handled through ItemClickSupport rather than by the adapter.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // the last profile row opens the member notes
                if (position == items.size() - 1) {
                    // Notes are open only to premium users, stored as the string "1"; everyone
                    // else gets the upgrade dialog.
                    if (SAPreferences.readString(mContext, "is_premium").equalsIgnoreCase("1")) {
                        Intent intent = new Intent(mContext, MemberProfileNotes.class);
                        intent.putExtra("memberId", memberId);
                        // A name of "not" is replaced by the member name held in the cache before
                        // the title is built, so it reads, for example, "Anna's notes" rather than
                        // "not's notes".
                        if (name.equalsIgnoreCase("not")) {
                            name = ModelManager.getInstance().getCacheManager().getMemberUserName();
                        }
                        intent.putExtra("name", name + "'s notes");
                        startActivity(intent);
                    } else {
                        showDialogForPremiumMemberShip();
                    }
                }
            }
        });
    }

    private void showDialogForPremiumMemberShip() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(NotificationMemberProfileActivity.this);
        alertDialog.setTitle("Upgrade to premium");
        alertDialog.setMessage("Add and edit notes with premium membership.");
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(new Intent(mContext, UpgradePremiumActivity.class));
            }
        });
        alertDialog.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_button_back:
                onBackPressed();
                break;
            case R.id.image_button_message:
                redirectToMessages();
                break;

            case R.id.image_button_favorite:
                // Favoriting is refused for a member the user has already reported.
                if (ModelManager.getInstance().getCacheManager().isMemberAlreadyReported()) {
                    CommonUtility.showalert(mContext, "Restricted", "You are not allowed to favorite this member.");
                } else {
                    startAnimAndClick();
                }
                break;
        }
    }

    /**
     * Starts the profile request, whose reply arrives as event 102.
     */
    private void callWeb() {
        if (CommonUtility.isNetworkAvailable(this)) {
            if (!isTrue) {
                try {
                    // Checks the shared dialog before showing a new one, to avoid stacking two.
                    // Any exception here is swallowed, which only skips the dialog, and the
                    // request on the next lines is still sent.
                    if (!CommonUtility.alertDialog.isShowing()) {
                        CommonUtility.showProgressDialog(NotificationMemberProfileActivity.this);
                    }
                } catch (Exception e) {
                    //alert error
                }
            }
            memberProfileManager.getMemberProfileData(NotificationMemberProfileActivity.this, memberId);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    private void callWebForAddToFavOrDelete(boolean isFav) {
        if (CommonUtility.isNetworkAvailable(this)) {
            if (isFav) {
                CommonUtility.showProgressDialog(NotificationMemberProfileActivity.this);
                memberProfileManager.addRemoveFavourite(this, "POST", memberId);
            } else {
                CommonUtility.showProgressDialog(NotificationMemberProfileActivity.this);
                memberProfileManager.addRemoveFavourite(this, "DELETE", memberId);
            }
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Opens the member's photos and passes the profile details held in the fields along with the
     * current access and favorite state. The "not" placeholder name is resolved from the cache
     * first, as in the notes path.
     */
    public void redirectToPhotoDetails() {
        Intent intent = new Intent(mContext, MemberPhotosViewActivity.class);
        intent.putExtra("memberId", memberId);
        if (name.equalsIgnoreCase("not")) {
            name = ModelManager.getInstance().getCacheManager().getMemberUserName();
        }
        intent.putExtra("name", name);
        intent.putExtra("from", "memberProfile");
        intent.putExtra("accessStatus", access);
        intent.putExtra("favUnfavStatus", clicked);
        intent.putExtra("covId", conid);
        intent.putExtra("age", age);
        intent.putExtra("sex", sex);
        intent.putExtra("location", location);
        intent.putExtra("imageUrl", imageUrl);
        startActivity(intent);
    }

    /**
     * Messaging is allowed when the user is premium or approved, each read from preferences as
     * "1". Otherwise the nag screen opens instead of the conversation.
     */
    public void redirectToMessages() {
        String isApproved = SAPreferences.readString(mContext, "is_approved");
        if ((SAPreferences.readString(mContext, "is_premium").equalsIgnoreCase("1"))
                || isApproved.equalsIgnoreCase("1")) {

            Intent intent = new Intent(mContext, MessageConversationActivity.class);
            // When no conversation id is set, the one stored in the cache is used.
            if (CommonUtility.isEmpty(conid)) {
                conid = ModelManager.getInstance().getCacheManager().getCovId();
            }
            intent.putExtra("covId", conid);
            intent.putExtra("memberUid", memberId);
            intent.putExtra("username", name);
            intent.putExtra("age", age);
            intent.putExtra("sex", sex);
            intent.putExtra("location", location);
            intent.putExtra("imageUrl", imageUrl);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, ContextualNagMessage1Activity.class);
            startActivity(intent);
        }
    }

    @Subscribe
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onEvent(EventBean bean) {
        // Every reply closes the progress dialog first, including keys not handled below.
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey()) {

            // 102 means the profile has loaded: the list, the favorite icon and the saved menu
            // labels are all taken from the cache at this point.
            case 102:
                setAdapter();
                setForbuttonFav();
                localMenuOptionsChangesArray = ModelManager.getInstance().getCacheManager().getMenuOptionsBean();
                break;
            case 103:
                CommonUtility.showalert(this, bean.getAdditionalMessage(), bean.getResponse());
                break;

            // 111 and 112 confirm that a favorite was added or removed; the icon and clicked
            // change only here, after the server replies, not when the button is tapped.
            case 111:
                image_button_favorite.setImageResource(R.drawable.ic_favorite_push);
                clicked = 1;
                break;

            case 112:
                image_button_favorite.setImageResource(R.drawable.favorite_button);
                clicked = 0;
                break;

            case 113:
                // 113 is a favorite failure; its tag tells an add that failed apart from a remove
                // that failed.
                if (bean.getTagFragment().equalsIgnoreCase("AddFavFail")) {
                    CommonUtility.showSnackBar(parent, "Error while adding to favorites.");
                } else {
                    CommonUtility.showSnackBar(parent, "Error while removing from favorites.");
                }
                break;

            // 114 means the profile is now hidden, so key 0 becomes the unhide label. The menu and
            // the cache are updated so that a popup opened later shows it too.
            case 114:
                localMenuOptionsChangesArray.put(1 - 1, "Unhide Profile");
                updateMenuItemsHash(localMenuOptionsChangesArray);
                ModelManager.getInstance().getCacheManager().setMenuOptionsBean(localMenuOptionsChangesArray);
                break;

            case 115:
                localMenuOptionsChangesArray.put(1 - 1, "Hide Profile");
                updateMenuItemsHash(localMenuOptionsChangesArray);
                ModelManager.getInstance().getCacheManager().setMenuOptionsBean(localMenuOptionsChangesArray);
                break;

            // 117 and 118 flip key 2 between the unblock and block labels in the same way.
            case 117:
                localMenuOptionsChangesArray.put(3 - 1, "Unblock Member");
                updateMenuItemsHash(localMenuOptionsChangesArray);
                ModelManager.getInstance().getCacheManager().setMenuOptionsBean(localMenuOptionsChangesArray);
                break;

            case 118:
                localMenuOptionsChangesArray.put(3 - 1, "Block Member");
                updateMenuItemsHash(localMenuOptionsChangesArray);
                ModelManager.getInstance().getCacheManager().setMenuOptionsBean(localMenuOptionsChangesArray);
                break;

            // 120 and 121 flip key 3 between revoke and grant. The grant text must keep the exact
            // spelling checked in callWebApiAndPerformActionsForOptions.
            case 120:
                localMenuOptionsChangesArray.put(4 - 1, "Revoke Photo Permmissions");
                updateMenuItemsHash(localMenuOptionsChangesArray);
                ModelManager.getInstance().getCacheManager().setMenuOptionsBean(localMenuOptionsChangesArray);
                break;

            case 121:
                localMenuOptionsChangesArray.put(4 - 1, "Grant Photo Permmissions");
                updateMenuItemsHash(localMenuOptionsChangesArray);
                ModelManager.getInstance().getCacheManager().setMenuOptionsBean(localMenuOptionsChangesArray);
                break;

            case 122:
                CommonUtility.showalert(this, bean.getAdditionalMessage(), bean.getResponse());
                break;

            // 127 confirms the photo request. It relies on tv_accessrequest having been set by
            // callApiToRequestPrivate, then dims the label and records the new status for the
            // photo screen.
            case 127:
                tv_accessrequest.setText(getString(R.string.access_requested));
                tv_accessrequest.setAlpha(0.3f);
                access = Constants.ACCESSREQUESTED;
                break;
        }
    }

    /**
     * Syncs the icon and clicked with the favorite flag the profile reply stored in the cache.
     */
    private void setForbuttonFav() {

        if (ModelManager.getInstance().getCacheManager().isFav()) {
            image_button_favorite.setImageResource(R.drawable.ic_favorite_push);
            clicked = 1;
        } else {
            image_button_favorite.setImageResource(R.drawable.favorite_button);
            clicked = 0;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart and removal in onStop are paired. A reply posted while the
        // activity is stopped is not received here, so its progress dialog is not dismissed by
        // this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // With tag "interest", the caller gets result code 2 with the member id and whether it is
        // now a favorite, taken from clicked. Any other tag simply finishes.
        if (tag.equalsIgnoreCase("interest")) {
            Intent intent = new Intent();
            if (clicked == 0) {
                intent.putExtra("isFav", false);
            } else {
                intent.putExtra("isFav", true);
            }
            intent.putExtra("memId", memberId);
            setResult(2, intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces the old one, and the member it names is loaded without showing
        // the progress dialog.
        setIntent(intent);
        isTrue = true;
        getData();
    }
}
