/*
 * Shows another member's profile and lets the viewer favourite, message, hide, block, report and
 * request photos of that member. onCreate runs init, which wires the views, reads the launch
 * extras in getData and starts the profile fetch in callWeb, through either the view model or the
 * legacy manager depending on a config flag. Results come back as EventBus events to onEvent,
 * which is registered between onStart and onStop. onEvent rebuilds the list from the shared cache
 * manager, updates the favourite icon and keeps the menu option map in step. Actions fire requests
 * and wait for later events to confirm them, and backPressAction reports changes to the caller
 * through result codes chosen by the tag extra.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.espresso.EspressoIdlingResource;
import com.torrevel.seekingarrangement.helpers.GetVysionSessionId;
import com.torrevel.seekingarrangement.helpers.VysionEventConstruction;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity;
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.viewmodels.MemberProfileViewModel;
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.presentation.TrackMixpanelEventsViewModel;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.MemMenuOptions;
import com.torrevel.seekingarrangement.models.MetaDataModel;
import com.torrevel.seekingarrangement.repositories.MemberProfileManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SearchCommonLocalCacheManager;
import com.torrevel.seekingarrangement.repositories.UserProfileManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.ItemClickSupport;
import com.torrevel.seekingarrangement.views.adapters.MemHistoryShowAdapter;
import com.torrevel.seekingarrangement.views.adapters.MemInfoShowAdapter;
import com.torrevel.seekingarrangement.views.adapters.MemberPhotosAdapter;
import com.torrevel.seekingarrangement.views.adapters.MenuOptionsListAdapter;
import com.torrevel.seekingarrangement.views.adapters.ProfileAdapter;
import com.torrevel.seekingarrangement.views.fragments.AskUpgradePhotoRequestModal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MemberProfileActivity extends Hilt_MemberProfileActivity implements View.OnClickListener {
    private ImageView backButton, messageButton, image_button_favorite;
    /**
     * Mirrors the favourite icon: 0 means not favourited (normal icon) and 1 means favourited
     * (dark icon). startAnimAndClick reads it to decide between add and remove, and it is passed
     * to the caller on back and to the photo viewer.
     */
    private int favValue = 0;
    /**
     * Launch details about the viewed member. They are filled from intent extras in getData, or
     * from the notification cache in setdataForNotification. The empty defaults matter because tag
     * and name are compared with equalsIgnoreCase later.
     */
    private String memberId = "", userUID = "", from = "", name = "", location = "", conid = "",
            imageUrl = "", age = "", sex = "", tag = "";
    /**
     * isHide and isBlocked decide in backPressAction whether the caller is told to drop this
     * member from its list. isPhotoRequested alone only sends the refresh result code.
     */
    private boolean isHide, isBlocked, isPhotoRequested = false;
    /**
     * Set once the photo viewer returns a result. callWeb reads it to skip showing the loading
     * shimmer.
     */
    private boolean isTrue = false;
    private ShimmerFrameLayout shimmer_view_container;
    private Context mContext;
    /**
     * Row data for the profile list, taken straight from the cache manager in setAdapter. The
     * click handler and syncAndNotiftFromMenuOptions read and mutate this same list.
     */
    private ArrayList<Object> items;
    private MemberProfileManager memberProfileManager;
    private MetaDataModel metaDataModel = null;
    private String blockUnblockText = "";
    private RelativeLayout parent;
    private MemberProfileViewModel memberProfileViewModel;
    /**
     * Chosen in callWeb from the metadata config. It decides which fetch path runs and, in
     * onEvent, whether the member-viewed and gifts-count calls are made after load.
     */
    boolean profileViewViaGraphQlEnabled = false;
    /**
     * Current menu option labels by slot, as updated by the events in onEvent: key 0 holds hide or
     * unhide, key 1 grant or revoke permissions, key 2 block or unblock. After each change the
     * whole map is written back to the cache.
     */
    private HashMap<Integer, String> localMenuOptionsChangesArray;
    private TrackMixpanelEventsViewModel mixpanelEventsViewModel;
    /**
     * The photo, info and history adapters are nested inside profileAdapter. They stay null until
     * profile data has loaded, so every later refresh checks for null first.
     */
    private ProfileAdapter profileAdapter = null;
    private MemberPhotosAdapter memberPhotosAdapter = null;
    private MemInfoShowAdapter memInfoShowAdapter = null;
    private MemHistoryShowAdapter memHistoryShowAdapter = null;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before init, because init looks up every view by id and callWeb
        // may toggle the shimmer and list right away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        mContext = this;
        init();
    }

    private void init() {
        // Registers the back callback first, so system back goes through backPressAction even if a
        // later step fails.
        handleBackPress();
        metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
        userUID = SAPreferences.readString(this, "uid");
        mixpanelEventsViewModel = new ViewModelProvider(this).get(TrackMixpanelEventsViewModel.class);
        memberProfileViewModel = new ViewModelProvider(this).get(MemberProfileViewModel.class);
        memberProfileManager = ModelManager.getInstance().getMemberProfileManager();
        // Resets two shared cache values before this profile loads, so nothing left over from a
        // previously viewed member is reused.
        ModelManager.getInstance().getCacheManager().setTotalGiftsSent(0);
        ModelManager.getInstance().getCacheManager().setBlockForceVerFrequecy("1");
        localMenuOptionsChangesArray = new HashMap<>();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        shimmer_view_container = findViewById(R.id.shimmer_view_container);
        backButton = findViewById(R.id.image_button_back);
        messageButton = findViewById(R.id.image_button_message);
        image_button_favorite = findViewById(R.id.image_button_favorite);
        parent = findViewById(R.id.parentMem);
        recyclerView = findViewById(R.id.rvProfile);
        // The list needs a layout manager before setAdapter attaches the adapter after the load
        // event.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Click listeners are attached before loading. The list click handler guards against items
        // still being null.
        onClicks();
        getData();
        // Runs after getData because memberId, which the analytics properties include, is only set
        // there.
        trackProfileViewEvent();

    }

    private void trackProfileViewEvent() {
        // Forwarded by logVysionEvent as vysionEventLog(this, "profile", session, "Profile",
        // "view", "", ""). The screen-view event is logged on every open, and the analytics event
        // below only when a source extra was passed.
        logVysionEvent("profile", "", "Profile", "view", "");
        Intent intent = getIntent();
        if (intent.hasExtra("source")) {
            String profileViewSource = intent.getStringExtra("source");
            mixpanelEventsViewModel.trackMixpanelProfileViewEvents(mixpanelEventsViewModel.getProfileViewProperties(userUID, memberId, profileViewSource));
        }
    }

    /**
     * Swaps the placeholder and the list. With show true, the shimmer animates and the list is
     * removed from layout; with false, the shimmer is stopped and hidden and the list is shown
     * again.
     */
    private void startStopShimmer(boolean show) {
        if (show) {
            shimmer_view_container.setVisibility(View.VISIBLE);
            shimmer_view_container.startShimmer();
            recyclerView.setVisibility(View.GONE);
        } else {
            shimmer_view_container.setVisibility(View.GONE);
            shimmer_view_container.stopShimmer();
            shimmer_view_container.clearAnimation();
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void getData() {
        Intent intent = getIntent();
        String pushCheck;
        // A "from" extra marks the short launch form, which carries only memberId and from. The
        // display fields stay empty here and are filled later by setdataForNotification when from
        // is "notificationfavValue".
        if (intent.hasExtra("from")) {
            memberId = intent.getStringExtra("memberId");
            from = intent.getStringExtra("from");
            if (intent.hasExtra("messageBody")) {
                pushCheck = intent.getStringExtra("messageBody");
                // The push event is logged for any message body that does not contain "viewed".
                if (!pushCheck.contains("viewed")) {
                    logVysionEvent("addedToFavorites-view", "Android-Push", "Push", "view", "Push");
                }
            }
        } else {
            // The full launch form carries the display fields directly. A missing extra leaves
            // that field null, not empty.
            memberId = intent.getStringExtra("memberId");
            name = intent.getStringExtra("name");
            age = intent.getStringExtra("age");
            sex = intent.getStringExtra("sex");
            location = intent.getStringExtra("location");
            imageUrl = intent.getStringExtra("url");
            if (intent.hasExtra("tag")) {
                tag = intent.getStringExtra("tag");
            }
        }

        // A collision extra means the profile was opened from a match-style source, and both
        // collision values are sent with the analytics event.
        if (intent.hasExtra("collisionType")) {
            String collisionType = intent.getStringExtra("collisionType");
            String collisionSource = intent.getStringExtra("collisionSource");
            mixpanelEventsViewModel.trackMixpanelEvents(mixpanelEventsViewModel.getAhaMomentMixpanelProperties(userUID, collisionSource, collisionType));
        }
        // The fetch starts only after memberId is known, because both fetch paths are keyed on it.
        callWeb();
    }

    private void startAnimAndClick() {
        // favValue 0 adds the member and sends a favourite analytics event. Any other value
        // removes the member, and no analytics event is sent. The icon itself changes only when
        // event 111 or 112 arrives.
        if (favValue == 0) {
            callWebForAddToFavOrDelete(true);
            mixpanelEventsViewModel.trackMixpanelEvents(mixpanelEventsViewModel.getProfileFavPayload("Profile", userUID, memberId));
        } else {
            callWebForAddToFavOrDelete(false);
        }
    }

    private void setAdapter() {
        try {
            items = new ArrayList<>();
            // Replaces the list created on the line above with the cached profile rows, so items
            // and the adapter share one list instance.
            items = ModelManager.getInstance().getCacheManager().getArrayListMemberProfileData();
            memberPhotosAdapter = new MemberPhotosAdapter(mContext, ModelManager.getInstance().getCacheManager().getNewmemberProfileImagesModelArrayList());
            memInfoShowAdapter = new MemInfoShowAdapter(mContext, ModelManager.getInstance().getCacheManager().getListInfoData());
            memHistoryShowAdapter = new MemHistoryShowAdapter(mContext, ModelManager.getInstance().getCacheManager().getListHostoryData());
            profileAdapter = new ProfileAdapter(mContext, items, memberPhotosAdapter, memInfoShowAdapter, memHistoryShowAdapter);
            // With no rows, no adapter is attached and the progress dialog stays up.
            if (!items.isEmpty()) {

                recyclerView.setAdapter(profileAdapter);
                // Jumps near the end and then animates back to the top. With 20 rows this is a
                // jump to position 12 followed by a smooth scroll to 0.
                recyclerView.scrollToPosition(items.size() - 8);
                recyclerView.smoothScrollToPosition(0);
                CommonUtility.dismissProgressDialog();
            }
            // Pairs with the increment in callWeb. callWeb raises the counter only when it is
            // idle, so one decrement here brings it back to idle: 0 becomes 1 on fetch, then 1
            // becomes 0 on load.
            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                EspressoIdlingResource.decrement();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the bottom sheet from the menu option map's values, in the map's iteration order.
     */
    public void onPopUpMenuClick(HashMap<Integer, String> menuOptionsHashMap) {
        ArrayList<String> menuOptionsArraylist = new ArrayList<>();

        for (Map.Entry<Integer, String> entry : menuOptionsHashMap.entrySet()) {
            menuOptionsArraylist.add(entry.getValue().toString());
        }
        // When the metadata reports zero private photos, the last collected option is dropped
        // before the sheet is shown.
        if (metaDataModel.getPrivate_photo_count() == 0) {
            menuOptionsArraylist.remove(menuOptionsArraylist.size() - 1);
        }
        getOptionListAndShowDialog(menuOptionsArraylist);
    }

    /**
     * Shows the options in a bottom sheet with its heading and divider hidden. A tap updates the
     * list row's label, runs the matching action and closes the sheet.
     */
    private void getOptionListAndShowDialog(ArrayList<String> menuOptionsArraylist) {
        BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_selection_user_profile, null);
        sheetView.setFitsSystemWindows(true);
        TextView tvTopHeading = sheetView.findViewById(R.id.tv_topheading);
        tvTopHeading.setText(getString(R.string.select_option));
        tvTopHeading.setVisibility(View.GONE);
        View viewOne = sheetView.findViewById(R.id.view_one);
        viewOne.setVisibility(View.GONE);
        RecyclerView lvSelectOptions = sheetView.findViewById(R.id.lv_selectionchoice);
        lvSelectOptions.setHasFixedSize(true);
        lvSelectOptions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        MenuOptionsListAdapter menuOptionsListAdapter = new MenuOptionsListAdapter(mContext, menuOptionsArraylist, "");
        lvSelectOptions.setAdapter(menuOptionsListAdapter);
        dialog.setContentView(sheetView);
        ItemClickSupport.addTo(lvSelectOptions).setOnItemClickListener((recyclerView, position, v) -> {
            try {
                // The row label is flipped only when online, and it runs before the action. The
                // action is still matched on the text originally picked, so a new label never
                // changes which request is sent.
                if (CommonUtility.isNetworkAvailable(mContext)) {
                    syncAndNotiftFromMenuOptions(menuOptionsArraylist.get(position));
                }
                callWebApiAndPerformActionsForOptionsNew(position, menuOptionsArraylist.get(position));
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.show();
    }

    /**
     * A separate two-option sheet for block and report, built the same way as
     * getOptionListAndShowDialog but handled here by text instead of by the generic action method.
     */
    public void reportUGC() {
        ArrayList<String> menuOptionsArraylist = new ArrayList<>();
        menuOptionsArraylist.add(mContext.getString(R.string.block_member));
        menuOptionsArraylist.add(mContext.getString(R.string.report_member));
        BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_selection_user_profile, null);
        sheetView.setFitsSystemWindows(true);
        TextView tvTopHeading = sheetView.findViewById(R.id.tv_topheading);
        tvTopHeading.setText(getString(R.string.select_option));
        tvTopHeading.setVisibility(View.GONE);
        View viewOne = sheetView.findViewById(R.id.view_one);
        viewOne.setVisibility(View.GONE);
        RecyclerView lvSelectOptions = sheetView.findViewById(R.id.lv_selectionchoice);
        lvSelectOptions.setHasFixedSize(true);
        lvSelectOptions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        MenuOptionsListAdapter menuOptionsListAdapter = new MenuOptionsListAdapter(mContext, menuOptionsArraylist, "");
        lvSelectOptions.setAdapter(menuOptionsListAdapter);
        dialog.setContentView(sheetView);
        ItemClickSupport.addTo(lvSelectOptions).setOnItemClickListener((recyclerView, position, v) -> {
            try {
                String menuOption = menuOptionsArraylist.get(position);
                if (menuOption.equalsIgnoreCase(getString(R.string.block_member))) {
                    // Key 0 holds the hide or unhide label. showConfirmBlockPopup offers the "hide
                    // instead" button only while this reads hide_profile, meaning the member is
                    // not already hidden.
                    blockUnblockText = localMenuOptionsChangesArray.get(0);
                    if (CommonUtility.isNetworkAvailable(mContext)) {
                        showConfirmBlockPopup();
                    } else {
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    }
                } else {
                    // A member who has already been reported gets an alert naming them instead of
                    // a second report screen.
                    if (ModelManager.getInstance().getCacheManager().isMemberAlreadyReported()) {
                        CommonUtility.showalert(mContext, getString(R.string.report_member), getString(R.string.have_reported_ready) + " " + name + ".");
                    } else {
                        Intent reportIntent = new Intent(mContext, ReportMemberActivity.class);
                        reportIntent.putExtra("memberId", memberId);
                        // Request code 10 is handled in onActivityResult, which finishes this
                        // screen when the report screen returns isReported true.
                        startActivityForResult(reportIntent, 10);
                    }
                }
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.show();
    }

    /**
     * Dispatches by list position, so callers must pass options in this order: 0 hide or unhide, 1
     * report, 2 block, 3 grant or revoke photo permissions. Within each slot the text picks the
     * HTTP method, POST for the first label and DELETE otherwise.
     */
    public void callWebApiAndPerformActionsForOptions(int position, String menuOptionsText) {
        switch (position) {
            case 0:
                if (menuOptionsText.equalsIgnoreCase(getString(R.string.hide_profile))) {
                    if (CommonUtility.isNetworkAvailable(mContext)) {
                        // The success snackbar and isHide are set as soon as the request is
                        // issued, without waiting. Events 114 and 115 update the menu labels
                        // later.
                        memberProfileManager.memberHideUnhide(mContext, "POST", memberId);
                        CommonUtility.showSnackBar(parent, getString(R.string.mem_hidden_success));
                        isHide = true;
                    } else {
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    }
                } else {
                    if (CommonUtility.isNetworkAvailable(mContext)) {
                        memberProfileManager.memberHideUnhide(mContext, "DELETE", memberId);
                        CommonUtility.showSnackBar(parent, getString(R.string.mem_unhidden_success));
                        isHide = false;
                    } else {
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    }
                }
                break;
            case 1:
                if (ModelManager.getInstance().getCacheManager().isMemberAlreadyReported()) {
                    CommonUtility.showalert(mContext, getString(R.string.report_member), getString(R.string.have_reported_ready) + " " + name + ".");
                } else {
                    Intent intent = new Intent(mContext, ReportMemberActivity.class);
                    intent.putExtra("memberId", memberId);
                    // Starts the report screen without a request code, so unlike reportUGC no
                    // isReported result comes back here.
                    mContext.startActivity(intent);
                }
                break;
            case 2:
                if (menuOptionsText.equalsIgnoreCase(getString(R.string.block_member))) {
                    blockUnblockText = localMenuOptionsChangesArray.get(0);
                    if (CommonUtility.isNetworkAvailable(mContext)) {
                        showConfirmBlockPopup();
                    } else {
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    }
                }
                break;
            case 3:
                if (menuOptionsText.equalsIgnoreCase(getString(R.string.grant_permissions))) {
                    if (CommonUtility.isNetworkAvailable(mContext)) {
                        memberProfileManager.memberRequestPermissions(mContext, "POST", memberId);
                        CommonUtility.showSnackBar(parent, getString(R.string.photo_perm_granted));
                    } else {
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    }
                } else {
                    if (CommonUtility.isNetworkAvailable(mContext)) {
                        memberProfileManager.memberRequestPermissions(mContext, "DELETE", memberId);
                        CommonUtility.showSnackBar(parent, getString(R.string.photo_perm_revoked));
                    } else {
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    }
                }
        }
    }

    /**
     * Matches the option by its text, so the order of the options doesn't matter. Texts other than
     * the four hide, unhide, grant and revoke labels, such as block or report, do nothing here.
     */
    public void callWebApiAndPerformActionsForOptionsNew(int position, String menuOptionsText) {

        if (menuOptionsText.equalsIgnoreCase(getString(R.string.hide_profile))) {
            if (CommonUtility.isNetworkAvailable(mContext)) {
                memberProfileManager.memberHideUnhide(mContext, "POST", memberId);
                CommonUtility.showSnackBar(parent, getString(R.string.mem_hidden_success));
                // Set at once, so backPressAction treats the member as hidden even if the later
                // confirmation event never arrives.
                isHide = true;
            } else {
                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            }

        } else if (menuOptionsText.equalsIgnoreCase(getString(R.string.unhide_profile))) {
            if (CommonUtility.isNetworkAvailable(mContext)) {
                memberProfileManager.memberHideUnhide(mContext, "DELETE", memberId);
                CommonUtility.showSnackBar(parent, getString(R.string.mem_unhidden_success));
                isHide = false;
            } else {
                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            }

        } else if (menuOptionsText.equalsIgnoreCase(getString(R.string.grant_permissions))) {
            if (CommonUtility.isNetworkAvailable(mContext)) {
                memberProfileManager.memberRequestPermissions(mContext, "POST", memberId);
                CommonUtility.showSnackBar(parent, getString(R.string.photo_perm_granted));
            } else {
                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            }
        } else if (menuOptionsText.equalsIgnoreCase(getString(R.string.revoke_permissions))) {
            if (CommonUtility.isNetworkAvailable(mContext)) {
                memberProfileManager.memberRequestPermissions(mContext, "DELETE", memberId);
                CommonUtility.showSnackBar(parent, getString(R.string.photo_perm_revoked));
            } else {
                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            }
        }
    }

    /**
     * Confirmation dialog for blocking. It can't be dismissed by tapping outside, only by the
     * close button or one of its actions.
     */
    public void showConfirmBlockPopup() {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_confirm_block_popup_legacy);
        dialog.setCanceledOnTouchOutside(false);
        final Button button_hide_instead = dialog.findViewById(R.id.button_hide_instead);
        final Button button_block = dialog.findViewById(R.id.button_block);
        final TextView descriptionView = dialog.findViewById(R.id.textView50);
        RelativeLayout btn_can = dialog.findViewById(R.id.btn_close);
        // While the member can still be hidden, hiding is offered as an alternative. Otherwise
        // only the block-only description is shown.
        if (blockUnblockText.equalsIgnoreCase(getString(R.string.hide_profile))) {
            button_hide_instead.setVisibility(View.VISIBLE);
        } else {
            button_hide_instead.setVisibility(View.GONE);
            descriptionView.setText(mContext.getString(R.string.block_only_desc));
        }
        button_hide_instead.setOnClickListener(v -> {
            if (CommonUtility.isNetworkAvailable(mContext)) {
                memberProfileManager.memberHideUnhide(mContext, "POST", memberId);
                isHide = true;
                CommonUtility.showSnackBar(parent, getString(R.string.mem_hidden_success));
            } else {
                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            }
            dialog.dismiss();
        });
        button_block.setOnClickListener(v -> {
            // Blocking is sent with no network check, and the screen finishes right away instead
            // of waiting for event 117.
            memberProfileManager.memberBlockUnblock(mContext, "POST", memberId);
            dialog.dismiss();
            isBlocked = true;
            finish();
        });
        btn_can.setOnClickListener(v -> dialog.dismiss());
        // Any failure while showing the dialog is caught, and the dialog is dismissed instead.
        try {
            dialog.show();
        } catch (Exception ex) {
            dialog.dismiss();
        }
    }

    /**
     * Viewers whose metadata does not allow photo requests see the upgrade modal and stop there.
     * Otherwise a progress dialog opens, the request is sent and the search cache status for this
     * member is changed.
     */
    public void callApiToRequestPrivate() {
        try {
            if (!metaDataModel.isCan_request_photo()) {
                AskUpgradePhotoRequestModal modal = new AskUpgradePhotoRequestModal(mContext);
                modal.show(getSupportFragmentManager(), modal.getTag());
                return;
            }
        } catch (Exception e) {
            Intent ii = new Intent(mContext, PaymentsActivity.class);
            ii.putExtra("source", "Profile Max Photo Requests");
            startActivity(ii);
        }
        String userUID = SAPreferences.readString(mContext, "uid");
        // This progress dialog is dismissed by a later event; for a successful request that is
        // event 127.
        CommonUtility.showProgressDialog(mContext);
        memberProfileManager.requestPrivatePhotos(mContext, userUID, inputBody());
        // Updates the shared search cache right away, so lists built from it reflect the request
        // without waiting for the server.
        SearchCommonLocalCacheManager.changeStatusInMap(memberId);
    }

    public void callApiToUploadMore() {
        String userUID = SAPreferences.readString(mContext, "uid");
        // Reads the uid from preferences again instead of using the field, so it uses whatever is
        // stored at call time.
        memberProfileManager.requestUploadOne(userUID, memberId);
    }

    public void callApiToVerifyBg() {
        String userUID = SAPreferences.readString(mContext, "uid");
        memberProfileManager.requestAskVerify(userUID, memberId);
    }

    /**
     * Request body for the private photo request: the member's id and a fixed source label.
     */
    private HashMap<String, Object> inputBody() {
        HashMap<String, Object> inputBody = new HashMap<>();
        try {
            inputBody.put("member_uid", memberId);
            inputBody.put("source", "Profile - Primary Photo Section");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputBody;
    }

    private void onClicks() {
        backButton.setOnClickListener(this);
        messageButton.setOnClickListener(this);
        image_button_favorite.setOnClickListener(this);
        // Only String rows react to taps, and the index is bounds-checked against items. Today
        // only the view_notes row does anything.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener((recyclerView, position, v) -> {
            if (items != null && items.size() > 0 && position >= 0 && items.size() > position) {
                if (items.get(position) instanceof String) {
                    String data = (String) items.get(position);
                    if (data.equalsIgnoreCase(getString(R.string.view_notes))) {
                        // Premium viewers open the notes screen. Everyone else goes through
                        // redirectPopup, which chooses between the upgrade dialog and the nag
                        // screen.
                        if (metaDataModel.getIs_premium() == 1) {
                            Intent intent = new Intent(mContext, MemberProfileNotes.class);
                            intent.putExtra("memberId", memberId);
                            // The value "not" is replaced with the cached member username before
                            // it is shown, and the replacement stays in the field for later
                            // screens.
                            if (name.equalsIgnoreCase("not")) {
                                name = ModelManager.getInstance().getCacheManager().getMemberUserName();
                            }
                            intent.putExtra("name", name + "'s " + getString(R.string.snotes));
                            startActivity(intent);
                        } else {
                            redirectPopup();
                        }
                    }
                }

            }
        });
    }


    /**
     * Chooses the upgrade prompt. When any member can upgrade, the dialog is always shown.
     * Otherwise an attractive-type account sees the dialog when activated and the nag screen when
     * not, and other account types always see the dialog.
     */
    private void redirectPopup() {
        try {
            if (metaDataModel.isAny_member_can_upgrade()) {
                showDialogForPremiumMemberShip();
                return;
            }
            String accountType = metaDataModel.getAccount_type();
            String profileScore = metaDataModel.getProfile_filled_all_less_public_photo();
            int is_activated = metaDataModel.getIs_activated();
            {
                if (accountType.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE)) {
                    // Because the second half of this condition is is_activated == 1 on its own,
                    // the result depends only on activation. For example, profileScore "0" with
                    // is_activated 1 still shows the dialog.
                    if ((profileScore.equalsIgnoreCase("1") && is_activated == 1) || is_activated == 1) {
                        showDialogForPremiumMemberShip();
                    } else {
                        Intent intent = new Intent(mContext, ContextualNagMessage1Activity.class);
                        intent.putExtra("from", "CTA_UPGRADE");
                        startActivity(intent);
                    }
                } else {
                    showDialogForPremiumMemberShip();
                }
            }

        } catch (Exception e) {
            return;
        }
    }

    private void showDialogForPremiumMemberShip() {
        // Confirming opens payments with the "Profile Notes" source, and cancel only closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(MemberProfileActivity.this, R.style.CustomDialogStyle);
        builder.setTitle(getString(R.string.upgrade_to_premium));
        builder.setMessage(getString(R.string.premium_for_add_notes));
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            Intent intent = new Intent(MemberProfileActivity.this, PaymentsActivity.class);
            intent.putExtra("source", "Profile Notes");
            startActivity(intent);
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.image_button_back) {
            backPressAction();
        } else if (id == R.id.image_button_favorite) {
            // Reported or blocked members can't be favourited. An alert is shown instead, and no
            // request is made.
            if (ModelManager.getInstance().getCacheManager().isMemberAlreadyReported() || ModelManager.getInstance().getCacheManager().isMemberBlockedAlready()) {
                CommonUtility.showalert(mContext, getString(R.string.restricted), getString(R.string.restricted_fav_msg));
            } else {
                startAnimAndClick();
            }
        } else if (id == R.id.image_button_message) {
            redirectToMessages();
        }
    }

    private void callWeb() {
        // Increments only when idle, so repeated fetches before a load hold the counter at one,
        // which the single decrement in setAdapter clears.
        if (EspressoIdlingResource.getIdlingResource().isIdleNow()) {
            EspressoIdlingResource.increment();
        }
        if (CommonUtility.isNetworkAvailable(this)) {
            // After a return from the photo viewer, isTrue skips the shimmer. If the progress
            // alert is already showing, the shimmer also stays off, and an unset alertDialog is
            // caught and ignored.
            if (!isTrue) {
                try {
                    if (!CommonUtility.alertDialog.isShowing()) {
                        startStopShimmer(true);
                    }
                } catch (Exception e) {
                }
            }

            try {
                // A null metadata model leaves the flag at its current value, false unless set
                // before, so the legacy manager path runs. A failure while reading the config
                // turns it on.
                if (metaDataModel != null) {
                    profileViewViaGraphQlEnabled = metaDataModel.getGraphQlModel().isProfileView();
                }
            } catch (Exception e) {
                profileViewViaGraphQlEnabled = true;
            }

            if (profileViewViaGraphQlEnabled) {
                String userUID = SAPreferences.readString(mContext, "uid");
                memberProfileViewModel.fetchMemberProfileData(userUID, memberId, MemberProfileActivity.this);
                // Runs only on the view-model path and refreshes the contextual nag data alongside
                // the profile.
                updateMetaData();
            } else {
                memberProfileManager.getMemberProfileData(MemberProfileActivity.this, memberId);
            }
        } else {
            // Offline, only a snackbar is shown. The shimmer never starts, and no load event will
            // arrive.
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Asks the user profile manager for contextual nag data, but only when the network is
     * available.
     */
    private void updateMetaData() {
        UserProfileManager userProfileManager = ModelManager.getInstance().getUserProfileManager();
        if (CommonUtility.isNetworkAvailable(mContext)) {
            userProfileManager.getContextualNag(mContext, true);
        }
    }

    private void callWebForAddToFavOrDelete(boolean flag) {
        if (CommonUtility.isNetworkAvailable(MemberProfileActivity.this)) {
            boolean useGraphQl;
            try {
                // A null metadata model gives false here, which selects the legacy path below.
                useGraphQl = metaDataModel != null && metaDataModel.getGraphQlModel().isInterests();
            } catch (Exception e) {
                // Unreadable config falls back to the GraphQL path
                useGraphQl = true;
            }
            if (!useGraphQl) {
                String method = "DELETE";
                if (flag) {
                    method = "POST";
                }
                // Only the legacy path animates the button. Both paths leave the icon change to
                // events 111 and 112.
                CommonUtility.startAnimation(image_button_favorite);
                memberProfileManager.addRemoveFavourite(MemberProfileActivity.this, method, memberId);
            } else {
                if (flag)
                    memberProfileViewModel.addFavorite(memberId);
                else
                    memberProfileViewModel.removeFavorite(memberId);
            }
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Opens the photo viewer at the tapped position with the member's details and current
     * favourite state. The result arrives under request code 9.
     */
    public void redirectToPhotoDetails(int position) {
        Intent intent = new Intent(mContext, MemberPhotosViewActivity.class);
        intent.putExtra("memberId", memberId);
        if (name.equalsIgnoreCase("not")) {
            name = ModelManager.getInstance().getCacheManager().getMemberUserName();
        }
        intent.putExtra("name", name);
        intent.putExtra("from", "memberProfile");
        intent.putExtra("favUnfavStatus", favValue);
        intent.putExtra("covId", conid);
        intent.putExtra("age", age);
        intent.putExtra("position", position);
        intent.putExtra("sex", sex);
        intent.putExtra("location", location);
        intent.putExtra("imageUrl", imageUrl);
        startActivityForResult(intent, 9);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 (Activity.RESULT_CANCELED) is ignored for both request codes, so a
        // cancelled return changes nothing.
        if (resultCode == 0) {
            return;
        }
        if (requestCode == 9) {
            // After the photo viewer, the favourite icon and photo rows are refreshed from the
            // cache, since the viewer may have changed favourite or request state.
            isTrue = true;
            setForbuttonFav();
            try {
                if (profileAdapter != null) {
                    profileAdapter.notifyDataSetChanged();
                }
                if (memberPhotosAdapter != null) {
                    memberPhotosAdapter.notifyDataSetChanged();
                }
                // If the viewer requested private photos, the flag for backPressAction is recorded
                // and the search cache is updated.
                if (ModelManager.getInstance().getCacheManager().isHas_requested_private_photo()) {
                    isPhotoRequested = true;
                    SearchCommonLocalCacheManager.changeStatusInMap(memberId);
                }
            } catch (Exception e) {

            }
        } else if (requestCode == 10) {
            if (data != null) {
                // A report that came back marked as reported also counts as blocked, and the
                // screen closes.
                if (data.getBooleanExtra("isReported", false)) {
                    isBlocked = true;
                    finish();
                }
            }
        }
    }

    /**
     * Picks where the message button leads from the viewer's metadata, and the rule set depends on
     * whether any member can upgrade. Any failure, such as a null metadata model, is printed and
     * nothing opens.
     */
    public void redirectToMessages() {
        try {
            int is_approved = metaDataModel.getIs_approved();
            int is_premium = metaDataModel.getIs_premium();
            int is_activated = metaDataModel.getIs_activated();
            int profile_percentage = metaDataModel.getProfile_percentage();

            String account_type = metaDataModel.getAccount_type();

            if (metaDataModel.isAny_member_can_upgrade()) {
                // With open upgrades, premium viewers can message, and so can viewers who are
                // activated with a 100 percent complete profile. For example, activated with 90
                // percent leads to the nag screen for attractive accounts and to payments for
                // others.
                if (is_premium == 1 || (is_activated == 1 && profile_percentage == 100)) {
                    Intent intent = new Intent(mContext, MessageConversationActivity.class);
                    // When no conversation id is known, the cached one is used, and it is kept in
                    // conid for later taps.
                    if (CommonUtility.isEmpty(conid)) {
                        conid = ModelManager.getInstance().getCacheManager().getCovId();
                    }
                    intent.putExtra("source", "Profile");
                    intent.putExtra("covId", conid);
                    intent.putExtra("memberUid", memberId);
                    intent.putExtra("username", name);
                    intent.putExtra("age", age);
                    intent.putExtra("sex", sex);
                    intent.putExtra("location", location);
                    intent.putExtra("imageUrl", imageUrl);
                    startActivity(intent);
                } else {
                    if (account_type.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE)) {
                        Intent intent = new Intent(mContext, ContextualNagMessage1Activity.class);
                        startActivity(intent);

                    } else {
                        Intent ii = new Intent(mContext, PaymentsActivity.class);
                        ii.putExtra("source", "Send message - Profile");
                        startActivity(ii);

                    }
                }
            } else {
                // Otherwise the viewer must be premium or approved. On top of that, attractive
                // accounts need both activation and approval, and generous accounts need
                // activation. For example, a premium generous viewer with is_activated 0 gets the
                // nag screen.
                if (is_premium == 1 || is_approved == 1) {
                    if ((account_type.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE) && is_activated == 1 && is_approved == 1) || (account_type.equalsIgnoreCase(Constants.GENEROUS_TYPE) && is_activated == 1)) {
                        Intent intent = new Intent(mContext, MessageConversationActivity.class);
                        if (CommonUtility.isEmpty(conid)) {
                            conid = ModelManager.getInstance().getCacheManager().getCovId();
                        }
                        // Unlike the first branch, this intent carries no "source" extra.
                        intent.putExtra("covId", conid);
                        intent.putExtra("memberUid", memberId);
                        intent.putExtra("username", name);
                        intent.putExtra("age", age);
                        intent.putExtra("sex", sex);
                        intent.putExtra("location", location);
                        intent.putExtra("imageUrl", imageUrl);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(mContext, ContextualNagMessage1Activity.class));
                    }
                } else {
                    startActivity(new Intent(mContext, ContextualNagMessage1Activity.class));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread, and only while the screen is between onStart and onStop. The
     * event key selects the step, and unknown keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        switch (eventBean.getKey()) {
            // member profile data loaded
            case 1098762:
                // The member-viewed and gifts calls are made only on the view-model fetch path. On
                // the legacy path they are not made here.
                if (profileViewViaGraphQlEnabled)
                    registerMemberViewedAndFetchGiftsCount();
                runOnUiThread(() -> startStopShimmer(false));
                // The metadata is reread after load because the fetch may have refreshed it in the
                // cache. setAdapter and the menu map read the updated cache, so the order here
                // matters.
                metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
                setAdapter();
                setForbuttonFav();
                localMenuOptionsChangesArray = ModelManager.getInstance().getCacheManager().getMenuOptionsBean();
                // Only the notification launch form fills the display fields from cached
                // notification data, because getData left them empty.
                if (from.equalsIgnoreCase("notificationfavValue")) {
                    setdataForNotification();
                }
                if (ModelManager.getInstance().getCacheManager().isIs_on_site_message()) {
                    CommonUtility.redirecttoOnSite(mContext);
                }

                if (ModelManager.getInstance().getCacheManager().isIs_new_tc()) {
                    CommonUtility.redirecttoEuActiveConsent(mContext, false);
                }
                // The favourite and message buttons are shown only after a successful load.
                image_button_favorite.setVisibility(View.VISIBLE);
                messageButton.setVisibility(View.VISIBLE);
                break;
            // member profile data failed
            case 6756:
                runOnUiThread(() -> startStopShimmer(false));
                CommonUtility.dismissProgressDialog();
                CommonUtility.showalert(MemberProfileActivity.this, getString(R.string.some_went_wrong), getString(R.string.try_again));
                break;
            // no profile available
            case 40114009:
                runOnUiThread(() -> startStopShimmer(false));
                CommonUtility.dismissProgressDialog();
                showDialogForNoProfile(eventBean.getResponse(), eventBean.getTagFragment());
                break;
            // added to favourites
            case 111:
                CommonUtility.dismissProgressDialog();
                image_button_favorite.setImageResource(R.drawable.ic_fav_dark);
                favValue = 1;
                break;
            // favourite change failed
            case 113:
                CommonUtility.dismissProgressDialog();
                // The tag fragment tells a failed add ("AddFavFail") from a failed remove.
                if (eventBean.getTagFragment().equalsIgnoreCase("AddFavFail")) {
                    CommonUtility.showSnackBar(parent, getString(R.string.error_adding_tofav));
                } else {
                    CommonUtility.showSnackBar(parent, getString(R.string.error_removing_tofav));
                }
                break;
            // removed from favourites
            case 112:
                CommonUtility.dismissProgressDialog();
                image_button_favorite.setImageResource(R.drawable.ic_fav_normal);
                favValue = 0;
                break;
            // member hidden
            case 114:
                CommonUtility.dismissProgressDialog();
                // Once hidden, slot 0 offers unhide. Writing the map back to the cache lets the
                // next menu build show the new label.
                localMenuOptionsChangesArray.put(0, getString(R.string.unhide_profile));
                isHide = true;
                ModelManager.getInstance().getCacheManager().setMenuOptionsBean(localMenuOptionsChangesArray);
                break;
            // member unhidden
            case 115:
                CommonUtility.dismissProgressDialog();
                isHide = false;
                localMenuOptionsChangesArray.put(0, getString(R.string.hide_profile));
                ModelManager.getInstance().getCacheManager().setMenuOptionsBean(localMenuOptionsChangesArray);
                break;
            // member blocked
            case 117:
                CommonUtility.dismissProgressDialog();
                isBlocked = true;
                ModelManager.getInstance().getCacheManager().setMemberBlockedAlready(true);
                // Passing true resets the favourite icon to its normal state and sets favValue to
                // 0, since blocked members can't stay favourites. Slot 2 then offers unblock.
                setForbuttonFav(true);
                localMenuOptionsChangesArray.put(2, getString(R.string.unblock_member));
                ModelManager.getInstance().getCacheManager().setMenuOptionsBean(localMenuOptionsChangesArray);
                break;
            // member unblocked
            case 118:
                CommonUtility.dismissProgressDialog();
                ModelManager.getInstance().getCacheManager().setMemberBlockedAlready(false);
                localMenuOptionsChangesArray.put(2, getString(R.string.block_member));
                ModelManager.getInstance().getCacheManager().setMenuOptionsBean(localMenuOptionsChangesArray);
                break;
            // Both keys only refresh the profile rows, and no other state changes.
            case 7098111:
            case 7667111:
                if (profileAdapter != null) {
                    profileAdapter.notifyDataSetChanged();
                }
                break;
            // content swiped
            case 6525662:
                String userUID = SAPreferences.readString(this, "uid");
                mixpanelEventsViewModel.trackMixpanelEvents(mixpanelEventsViewModel.getContentSwipedPayload(userUID, "Profile"));
                break;
            // photo permissions granted
            case 120:
                CommonUtility.dismissProgressDialog();
                localMenuOptionsChangesArray.put(1, getString(R.string.revoke_permissions));
                ModelManager.getInstance().getCacheManager().setMenuOptionsBean(localMenuOptionsChangesArray);
                break;
            // photo permissions revoked
            case 121:
                CommonUtility.dismissProgressDialog();
                localMenuOptionsChangesArray.put(1, getString(R.string.grant_permissions));
                ModelManager.getInstance().getCacheManager().setMenuOptionsBean(localMenuOptionsChangesArray);
                break;
            // unauthorized
            case 40101013:
                CommonUtility.dismissProgressDialog();
                // Stored data is cleared and the auth flow starts, and this screen finishes so
                // back can't return to it.
                CommonUtility.clearAllData(mContext);
                startActivity(new Intent(mContext, AuthHostActivity.class));
                finish();
                break;

            // Like a load failure, but the alert shows the event's own title and message, and the
            // shimmer is stopped.
            case 103:
                runOnUiThread(() -> startStopShimmer(false));
                CommonUtility.dismissProgressDialog();
                CommonUtility.showalert(MemberProfileActivity.this, eventBean.getAdditionalMessage(), eventBean.getResponse());
                break;
            case 122:
                CommonUtility.dismissProgressDialog();
                CommonUtility.showalert(MemberProfileActivity.this, eventBean.getAdditionalMessage(), eventBean.getResponse());
                break;
            // private photos requested
            case 127:
                CommonUtility.dismissProgressDialog();
                // The cached flag is set so later list rebinds and onActivityResult see the
                // request. The photo adapter is refreshed only when the profile adapter exists.
                ModelManager.getInstance().getCacheManager().setHas_requested_private_photo(true);
                if (profileAdapter != null) {
                    profileAdapter.notifyDataSetChanged();
                    if (memberPhotosAdapter != null) {
                        memberPhotosAdapter.notifyDataSetChanged();
                    }
                }
                isPhotoRequested = true;
                break;
        }
    }

    /**
     * Records the profile view when online. The gifts count is fetched for attractive-type
     * accounts, and also when reading the account type fails, for example with a null metadata
     * model.
     */
    private void registerMemberViewedAndFetchGiftsCount() {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            memberProfileManager.registerMemberViewed(userUID, memberId);
            try {
                if (metaDataModel.getAccount_type().equalsIgnoreCase(Constants.ATTRACTIVE_TYPE)) {
                    memberProfileManager.getGiftsCount(userUID, memberId);
                }
            } catch (Exception e) {
                memberProfileManager.getGiftsCount(userUID, memberId);
            }
        }
    }

    /**
     * The event's response text is the title and its tag fragment the message. Pressing OK closes
     * the profile, and a failure to show the dialog is ignored.
     */
    private void showDialogForNoProfile(String title, String message) {
        try {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(title);
            alert.setMessage(message);
            alert.setPositiveButton(getString(R.string.ok), (dialog, whichButton) -> {
                dialog.dismiss();
                finish();
            });
            alert.show();
        } catch (Exception ex) {

        }
    }

    /**
     * Fills the display fields from cached notification data. An empty map leaves them as they
     * are, and any failure is ignored.
     */
    private void setdataForNotification() {
        try {
            HashMap<String, String> membersProfileSaveddata = ModelManager.getInstance().getCacheManager().getNotificationMemberProfileDataCollection();
            if (!membersProfileSaveddata.isEmpty()) {
                name = membersProfileSaveddata.get("name");
                age = membersProfileSaveddata.get("age");
                sex = membersProfileSaveddata.get("sex");
                location = membersProfileSaveddata.get("location");
                imageUrl = membersProfileSaveddata.get("imageUrl");
            }
        } catch (Exception e) {

        }

    }

    /**
     * Syncs favValue and the icon with the cached favourite flag, so later taps pick the right
     * action.
     */
    private void setForbuttonFav() {
        if (ModelManager.getInstance().getCacheManager().isFav()) {
            image_button_favorite.setImageResource(R.drawable.ic_fav_dark);
            favValue = 1;
        } else {
            image_button_favorite.setImageResource(R.drawable.ic_fav_normal);
            favValue = 0;
        }
    }

    /**
     * Only a true argument does anything: it forces the unfavourited state. A false argument
     * leaves both icon and favValue unchanged.
     */
    private void setForbuttonFav(boolean isFav) {
        if (isFav) {
            image_button_favorite.setImageResource(R.drawable.ic_fav_normal);
            favValue = 0;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only while started, so events posted while the screen is stopped
        // don't reach it.
        EventBus.getDefault().register(this);
        CommonUtility.addFirebaseAnalytics("Member Profile");
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    private void handleBackPress() {
        // The callback is enabled from the start and tied to this activity's lifecycle, so system
        // back and the toolbar back button share backPressAction.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backPressAction();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    private void backPressAction() {
        // The tag extra decides what the caller receives. "interest" always returns code 2 with
        // the favourite state and member id. "MemberProfile" returns code 20 only when something
        // changed. Any other tag just finishes.
        if (tag.equalsIgnoreCase("interest")) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("isFav", favValue != 0);
            returnIntent.putExtra("memId", memberId);
            setResult(2, returnIntent);
            finish();
        } else if (tag.equalsIgnoreCase("MemberProfile")) {
            // A hidden or blocked member is removed from the shared search cache map, and its id
            // is returned so the caller can drop it.
            if (isHide || isBlocked) {
                Timber.e("wentInside");
                SearchCommonLocalCacheManager.removeFromMap(memberId);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("memberId", memberId);
                setResult(20, returnIntent);
            } else {
                // A photo request alone returns code 20 with no member id. With no change at all,
                // no result is set.
                if (isPhotoRequested) {
                    Timber.e("wentInside");
                    Intent returnIntent = new Intent();
                    setResult(20, returnIntent);
                }
            }
            finish();
        } else {
            finish();
        }
    }


    /**
     * Smooth scrolls to five rows before the end of the profile list. This needs profileAdapter
     * and metaDataModel to be set, which happens only after the load event.
     */
    public void scrollToLocationSection() {
        if (recyclerView != null) {
            int scrollPosition;
            if (metaDataModel.getIs_premium() == 1) {
                scrollPosition = profileAdapter.getItemCount() - 5;
            } else {
                scrollPosition = profileAdapter.getItemCount() - 5;
            }
            recyclerView.smoothScrollToPosition(scrollPosition);
        }
    }

    /**
     * Flips the label of the first MemMenuOptions row whose text matches the chosen option, and
     * writes the flipped label into the cached menu map: slot 0 for hide and unhide, slot 1 for
     * permissions. For example, picking hide_profile sets the row to unhide_profile and puts
     * unhide_profile at key 0.
     */
    private void syncAndNotiftFromMenuOptions(String menuOptionsTextString) {
        boolean shouldBreak = false;
        String textStatusVariable = "";
        int validationKey = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof MemMenuOptions) {
                MemMenuOptions memMenuOptions = (MemMenuOptions) items.get(i);
                if (menuOptionsTextString.equalsIgnoreCase(memMenuOptions.getTextStatusName())) {
                    if (menuOptionsTextString.equalsIgnoreCase(mContext.getString(R.string.unhide_profile))) {
                        textStatusVariable = mContext.getString(R.string.hide_profile);
                        validationKey = 0;
                        ModelManager.getInstance().getCacheManager().getMenuOptionsBean().put(validationKey, textStatusVariable);
                    } else if (menuOptionsTextString.equalsIgnoreCase(mContext.getString(R.string.hide_profile))) {
                        textStatusVariable = mContext.getString(R.string.unhide_profile);
                        validationKey = 0;
                        ModelManager.getInstance().getCacheManager().getMenuOptionsBean().put(validationKey, textStatusVariable);
                    } else if (menuOptionsTextString.equalsIgnoreCase(mContext.getString(R.string.revoke_permissions))) {
                        textStatusVariable = mContext.getString(R.string.grant_permissions);
                        validationKey = 1;
                        ModelManager.getInstance().getCacheManager().getMenuOptionsBean().put(validationKey, textStatusVariable);
                    } else if (menuOptionsTextString.equalsIgnoreCase(mContext.getString(R.string.grant_permissions))) {
                        textStatusVariable = mContext.getString(R.string.revoke_permissions);
                        validationKey = 1;
                        ModelManager.getInstance().getCacheManager().getMenuOptionsBean().put(validationKey, textStatusVariable);
                    } else {
                        textStatusVariable = menuOptionsTextString;
                    }
                    memMenuOptions.setTextStatusName(textStatusVariable);
                    shouldBreak = true;
                }
                // Stops after the first matching row, so duplicate rows keep their old labels.
                if (shouldBreak) {
                    break;
                }
            }
        }
        // The list is refreshed even when no row matched.
        if (profileAdapter != null) {
            profileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The arguments are reordered when forwarded: ea, passed second here, goes to vysionEventLog
     * after evs and esc, and a fresh session id is fetched for every event.
     */
    private void logVysionEvent(String ev, String ea, String evs, String esc, String ela) {
        String eventsessionID = GetVysionSessionId.getVysionSessionId();
        VysionEventConstruction.getInstance().vysionEventLog(this, ev, eventsessionID, evs, esc, ea, ela);
    }

}
