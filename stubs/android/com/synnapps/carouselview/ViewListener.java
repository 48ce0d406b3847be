/* Stand-in for CarouselView (com.synnapps:carouselview), which no registry serves: see CarouselView. */
package com.synnapps.carouselview;

import android.view.View;

public interface ViewListener {
    /** The page view at position, made by the caller without a parent. */
    View setViewForPosition(int position);
}
