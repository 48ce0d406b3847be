/*
 * Maps a profile step key to its localized label; null or unknown keys give an empty string.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.util

import android.content.Context

import com.torrevel.seekingarrangement.R

fun getStepName(context: Context, name: String?): String {
    return when (name) {
        "basic" -> { context.getString(R.string.basic) }
        "desc" -> { context.getString(R.string.desc) }
        "appearance" -> { context.getString(R.string.appearance) }
        "personal" -> { context.getString(R.string.personal) }
        "photo" -> { context.getString(R.string.photo) }
        "location" -> { context.getString(R.string.location_nag) }
        else -> ""
    }
}
