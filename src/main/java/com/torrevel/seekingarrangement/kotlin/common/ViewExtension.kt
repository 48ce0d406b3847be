/*
 * Extension functions that switch a View's visibility, enabled and clickable flags, with an
 * optional 300 ms alpha fade for showing and hiding. The fades run through ViewPropertyAnimator,
 * and each setListener call replaces any listener left on the same view by an earlier fade.
 * invisible and gone both go through the private hide helper and differ only in the visibility
 * value they pass to it.
 */
package com.torrevel.seekingarrangement.kotlin.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

// Show our view with animation or not
fun View.visible(animate: Boolean = false) {
    if (animate) {

        // The fade runs from the view's current alpha up to 1. Visibility turns VISIBLE as the
        // fade begins, so the view is seen from the first frame.
        animate()
            .alpha(1f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    visibility = View.VISIBLE
                }
            })

    } else {
        this.visibility = View.VISIBLE
    }
}

// Make our view invisible with animation or not
fun View.invisible(animate: Boolean = false) {
    hide(hidingStrategy = View.INVISIBLE, animate)
}

// Hide our view with animation or not
fun View.gone(animate: Boolean = false) {
    hide(hidingStrategy = View.GONE, animate)
}

// Make visible or invisible based on boolean
fun View.visibleOrInvisible(show: Boolean, animate: Boolean = false) {
    if (show) visible(animate) else invisible(animate)
}

// Make visible or gone based on boolean
fun View.visibleOrGone(show: Boolean, animate: Boolean = false) {
    if (show) visible(animate) else gone(animate)
}

// Hide our view with animation or not based on hidingStrategy (invisible or gone)
private fun View.hide(hidingStrategy: Int, animate: Boolean) {
    if (animate) {
        // Visibility changes only in onAnimationEnd, so the 300 ms fade to alpha 0 plays on screen
        // before the view is hidden or dropped from layout. Alpha stays at 0 afterwards.
        animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    visibility = hidingStrategy
                }
            })
    } else {
        visibility = hidingStrategy
    }
}

fun TextView.setFont(font: Typeface) {
    typeface = font
}

fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

fun View.enable() {
    this.isEnabled = true
}

fun View.disable() {
    this.isEnabled = false
}

fun View.enableClickable() {
    this.isClickable = true
}

fun View.disableClickable() {
    this.isClickable = false
}

fun View.startCustomAnimationVisible(
    setDuration: Long = 1000,
    setStartDelay: Long = 3000
) {
    // Starting from GONE with alpha 0 means that, with the defaults, the view stays absent for
    // 3000 ms. It then turns VISIBLE and fades in over 1000 ms.
    this.visibility = View.GONE
    this.alpha = 0f
    this.animate()
        .alpha(1f)
        .setDuration(setDuration)
        .setStartDelay(setStartDelay)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                this@startCustomAnimationVisible.visibility = View.VISIBLE
            }
        })
}

fun Activity.setStatusBarColor(color: Int) {
    // color is a color resource id, resolved here to a color value. Nothing is set when window is
    // null.
    this.window?.statusBarColor = ContextCompat.getColor(this, color)
}
