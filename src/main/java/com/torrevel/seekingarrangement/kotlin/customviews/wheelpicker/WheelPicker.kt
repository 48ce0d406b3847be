package com.torrevel.seekingarrangement.kotlin.customviews.wheelpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The wheel that a WheelAdapter binds to: it shows the adapter's items in a WheelPickerView and
 * reports the row the wheel settles on back to the adapter.
 */
class WheelPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val wheel = WheelPickerView<Any?>(context)
    private var adapter: WheelAdapter<*>? = null
    private var selectedPosition = 0

    init {
        addView(wheel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        wheel.setOnItemSelectedListener { _, position ->
            selectedPosition = position
            adapter?.onItemSelected(position)
        }
    }

    fun setAdapter(adapter: WheelAdapter<*>) {
        this.adapter = adapter
        wheel.setData(adapter.data?.map { it.data } ?: emptyList()) { it.toString() }
    }

    fun setSelectedItemPosition(position: Int, smoothScroll: Boolean) {
        if (position < 0 || position >= (adapter?.size ?: 0)) return
        selectedPosition = position
        wheel.scrollToPosition(position)
    }

    fun getSelectedItemPosition(): Int = selectedPosition

    fun getCurrentItemPosition(): Int = selectedPosition
}
