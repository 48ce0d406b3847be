/*
 * The app's range bar for heights (the older screens named it under org.florescu.android.rangeseekbar):
 * a RangeSeekBar over heights in centimetres whose labels are feet and inches.
 */
package com.torrevel.seekingarrangement.customviews.bar;

import android.content.Context;
import android.util.AttributeSet;

public class RangeSeekBarInches<T extends Number> extends RangeSeekBar<T> {
    public RangeSeekBarInches(Context context) {
        this(context, null);
    }

    public RangeSeekBarInches(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRangeType(13);
    }
}
