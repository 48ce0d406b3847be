/*
 * Swipeable card for one SeekingProfileModel in a SwipePlaceHolderView deck. onResolved fills the
 * injected views, chooses photo fallbacks and a locale-specific badge, and wires buttons that
 * either drive the deck through doSwipe or delegate to the owning fragment, which must be a
 * SeekingFragment. The swipe callbacks then follow the drag: the progress and state callbacks grow
 * the heart or pass marker and swap button backgrounds, and a cancel restores the defaults. A
 * completed swipe in or out sends a like or a dislike through seekingProfilesManager, using the
 * stored "uid".
 */
package com.torrevel.seekingarrangement.view.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.cardview.widget.CardView;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.SeekingProfilesManager;
import com.torrevel.seekingarrangement.models.SeekingProfileModel;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.activities.MemberProfileActivity;
import com.torrevel.seekingarrangement.view.fragments.SeekingFragment;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.mindorks.placeholderview.annotations.swipe.Direction;
import com.mindorks.placeholderview.annotations.swipe.Progress;
import com.mindorks.placeholderview.annotations.swipe.ProgressSwipe;
import com.mindorks.placeholderview.annotations.swipe.SwipeCancelState;
import com.mindorks.placeholderview.annotations.swipe.SwipeIn;
import com.mindorks.placeholderview.annotations.swipe.SwipeInState;
import com.mindorks.placeholderview.annotations.swipe.SwipeOut;
import com.mindorks.placeholderview.annotations.swipe.SwipeOutState;

import java.util.Locale;

@Layout(R.layout.card_seeking)
public class SeekingCard {

    @View(R.id.image_profile)
    private ImageView profileImageView;

    @View(R.id.text_username)
    private TextView usernameText;

    @View(R.id.text_age_location)
    private TextView ageLocationText;

    @View(R.id.text_number_photo)
    private TextView text_number_photo;

    @View(R.id.image_heart)
    private ImageView heartImageView;

    @View(R.id.image_pass)
    private ImageView passImageView;

    @View(R.id.image_button_favorite)
    private ImageButton favoriteImageButton;

    @View(R.id.image_button_message)
    private ImageButton messageImageButton;

    @View(R.id.image_button_pass)
    private ImageButton passImageButton;

    @View(R.id.image_user_type)
    private ImageView image_user_type;

    @View(R.id.iv_bgverified)
    private ImageView iv_bgverified;

    @View(R.id.view_status)
    private CardView view_status;


    /**
     * Passed to the like and dislike requests. It is kept separate from mContext, which is used
     * for resources, Glide and preferences.
     */
    private Activity activity;

    private Context mContext;
    private SeekingProfileModel mProfile;
    private SwipePlaceHolderView mSwipeView;
    /**
     * Cast to SeekingFragment in the click handlers and in the delayed favorite check.
     */
    private Fragment mFrag;

    @Progress
    private float mProgress;

    @Direction
    private float mDirection;

    /**
     * Per-card counter, raised once for each resolve whose photo url is a real address.
     */
    int count =0;


    private SeekingProfilesManager seekingProfilesManager;

    public SeekingCard(Activity activity, Fragment fragment, Context context, SeekingProfileModel profile, SwipePlaceHolderView swipeView, SeekingProfilesManager seekingProfilesManager) {
        mContext = context;
        this.activity = activity;
        mFrag = fragment;
        mProfile = profile;
        mSwipeView = swipeView;
        this.seekingProfilesManager=seekingProfilesManager;
    }

    @Resolve
    private void onResolved() {



        String s = mProfile.getProfile_pic_url();
        if(s.equalsIgnoreCase("http://empty")){
            // Gender "male", in any case, picks the male silhouette; every other value falls to
            // the female one.
            if(mProfile.getGender().equalsIgnoreCase("male"))
            {
                // Here the silhouette is the placeholder; in the real-url branch below it is the
                // error drawable instead.
                Glide.with(mContext).load(s).placeholder( R.drawable.nophoto_male).dontAnimate().into(profileImageView);
            }
            else
            {
                Glide.with(mContext).load(s).placeholder( R.drawable.nophoto_female).dontAnimate().into(profileImageView);
            }

        }
        else {
            count++;
            if(mProfile.getGender().equalsIgnoreCase("male"))
                Glide.with(mContext).load(mProfile.getProfile_pic_url()).dontAnimate().error(R.drawable.nophoto_male).into(profileImageView);
            else
                Glide.with(mContext).load(mProfile.getProfile_pic_url()).dontAnimate().error(R.drawable.nophoto_female).into(profileImageView);

        }


        usernameText.setText(mProfile.getName());
        ageLocationText.setText(mProfile.getAge() + " · " + mProfile.getLocation_name());
        text_number_photo.setText(String.valueOf(mProfile.getPhoto_count()));

        // Flags arrive as strings, and only "1" counts as true. GONE removes the dot from the
        // layout, unlike the INVISIBLE used in InterestCard.
        if(mProfile.getIs_online().equalsIgnoreCase("1")){
            view_status.setVisibility(android.view.View.VISIBLE);
        }else{
            view_status.setVisibility(android.view.View.GONE);
        }

        if(mProfile.getIs_background_verified().equalsIgnoreCase("1")){
            iv_bgverified.setVisibility(android.view.View.VISIBLE);
        }else{
            iv_bgverified.setVisibility(android.view.View.GONE);
        }


        // Locale.toString() gives forms such as "zh_TW" or "zh_TW_#Hant", so contains() matches
        // both. zh_HK and zh_TW share the traditional badge, zh_CN gets the simplified one, and
        // every other locale gets the default.
        String language = Locale.getDefault().toString();
        // Diamond is checked before premium, so a profile with both flags set to "1" shows only
        // the diamond badge. With neither flag set, the badge is GONE.
        if(mProfile.getIs_diamond().equalsIgnoreCase("1")) {
            if (language.contains("zh_HK") || language.contains("zh_TW")) {
                image_user_type.setImageResource(R.drawable.diamond_trad);
                image_user_type.setVisibility(android.view.View.VISIBLE);
            } else if(language.contains("zh_CN")) {
                image_user_type.setImageResource(R.drawable.diamond_simplified);
                image_user_type.setVisibility(android.view.View.VISIBLE);
            }else{
                image_user_type.setImageResource(R.drawable.diamond);
                image_user_type.setVisibility(android.view.View.VISIBLE);
            }

        }else if(mProfile.getIs_premium().equalsIgnoreCase("1")) {
            if (language.contains("zh_HK") || language.contains("zh_TW")) {
                image_user_type.setVisibility(android.view.View.VISIBLE);
                image_user_type.setImageResource(R.drawable.premium_trad);
            } else if(language.contains("zh_CN")) {
                image_user_type.setVisibility(android.view.View.VISIBLE);
                image_user_type.setImageResource(R.drawable.premium_simplified);
            }else{
                image_user_type.setVisibility(android.view.View.VISIBLE);
                image_user_type.setImageResource(R.drawable.premium);
            }

        }else{
            image_user_type.setVisibility(android.view.View.GONE);
        }



        // doSwipe(false) swipes the card out, which reaches onSwipedOut and sends the dislike.
        // doSwipe(true) below swipes it in, which reaches onSwipeIn and sends the like.
        passImageButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                mSwipeView.doSwipe(false);
            }
        });

        favoriteImageButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                mSwipeView.doSwipe(true);
            }
        });

        messageImageButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // redirectToMessages takes gender before location, while callForPhotos below takes
                // location before gender; keep each argument order when editing.
                Log.i("messageImageButton ", "clicked");
                ((SeekingFragment) mFrag).redirectToMessages(mProfile.getUid(),mProfile.getName(),mProfile.getAge(),
                        mProfile.getGender(),mProfile.getLocation_name(),mProfile.getProfile_pic_url());
            }
        });

        profileImageView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Log.i("profileImageView ", "clicked");
                ((SeekingFragment) mFrag).callForPhotos(mProfile.getUid(),mProfile.getName(),mProfile.getAge(),
                        mProfile.getLocation_name(),mProfile.getGender(),mProfile.getProfile_pic_url());
            }
        });

        // Opens MemberProfileActivity directly instead of going through the fragment. It passes
        // the profile fields as extras keyed memberId, name, age, sex, location and url.
        usernameText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Log.i("usernameText ", "clicked");

                Intent intent = new Intent(view.getContext(), MemberProfileActivity.class);
                intent.putExtra("memberId", mProfile.getUid());
                intent.putExtra("name", mProfile.getName());
                intent.putExtra("age", mProfile.getAge());
                intent.putExtra("sex", mProfile.getGender());
                intent.putExtra("location", mProfile.getLocation_name());
                intent.putExtra("url", mProfile.getProfile_pic_url());
                view.getContext().startActivity(intent);
            }
        });

        // Both markers start hidden; onProgressSwipe reveals and scales them during a drag.
        heartImageView.setVisibility(android.view.View.INVISIBLE);
        passImageView.setVisibility(android.view.View.INVISIBLE);
    }

    /**
     * Acts only for requestCode -1 and ignores the resultCode argument. A missing or non-numeric
     * "resultCode" extra makes parseInt throw.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == -1) {
            String result = data.getStringExtra("resultCode");
            Log.i("C resultCode = ", String.valueOf(Integer.parseInt(result)));
        }
    }

    /**
     * Sends the dislike with "PUT" and shows the pass marker at full scale. The card stays out of
     * mSwipeView.
     */
    @SwipeOut
    private void onSwipedOut(){
        Log.d("EVENT", "onSwipedOut");

        // The value stored under "uid" is sent along with the swiped profile's uid.
        String uid = SAPreferences.readString(mContext,"uid");
        seekingProfilesManager.dislikeSeekProfile(activity,uid,mProfile.getUid(),"PUT");

        passImageView.setVisibility(android.view.View.VISIBLE);
        // Full scale overrides whatever smaller scale onProgressSwipe left during the drag.
        passImageView.setScaleX(1);
        passImageView.setScaleY(1);
    }


    /**
     * The drag was released without a swipe. This hides both markers and restores the default
     * button backgrounds that onSwipeInState and onSwipeOutState replaced.
     */
    @SwipeCancelState
    private void onSwipeCancelState(){
        Log.d("EVENT", "onSwipeCancelState");
        heartImageView.setVisibility(android.view.View.INVISIBLE);
        passImageView.setVisibility(android.view.View.INVISIBLE);

        favoriteImageButton.setBackground(mContext.getResources().getDrawable(R.drawable.favorite_button));
        passImageButton.setBackground(mContext.getResources().getDrawable(R.drawable.pass_button));

    }


    /**
     * Sends the like with "POST" and false, then shows the heart at full scale and schedules the
     * favorite check.
     */
    @SwipeIn
    private void onSwipeIn(){

        String uid = SAPreferences.readString(mContext,"uid");
        seekingProfilesManager.likeSeekProfile(activity,uid,mProfile.getUid(),"POST",false);

        Log.d("EVENT", "onSwipedIn");
        heartImageView.setVisibility(android.view.View.VISIBLE);
        heartImageView.setScaleX(1);
        heartImageView.setScaleY(1);

        // new Handler() binds to the calling thread's Looper, so the check runs on this thread
        // about 100 ms later, and only when the profile reports is_favourite(). It passes the url
        // before the name to checkForFavorite.
        final Handler handler;
        Runnable runnable;
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                if(mProfile!=null) {
                    if(mProfile.is_favourite())
                    ((SeekingFragment) mFrag).checkForFavorite(mProfile.getUid(), mProfile.getProfile_pic_url(), mProfile.getName(), mProfile.getAge(),
                            mProfile.getLocation_name(), mProfile.getGender(),mProfile.getIs_online());
                }
            }
        };

        handler.postDelayed(runnable, 100);

    }


    /**
     * The swipe-in threshold is reached: the favorite button gets its pushed background until a
     * cancel or a low-progress frame resets it.
     */
    @SwipeInState
    private void onSwipeInState(){
        Log.d("EVENT", "onSwipeInState");
        Log.d("mProgress", String.valueOf(mProgress));
        favoriteImageButton.setBackground(mContext.getResources().getDrawable(R.drawable.ic_favorite_push));
    }


    /**
     * The swipe-out counterpart: the pass button gets its pushed background.
     */
    @SwipeOutState
    private void onSwipeOutState(){
        Log.d("EVENT", "onSwipeOutState");
        passImageButton.setBackground(mContext.getResources().getDrawable(R.drawable.ic_pass_push));

    }


    /**
     * Marker scale grows 2.5 times as fast as progress and is capped at 1. For example, progress
     * 0.2 gives 0.5, and progress 0.4 or more gives 1.0.
     */
    @ProgressSwipe
    private void onProgressSwipe(){
        Log.d("mProgress", String.valueOf(mProgress));
        Log.d("mDirection", String.valueOf(mDirection));
        float scale = mProgress * 2.5f;
        if(scale > 1.0f){
            scale = 1.0f;
        }
        // direction 0 shows the pass marker, any other shows the heart
        if(mDirection == 0.0f){
            heartImageView.setVisibility(android.view.View.INVISIBLE);
            passImageView.setVisibility(android.view.View.VISIBLE);
            passImageView.setScaleX(scale);
            passImageView.setScaleY(scale);
        }else {
            passImageView.setVisibility(android.view.View.INVISIBLE);
            heartImageView.setVisibility(android.view.View.VISIBLE);
            heartImageView.setScaleX(scale);
            heartImageView.setScaleY(scale);
        }

        // Below 0.30 both buttons go back to their plain icons, which undoes a pushed background
        // when the drag falls back. For example, progress 0.25 resets them while the marker still
        // shows at scale 0.625; progress of exactly 0.30 does not reset them.
        if(mProgress<.30){

            passImageButton.setBackground(mContext.getResources().getDrawable(R.drawable.ic_pass));
            favoriteImageButton.setBackground(mContext.getResources().getDrawable(R.drawable.ic_favorite));

        }
    }

}
