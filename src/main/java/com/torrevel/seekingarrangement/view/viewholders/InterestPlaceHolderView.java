/*
 * Sets up a placeholder list view so each constructor finishes identical wiring: it makes a new
 * InterestViewAdapter and a PlaceHolderViewBuilder bound to this view, then passes both to
 * setupView. The view therefore works the same whether it is created in code or inflated from a
 * layout.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.content.Context;
import android.util.AttributeSet;

import com.torrevel.seekingarrangement.view.adapters.InterestViewAdapter;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.PlaceHolderViewBuilder;

public class InterestPlaceHolderView extends PlaceHolderView {

    public InterestPlaceHolderView(Context context) {
        super(context);
        // The adapter and builder are created per instance after super returns, so each view gets
        // its own pair.
        InterestViewAdapter interestViewAdapter = new InterestViewAdapter(context);
        PlaceHolderViewBuilder placeHolderViewBuilder = new PlaceHolderViewBuilder(context, this);
        setupView(context, interestViewAdapter, placeHolderViewBuilder);
    }

    /**
     * Android layout inflation calls this two-argument form, so it must repeat the same setup.
     */
    public InterestPlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        InterestViewAdapter interestViewAdapter = new InterestViewAdapter(context);
        PlaceHolderViewBuilder placeHolderViewBuilder = new PlaceHolderViewBuilder(context, this);
        setupView(context, interestViewAdapter, placeHolderViewBuilder);
    }

    public InterestPlaceHolderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Same wiring as the other constructors, applied after the style-aware super call.
        InterestViewAdapter interestViewAdapter = new InterestViewAdapter(context);
        PlaceHolderViewBuilder placeHolderViewBuilder = new PlaceHolderViewBuilder(context, this);
        setupView(context, interestViewAdapter, placeHolderViewBuilder);
    }
}
