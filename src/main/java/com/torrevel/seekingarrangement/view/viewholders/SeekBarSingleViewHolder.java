/*
 * Holds the views of one list row made of a label and a RangeSeekBar, found once in the
 * constructor so the adapter can bind them through the public fields or the getters and setters.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;

import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar;

public class SeekBarSingleViewHolder extends RecyclerView.ViewHolder {

    public TextView nameTextView;
    public RangeSeekBar rangeSeekBar;

    public SeekBarSingleViewHolder(View itemView) {
        super(itemView);
        nameTextView = itemView.findViewById(R.id.text_name);
        rangeSeekBar = itemView.findViewById(R.id.rangeSeekbar);

        // The semibold font is read from the app's assets every time a holder is created, and only
        // the label is given it. The font file must be present under fonts/ in the assets.
        Typeface semiboldFont = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");
        nameTextView.setTypeface(semiboldFont);
    }

    public TextView getNameTextView() {
        return nameTextView;
    }

    public void setNameTextView(TextView nameTextView) {
        this.nameTextView = nameTextView;
    }

    public RangeSeekBar getRangeSeekBar() {
        return rangeSeekBar;
    }

    public void setRangeSeekBar(RangeSeekBar rangeSeekBar) {
        this.rangeSeekBar = rangeSeekBar;
    }
}
