/*
 * Holds a named range-slider row. The constructor binds the label and the RangeSeekBar from the
 * layout, and callers reach them through the public fields or the accessors.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;

import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar;

public class  SeekBarComplexViewHolder  extends RecyclerView.ViewHolder {


    public TextView nameTextView;

    public RangeSeekBar rangeSeekBar;

    public TextView getNameTextView() {
        return nameTextView;
    }

    public void setNameTextView(TextView nameTextView) {
        this.nameTextView = nameTextView;
    }

    public RangeSeekBar getRangeSeekBar() {
        return rangeSeekBar;
    }

    /**
     * The setters only replace the held reference; the view shown in the row stays the one found
     * in the constructor.
     */
    public void setRangeSeekBar(RangeSeekBar rangeSeekBar) {
        this.rangeSeekBar = rangeSeekBar;
    }

    public SeekBarComplexViewHolder(View itemView) {
        super(itemView);

        nameTextView = (TextView) itemView.findViewById(R.id.text_name);
        rangeSeekBar = (RangeSeekBar) itemView.findViewById(R.id.rangeSeekbar);
    }
}
