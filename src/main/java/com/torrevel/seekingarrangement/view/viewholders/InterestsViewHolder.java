/*
 * Holds the views of one row in an interests list and provides helpers that set the row's
 * favourite icon, background color, profile photo, online dot and membership badge. The
 * constructor looks up the child views once and keeps the row's Context, which the color, drawable
 * and Glide calls need. An adapter binding a row calls the helpers it needs. Most helpers set both
 * the on and off states, so a recycled row does not keep the previous item's look; setMemTag is
 * the exception for unknown statuses.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.content.Context;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.Constants;

import java.util.Locale;

public class InterestsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Not looked up in the constructor, so it stays null until setView_status is called.
     */
    private CardView view_status;
    private TextView text_username,tv_match_text;
    private ImageView iv_profile_pic,iv_bg_verified;
    private RelativeLayout lay_background;
    private ImageView iv_after_match,iv_user_mem_type;
    private ImageView iv_online;
    private ImageButton image_button_favorite,image_button_message;

    private TextView text_description;
    private RelativeLayout lay_pink;
    /**
     * Context of the row view, taken in the constructor and used for color resources, placeholder
     * drawables and Glide requests.
     */
    Context mContext;

    public TextView getText_username() {
        return text_username;
    }

    public void setText_username(TextView text_username) {
        this.text_username = text_username;
    }

    public TextView getText_description() {
        return text_description;
    }

    public void setText_description(TextView text_description) {
        this.text_description = text_description;
    }

    public CardView getView_status() {
        return view_status;
    }

    public void setView_status(CardView view_status) {
        this.view_status = view_status;
    }

    public ImageView getIv_user_mem_type() {
        return iv_user_mem_type;
    }


    public void setIv_user_mem_type(ImageView iv_user_mem_type) {
        this.iv_user_mem_type = iv_user_mem_type;
    }

    public ImageView getIv_after_match() {
        return iv_after_match;
    }

    public TextView getTv_match_text() {
        return tv_match_text;
    }

    public void setTv_match_text(TextView tv_match_text) {
        this.tv_match_text = tv_match_text;
    }

    public void setIv_after_match(ImageView iv_after_match) {
        this.iv_after_match = iv_after_match;
    }

    public ImageView getIv_profile_pic() {
        return iv_profile_pic;
    }

    public void setIv_profile_pic(ImageView iv_profile_pic) {
        this.iv_profile_pic = iv_profile_pic;
    }

    public ImageButton getImage_button_favorite() {
        return image_button_favorite;
    }

    public void setImage_button_favorite(ImageButton image_button_favorite) {
        this.image_button_favorite = image_button_favorite;
    }

    public ImageButton getImage_button_message() {
        return image_button_message;
    }

    public void setImage_button_message(ImageButton image_button_message) {
        this.image_button_message = image_button_message;
    }

    public RelativeLayout getLay_background() {
        return lay_background;
    }

    public void setLay_background(RelativeLayout lay_background) {
        this.lay_background = lay_background;
    }

    /**
     * Resolves each child view by id once, so binding does not repeat findViewById. If an id is
     * missing from the layout, its field stays null and the helper that uses it throws on its
     * first call.
     */
    public InterestsViewHolder(View itemView) {
        super(itemView);
        text_username=(TextView)itemView.findViewById(R.id.tv_uname);
        tv_match_text=(TextView) itemView.findViewById(R.id.tv_match_text);
        text_description=(TextView)itemView.findViewById(R.id.tv_desc);

        iv_profile_pic=(ImageView) itemView.findViewById(R.id.iv_profile_pic);
        iv_bg_verified=(ImageView) itemView.findViewById(R.id.iv_bg_verified);
        lay_background=(RelativeLayout) itemView.findViewById(R.id.lay_background);
        iv_after_match=(ImageView)itemView.findViewById(R.id.iv_after_match);
        iv_user_mem_type=(ImageView) itemView.findViewById(R.id.iv_user_mem_type);
        iv_online=(ImageView) itemView.findViewById(R.id.iv_online);

        lay_pink=(RelativeLayout) itemView.findViewById(R.id.lay_pink);

        image_button_favorite=(ImageButton) itemView.findViewById(R.id.image_button_favorite);
        image_button_message=(ImageButton) itemView.findViewById(R.id.image_button_message);

        mContext=itemView.getContext();
    }

    /**
     * Both branches set a drawable, so a recycled row shows the current item's state and not the
     * previous one.
     */
    public void setFavUnFav(boolean isFav){
        if(isFav){
            image_button_favorite.setImageResource(R.drawable.ic_interest_favorite);
        }else{
            image_button_favorite.setImageResource(R.drawable.ic_interest_unfavorite);
        }
    }

    /**
     * Paints lay_background either pink or white; lay_pink is not touched here.
     */
    public void setPink(boolean isPink){
        if(isPink){
            lay_background.setBackgroundColor(mContext.getResources().getColor(R.color.pink_color));
        }else{
            lay_background.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        }
    }

    public ImageView getIv_bg_verified() {
        return iv_bg_verified;
    }

    public void setIv_bg_verified(ImageView iv_bg_verified) {
        this.iv_bg_verified = iv_bg_verified;
    }

    public RelativeLayout getLay_pink() {
        return lay_pink;
    }

    public void setLay_pink(RelativeLayout lay_pink) {
        this.lay_pink = lay_pink;
    }

    /**
     * Loads the profile photo with a placeholder chosen by sex. A null url clears the view, so a
     * recycled row does not keep its last image. A null sex takes the female branch.
     */
    public void setImageURL(String sex,String url){
        // Any exception from Glide or the resource lookups is caught and only its stack trace is
        // printed, so binding carries on.
        try {
            if (url != null) {
                if (url.equalsIgnoreCase("https://empty")) {
                    if ("male".equalsIgnoreCase(sex)) {
                        Glide.with(mContext)
                                .load(url)
                                .placeholder(mContext.getResources().getDrawable(R.drawable.nophoto_male))
                                .dontAnimate()
                                .into(iv_profile_pic);
                    } else {
                        // Any non-male sex, including null, loads the fixed
                        // Constants.FEMALE_AVTARURL here instead of url, with the female
                        // placeholder.
                        Glide.with(mContext)
                                .load(Constants.FEMALE_AVTARURL)
                                .placeholder(mContext.getResources().getDrawable(R.drawable.nophoto_female))
                                .dontAnimate()
                                .into(iv_profile_pic);
                    }
                } else {
                    // Other URLs load as given, and only the placeholder depends on sex.
                    // dontAnimate skips Glide's crossfade, so a recycled row swaps images without
                    // a fade.
                    if ("male".equalsIgnoreCase(sex)) {
                        Glide.with(mContext)
                                .load(url)
                                .placeholder(mContext.getResources().getDrawable(R.drawable.nophoto_male))
                                .dontAnimate()
                                .into(iv_profile_pic);
                    } else {
                        Glide.with(mContext)
                                .load(url)
                                .placeholder(mContext.getResources().getDrawable(R.drawable.nophoto_female))
                                .dontAnimate()
                                .into(iv_profile_pic);
                    }
                }
            } else {
                Glide.with(mContext).clear(iv_profile_pic);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The dot is shown only for status "1"; any other value hides it with GONE, which frees its
     * space. status must not be null, or equalsIgnoreCase throws.
     */
    public void setTagForOnline(String status){


        if(status.equalsIgnoreCase("1")){
            iv_online.setVisibility(View.VISIBLE);
        }else {
            iv_online.setVisibility(View.GONE);

        }

    }

    /**
     * "0" hides the badge with INVISIBLE, which keeps its space in the layout. "1", "2" and "3"
     * each show an image chosen by the default locale. Any other value, such as "4", leaves the
     * view as an earlier bind set it. A null status throws.
     */
    public void setMemTag(String status){
        // Locale.toString yields forms such as "zh_TW" or "zh_TW_#Hant", so contains matches the
        // language and region even when a script suffix follows. For example, "zh_HK" selects the
        // traditional image, "zh_CN" the simplified one, and "en_US" falls through to the default.
        String language = Locale.getDefault().toString();
        if(status.equalsIgnoreCase("0")){
            iv_user_mem_type.setVisibility(View.INVISIBLE);
        }else if(status.equalsIgnoreCase("1")){
            // Hong Kong and Taiwan share the traditional-script images; every locale other than
            // these and zh_CN gets the plain image.
            if (language.contains("zh_HK")||language.contains("zh_TW")) {
                iv_user_mem_type.setImageResource(R.drawable.diamond_trad);
                iv_user_mem_type.setVisibility(View.VISIBLE);
            } else if (language.contains("zh_CN")) {
                iv_user_mem_type.setImageResource(R.drawable.diamond_simplified);
                iv_user_mem_type.setVisibility(View.VISIBLE);
            } else {
                iv_user_mem_type.setImageResource(R.drawable.diamond);
                iv_user_mem_type.setVisibility(View.VISIBLE);
            }
        }else  if(status.equalsIgnoreCase("2")){
            // Status "2" uses the premium images with the same locale split as status "1".
            if ((language.contains("zh_HK")||language.contains("zh_TW"))) {

                iv_user_mem_type.setVisibility(View.VISIBLE);
                iv_user_mem_type.setImageResource(R.drawable.premium_trad);

            } else if (language.contains("zh_CN")) {
                iv_user_mem_type.setVisibility(View.VISIBLE);
                iv_user_mem_type.setImageResource(R.drawable.premium_simplified);

            } else {
                iv_user_mem_type.setVisibility(View.VISIBLE);
                iv_user_mem_type.setImageResource(R.drawable.premium);
            }
        }else if(status.equalsIgnoreCase("3")){
            // Status "3" uses the ic_new images with the same locale split.
            if ((language.contains("zh_HK")||language.contains("zh_TW"))) {

                iv_user_mem_type.setVisibility(View.VISIBLE);
                iv_user_mem_type.setImageResource(R.drawable.ic_new_trad);

            } else if (language.contains("zh_CN")) {
                iv_user_mem_type.setVisibility(View.VISIBLE);
                iv_user_mem_type.setImageResource(R.drawable.ic_new_simplified);

            } else {
                iv_user_mem_type.setVisibility(View.VISIBLE);
                iv_user_mem_type.setImageResource(R.drawable.ic_new);
            }
        }

    }
}
