/*
 * Supplies the cells of a photo grid from a list of CommonImagesModel items passed in at
 * construction, together with five profile-level flag strings that stay fixed for the adapter's
 * life. getView inflates a cell or reuses one through its ViewHolder tag. An item whose photo id
 * is "none" becomes an "add picture" tile; any other item gets its thumbnail loaded with Glide and
 * an overlay chosen from the item status combined with the profile flags. Taps on either the
 * picture or the overlay are passed to the hosting UserProfileActivity, so the Context given to
 * the constructor must be that activity.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.CommonImagesModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.view.activities.UserProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Row data is read by position straight from commonImagesModelArrayList in getView and in the
 * click handlers; getItem and getItemId play no part in what a cell shows.
 */
public class UploadPhotosSecondAdapter extends BaseAdapter {
    private Context mContext;

    private ArrayList<CommonImagesModel> commonImagesModelArrayList;
    /**
     * Flags are compared as strings such as "0", "1" and "100". approved is evaluated for every
     * non-placeholder row, so a null there throws NullPointerException. The other flags throw only
     * when a condition actually reaches them after short-circuiting.
     */
    private String approved, activated, is_any_attribute_denied_before, is_profile_sent_to_pas, profile_percentage;

    /**
     * Stores the list reference and flags as given, with no checks, so later changes to the list
     * by the caller are seen on the next getCount or getView.
     */
    public UploadPhotosSecondAdapter(Context c, String approved,
                                     String activated, String is_any_attribute_denied_before,
                                     String is_profile_sent_to_pas, String profile_percentage,
                                     ArrayList<CommonImagesModel> commonImagesModelArrayList) {
        mContext = c;
        this.commonImagesModelArrayList = commonImagesModelArrayList;
        this.approved = approved;
        this.activated = activated;
        this.is_any_attribute_denied_before = is_any_attribute_denied_before;
        this.is_profile_sent_to_pas = is_profile_sent_to_pas;
        this.profile_percentage = profile_percentage;
    }

    @Override
    public int getCount() {
        // The row count is read live from the list, so an empty list yields an empty grid and a
        // null list throws here.
        return commonImagesModelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation, the findViewById lookups and font setup run only for a brand-new cell. A
        // recycled cell keeps its holder in the view tag and skips that work.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.activity_grid_item, parent, false);
            viewHolder.iv_picofproduct = (CircleImageView) convertView
                    .findViewById(R.id.iv_pic);
            viewHolder.lay_temp_approved = (RelativeLayout) convertView.findViewById(R.id.lay_temp_approved);
            viewHolder.iv_statusicon = (ImageView) convertView.findViewById(R.id.iv_statusicon);
            viewHolder.tv_desc = convertView.findViewById(R.id.tv_desc);
            viewHolder.tv_additional = convertView.findViewById(R.id.tv_additional);

            // Typefaces are set once at inflation because a reused cell keeps them. The binding
            // code below therefore only changes text, colour, images and visibility.
            CommonUtility.setFont(viewHolder.tv_desc, "SourceSansPro-Semibold.otf", mContext);
            CommonUtility.setFont(viewHolder.tv_additional, "SourceSansPro-Semibold.otf", mContext);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // getPhoto_id must be non-null for every row. A placeholder clears any old image, shows the
        // picture, hides the overlay and sets the add tile background.
        if (commonImagesModelArrayList.get(position).getPhoto_id().equalsIgnoreCase("none")) {
            Glide.with(mContext).clear(viewHolder.iv_picofproduct);
            viewHolder.iv_picofproduct.setVisibility(View.VISIBLE);
            viewHolder.lay_temp_approved.setVisibility(View.GONE);
            // Locale.toString gives values such as "zh_TW", "zh_HK_#Hant" or "en_US". contains
            // matches the first two as Chinese, while "en_US" or a bare "zh" falls to the default
            // add_pic_up drawable.
            String lanuage = Locale.getDefault().toString();
            if (lanuage.contains("zh_HK") || lanuage.contains("zh_TW")|| lanuage.contains("zh_CN")) {
                viewHolder.iv_picofproduct
                        .setBackground(mContext.getResources()
                                .getDrawable(R.drawable.add_pic_up_china));
            } else {
                viewHolder.iv_picofproduct
                        .setBackground(mContext.getResources()
                                .getDrawable(R.drawable.add_pic_up));
            }
        } else {
            // The thumbnail is requested before an overlay is chosen, so the picture view holds
            // the right image even when it is hidden. Glide replaces any earlier request on this
            // recycled view, so an old image does not show up in a new row.
            Glide.with(mContext).load(commonImagesModelArrayList.get(position).getThumb()).into(viewHolder.iv_picofproduct);

            // Branches are tried in order and the first match wins. Each status "2" branch shows
            // the hourglass overlay and hides the picture. Every overlay branch sets the
            // background, icon, both texts and both colours because a recycled cell may still
            // carry another row's overlay. For example, approved "1",
            // is_any_attribute_denied_before "0" and status "2" fail the first five tests and
            // reach the "temp"/"approved" branch, the only one that fills tv_additional.
            String status = commonImagesModelArrayList.get(position).getStatus();
            if (approved.equalsIgnoreCase("1")
                    && is_any_attribute_denied_before.equalsIgnoreCase("1")
                    && status.equalsIgnoreCase("2")) {
                viewHolder.iv_picofproduct.setVisibility(View.GONE);
                viewHolder.lay_temp_approved.setBackground(mContext.getResources().getDrawable(R.drawable.circular_shape_temprarilyapproved));
                viewHolder.lay_temp_approved.setVisibility(View.VISIBLE);
                viewHolder.iv_statusicon.setImageResource(R.drawable.hourglass_copy);
                viewHolder.tv_desc.setText(mContext.getString(R.string.review));
                viewHolder.tv_additional.setText("");
                viewHolder.tv_desc.setTextColor(mContext.getResources().getColor(R.color.temporary_approved));
                viewHolder.tv_additional.setTextColor(mContext.getResources().getColor(R.color.temporary_approved));
            } else if(activated.equalsIgnoreCase("1") && approved.equalsIgnoreCase("0")
                    && is_any_attribute_denied_before.equalsIgnoreCase("0") && status.equalsIgnoreCase("2")){
                viewHolder.iv_picofproduct.setVisibility(View.GONE);
                viewHolder.lay_temp_approved.setBackground(mContext.getResources().getDrawable(R.drawable.circular_shape_temprarilyapproved));
                viewHolder.lay_temp_approved.setVisibility(View.VISIBLE);
                viewHolder.iv_statusicon.setImageResource(R.drawable.hourglass_copy);
                viewHolder.tv_desc.setText(mContext.getString(R.string.review));
                viewHolder.tv_additional.setText("");
                viewHolder.tv_desc.setTextColor(mContext.getResources().getColor(R.color.temporary_approved));
                viewHolder.tv_additional.setTextColor(mContext.getResources().getColor(R.color.temporary_approved));
            } else if (activated.equalsIgnoreCase("0") && approved.equalsIgnoreCase("0")
                    && !profile_percentage.equalsIgnoreCase("100") && is_any_attribute_denied_before.equalsIgnoreCase("0")
                    && status.equalsIgnoreCase("2")) {
                viewHolder.iv_picofproduct.setVisibility(View.GONE);
                viewHolder.lay_temp_approved.setBackground(mContext.getResources().getDrawable(R.drawable.circular_shape_temprarilyapproved));
                viewHolder.lay_temp_approved.setVisibility(View.VISIBLE);
                viewHolder.iv_statusicon.setImageResource(R.drawable.hourglass_copy);
                viewHolder.tv_desc.setText(mContext.getString(R.string.review));
                viewHolder.tv_additional.setText("");
                viewHolder.tv_desc.setTextColor(mContext.getResources().getColor(R.color.temporary_approved));
                viewHolder.tv_additional.setTextColor(mContext.getResources().getColor(R.color.temporary_approved));
            }else if (activated.equalsIgnoreCase("0") && approved.equalsIgnoreCase("0")
                    && profile_percentage.equalsIgnoreCase("100") && is_any_attribute_denied_before.equalsIgnoreCase("0")
                    && status.equalsIgnoreCase("2")) {
                viewHolder.iv_picofproduct.setVisibility(View.GONE);
                viewHolder.lay_temp_approved.setBackground(mContext.getResources().getDrawable(R.drawable.circular_shape_temprarilyapproved));
                viewHolder.lay_temp_approved.setVisibility(View.VISIBLE);
                viewHolder.iv_statusicon.setImageResource(R.drawable.hourglass_copy);
                viewHolder.tv_desc.setText(mContext.getString(R.string.review));
                viewHolder.tv_additional.setText("");
                viewHolder.tv_desc.setTextColor(mContext.getResources().getColor(R.color.temporary_approved));
                viewHolder.tv_additional.setTextColor(mContext.getResources().getColor(R.color.temporary_approved));
            }else if (activated.equalsIgnoreCase("0") && approved.equalsIgnoreCase("0")
                    && is_any_attribute_denied_before.equalsIgnoreCase("0")
                    && status.equalsIgnoreCase("2")) {
                viewHolder.iv_picofproduct.setVisibility(View.GONE);
                viewHolder.lay_temp_approved.setBackground(mContext.getResources().getDrawable(R.drawable.circular_shape_temprarilyapproved));
                viewHolder.lay_temp_approved.setVisibility(View.VISIBLE);
                viewHolder.iv_statusicon.setImageResource(R.drawable.hourglass_copy);
                viewHolder.tv_desc.setText(mContext.getString(R.string.review));
                viewHolder.tv_additional.setText("");
                viewHolder.tv_desc.setTextColor(mContext.getResources().getColor(R.color.temporary_approved));
                viewHolder.tv_additional.setTextColor(mContext.getResources().getColor(R.color.temporary_approved));
            } else if (approved.equalsIgnoreCase("1")
                    && status.equalsIgnoreCase("2")) {
                viewHolder.iv_picofproduct.setVisibility(View.GONE);
                viewHolder.lay_temp_approved.setBackground(mContext.getResources().getDrawable(R.drawable.circular_shape_temprarilyapproved));
                viewHolder.lay_temp_approved.setVisibility(View.VISIBLE);
                viewHolder.iv_statusicon.setImageResource(R.drawable.hourglass_copy);
                viewHolder.tv_desc.setText(mContext.getString(R.string.temp));
                viewHolder.tv_additional.setText(mContext.getString(R.string.approved));
                viewHolder.tv_desc.setTextColor(mContext.getResources().getColor(R.color.temporary_approved));
                viewHolder.tv_additional.setTextColor(mContext.getResources().getColor(R.color.temporary_approved));
            } else if (is_profile_sent_to_pas.equalsIgnoreCase("0")
                    && status.equalsIgnoreCase("2") && profile_percentage.equalsIgnoreCase("100") && activated.equalsIgnoreCase("0")) {
                viewHolder.iv_picofproduct.setVisibility(View.GONE);
                viewHolder.lay_temp_approved.setBackground(mContext.getResources().getDrawable(R.drawable.circular_shape_temprarilyapproved));
                viewHolder.lay_temp_approved.setVisibility(View.VISIBLE);
                viewHolder.iv_statusicon.setImageResource(R.drawable.hourglass_copy);
                viewHolder.tv_desc.setText(mContext.getString(R.string.review));
                viewHolder.tv_additional.setText("");
                viewHolder.tv_desc.setTextColor(mContext.getResources().getColor(R.color.temporary_approved));
                viewHolder.tv_additional.setTextColor(mContext.getResources().getColor(R.color.temporary_approved));
            }else if (is_profile_sent_to_pas.equalsIgnoreCase("0")
                    && status.equalsIgnoreCase("2") && profile_percentage.equalsIgnoreCase("100") && activated.equalsIgnoreCase("0")) {
                viewHolder.iv_picofproduct.setVisibility(View.GONE);
                viewHolder.lay_temp_approved.setBackground(mContext.getResources().getDrawable(R.drawable.circular_shape_temprarilyapproved));
                viewHolder.lay_temp_approved.setVisibility(View.VISIBLE);
                viewHolder.iv_statusicon.setImageResource(R.drawable.hourglass_copy);
                viewHolder.tv_desc.setText(mContext.getString(R.string.review));
                viewHolder.tv_additional.setText("");
                viewHolder.tv_desc.setTextColor(mContext.getResources().getColor(R.color.temporary_approved));
                viewHolder.tv_additional.setTextColor(mContext.getResources().getColor(R.color.temporary_approved));
            }else if (is_profile_sent_to_pas.equalsIgnoreCase("0")
                    && status.equalsIgnoreCase("2") && activated.equalsIgnoreCase("0") && profile_percentage.equalsIgnoreCase("100")) {
                viewHolder.iv_picofproduct.setVisibility(View.GONE);
                viewHolder.lay_temp_approved.setBackground(mContext.getResources().getDrawable(R.drawable.circular_shape_temprarilyapproved));
                viewHolder.lay_temp_approved.setVisibility(View.VISIBLE);
                viewHolder.iv_statusicon.setImageResource(R.drawable.hourglass_copy);
                viewHolder.tv_desc.setText(mContext.getString(R.string.review));
                viewHolder.tv_additional.setText("");
                viewHolder.tv_desc.setTextColor(mContext.getResources().getColor(R.color.temporary_approved));
                viewHolder.tv_additional.setTextColor(mContext.getResources().getColor(R.color.temporary_approved));
            }else if (is_profile_sent_to_pas.equalsIgnoreCase("0")
                    && status.equalsIgnoreCase("2")) {
                viewHolder.iv_picofproduct.setVisibility(View.GONE);
                viewHolder.lay_temp_approved.setBackground(mContext.getResources().getDrawable(R.drawable.circular_shape_temprarilyapproved));
                viewHolder.lay_temp_approved.setVisibility(View.VISIBLE);
                viewHolder.iv_statusicon.setImageResource(R.drawable.hourglass_copy);
                viewHolder.tv_desc.setText(mContext.getString(R.string.review));
                viewHolder.tv_additional.setText("");
                viewHolder.tv_desc.setTextColor(mContext.getResources().getColor(R.color.temporary_approved));
                viewHolder.tv_additional.setTextColor(mContext.getResources().getColor(R.color.temporary_approved));
            } else if (is_profile_sent_to_pas.equalsIgnoreCase("1")
                    && status.equalsIgnoreCase("2")) {
                viewHolder.iv_picofproduct.setVisibility(View.GONE);
                viewHolder.lay_temp_approved.setBackground(mContext.getResources().getDrawable(R.drawable.circular_shape_temprarilyapproved));
                viewHolder.lay_temp_approved.setVisibility(View.VISIBLE);
                viewHolder.iv_statusicon.setImageResource(R.drawable.hourglass_copy);
                viewHolder.tv_desc.setText(mContext.getString(R.string.review));
                viewHolder.tv_additional.setText("");
                viewHolder.tv_desc.setTextColor(mContext.getResources().getColor(R.color.temporary_approved));
                viewHolder.tv_additional.setTextColor(mContext.getResources().getColor(R.color.temporary_approved));
            } else if (status.equalsIgnoreCase("3")) {
                viewHolder.iv_picofproduct.setVisibility(View.GONE);
                viewHolder.lay_temp_approved.setBackground(mContext.getResources().getDrawable(R.drawable.circular_shape_denied));
                viewHolder.lay_temp_approved.setVisibility(View.VISIBLE);
                viewHolder.iv_statusicon.setImageResource(R.drawable.denied);
                viewHolder.tv_desc.setText(mContext.getString(R.string.denied));
                viewHolder.tv_additional.setText("");
                viewHolder.tv_desc.setTextColor(mContext.getResources().getColor(R.color.content_denied));
                viewHolder.tv_additional.setTextColor(mContext.getResources().getColor(R.color.content_denied));
            } else {
                // Any other status shows only the picture. The overlay keeps the texts from an
                // earlier binding but stays hidden, so they never appear.
                viewHolder.iv_picofproduct.setVisibility(View.VISIBLE);
                viewHolder.lay_temp_approved.setVisibility(View.GONE);
            }
        }
        // The anonymous listeners below need an effectively final reference to this cell's holder.
        final ViewHolder holder = viewHolder;

        // Listeners are attached again on every bind, so the captured position always matches the
        // row currently shown in a recycled cell. Visibility is read at click time, giving
        // View.VISIBLE (0) when an overlay is showing or View.GONE (8) otherwise. If mContext is
        // not a UserProfileActivity, the cast throws ClassCastException.
        viewHolder.iv_picofproduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int visiable = holder.lay_temp_approved.getVisibility();
                ((UserProfileActivity) mContext).onCLick(position, visiable, commonImagesModelArrayList.get(position).getOriginal(), commonImagesModelArrayList.get(position).getPhoto_id(), 1);
            }
        });

        // The overlay sends the same call as the picture, so a tap on either view yields the same
        // result for the activity.
        viewHolder.lay_temp_approved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int visiable = holder.lay_temp_approved.getVisibility();
                ((UserProfileActivity) mContext).onCLick(position, visiable, commonImagesModelArrayList.get(position).getOriginal(), commonImagesModelArrayList.get(position).getPhoto_id(), 1);
            }
        });
        return convertView;
    }

    /**
     * Holds one cell's child views so that binding a recycled cell needs no view lookups. The
     * holder lives in the cell's tag from inflation onward.
     */
    class ViewHolder {
        private CircleImageView iv_picofproduct;
        private RelativeLayout lay_temp_approved;
        private ImageView iv_statusicon;
        private TextView tv_desc, tv_additional;
    }
}
