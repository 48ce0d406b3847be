/*
 * Wraps a search-result row view and keeps only its context in mContext; the constructor looks up
 * no child views from the layout.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class SearchResultAdViewHolder extends RecyclerView.ViewHolder {

    private TextView iv_ad;
    Context mContext;

    public SearchResultAdViewHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();
    }

}
