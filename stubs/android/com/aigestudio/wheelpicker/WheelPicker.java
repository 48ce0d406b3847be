/*
 * Stand-in for WheelPicker (cn.aigestudio.wheelpicker), which no registry serves: the platform's
 * NumberPicker does the wheel's work (scrolling, flinging, the selected middle entry); a WheelAdapter
 * fills it.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelPicker extends NumberPicker {
    public WheelPicker(Context context) {
        super(context);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
