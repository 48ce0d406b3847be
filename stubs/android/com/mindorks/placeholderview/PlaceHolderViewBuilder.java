/* Stand-in for PlaceHolderView (com.mindorks:placeholderview), which no registry serves: see SwipePlaceHolderView and PlaceHolderView. */
package com.mindorks.placeholderview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PlaceHolderViewBuilder {
    private final PlaceHolderView placeHolderView;

    /** Gives the view a vertical list layout until setLayoutManager says otherwise. */
    public PlaceHolderViewBuilder(Context context, PlaceHolderView placeHolderView) {
        this.placeHolderView = placeHolderView;
        placeHolderView.setLayoutManager(new LinearLayoutManager(context));
    }

    public PlaceHolderViewBuilder setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        placeHolderView.setLayoutManager(layoutManager);
        return this;
    }

    public PlaceHolderViewBuilder setHasFixedSize(boolean hasFixedSize) {
        placeHolderView.setHasFixedSize(hasFixedSize);
        return this;
    }
}
