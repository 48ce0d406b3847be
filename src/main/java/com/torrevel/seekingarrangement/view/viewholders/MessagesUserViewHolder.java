/*
 * Holds one conversation entry in a messages list: name, age and location, tagline, time ago,
 * profile photo and a badge. The text fields are public, so the adapter sets text on them
 * directly. setImageURL loads the photo with Glide and a placeholder chosen by sex. setTag chooses
 * a locale-specific badge image for a status.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrevel.seekingarrangement.R;

import java.util.Locale;

public class MessagesUserViewHolder extends RecyclerView.ViewHolder {

	public TextView nameTextView, ageLocationTextView, headingTaglineTextView, timeAgoTextView;
	public ImageView profileImageView,iv_featured;
    Context mContext;
	public MessagesUserViewHolder(View itemView) {
		super(itemView);
		nameTextView = (TextView)itemView.findViewById(R.id.text_username);
		ageLocationTextView = (TextView)itemView.findViewById(R.id.text_age_location);
		headingTaglineTextView = (TextView)itemView.findViewById(R.id.text_heading_tagline);
		timeAgoTextView = (TextView)itemView.findViewById(R.id.text_time_ago);
		profileImageView = (ImageView)itemView.findViewById(R.id.image_profile);
        iv_featured = (ImageView)itemView.findViewById(R.id.iv_type);
        mContext=itemView.getContext();
	}

    /**
     * The argument order here is url then sex, the reverse of InterestsViewHolder.setImageURL. Any
     * sex other than "Male", ignoring case, gets the female placeholder. A null sex throws inside
     * the try and is swallowed, so no load starts and the view keeps its old image.
     */
    public void setImageURL(String url,String sex){
        try {
            if (sex.equalsIgnoreCase("Male")) {
                Glide.with(mContext)
                        .load(url)
                        .placeholder(R.drawable.nophoto_male)
                        .dontAnimate()
                        .into(profileImageView);
            } else {
                Glide.with(mContext)
                        .load(url)
                        .placeholder(R.drawable.nophoto_female)
                        .dontAnimate()
                        .into(profileImageView);
            }
        }catch (Exception e){
        }
    }

    /**
     * "0" hides the badge with INVISIBLE. "1" shows a diamond image and "2" a premium image, each
     * picked by the default locale: "zh_HK" or "zh_TW" get traditional, "zh_CN" simplified, and
     * others the plain image. Other values, including "3", leave the badge unchanged, and a null
     * status throws.
     */
    public void setTag(String status){
        if(status.equalsIgnoreCase("0")){
            iv_featured.setVisibility(View.INVISIBLE);
        }else if(status.equalsIgnoreCase("1")){
            String language = Locale.getDefault().toString();
            if (language.contains("zh_HK")||language.contains("zh_TW")) {
                iv_featured.setImageResource(R.drawable.diamond_trad);
                iv_featured.setVisibility(View.VISIBLE);
            } else if (language.contains("zh_CN")) {
                iv_featured.setImageResource(R.drawable.diamond_simplified);
                iv_featured.setVisibility(View.VISIBLE);
            } else {
                iv_featured.setImageResource(R.drawable.diamond);
                iv_featured.setVisibility(View.VISIBLE);
            }
        }else  if(status.equalsIgnoreCase("2")){
            iv_featured.setVisibility(View.VISIBLE);
            String language = Locale.getDefault().toString();
            if ((language.contains("zh_HK")||language.contains("zh_TW"))) {

                iv_featured.setImageResource(R.drawable.premium_trad);
                iv_featured.setVisibility(View.VISIBLE);

            } else if (language.contains("zh_CN")) {
                iv_featured.setImageResource(R.drawable.premium_simplified);
                iv_featured.setVisibility(View.VISIBLE);

            } else {
                iv_featured.setImageResource(R.drawable.premium);
                iv_featured.setVisibility(View.VISIBLE);
            }
        }
    }
}
