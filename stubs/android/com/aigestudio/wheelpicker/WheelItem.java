/* Stand-in for WheelPicker's WheelItem (the fork's API of cn.aigestudio.wheelpicker), which no registry serves: one named entry of the wheel. */
package com.aigestudio.wheelpicker;

public class WheelItem {
    private final String name;

    public WheelItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
