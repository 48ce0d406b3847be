/*
 * Holds the label and the underline view of one advanced-settings row, found once in the
 * constructor so the adapter can set the text and change the underline for each row.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;

public class SettingsAdvancedViewHolder extends RecyclerView.ViewHolder {

    private TextView nameTextView;
    private View underLineView;

    public SettingsAdvancedViewHolder(View v) {
        super(v);
        nameTextView =  v.findViewById(R.id.text_name);
        // The underline is a plain View, so callers can change its visibility or background
        // without a cast.
        underLineView = v.findViewById(R.id.view_underline);
    }

    public TextView getNameTextView() {
        return nameTextView;
    }

    public void setNameTextView(TextView nameTextView) {
        this.nameTextView = nameTextView;
    }

    public View getUnderLineView() {
        return underLineView;
    }

    public void setUnderLineView(View underLineView) {
        this.underLineView = underLineView;
    }
}
