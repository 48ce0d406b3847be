/*
 * Builds a popup menu one entry at a time: each addActionItem appends a padded TextView to a
 * LinearLayout hosted in a focusable PopupWindow, with a one-pixel divider before it when dividers
 * are on and the container already has children. Text colour and divider settings are read only
 * when an item is added, so they must be set before the items they should affect. The listener is
 * read at tap time, so it can be set any time before a tap. show opens the popup as a drop-down
 * under the anchor view.
 */
package com.torrevel.seekingarrangement.customviews.quickaction

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * A small popup menu of [ActionItem]s shown next to a view; a tap on an entry closes the popup and
 * hands the entry to the listener. [orientation] is LinearLayout's (0 horizontal, 1 vertical).
 */
class QuickAction(private val context: Context, orientation: Int) {

    fun interface OnActionItemClickListener {
        fun onItemClick(item: ActionItem)
    }

    private val container = LinearLayout(context).apply {
        this.orientation = orientation
        setBackgroundColor(0xFFFFFFFF.toInt())
    }
    private val popup = PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
        setBackgroundDrawable(ColorDrawable(0xFFFFFFFF.toInt()))
    }
    private var textColor = 0xFF000000.toInt()
    private var dividerEnabled = false
    private var dividerColor = 0xFFCCCCCC.toInt()
    private var listener: OnActionItemClickListener? = null

    fun setTextColorRes(colorRes: Int) {
        textColor = ContextCompat.getColor(context, colorRes)
    }

    fun setEnabledDivider(enabled: Boolean) {
        dividerEnabled = enabled
    }

    fun setDividerColor(color: Int) {
        dividerColor = color
    }

    fun addActionItem(item: ActionItem) {
        // A divider goes only between entries, because the first add sees zero children. Three
        // items with dividers on give five children: item, divider, item, divider, item.
        if (dividerEnabled && container.childCount > 0) {
            container.addView(View(context).apply {
                setBackgroundColor(dividerColor)
                // In a horizontal row the divider is 1 px wide and as tall as the row; in a
                // vertical column it is full width and 1 px tall.
                layoutParams = if (container.orientation == LinearLayout.HORIZONTAL) LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT) else LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            })
        }
        // Converts 12 dp to pixels and truncates: at density 2.0 this is 24 px of padding on each
        // side.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        container.addView(TextView(context).apply {
            text = item.title
            setTextColor(textColor)
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                // The popup closes before the listener runs; with no listener set, a tap only
                // closes the popup.
                popup.dismiss()
                listener?.onItemClick(item)
            }
        })
    }

    fun addActionItem(items: Array<ActionItem>) {
        items.forEach { addActionItem(it) }
    }

    fun setOnActionItemClickListener(listener: OnActionItemClickListener) {
        this.listener = listener
    }

    fun show(anchor: View) {
        popup.showAsDropDown(anchor)
    }
}
