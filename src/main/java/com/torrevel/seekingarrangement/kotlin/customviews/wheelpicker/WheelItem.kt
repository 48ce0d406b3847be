package com.torrevel.seekingarrangement.kotlin.customviews.wheelpicker

/**
 * One row of a WheelPicker: the value that WheelAdapter hands to its listener when the row is
 * selected.
 */
class WheelItem<T>(val data: T)
