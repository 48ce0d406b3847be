/*
 * Turns an AppCompatEditText into a numeric field that takes at most six characters, spaced apart,
 * and colours its background through a tint list. Each text edit and each of the three setters
 * ends in updateLine, which chooses between the stored line colour and a fully transparent tint
 * from the current text, colour and hide flag.
 */
package com.torrevel.seekingarrangement.customviews.pinview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The one-time code field of the verification screens: six digits on one underlined line. The
 * line takes the colour the screen sets (an error colour after a wrong code), and can hide itself
 * once all six digits are in.
 */
public class PinView extends AppCompatEditText {

    private static final int ITEM_COUNT = 6;
    private boolean hideLineWhenFilled;
    private ColorStateList lineColor;
    private Drawable itemBackground;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter cuts longer input, pasted text included, down to six characters, so a full
        // code is exactly ITEM_COUNT long and updateLine can test with ==.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT)});
        // Letter spacing is measured in ems, so each digit gets half its text size of extra space.
        setLetterSpacing(0.5f);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLine();
            }
        });
    }

    public void setHideLineWhenFilled(boolean hideLineWhenFilled) {
        this.hideLineWhenFilled = hideLineWhenFilled;
        updateLine();
    }

    public void setLineColor(int color) {
        lineColor = ColorStateList.valueOf(color);
        updateLine();
    }

    public void setItemBackgroundColor(int color) {
        itemBackground = new ColorDrawable(color);
        // updateLine runs after setBackground so the current tint also applies to the new
        // background drawable.
        setBackground(itemBackground);
        updateLine();
    }

    public Drawable getItemBackground() {
        return itemBackground;
    }

    private void updateLine() {
        // Until the first edit or setter call, this class sets no tint, and lineColor stays null
        // until setLineColor is called. Example: with the hide flag on, "123456" has length 6, so
        // the tint is colour 0, fully transparent; "12345" keeps lineColor.
        boolean filled = getText() != null && getText().length() == ITEM_COUNT;
        setBackgroundTintList(hideLineWhenFilled && filled ? ColorStateList.valueOf(0) : lineColor);
    }
}
