package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.databinding.FragmentEditOrCompleteProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.checkPermissionLocationPermission
import com.torrevel.seekingarrangement.kotlin.common.requestPermissionLocation
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.slideViewWithTransitionLeftToRight
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.slideViewWithTransitionRightToLeft
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.Interaction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.PhotoInteraction
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint

// This part of the fragment handles the click routing for the profile edit steps,
// moving back and forward through the setting screens and keeping the progress bar in sync.
// Members used here but declared in other parts of the class:
//   val onboardingViewModel: OnboardingViewModel
//   val metaDataViewModel: MetaDataViewModel
//   private val updateMeasurementUnitViewModel: UpdateMeasurementUnitViewModel
//   val editProfileViewModel: EditProfileViewModel
//   val viewModelPhotoUpload: PhotoUploadEditProfileViewModel
//   val metadataViewModel: MetaDataViewModel
//   private fun callWebToFetchUserDetails()
//   private fun updateStepBar()
//   private fun showSelectedSettingUI(redirectionKey: String, redirectionValue: String? = null)
//   private fun updateSelectionToProfile()
//   private fun setEditableValues()
//   private fun getCurrentLocation()
//   private fun confirmLocation()
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class EditProfileModalFragment : Hilt_EditProfileModalFragment(), Interaction, TextWatcher,
    View.OnClickListener, RangeSeekBar.OnRangeSeekBarChangeListener<Number>, LocationUpdates, PhotoInteraction {
    lateinit var binding: FragmentEditOrCompleteProfileBinding

    private fun fetchProfileAttributes() {
        onboardingViewModel.updateProfileAttributesAfterLocationSaved(requireContext(), metaDataViewModel.userUID)
    }

    /**
     * shouldUpdateSuccess defaults to true and is passed unchanged to the view model with the
     * "preferred_unit" body.
     */
    private fun updateMeasurementUnit(unit: String, shouldUpdateSuccess: Boolean = true) {
        updateMeasurementUnitViewModel.updateMeasurementUnit(
            metaDataViewModel.userUID,
            hashMapOf("preferred_unit" to unit),
            shouldUpdateSuccess
        )
    }

    private fun onClicks() {
        binding.apply {
            closeBtn.setOnClickListener(this@EditProfileModalFragment)
            buttonContinue.setOnClickListener(this@EditProfileModalFragment)
            imageButtonBack.setOnClickListener(this@EditProfileModalFragment)
            includeSuccessMissing.btnLater.setOnClickListener(this@EditProfileModalFragment)
            includeSuccessMissing.btnCompleteProfile.setOnClickListener(this@EditProfileModalFragment)
            includeLocation.locationSection.viewCurrentLocation.setOnClickListener(this@EditProfileModalFragment)
        }
    }

    override fun onClick(view: View?) {
        val id = view?.id

        // The current-location view is routed apart from the other buttons because it needs a
        // runtime location permission check before anything else runs.
        if (id != binding.includeLocation.locationSection.viewCurrentLocation.id) {
            when (id) {
                binding.closeBtn.id -> {
                    handlingBackPress()
                }

                binding.imageButtonBack.id -> {
                    // The progress index is 1-based. At step 1 there is no earlier step, so Back
                    // closes the sheet instead.
                    if (editProfileViewModel.getCurrentIndexProgressBar() > 1) {
                        editProfileViewModel.decreaseCurrentIndexProgressBar()
                        updateStepBar()
                        // Step N is stored at list position N - 1. For example, after stepping
                        // back to index 3, the key comes from
                        // selectedPlusMissingAttributesList[2], and its saved selection is shown
                        // again.
                        val key = editProfileViewModel.selectedPlusMissingAttributesList[editProfileViewModel.getCurrentIndexProgressBar() - 1]
                        showSelectedSettingUI(key, editProfileViewModel.getSelectedValue(key))

                        if (editProfileViewModel.getCurrentIndexProgressBar() == 1)
                            binding.imageButtonBack.gone()
                        else
                            binding.imageButtonBack.visible()

                        binding.buttonContinue.visible()

                        slideViewWithTransitionLeftToRight(binding.lytMiddle, true)
                    } else {
                        binding.imageButtonBack.gone()
                        findNavController().popBackStack()
                    }

                    // Continue is enabled after every Back press, whichever branch ran.
                    enableButtonState(requireContext(), binding.buttonContinue)
                }

                binding.buttonContinue.id -> {
                    CommonUtility.hideSoftKeyboard(requireContext(), requireView())
                    setEditableValues()

                    // Saving runs before the index moves, so currentListType still names the step
                    // being left.
                    when (editProfileViewModel.currentListType) {
                        "interested_in" -> {
                            editProfileViewModel.saveProfileData(
                                metaDataViewModel.userUID,
                                editProfileViewModel.createSaveUserProfileBody(
                                    "gender_preference",
                                    editProfileViewModel.getGenderPreferences()
                                )
                            )
                        }

                        "seeking_tags" -> {
                            updateSelectionToProfile()
                        }

                        "photos" -> {
                            // With no picked photos, nothing is uploaded, but the flow still moves
                            // to the next step below.
                            if (viewModelPhotoUpload.getPickedPhotos().isNotEmpty()) {
                                viewModelPhotoUpload.getS3Url(metadataViewModel.userUID)
                            }
                        }

                        "primary_location" -> {
                            confirmLocation()
                        }

                        "age_preference" -> {
                            // The seek bar holds Number values, which toInt() truncates before
                            // they go into the age preference body.
                            editProfileViewModel.saveProfileData(
                                metaDataViewModel.userUID,
                                editProfileViewModel.createAgePreferenceBody(
                                    binding.includeForListTypes.rbAge.selectedMinValue.toInt(),
                                    binding.includeForListTypes.rbAge.selectedMaxValue.toInt()
                                )
                            )
                        }

                        else -> {
                            // This generic save only runs when isSelectedData() returns false.
                            if (!editProfileViewModel.isSelectedData()) {
                                editProfileViewModel.saveProfileData(
                                    metaDataViewModel.userUID,
                                    editProfileViewModel.createSaveUserProfileBody(
                                        getKeyValue(),
                                        editProfileViewModel.getSelectedId(editProfileViewModel.currentListType)
                                    )
                                )
                            }
                        }
                    }

                    // When the index equals the list size, the last step was just saved. For
                    // example, index 4 with 4 attributes finishes the flow instead of advancing.
                    if (editProfileViewModel.getCurrentIndexProgressBar() == editProfileViewModel.selectedPlusMissingAttributesList.size) {
                        // The list type is cleared before closing so no step stays marked as
                        // current.
                        editProfileViewModel.setCurrentListType("")
                        handlingBackPress()
                    } else {
                        editProfileViewModel.updateCurrentIndexProgressBar()
                        updateStepBar()
                        // Advancing shows a step with no redirection value, unlike Back, which
                        // restores the saved selection.
                        showSelectedSettingUI(editProfileViewModel.selectedPlusMissingAttributesList[editProfileViewModel.getCurrentIndexProgressBar() - 1])
                        setShowBackButton()

                        slideViewWithTransitionRightToLeft(binding.lytMiddle, true)
                    }
                }

                // Later closes without refetching user details, unlike the close button and
                // finishing the last step.
                binding.includeSuccessMissing.btnLater.id -> {
                    findNavController().popBackStack()
                }

                binding.includeSuccessMissing.btnCompleteProfile.id -> {
                    binding.apply {
                        buttonContinue.visible()
                        // If attributes remain, the same destination is opened again with "from" =
                        // "view_profile". Otherwise the sheet just closes.
                        if (editProfileViewModel.selectedPlusMissingAttributesList.isNotEmpty()) {
                            findNavController().navigate(
                                R.id.action_from_editOrCompleteProfileFragment_self,
                                bundleOf("from" to "view_profile")
                            )
                        } else
                            findNavController().popBackStack()
                    }
                }
            }
        } else {
            if (checkPermissionLocationPermission(requireActivity())) {
                getCurrentLocation()
            } else {
                requestPermissionLocation(requireActivity())
            }
        }
    }

    private fun getKeyValue(): String {
        // The "occupation" list is saved under the "industry" key. Every other list type is saved
        // under its own name.
        return if (editProfileViewModel.currentListType == "occupation")
            "industry"
        else
            editProfileViewModel.currentListType
    }

    /**
     * User details are fetched before the sheet is popped on each close that goes through here.
     */
    private fun handlingBackPress() {
        callWebToFetchUserDetails()
        findNavController().popBackStack()
    }

    private fun updateDialogList() {
        // Every key that already has an entry in mutableMapSelectedOptions is removed, so only
        // attributes without a chosen value stay in the step list.
        if (editProfileViewModel.selectedPlusMissingAttributesList.isNotEmpty()) {
            val missingAttrList = editProfileViewModel.selectedPlusMissingAttributesList
            // The loop walks the map's keys and removes from the list, so the collection being
            // iterated is not the one being changed.
            for (i in editProfileViewModel.mutableMapSelectedOptions.value.keys) {
                if (missingAttrList.contains(i)) {
                    missingAttrList.remove(i)
                }
            }

            editProfileViewModel.setSelectedPlusMissingAttributesList(missingAttrList)
        }
    }

    private fun setShowBackButton() {
        // After Continue advances, the index is at least 2, so Back is visible here.
        if (editProfileViewModel.getCurrentIndexProgressBar() >= 1)
            binding.imageButtonBack.visible()
        else
            binding.imageButtonBack.gone()
    }
}
