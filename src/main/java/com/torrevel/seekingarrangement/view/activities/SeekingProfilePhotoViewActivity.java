/*
 * Shows another member's photos full screen in a swipeable carousel and lets the viewer like,
 * pass, message or ask for access to private photos. The member's details arrive as intent extras,
 * a profile fetch is started for that member id, and the answer comes back as an EventBus event
 * whose key decides the next step: key 102 builds the carousel from the cached image list, and key
 * 127 rebuilds it with every request label shown as already requested. A private-photo request
 * passes a gate built from stored preferences, then a confirmation dialog, then a POST whose reply
 * is that 127 event. The screen closes with result 0 on back or close and result 3 with a "state"
 * extra of "like" or "dislike", so the caller tells the outcomes apart by code and extra. Events
 * are only received between onStart and onStop, when the activity is registered on the default
 * bus.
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
 * Implementing the click listener lets the single onClick below serve the close, pass, favorite
 * and message buttons that onclick() wires up.
 */
public class SeekingProfilePhotoViewActivity extends BaseActivity implements View.OnClickListener{
    private RelativeLayout parent;
    private RelativeLayout closeButton;
    ImageButton image_button_pass,image_button_message, image_button_favorite;
    CarouselView carouselView;
    private int clicked = 0;
    boolean isAnyAct = false;
    TextView usernameText;
    TextView tv_access_requested;
    private MemberProfileManager memberProfileManager;
    private Context mContext;
    /**
     * The member values start as empty strings, but getData replaces each with getStringExtra,
     * which returns null for any extra the caller did not put.
     */
    private String memberId = "";
    private String name = "";
    private String age = "";
    private String sex = "";
    private String location = "";
    private String imageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seeking_view_photo);
        // FLAG_FULLSCREEN hides the status bar so the photos can use the whole window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // init has to run after setContentView, because every findViewById call inside it needs
        // the inflated layout.
        init();
    }

    /**
     * Views are bound first; onclick() and getData() both use the bound fields, so that order must
     * be kept or they would hit null views.
     */
    private void init() {
        mContext = this;
        memberProfileManager = ModelManager.getInstance().getMemberProfileManager();
        parent = (RelativeLayout) findViewById(R.id.parent);
        closeButton = (RelativeLayout) findViewById(R.id.image_button_close);
        image_button_pass = (ImageButton) findViewById(R.id.image_button_pass);
        image_button_message = (ImageButton) findViewById(R.id.image_button_message);
        carouselView = (CarouselView)findViewById(R.id.carouselView);
        usernameText = (TextView) findViewById(R.id.text_username);
        image_button_favorite = (ImageButton) findViewById(R.id.image_button_favorite);
        onclick();
        getData();

    }

    /**
     * Reads the member's details from the launching intent, puts the username on screen at once
     * and starts the profile fetch; memberId is later used by both the fetch and the message
     * screen.
     */
    private void getData() {
        Intent intent = getIntent();
        if (intent != null){
            memberId = intent.getStringExtra("memberId");
            name = intent.getStringExtra("username");
            age = intent.getStringExtra("age");
            sex = intent.getStringExtra("sex");
            location = intent.getStringExtra("location");
            imageUrl = intent.getStringExtra("imageurl");

            usernameText.setText(name);
            callWeb();
        }
    }

    /**
     * With a connection, the progress dialog stays up until onEvent dismisses it when the
     * manager's event arrives. Without one, only a snackbar is shown and nothing is fetched, so
     * the carousel stays empty.
     */
    private void callWeb() {
        if (CommonUtility.isNetworkAvailable(this)) {
            CommonUtility.showProgressDialog(this);
            memberProfileManager.getMemberProfileData(this, memberId);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    private void onclick() {
        image_button_pass.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        image_button_favorite.setOnClickListener(this);
        image_button_message.setOnClickListener(this);
    }

    /**
     * Runs on event 102 and fills the carousel from the image list held in the cache manager, so
     * that list must already hold this member's images when the event arrives.
     */
    private void setData() {
        String usernameStr = getIntent().getStringExtra("username");
        final ArrayList<CommonImagesModel> commonImagesModelArrayList = ModelManager.getInstance().getCacheManager().getMemberProfileImagesModelArrayList();
        // The carousel calls this listener once for each page it builds and passes the page index;
        // every call inflates a new item view.
        carouselView.setViewListener(new ViewListener() {
            @Override
            public View setViewForPosition(final int position) {
                View customView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.memberphoto_item, null);
                ImageView iv_carousellimage = (ImageView)customView.findViewById(R.id.iv_carousellimage);
                final ProgressBar pb_center_show = (ProgressBar)customView.findViewById(R.id.pb_center_show);
                RelativeLayout lay_privateaccess = (RelativeLayout)customView.findViewById(R.id.lay_privateaccess);
                // The shared field is overwritten each time a page is built, so it points at the
                // label of the last page the carousel created, and both the click handler and
                // onEvent read it through the field.
                tv_request = (TextView)customView.findViewById(R.id.tv_request);

                tv_request.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request flow only runs while the label still reads request_access;
                        // once it shows access_requested, taps do nothing.
                        if (tv_request.getText().toString().equalsIgnoreCase(getString(R.string.request_access)))
                        {
                            // requestaccess
                            posiClicked = carouselView.getCurrentItem();   // position of images which item clicked

                            String is_premium =  SAPreferences.readString(mContext, "is_premium");  // "1" means premium
                            String account_type =  SAPreferences.readString(mContext, "account_type");
                            String is_approved = SAPreferences.readString(mContext, "is_approved");
                            boolean isComplete = ModelManager.getInstance().getCacheManager().isCompleteProfile();  // true if profile is completed

                            // Generous accounts need premium alone. Other account types get
                            // through if they are premium, or if they are approved and have a
                            // complete profile. For example, is_premium "0", is_approved "1" and
                            // isComplete true takes the second branch and opens the confirmation
                            // dialog.
                            if (account_type.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                                //gen
                                if (is_premium.equalsIgnoreCase("1")) {
                                    callApiToRequestPrivate();
                                } else {
                                    mContext.startActivity(new Intent(mContext, UpgradeToViewPrivatePhotoActivity.class));//nonupgrader
                                }
                            } else {
                                //non-gen
                                if (is_premium.equalsIgnoreCase("1") || (is_approved.equalsIgnoreCase("1") && isComplete)) {
                                    callApiToRequestPrivate();//ask the member to confirm the access request
                                } else {
                                    // Any exception thrown inside this block, such as one from
                                    // reading the stored flag, is swallowed, and the tap then
                                    // shows nothing.
                                    try {
                                        String profile_filled_all_less_public_photo = SAPreferences.readString(mContext, "profile_filled_all_less_public_photo");
                                        // An attractive account with an incomplete profile and the
                                        // flag at "0" gets an alert asking it to finish the
                                        // profile. Every other blocked case goes to the upgrade
                                        // screen.
                                        if (account_type.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE) && !isComplete && profile_filled_all_less_public_photo.equalsIgnoreCase("0")) {
                                            CommonUtility.showalert(mContext, getString(R.string.upgrade), getString(R.string.sb_before_upgrademessage));
                                        } else {
                                            mContext.startActivity(new Intent(mContext, UpgradeToViewPrivatePhotoActivity.class));
                                        }
                                    }catch (Exception e){
                                    }
                                }
                            }
                        }
                    }
                });

                // The viewer's gender picks the male or female no-photo drawable used for images
                // whose thumb value is "td".
                if (ModelManager.getInstance().getCacheManager().isMan()) {
                    // For a "td" image the request is not a real photo address, so the placeholder
                    // is what stays visible and no progress bar is shown.
                    if (commonImagesModelArrayList.get(position).getThumb().equalsIgnoreCase("td")) {
                    Glide.with(mContext)
                            .load("http://empty")
                            .placeholder(mContext.getResources().getDrawable(R.drawable.nophoto_male))
                            .dontAnimate()
                            .into(iv_carousellimage);
                    } else {
                    // The spinner is shown before the load starts, and each listener callback
                    // hides it whether the load succeeds or fails.
                    pb_center_show.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(commonImagesModelArrayList.get(position).getOriginal())
                            . listener(new RequestListener<Drawable>() {
                                           @Override
                                           public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                               pb_center_show.setVisibility(View.GONE);
                                               // Returning false lets Glide go on with its normal
                                               // failure handling on the target instead of treating
                                               // the failure as handled here.
                                               return false;
                                           }

                                           @Override
                                           public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                               pb_center_show.setVisibility(View.GONE);
                                               // Returning false lets Glide set the loaded drawable
                                               // on the ImageView as usual.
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
                        pb_center_show.setVisibility(View.VISIBLE);
                        Glide.with(mContext)
                                .load(commonImagesModelArrayList.get(position).getOriginal())
                                . listener(new RequestListener<Drawable>() {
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

                // The request overlay is shown only on pages whose image is marked private; public
                // images are left uncovered.
                if (!commonImagesModelArrayList.isEmpty()){
                    boolean isPrivate = commonImagesModelArrayList.get(position).isPrivate();
                    if (!isPrivate)
                    lay_privateaccess.setVisibility(View.GONE);
                    else
                    lay_privateaccess.setVisibility(View.VISIBLE);
                }

                return customView;
            }
        });

        // Setting the page count is what makes the carousel ask the listener for pages, so a count
        // of zero gives an empty carousel.
        carouselView.setPageCount(commonImagesModelArrayList.size());

    }

    private TextView tv_request ;
    /**
     * Holds the index of the page the request was made from, for example 2, so that refreshView
     * can call setCurrentItem(2) after the rebuild.
     */
    private int posiClicked = 0;    // will save which item get clicked so that after refresh views , we can know item position
    /**
     * No network call happens here. The request is only sent if the user confirms with OK in the
     * dialog.
     */
    private void callApiToRequestPrivate() {
        showalertForAccess(getString(R.string.req_priv_photo), getString(R.string.req_priv_photo_access_mem));
    }

    /**
     * Rebuilds the whole carousel after event 127. It differs from setData only in setting every
     * page's label to access_requested at half opacity, which also makes the label check in its
     * click handler fail, and in returning to the page saved in posiClicked.
     */
    private void refreshView() {
        final ArrayList<CommonImagesModel> commonImagesModelArrayList = ModelManager.getInstance().getCacheManager().getMemberProfileImagesModelArrayList();
        carouselView.setViewListener(new ViewListener() {
            // RequiresApi is a lint annotation only; it marks the callback as needing API 21 and
            // does not change what runs.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public View setViewForPosition(final int position) {
                View customView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.memberphoto_item, null);
                ImageView iv_carousellimage = (ImageView)customView.findViewById(R.id.iv_carousellimage);
                final ProgressBar pb_center_show = (ProgressBar)customView.findViewById(R.id.pb_center_show);
                RelativeLayout lay_privateaccess = (RelativeLayout)customView.findViewById(R.id.lay_privateaccess);
                tv_request = (TextView)customView.findViewById(R.id.tv_request);
                // The requested state is applied to every page's label, not only the page the
                // request came from.
                tv_request.setText(getString(R.string.access_requested));
                tv_request.setAlpha(0.5f);

                tv_request.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tv_request.getText().toString().equalsIgnoreCase(getString(R.string.request_access)))
                        {
                            // requestaccess
                            posiClicked = carouselView.getCurrentItem();   // position of images which item clicked

                            String is_premium =  SAPreferences.readString(mContext, "is_premium");  // "1" means premium
                            String account_type =  SAPreferences.readString(mContext, "account_type");
                            String is_approved = SAPreferences.readString(mContext, "is_approved");
                            boolean isComplete = ModelManager.getInstance().getCacheManager().isCompleteProfile();  // true if profile is completed

                            if (account_type.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                                //gen
                                if (is_premium.equalsIgnoreCase("1")) {
                                    callApiToRequestPrivate();
                                } else {
                                    mContext.startActivity(new Intent(mContext, UpgradeToViewPrivatePhotoActivity.class));//nonupgrader
                                }
                            } else {
                                //non-gen
                                if (is_premium.equalsIgnoreCase("1") || (is_approved.equalsIgnoreCase("1") && isComplete)) {
                                    callApiToRequestPrivate();//ask the member to confirm the access request
                                } else {
                                    try {
                                        String profile_filled_all_less_public_photo = SAPreferences.readString(mContext, "profile_filled_all_less_public_photo");
                                        if (account_type.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE) && !isComplete && profile_filled_all_less_public_photo.equalsIgnoreCase("0")) {
                                            CommonUtility.showalert(mContext, getString(R.string.upgrade), getString(R.string.sb_before_upgrademessage));
                                        } else {
                                            mContext.startActivity(new Intent(mContext, UpgradeToViewPrivatePhotoActivity.class));
                                        }
                                    }catch (Exception e){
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
                                . listener(new RequestListener<Drawable>() {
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
                        pb_center_show.setVisibility(View.VISIBLE);
                        Glide.with(mContext)
                                .load(commonImagesModelArrayList.get(position).getOriginal())
                                . listener(new RequestListener<Drawable>() {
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

                // As in setData, the request overlay is visible only for images marked private.
                if (!commonImagesModelArrayList.isEmpty()){
                    boolean isPrivate = commonImagesModelArrayList.get(position).isPrivate();
                    if (!isPrivate)
                        lay_privateaccess.setVisibility(View.GONE);
                    else
                        lay_privateaccess.setVisibility(View.VISIBLE);
                }

                return customView;
            }
        });

        // Resetting the page count rebuilds the pages, so the saved position is restored after it;
        // done the other way round, the position would be set before the rebuild.
        carouselView.setPageCount(commonImagesModelArrayList.size());
        carouselView.setCurrentItem(posiClicked);
    }

    /**
     * Premium or approved users go to the conversation screen with an empty covId and this
     * member's details, and everyone else goes to the nag screen. Unlike the private-photo gate,
     * profile completeness is not checked here.
     */
    public void redirectToMessages() {
        String isApproved = SAPreferences.readString(mContext, "is_approved");
        if (SAPreferences.readString(mContext, "is_premium").equalsIgnoreCase("1") || isApproved.equalsIgnoreCase("1")) {
            Intent intent = new Intent(mContext, MessageConversationActivity.class);
            intent.putExtra("covId","");
            // The outgoing keys are memberUid and imageUrl, while getData reads memberId and
            // imageurl, so the keys differ between the two screens.
            intent.putExtra("memberUid",memberId);
            intent.putExtra("username",name);
            intent.putExtra("age",age);
            intent.putExtra("sex",sex);
            intent.putExtra("location",location);
            intent.putExtra("imageUrl",imageUrl);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, ContextualNagMessage1Activity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_button_close:
                // Close goes through onBackPressed, so it ends with the same result code 0 as the
                // system back button.
                onBackPressed();
                break;
            case R.id.image_button_message:
                redirectToMessages();
                break;
            case R.id.image_button_favorite:
                // Favorite and pass both end the screen with result code 3, and only the "state"
                // extra tells them apart.
                setResultAndFinish("like");
                break;
            case R.id.image_button_pass:
                setResultAndFinish("dislike");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // 0 equals Activity.RESULT_CANCELED, and no data intent is attached.
        setResult(0);
        finish();
    }

    private void setResultAndFinish(String state){
        Intent intent = new Intent();
        intent.putExtra("state", state);
        // The caller has to check for code 3 and then read "state" from the returned intent.
        setResult(3, intent);
        finish();
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event. The
     * progress dialog is dismissed first, for every key, including keys not handled below.
     */
    @Subscribe
    public void onEvent(EventBean eventBean) {
        CommonUtility.dismissProgressDialog();
        switch ((eventBean.getKey())) {
            // The profile fetch has finished, so the carousel can be built from the cached images.
            case 102: // member profile data loaded
                setData();
                break;
            // The access request was sent. The label last stored in tv_request is updated right
            // away, and refreshView then rebuilds every page in the requested state.
            case 127: // private photo access requested
                tv_request.setText(getString(R.string.access_requested));
                tv_request.setAlpha(0.5f);
                refreshView();   // refreshing view to show status requested
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means an event posted while another
        // screen covers this one, such as the upgrade screen, is not delivered here; its carousel
        // update and dialog dismissal are skipped.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The dialog cannot be cancelled, so it closes only through OK or Cancel. OK re-checks the
     * network, reads the viewer's uid from preferences, shows the progress dialog and sends the
     * POST, whose reply comes back as event 127.
     */
    private void showalertForAccess(String header, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(header)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if (CommonUtility.isNetworkAvailable(mContext)) {
                            String uid = SAPreferences.readString(mContext,"uid");
                            CommonUtility.showProgressDialog(mContext);
                            memberProfileManager.requestPrivatePhotos(mContext, "POST", uid, inputBody());
                        } else {
                            // Without a connection the dialog is already gone and only a snackbar
                            // is shown, so the user has to tap the request label again to retry.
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
     * Builds the request body {"member_uid": memberId}. If memberId is null because the extra was
     * missing, JSONObject.put with a null value removes the key, and the body is sent as {}.
     */
    private JSONObject inputBody() {
        JSONObject inputObject = new JSONObject();
        try {
            inputObject.put("member_uid",memberId);
        } catch (JSONException e){
            // put with a String key and a String value does not throw, so the catch only guards
            // the checked exception that put declares.
            e.printStackTrace();
        }
        return  inputObject;
    }

}
