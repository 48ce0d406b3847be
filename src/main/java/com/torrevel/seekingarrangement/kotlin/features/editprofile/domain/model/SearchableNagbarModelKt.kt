/*
 * Converts raw status strings into the nagbar model's states, and turns a data state into a label
 * and colour for display. Strings are matched exactly and are case-sensitive, so a string such as
 * "Approved" with a capital letter falls back to None.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model

import android.content.Context
import com.torrevel.seekingarrangement.R

fun String.mapToDataState(): SearchableNagbarModel.DataState = when (this) {
    "approved" -> SearchableNagbarModel.DataState.Approved
    "confirmed" -> SearchableNagbarModel.DataState.Confirmed
    "denied" -> SearchableNagbarModel.DataState.Denied
    "in_review" -> SearchableNagbarModel.DataState.InReview
    "missing" -> SearchableNagbarModel.DataState.Missing
    else -> SearchableNagbarModel.DataState.None
}

/**
 * An unknown settings string becomes Hidden, even though the model's own default is Visible, so a
 * missing or misspelled value hides the setting rather than showing it.
 */
fun String.mapToSettingsState(): SearchableNagbarModel.SettingsState = when (this) {
    "visible" -> SearchableNagbarModel.SettingsState.Visible
    "hidden" -> SearchableNagbarModel.SettingsState.Hidden
    else -> SearchableNagbarModel.SettingsState.Hidden
}

/**
 * Uses the Context only to resolve the label text; colorRes stays a resource id that the caller
 * must resolve.
 */
fun SearchableNagbarModel.DataState.mapToDisplayableStatus(
    context: Context,
): NagStatusDisplayConfig = when (this) {
    SearchableNagbarModel.DataState.Approved -> NagStatusDisplayConfig(
        label = context.getString(R.string.approved_label),
        colorRes = R.color.new_green_color
    )

    SearchableNagbarModel.DataState.Confirmed -> NagStatusDisplayConfig(
        label = context.getString(R.string.confirmed_label),
        colorRes = R.color.new_green_color
    )

    SearchableNagbarModel.DataState.Denied -> NagStatusDisplayConfig(
        label = context.getString(R.string.denied_label),
        colorRes = R.color.error_color
    )

    SearchableNagbarModel.DataState.InReview -> NagStatusDisplayConfig(
        label = context.getString(R.string.in_review_label),
        colorRes = R.color.color_golden_yellow
    )

    SearchableNagbarModel.DataState.Missing -> NagStatusDisplayConfig(
        label = context.getString(R.string.missing_label),
        colorRes = R.color.error_color
    )

    // None reuses the missing label but takes the accent colour, so it reads the same as Missing
    // yet looks different from it.
    SearchableNagbarModel.DataState.None -> NagStatusDisplayConfig(
        label = context.getString(R.string.missing_label),
        colorRes = R.color.accent_color
    )
}
