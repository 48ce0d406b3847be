package com.torrevel.seekingarrangement.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The photo library grid of the primary-photo picker: a RecyclerView that measures to the height of
 * all its rows, so the whole library shows inside the dialog's scroll.
 */
public class ExpandableGridView extends RecyclerView {

    public ExpandableGridView(@NonNull Context context) {
        super(context);
    }

    public ExpandableGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
