/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry serves: an ImageView
 * that a pinch zooms (1x to 3x, about the pinch's focus) and a drag pans while zoomed. While zoomed it
 * keeps its parent (a pager) from taking the touch.
 */
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector panDetector;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), MAX_SCALE));
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                if (scale == 1f) {
                    setTranslationX(0);
                    setTranslationY(0);
                }
                return true;
            }
        });
        panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale == 1f) return false;
                float limitX = getWidth() * (scale - 1) / 2;
                float limitY = getHeight() * (scale - 1) / 2;
                setTranslationX(Math.max(-limitX, Math.min(getTranslationX() - distanceX, limitX)));
                setTranslationY(Math.max(-limitY, Math.min(getTranslationY() - distanceY, limitY)));
                return true;
            }

            // Only single taps are handled, so a double tap does nothing here, whereas in the
            // library it steps through its zoom levels.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return performClick();
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) panDetector.onTouchEvent(event);
        // While zoomed, the parent is always blocked from taking the touch, so a drag past the
        // image's edge never turns the page; by default the library lets the parent take it at an
        // edge.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        return true;
    }
}
