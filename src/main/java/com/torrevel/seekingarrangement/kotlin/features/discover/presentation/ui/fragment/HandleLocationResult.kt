/*
 * Handles the result of a current-location lookup for the seeking filters screen. On success, the
 * coordinates become the view model's filtered location and the filters are saved. On error, the
 * GPS switch is turned off and an alert is shown. When permission is missing, a
 * location-permission request is made.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.AlertUtils
import com.torrevel.seekingarrangement.kotlin.common.PermissionUtil
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.PersistFilteredLocation
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.CurrentLocationProviderViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun handleLocationResult(fragment: SeekingFiltersFragment, result: CurrentLocationProviderViewModel.LocationResult) {
    when (result) {
        is CurrentLocationProviderViewModel.LocationResult.Success -> {
            with(fragment.seekingViewModel) {
                // A new PersistFilteredLocation replaces the old one, so city, country and region
                // from a previous location are not carried over.
                persistFilteredLocation = PersistFilteredLocation().apply {
                    this.latitude = result.location.latitude.toString()
                    this.longitude = result.location.longitude.toString()
                    // The value "1" is set here. LocationCheckCollector stores a saved location's
                    // UID in this field instead.
                    this.userLocation = "1"
                }
                // Saving runs after the new location is assigned, so the saved filters include it.
                fragment.saveSelectedFilters()
            }
        }

        is CurrentLocationProviderViewModel.LocationResult.Error -> {
            try {
                // UI work is launched on the main dispatcher in the view lifecycle scope. It is
                // cancelled if the fragment's view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    // Unchecking the switch shows that no location was obtained.
                    with(fragment) { binding.includedLocation.swGps.setValue(false) }
                    AlertUtils.showAlertDialog(fragment.requireContext(), fragment.getString(R.string.location_access_title), fragment.getString(R.string.location_access_message)) {}
                }
            } catch (e: Exception) {
            }


        }

        CurrentLocationProviderViewModel.LocationResult.NoPermissionAllowed -> {
            PermissionUtil.requestLocationPermissions()
        }
        else -> {}
    }
}
