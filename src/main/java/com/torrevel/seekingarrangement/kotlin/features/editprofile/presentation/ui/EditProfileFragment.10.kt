package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.text.TextWatcher
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentEditProfileBinding
import com.torrevel.seekingarrangement.helpers.FetchLocationUpdates
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.displayLocationSettingsRequest
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.isLocationEnabled
import com.torrevel.seekingarrangement.kotlin.common.requestPermissionLocation
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.PhotoPickerSheetDialog
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.EditProfileModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter.EditPhotoInteraction
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.SeekingTagModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint
import fisk.chipcloud.ChipCloud
import fisk.chipcloud.ChipCloudConfig

// This part of the EditProfileFragment class covers member-since and seeking-tag
// display, location lookup and permission handling, location progress state,
// and the location opacity toggle.
// Members used here but declared in other parts of the class:
//   val metaDataViewModel: MetaDataViewModel
//   val editProfileViewModel: EditProfileViewModel
//   val locationSearchViewModel: LocationSearchViewModel
//   val userLocationsViewModel: UserLocationsViewModel
//   private fun pickImage()
@AndroidEntryPoint(Fragment::class)
class EditProfileFragment : Hilt_EditProfileFragment(), View.OnClickListener, TextWatcher, LocationUpdates,
    PhotoPickerSheetDialog.Interaction, EditPhotoInteraction {
    private lateinit var binding: FragmentEditProfileBinding
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null


    private fun setMemberSince(data: EditProfileModel) {
        // Rendering screen data
        binding.itemMemberSince.run {
            tvLabel.setText(R.string.mem_since)
            tvLabel.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_member_since, 0, 0, 0
            )
            // Clears any icon on the value so only the label shows one.
            tvValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // An empty memberSince shows the empty_label text instead of a blank value.
            tvValue.text = data.memberSince.ifEmpty {
                ContextCompat.getString(requireContext(), R.string.empty_label)
            }
        }
    }

    private fun setSeekingTags(tags: List<SeekingTagModel>) {
        // Initialize chip cloud with tags
        val config = ChipCloudConfig()
            .checkedChipColor(
                ContextCompat.getColor(
                    requireContext(), R.color.selection_button_state_enabled_bg_color
                )
            )
            .checkedTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.primary_text_color
                )
            )
            .uncheckedChipColor(
                ContextCompat.getColor(
                    requireContext(), R.color.selection_button_state_enabled_bg_color
                )
            )
            .uncheckedTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.primary_text_color
                )
            )
        // Clearing first keeps repeated calls from stacking duplicate chips. An empty list leaves
        // the area blank.
        binding.itemSeekingTags.flexbox.removeAllViews()
        // The checked and unchecked colours are identical, so chips look the same whatever their
        // state.
        ChipCloud(
            requireContext(),
            binding.itemSeekingTags.flexbox, config
        ).apply {
            tags.forEach { this.addChip(it.value) }
        }
    }

    // Calls the save API with a request body built from the input type and data
    private fun saveDataAPI(inputType: String, inputData: String) {
        // The body is built from both arguments and saved under the current user's UID from
        // metaDataViewModel.
        editProfileViewModel.saveProfileData(
            metaDataViewModel.userUID,
            editProfileViewModel.createSaveUserProfileBody(inputType, inputData)
        )
    }

    override fun onLocationResult(location: Location?) {
        // A null location is ignored and nothing is looked up.
        location?.let {
            editProfileViewModel.localLocationModel.latitude = it.latitude
            editProfileViewModel.localLocationModel.longitude = it.longitude
            // Coordinates are sent as a single "lat,lng" string, for example "40.7128,-74.006",
            // together with the country value from metaDataViewModel.
            locationSearchViewModel.fetchCurrentLocation(
                "${editProfileViewModel.localLocationModel.latitude},${editProfileViewModel.localLocationModel.longitude}",
                metaDataViewModel.cfCountry
            )
        }
    }

    private fun getCurrentLocation(locationType: String) {
        if (requireContext().isLocationEnabled()) {
            //   GPS enabled
            locationProcessUiState(true, locationType)
            // Progress is shown before the lookup starts. When location is disabled, only the
            // settings prompt is shown and the row keeps its fetch button.
            getLatLng()
        } else {
            //   GPS is not enabled
            requireActivity().displayLocationSettingsRequest()
        }
    }

    private fun locationProcessUiState(showProgress: Boolean, locationType: String) {

        if (showProgress) {
            // A location type outside these three matches no branch, so the visibility of every
            // row stays as it is.
            when (locationType) {
                "other_location" -> {
                    //hide other location fetch
                    binding.itemOtherLocation.lytOtherFetchCurrentLocations.gone()
                    //show other location progress
                    binding.itemOtherLocation.fetchOtherLocationProgressBar.visible()
                }

                "primary_location" -> {
                    //hide primary location fetch
                    binding.itemPrimaryLocation.lytPrimaryFetchCurrentLocations.gone()
                    //show primary location progress
                    binding.itemPrimaryLocation.fetchPrimaryLocationProgressBar.visible()
                }

                "secondary_location" -> {
                    //hide secondary location fetch
                    binding.itemSecondaryLocation.lytSecondaryFetchCurrentLocations.gone()
                    //show secondary location progress
                    binding.itemSecondaryLocation.fetchSecondaryLocationProgressBar.visible()
                }
            }
        } else {
            // This is the reverse of the branch above: the fetch button comes back and the spinner
            // is hidden for the same row.
            when (locationType) {
                "other_location" -> {
                    //show other location fetch
                    binding.itemOtherLocation.lytOtherFetchCurrentLocations.visible()
                    //hide other location progress
                    binding.itemOtherLocation.fetchOtherLocationProgressBar.gone()
                }

                "primary_location" -> {
                    //show primary location fetch
                    binding.itemPrimaryLocation.lytPrimaryFetchCurrentLocations.visible()
                    //hide primary location progress
                    binding.itemPrimaryLocation.fetchPrimaryLocationProgressBar.gone()
                }

                "secondary_location" -> {
                    //show secondary location fetch
                    binding.itemSecondaryLocation.lytSecondaryFetchCurrentLocations.visible()
                    //hide secondary location progress
                    binding.itemSecondaryLocation.fetchSecondaryLocationProgressBar.gone()
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun getLatLng() {
        // The request is made only when neither fine nor coarse location is granted; either one
        // alone is enough to continue.
        if (ActivityCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Permission to access the location is missing; request it
            requireActivity().requestPermissionLocation()
            // Returning here leaves the progress state set by getCurrentLocation as it is.
            return
        }
        // addOnSuccessListener with the activity ties the callback to that activity's lifecycle. A
        // null lastLocation means no cached fix is available, so live updates are started instead.
        fusedLocationProviderClient?.lastLocation?.addOnSuccessListener(requireActivity()) { location ->
            if (location != null) {
                editProfileViewModel.localLocationModel.latitude = location.latitude
                editProfileViewModel.localLocationModel.longitude = location.longitude
                locationSearchViewModel.fetchCurrentLocation(
                    "${editProfileViewModel.localLocationModel.latitude},${editProfileViewModel.localLocationModel.longitude}",
                    metaDataViewModel.cfCountry
                )
                CommonUtility.hideSoftKeyboard(activity, binding.root)
            } else {
                // Passing this registers the fragment as the LocationUpdates callback, so the fix
                // arrives later through onLocationResult.
                FetchLocationUpdates.getInstance().startLocationUpdates(activity, this)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {

        when (requestCode) {
            1 -> {
                if (grantResults.isNotEmpty()) {
                    // Both the first and second results must be granted before the fetch is
                    // retried; any denial shows the same alert as an empty result.
                    val permissionLocation = grantResults[0] ==
                            PackageManager.PERMISSION_GRANTED
                    val permissionLocation2 = grantResults[1] ==
                            PackageManager.PERMISSION_GRANTED
                    if (permissionLocation && permissionLocation2) {
                        // Both permissions granted; fetch the current location
                        getCurrentLocation(userLocationsViewModel.locationType)
                    } else {
                        CommonUtility.showAlert(
                            activity,
                            getString(R.string.per_two),
                            getString(R.string.per_one)
                        )
                    }
                } else {
                    // No permission result; show the permission alert
                    CommonUtility.showAlert(
                        activity,
                        getString(R.string.per_two),
                        getString(R.string.per_one)
                    )
                }
            }
        }
    }

    internal fun setLocationsOpacity(isSemiOpacity: Boolean) {
        if (isSemiOpacity) {
            //semi transparent
            binding.itemPrimaryLocation.lytParent.alpha = 0.4f
            binding.itemSecondaryLocation.lytParent.alpha = 0.4f
            binding.itemOtherLocation.lytParent.alpha = 0.4f
        } else {
            //non transparent
            binding.itemPrimaryLocation.lytParent.alpha = 1f
            binding.itemSecondaryLocation.lytParent.alpha = 1f
            binding.itemOtherLocation.lytParent.alpha = 1f
        }
    }

    override fun onSheetItemClicked(isPrivate: Boolean) {
        // isPrivate is not used, so both sheet options open the same picker.
        pickImage()
    }
}
