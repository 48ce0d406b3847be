/*
 * Small extensions for reading flags, starting activities, reading the stored uid, coloring text
 * and keeping an EditText's touches from its parent.
 */
package com.torrevel.seekingarrangement.kotlin.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.utils.SAPreferences

/**
 * Only the exact string 1 is true; null, 0 or true all give false.
 */
fun String?.convertToBoolean() = this == "1"

fun Context.openActivity(activity: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, activity)
    if (bundle != null)
        intent.putExtras(bundle)
    this.startActivity(intent)
}

fun Context.getUserUID(): String {
    return SAPreferences.readString(this, "uid")
}

fun TextView.setTextColorRes(context: Context, @ColorRes colorResId: Int) {
    this.setTextColor(ContextCompat.getColor(context, colorResId))
}

fun RangeSeekBar<Number>.getMaxAge() = this.selectedMaxValue.toInt()

fun EditText.setCustomOnTouchListener() {
    // Blocks parent interception on each event until the finger lifts, then releases it; returning
    // false lets the EditText still handle the touch.
    setOnTouchListener { view, event ->
        view.parent.requestDisallowInterceptTouchEvent(true)

        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {

            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        false
    }
}
