/*
 * Applies one location lookup result to the search filters screen. A success overwrites the view
 * model's persisted filter location with the device coordinates, then saves the filters on the
 * main thread through the passed scope. An error turns the GPS switch off and shows an alert, and
 * a missing permission starts a permission request. Loading does nothing.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import androidx.lifecycle.lifecycleScope

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.AlertUtils
import com.torrevel.seekingarrangement.kotlin.common.PermissionUtil
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.CurrentLocationProviderViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun handleLatestLocationResult(result: CurrentLocationProviderViewModel.LocationResult, fragment: SearchFiltersMainFragmentNew, scope: CoroutineScope) {
    when (result) {
        is CurrentLocationProviderViewModel.LocationResult.Loading -> {
        }

        is CurrentLocationProviderViewModel.LocationResult.Success -> {
            fragment.searchFiltersViewModel.apply {
                persistFilteredLocation.apply {
                    latitude = result.location.latitude.toString()
                    longitude = result.location.longitude.toString()
                    // Place names are blanked so that only the new coordinates describe the
                    // location and no names from an earlier pick remain.
                    city = ""
                    region = ""
                    country = ""
                    userLocation = "1"
                }
                scope.launch(Dispatchers.Main) {
                    fragment.saveSelectedFilters()
                }
            }
        }

        is CurrentLocationProviderViewModel.LocationResult.Error -> {
            try {
                // viewLifecycleOwner throws when the fragment has no view, so the catch below
                // skips the switch reset and the alert in that case.
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main)
                {
                    with(fragment) { binding.includeLocationSection.swGps.setValue(false) }
                    AlertUtils.showAlertDialog(
                            fragment.requireContext(),
                            fragment.getString(R.string.location_access_title),
                            fragment.getString(R.string.location_access_message),
                            {
                            })
                }
            } catch (_: Exception) {
            }
        }

        CurrentLocationProviderViewModel.LocationResult.NoPermissionAllowed -> {
            PermissionUtil.requestLocationPermissions()
        }

    }
}
