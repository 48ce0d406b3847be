/*
 * Holds whether a profile is searchable, together with a review status for each of username,
 * photos and location and a visibility setting; an unset status is None and settings default to
 * Visible.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model

data class SearchableNagbarModel(
    val isSearchable: Boolean = false,
    val username: DataState = DataState.None,
    val photos: DataState = DataState.None,
    val location: DataState = DataState.None,
    val settings: SettingsState = SettingsState.Visible
) {

    sealed class DataState {
        object Approved : DataState()
        object Confirmed : DataState()
        object Denied : DataState()
        object InReview : DataState()
        object Missing : DataState()
        /**
         * None is the default for every status field, and it is also what any unrecognised status
         * string maps to.
         */
        object None : DataState()
    }

    sealed class SettingsState {
        object Hidden : SettingsState()
        object Visible : SettingsState()
    }
}
