/*
 * Shows one member's profile as a RecyclerView list, fetched by memberId from the launching
 * intent, and lets the user favourite the member, message them, open their photos, ask for
 * private-photo access, open notes, and hide, report, block or grant permissions from a popup
 * menu. Each network action checks connectivity, shows a progress dialog and calls
 * MemberProfileManager. onEvent receives EventBean replies only between onStart and onStop. It
 * dismisses the dialog and acts on the event key: it fills the list from the cache, sets the
 * favourite icon and the clicked flag, or rewrites one title in localMenuOptionsChangesArray and
 * stores the map back in the cache. The current menu titles decide whether the next menu action
 * sends POST or DELETE.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.MemberProfileNotes;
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
import android.view.WindowManager;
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

public class MemberProfileActivity extends BaseActivity implements View.OnClickListener {


    RecyclerView recyclerView;
    ImageButton backButton, messageButton, image_button_favorite;
    /**
     * Favourite state of the shown member: 0 means not a favourite, 1 means a favourite. It picks
     * POST or DELETE for the next favourite tap, and it is sent back as isFav by onBackPressed and
     * as favUnfavStatus to the photo screen.
     */
    int clicked = 0;
    /**
     * Passed to the photo screen as accessStatus. Event key 127 replaces it with
     * Constants.ACCESSREQUESTED.
     */
    private String access = "ACCESS REQUEST";
    /**
     * These are set only by callApiToRequestPrivate, and event key 127 writes into
     * tv_accessrequest, so that method must run before that key arrives.
     */
    TextView textViewAfterAccess, tv_accessrequest;
    private RelativeLayout parent;
    private MemberProfileManager memberProfileManager;
    private Context mContext;
    /**
     * Stays false on the first load so that callWeb shows the progress dialog. onNewIntent sets it
     * to true so later reloads skip the dialog.
     */
    private boolean isTrue = false;
    /**
     * Replaced by the cache's list in setAdapter. The notes click handler treats its last index as
     * the notes row.
     */
    ArrayList<Object> items;

    private PopupMenu popupMenu;
    /**
     * Menu titles keyed by menu item id 0 to 3 (hide, report, block, permissions). Event key 102
     * replaces it with the cache's map, and each toggle event rewrites one key and stores the map
     * back in the cache.
     */
    HashMap<Integer, String> localMenuOptionsChangesArray;
    View lower, uper;


    //data to send

    String username = "", memberId = "", from = "", name = "", location = "", conid = "", imageUrl = "", age = "", sex = "", tag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Kept as a field so the anonymous listeners and dialogs below can use the activity as
        // their context.
        mContext = this;
        init();
    }

    private void init() {
        memberProfileManager = ModelManager.getInstance().getMemberProfileManager();
        localMenuOptionsChangesArray = new HashMap<>();
        //for hiding status bar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //getting id's
        backButton = (ImageButton) findViewById(R.id.image_button_back);
        messageButton = (ImageButton) findViewById(R.id.image_button_message);
        image_button_favorite = (ImageButton) findViewById(R.id.image_button_favorite);
        parent = (RelativeLayout) findViewById(R.id.parent);
        // All views must be found before onClicks, because ItemClickSupport attaches to
        // recyclerView and the buttons get this class as their listener.
        recyclerView = (RecyclerView) findViewById(R.id.rvProfile);

        onClicks();

        // Loading starts only after the listeners are in place, so a fast reply finds a fully
        // wired screen.
        getData();

    }

    private void getData() {
        //getting data
        Intent intent = getIntent();

        // The intent comes in two shapes. One carries "from" together with only memberId, and the
        // display fields are filled later by setdataForNotification once key 102 arrives, if
        // "from" is "notificationClicked". The other carries the display fields directly.
        if (intent.hasExtra("from")) {
            memberId = intent.getStringExtra("memberId");
            from = intent.getStringExtra("from");
        } else {
            memberId = intent.getStringExtra("memberId");
            name = intent.getStringExtra("name");
            age = intent.getStringExtra("age");
            sex = intent.getStringExtra("sex");
            location = intent.getStringExtra("location");
            imageUrl = intent.getStringExtra("url");
            // tag is optional. Without it, tag keeps its "" default and onBackPressed just
            // finishes.
            if (intent.hasExtra("tag"))
                tag = intent.getStringExtra("tag");
        }

        // Every path through getData ends in a profile fetch for the memberId just read.
        callWeb();
    }

    /**
     * Only sends the request. The icon and clicked change when event key 111 or 112 comes back, so
     * a failed call leaves them as they were.
     */
    private void startAnimAndClick() {

        if (clicked == 0) {
            callWebForAddToFavOrDelete(true);
        } else {
            callWebForAddToFavOrDelete(false);
        }
    }

    /**
     * Takes the list cached by the profile fetch. If it is empty, no adapter is set and the
     * RecyclerView keeps whatever it showed before.
     */
    private void setAdapter() {
        items = new ArrayList<Object>();
        items = ModelManager.getInstance().getCacheManager().getArrayListMemberProfileData();
        if (!items.isEmpty()) {
            recyclerView.setAdapter(new ProfileAdapter(mContext, items));
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

        }
    }


    /**
     * Builds a fresh popup on every call. From API 22 the constructor that takes a style resource
     * is used. Older devices get the default look.
     */
    public void onPopUpMenuClick(View v, HashMap<Integer, String> menuOptionsBeanArrayList) {

        // validate SDK INT to open Popup.
        if (Build.VERSION.SDK_INT >= 22) {

            popupMenu = new PopupMenu(mContext, v, Gravity.END, 0, R.style.PopupMenu);

        } else {

            popupMenu = new PopupMenu(mContext, v, Gravity.END);
        }

        // The menu is inflated first and the four dynamic titles are added after it, so those
        // titles come after any items the resource defines.
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());

        // add items
        updateMenuItemsHash(menuOptionsBeanArrayList);

        // set on popup menu item click listener.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // The item id is the map key used in updateMenuItemsHash, from 0 to 3. The title
                // is the current text, which decides the HTTP verb.
                callWebApiAndPerformActionsForOptions(item.getItemId(), item.getTitle().toString());

                return true;
            }
        });

        popupMenu.show();

    }

    /**
     * position is a menu item id, not a list index. For the toggles, a title equal to the action
     * string, ignoring case, sends POST. Any other title sends DELETE. For example, after key 117
     * the block item reads unblock_member, so a tap sends DELETE to memberBlockUnblock.
     */
    public void callWebApiAndPerformActionsForOptions(int position, String title) {
        switch (position) {

            case 0:

                if (title.equalsIgnoreCase(getString(R.string.hide_profile))) {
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

            // Reporting does not check the network here. It either shows an alert naming the
            // member, if the cache marks them as already reported, or opens ReportMemberActivity
            // with memberId.
            case 1:
                //report member
                if (ModelManager.getInstance().getCacheManager().isMemberAlreadyReported()) {
                    CommonUtility.showalert(mContext, getString(R.string.report_member), getString(R.string.have_reported_ready) + " " + name + ".");
                } else {
                    Intent goToReport = new Intent(mContext, ReportMemberActivity.class);
                    goToReport.putExtra("memberId", memberId);
                    mContext.startActivity(goToReport);
                }
                break;
            case 2:

                if (title.equalsIgnoreCase(getString(R.string.block_member))) {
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
                // The permissions item exists only when private_photo_count is above zero. Its
                // title switches between grant and revoke through keys 120 and 121.
                if (title.equalsIgnoreCase(getString(R.string.grant_permissions))) {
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


            default:
                break;
        }
    }

    /**
     * Adds the titles as group 1 items whose id and order both equal the map key. This does
     * nothing until onPopUpMenuClick has created popupMenu. Item 3 is added only when the stored
     * private_photo_count is positive. For example, a count of 0 gives only three items.
     */
    public void updateMenuItemsHash(HashMap<Integer, String> menuOptionsBeanArrayList) {
        if (popupMenu != null) {
            popupMenu.getMenu().add(1, 0, 0, menuOptionsBeanArrayList.get(0));
            popupMenu.getMenu().add(1, 1, 1, menuOptionsBeanArrayList.get(1));
            popupMenu.getMenu().add(1, 2, 2, menuOptionsBeanArrayList.get(2));
            if (SAPreferences.readInt(mContext, "private_photo_count") > 0)
                popupMenu.getMenu().add(1, 3, 3, menuOptionsBeanArrayList.get(3));

        }
    }

    /**
     * Stores the row views so that event key 127 can later mark the request as sent, then asks the
     * user to confirm.
     */
    public void callApiToRequestPrivate(TextView textView, TextView textViewRequested, View uperView, View lowerView) {
        tv_accessrequest = textView;
        textViewAfterAccess = textViewRequested;
        uper = uperView;
        lower = lowerView;

        //here open alert dialog
        showalertForAccess(getString(R.string.req_priv_photo), getString(R.string.req_priv_photo_access_mem));

    }

    /**
     * The dialog cannot be dismissed outside its buttons. OK posts the request with the logged-in
     * user's uid from preferences and a body naming the viewed member. Cancel sends nothing.
     */
    private void showalertForAccess(String header, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(header).setMessage(message).setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if (CommonUtility.isNetworkAvailable(mContext)) {
                            String uid = SAPreferences.readString(mContext, "uid");
                            CommonUtility.showProgressDialog(mContext);
                            memberProfileManager.requestPrivatePhotos(mContext, "POST", uid, inputBody());
                        } else {
                            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Builds {"member_uid": memberId}. A JSONException is only printed, so the object is still
     * returned, possibly without the key.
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

    /**
     * The three buttons share this activity's onClick, which tells them apart by view id.
     */
    private void onClicks() {
        backButton.setOnClickListener(this);
        messageButton.setOnClickListener(this);
        image_button_favorite.setOnClickListener(this);

        //item for note click
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, android.view.View v) {
                // Only the last row reacts to taps. For example, with 5 items only position 4
                // opens notes.
                if (position == items.size() - 1) {
                    // Notes are limited to premium users, marked by the preference value "1".
                    // Everyone else goes through redirectPopup.
                    if (SAPreferences.readString(mContext, "is_premium").equalsIgnoreCase("1")) {
                        Intent intent = new Intent(mContext, MemberProfileNotes.class);
                        intent.putExtra("memberId", memberId);
                        // The value "not" is replaced by the username cached from the profile
                        // fetch, and the field keeps the new value for later screens.
                        if (name.equalsIgnoreCase("not")) {
                            name = ModelManager.getInstance().getCacheManager().getMemberUserName();
                        }
                        intent.putExtra("name", name + "'s notes");
                        startActivity(intent);
                    } else {

                        redirectPopup();

                    }
                }
            }
        });

    }

    /**
     * An ATTRACTIVE_TYPE account whose profile is incomplete and whose
     * profile_filled_all_less_public_photo flag is "0" gets the finish-your-profile alert. Any
     * other account gets the premium offer. Any exception, such as a missing preference, is
     * swallowed and no dialog appears.
     */
    private void redirectPopup() {

        try {

            String accountType = SAPreferences.readString(mContext, "account_type");
            boolean isComplete = ModelManager.getInstance().getCacheManager().isCompleteProfile();
            String profile_filled_all_less_public_photo = SAPreferences.readString(mContext, "profile_filled_all_less_public_photo");
            if (accountType.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE) && !isComplete && profile_filled_all_less_public_photo.equalsIgnoreCase("0")) {
                CommonUtility.showalert(mContext, getString(R.string.upgrade),getString(R.string.sb_before_upgrademessage));
            } else {
                showDialogForPremiumMemberShip();
            }

        } catch (Exception e) {

        }

    }

    /**
     * OK closes the dialog and opens UpgradePremiumActivity. Cancel only closes it.
     */
    private void showDialogForPremiumMemberShip() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.upgrade_to_premium));
        alertDialog.setMessage(getString(R.string.premium_for_add_notes));
        alertDialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(new Intent(mContext, UpgradePremiumActivity.class));
            }
        });
        alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * View ids not listed here fall through without action.
     */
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
                // Favouriting is refused when the cache marks the member as already reported or
                // blocked. In that case a restricted alert is shown and no request is sent.
                if (!ModelManager.getInstance().getCacheManager().isMemberAlreadyReported() && !ModelManager.getInstance().getCacheManager().isMemberBlockedAlready()) {
                    startAnimAndClick();
                } else {
                    CommonUtility.showalert(mContext, getString(R.string.restricted), getString(R.string.restricted_fav_msg));
                }
                break;

        }
    }

    /**
     * When online, the fetch is always sent. The progress dialog is shown only on the first load,
     * and only if CommonUtility.alertDialog is not already showing. An exception from that check
     * is ignored so the request still goes out. When offline, only a snackbar is shown.
     */
    private void callWeb() {
        if (CommonUtility.isNetworkAvailable(this)) {
            if (!isTrue)
                try {
                    if (!CommonUtility.alertDialog.isShowing()) {
                        CommonUtility.showProgressDialog(this);
                    }
                } catch (Exception e) {

                }
            //calling web api
            memberProfileManager.getMemberProfileData(this, memberId);

        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * isFav true sends POST to add the member and false sends DELETE to remove them. Both show the
     * progress dialog that onEvent dismisses.
     */
    private void callWebForAddToFavOrDelete(boolean isFav) {
        if (CommonUtility.isNetworkAvailable(this)) {
            //calling web api
            if (isFav) {
                CommonUtility.showProgressDialog(this);
                memberProfileManager.addRemoveFavourite(this, "POST", memberId);
            } else {
                CommonUtility.showProgressDialog(this);
                memberProfileManager.addRemoveFavourite(this, "DELETE", memberId);
            }


        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Sends the screen's current state along: the access label, clicked as an int, conid under the
     * covId key, and the display fields.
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
     * A user who is neither premium nor approved, meaning neither preference is "1", is sent to a
     * nag screen. Otherwise the conversation opens. An empty conid is filled from the cache first
     * and kept in the field for later taps.
     */
    public void redirectToMessages() {
        String isApproved = SAPreferences.readString(mContext, "is_approved");
        if (!SAPreferences.readString(mContext, "is_premium").equalsIgnoreCase("1") && !isApproved.equalsIgnoreCase("1")) {
            Intent intent = new Intent(mContext, ContextualNagMessage1Activity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, MessageConversationActivity.class);
            if (CommonUtility.isEmpty(conid))
                conid = ModelManager.getInstance().getCacheManager().getCovId();
            intent.putExtra("covId", conid);
            intent.putExtra("memberUid", memberId);
            intent.putExtra("username", name);
            intent.putExtra("age", age);
            intent.putExtra("sex", sex);
            intent.putExtra("location", location);
            intent.putExtra("imageUrl", imageUrl);
            startActivity(intent);
        }
    }


    /**
     * Every event dismisses the progress dialog first, including keys this switch does not handle.
     */
    @Subscribe
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onEvent(EventBean bean) {
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey()) {
            // Key 102 ends the profile fetch. It fills the list, sets the favourite icon from the
            // cache and takes the cached menu titles.
            case 102:
                setAdapter();
                setForbuttonFav();
                localMenuOptionsChangesArray = ModelManager.getInstance().getCacheManager().getMenuOptionsBean();

                // from keeps its "" default unless the intent carried it, so this branch runs only
                // for the notification launch.
                if (from.equalsIgnoreCase("notificationClicked")) {
                    setdataForNotification();
                }
                break;
            // Marks the private-photo row as requested and greys it to half opacity. The new
            // access value also reaches the photo screen.
            case 127:
                tv_accessrequest.setText(getString(R.string.access_requested));
                tv_accessrequest.setAlpha(0.5f);
                access = Constants.ACCESSREQUESTED;
                break;

            case 103:
                CommonUtility.showalert(this, bean.getAdditionalMessage(), bean.getResponse());
                break;

            // Keys 111 and 112 are the add and remove replies. They set the icon and clicked
            // together, so the next tap sends the opposite verb.
            case 111:
                image_button_favorite.setImageResource(R.drawable.ic_favorite_push);
                clicked = 1;
                break;
            case 112:
                image_button_favorite.setImageResource(R.drawable.favorite_button);
                clicked = 0;
                break;
            // The fragment tag tells the two failures apart. Any tag other than "AddFavFail" is
            // reported as a removal error.
            case 113:
                if (bean.getTagFragment().equalsIgnoreCase("AddFavFail")) {
                    CommonUtility.showSnackBar(parent, "Error while adding to favorites.");
                } else {
                    CommonUtility.showSnackBar(parent, "Error while removing from favorites.");
                }
                break;

            case 6756:
                CommonUtility.showalert(mContext, getString(R.string.some_went_wrong), getString(R.string.try_again));
                break;

            // Clears the stored session, opens registration and closes this screen.
            case 40101013:
                clearAllData();
                startActivity(new Intent(mContext, RegistrationActivity.class));
                finish();
                break;

            //menu options
            case 120:
                localMenuOptionsChangesArray.put(3, getString(R.string.revoke_permissions));
                updateMenuItemsHash(localMenuOptionsChangesArray);
                ModelManager.getInstance().getCacheManager().setMenuOptionsBean(localMenuOptionsChangesArray);
                break;

            case 121:
                localMenuOptionsChangesArray.put(3, getString(R.string.grant_permissions));
                updateMenuItemsHash(localMenuOptionsChangesArray);
                ModelManager.getInstance().getCacheManager().setMenuOptionsBean(localMenuOptionsChangesArray);
                break;

            // Blocking also marks the member as blocked in the cache and resets the favourite icon
            // and clicked to 0. The title becomes unblock, so the next block tap sends DELETE.
            case 117:
                ModelManager.getInstance().getCacheManager().setMemberBlockedAlready(true);
                setForbuttonFav(true);
                localMenuOptionsChangesArray.put(2, getString(R.string.unblock_member));
                updateMenuItemsHash(localMenuOptionsChangesArray);
                ModelManager.getInstance().getCacheManager().setMenuOptionsBean(localMenuOptionsChangesArray);
                break;

            // Unblocking clears the blocked mark but leaves the favourite icon unchanged.
            case 118:
                ModelManager.getInstance().getCacheManager().setMemberBlockedAlready(false);
                localMenuOptionsChangesArray.put(2, getString(R.string.block_member));
                updateMenuItemsHash(localMenuOptionsChangesArray);
                ModelManager.getInstance().getCacheManager().setMenuOptionsBean(localMenuOptionsChangesArray);

                break;

            // Key 114 sets the hide item to unhide, so the next tap sends DELETE. Key 115 sets it
            // back to hide, so the next tap sends POST.
            case 114:
                localMenuOptionsChangesArray.put(0, getString(R.string.unhide_profile));
                updateMenuItemsHash(localMenuOptionsChangesArray);
                ModelManager.getInstance().getCacheManager().setMenuOptionsBean(localMenuOptionsChangesArray);
                break;

            case 115:
                localMenuOptionsChangesArray.put(0, getString(R.string.hide_profile));
                updateMenuItemsHash(localMenuOptionsChangesArray);
                ModelManager.getInstance().getCacheManager().setMenuOptionsBean(localMenuOptionsChangesArray);
                break;

            case 122:
                CommonUtility.showalert(this, bean.getAdditionalMessage(), bean.getResponse());
                break;

            // The response text becomes the dialog title and the fragment tag becomes the message.
            case 40114009:
                showDialogForNoProfile(bean.getResponse(), bean.getTagFragment());
                break;
        }
    }

    /**
     * Only the OK button finishes the activity. The builder keeps its default cancelable setting,
     * so cancelling the dialog leaves the screen open. Exceptions while showing it are swallowed.
     */
    private void showDialogForNoProfile(String header, String message) {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(header);
            alertDialog.setMessage(message);
            alertDialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            alertDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Resets the login and pending-upgrade flags and blanks the stored API credentials, which logs
     * the user out locally.
     */
    private void clearAllData() {
        SAPreferences.putInteger(mContext, "pend_upgrade", 0);
        SAPreferences.putInteger(mContext, "is_logged", 0);
        SAPreferences.putString(mContext, "api_key", "");
        SAPreferences.putString(mContext, "api_secret", "");
    }

    /**
     * Overwrites the display fields only when the cached map has entries. Any exception, such as a
     * null map, is swallowed and the fields stay as they were.
     */
    private void setdataForNotification() {
        try {
            HashMap<String, String> dataHashMap = ModelManager.getInstance().getCacheManager().getNotificationMemberProfileDataCollection();
            if (!dataHashMap.isEmpty()) {
                name = dataHashMap.get("name");
                age = dataHashMap.get("age");
                sex = dataHashMap.get("sex");
                location = dataHashMap.get("location");
                imageUrl = dataHashMap.get("imageUrl");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sets the icon and clicked from the cache's favourite flag after the profile loads.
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

    /**
     * Used on block only. It resets the favourite state when isBlock is true and does nothing when
     * it is false.
     */
    private void setForbuttonFav(boolean isBlock) {
        if (isBlock) {
            image_button_favorite.setImageResource(R.drawable.favorite_button);
            clicked = 0;
        }

    }

    /**
     * Registration is paired with onStop, so replies posted while the activity is stopped do not
     * reach onEvent.
     */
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

    /**
     * Only launches tagged "interest" return a result: code 2 with memId and isFav taken from
     * clicked. For example, clicked 1 gives isFav true. Other launches just finish.
     */
    @Override
    public void onBackPressed() {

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
        // Reloads without the progress dialog: a new intent that names a member replaces the old
        // one, so that member is loaded; the screens that return here name none, and the same
        // memberId is reloaded.
        isTrue = true;
        if (intent.hasExtra("memberId")) {
            // setIntent is required because getData reads getIntent(). Without it, the old
            // member's extras would be read again.
            setIntent(intent);
            getData();
        } else {
            callWeb();
        }
    }
}
