package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.text.TextWatcher
import android.view.View
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.databinding.FragmentEditOrCompleteProfileBinding
import com.torrevel.seekingarrangement.helpers.FetchLocationUpdates
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.displayLocationSettingsRequest
import com.torrevel.seekingarrangement.kotlin.common.isLocationEnabled
import com.torrevel.seekingarrangement.kotlin.common.requestPermissionLocation
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.Interaction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.PhotoInteraction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.models.LocationSearchModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class EditOrCompleteProfileFragment : Hilt_EditOrCompleteProfileFragment(),
    Interaction,
    TextWatcher,
    View.OnClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number?>,
    LocationUpdates,
    PhotoInteraction {

    lateinit var binding: FragmentEditOrCompleteProfileBinding
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    private fun getLatLng() {
        // Fetching goes ahead when either fine or coarse location is granted. Only when both are
        // missing is permission requested, and this call stops there.
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissionLocation(requireActivity())
            return
        }
        // lastLocation holds no fix when the device has no cached position. In that case live
        // updates are started, and they arrive in onLocationResult.
        fusedLocationProviderClient?.lastLocation?.addOnSuccessListener(
            requireActivity()
        ) { location ->
            if (location != null) {
                editProfileViewModel.localLocationModel.latitude = location.latitude
                editProfileViewModel.localLocationModel.longitude = location.longitude
                // The query is "latitude,longitude", for example "48.85,2.35", sent with the
                // configured country.
                locationSearchViewModel.fetchCurrentLocation(
                    "${editProfileViewModel.localLocationModel.latitude},${editProfileViewModel.localLocationModel.longitude}",
                    metaDataViewModel.cfCountry
                )

                CommonUtility.hideSoftKeyboard(activity, binding.root)
            } else {
                FetchLocationUpdates.getInstance()
                    .startLocationUpdates(activity, this)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        when (requestCode) {
            1 -> {
                if (grantResults.size != 0) {
                    val fineLocation = grantResults[0] == PackageManager.PERMISSION_GRANTED
                    // Both fine and coarse must be granted to fetch the location. A denial of
                    // either, or an empty result, shows the permission alert instead.
                    val coarseLocation = grantResults[1] == PackageManager.PERMISSION_GRANTED
                    if (fineLocation
                        && coarseLocation
                    ) {
                        getCurrentLocation()
                    } else {
                        CommonUtility.showAlert(
                            activity,
                            getString(R.string.per_two),
                            getString(R.string.per_one)
                        )
                    }
                } else {
                    CommonUtility.showAlert(
                        activity,
                        getString(R.string.per_two),
                        getString(R.string.per_one)
                    )
                }
            }

            else -> {}
        }
    }

    private fun getCurrentLocation() {
        if (isLocationEnabled(requireContext())) {
            // The loading state is set before getLatLng, which can still return early to request
            // permission.
            locationProcessUiState(true)
            getLatLng()
        } else {
            // Location services are off, so the user is asked to enable them instead of fetching.
            displayLocationSettingsRequest(requireActivity())
        }
    }

    /**
     * This is the live-update path that follows a missing last location. It stores the coordinates
     * and runs the same lookup. A null location is ignored.
     */
    override fun onLocationResult(location: Location?) {
        if (location != null) {
            editProfileViewModel.localLocationModel.latitude = location.latitude
            editProfileViewModel.localLocationModel.longitude = location.longitude
            locationSearchViewModel.fetchCurrentLocation(
                "${editProfileViewModel.localLocationModel.latitude},${editProfileViewModel.localLocationModel.longitude}",
                metaDataViewModel.cfCountry
            )
        }
    }

    private fun confirmLocation() {

        // A missing city or region is filled from the other one, falling back to the country
        if (editProfileViewModel.localLocationModel.city.isNullOrEmpty()) {
            editProfileViewModel.localLocationModel.city =
                if (editProfileViewModel.localLocationModel.region.isNullOrEmpty()) {
                    editProfileViewModel.localLocationModel.country
                } else {
                    editProfileViewModel.localLocationModel.region
                }
        }
        // This runs after the city fill, so the region can copy a city that was just derived. For
        // example, with city and region empty and country "France", both become "France". With
        // city "Lyon" and region null, the region becomes "Lyon".
        if (editProfileViewModel.localLocationModel.region.isNullOrEmpty()) {
            editProfileViewModel.localLocationModel.region =
                if (editProfileViewModel.localLocationModel.city.isNullOrEmpty()) {
                    editProfileViewModel.localLocationModel.country

                } else {
                    editProfileViewModel.localLocationModel.city
                }
        }
        // Null parts become "". The display address is the trimmed text of the location field.
        val locationSearchModel = LocationSearchModel(
            city = editProfileViewModel.localLocationModel.city ?: "",
            region = editProfileViewModel.localLocationModel.region ?: "",
            country = editProfileViewModel.localLocationModel.country ?: "",
            lat = editProfileViewModel.localLocationModel.latitude,
            lng = editProfileViewModel.localLocationModel.longitude,
            displayAddress = binding.includeLocation.locationSection.etLocation.text?.trim().toString()
        )

        // The selection is stored even when the save below is skipped.
        onboardingViewModel.setSelectedLocationData(locationSearchModel)
        // The location is saved only when city, region and country are all non-empty. If the
        // country is empty and city and region were both empty, nothing is saved.
        if (((editProfileViewModel.localLocationModel.city
                ?: "").isNotEmpty()) && (editProfileViewModel.localLocationModel.region
                ?: "").isNotEmpty() && (editProfileViewModel.localLocationModel.country ?: "").isNotEmpty()
        ) {
            onboardingViewModel.saveLocationData(
                metaDataViewModel.userUID,
                onboardingViewModel.createLocationBody(
                    lat = editProfileViewModel.localLocationModel.latitude,
                    lng = editProfileViewModel.localLocationModel.longitude,
                    city = editProfileViewModel.localLocationModel.city ?: "",
                    region = editProfileViewModel.localLocationModel.region ?: "",
                    country = editProfileViewModel.localLocationModel.country ?: ""
                )
            )
        }

        // This stores the location field's untrimmed text, unlike displayAddress above.
        onboardingViewModel.mapOfSelectedOptions["location"] =
            SelectedOption(location = binding.includeLocation?.locationSection?.etLocation?.text.toString())

    }

    override fun beforeTextChanged(input: CharSequence, start: Int, count: Int, after: Int) = Unit

    companion object
}
