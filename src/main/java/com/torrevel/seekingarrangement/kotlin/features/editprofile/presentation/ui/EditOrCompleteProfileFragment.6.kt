package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.databinding.FragmentEditOrCompleteProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.checkPermissionLocationPermission
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.requestPermissionLocation
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.slideViewWithTransitionLeftToRight
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.slideViewWithTransitionRightToLeft
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.Interaction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.PhotoInteraction
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment for editing or completing the user profile step by step.
 */
@AndroidEntryPoint
class EditOrCompleteProfileFragment : Hilt_EditOrCompleteProfileFragment(), Interaction, TextWatcher, View.OnClickListener, RangeSeekBar.OnRangeSeekBarChangeListener<Number>, LocationUpdates, PhotoInteraction {

    private lateinit var binding: FragmentEditOrCompleteProfileBinding

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.includeLocation.locationSection.viewCurrentLocation.id -> {
                if (checkPermissionLocationPermission(requireActivity())) {
                    getCurrentLocation()
                } else {
                    requestPermissionLocation(requireActivity())
                }
            }
            binding.buttonContinue.id -> {
                CommonUtility.hideSoftKeyboard(requireContext(), requireView())
                setEditableValues()

                // This dispatch reads currentListType before the index moves below. It therefore
                // saves the step being left, not the next one.
                when (getEditProfileViewModel().currentListType) {
                    "interested_in" -> {
                        getEditProfileViewModel().saveProfileData(
                            getMetaDataViewModel().getUserUID(),
                            getEditProfileViewModel().createSaveUserProfileBody(
                                "gender_preference",
                                getEditProfileViewModel().getGenderPreferences()
                            )
                        )
                    }

                    "seeking_tags" -> {
                        updateSelectionToProfile()
                    }

                    "photos" -> {
                        // With no picked photos, no upload URL is requested and the step still
                        // advances.
                        if (getViewModelPhotoUpload().getPickedPhotos().isNotEmpty()) {
                            getViewModelPhotoUpload().getS3Url(
                                getMetadataViewModel().getUserUID()
                            )
                        }
                    }

                    "age_preference" -> {
                        getEditProfileViewModel().saveProfileData(
                            getMetaDataViewModel().getUserUID(),
                            getEditProfileViewModel().createAgePreferenceBody(
                                binding.includeForListTypes.rbAge.selectedMinValue.toInt(),
                                binding.includeForListTypes.rbAge.selectedMaxValue.toInt()
                            )
                        )
                    }

                    "primary_location" -> {
                        confirmLocation()
                    }

                    else -> {
                        // A save happens only when isSelectedData is false. Otherwise the step
                        // advances without a request.
                        if (!getEditProfileViewModel().isSelectedData) {
                            getEditProfileViewModel().saveProfileData(
                                getMetaDataViewModel().getUserUID(),
                                getEditProfileViewModel().createSaveUserProfileBody(
                                    keyValue,
                                    getEditProfileViewModel().getSelectedId(getEditProfileViewModel().currentListType)
                                )
                            )
                        }
                    }
                }

                // The progress index is 1-based. When it equals the list size, the step just saved
                // was the last one, so the flow closes instead of advancing. For example, with 3
                // attributes and index 3 the screen is left; with index 2 it moves to 3.
                when (getEditProfileViewModel().getCurrentIndexProgressBar()) {
                    getEditProfileViewModel().getSelectedPlusMissingAttributesList().size -> {
                        // The list type is cleared before leaving, so no step stays marked as
                        // current.
                        getEditProfileViewModel().setCurrentListType("")
                        handlingBackPress()

                    }
                    else -> {
                        getEditProfileViewModel().updateCurrentIndexProgressBar()
                        updateStepBar()
                        val editProfileViewModel = getEditProfileViewModel()
                        // The index was just incremented and is 1-based, so the entry at index - 1
                        // is the new step. For example, index 2 → 3 shows element [2].
                        val defaultValue =
                            editProfileViewModel.selectedPlusMissingAttributesList[getEditProfileViewModel().getCurrentIndexProgressBar() - 1]
                        showSelectedSettingUI(defaultValue)
                        setShowBackButton()
                        binding.lytMiddle.slideViewWithTransitionRightToLeft(true)
                    }
                }
            }
            binding.includeSuccessMissing.btnCompleteProfile.id -> {
                binding.buttonContinue.visible()
                when {
                    // If attributes are still pending, this fragment reopens itself with "from" =
                    // "view_profile". If none are pending, it just closes.
                    getEditProfileViewModel().getSelectedPlusMissingAttributesList()
                        .isNotEmpty() -> {
                        findNavController().navigate(
                            R.id.action_from_editOrCompleteProfileFragment_self,
                            bundleOf("from" to "view_profile")
                        )
                    }
                    else -> {
                        findNavController().popBackStack()
                    }
                }
            }
            binding.includeSuccessMissing.btnLater.id -> {
                findNavController().popBackStack()
            }
            binding.closeBtn.id -> {
                handlingBackPress()
            }
            binding.imageButtonBack.id -> {
                when {
                    // Stepping back is possible only above step 1. At step 1 or below, back leaves
                    // the screen instead.
                    getEditProfileViewModel().getCurrentIndexProgressBar() > 1 -> {
                        getEditProfileViewModel().decreaseCurrentIndexProgressBar()
                        updateStepBar()
                        val previousViewType =
                            getEditProfileViewModel().selectedPlusMissingAttributesList[getEditProfileViewModel().getCurrentIndexProgressBar() - 1]
                        val previousViewValue = getEditProfileViewModel().getSelectedValue(previousViewType)
                        showSelectedSettingUI(previousViewType, previousViewValue)
                        // The back button is hidden on the first step, because there is nothing
                        // before it.
                        when (getEditProfileViewModel().getCurrentIndexProgressBar()) {
                            1 -> {
                                binding.imageButtonBack.gone()
                            }
                            else -> {
                                binding.imageButtonBack.visible()
                            }
                        }

                        binding.buttonContinue.visible()
                        binding.lytMiddle.slideViewWithTransitionLeftToRight(true)
                    }
                    else -> {
                        binding.imageButtonBack.gone()
                        findNavController().popBackStack()
                    }
                }
                // This runs after both branches, so the continue button is re-enabled whether the
                // user stepped back or left.
                enableButtonState(requireContext(), binding.buttonContinue)
            }
        }
    }

    // The API expects "industry" for the occupation list type.
    private val keyValue: String
        get() {
            return when (getEditProfileViewModel().currentListType) {
                "occupation" -> {
                    "industry"
                }
                else -> {
                    getEditProfileViewModel().currentListType
                }
            }
        }

    private fun handlingBackPress() {
        // User details are requested before popping, so the previous screen gets refreshed data.
        callWebToFetchUserDetails()
        findNavController().popBackStack()
    }

    private fun updateDialogList() {
        val list: MutableList<String> =
            getEditProfileViewModel().getSelectedPlusMissingAttributesList()
        // An empty list is left unchanged and is not written back.
        if (list.isNotEmpty()) {
            val selectedMutableList: MutableList<String> =
                getEditProfileViewModel().getSelectedPlusMissingAttributesList()
            // The selected-options map value must be non-null here, because the !! throws
            // otherwise. Keys that already have a selection are removed from the step list.
            for (key in getEditProfileViewModel().getMutableMapSelectedOptions().value?.keys!!) {
                if (selectedMutableList.contains(key)) {
                    selectedMutableList.remove(key)
                }
            }
            getEditProfileViewModel().setSelectedPlusMissingAttributesList(selectedMutableList)
        }
    }

    private fun setShowBackButton() {
        when {
            // The back button is shown from step 1 onward. It is hidden only when the index is
            // below 1.
            getEditProfileViewModel().getCurrentIndexProgressBar() >= 1 -> {
                binding.imageButtonBack.visible()
            }
            else -> {
                binding.imageButtonBack.gone()
            }
        }
    }
}
