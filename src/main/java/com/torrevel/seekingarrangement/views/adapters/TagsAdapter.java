/*
 * Shows seeking tags as chips from a list it shares with the screens. Each bind reads the bean's
 * value and selected flag. The adapter never changes the beans and does not handle taps.
 */
package com.torrevel.seekingarrangement.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.SelectOptionsBean;

import java.util.List;

/**
 * Seeking tags as chips. A chip shows its tag's value and is drawn selected while the tag is; the
 * screens toggle the tags (through ItemClickSupport) and notify the adapter.
 */
public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.TagViewHolder> {
    private final Context mContext;
    private final List<SelectOptionsBean> items;

    public TagsAdapter(Context context, List<SelectOptionsBean> items) {
        this.mContext = context;
        this.items = items;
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
        // setSelected runs on every bind, so a recycled chip does not keep the selected state of
        // the tag it showed before.
        holder.tvTag.setSelected(tag.isSelected());
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list. Toggles or changes show only after the screen
        // notifies the adapter.
        return items.size();
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTag;

        TagViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder and reused on every bind.
            tvTag = itemView.findViewById(R.id.tvTag);
        }
    }
}
