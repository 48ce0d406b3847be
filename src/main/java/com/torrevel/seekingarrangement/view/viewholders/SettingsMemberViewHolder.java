/*
 * Binds one member row in the settings lists: username, age and location, last-updated date, a
 * profile picture and an action button. The constructor finds the views once. The adapter fills
 * the texts and the button through the getters, and loads the photo with setImageURL, which picks
 * a placeholder by the member's sex before handing the URL to Glide.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrevel.seekingarrangement.R;

public class SettingsMemberViewHolder extends RecyclerView.ViewHolder {

    private TextView nameTextView, ageLocationTextView, dateLastUpdated;
    /**
     * The button is only looked up here. Its text and click handler come from whoever binds the
     * row.
     */
    private Button actionButton;
    private ImageView profileImageView;
    Context mContext;

    public SettingsMemberViewHolder(View itemView) {
        super(itemView);
        nameTextView = itemView.findViewById(R.id.text_username);
        ageLocationTextView = itemView.findViewById(R.id.text_age_location);
        dateLastUpdated = itemView.findViewById(R.id.text_date_last_updated);
        profileImageView = itemView.findViewById(R.id.image_profile);
        actionButton = itemView.findViewById(R.id.button_action);
        mContext = itemView.getContext();
    }

    /**
     * The comparison ignores case, so "Male" and "male" both get the male placeholder. Any other
     * value, including "Female" or an empty string, gets the female one. sex must not be null,
     * because equalsIgnoreCase is called on it. The placeholder shows while Glide loads url, and
     * into() cancels any earlier request on the same ImageView when the holder is recycled.
     */
    public void setImageURL(String url, String sex){
        if(sex.equalsIgnoreCase("Male"))
            Glide.with(mContext).load(url).placeholder(R.drawable.nophoto_male).into(profileImageView);
        else
            Glide.with(mContext).load(url).placeholder(R.drawable.nophoto_female).into(profileImageView);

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

    public Button getActionButton() {
        return actionButton;
    }

    public void setActionButton(Button actionButton) {
        this.actionButton = actionButton;
    }
}
