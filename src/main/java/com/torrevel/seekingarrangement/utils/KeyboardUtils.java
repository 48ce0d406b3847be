package com.torrevel.seekingarrangement.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tells a listener when the soft keyboard opens or closes over an activity, by watching how
 * much of the activity's content the window still shows.
 */
public class KeyboardUtils {

    /** Above this (in dp) the hidden part of the content is taken to be a keyboard. */
    private static final int KEYBOARD_MIN_HEIGHT_DP = 100;

    public static void setKeyboardVisibilityListener(Activity activity, final KeyboardVisibilityListener listener) {
        final View contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (contentView == null || listener == null) {
            return;
        }
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean alreadyOpen;
            private final Rect rect = new Rect();

            @Override
            public void onGlobalLayout() {
                int minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        KEYBOARD_MIN_HEIGHT_DP, contentView.getResources().getDisplayMetrics());
                contentView.getWindowVisibleDisplayFrame(rect);
                int hidden = contentView.getRootView().getHeight() - (rect.bottom - rect.top);
                boolean isShown = hidden >= minHeight;
                if (isShown == alreadyOpen) {
                    return;
                }
                alreadyOpen = isShown;
                listener.onKeyboardVisibilityChanged(isShown);
            }
        });
    }
}
