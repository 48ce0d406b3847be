package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.view.View
import android.text.TextWatcher
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.databinding.FragmentEditOrCompleteProfileBinding
import com.torrevel.seekingarrangement.helpers.FetchLocationUpdates
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.requestPermissionLocation
import com.torrevel.seekingarrangement.kotlin.common.isLocationEnabled
import com.torrevel.seekingarrangement.kotlin.common.displayLocationSettingsRequest
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.Interaction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.PhotoInteraction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.models.LocationSearchModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(InjectorFragment::class)
class EditProfileModalFragment : Hilt_EditProfileModalFragment(), Interaction, TextWatcher,
    View.OnClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>, LocationUpdates,
    PhotoInteraction {
    companion object

    lateinit var binding: FragmentEditOrCompleteProfileBinding

    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    /**
     * The progress indicator and the current-location control are never visible at the same time.
     */
    private fun locationProcessUiState(showProgress: Boolean) {
        when (showProgress) {
            true -> {
                binding.includeLocation?.locationSection?.viewCurrentLocation?.gone()
                binding.includeLocation?.locationSection?.progress?.visible()
            }
            false -> {
                binding.includeLocation?.locationSection?.viewCurrentLocation?.visible()
                binding.includeLocation?.locationSection?.progress?.gone()
            }
        }
    }

    /**
     * Permission is checked at the top of the method before the location is read.
     */
    @SuppressLint("MissingPermission")
    private fun getLatLng() {
        // Either fine or coarse permission is enough to read the location. Without both, this asks
        // and stops, and the flow resumes from the permission result.
        if (ActivityCompat.checkSelfPermission(requireActivity(), permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(requireActivity(), permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissionLocation(requireActivity())
            return
        }
        // The last known location can be null when no fix is cached. In that case fresh updates
        // are started, and the result arrives through onLocationResult.
        fusedLocationProviderClient?.lastLocation?.addOnSuccessListener(requireActivity()) { location ->
            if (location != null) {
                editProfileViewModel.localLocationModel.latitude = location.latitude
                editProfileViewModel.localLocationModel.longitude = location.longitude
                // Coordinates are sent as "lat,lng", for example "40.7,-74.0", together with the
                // country.
                locationSearchViewModel.fetchCurrentLocation(
                    "${editProfileViewModel.localLocationModel.latitude},${editProfileViewModel.localLocationModel.longitude}",
                    metaDataViewModel.cfCountry
                )
                CommonUtility.hideSoftKeyboard(activity, binding.root)
            } else { //fetch new location on null case
                FetchLocationUpdates.getInstance().startLocationUpdates(activity, this)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only results for request code 1 are handled; other codes are ignored.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty()) {
                val fineLocationGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                // Both fine and coarse must be granted to go on; any other outcome shows the same
                // alert as an empty result.
                val coarseLocationGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (fineLocationGranted && coarseLocationGranted) {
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
    }

    @SuppressLint("SuspiciousIndentation")
    private fun getCurrentLocation() {
        // The progress state is shown only when location services are on. Otherwise the settings
        // prompt is shown and nothing is fetched.
        if (isLocationEnabled(requireContext())) locationProcessUiState(true)
        else {
            displayLocationSettingsRequest(requireActivity())
            return
        }
        getLatLng()
    }

    /**
     * A null location is ignored.
     */
    override fun onLocationResult(location: Location?) {
        location?.let {
            editProfileViewModel.localLocationModel.latitude = it.latitude
            editProfileViewModel.localLocationModel.longitude = it.longitude
            locationSearchViewModel.fetchCurrentLocation(
                "${editProfileViewModel.localLocationModel.latitude},${editProfileViewModel.localLocationModel.longitude}",
                metaDataViewModel.cfCountry
            )
        }
    }

    private fun confirmLocation() {
        editProfileViewModel.localLocationModel.apply {
            // Order matters: region is filled after city, so it sees the city just set. For
            // example, city null, region null and country "France" leaves both city and region as
            // "France".
            if (city.isNullOrEmpty()) city = if (region.isNullOrEmpty()) country else region
            if (region.isNullOrEmpty()) region = if (city.isNullOrEmpty()) country else city
        }
        val model = LocationSearchModel(
            city = editProfileViewModel.localLocationModel.city ?: "",
            region = editProfileViewModel.localLocationModel.region ?: "",
            country = editProfileViewModel.localLocationModel.country ?: "",
            latitude = (editProfileViewModel.localLocationModel.latitude),
            longitude = (editProfileViewModel.localLocationModel.longitude),
            location = binding.includeLocation.locationSection.etLocation.text?.trim().toString()
        )
        // The selected location is published even when it is not saved to the server.
        onboardingViewModel.setSelectedLocationData(model)

        //save location
        with(editProfileViewModel.localLocationModel) {
            // After the fallbacks above, city and region are non-empty whenever country is, so
            // this saves exactly when country is non-empty. The selection below is recorded either
            // way.
            if ((city ?: "").isNotEmpty() && (region ?: "").isNotEmpty() && (country
                    ?: "").isNotEmpty()
            ) onboardingViewModel.saveLocationData(
                metaDataViewModel.userUID,
                onboardingViewModel.createLocationBody(
                    latitude,
                    longitude,
                    city ?: "",
                    region ?: "",
                    country ?: ""
                )
            )
        }
        onboardingViewModel.mapOfSelectedOptions["location"] = SelectedOption(
            etText = binding.includeLocation?.locationSection?.etLocation?.text.toString()
        )
    }

    override fun beforeTextChanged(input: CharSequence, start: Int, count: Int, after: Int) {
    }

}
