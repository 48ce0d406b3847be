package com.torrevel.seekingarrangement.customviews;

import android.content.Context;
import android.view.View;

/**
 * The pull-to-refresh indicator the chat screen hands to its RecyclerRefreshLayout: a plain view
 * (the layout shows its own spinner in its place).
 */
public class RefreshView extends View {
    public RefreshView(Context context) {
        super(context);
    }
}
