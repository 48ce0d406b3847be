/*
 * Shows member records for the notes list in a RecyclerView. Each CommonResultModel item becomes a
 * member row in the notes layout, and any other item becomes a plain text row. Unlike
 * SettingsMemberAdapter, the rows carry no action-button handling. The name is shown exactly as
 * stored, and the third line shows the member's last-active date.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.CommonResultModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.view.viewholders.RecyclerViewSimpleTextViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.SettingsMemberViewHolder;

import java.util.List;

public class SettingsMemberNotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int MEMBER = 0;

    Typeface normalFont, semiboldFont;

    private List<Object> items;
    private String tag;

    public SettingsMemberNotesAdapter(List<Object> items, String tag) {
        this.items = items;
        this.tag = tag;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This single type check decides both the layout and the cast used later in
        // onBindViewHolder.
        if (items.get(position) instanceof CommonResultModel) {
            return MEMBER;
        } else {
            return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        normalFont = Typeface.createFromAsset(viewGroup.getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(viewGroup.getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");


        switch (viewType) {
            case MEMBER:
                // Uses the same holder class as SettingsMemberAdapter, but bound to the notes item
                // layout.
                view = inflater.inflate(R.layout.item_settings_member_notes, viewGroup, false);
                viewHolder = new SettingsMemberViewHolder(view);
                break;
            default:
                view = inflater.inflate(android.R.layout.simple_list_item_1, viewGroup, false);
                viewHolder = new RecyclerViewSimpleTextViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        switch (viewHolder.getItemViewType()) {
            case MEMBER:
                SettingsMemberViewHolder vh1 = (SettingsMemberViewHolder) viewHolder;
                configureSettingsMemberViewHolder(vh1, position);
                break;
            default:
                RecyclerViewSimpleTextViewHolder vh = (RecyclerViewSimpleTextViewHolder) viewHolder;
                configureDefaultViewHolder(vh, position);
                break;
        }
    }


    private void configureSettingsMemberViewHolder(SettingsMemberViewHolder vh, int position) {
        final CommonResultModel model = (CommonResultModel) items.get(position);
        if (model != null) {
            // The name is shown exactly as stored. There is no fallback label when it is empty,
            // unlike in SettingsMemberAdapter.
            vh.getNameTextView().setText(model.getName());
            vh.getAgeLocationTextView().setText(model.getAge() + " " + "\u00b7" + " " + model.getLocation());
            // Puts "Last Updated : " in front of the last-active time formatted by
            // CommonUtility.formattedDate.
            vh.getDateLastUpdated().setText("Last Updated : " + CommonUtility.formattedDate(model.getLast_active_at()));

            vh.setImageURL(model.getImageUrl(), model.getSex());
        }
    }

    /**
     * Items of an unmatched class must be CharSequence instances, or this cast throws
     * ClassCastException.
     */
    private void configureDefaultViewHolder(RecyclerViewSimpleTextViewHolder vh, int position) {
        vh.getLabel().setText((CharSequence) items.get(position));
    }
}
