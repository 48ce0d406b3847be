/*
 * Stand-in for ChipCloud (eu.fiskur.chipcloud), which no registry serves;
 * it joins the first commit's ToggleChip and ConfigHelper. It adds one ToggleChip a label to the
 * given layout (a FlexboxLayout), coloured by its config. A tap checks or unchecks the chip as the
 * select mode allows (multi: each on its own; single: at most one; mandatory: exactly one; none: no
 * checking) and tells the ChipListener; with showClose, a tap removes the chip and tells the
 * ChipDeletedListener instead.
 */
package eu.fiskur.chipcloud;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;

import eu.fiskur.chipcloud.R;

import java.util.List;

public class ChipCloud {

    public enum SelectMode {
        multi, single, mandatory, none
    }

    private final Context context;
    private final ViewGroup layout;
    private final ChipCloudConfig config;
    private ChipListener listener;
    private ChipDeletedListener deleteListener;

    public ChipCloud(Context context, ViewGroup layout, ChipCloudConfig config) {
        this.context = context;
        this.layout = layout;
        this.config = config != null ? config : new ChipCloudConfig();
    }

    public void setListener(ChipListener listener) {
        this.listener = listener;
    }

    public void setDeleteListener(ChipDeletedListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public <T> void addChips(List<T> labels) {
        for (T label : labels) addChip(label);
    }

    public <T> void addChip(T label) {
        ToggleChip chip = new ToggleChip(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(config.uncheckedChipColor);
        background.setCornerRadius(context.getResources().getDimension(R.dimen.thirtytwo_dp) / 2);
        chip.setBackground(background);
        chip.setLabel(String.valueOf(label));
        chip.setGravity(Gravity.CENTER);
        int side = context.getResources().getDimensionPixelOffset(config.useInsetPadding ? R.dimen.twelve_dp : R.dimen.eight_dp);
        chip.setPadding(side, 0, side, 0);
        ConfigHelper.initialise(chip, config);
        if (config.showClose) chip.showClose(ConfigHelper.closeDrawable(context, config.closeColor));
        chip.setOnClickListener(v -> tapped(chip));
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                context.getResources().getDimensionPixelSize(R.dimen.thirtytwo_dp));
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.eight_dp) / 2;
        params.setMargins(margin, margin, margin, margin);
        layout.addView(chip, params);
        if (config.selectMode == SelectMode.mandatory && layout.getChildCount() == 1) setChecked(chip, true);
    }

    private void setChecked(ToggleChip chip, boolean checked) {
        chip.setChecked(checked);
        ConfigHelper.update(chip, config);
    }

    private void tapped(ToggleChip chip) {
        int index = layout.indexOfChild(chip);
        if (config.showClose) {
            layout.removeView(chip);
            if (deleteListener != null) deleteListener.chipDeleted(index, chip.getText().toString());
            return;
        }
        if (config.selectMode == SelectMode.none) return;
        if (config.selectMode == SelectMode.mandatory && chip.isChecked()) return;
        boolean checked = !chip.isChecked();
        if (checked && config.selectMode != SelectMode.multi) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (layout.getChildAt(i) instanceof ToggleChip && layout.getChildAt(i) != chip && ((ToggleChip) layout.getChildAt(i)).isChecked()) {
                    setChecked((ToggleChip) layout.getChildAt(i), false);
                    if (listener != null) listener.chipCheckedChange(i, false, false);
                }
            }
        }
        setChecked(chip, checked);
        if (listener != null) listener.chipCheckedChange(index, true, checked);
    }
}
