/*
 * Grid card that shows one InterestCardModel. The @Resolve method fills the injected views from
 * the model and attaches click handlers, which either open a conversation or toggle the user's
 * favorite flag. The model is shared state: touchFavorite writes myFavorite back into it, then
 * redraws the favorite icon and the description line from the new value. The Typeface fields are
 * created in onResolved, so touchFavorite depends on an earlier resolve; the wiring ensures this,
 * because the click listeners exist only after onResolved has run.
 */
package com.torrevel.seekingarrangement.view.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.cardview.widget.CardView;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.InterestCardModel;
import com.torrevel.seekingarrangement.view.activities.MessageConversationActivity;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

@Layout(R.layout.card_interest)
public class InterestCard {

    @View(R.id.view_favorite)
    private ConstraintLayout favoriteView;

    @View(R.id.view_message)
    private ConstraintLayout messageView;

    @View(R.id.image_profile)
    private ImageView profileImageView;

    @View(R.id.text_username)
    private TextView usernameText;

    @View(R.id.text_description)
    private TextView descriptionText;

    @View(R.id.image_button_favorite)
    private ImageButton favoriteImageButton;

    @View(R.id.image_button_message)
    private ImageButton messageImageButton;

    @View(R.id.image_bottom)
    private ImageView bottomImageView;

    @View(R.id.image_top_right)
    private ImageView topRightImageView;

    @View(R.id.view_status)
    private CardView statusView;

    @View(R.id.view_middle)
    private ConstraintLayout middleView;

    private Context mContext;
    private PlaceHolderView mPlaceHolderView;
    private InterestCardModel mProfile;

    /**
     * Both fonts are loaded from assets on every resolve, and they stay null until onResolved
     * runs.
     */
    Typeface normalFont;
    Typeface semiboldFont;

    public InterestCard(Context context, InterestCardModel profile, PlaceHolderView placeHolderView) {
        mContext = context;
        mProfile = profile;
        mPlaceHolderView = placeHolderView;
    }

    @Resolve
    private void onResolved() {
        Glide.with(mContext).load(mProfile.getImageUrl()).into(profileImageView);
        // Both badges are made visible first, so each bind starts from a known state; the branches
        // below only ever hide them.
        bottomImageView.setVisibility(android.view.View.VISIBLE);
        topRightImageView.setVisibility(android.view.View.VISIBLE);
        usernameText.setText(mProfile.getName());
        // This is the default description. The match and favorited branches further down overwrite
        // the text, while the last branch keeps it and only restyles it.
        descriptionText.setText(mProfile.getAge() + " · " + mProfile.getLocation());

        // Badge priority is new, then diamond, then premium. A profile that is both new and
        // diamond shows ic_new, and a profile with none of the three hides the badge.
        if(mProfile.getNew()) {
            bottomImageView.setImageResource(R.drawable.ic_new);
        }
        else if(mProfile.getDiamondUser()) {
            bottomImageView.setImageResource(R.drawable.ic_diamond);
        }
        else if(mProfile.getPremiumUser()) {
            bottomImageView.setImageResource(R.drawable.ic_premium);
        }
        else{
            bottomImageView.setVisibility(android.view.View.INVISIBLE);
        }

        // The top-right icon stays visible only when getFavoriteMe() is true.
        if(!mProfile.getFavoriteMe()){
            topRightImageView.setVisibility(android.view.View.INVISIBLE);
        }

        // Both the favorited and unfavorited icons are set here, so nothing is left from an earlier state.
        if(mProfile.getMyFavorite()){
            favoriteImageButton.setImageResource(R.drawable.ic_interest_favorite);
        }
        else{
            favoriteImageButton.setImageResource(R.drawable.ic_interest_unfavorite);
        }

        // INVISIBLE, rather than GONE, keeps the status dot's space in the layout.
        if(mProfile.getOnline()){
            statusView.setVisibility(android.view.View.VISIBLE);
        }
        else{
            statusView.setVisibility(android.view.View.INVISIBLE);
        }

        normalFont = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/SourceSansPro-Semibold.otf");

        // A match needs both favorite flags. Otherwise getHasFavoritedYou() picks the grey "has
        // favorited you" line, and the last branch leaves the age · location text set above.
        if(mProfile.getFavoriteMe() && mProfile.getMyFavorite()){
            descriptionText.setText("It's a match!");
            descriptionText.setTextColor(mContext.getResources().getColor(R.color.saRed3));
            descriptionText.setTypeface(semiboldFont);
        }
        else if(mProfile.getHasFavoritedYou()){
            descriptionText.setText("has favorited you");
            descriptionText.setTextColor(mContext.getResources().getColor(R.color.color5c));
            descriptionText.setTypeface(normalFont);
        }
        else{
            descriptionText.setTextColor(mContext.getResources().getColor(R.color.background99));
            descriptionText.setTypeface(normalFont);
        }

        // New profiles get the pink middle band. The else branch resets it to white, so the color
        // always follows the current model.
        if(mProfile.getNew())
            middleView.setBackgroundColor(mContext.getResources().getColor(R.color.interestPink));
        else
            middleView.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        // The icon buttons and their surrounding containers share the same two handlers, so
        // tapping either the icon or its area does the same thing.
        favoriteImageButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                touchFavorite(view);
            }
        });
        messageImageButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                touchMessage(view);
            }
        });
        favoriteView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                touchFavorite(view);
            }
        });
        messageView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                touchMessage(view);
            }
        });


    }

    /**
     * Opens MessageConversationActivity for this profile's name with isNew set. The view's context
     * must be an Activity, or the cast throws ClassCastException.
     */
    private void touchMessage(android.view.View view){
        Log.i("messageImageButton ", "clicked");
        Intent intent = new Intent(view.getContext(), MessageConversationActivity.class);
        intent.putExtra("username", mProfile.getName());
        intent.putExtra("isNew", true); // New conversation
        ((Activity) view.getContext()).startActivity(intent);
    }

    /**
     * Flips myFavorite on the model, then re-reads it to redraw. For example, false becomes true,
     * the favorited icon is set, and if getFavoriteMe() is also true the text becomes "It's a
     * match!".
     */
    private void touchFavorite(android.view.View view){
        Log.i("favoriteImageButton ", "clicked");
        if(!mProfile.getMyFavorite()){
            mProfile.setMyFavorite(true);
        }
        else{
            mProfile.setMyFavorite(false);
        }
        if(mProfile.getMyFavorite()){
            favoriteImageButton.setImageResource(R.drawable.ic_interest_favorite);
        }
        else{
            favoriteImageButton.setImageResource(R.drawable.ic_interest_unfavorite);
        }
        if(mProfile.getFavoriteMe() && mProfile.getMyFavorite()){
            descriptionText.setText("It's a match!");
            descriptionText.setTextColor(mContext.getResources().getColor(R.color.saRed3));
            descriptionText.setTypeface(semiboldFont);
        }
        else{
            // Any non-match restores the age · location text in the normal style; this method has
            // no "has favorited you" branch like the one in onResolved.
            descriptionText.setTextColor(mContext.getResources().getColor(R.color.background99));
            descriptionText.setTypeface(normalFont);
            descriptionText.setText(mProfile.getAge() + " · " + mProfile.getLocation());
        }
    }

}
