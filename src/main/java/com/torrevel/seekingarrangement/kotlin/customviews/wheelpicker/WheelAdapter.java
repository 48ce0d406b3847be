/*
 * Connects a list of WheelItem values to a WheelPicker. bind links the two both ways, and setData
 * stores the list and schedules a starting selection. The picker reports positions to
 * onItemSelected, which maps each position back to that item's payload for the listener. bind must
 * come before the position getters and setters, because they call wheelPicker directly.
 */
package com.torrevel.seekingarrangement.kotlin.customviews.wheelpicker;

import java.util.List;

public final class WheelAdapter<T> {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(T data);
    }

    private WheelPicker wheelPicker;

    private List<WheelItem<T>> data;

    private OnItemSelectedListener<T> onItemSelectedListener;

    public void bind(WheelPicker picker) {
        wheelPicker = picker;
        picker.setAdapter(this);
    }

    public void setData(List<WheelItem<T>> data) {
        // Defaults to position 0 with no smooth scroll.
        setData(data, 0);
    }

    public void setData(List<WheelItem<T>> data, int defaultPosition) {
        setData(data, defaultPosition, false);
    }

    public void setData(List<WheelItem<T>> data, int defaultPosition, boolean smoothScroll) {
        this.data = data;

        // The selection is posted to the picker's queue, so it runs after pending view work. An
        // unbound picker or an out-of-range position, such as 5 for a 3-item list, leaves the
        // selection unchanged.
        if (wheelPicker != null && defaultPosition >= 0 && defaultPosition < data.size()) {
            wheelPicker.post(() -> wheelPicker.setSelectedItemPosition(defaultPosition, smoothScroll));
        }
    }

    public List<WheelItem<T>> getData() {
        return data;
    }

    public int getSize() {
        return data != null ? data.size() : 0;
    }

    public int getSelectedItemPosition() {
        return wheelPicker.getSelectedItemPosition();
    }

    public int getCurrentItemPosition() {
        return wheelPicker.getCurrentItemPosition();
    }

    public void setSelectedItemPosition(int position) {
        // Unlike setData's default, this overload scrolls smoothly.
        wheelPicker.setSelectedItemPosition(position,true);
    }

    public void setSelectedItemPosition(int position, boolean smoothScroll) {
        wheelPicker.setSelectedItemPosition(position, smoothScroll);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public WheelItem<T> getCurrentItem() {
        // Returns null for a null or empty list, or when the picker's position lies outside the
        // list, for example position 3 with 3 items.
        if (data == null || data.size() == 0 || wheelPicker.getCurrentItemPosition() >= data.size() || wheelPicker.getCurrentItemPosition() < 0) {
            return null;
        } else {
            return data.get(wheelPicker.getCurrentItemPosition());
        }
    }

    /**
     * Called by the picker with a position. Out-of-range positions notify nobody, and the listener
     * receives the item's payload from getData(), not the WheelItem itself.
     */
    void onItemSelected(int position) {
        if (onItemSelectedListener != null && data != null && position < data.size() && position >= 0) {
            onItemSelectedListener.onItemSelected(data.get(position).getData());
        }
    }
}
