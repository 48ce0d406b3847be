/* Stand-in for PlaceHolderView (com.mindorks:placeholderview), which no registry serves: see SwipePlaceHolderView and PlaceHolderView. */
package com.mindorks.placeholderview;

import android.content.Context;

public final class Utils {
    private Utils() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
