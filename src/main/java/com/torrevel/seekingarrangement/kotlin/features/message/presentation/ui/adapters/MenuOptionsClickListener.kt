/*
 * Single callback that reports a chosen menu option as a string.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters

interface MenuOptionsClickListener {
    fun onMenuItemClick(
        option:String
    )
}
