/*
 * A CheckedTextView chip whose left and right compound drawables hold an optional icon and a close
 * icon. showClose, setDrawable and setDrawableNoResize each read the drawable already in the other
 * slot and keep it, so the icon and the close icon can be set in either order. Each of them also
 * replaces all four padding values, so padding set elsewhere is lost. setDrawable crops its input
 * to a 32 dp circle through drawableToBitmap.
 */
package eu.fiskur.chipcloud;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import eu.fiskur.chipcloud.R;

/**
 * ToggleChip.java
 * <p/>
 * A subclass of CheckedTextView with simple methods for changing the display and setting close icons
 * for use with ChipCloud
 */
public class ToggleChip extends CheckedTextView {
    public ToggleChip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ToggleChip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToggleChip(Context context) {
        super(context);
    }

    /**
     * Index 0 is the left drawable. With an icon there, left padding is 0 so the icon sits at the
     * edge; without one, twelve_dp of left padding keeps the text off the edge. Right padding is
     * eight_dp in both cases.
     */
    public void showClose(Drawable closeDrawable) {
        if (this.getCompoundDrawables()[0] != null) {
            this.setCompoundDrawablesWithIntrinsicBounds(this.getCompoundDrawables()[0], null, closeDrawable, null);
            this.setPadding(0, 0, this.getResources().getDimensionPixelOffset(R.dimen.eight_dp), 0);
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, closeDrawable, null);
            this.setPadding(this.getResources().getDimensionPixelOffset(R.dimen.twelve_dp), 0,
                    this.getResources().getDimensionPixelOffset(R.dimen.eight_dp), 0);
        }
    }

    /**
     * Index 2 is the right slot. Unlike setDrawable, the drawable keeps its intrinsic size. Right
     * padding shrinks from twelve_dp to eight_dp when a close icon is already there.
     */
    public void setDrawableNoResize(Context context, Drawable drawable) {
        if (this.getCompoundDrawables()[2] != null) {
            this.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                    this.getCompoundDrawables()[2], null);
            this.setPadding(0, 0, this.getResources()
                    .getDimensionPixelOffset(R.dimen.eight_dp), 0);
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            this.setPadding(0, 0, this.getResources()
                    .getDimensionPixelOffset(R.dimen.twelve_dp), 0);
        }
    }

    public void setDrawable(Context context, Drawable drawable) {
        // setCircular clips the 32 dp square bitmap from drawableToBitmap to a circle.
        RoundedBitmapDrawable b = RoundedBitmapDrawableFactory.create(context.getResources(), drawableToBitmap(drawable));
        b.setCircular(true);

        // Radius is half the scaled bitmap's size, the radius setCircular set, so the icon stays
        // circular. For example, a 32 px bitmap gives 16.
        b.setCornerRadius(Math.max(b.getIntrinsicWidth(), b.getIntrinsicHeight()) / 2);

        if (this.getCompoundDrawables()[2] != null) {
            this.setCompoundDrawablesWithIntrinsicBounds(b, null, this.getCompoundDrawables()[2], null);
            this.setPadding(0, 0, this.getResources()
                    .getDimensionPixelOffset(R.dimen.eight_dp), 0);
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(b, null, null, null);
            this.setPadding(0, 0, this.getResources()
                    .getDimensionPixelOffset(R.dimen.twelve_dp), 0);
        }
    }

    /**
     * Both paths end in a square bitmap thirtytwo_dp pixels wide, scaled without filtering, so
     * non-square inputs are stretched. Other drawables are first drawn at their intrinsic size, so
     * one that reports -1 makes createBitmap throw IllegalArgumentException.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(),
                    this.getResources().getDimensionPixelOffset(R.dimen.thirtytwo_dp),
                    this.getResources().getDimensionPixelOffset(R.dimen.thirtytwo_dp), false);
        }

        Bitmap b = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        // Without bounds the drawable would draw into an empty rectangle and leave the bitmap
        // blank.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return Bitmap.createScaledBitmap(b, this.getResources().getDimensionPixelOffset(R.dimen.thirtytwo_dp), this.getResources().getDimensionPixelOffset(R.dimen.thirtytwo_dp), false);
    }

    public void setLabel(String label) {
        this.setText(label);
        // A bare number here is in scaled pixels, so 16 grows with the user's font scale.
        this.setTextSize(16);
    }
}
