/*
 * The app's range bar (a fork of a RangeSeekBar library with range types; the older screens named it
 * under the library's package org.florescu.android.rangeseekbar): a bar with a min and a max thumb
 * between the range values.
 * A drag moves the nearer thumb (never past the other); on release the listener gets the selected
 * values, of the type the range was given in. The range type picks the thumbs' labels: 0 miles,
 * 14 kilometres, 3 centimetres, 13 feet and inches (of a value in centimetres), others a plain number.
 * With the layout attribute singleThumb (the library's) only the max thumb is drawn and dragged, as on the
 * distance bars, whose minimum is always the bar's.
 */
package com.torrevel.seekingarrangement.customviews.bar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.torrevel.seekingarrangement.R;

import java.util.Locale;

public class RangeSeekBar<T extends Number> extends View {

    public interface OnRangeSeekBarChangeListener<T extends Number> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<T> bar, T minValue, T maxValue);
    }

    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private Number absoluteMin = 0;
    private double min = 0;
    private double max = 100;
    private double selectedMin = 0;
    private double selectedMax = 100;
    private int rangeType;
    private boolean singleThumb;
    private Boolean draggingMax;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        line.setColor(Color.LTGRAY);
        line.setStrokeWidth(3 * density);
        selected.setColor(Color.rgb(0x33, 0x66, 0xcc));
        selected.setStrokeWidth(3 * density);
        text.setColor(Color.DKGRAY);
        text.setTextSize(12 * density);
        text.setTextAlign(Paint.Align.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        singleThumb = a.getBoolean(R.styleable.RangeSeekBar_singleThumb, false);
        a.recycle();
    }

    public int getRangeType() {
        return rangeType;
    }

    public void setRangeType(int rangeType) {
        this.rangeType = rangeType;
        invalidate();
    }

    /** The bar's bounds; both thumbs go to them. */
    public void setRangeValues(T minValue, T maxValue) {
        absoluteMin = minValue;
        min = minValue.doubleValue();
        max = maxValue.doubleValue();
        selectedMin = min;
        selectedMax = max;
        invalidate();
    }

    public void setSelectedMinValue(T value) {
        selectedMin = Math.max(min, Math.min(value.doubleValue(), selectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        selectedMax = Math.min(max, Math.max(value.doubleValue(), selectedMin));
        invalidate();
    }

    public T getSelectedMinValue() {
        return typed(selectedMin);
    }

    public T getSelectedMaxValue() {
        return typed(selectedMax);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    /** The value as the type the range was given in (an Integer range answers Integers). */
    @SuppressWarnings("unchecked")
    private T typed(double value) {
        if (absoluteMin instanceof Integer) return (T) Integer.valueOf((int) Math.round(value));
        if (absoluteMin instanceof Long) return (T) Long.valueOf(Math.round(value));
        if (absoluteMin instanceof Float) return (T) Float.valueOf((float) value);
        return (T) Double.valueOf(value);
    }

    /** The label of a thumb's value, as the range type says. */
    protected String label(Number value) {
        switch (rangeType) {
            case 0: return value.intValue() + " mi";
            case 14: return value.intValue() + " km";
            case 3: return value.intValue() + " cm";
            case 13:
                int inches = (int) Math.round(value.doubleValue() / 2.54);
                return String.format(Locale.US, "%d'%d\"", inches / 12, inches % 12);
            default: return String.valueOf(value.intValue());
        }
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float toX(double value) {
        return max == min ? left() : (float) (left() + (value - min) / (max - min) * (right() - left()));
    }

    private double toValue(float x) {
        double fraction = right() == left() ? 0 : (x - left()) / (right() - left());
        return min + Math.max(0, Math.min(1, fraction)) * (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius * 2 + text.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() - getPaddingBottom() - thumbRadius;
        float minX = toX(selectedMin);
        float maxX = toX(selectedMax);
        canvas.drawLine(left(), y, right(), y, line);
        canvas.drawLine(singleThumb ? left() : minX, y, maxX, y, selected);
        canvas.drawCircle(maxX, y, thumbRadius, selected);
        float labelY = y - thumbRadius - text.getTextSize() / 2;
        canvas.drawText(label(getSelectedMaxValue()), maxX, labelY, text);
        if (singleThumb) return;
        canvas.drawCircle(minX, y, thumbRadius, selected);
        canvas.drawText(label(getSelectedMinValue()), minX, labelY, text);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float toMin = Math.abs(x - toX(selectedMin));
                float toMax = Math.abs(x - toX(selectedMax));
                // The nearer thumb; where they stand together, the one on the touch's side.
                draggingMax = singleThumb || toMax < toMin || (toMax == toMin && x >= toX(selectedMax));
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (draggingMax == null) return false;
                if (draggingMax) selectedMax = Math.min(max, Math.max(toValue(event.getX()), selectedMin));
                else selectedMin = Math.max(min, Math.min(toValue(event.getX()), selectedMax));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (draggingMax != null && listener != null) listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                draggingMax = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                draggingMax = null;
                return true;
            default:
                return false;
        }
    }
}
