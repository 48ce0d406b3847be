/*
 * Stand-in for RecyclerRefreshLayout (com.dinuscxj:recyclerrefreshlayout), which no registry serves:
 * AndroidX's SwipeRefreshLayout does its work (pull the list down past the threshold to refresh, the
 * listener's onRefresh, setRefreshing). Its own spinner shows the refresh in place of the view given to setRefreshView,
 * and every refresh style looks like PINNED (the list stays put).
 */
package com.dinuscxj.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RecyclerRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    public enum RefreshStyle {
        NORMAL, PINNED, FLOAT
    }

    public RecyclerRefreshLayout(Context context) {
        super(context);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The list stays put while the spinner shows, whatever the style. */
    public void setRefreshStyle(RefreshStyle refreshStyle) {
    }

    /** SwipeRefreshLayout's spinner stands for the given view. */
    public void setRefreshView(View refreshView, ViewGroup.LayoutParams layoutParams) {
    }
}
