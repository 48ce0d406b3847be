/*
 * Binds the top block of a member profile screen: a photo carousel, name, age and location,
 * headline, badges and a menu button. The constructor wires everything up. The carousel builds
 * each page on demand from the public IMAGES array and the cached member image list, both indexed
 * by the same position. Clicks are passed to the hosting MemberProfileActivity by casting the item
 * view's context, so the holder works only inside that activity. Which action a tap triggers
 * depends on account flags read from SAPreferences and on the cached profile state.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.CommonImagesModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.activities.MemberProfileActivity;
import com.torrevel.seekingarrangement.view.activities.UpgradeToViewPrivatePhotoActivity;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ViewListener;

import java.util.ArrayList;

public class ProfileTopViewHolder extends RecyclerView.ViewHolder implements ImageClickListener {

    /**
     * Captured from the item view in the constructor. The listeners read this field when a page is
     * built or a tap happens, so setContext changes the context they use.
     */
    private Context mContext ;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    private ImageButton moreImageButton;

    private TextView usernameTextView;
    private TextView ageLocationTextView;
    private TextView headlineTextView;

    private ImageView userTypeImageView;
    private ImageView backgroundVerifiedImageView;

    /**
     * Empty until a caller assigns it. Each carousel page loads the entry at its position, so the
     * array must hold at least as many entries as the carousel's page count.
     */
    public String[] IMAGES = {};
    private CarouselView carouselView;
    private ImageView iv_empty,viewOnlineStatus;

    private TextView tv_access_requested;
    private View view_uper,view_lower;    @Override
    public void onClick(int position) {

    }

    public ProfileTopViewHolder(View itemView) {
        super(itemView);

        usernameTextView = (TextView) itemView.findViewById(R.id.text_username);
        ageLocationTextView = (TextView) itemView.findViewById(R.id.text_age_location);
        headlineTextView = (TextView) itemView.findViewById(R.id.text_headline);
        viewOnlineStatus = (ImageView) itemView.findViewById(R.id.view_status);
        moreImageButton = (ImageButton) itemView.findViewById(R.id.image_button_more);
        iv_empty = (ImageView) itemView.findViewById(R.id.iv_empty);
        userTypeImageView = (ImageView) itemView.findViewById(R.id.image_user_type);
        backgroundVerifiedImageView = (ImageView) itemView.findViewById(R.id.image_background_verified);
        carouselView = (CarouselView) itemView.findViewById(R.id.carouselView);
        mContext=itemView.getContext();

        // IMAGES is still empty at this point, so the carousel starts with zero pages.
        carouselView.setPageCount(IMAGES.length);
        carouselView.setViewListener(new ViewListener() {
            @Override
            public View setViewForPosition(int position) {
                // Inflated with no parent, so a fresh page layout is built for every position. The
                // cast requires mContext to be an Activity.
                View customView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.custom_carousell_item, null);

                final ImageView iv_carousellimage = (ImageView) customView.findViewById(R.id.iv_carousellimage);
                RelativeLayout lay_privateaccess = (RelativeLayout) customView.findViewById(R.id.lay_privateaccess);
                TextView tv_request = (TextView) customView.findViewById(R.id.tv_request);
                final View view_uper = (View) customView.findViewById(R.id.view_uper);
                final View view_lower = (View) customView.findViewById(R.id.view_lower);
                final TextView tv_access_requested = (TextView) customView.findViewById(R.id.tv_access_requested);
                tv_request.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The request link's own text serves as its state. A tap does something
                        // only while the text reads the request_access string; once that text
                        // changes, further taps are ignored.
                        if(tv_request.getText().toString().equalsIgnoreCase(mContext.getString(R.string.request_access))) {

                            String is_premium = SAPreferences.readString(mContext, "is_premium");
                            String account_type = SAPreferences.readString(mContext, "account_type");
                            String is_approved = SAPreferences.readString(mContext, "is_approved");
                            // For non-generous accounts, && binds tighter than ||. The request is
                            // therefore sent when premium is "1", or when approved is "1" and the
                            // profile is complete. For example, premium "0", approved "1" and an
                            // incomplete profile falls through to the last branch.
                            boolean isComplete = ModelManager.getInstance().getCacheManager().isCompleteProfile();

                            // Generous accounts go by premium status alone: "1" sends the request
                            // through the activity, and anything else opens the upgrade screen.
                            if (account_type.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                                if (is_premium.equalsIgnoreCase("1"))
                                    ((MemberProfileActivity) mContext).callApiToRequestPrivate(tv_request, tv_access_requested, view_uper, view_lower);
                                else
                                    mContext.startActivity(new Intent(mContext, UpgradeToViewPrivatePhotoActivity.class));

                            } else if (is_premium.equalsIgnoreCase("1") || is_approved.equalsIgnoreCase("1") && isComplete) {
                                ((MemberProfileActivity) mContext).callApiToRequestPrivate(tv_request, tv_access_requested, view_uper, view_lower);

                            } else {


                                try{

                                    // An attractive account with an incomplete profile and this
                                    // preference at "0" gets an alert instead of the upgrade
                                    // screen. Every other case opens the upgrade screen. Any
                                    // exception thrown inside this block is caught, and the tap
                                    // then has no effect.
                                    String profile_filled_all_less_public_photo = SAPreferences.readString(mContext, "profile_filled_all_less_public_photo");;
                                    if(account_type.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE) && !isComplete && profile_filled_all_less_public_photo.equalsIgnoreCase("0")) {
                                        CommonUtility.showalert(mContext, mContext.getString(R.string.upgrade), mContext.getString(R.string.sb_before_upgrademessage));

                                    } else
                                        mContext.startActivity(new Intent(mContext, UpgradeToViewPrivatePhotoActivity.class));
                                } catch(Exception ex){
                                }

                            }

                        }

                    }
                });

                // The cached gender picks the no-photo drawable for entries equal to "td"; those
                // entries load a fixed URL with that drawable as placeholder. Real entries get the
                // private-photo gradient as placeholder in both branches.
                if (ModelManager.getInstance().getCacheManager().isMan()) {


                    if (IMAGES[position].equalsIgnoreCase("td")) {
                        Glide.with(mContext).load("http://empty")
                                .placeholder(mContext.getResources().getDrawable(R.drawable.nophoto_male))
                                .into(iv_carousellimage);
                    } else {
                        Glide.with(mContext).load(IMAGES[position])
                                .placeholder(mContext.getResources().getDrawable(R.drawable.gradient_request_privatepic))
                                .into(iv_carousellimage);
                    }
                } else {
                    if (IMAGES[position].equalsIgnoreCase("td")) {
                        Glide.with(mContext).load("http://empty")
                                .placeholder(mContext.getResources().getDrawable(R.drawable.nophoto_female))
                                .into(iv_carousellimage);
                    } else {
                        Glide.with(mContext).load(IMAGES[position])
                                .placeholder(mContext.getResources().getDrawable(R.drawable.gradient_request_privatepic))
                                .into(iv_carousellimage);

                    }
                }
                // This list is indexed by the same position as IMAGES, so the two must stay
                // aligned and the list must be at least as long. When the list is empty, the
                // private-access overlay keeps its inflated visibility. A null list would throw
                // here.
                ArrayList<CommonImagesModel> commonImagesModelArrayList = ModelManager.getInstance().getCacheManager().getMemberProfileImagesModelArrayList();
                if(!commonImagesModelArrayList.isEmpty()) {
                    boolean isPrivate = commonImagesModelArrayList.get(position).isPrivate();

                    if (!isPrivate)
                        lay_privateaccess.setVisibility(View.GONE);
                    else
                        lay_privateaccess.setVisibility(View.VISIBLE);
                }
                return customView;
            }
        });
        // Any tap on a carousel image opens photo details in the activity, whatever the position.
        carouselView.setImageClickListener(new ImageClickListener() {
            @Override
            public void onClick(int position) {
                ((MemberProfileActivity)mContext).redirectToPhotoDetails();

            }
        });
        // The menu button is shown when either premium or approved is "1". Otherwise it is
        // INVISIBLE, so it still takes up its space in the layout.
        String is_approved = SAPreferences.readString(mContext, "is_approved");
        String is_premium = SAPreferences.readString(mContext, "is_premium");
        if(is_premium.equalsIgnoreCase("1")|| is_approved.equalsIgnoreCase("1")){
            moreImageButton.setVisibility(View.VISIBLE);
        }  else{
            moreImageButton.setVisibility(View.INVISIBLE);
        }


        // The activity builds the menu from the options bean read from the cache at click time,
        // not at construction.
        moreImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MemberProfileActivity)mContext).onPopUpMenuClick(v,  ModelManager.getInstance().getCacheManager().getMenuOptionsBean());
            }
        });
    }

    public ImageView getIv_empty() {
        return iv_empty;
    }

    public void setIv_empty(ImageView iv_empty) {
        this.iv_empty = iv_empty;
    }

    public TextView getUsernameTextView() {
        return usernameTextView;
    }

    public void setUsernameTextView(TextView usernameTextView) {
        this.usernameTextView = usernameTextView;
    }

    public TextView getAgeLocationTextView() {
        return ageLocationTextView;
    }

    public void setAgeLocationTextView(TextView ageLocationTextView) {
        this.ageLocationTextView = ageLocationTextView;
    }

    public TextView getHeadlineTextView() {
        return headlineTextView;
    }

    public void setHeadlineTextView(TextView headlineTextView) {
        this.headlineTextView = headlineTextView;
    }

    /**
     * Returns the online-status image typed as a plain View, while the setter accepts only an
     * ImageView.
     */
    public View getViewOnlineStatus() {
        return viewOnlineStatus;
    }

    public void setViewOnlineStatus(ImageView viewOnlineStatus) {
        this.viewOnlineStatus = viewOnlineStatus;
    }

    public ImageButton getMoreImageButton() {
        return moreImageButton;
    }

    public void setMoreImageButton(ImageButton moreImageButton) {
        this.moreImageButton = moreImageButton;
    }

    public ImageView getUserTypeImageView() {
        return userTypeImageView;
    }

    public void setUserTypeImageView(ImageView userTypeImageView) {
        this.userTypeImageView = userTypeImageView;
    }

    public ImageView getBackgroundVerifiedImageView() {
        return backgroundVerifiedImageView;
    }

    public void setBackgroundVerifiedImageView(ImageView backgroundVerifiedImageView) {
        this.backgroundVerifiedImageView = backgroundVerifiedImageView;
    }

    public CarouselView getCarouselView() {
        return carouselView;
    }

    public void setCarouselView(CarouselView carouselView) {
        this.carouselView = carouselView;
    }
}
