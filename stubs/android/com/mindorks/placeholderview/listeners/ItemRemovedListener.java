/* Stand-in for PlaceHolderView (com.mindorks:placeholderview), which no registry serves: see SwipePlaceHolderView and PlaceHolderView. */
package com.mindorks.placeholderview.listeners;

public interface ItemRemovedListener {
    /** A card left the deck by a swipe; count is the number of cards left in it. */
    void onItemRemoved(int count);

    /** The same swipe, after onItemRemoved: true to the right (in), false to the left (out). */
    void doneSwipe(Boolean swipeDirection);
}
