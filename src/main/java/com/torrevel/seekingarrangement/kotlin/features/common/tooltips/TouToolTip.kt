package com.torrevel.seekingarrangement.kotlin.features.common.tooltips

import android.content.Context
import android.view.View
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions

/**
 * Written from its callers (the search filters and the menu): the limited-exposure tooltip, shown
 * under its anchor as the app's other tooltips are.
 */
fun Context.showTouToolTip(view: View, text: String) {
    CommonFunctions.showToolTip(this, view, text)
}
