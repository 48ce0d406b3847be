/*
 * Binds one row of the member-notes list: a username, an age-and-location line, a last-updated
 * date and a profile picture. The constructor finds all four views once. The adapter sets the
 * texts through the getters and loads the picture with setImageURL, which hands the URL to Glide.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrevel.seekingarrangement.R;

public class SettingsMemberNotesViewHolder extends RecyclerView.ViewHolder {

    private TextView nameTextView, ageLocationTextView, dateLastUpdated;
    private ImageView profileImageView;
    Context mContext;

    public SettingsMemberNotesViewHolder(View itemView) {
        super(itemView);
        nameTextView = itemView.findViewById(R.id.text_username);
        ageLocationTextView = itemView.findViewById(R.id.text_age_location);
        dateLastUpdated = itemView.findViewById(R.id.text_date_last_updated);
        profileImageView = itemView.findViewById(R.id.image_profile);
        // The item view's context is kept because Glide.with needs one to tie each image request
        // to the screen holding this row.
        mContext = itemView.getContext();
    }

    /**
     * Starts an asynchronous load of url into the profile image, with no placeholder. into()
     * cancels any earlier Glide request on the same ImageView, so a recycled holder does not later
     * show its previous row's picture.
     */
    public void setImageURL(String url){
        Glide.with(mContext).load(url).into(profileImageView);
    }

    public TextView getNameTextView() {
        return nameTextView;
    }

    public void setNameTextView(TextView nameTextView) {
        this.nameTextView = nameTextView;
    }

    public TextView getAgeLocationTextView() {
        return ageLocationTextView;
    }

    public void setAgeLocationTextView(TextView ageLocationTextView) {
        this.ageLocationTextView = ageLocationTextView;
    }

    public TextView getDateLastUpdated() {
        return dateLastUpdated;
    }

    public void setDateLastUpdated(TextView dateLastUpdated) {
        this.dateLastUpdated = dateLastUpdated;
    }

    public ImageView getProfileImageView() {
        return profileImageView;
    }

    public void setProfileImageView(ImageView profileImageView) {
        this.profileImageView = profileImageView;
    }
}
