/*
 * Stand-in for ChipCloud's ChipCloudConfig (eu.fiskur.chipcloud), which
 * no registry serves: how a ChipCloud's chips look and select. The first commit's ConfigHelper reads
 * its colour and typeface fields.
 */
package eu.fiskur.chipcloud;

import android.graphics.Color;
import android.graphics.Typeface;

public class ChipCloudConfig {
    ChipCloud.SelectMode selectMode = ChipCloud.SelectMode.single;
    int checkedChipColor = Color.DKGRAY;
    int checkedTextColor = Color.WHITE;
    int uncheckedChipColor = Color.LTGRAY;
    int uncheckedTextColor = Color.BLACK;
    boolean showClose;
    int closeColor;
    boolean useInsetPadding = true;
    Typeface typeface;

    public ChipCloudConfig selectMode(ChipCloud.SelectMode selectMode) {
        this.selectMode = selectMode;
        return this;
    }

    public ChipCloudConfig checkedChipColor(int color) {
        checkedChipColor = color;
        return this;
    }

    public ChipCloudConfig checkedTextColor(int color) {
        checkedTextColor = color;
        return this;
    }

    public ChipCloudConfig uncheckedChipColor(int color) {
        uncheckedChipColor = color;
        return this;
    }

    public ChipCloudConfig uncheckedTextColor(int color) {
        uncheckedTextColor = color;
        return this;
    }

    /** Chips show a close icon of this colour, and a tap removes them. */
    public ChipCloudConfig showClose(int color) {
        showClose = true;
        closeColor = color;
        return this;
    }

    /** With inset padding a chip's text has twelve_dp each side, else eight_dp. */
    public ChipCloudConfig useInsetPadding(boolean useInsetPadding) {
        this.useInsetPadding = useInsetPadding;
        return this;
    }

    public ChipCloudConfig typeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }
}
