/*
 * Binds a RecyclerView of member rows using the notes row layout, with no action button handling.
 * Each CommonResultModel item shows name, online dot, age and location, a last-updated date and
 * the photo; any other item is drawn as a plain text row through the same view-type switch.
 */
package com.torrevel.seekingarrangement.views.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.CommonResultModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.view.viewholders.RecyclerViewSimpleTextViewHolder;
import com.torrevel.seekingarrangement.views.viewholders.SettingsMemberViewHolder;

import java.util.List;

public class SettingsMemberNotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, so changes the caller makes to this list are shown after a notify call.
     */
    private List<Object> items;
    private final int MEMBER = 0;
    private String tag;

    public SettingsMemberNotesAdapter(Context context, List<Object> item, String tag) {
        mContext = context;
        items = item;
        this.tag = tag;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // A null or non-model item fails instanceof and gets type -1, so it is shown with the
        // plain text row.
        if (items.get(position) instanceof CommonResultModel) {
            return MEMBER;
        }
        return -1;
    }

    // Inflate the view based on the view type.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case MEMBER:
                view = inflater.inflate(R.layout.item_settings_member_notes, parent, false);
                viewHolder = new SettingsMemberViewHolder(view);
                break;

            default:
                view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
                viewHolder = new RecyclerViewSimpleTextViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case MEMBER:
                configureSettingsMemberViewHolder((SettingsMemberViewHolder) holder, position);
                break;
            default:
                // Items of type -1 must be CharSequence, because configureDefaultViewHolder casts
                // them.
                configureDefaultViewHolder((RecyclerViewSimpleTextViewHolder) holder, position);
                break;
        }
    }

    private void configureSettingsMemberViewHolder(SettingsMemberViewHolder vsettings, int position) {
        CommonResultModel model = (CommonResultModel) items.get(position);
        if (model != null) {
            String mName = model.getName();
            if (CommonUtility.isEmpty(mName)) {
                // The typeface is set in both branches so a recycled holder does not keep the
                // italics of an earlier member with no name.
                vsettings.getNameTextView().setTypeface(null, Typeface.ITALIC);
                mName = mContext.getString(R.string.no_username);
            } else {
                vsettings.getNameTextView().setTypeface(null, Typeface.NORMAL);
                mName = CommonUtility.checkUName(mContext, mName);
            }
            vsettings.getNameTextView().setText(mName);
            String isOnline = model.getIs_online();
            // The online dot appears only for "1", ignoring case; otherwise the drawable is
            // cleared so recycled rows lose it.
            if (isOnline.equalsIgnoreCase("1")) {
                vsettings.getNameTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.circular_shape_online, 0, 0, 0);
            } else {
                vsettings.getNameTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // Age and location joined with a middle dot; for example, 28 and "Paris" give "28 ·
            // Paris".
            vsettings.getAgeLocationTextView().setText(model.getAge() + " \u00b7 " + model.getLocation());
            // last_active_at is read with the pattern yyyy-MM-dd'T'HH:mm:ss and shown as
            // day/month/year after a fixed "Last Updated : " label.
            vsettings.getDateLastUpdated().setText("Last Updated : " + CommonUtility.formattedDate(model.getLast_active_at(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
            vsettings.setImageURL(model.getImageUrl(), model.getSex());
        }
    }

    private void configureDefaultViewHolder(RecyclerViewSimpleTextViewHolder holder, int position) {
        holder.getLabel().setText((CharSequence) items.get(position));
    }
}
