/*
 * Copies the saved location that matches the checked location switch into the view model's
 * persisted filter location, including its coordinates, UID and place names. A null or empty list,
 * or no checked switch, changes nothing.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.model.UserLocationModel
import kotlinx.coroutines.flow.FlowCollector

internal class LocationSelectCheckCollector(val fragment: SearchFiltersMainFragmentNew) : FlowCollector<List<UserLocationModel>?> {
    override suspend fun emit(value: List<UserLocationModel>?) {
        if (value == null || value.isEmpty()) return
        // Switches map to list positions 0, 1 and 2 in order, and the first checked one wins; with
        // switches one and three both checked, index 0 is used.
        val index = when {
            fragment.binding.includeLocationSection.swLocationone.isChecked -> 0
            fragment.binding.includeLocationSection.swLocationtwo.isChecked -> 1
            fragment.binding.includeLocationSection.swLocationThree.isChecked -> 2
            else -> -1
        }.takeIf {
            it >= 0
        } ?: return
        value[index].let {
            fragment.searchFiltersViewModel.persistFilteredLocation.apply {
                latitude = it.latitude.toString()
                longitude = it.longitude.toString()
                userLocation = it.locationUID
                city = it.city
                country = it.country
                region = it.region
            }
        }
    }
}
