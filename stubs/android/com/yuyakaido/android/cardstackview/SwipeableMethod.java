/* Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which no registry serves: see CardStackLayoutManager. */
package com.yuyakaido.android.cardstackview;

/** Automatic: by CardStackView.swipe(); Manual: by dragging. */
public enum SwipeableMethod {
    AutomaticAndManual, Automatic, Manual, None;

    boolean canSwipeAutomatically() {
        return this == AutomaticAndManual || this == Automatic;
    }

    boolean canSwipeManually() {
        return this == AutomaticAndManual || this == Manual;
    }
}
