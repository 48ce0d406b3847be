/*
 * Binds one featured search-result row. Callers fill the public text views and call the setters
 * for the photo, the online icon and the verified-background mark, each keyed by a string flag
 * compared case-insensitively.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.Constants;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchResultFeaturedViewHolder extends RecyclerView.ViewHolder {
    public TextView text_username;
    public TextView tv_agelocation;
    public TextView tv_headline;

    public CircleImageView image_profile;

    Context mContext;

    private  ImageView iv_type;

    private  ImageView iv_bg_verified,iv_isonline;

    public SearchResultFeaturedViewHolder(View itemView) {
        super(itemView);
        text_username = (TextView) itemView.findViewById(R.id.text_username);
        tv_agelocation = (TextView) itemView.findViewById(R.id.tv_age_location);
        tv_headline = (TextView) itemView.findViewById(R.id.tv_headline);
        image_profile = (CircleImageView) itemView.findViewById(R.id.image_profile);
        iv_bg_verified = (ImageView) itemView.findViewById(R.id.iv_bg_verified);
        iv_isonline = (ImageView) itemView.findViewById(R.id.iv_isonline);
        mContext = itemView.getContext();
    }

    public void setImageURL(String sex,String url) {
        if (url == null) {
            return;
        } try {
            if(url.equalsIgnoreCase("https://empty")){
                if(sex.equalsIgnoreCase("male")){
                    Glide.with(mContext).load(url).placeholder(mContext.getResources().getDrawable(R.drawable.nophoto_male)).dontAnimate().into(image_profile);

                } else{
                    Glide.with(mContext).load(Constants.FEMALE_AVTARURL).placeholder(mContext.getResources().getDrawable(R.drawable.nophoto_female)).dontAnimate().into(image_profile);
                }

            } else {

                if (sex.equalsIgnoreCase("male")) {
                    Glide.with(mContext).load(url).placeholder(mContext.getResources().getDrawable(R.drawable.nophoto_male)).dontAnimate().into(image_profile);

                } else {
                    Glide.with(mContext).load(url).placeholder(mContext.getResources().getDrawable(R.drawable.nophoto_female)).dontAnimate().into(image_profile);

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only the online icon is toggled here: status "1" shows it, anything else makes it GONE, and
     * null throws.
     */
    public void setTagForOnline(String status){
        if(status.equalsIgnoreCase("1")) {
            iv_isonline.setVisibility(View.VISIBLE);
        } else {
            iv_isonline.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as the online icon: "1" shows the mark, and any other value hides it with GONE.
     */
    public void setTagForVerifiedBackgroud(String status){
        if(status.equalsIgnoreCase("1")) {
            iv_bg_verified.setVisibility(View.VISIBLE);
        } else {
            iv_bg_verified.setVisibility(View.GONE);
        }
    }

}
