/*
 * Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper),
 * which no registry serves: an ImageView that loads an image from a Uri off the main thread, shows a
 * crop window over it (the whole image at first; dragging inside moves it, dragging near a corner
 * resizes it), and crops the image to that window off the main thread. It does not zoom, so
 * setMaxZoom and setAutoZoomEnabled change nothing, and it crops a rectangle whatever the shape.
 */
package com.theartofdev.edmodo.cropper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;

public class CropImageView extends AppCompatImageView {

    public enum ScaleType {
        FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE
    }

    public enum CropShape {
        RECTANGLE, OVAL
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;
        private final float[] cropPoints;
        private final Exception error;

        CropResult(Bitmap bitmap, float[] cropPoints, Exception error) {
            this.bitmap = bitmap;
            this.cropPoints = cropPoints;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        /** The window's corners in the image's pixels: top-left, top-right, bottom-right, bottom-left (x, y each). */
        public float[] getCropPoints() {
            return cropPoints;
        }

        public Exception getError() {
            return error;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint border = new Paint();
    private final Paint shade = new Paint();
    private final float touchRadius;
    private OnSetImageUriCompleteListener setImageUriListener;
    private OnCropImageCompleteListener cropListener;
    private Bitmap bitmap;
    /** The crop window, in the image's pixels. */
    private final RectF window = new RectF();
    private int corner = -1;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ImageView.ScaleType.FIT_CENTER);
        touchRadius = 24 * context.getResources().getDisplayMetrics().density;
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(touchRadius / 12);
        shade.setColor(0x88000000);
    }

    public void setScaleType(ScaleType scaleType) {
        super.setScaleType(ImageView.ScaleType.valueOf(scaleType.name()));
    }

    public void setCropShape(CropShape cropShape) {
    }

    public void setMaxZoom(int maxZoom) {
    }

    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        setImageUriListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropListener = listener;
    }

    public void setImageUriAsync(Uri uri) {
        Context context = getContext();
        new Thread(() -> {
            Bitmap loaded = null;
            Exception error = null;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                loaded = BitmapFactory.decodeStream(in);
                if (loaded == null) error = new IllegalArgumentException("Not an image: " + uri);
            } catch (Exception e) {
                error = e;
            }
            Bitmap image = loaded;
            Exception failure = error;
            main.post(() -> {
                if (image != null) {
                    bitmap = image;
                    setImageBitmap(image);
                    window.set(0, 0, image.getWidth(), image.getHeight());
                    invalidate();
                }
                if (setImageUriListener != null) setImageUriListener.onSetImageUriComplete(this, uri, failure);
            });
        }).start();
    }

    public void getCroppedImageAsync() {
        Bitmap source = bitmap;
        RectF crop = new RectF(window);
        new Thread(() -> {
            CropResult result;
            if (source == null) {
                result = new CropResult(null, null, new IllegalStateException("No image set"));
            } else {
                Rect r = new Rect();
                crop.round(r);
                Bitmap cropped = Bitmap.createBitmap(source, r.left, r.top, Math.max(r.width(), 1), Math.max(r.height(), 1));
                float[] points = {crop.left, crop.top, crop.right, crop.top, crop.right, crop.bottom, crop.left, crop.bottom};
                result = new CropResult(cropped, points, null);
            }
            main.post(() -> {
                if (cropListener != null) cropListener.onCropImageComplete(this, result);
            });
        }).start();
    }

    private RectF windowOnView() {
        RectF shown = new RectF(window);
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        return shown;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF shown = windowOnView();
        canvas.drawRect(0, 0, getWidth(), shown.top, shade);
        canvas.drawRect(0, shown.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, shown.top, shown.left, shown.bottom, shade);
        canvas.drawRect(shown.right, shown.top, getWidth(), shown.bottom, shade);
        canvas.drawRect(shown, border);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        Matrix toImage = new Matrix();
        getImageMatrix().invert(toImage);
        float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        toImage.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF shown = windowOnView();
                float[][] corners = {{shown.left, shown.top}, {shown.right, shown.top}, {shown.right, shown.bottom}, {shown.left, shown.bottom}};
                corner = -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(event.getX() - corners[i][0], event.getY() - corners[i][1]) <= touchRadius) corner = i;
                }
                if (corner == -1 && !shown.contains(event.getX(), event.getY())) return false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = p[0] - lastX;
                float dy = p[1] - lastY;
                if (corner == -1) {
                    dx = Math.max(-window.left, Math.min(dx, bitmap.getWidth() - window.right));
                    dy = Math.max(-window.top, Math.min(dy, bitmap.getHeight() - window.bottom));
                    window.offset(dx, dy);
                } else {
                    float min = 16;
                    if (corner == 0 || corner == 3) window.left = Math.max(0, Math.min(window.left + dx, window.right - min));
                    if (corner == 1 || corner == 2) window.right = Math.min(bitmap.getWidth(), Math.max(window.right + dx, window.left + min));
                    if (corner == 0 || corner == 1) window.top = Math.max(0, Math.min(window.top + dy, window.bottom - min));
                    if (corner == 2 || corner == 3) window.bottom = Math.min(bitmap.getHeight(), Math.max(window.bottom + dy, window.top + min));
                }
                invalidate();
                break;
            default:
                break;
        }
        lastX = p[0];
        lastY = p[1];
        return true;
    }
}
