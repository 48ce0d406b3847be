package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.AlertUtils
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.PhotoPickerSheetDialog
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter.EditPhotoInteraction
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.EditProfileViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoStore
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SaveProfileDataState
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.LocationSearchViewModel
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.LocationsAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class EditProfileFragment : Hilt_EditProfileFragment(), View.OnClickListener, TextWatcher, LocationUpdates,
    PhotoPickerSheetDialog.Interaction, EditPhotoInteraction  {

    private var mAdapter: LocationsAdapter? = null

    // Subscribes the screen to view model state and location updates for the view's lifetime.
    private fun collectUiState() {

        // Every collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and never touches the binding after that.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission re-applies every selected option in the map, not only the one that
            // changed.
            editProfileViewModel.mutableMapSelectedOptions.collect {
                it.values.forEach { option ->
                    when (option) {
                        is SelectedOption.BodyType -> {
                        }

                        is SelectedOption.HeightValue -> {
                            // A chosen height replaces the "any" row, so that row is hidden.
                            binding.clEditSeekHeightAny.visibility = View.GONE
                            binding.tvEditSeekMaxHeight.text = option.selectedValue
                        }

                        is SelectedOption.WeightValue -> {
                            // A chosen weight replaces the "any" row in the same way.
                            binding.clEditSeekWeightAny.visibility = View.GONE
                            binding.tvEditSeekMaxWeight.text = option.selectedValue
                        }

                        is SelectedOption.AgeRange -> {
                            binding.tvEditAgeRangeMax.text = option.maxValue
                        }

                        is SelectedOption.Location -> {

                            binding.tvDistance.text = option.value

                        }
                    }
                }

            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            editProfileViewModel.selectedTagsList.collect {

                if (it.isNotEmpty()) {
                    // Each tag is followed by a comma, including the last: tags "A" and "B" give
                    // "A,B,".
                    val strTags = StringBuilder()
                    it.forEach { tag ->
                        strTags.append(tag.strTagName).append(",")
                    }
                    binding.etEditTabOfInterests.setText(strTags.toString())

                } else
                    binding.etEditTabOfInterests.setText("Add your tabs")
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            editProfileViewModel.fetchUserProfileState.collect {
                when (it) {
                    is EditProfileViewModel.FetchUserProfileState.Success -> {
                        // The progress bar is hidden on both success and error, so a failed fetch
                        // doesn't leave it spinning.
                        hideProgressBar()
                        setDataToScreen(it.userProfileData)
                    }
                    is EditProfileViewModel.FetchUserProfileState.Error -> {
                        hideProgressBar()
                        AlertUtils.infoAlert(
                            requireContext(),
                            getString(R.string.error),
                            it.errorData
                        )
                    }
                    is EditProfileViewModel.FetchUserProfileState.Loading -> {

                        showProgressBar()
                    }
                }

            }
        }


        locationSearchViewModel.locationsResponse.observe(viewLifecycleOwner) {
            // While the adapter is null, search results are dropped.
            mAdapter?.setData(it)
        }


        viewLifecycleOwner.lifecycleScope.launch {
            userLocationsViewModel.saveLocationData.collect {
                when (it) {
                    is EditProfileViewModel.SaveUserProfileDataState.Initial -> {
                    }

                    is EditProfileViewModel.SaveUserProfileDataState.Loading -> {
                    }

                    is EditProfileViewModel.SaveUserProfileDataState.Success -> {
                        // This reads locationType before it is cleared below, so the UI update
                        // targets the right location.
                        locationProcessUiState(
                            false,
                            userLocationsViewModel.locationType
                        )

                        userLocationsViewModel.locationType = ""
                        // Resetting to the initial state keeps a later collection from handling
                        // the same success again.
                        userLocationsViewModel.resetSaveLocationState()
                    }

                    is EditProfileViewModel.SaveUserProfileDataState.Error -> {
                        locationProcessUiState(
                            false,
                            userLocationsViewModel.locationType
                        )
                        // On error, locationType is not cleared, unlike on success.
                        userLocationsViewModel.resetSaveLocationState()
                    }
                }
            }
        }

        //Reset the state of current location
        locationSearchViewModel.resetCurrentLocationState()

        //Set current location data
        locationSearchViewModel.currentLocationsResponse.observe(viewLifecycleOwner) {
            // The state was reset just before observing, because LiveData hands its last value to
            // a new observer and would replay a result left over from an earlier view.
            when (it) {
                is LocationSearchViewModel.CurrentLocationState.Initial -> {

                }

                is LocationSearchViewModel.CurrentLocationState.Success -> {
                    locationProcessUiState(
                        false,
                        userLocationsViewModel.locationType
                    )

                    // This must run before locationType is cleared, because it decides where the
                    // fetched location goes.
                    setUserLocationData(
                        userLocationsViewModel.locationType,
                        it.locationData
                    )

                    userLocationsViewModel.locationType = ""
                    // Resetting stops this success from being applied again on the next
                    // observation.
                    locationSearchViewModel.resetCurrentLocationState()
                }

                is LocationSearchViewModel.CurrentLocationState.Error -> {

                    locationProcessUiState(
                        false,
                        userLocationsViewModel.locationType
                    )
                    AlertUtils.infoAlert(
                        requireContext(),
                        getString(R.string.error),
                        getString(R.string.error_in_fetching_current_loc)
                    )

                }


            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            userLocationsViewModel.deleteLocationState.collect {
                when (it) {
                    is SaveProfileDataState.Initial -> {
                    }
                    is SaveProfileDataState.Loading -> {
                    }
                    is SaveProfileDataState.Success -> {
                        locationProcessUiState(
                            false,
                            userLocationsViewModel.locationType
                        )
                        // The delete result is reset after the UI is updated, so it is handled
                        // once.
                        userLocationsViewModel.resetDeleteLocationState()
                    }
                    is SaveProfileDataState.Error -> {
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            userLocationsViewModel.setPrimaryLocationState.collect {
                when (it) {
                    is SaveProfileDataState.Initial -> {
                    }
                    is SaveProfileDataState.Loading -> {
                    }
                    is SaveProfileDataState.Success -> {
                        locationProcessUiState(
                            false,
                            userLocationsViewModel.locationType
                        )
                        // The set-primary result is reset in the same way.
                        userLocationsViewModel.resetSetPrimaryState()
                    }
                    is SaveProfileDataState.Error -> {
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            editProfileViewModel.refreshEditProfileDataStates.collect {
                when (it) {
                    is EditProfileViewModel.RefreshEditProfileDataOnPageChange.Initial -> {

                    }
                    is EditProfileViewModel.RefreshEditProfileDataOnPageChange.Error -> {
                        hideProgressBar()
                        AlertUtils.infoAlert(
                            requireContext(),
                            getString(R.string.error),
                            it.errorMsg
                        )
                    }
                    is EditProfileViewModel.RefreshEditProfileDataOnPageChange.Success -> {
                        hideProgressBar()
                        // After a successful refresh, the profile is fetched again with the flag
                        // set to true.
                        editProfileViewModel.fetchDataFromApi(true)
                    }
                    is EditProfileViewModel.RefreshEditProfileDataOnPageChange.Loading -> {
                        showProgressBar()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            editProfileViewModel.photoAddedFlow.collect{
                // Only a true emission triggers a refetch, and false is ignored.
                if (it) {
                    editProfileViewModel.fetchDataFromApi(true)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Upload progress comes from the shared PhotoStore rather than this view model, and
            // only a successful upload triggers a refetch.
            PhotoStore.photosUploaded.collect{
                when (it) {
                    is PhotoStore.UploadPhotoProgressStatus.Success -> {
                        editProfileViewModel.fetchDataFromApi(true)
                    }
                    else -> {
                    }
                }
            }
        }

    }
}
