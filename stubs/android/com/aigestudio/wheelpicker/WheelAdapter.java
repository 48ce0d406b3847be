/*
 * Stand-in for the WheelAdapter of the WheelPicker fork the code calls (cn.aigestudio.wheelpicker),
 * which no registry serves: it shows its WheelItems' names in the WheelPicker it is bound to and hands
 * the name of each entry the user settles on to the OnItemSelectedListener.
 */
package com.aigestudio.wheelpicker;

import java.util.ArrayList;
import java.util.List;

public class WheelAdapter<T> {

    public interface OnItemSelectedListener {
        void onItemSelected(String name);
    }

    private final List<WheelItem> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private WheelPicker picker;

    public void setData(List<WheelItem> data) {
        items.clear();
        items.addAll(data);
        if (picker != null) bind(picker);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void bind(WheelPicker wheelPicker) {
        picker = wheelPicker;
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = items.get(i).getName();
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(names.length - 1, 0));
        picker.setDisplayedValues(names.length == 0 ? null : names);
        picker.setWrapSelectorWheel(false);
        picker.setOnValueChangedListener((view, oldValue, newValue) -> {
            if (listener != null && newValue < names.length) listener.onItemSelected(names[newValue]);
        });
    }

    /** Shows the entry at position as the selected one; a position outside the data is ignored. */
    public void setSelectedItemPosition(int position) {
        if (picker != null && position >= 0 && position < items.size()) picker.setValue(position);
    }
}
