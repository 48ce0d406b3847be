package com.torrevel.seekingarrangement.kotlin.common

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * One snackbar that stays up until it is hidden (the photo upload progress): show replaces its
 * text or puts it up, hide takes it down.
 */
object CustomSnackbar {
    private var snackbar: Snackbar? = null

    fun show(view: View, message: String) {
        val current = snackbar
        if (current != null && current.isShownOrQueued) {
            current.setText(message)
        } else {
            snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).also { it.show() }
        }
    }

    fun hide() {
        snackbar?.dismiss()
        snackbar = null
    }
}
