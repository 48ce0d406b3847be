/*
 * Keeps a header row's name view and sets it to the semibold asset font once at construction, so
 * bound text always uses that face.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView nameTextView;

    public HeaderViewHolder(View v) {
        super(v);
        nameTextView = v.findViewById(R.id.text_name);

        Typeface semiboldFont = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");
        nameTextView.setTypeface(semiboldFont);
    }
}
