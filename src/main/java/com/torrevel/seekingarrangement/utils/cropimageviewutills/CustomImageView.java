package com.torrevel.seekingarrangement.utils.cropimageviewutills;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The zoomable picture of the photo crop screen. The picture is fitted into the view, then zoomed
 * by a factor (1 up to the max zoom) around a point given as a fraction of the picture's width and
 * height (0..1). The crop is the part of the picture the view shows.
 */
public class CustomImageView extends AppCompatImageView {
    private float maxZoom = 3f;
    private float zoom = 1f;
    private final PointF focus = new PointF(0.5f, 0.5f);
    private final Matrix shown = new Matrix();

    public CustomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    /**
     * Zooms to scale (kept within 1 and the max zoom) centred on (focusX, focusY), fractions of
     * the picture.
     */
    public void setZoom(float scale, float focusX, float focusY, ScaleType scaleType) {
        setScaleType(scaleType);
        zoom = Math.max(1f, Math.min(scale, maxZoom));
        focus.set(clamp(focusX), clamp(focusY));
        applyMatrix();
    }

    /** The picture point at the centre of the view, as fractions of its width and height. */
    public PointF getScrollPosition() {
        return new PointF(focus.x, focus.y);
    }

    /** The shown part of the picture: its top-left and bottom-right corners, in picture pixels. */
    public PointF[] getCroppedImageXY() {
        Drawable d = getDrawable();
        Matrix inverse = new Matrix();
        float[] corners = {0, 0, getWidth(), getHeight()};
        if (d != null && shown.invert(inverse)) {
            inverse.mapPoints(corners);
            corners[0] = Math.max(0, corners[0]);
            corners[1] = Math.max(0, corners[1]);
            corners[2] = Math.min(d.getIntrinsicWidth(), corners[2]);
            corners[3] = Math.min(d.getIntrinsicHeight(), corners[3]);
        }
        return new PointF[]{new PointF(corners[0], corners[1]), new PointF(corners[2], corners[3])};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyMatrix();
    }

    private void applyMatrix() {
        Drawable d = getDrawable();
        // setImageDrawable also runs while the view is built, before the fields are set.
        if (shown == null || d == null || getWidth() == 0 || getHeight() == 0 || getScaleType() != ScaleType.MATRIX) {
            return;
        }
        int dw = Math.max(1, d.getIntrinsicWidth());
        int dh = Math.max(1, d.getIntrinsicHeight());
        float scale = Math.min(getWidth() / (float) dw, getHeight() / (float) dh) * zoom;
        shown.reset();
        shown.postScale(scale, scale);
        shown.postTranslate(getWidth() / 2f - focus.x * dw * scale, getHeight() / 2f - focus.y * dh * scale);
        setImageMatrix(shown);
    }

    private static float clamp(float fraction) {
        return Math.max(0f, Math.min(1f, fraction));
    }
}
