/*
 * Stand-in for the RangeSeekBar fork's RangeSeekBarInches (org.florescu.android.rangeseekbar), which
 * no registry serves: a RangeSeekBar over heights in centimetres whose labels are feet and inches.
 */
package org.florescu.android.rangeseekbar;

import android.content.Context;
import android.util.AttributeSet;

public class RangeSeekBarInches extends RangeSeekBar {
    public RangeSeekBarInches(Context context) {
        this(context, null);
    }

    public RangeSeekBarInches(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRangeType(13);
    }
}
