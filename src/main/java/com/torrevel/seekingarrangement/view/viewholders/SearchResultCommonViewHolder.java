/*
 * Binds one standard search-result row. The caller fills the public text views directly and uses
 * the setters to show a membership badge, an online indicator, a verified-background mark and the
 * profile photo. Each setter takes a string flag and compares it case-insensitively. The holder
 * keeps no state besides its views and context, so the setters must be called again on each
 * rebind.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrevel.seekingarrangement.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

public class SearchResultCommonViewHolder extends RecyclerView.ViewHolder {
    public TextView text_username;
    public TextView tv_agelocation;
    public TextView tv_headline;
    public TextView tv_days_ago;
    public CircleImageView image_profile;
    private ImageView iv_featured,iv_bg_verified,iv_isonline;

    Context mContext;

    public SearchResultCommonViewHolder(View itemView) {
        super(itemView);
        text_username = (TextView) itemView.findViewById(R.id.text_username);
        tv_agelocation = (TextView) itemView.findViewById(R.id.tv_age_location);
        tv_headline = (TextView) itemView.findViewById(R.id.tv_headline);
        tv_days_ago = (TextView) itemView.findViewById(R.id.tv_daysago);
        image_profile = (CircleImageView) itemView.findViewById(R.id.image_profile);
        iv_featured = (ImageView) itemView.findViewById(R.id.iv_type);
        iv_bg_verified = (ImageView) itemView.findViewById(R.id.iv_bg_verified_common);
        iv_isonline = (ImageView) itemView.findViewById(R.id.iv_isonlinecommon);
        mContext = itemView.getContext();
    }

    /**
     * Locale.getDefault().toString() gives forms such as "zh_TW" or "zh_TW_#Hant", and the
     * contains checks match both. "zh_HK" and "zh_TW" pick the traditional-script badge, "zh_CN"
     * picks the simplified one, and every other locale gets the default. A status other than "0",
     * "1" or "2" changes nothing, so a recycled row keeps its earlier badge.
     */
    public void setTag(String status) {
        /**
         * Feature status can be
         *
                *   0  :   simple
         *   1  :   Featured
         *   2  :   Premium
         */
        String language = Locale.getDefault().toString();
        if (status.equalsIgnoreCase("0")) {
            iv_featured.setVisibility(View.INVISIBLE);
        } else if (status.equalsIgnoreCase("1")) {
            if (language.contains("zh_HK") || language.contains("zh_TW")) {
                iv_featured.setImageResource(R.drawable.diamond_trad);
                iv_featured.setVisibility(View.VISIBLE);
            } else if (language.contains("zh_CN")) {
                iv_featured.setImageResource(R.drawable.diamond_simplified);
                iv_featured.setVisibility(View.VISIBLE);
            } else {
                iv_featured.setImageResource(R.drawable.diamond);
                iv_featured.setVisibility(View.VISIBLE);
            }
        } else if (status.equalsIgnoreCase("2")) {
            if (language.contains("zh_HK") || language.contains("zh_TW")) {
                iv_featured.setVisibility(View.VISIBLE);
                iv_featured.setImageResource(R.drawable.premium_trad);
            } else if (language.contains("zh_CN")) {
                iv_featured.setVisibility(View.VISIBLE);
                iv_featured.setImageResource(R.drawable.premium_simplified);
            } else {
                iv_featured.setVisibility(View.VISIBLE);
                iv_featured.setImageResource(R.drawable.premium);
            }
        }


    }

    /**
     * Exactly one of the online icon and the days-ago text is visible. Any status other than "1",
     * such as "0" or "", counts as offline. A null status throws NullPointerException.
     */
    public void setTagForOnline(String status){
        if(status.equalsIgnoreCase("1")) {
            iv_isonline.setVisibility(View.VISIBLE);
            tv_days_ago.setVisibility(View.INVISIBLE);
        } else {
            iv_isonline.setVisibility(View.GONE);
            tv_days_ago.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Only "1" shows the mark. Any other value makes it GONE, so the row closes the gap.
     */
    public void setTagForVerifiedBackgroud(String status){
        if(status.equalsIgnoreCase("1")) {
            iv_bg_verified.setVisibility(View.VISIBLE);
        } else {
            iv_bg_verified.setVisibility(View.GONE);
        }
    }
    public void setImageURL(String sex,String url) {
        if (url == null) {
            return;
        } try {
            if(url.equalsIgnoreCase("https://empty")){
                if(sex.equalsIgnoreCase("male")){
                    Glide.with(mContext).load(url).placeholder(R.drawable.nophoto_male).dontAnimate().into(image_profile);

                } else{
                    Glide.with(mContext).load(url).placeholder(R.drawable.nophoto_female).dontAnimate().into(image_profile);
                }

            } else {

                if (sex.equalsIgnoreCase("male")) {
                    Glide.with(mContext).load(url).placeholder(R.drawable.nophoto_male).dontAnimate().error(R.drawable.nophoto_male).into(image_profile);

                } else {
                    Glide.with(mContext).load(url).placeholder(R.drawable.nophoto_female).dontAnimate().error(R.drawable.nophoto_female).into(image_profile);

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
