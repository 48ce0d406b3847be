/*
 * Keeps a header row's name view and its two containers, gives the name the semibold asset font,
 * and lets callers show or hide the main container from the current name text with updateUI.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.graphics.Typeface;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;

public class HeaderNormalViewHolder extends RecyclerView.ViewHolder {

    public TextView nameTextView;
    public ConstraintLayout viewTop;
    public ConstraintLayout viewMain;

    public HeaderNormalViewHolder(View v) {
        super(v);
        nameTextView = v.findViewById(R.id.text_name);
        viewTop = v.findViewById(R.id.view_top);
        viewMain = v.findViewById(R.id.view_main);

        Typeface semiboldFont = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");
        nameTextView.setTypeface(semiboldFont);
    }

    /**
     * Call after setting the name text, since it reads that text. A non-empty name shows both
     * containers. A missing view or empty text hides viewMain (GONE) and keeps viewTop visible.
     * For example, "" gives viewTop visible and viewMain gone.
     */
    public void updateUI() {
        if (this.nameTextView != null && this.nameTextView.getText().length() > 0) {
            this.viewMain.setVisibility(View.VISIBLE);
            this.viewTop.setVisibility(View.VISIBLE);
        } else {
            this.viewMain.setVisibility(View.GONE);
            this.viewTop.setVisibility(View.VISIBLE);
        }
    }
}
