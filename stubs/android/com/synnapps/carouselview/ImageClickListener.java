/* Stand-in for CarouselView (com.synnapps:carouselview), which no registry serves: see CarouselView. */
package com.synnapps.carouselview;

public interface ImageClickListener {
    void onClick(int position);
}
