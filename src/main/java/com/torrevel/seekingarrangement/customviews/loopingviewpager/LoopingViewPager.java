package com.torrevel.seekingarrangement.customviews.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Written from its callers (the search cards' photo pager, the photo carousels): a pager of a
 * member's photos whose page indicator follows it. The indicator counts the adapter's pages and is
 * told the scroll progress and each page change.
 */
public class LoopingViewPager extends ViewPager {

    public interface IndicatorPageChangeListener {
        void onIndicatorProgress(int selectingPosition, float progress);

        void onIndicatorPageChange(int newIndicatorPosition);
    }

    private IndicatorPageChangeListener indicatorPageChangeListener;

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicatorPageChangeListener != null) {
                    indicatorPageChangeListener.onIndicatorProgress(position, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicatorPageChangeListener != null) {
                    indicatorPageChangeListener.onIndicatorPageChange(position);
                }
            }
        });
    }

    public int getIndicatorCount() {
        return getAdapter() == null ? 0 : getAdapter().getCount();
    }

    public void setIndicatorPageChangeListener(IndicatorPageChangeListener listener) {
        indicatorPageChangeListener = listener;
    }
}
