/*
 * Shows a full-screen carousel of a member's cached profile images, with buttons to close,
 * favorite or unfavorite, and message that member. init reads the image list, the user's metadata
 * and the member's details from the cache and the intent, then setData builds the looping carousel
 * and its page indicator at the requested start page. Favorite toggles and private-photo requests
 * go out through MemberProfileManager, and their outcomes come back as EventBean events on the
 * EventBus, which is registered only between onStart and onStop. Those events update clicked and
 * isAnyAct, and backPressAction later reports both back to the caller and the cache. Lightbox
 * opens, swipes and favorites are also sent as analytics events.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.customviews.loopingviewpager.LoopingViewPager;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.presentation.TrackMixpanelEventsViewModel;
import com.torrevel.seekingarrangement.models.CommonImagesModel;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.MetaDataModel;
import com.torrevel.seekingarrangement.repositories.MemberProfileManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.views.adapters.SeekingInfiniteAdapter;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberPhotosViewActivity extends Hilt_MemberPhotosViewActivity implements View.OnClickListener {
    private LoopingViewPager carouselView;
    private RelativeLayout parent, closeButton;
    private ImageButton image_button_message, image_button_favorite, image_button_pass;
    private TextView usernameText;
    private SeekingInfiniteAdapter adapter;
    /**
     * Favorite state of the shown member: 0 means not favorited and any other value means
     * favorited. It starts from the "favUnfavStatus" extra and changes only when event 111 or 112
     * arrives.
     */
    private int clicked = 0;
    /**
     * Start index from the "position" extra, defaulting to 0. It is used both to look up the image
     * for tracking and to pick the first carousel page.
     */
    private int positionItem = 0;
    /**
     * Set by events 111, 112 and 127, and decides whether backPressAction returns result 9.
     */
    private boolean isAnyAct = false;
    /**
     * These start as empty strings, but getData overwrites them with getStringExtra, which gives
     * null for any extra the intent lacks.
     */
    private String memberId = "", name = "", covId = "", sex = "", age = "", location = "", imageUrl = "";
    private Context mContext;
    /**
     * The same list the cache manager holds, passed to the adapter and read for the default-image
     * flag.
     */
    private ArrayList<CommonImagesModel> commonImagesModelArrayList;
    private MemberProfileManager memberProfileManager;
    /**
     * Last indicator position seen, so a swipe is tracked only when the page really changes.
     */
    private int oldPosition = 0;
    private TrackMixpanelEventsViewModel mixpanelEventsViewModel;
    /**
     * The signed-in user's account flags, which decide where the message button leads.
     */
    private MetaDataModel metaDataModel = null;
    private PageIndicatorView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loop_photo);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // init must run before setData, because setData uses the views, the image list and
        // positionItem that init fills in.
        init();
        setData();
    }

    private void init() {
        // Registered first so back presses go through backPressAction from the start.
        handleBackPress();
        mContext = this;
        commonImagesModelArrayList = ModelManager.getInstance().getCacheManager().getMemberProfileImagesModelArrayList();
        mixpanelEventsViewModel = new ViewModelProvider(this).get(TrackMixpanelEventsViewModel.class);
        metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
        memberProfileManager = ModelManager.getInstance().getMemberProfileManager();
        parent = findViewById(R.id.parent);
        closeButton = findViewById(R.id.image_button_close);
        image_button_message = findViewById(R.id.image_button_message);
        image_button_pass = findViewById(R.id.image_button_pass);
        carouselView = findViewById(R.id.viewpager);
        usernameText = findViewById(R.id.text_username);
        image_button_favorite = findViewById(R.id.image_button_favorite);
        indicator = findViewById(R.id.indicator);
        // Runs after usernameText is found, because getData sets its text.
        getData();
        onclick();
    }

    /**
     * Reads the user id from preferences and sends a lightbox-opened event that records whether
     * the opening image is the member's default one.
     */
    private void trackLightBoxOpened(boolean is_default) {
        String sa_uid = SAPreferences.readString(mContext, "uid");
        mixpanelEventsViewModel.trackMixpanelEvents(mixpanelEventsViewModel.getLightboxOpenedPayload(sa_uid, is_default));
    }

    private void getData() {
        Intent intentExtras = getIntent();
        if (intentExtras != null) {
            memberId = intentExtras.getStringExtra("memberId");
            name = intentExtras.getStringExtra("name");
            covId = intentExtras.getStringExtra("covId");
            sex = intentExtras.getStringExtra("sex");
            age = intentExtras.getStringExtra("age");
            location = intentExtras.getStringExtra("location");
            // A missing extra gives 0, so the carousel opens on the first image.
            positionItem = intentExtras.getIntExtra("position", 0);
            imageUrl = intentExtras.getStringExtra("imageUrl");
            usernameText.setText(name);
        }

        // Tracking is skipped for a null or empty list; otherwise positionItem is assumed to be a
        // valid index into it.
        if (commonImagesModelArrayList != null && !commonImagesModelArrayList.isEmpty()) {
            trackLightBoxOpened(commonImagesModelArrayList.get(positionItem).isDefault());
        }
    }


    /**
     * All four buttons share this activity's onClick.
     */
    private void onclick() {
        image_button_pass.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        image_button_favorite.setOnClickListener(this);
        image_button_message.setOnClickListener(this);
    }

    private void setData() {
        try {

            // A missing extra counts as 0, which shows the not-favorited icon.
            clicked = getIntent().getIntExtra("favUnfavStatus", 0);
            if (clicked == 0) {
                image_button_favorite.setImageResource(R.drawable.favorite_button);
            } else {
                image_button_favorite.setImageResource(R.drawable.ic_favorite_push);
            }

            adapter = new SeekingInfiniteAdapter(this, this, commonImagesModelArrayList, true, "MemberProfile");
            carouselView.setAdapter(adapter);
            // The indicator gets its dot count from the carousel rather than from the list size.
            indicator.setCount(carouselView.getIndicatorCount());

            // The carousel is asked for page positionItem + 1 while the indicator gets
            // positionItem, so position 2 becomes carousel item 3 with dot 2 lit. If that call
            // throws, the carousel falls back to item positionItem.
            try {
                indicator.setProgress(positionItem, 1);
                carouselView.setCurrentItem(positionItem + 1, true);
            } catch (Exception e) {
                indicator.setProgress(positionItem, 1);
                carouselView.setCurrentItem(positionItem, true);
            }

            // Seeded with the start page so the first indicator change back to it is not counted
            // as a swipe.
            oldPosition = positionItem;
            carouselView.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
                @Override
                public void onIndicatorProgress(int selectingPosition, float progress) {
                    indicator.setProgress(selectingPosition, progress);
                }

                @Override
                public void onIndicatorPageChange(int newIndicatorPosition) {
                    // A swipe event is sent only when the indicator moves to a different position,
                    // for example from 0 to 1, but not a repeat of 1.
                    if (oldPosition != newIndicatorPosition) {
                        oldPosition = newIndicatorPosition;
                        String sa_uid = SAPreferences.readString(mContext, "uid");
                        mixpanelEventsViewModel.trackMixpanelEvents(mixpanelEventsViewModel.getContentSwipedPayload(sa_uid, "Lightbox"));
                    }
                }
            });

        } catch (Exception exception) {

        }
    }

    /**
     * Does nothing when offline. Otherwise it shows a progress dialog, which onEvent dismisses on
     * the next event, and posts inputBody; success comes back as event 127.
     */
    public void callApiToRequestPrivate() {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            String uid = SAPreferences.readString(mContext, "uid");
            CommonUtility.showProgressDialog(mContext);
            memberProfileManager.requestPrivatePhotos(mContext, uid, inputBody());
        }
    }


    @Override
    public void onClick(View v) {
        // Close and pass both leave the screen the same way the system back button does.
        switch (v.getId()) {
            case R.id.image_button_close:
            case R.id.image_button_pass:
                backPressAction();
                break;
            case R.id.image_button_favorite:
                // Favoriting is refused with an alert when the cache marks this member as reported
                // or blocked.
                if (ModelManager.getInstance().getCacheManager().isMemberAlreadyReported() ||
                        ModelManager.getInstance().getCacheManager().isMemberBlockedAlready()) {
                    CommonUtility.showalert(mContext, getString(R.string.restricted),
                            getString(R.string.restricted_fav_msg));
                } else {
                    startAnimAndClick();
                }
                break;
            case R.id.image_button_message:
                redirectToMessage();
                break;
        }
    }

    /**
     * Routes the message button by account flags. When any member can upgrade, premium users, or
     * activated users at 100 percent profile, open the conversation; others go to the nag screen
     * if they are the attractive type, or else to payments. When upgrade is not open, the user
     * must be premium or approved. After that, the attractive type also needs to be activated and
     * approved, and the generous type needs to be activated. For example, a generous user who is
     * premium and activated opens the conversation.
     */
    private void redirectToMessage() {
        // A null metaDataModel or account_type throws inside this try, and the catch then swallows
        // it, so no screen opens.
        try {
            int is_approved = metaDataModel.getIs_approved();
            int is_premium = metaDataModel.getIs_premium();
            int is_activated = metaDataModel.getIs_activated();
            int profile_percentage = metaDataModel.getProfile_percentage();
            String account_type = metaDataModel.getAccount_type();
            if (metaDataModel.isAny_member_can_upgrade()) {
                if (is_premium == 1 || (is_activated == 1 && profile_percentage == 100)) {
                    Intent intent = new Intent(mContext, MessageConversationActivity.class);
                    // An empty conversation id falls back to the one the cache holds.
                    if (CommonUtility.isEmpty(covId)) {
                        covId = ModelManager.getInstance().getCacheManager().getCovId();
                    }
                    intent.putExtra("covId", covId);
                    intent.putExtra("memberUid", memberId);
                    intent.putExtra("username", name);
                    intent.putExtra("age", age);
                    intent.putExtra("sex", sex);
                    intent.putExtra("location", location);
                    intent.putExtra("imageUrl", imageUrl);
                    startActivity(intent);
                } else {
                    if (account_type.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE)) {
                        startActivity(new Intent(mContext, ContextualNagMessage1Activity.class));
                    } else {
                        Intent intent = new Intent(mContext, PaymentsActivity.class);
                        intent.putExtra("age", age);
                        // The source string identifies this screen to the payments flow.
                        intent.putExtra("source", "Send message - Lightbox");
                        startActivity(intent);
                    }
                }
            } else {
                if (is_premium == 1 || is_approved == 1) {
                    if ((account_type.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE) && is_activated == 1 && is_approved == 1) ||
                            (account_type.equalsIgnoreCase(Constants.GENEROUS_TYPE) && is_activated == 1)) {
                        Intent intent = new Intent(mContext, MessageConversationActivity.class);
                        if (CommonUtility.isEmpty(covId)) {
                            covId = ModelManager.getInstance().getCacheManager().getCovId();
                        }
                        intent.putExtra("covId", covId);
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
        }
    }


    /**
     * Routes system back presses through backPressAction, so they report the same result as the
     * close button.
     */
    private void handleBackPress() {
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backPressAction();
            }
        };
        // Tying the callback to this activity's lifecycle removes it when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }


    private void backPressAction() {
        try {
            // Stores the final favorite state in the cache for the previous screen to read.
            ModelManager.getInstance().getCacheManager().setFav(clicked != 0);
            // Result 9 is set only if an event changed something here; otherwise the activity
            // finishes with the default result.
            if (isAnyAct) {
                // result code 9 tells the profile screen that something changed here
                setResult(9, new Intent(mContext, MemberProfileActivity.class));
                finish();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With clicked at 0 this adds a favorite and tracks it, and otherwise it removes the favorite
     * without tracking. The icon itself changes only when event 111 or 112 arrives.
     */
    private void startAnimAndClick() {
        if (clicked == 0) {
            callWebForAddToFavOrDelete(true);
            trackMixpanelFavEvent();
        } else {
            callWebForAddToFavOrDelete(false);
        }
    }

    private void trackMixpanelFavEvent() {
        String sa_uid = SAPreferences.readString(this, "uid");
        mixpanelEventsViewModel.trackMixpanelEvents(mixpanelEventsViewModel.getProfileFavPayload("Profile Photo Lightbox", sa_uid, memberId));
    }

    private void callWebForAddToFavOrDelete(boolean isAdd) {

        if (CommonUtility.isNetworkAvailable(this)) {

            // Add is sent as POST and removal as DELETE to the same call.
            String method = isAdd ? "POST" : "DELETE";
            CommonUtility.startAnimation(image_button_favorite);
            memberProfileManager.addRemoveFavourite(this, method, memberId);
        } else {
            // Offline taps only show a snackbar, and the favorite state stays as it was.
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }

    }

    /**
     * Delivered on the main thread, and only while the activity is between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        // Every event dismisses the progress dialog, including events for keys not handled below.
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey()) {
            case 103: // error with message
                CommonUtility.showalert(this, bean.getAdditionalMessage(), bean.getResponse());
                break;
            case 111: // added to favorites
                isAnyAct = true;
                image_button_favorite.setImageResource(R.drawable.ic_favorite_push);
                clicked = 1;
                break;
            case 112: // removed from favorites
                isAnyAct = true;
                image_button_favorite.setImageResource(R.drawable.favorite_button);
                clicked = 0;
                break;
            case 113: // favorite request failed
                // The tag "AddFavFail" marks a failed add; any other tag is reported as a failed
                // removal.
                if (bean.getTagFragment().equalsIgnoreCase("AddFavFail")) {
                    CommonUtility.showSnackBar(parent, "Error while adding to favorites.");
                } else {
                    CommonUtility.showSnackBar(parent, "Error while removing from favorites.");
                }
                break;
            case 127: // private photos requested
                isAnyAct = true;
                // The flag is set in the cache first, and the adapter is then refreshed so its
                // items are bound again after the change.
                ModelManager.getInstance().getCacheManager().setHas_requested_private_photo(true);
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events posted while the screen is
        // stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the private-photo request body from the member id and a fixed source label.
     */
    private HashMap<String, Object> inputBody() {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            hashMap.put("member_uid", memberId);
            hashMap.put("source", "Profile - Photo Lightbox");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }
}
