/*
 * Each time a list of saved user locations is emitted, the location of whichever switch is checked
 * is copied into the view model's persisted filter location. This copy includes the coordinates,
 * place names and UID.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment

import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.model.UserLocationModel
import kotlinx.coroutines.flow.FlowCollector

internal class LocationCheckCollector(private val fragment: SeekingFiltersFragment) : FlowCollector<List<UserLocationModel>?> {
    override suspend fun emit(value: List<UserLocationModel>?) {
        if (value != null) {
            if (value.isNotEmpty()) {
                // The switches are checked in order, so the first checked one wins. For example,
                // if the second and third are both on, index 1 is used. If none is checked, the
                // result is -1.
                val selectedIndex = when {
                    fragment.binding.includedLocation.swLocationone.isChecked -> 0
                    fragment.binding.includedLocation.swLocationtwo.isChecked -> 1
                    fragment.binding.includedLocation.swLocationThree.isChecked -> 2
                    else -> -1
                }
                // If no switch is checked, the persisted location is left unchanged.
                if (selectedIndex != -1) {
                    val location = value[selectedIndex]
                    // The fields are written into the existing object rather than replacing it, so
                    // any other fields it holds keep their values.
                    with(fragment.seekingViewModel.persistFilteredLocation) {
                        this.latitude = location.latitude.toString()
                        this.longitude = location.longitude.toString()
                        this.city = location.city
                        this.country = location.country
                        this.region = location.region
                        this.userLocation = location.locationUID
                    }
                }
            }
        }
    }
}
