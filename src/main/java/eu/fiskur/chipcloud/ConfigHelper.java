/*
 * Static helpers that colour a ToggleChip from a ChipCloudConfig and build a tinted close icon.
 * initialise applies the unchecked chip and text colours plus any typeface. update then re-applies
 * the checked or unchecked pair from chip.isChecked(), so it belongs after each change of check
 * state. Both do nothing when config is null, and both need the chip to have a background.
 */
package eu.fiskur.chipcloud;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import eu.fiskur.chipcloud.R;

import java.util.Objects;

class ConfigHelper {
    static Drawable closeDrawable(Context context, int color) {
        // The cast needs R.drawable.remove to load as a bitmap; a missing resource throws
        // NullPointerException from requireNonNull.
        Bitmap b = ((BitmapDrawable) Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.remove))).getBitmap();
        Drawable d = DrawableCompat.wrap(new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(b, 10, 10, true)).mutate());
        DrawableCompat.setTint(d, color);
        // SRC_IN keeps the icon's alpha and swaps its colour for the tint, so the fixed 10 by 10
        // pixel shape survives.
        DrawableCompat.setTintMode(d, PorterDuff.Mode.SRC_IN);
        return d;
    }
    
    static void initialise(ToggleChip chip, ChipCloudConfig config) {
        if (config != null) {
            chip.getBackground().setColorFilter(config.uncheckedChipColor, PorterDuff.Mode.SRC);
            chip.setTextColor(config.uncheckedTextColor);
            if (config.typeface != null) {
                chip.setTypeface(config.typeface);
            }
        }
    }
    
    static void update(ToggleChip chip, ChipCloudConfig config) {
        if (config != null) {
            if (chip.isChecked()) {
                chip.getBackground().setColorFilter(config.checkedChipColor, PorterDuff.Mode.SRC);
                chip.setTextColor(config.checkedTextColor);
            } else {
                chip.getBackground().setColorFilter(config.uncheckedChipColor, PorterDuff.Mode.SRC);
                chip.setTextColor(config.uncheckedTextColor);
            }
        }
    }
}
