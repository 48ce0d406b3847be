/*
 * Binds seeking tags to rows, up to the first count entries, and checks each tap with
 * NewSeekingTagSelectionActivity.onSelect before changing a tag. The list is shared with the
 * caller and changed in place. A confirmed tap flips the bean's selected flag and redraws only
 * that row.
 */
package com.torrevel.seekingarrangement.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.SelectOptionsBean;
import com.torrevel.seekingarrangement.views.activities.NewSeekingTagSelectionActivity;

import java.util.List;

/**
 * Written from its caller (NewSeekingTagSelectionActivity): the first {@code count} seeking tags as
 * rows. A tap asks the screen (onSelect) and, when the screen agrees, toggles the tag.
 */
public class ActNewTagAdapter extends RecyclerView.Adapter<ActNewTagAdapter.TagViewHolder> {
    private final NewSeekingTagSelectionActivity activity;
    private final List<SelectOptionsBean> items;
    /**
     * This caps the visible rows. getItemCount uses the smaller of this value and the list size.
     */
    private final int count;

    public ActNewTagAdapter(NewSeekingTagSelectionActivity activity, List<SelectOptionsBean> items, int count) {
        this.activity = activity;
        this.items = items;
        this.count = count;
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seeking_tag, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        SelectOptionsBean tag = items.get(position);
        holder.tvTag.setText(tag.getValue());
        holder.tvTag.setSelected(tag.isSelected());
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured during binding, so it stays
            // correct after rows move.
            int at = holder.getBindingAdapterPosition();
            SelectOptionsBean bean = items.get(at);
            // onSelect receives the state from before the toggle. A false return leaves both the
            // tag and the row unchanged.
            if (activity.onSelect(at, bean.isSelected(), bean.getValue(), bean.getId())) {
                bean.setSelected(!bean.isSelected());
                notifyItemChanged(at);
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, count 10 with 4 tags shows 4 rows, and count 3 with 20 tags shows the first
        // 3.
        return Math.min(count, items.size());
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTag;

        TagViewHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tvTag);
        }
    }
}
