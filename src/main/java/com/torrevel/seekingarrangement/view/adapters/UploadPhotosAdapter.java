/*
 * Supplies the grid cells for a user's profile photos: each CommonImagesModel becomes one cell
 * that is either an empty add-photo slot or the photo's thumbnail, possibly covered by a circular
 * status overlay. The overlay and its texts are chosen from the photo's own status together with
 * five account-wide string flags given to the constructor. These are tested in a fixed order where
 * the first matching branch wins. Cells are recycled through a ViewHolder kept in each cell's tag,
 * so every branch sets the visibility of both the picture and the overlay. Taps on either view are
 * forwarded to the hosting UserProfileActivity, so the Context passed in must be that activity.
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

public class UploadPhotosAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference, so getCount and getView read its contents as they
     * are at each call.
     */
    private ArrayList<CommonImagesModel> commonImagesModelArrayList;
    private Context mContext;
    private String profile_percentage;
    private String approved;
    private String activated;
    private String is_any_attribute_denied_before;
    private String is_profile_sent_to_pas;

    /**
     * Arguments come in the order approved, activated, denied-before, sent-to-pas, percentage,
     * list, which differs from the field order above. The flags are compared with the strings "0"
     * and "1", and the percentage with "100". Since equalsIgnoreCase is called on them, they must
     * be non-null whenever a row holds a real photo.
     */
    public UploadPhotosAdapter(Context context, String approved, String activated, String is_any_attribute_denied_before, String is_profile_sent_to_pas, String profile_percentage, ArrayList<CommonImagesModel> commonImagesModelArrayList) {
        mContext = context;
        this.commonImagesModelArrayList = commonImagesModelArrayList;
        this.approved = approved;
        this.activated = activated;
        this.is_any_attribute_denied_before = is_any_attribute_denied_before;
        this.is_profile_sent_to_pas = is_profile_sent_to_pas;
        this.profile_percentage = profile_percentage;
    }

    @Override
    public int getCount() {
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
        final ViewHolder holder;
        // A new cell is inflated, its child views are looked up and its two labels get the
        // semibold font only once. The holder is stored in the tag, so a recycled convertView
        // skips that work.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(
                    R.layout.activity_grid_item, parent, false);
            holder.iv_picofproduct = (CircleImageView) convertView.findViewById(R.id.iv_pic);
            holder.lay_temp_approved = (RelativeLayout) convertView.
                    findViewById(R.id.lay_temp_approved);
            holder.iv_statusicon = (ImageView) convertView.findViewById(
                    R.id.iv_statusicon);
            holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.tv_additional = (TextView) convertView.findViewById(
                    R.id.tv_additional);

            CommonUtility.setFont(holder.tv_desc, "SourceSansPro-Semibold.otf",
                    mContext);
            CommonUtility.setFont(holder.tv_additional,
                    "SourceSansPro-Semibold.otf", mContext);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A photo id of "none", in any letter case, marks an empty slot: the picture is shown, the
        // overlay hidden, and an add-photo background drawn in place of a photo. The photo id must
        // therefore be non-null.
        if (commonImagesModelArrayList.get(position).getPhoto_id().equalsIgnoreCase("none")) {
                holder.iv_picofproduct.setVisibility(View.VISIBLE);
                holder.lay_temp_approved.setVisibility(View.GONE);
                // Loading null into the recycled image view drops any image a previous row put
                // there, so the add-photo background shows through.
                Glide.with(mContext).load((String) null).into(holder.iv_picofproduct);
                // Locale.toString gives forms such as zh_TW, possibly followed by further parts,
                // so contains rather than equals matches the three Chinese locales in either form;
                // every other locale gets the default add-photo drawable.
                String language = Locale.getDefault().toString();
                if (language.contains("zh_HK") || language.contains("zh_TW") || language.contains("zh_CN")){
                   holder.iv_picofproduct.setBackground(mContext.getResources().getDrawable
                        (R.drawable.add_pic_up_china));
                }else {
                    holder.iv_picofproduct.setBackground(mContext.getResources().getDrawable
                            (R.drawable.add_pic_up));
                }
        } else {
            Glide.with(mContext)
                    .load(commonImagesModelArrayList.get(position).getThumb())
                    .into(holder.iv_picofproduct);
            // Only status "2" (hourglass overlays) and status "3" (denied overlay) put an overlay
            // on the cell. Any other status, or a status "2" row that matches no flag branch,
            // leaves the plain thumbnail visible. The status must be non-null.
            String status = commonImagesModelArrayList.get(position).getStatus();
            // Approved accounts whose attributes were denied before show the review label for
            // pending photos. This branch must stay ahead of the approved-only branch below, which
            // would otherwise show these photos as temporarily approved.
            if (approved.equalsIgnoreCase("1") && is_any_attribute_denied_before
                    .equalsIgnoreCase("1") && status.equalsIgnoreCase("2")) {
                holder.iv_picofproduct.setVisibility(View.GONE);
                holder.lay_temp_approved.setBackground(mContext.getResources().getDrawable
                        (R.drawable.circular_shape_temprarilyapproved));
                holder.lay_temp_approved.setVisibility(View.VISIBLE);
                holder.iv_statusicon.setImageResource(R.drawable.hourglass_copy);
                holder.tv_desc.setText(mContext.getString(R.string.review));
                holder.tv_additional.setText("");
                holder.tv_desc.setTextColor(mContext.getResources()
                        .getColor(R.color.temporary_approved));
                holder.tv_additional.setTextColor(mContext.getResources()
                        .getColor(R.color.temporary_approved));
            } else if (activated.equalsIgnoreCase("1") && approved.equalsIgnoreCase("0")
                    && is_any_attribute_denied_before.equalsIgnoreCase("0") &&
                    status.equalsIgnoreCase("2")) {
                // Activated accounts that are not yet approved and have no earlier denial show the
                // review label for pending photos.
                holder.iv_picofproduct.setVisibility(View.GONE);
                holder.lay_temp_approved.setBackground(mContext.getResources().
                        getDrawable(R.drawable.circular_shape_temprarilyapproved));
                holder.lay_temp_approved.setVisibility(View.VISIBLE);
                holder.iv_statusicon.setImageResource(R.drawable.hourglass_copy);
                holder.tv_desc.setText(mContext.getString(R.string.review));
                holder.tv_desc.setTextColor(mContext.getResources()
                        .getColor(R.color.temporary_approved));
                holder.tv_additional.setTextColor(mContext.getResources()
                        .getColor(R.color.temporary_approved));
            } else if (activated.equalsIgnoreCase("0") && approved.equalsIgnoreCase("0")
                    && !profile_percentage.equalsIgnoreCase("100") &&
                    is_any_attribute_denied_before.equalsIgnoreCase("0") &&
                    status.equalsIgnoreCase("2")) {
                // This branch and the next differ only in whether the percentage is "100" and draw
                // the same overlay. Together they cover every unactivated, unapproved account with
                // no earlier denial.
                holder.iv_picofproduct.setVisibility(View.GONE);
                holder.lay_temp_approved.setBackground(mContext.getResources().
                        getDrawable(R.drawable.circular_shape_temprarilyapproved));
                holder.lay_temp_approved.setVisibility(View.VISIBLE);
                holder.iv_statusicon.setImageResource(R.drawable.hourglass_copy);
                holder.tv_desc.setText(mContext.getString(R.string.review));
                holder.tv_additional.setText("");
                holder.tv_desc.setTextColor(mContext.getResources().
                        getColor(R.color.temporary_approved));
                holder.tv_additional.setTextColor(mContext.getResources().
                        getColor(R.color.temporary_approved));
            } else if (activated.equalsIgnoreCase("0") && approved.equalsIgnoreCase("0")
                    && profile_percentage.equalsIgnoreCase("100") &&
                    is_any_attribute_denied_before.equalsIgnoreCase("0") &&
                    status.equalsIgnoreCase("2")) {
                holder.iv_picofproduct.setVisibility(View.GONE);
                holder.lay_temp_approved.setBackground(mContext.getResources().
                        getDrawable(R.drawable.circular_shape_temprarilyapproved));
                holder.lay_temp_approved.setVisibility(View.VISIBLE);
                holder.iv_statusicon.setImageResource(R.drawable.hourglass_copy);
                holder.tv_desc.setText(mContext.getString(R.string.review));
                holder.tv_additional.setText("");
                holder.tv_desc.setTextColor(mContext.getResources().
                        getColor(R.color.temporary_approved));
                holder.tv_additional.setTextColor(mContext.getResources().
                        getColor(R.color.temporary_approved));
            } else if (approved.equalsIgnoreCase("1") && status.equalsIgnoreCase("2")) {
                // Worked case: approved "1", denied-before "0" and status "2" fails the first
                // branch on the denial flag and the next three on approved. It lands here, and the
                // cell reads temp plus approved instead of review.
                holder.iv_picofproduct.setVisibility(View.GONE);
                holder.lay_temp_approved.setBackground(mContext.getResources().
                        getDrawable(R.drawable.circular_shape_temprarilyapproved));
                holder.lay_temp_approved.setVisibility(View.VISIBLE);
                holder.iv_statusicon.setImageResource(R.drawable.hourglass_copy);
                holder.tv_desc.setText(mContext.getString(R.string.temp));
                holder.tv_additional.setText(mContext.getString(R.string.approved));
                holder.tv_desc.setTextColor(mContext.getResources().
                        getColor(R.color.temporary_approved));
                holder.tv_additional.setTextColor(mContext.getResources().
                        getColor(R.color.temporary_approved));
            } else if (is_profile_sent_to_pas.equalsIgnoreCase("0") &&
                    status.equalsIgnoreCase("2")
                    && profile_percentage.equalsIgnoreCase("100") &&
                    activated.equalsIgnoreCase("0")) {
                // The remaining status "2" branches key on is_profile_sent_to_pas. The ones with
                // extra percentage and activation tests draw the same review overlay as the plain
                // branch for a sent flag of "0".
                holder.iv_picofproduct.setVisibility(View.GONE);
                holder.lay_temp_approved.setBackground(mContext.getResources().
                        getDrawable(R.drawable.circular_shape_temprarilyapproved));
                holder.lay_temp_approved.setVisibility(View.VISIBLE);
                holder.iv_statusicon.setImageResource(R.drawable.hourglass_copy);
                holder.tv_desc.setText(mContext.getString(R.string.review));
                holder.tv_additional.setText("");
                holder.tv_desc.setTextColor(mContext.getResources().
                        getColor(R.color.temporary_approved));
                holder.tv_additional.setTextColor(mContext.getResources().
                        getColor(R.color.temporary_approved));
            } else if (is_profile_sent_to_pas.equalsIgnoreCase("0") &&
                    status.equalsIgnoreCase("2")
                    && profile_percentage.equalsIgnoreCase("100") &&
                    activated.equalsIgnoreCase("0")) {
                holder.iv_picofproduct.setVisibility(View.GONE);
                holder.lay_temp_approved.setBackground(mContext.getResources().
                        getDrawable(R.drawable.circular_shape_temprarilyapproved));
                holder.lay_temp_approved.setVisibility(View.VISIBLE);
                holder.iv_statusicon.setImageResource(R.drawable.hourglass_copy);
                holder.tv_desc.setText(mContext.getString(R.string.review));
                holder.tv_additional.setText("");
                holder.tv_desc.setTextColor(mContext.getResources().
                        getColor(R.color.temporary_approved));
                holder.tv_additional.setTextColor(mContext.getResources().
                        getColor(R.color.temporary_approved));
            } else if (is_profile_sent_to_pas.equalsIgnoreCase("0") &&
                    status.equalsIgnoreCase("2")
                    && activated.equalsIgnoreCase("0") &&
                    profile_percentage.equalsIgnoreCase("100")) {
                holder.iv_picofproduct.setVisibility(View.GONE);
                holder.lay_temp_approved.setBackground(mContext.getResources().
                        getDrawable(R.drawable.circular_shape_temprarilyapproved));
                holder.lay_temp_approved.setVisibility(View.VISIBLE);
                holder.iv_statusicon.setImageResource(R.drawable.hourglass_copy);
                holder.tv_desc.setText(mContext.getString(R.string.review));
                holder.tv_additional.setText("");
                holder.tv_desc.setTextColor(mContext.getResources().
                        getColor(R.color.temporary_approved));
                holder.tv_additional.setTextColor(mContext.getResources().
                        getColor(R.color.temporary_approved));
            } else if (is_profile_sent_to_pas.equalsIgnoreCase("0") &&
                    status.equalsIgnoreCase("2")) {
                holder.iv_picofproduct.setVisibility(View.GONE);
                holder.lay_temp_approved.setBackground(mContext.getResources().
                        getDrawable(R.drawable.circular_shape_temprarilyapproved));
                holder.lay_temp_approved.setVisibility(View.VISIBLE);
                holder.iv_statusicon.setImageResource(R.drawable.hourglass_copy);
                holder.tv_desc.setText(mContext.getString(R.string.review));
                holder.tv_additional.setText("");
                holder.tv_desc.setTextColor(mContext.getResources().
                        getColor(R.color.temporary_approved));
                holder.tv_additional.setTextColor(mContext.getResources().
                        getColor(R.color.temporary_approved));
            } else if (is_profile_sent_to_pas.equalsIgnoreCase("1") && status.equalsIgnoreCase("2")) {

                // With the sent flag "1" a pending photo also shows the review overlay. A sent
                // flag other than "0" or "1" lets status "2" fall through to the plain thumbnail.
                holder.iv_picofproduct.setVisibility(View.GONE);
                holder.lay_temp_approved.setBackground(mContext.getResources().getDrawable
                        (R.drawable.circular_shape_temprarilyapproved));
                holder.lay_temp_approved.setVisibility(View.VISIBLE);
                holder.iv_statusicon.setImageResource(R.drawable.hourglass_copy);
                holder.tv_desc.setText(mContext.getString(R.string.review));
                holder.tv_additional.setText("");
                holder.tv_desc.setTextColor(mContext.getResources()
                        .getColor(R.color.temporary_approved));
                holder.tv_additional.setTextColor(mContext.getResources()
                        .getColor(R.color.temporary_approved));
            } else if (status.equalsIgnoreCase("3")) {
                // Status "3" is tested only after every status "2" branch. It uses the denied
                // drawable, icon, label and colour in place of the hourglass set.
                holder.iv_picofproduct.setVisibility(View.GONE);
                holder.lay_temp_approved.setBackground(mContext.getResources().
                        getDrawable(R.drawable.circular_shape_denied));
                holder.lay_temp_approved.setVisibility(View.VISIBLE);
                holder.iv_statusicon.setImageResource(R.drawable.denied);
                holder.tv_desc.setText(mContext.getString(R.string.denied));
                holder.tv_additional.setText("");
                holder.tv_desc.setTextColor(mContext.getResources().
                        getColor(R.color.content_denied));
                holder.tv_additional.setTextColor(mContext.getResources().
                        getColor(R.color.content_denied));
            } else {
                // Both visibilities are reset here because a recycled cell may still show the
                // overlay and hide the picture from its previous row.
                holder.iv_picofproduct.setVisibility(View.VISIBLE);
                holder.lay_temp_approved.setVisibility(View.GONE);
            }
        }
        // Listeners are set again on every bind, so the captured position matches the row this
        // cell now shows. The picture and the overlay both make the same call.
        holder.iv_picofproduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay's visibility is View.VISIBLE when a status overlay is shown and
                // View.GONE otherwise, which tells the activity which kind of cell was tapped. The
                // getOriginal value, the photo id and a constant 0 are passed along with the
                // position.
                int visibility = holder.lay_temp_approved.getVisibility();
                ((UserProfileActivity)mContext).onCLick(position, visibility, commonImagesModelArrayList
                        .get(position).getOriginal(), commonImagesModelArrayList.get(position).getPhoto_id(),0);
            }
        });
        holder.lay_temp_approved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int visibility = holder.lay_temp_approved.getVisibility();
                ((UserProfileActivity)mContext).onCLick(position, visibility, commonImagesModelArrayList
                        .get(position).getOriginal(), commonImagesModelArrayList.get(position).getPhoto_id(),0);

            }
        });
        return convertView;
    }
    /**
     * Holds the five child views, looked up once per inflated cell and reused for as long as the
     * cell is recycled.
     */
    class ViewHolder {
        private CircleImageView iv_picofproduct;
        private RelativeLayout lay_temp_approved;
        private ImageView iv_statusicon;
        private TextView tv_desc;
        private TextView tv_additional;
    }
}
