package com.torrevel.seekingarrangement.view.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row of one text (android.R.layout.simple_list_item_1): section titles and other plain
 * rows of the lists.
 */
public class RecyclerViewSimpleTextViewHolder extends RecyclerView.ViewHolder {

    private final TextView label;

    public RecyclerViewSimpleTextViewHolder(View v) {
        super(v);
        label = v.findViewById(android.R.id.text1);
    }

    public TextView getLabel() {
        return label;
    }
}
