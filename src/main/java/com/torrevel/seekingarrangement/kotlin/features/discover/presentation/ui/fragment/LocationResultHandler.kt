/*
 * Maps a location result to fragment actions: a missing permission starts a permission request,
 * Loading shows the shimmer, and Error falls back to the primary location. Success shows the
 * tutorial, stores the coordinates in the view model and reloads results.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment

import com.torrevel.seekingarrangement.kotlin.common.PermissionUtil
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.PersistFilteredLocation
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.CurrentLocationProviderViewModel

fun handleLocationResult(fragment: SeekingFragment,result: CurrentLocationProviderViewModel.LocationResult) {

    when (result) {
        is CurrentLocationProviderViewModel.LocationResult.NoPermissionAllowed -> {
            // Location permission not granted yet
            PermissionUtil.requestLocationPermissions()
        }

        is CurrentLocationProviderViewModel.LocationResult.Loading -> {
            fragment.hideShowShimmerEffect(true)
        }

        is CurrentLocationProviderViewModel.LocationResult.Success -> {
            //User has allowed permission, Tutorial will be shown here
            fragment.displaySeekingTutorial()
            // A new PersistFilteredLocation replaces any earlier one, so fields left by a previous
            // result do not carry over. The safe-call apply on the next line sees a non-null value
            // because the property was assigned here.
            fragment.seekingViewModel.persistFilteredLocation = PersistFilteredLocation()
            fragment.seekingViewModel.persistFilteredLocation?.apply {
                // Coordinates are kept as strings, so a latitude of 51.5 is stored as "51.5".
                latitude = result.location.latitude.toString()
                longitude = result.location.longitude.toString()
                userLocation = "1"
            }
            // The initial filters get the same coordinates as the persisted location, and both are
            // updated before callSeekingApi(true) is reached.
            fragment.seekingViewModel.seekingFiltersInitial.location.apply {
                latitude = result.location.latitude.toString()
                longitude = result.location.longitude.toString()
            }
            fragment.callSeekingApi(true)
        }

        is CurrentLocationProviderViewModel.LocationResult.Error -> {
            // Fall back to the primary location
            fragment.applyFromPrimaryLocation()
        }

        else -> {}
    }
}
