/*
 * Holds a row view without looking up any child views; the constructor only passes the item view
 * to the RecyclerView base.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class ProfileViewNotesViewHolder extends RecyclerView.ViewHolder {

    public ProfileViewNotesViewHolder(View itemView) {
        super(itemView);
    }
}
