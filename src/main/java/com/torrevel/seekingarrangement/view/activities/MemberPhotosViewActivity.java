/*
 * Shows one member's photos full screen in a swipeable carousel. Header buttons let the viewer
 * message the member, add or remove them as a favorite, or leave, and a label on each photo page
 * lets the viewer ask for access to private photos. onCreate reads the caller's Intent extras into
 * fields and wires the click handlers. It then fills the carousel from the cached profile image
 * list, but only when the caller passed from = "memberProfile". Network calls go through
 * MemberProfileManager, and their results come back as EventBean posts to onEvent, which is
 * registered only between onStart and onStop.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.MemberProfileManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.CommonImagesModel;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the four header buttons share one onClick that dispatches on
 * the view id; the per-photo request label and the dialog buttons use their own anonymous
 * listeners.
 */
public class MemberPhotosViewActivity extends BaseActivity implements View.OnClickListener {
    CarouselView carouselView;
    private Context mContext;
    private MemberProfileManager memberProfileManager;
    private RelativeLayout closeButton;
    private TextView tv_request, tv_access_requested;
    ImageButton image_button_message, image_button_pass, image_button_favorite;
    /**
     * Favorite state of the shown member: 0 means not favorited and any other value means
     * favorited. It starts from the "favUnfavStatus" extra, is flipped by events 111 and 112, and
     * startAnimAndClick reads it to choose between POST and DELETE.
     */
    private int clicked = 0;
    TextView usernameText;
    private RelativeLayout parent;
    /**
     * Becomes true after a favorite add or remove succeeds, so onBackPressed brings
     * MemberProfileActivity forward instead of just finishing this screen.
     */
    boolean isAnyAct = false;
    /**
     * These empty defaults hold only until getData runs; getStringExtra returns null for an absent
     * extra, so any of them can end up null. They are forwarded unchanged to the conversation
     * screen in redirectToMessage.
     */
    String memberId = "", name = "", covId = "", sex = "", age = "", location = "", imageUrl = "";
    /**
     * Carousel page index saved when an access request starts; refreshView uses it to return to
     * that page after rebuilding the pages.
     */
    int posiClicked = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_photo);
        // Hides the status bar so the photos use the whole screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // init must run before setData, because setData uses the views and the manager that init
        // looks up.
        init();
        setData();
    }


    private void init() {
        mContext = this;
        // The manager comes from the ModelManager singleton and is used for both the favorite and
        // the private-photo requests.
        memberProfileManager = ModelManager.getInstance().getMemberProfileManager();
        parent = (RelativeLayout) findViewById(R.id.parent);
        closeButton = (RelativeLayout) findViewById(R.id.image_button_close);
        image_button_message = (ImageButton) findViewById(R.id.image_button_message);
        image_button_pass = (ImageButton) findViewById(R.id.image_button_pass);
        carouselView = (CarouselView) findViewById(R.id.carouselView);
        usernameText = (TextView) findViewById(R.id.text_username);
        image_button_favorite = (ImageButton) findViewById(R.id.image_button_favorite);
        // Called after usernameText is found, because getData writes the member's name into it.
        getData();

        onclick();
    }


    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            memberId = intent.getStringExtra("memberId");
            name = intent.getStringExtra("name");
            covId = intent.getStringExtra("covId");
            sex = intent.getStringExtra("sex");
            age = intent.getStringExtra("age");
            location = intent.getStringExtra("location");
            imageUrl = intent.getStringExtra("imageUrl");
            // Shows whatever the "name" extra held; if that extra is absent, the label gets null.
            usernameText.setText(name);
        }

    }

    private void onclick() {
        image_button_pass.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        image_button_favorite.setOnClickListener(this);
        image_button_message.setOnClickListener(this);
    }

    /**
     * Sets the favorite icon from the Intent and builds the carousel pages. Both the "username"
     * and "accessStatus" extras are read here, but the results are not kept.
     */
    private void setData() {
        Intent intent = getIntent();
        intent.getStringExtra("username");
        String from = intent.getStringExtra("from");
        intent.getStringExtra("accessStatus");
        // If the caller passes no "favUnfavStatus" extra, the default 0 makes the button start in
        // the not-favorited state.
        clicked = intent.getIntExtra("favUnfavStatus", 0);
        if (clicked == 0) {
            image_button_favorite.setImageResource(R.drawable.favorite_button);
        } else {
            image_button_favorite.setImageResource(R.drawable.ic_favorite_push);
        }

        // Only this source fills the carousel. For any other value no listener or page count is
        // set, so no photo pages are built.
        if (from.equalsIgnoreCase("memberProfile")) {
            // The list is fetched once here and captured by the listener below, so every page
            // indexes this same list object.
            ArrayList<CommonImagesModel> commonImagesModelArrayList = ModelManager.getInstance().getCacheManager().getMemberProfileImagesModelArrayList();

            // CarouselView calls setViewForPosition for each page index from 0 to the page count
            // minus 1, and each call inflates a fresh page view.
            carouselView.setViewListener(new ViewListener() {
                @Override
                public View setViewForPosition(int position) {
                    // The page is inflated with no parent, and CarouselView attaches the returned
                    // view itself.
                    View customView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.memberphoto_item, null);
                    ImageView iv_carousellimage = (ImageView) customView.findViewById(R.id.iv_carousellimage);
                    RelativeLayout lay_privateaccess = (RelativeLayout) customView.findViewById(R.id.lay_privateaccess);
                    ProgressBar pb_center_show = (ProgressBar) customView.findViewById(R.id.pb_center_show);

                    // The field is overwritten every time a page is built, so it always points at
                    // the request label of the most recently built page. Event 127 later changes
                    // the text of that label.
                    tv_request = (TextView) customView.findViewById(R.id.tv_request);
                    tv_request.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click acts only while the label reads the request-access string.
                            // After a successful request the label reads access requested, and
                            // clicks then do nothing.
                            if (tv_request.getText().toString().equalsIgnoreCase(getString(R.string.request_access))) {
                                // The current page is saved before any dialog or screen opens, so
                                // refreshView can return to it after the request succeeds.
                                posiClicked = carouselView.getCurrentItem();
                                String is_premium = SAPreferences.readString(mContext, "is_premium");
                                String account_type = SAPreferences.readString(mContext, "account_type");
                                String is_approved = SAPreferences.readString(mContext, "is_approved");
                                boolean isComplete = ModelManager.getInstance().getCacheManager().isCompleteProfile();
                                // Generous accounts need premium to request access; anything else
                                // opens the upgrade screen. Other accounts pass if they are
                                // premium, or if they are approved with a complete profile. For
                                // example, with is_premium "0", is_approved "1" and a complete
                                // profile, a non-generous account gets the confirmation dialog.
                                if (account_type.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                                    if (is_premium.equalsIgnoreCase("1")) {
                                        callApiToRequestPrivate();
                                    } else {
                                        mContext.startActivity(new Intent(mContext, UpgradeToViewPrivatePhotoActivity.class));
                                    }
                                } else {
                                    if (is_premium.equalsIgnoreCase("1") || (is_approved.equalsIgnoreCase("1") && isComplete)) {
                                        callApiToRequestPrivate();
                                    } else {
                                        try {
                                            String profile_filled_all_less_public_photo = SAPreferences.readString(mContext, "profile_filled_all_less_public_photo");
                                            // An attractive account with an incomplete profile and
                                            // the flag set to "0" gets an alert asking it to
                                            // finish the profile. For example, the same account
                                            // with the flag set to "1" goes to the upgrade screen
                                            // instead. Any exception here is caught and ignored,
                                            // so nothing opens.
                                            if (account_type.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE) && !isComplete && profile_filled_all_less_public_photo.equalsIgnoreCase("0")) {
                                                CommonUtility.showalert(mContext, getString(R.string.upgrade),
                                                        getString(R.string.sb_before_upgrademessage));
                                            } else {
                                                mContext.startActivity(new Intent(mContext, UpgradeToViewPrivatePhotoActivity.class));
                                            }
                                        } catch (Exception e) {

                                        }
                                    }
                                }

                            }
                        }
                    });

                    // The viewer's gender, taken from the cache, decides which no-photo drawable
                    // is used for images with no picture.
                    if (ModelManager.getInstance().getCacheManager().isMan()) {
                        // An image whose thumb equals "td" (case-insensitive) is not loaded from
                        // its original URL. It gets the gender's no-photo drawable as its
                        // placeholder instead.
                        if (commonImagesModelArrayList.get(position).getThumb().equalsIgnoreCase("td")) {
                            Glide.with(mContext)
                                    .load("http://empty")
                                    .placeholder(mContext.getResources().getDrawable(R.drawable.nophoto_male))
                                    .dontAnimate()
                                    .into(iv_carousellimage);
                        } else {
                            // The spinner is shown before the load starts. Both listener callbacks
                            // hide it, so it disappears whether the image loads or fails.
                            pb_center_show.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(commonImagesModelArrayList.get(position).getOriginal())
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            pb_center_show.setVisibility(View.GONE);
                                            // Returning false leaves Glide to handle the failure
                                            // itself; the listener only hides the spinner.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            pb_center_show.setVisibility(View.GONE);
                                            // Returning false lets Glide still place the loaded
                                            // drawable into the ImageView; the listener only hides
                                            // the spinner.
                                            return false;
                                        }
                                    })
                                    .dontAnimate()
                                    .fitCenter()
                                    .placeholder(mContext.getResources().getDrawable(R.drawable.gradient_request_privatepic))
                                    .into(iv_carousellimage);
                        }
                    } else {
                        if (commonImagesModelArrayList.get(position).getThumb().equalsIgnoreCase("td")) {
                            Glide.with(mContext)
                                    .load("http://empty")
                                    .placeholder(mContext.getResources().getDrawable(R.drawable.nophoto_female))
                                    .dontAnimate()
                                    .into(iv_carousellimage);
                        } else {
                            // Same load as the male branch above, but the spinner is not made
                            // visible first; the listener still hides it when the load ends.
                            Glide.with(mContext)
                                    .load(commonImagesModelArrayList.get(position).getOriginal())
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            pb_center_show.setVisibility(View.GONE);
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            pb_center_show.setVisibility(View.GONE);
                                            return false;
                                        }
                                    })
                                    .dontAnimate()
                                    .fitCenter()
                                    .placeholder(mContext.getResources().getDrawable(R.drawable.gradient_request_privatepic))
                                    .into(iv_carousellimage);
                        }
                    }
                    // The private overlay, which holds the request label, is shown only for pages
                    // whose image is marked private, and is hidden for public images.
                    if (!commonImagesModelArrayList.isEmpty()) {
                        boolean isPrivate = commonImagesModelArrayList.get(position).isPrivate();
                        if (!isPrivate) {
                            lay_privateaccess.setVisibility(View.GONE);
                        } else {
                            lay_privateaccess.setVisibility(View.VISIBLE);
                        }
                    }
                    return customView;
                }
            });
            // The page count equals the list size, so with an empty list no page is requested and
            // setViewForPosition never indexes the list.
            carouselView.setPageCount(commonImagesModelArrayList.size());

        }

    }

    /**
     * Only asks for confirmation. The actual request is sent from the dialog's OK button in
     * showalertForAccess.
     */
    private void callApiToRequestPrivate() {
        showalertForAccess(getString(R.string.req_priv_photo), getString(R.string.req_priv_photo_access_mem));
    }

    @Override
    public void onClick(View v) {

        // The close and pass buttons both go through onBackPressed, so both follow the same
        // favorite-aware exit rule.
        switch (v.getId()) {
            case R.id.image_button_close:
                onBackPressed();
                break;
            case R.id.image_button_message:
                redirectToMessage();
                break;
            case R.id.image_button_favorite:
                // Favoriting is refused when the cache marks the member as already reported or
                // blocked; in that case a restriction alert is shown instead.
                if (!ModelManager.getInstance().getCacheManager().isMemberAlreadyReported() && !ModelManager.getInstance().getCacheManager().isMemberBlockedAlready()) {
                    startAnimAndClick();
                } else {
                    CommonUtility.showalert(mContext, getString(R.string.restricted), getString(R.string.restricted_fav_msg));
                }

                break;
            case R.id.image_button_pass:
                onBackPressed();
                break;

        }
    }


    /**
     * Premium or approved users open the conversation screen with this member's details. Everyone
     * else is sent to ContextualNagMessage1Activity instead.
     */
    private void redirectToMessage() {
        String isApproved = SAPreferences.readString(mContext, "is_approved");
        String isPremium = SAPreferences.readString(mContext, "is_premium");

        if (isPremium.equalsIgnoreCase("1") || isApproved.equalsIgnoreCase("1")) {
            Intent intent = new Intent(mContext, MessageConversationActivity.class);

            // When no conversation id came in the Intent, the cached one is used in its place.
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
            Intent intent = new Intent(mContext, ContextualNagMessage1Activity.class);
            startActivity(intent);
        }


    }


    /**
     * Overrides back without calling super. If a favorite changed, CLEAR_TOP with SINGLE_TOP
     * brings an existing MemberProfileActivity in the task to the front: the activities above it,
     * this one included, are finished, and the existing instance gets the new Intent through
     * onNewIntent. If nothing changed, only this screen closes.
     */
    @Override
    public void onBackPressed() {
        try {
            if (isAnyAct) {
                Intent intentDataForRedirect = new Intent(mContext, MemberProfileActivity.class);
                intentDataForRedirect.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intentDataForRedirect);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Toggles the favorite: clicked 0 asks to add and anything else asks to remove. clicked itself
     * changes only when event 111 or 112 arrives.
     */
    private void startAnimAndClick() {
        if (clicked == 0) {
            callWebForAddToFavOrDelete(true);
        } else {
            callWebForAddToFavOrDelete(false);
        }
    }

    /**
     * Both branches show a blocking progress dialog before the request. The dialog stays up until
     * onEvent runs, which dismisses it for any event key.
     */
    private void callWebForAddToFavOrDelete(boolean isFav) {
        if (CommonUtility.isNetworkAvailable(this)) {
            if (isFav) {
                CommonUtility.showProgressDialog(this);
                memberProfileManager.addRemoveFavourite(this, "POST", memberId);
            } else {
                CommonUtility.showProgressDialog(this);
                memberProfileManager.addRemoveFavourite(this, "DELETE", memberId);
            }

        } else {
            // When offline, no request is sent and no progress dialog is shown; only a snackbar
            // appears.
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }


    }

    /**
     * The subscriber is registered only while the activity is started, so events posted after
     * onStop never reach it. With the default thread mode, it runs on the thread that posted the
     * event.
     */
    @Subscribe
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onEvent(EventBean bean) {
        // The dismiss runs first for every key, including keys the switch does not handle.
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey()) {
            // Key 103 shows an alert whose title is the event's additional message and whose body
            // is its response.
            case 103:
                CommonUtility.showalert(this, bean.getAdditionalMessage(), bean.getResponse());
                break;
            // Key 111 marks the member as favorited: filled icon, clicked set to 1, and the back
            // behavior switched to return to the profile.
            case 111:
                isAnyAct = true;
                image_button_favorite.setImageResource(R.drawable.ic_favorite_push);
                clicked = 1;
                break;
            // Key 112 is the reverse of 111: the plain icon, clicked set to 0, and isAnyAct also
            // set to true.
            case 112:
                isAnyAct = true;
                image_button_favorite.setImageResource(R.drawable.favorite_button);
                clicked = 0;
                break;
            case 113:

                // The event's tag picks the message: the tag "AddFavFail" means the add failed,
                // and any other tag is reported as a failed removal.
                if (bean.getTagFragment().equalsIgnoreCase("AddFavFail")) {
                    CommonUtility.showSnackBar(parent, "Error while adding to favorites.");
                } else {
                    CommonUtility.showSnackBar(parent, "Error while removing from favorites.");
                }


                break;


            // Key 127 dims the label of the most recently built page, then refreshView rebuilds
            // every page so that all labels show the requested state.
            case 127:
                tv_request.setText(getString(R.string.access_requested));
                tv_request.setAlpha(0.5f);
                refreshView();
                break;
        }
    }

    /**
     * Rebuilds the carousel like setData. Every page's request label now starts as access
     * requested and dimmed, so its click guard fails and no second request can start from this
     * screen.
     */
    private void refreshView() {
        ArrayList<CommonImagesModel> commonImagesModelArrayList = ModelManager.getInstance().getCacheManager().getMemberProfileImagesModelArrayList();

        carouselView.setViewListener(new ViewListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public View setViewForPosition(int position) {
                View customView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.memberphoto_item, null);
                ImageView iv_carousellimage = (ImageView) customView.findViewById(R.id.iv_carousellimage);
                RelativeLayout lay_privateaccess = (RelativeLayout) customView.findViewById(R.id.lay_privateaccess);
                ProgressBar pb_center_show = (ProgressBar) customView.findViewById(R.id.pb_center_show);

                tv_request = (TextView) customView.findViewById(R.id.tv_request);
                // Set before the click listener is attached, so the guard in onClick compares
                // against access requested and does nothing.
                tv_request.setText(getString(R.string.access_requested));
                tv_request.setAlpha(0.5f);
                tv_request.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tv_request.getText().toString().equalsIgnoreCase(getString(R.string.request_access))) {
                            posiClicked = carouselView.getCurrentItem();

                            String is_premium = SAPreferences.readString(mContext, "is_premium");
                            String account_type = SAPreferences.readString(mContext, "account_type");
                            String is_approved = SAPreferences.readString(mContext, "is_approved");
                            boolean isComplete = ModelManager.getInstance().getCacheManager().isCompleteProfile();
                            if (account_type.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                                if (is_premium.equalsIgnoreCase("1")) {
                                    callApiToRequestPrivate();
                                } else {
                                    mContext.startActivity(new Intent(mContext, UpgradeToViewPrivatePhotoActivity.class));
                                }
                            } else {
                                if (is_premium.equalsIgnoreCase("1") || (is_approved.equalsIgnoreCase("1") && isComplete)) {
                                    callApiToRequestPrivate();
                                } else {
                                    try {
                                        String profile_filled_all_less_public_photo = SAPreferences.readString(mContext, "profile_filled_all_less_public_photo");
                                        if (account_type.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE) && !isComplete && profile_filled_all_less_public_photo.equalsIgnoreCase("0")) {
                                            CommonUtility.showalert(mContext, getString(R.string.upgrade),
                                                    getString(R.string.sb_before_upgrademessage));
                                        } else {
                                            mContext.startActivity(new Intent(mContext, UpgradeToViewPrivatePhotoActivity.class));
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }
                    }
                });

                if (ModelManager.getInstance().getCacheManager().isMan()) {
                    if (commonImagesModelArrayList.get(position).getThumb().equalsIgnoreCase("td")) {
                        Glide.with(mContext)
                                .load("http://empty")
                                .placeholder(mContext.getResources().getDrawable(R.drawable.nophoto_male))
                                .dontAnimate()
                                .into(iv_carousellimage);
                    } else {
                        pb_center_show.setVisibility(View.VISIBLE);
                        Glide.with(mContext)
                                .load(commonImagesModelArrayList.get(position).getOriginal())
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        pb_center_show.setVisibility(View.GONE);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        pb_center_show.setVisibility(View.GONE);
                                        return false;
                                    }
                                })
                                .dontAnimate()
                                .fitCenter()
                                .placeholder(mContext.getResources().getDrawable(R.drawable.gradient_request_privatepic))
                                .into(iv_carousellimage);
                    }
                } else {
                    if (commonImagesModelArrayList.get(position).getThumb().equalsIgnoreCase("td")) {
                        Glide.with(mContext)
                                .load("http://empty")
                                .placeholder(mContext.getResources().getDrawable(R.drawable.nophoto_female))
                                .dontAnimate()
                                .into(iv_carousellimage);
                    } else {
                        // Unlike setData, this branch also shows the spinner before loading, and
                        // the listener hides it once the load finishes or fails.
                        pb_center_show.setVisibility(View.VISIBLE);
                        Glide.with(mContext)
                                .load(commonImagesModelArrayList.get(position).getOriginal())
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        pb_center_show.setVisibility(View.GONE);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        pb_center_show.setVisibility(View.GONE);
                                        return false;
                                    }
                                })
                                .dontAnimate()
                                .fitCenter()
                                .placeholder(mContext.getResources().getDrawable(R.drawable.gradient_request_privatepic))
                                .into(iv_carousellimage);
                    }
                }
                if (!commonImagesModelArrayList.isEmpty()) {
                    boolean isPrivate = commonImagesModelArrayList.get(position).isPrivate();
                    if (!isPrivate) {
                        lay_privateaccess.setVisibility(View.GONE);
                    } else {
                        lay_privateaccess.setVisibility(View.VISIBLE);
                    }
                }
                return customView;
            }
        });
        // Setting the page count makes CarouselView build pages through the new listener. It must
        // come before setCurrentItem, so that index posiClicked exists.
        carouselView.setPageCount(commonImagesModelArrayList.size());
        // Returns to the page where the request started; without this the rebuilt carousel would
        // not stay on that page.
        carouselView.setCurrentItem(posiClicked);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so the subscription lives exactly while the activity
        // is visible and is never registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a confirmation dialog that cannot be closed by back or by tapping outside it. OK
     * sends the private-photo request, and cancel only closes the dialog.
     */
    private void showalertForAccess(String header, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(header)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                // Connectivity is checked when OK is tapped rather than when the
                                // label was clicked, so going offline while the dialog is open
                                // shows the snackbar.
                                if (CommonUtility.isNetworkAvailable(mContext)) {
                                    // The stored uid of the signed-in user is passed to the
                                    // manager, while the body names the member whose photos are
                                    // requested. A success comes back as event 127.
                                    String uid = SAPreferences.readString(mContext, "uid");
                                    CommonUtility.showProgressDialog(mContext);
                                    memberProfileManager.requestPrivatePhotos(mContext, "POST", uid, inputBody());
                                } else {
                                    CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                                }
                            }
                        })
                .setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, final int which) {
                                dialog.dismiss();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Builds the body {"member_uid": memberId}. If memberId is null, put removes the key, so the
     * body becomes {}. A JSONException is only printed, and whatever was built so far is still
     * returned.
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
}
