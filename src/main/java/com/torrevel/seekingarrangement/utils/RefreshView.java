package com.torrevel.seekingarrangement.utils;

import android.content.Context;
import android.view.View;

/** The pull-to-refresh indicator the legacy conversation screens hand to RecyclerRefreshLayout: a plain view. */
public class RefreshView extends View {
    public RefreshView(Context context) {
        super(context);
    }
}
