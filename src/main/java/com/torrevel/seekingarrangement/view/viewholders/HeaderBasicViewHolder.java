/*
 * Keeps the header row's name view and sets it, once in the constructor, to the semibold asset
 * font, so any text bound later shows in that face.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;

public class HeaderBasicViewHolder extends RecyclerView.ViewHolder {

    public TextView nameTextView;

    public HeaderBasicViewHolder(View v) {
        super(v);
        nameTextView = v.findViewById(R.id.text_name);

        // itemView is the view passed to super, so this reads the same context as v.
        Typeface semiboldFont = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");
        nameTextView.setTypeface(semiboldFont);
    }
}
