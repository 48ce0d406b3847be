/*
 * Holds the name and value text views of one label-and-value settings row, found once when the
 * holder is built so the adapter can fill them through the getters.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;

public class SettingsAboutViewHolder extends RecyclerView.ViewHolder {

    private TextView nameTextView, valueTextView;
    /**
     * The item view's context. It is package-private, so classes in this package can reach it
     * directly.
     */
    Context mContext;

    public SettingsAboutViewHolder(View itemView) {
        super(itemView);
        nameTextView = itemView.findViewById(R.id.text_name);
        valueTextView = itemView.findViewById(R.id.text_value);
        mContext = itemView.getContext();
    }

    public TextView getNameTextView() {
        return nameTextView;
    }

    public void setNameTextView(TextView nameTextView) {
        this.nameTextView = nameTextView;
    }

    public TextView getValueTextView() {
        return valueTextView;
    }

    public void setValueTextView(TextView valueTextView) {
        this.valueTextView = valueTextView;
    }
}
