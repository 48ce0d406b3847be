package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.content.Intent
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentEditProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.checkPermissionLocationPermission
import com.torrevel.seekingarrangement.kotlin.common.requestPermissionLocation
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.PhotoPickerSheetDialog
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter.EditPhotoInteraction
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.views.activities.PaymentsActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class EditProfileFragment : Hilt_EditProfileFragment(), View.OnClickListener, TextWatcher, LocationUpdates,
    PhotoPickerSheetDialog.Interaction, EditPhotoInteraction {
    /**
     * Dispatches on the tapped view's id. The when has no else branch, so an id that matches no
     * branch is ignored. If two branches ever share an id, only the first one runs.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Tapping any free-text row only hides the keyboard and drops focus. It neither
            // navigates nor sends a request.
            binding.itemHead.lytParent.id, binding.itemNickName.lytParent.id,
            binding.itemPrimaryLocation.lytParent.id, binding.itemSecondaryLocation.lytParent.id,
            binding.itemOtherLocation.lytParent.id, binding.itemAboutMe.lytParent.id,
            binding.itemLookingFor.lytParent.id -> {
                saveEditableData()
            }
            binding.itemSecondaryLocation.tvRemoveLocationSecondaryLocation.id -> {
                // The location type is assigned before every request, so it always names the slot
                // that the following call acts on. Keep this order if you add new location
                // actions.
                userLocationsViewModel.locationType = "secondary_location"
                setLocationsOpacity(true)
                // The uid comes from editProfileViewModel while the user id comes from
                // metaDataViewModel. Both must be current before this tap is handled.
                userLocationsViewModel.deleteUserLocation(Uid = metaDataViewModel.userUID, locationUid = editProfileViewModel.secondaryLocationUid)
            }
            binding.itemOtherLocation.tvRemoveLocationOtherLocation.id -> {
                userLocationsViewModel.locationType = "other_location"
                setLocationsOpacity(true)
                userLocationsViewModel.deleteUserLocation(Uid = metaDataViewModel.userUID, locationUid = editProfileViewModel.otherLocationUid)
            }
            binding.itemSecondaryLocation.tvSetPrimarySecondaryLocation.id -> {
                userLocationsViewModel.locationType = "secondary_location"
                setLocationsOpacity(true)
                userLocationsViewModel.setPrimaryLocation(
                    Uid = metaDataViewModel.userUID, locationUid = editProfileViewModel.secondaryLocationUid
                )
            }
            binding.itemOtherLocation.tvSetPrimaryOtherLocation.id -> {
                userLocationsViewModel.locationType = "other_location"
                setLocationsOpacity(true)
                userLocationsViewModel.setPrimaryLocation(
                    Uid = metaDataViewModel.userUID, locationUid = editProfileViewModel.otherLocationUid
                )
            }
            // The lock icons open PaymentsActivity instead of editing the locked location slot.
            binding.itemSecondaryLocation.ivSecondaryLock.id -> {
                startActivity(Intent(requireContext(), PaymentsActivity::class.java))
            }
            binding.itemOtherLocation.ivOtherLock.id -> {
                startActivity(Intent(requireContext(), PaymentsActivity::class.java))
            }
            binding.itemPrimaryLocation.lytPrimaryFetchCurrentLocations.id -> {
                // Without location permission, this branch only asks for it and does not fetch a
                // location. The user has to tap again once permission is granted.
                if (checkPermissionLocationPermission(requireActivity())) {
                    userLocationsViewModel.locationType = "primary_location"
                    // The same slot string is passed here and stored in locationType, so the two
                    // always agree.
                    getCurrentLocation("primary_location")
                } else {
                    requestPermissionLocation(requireActivity())
                }
            }
            binding.itemSecondaryLocation.lytSecondaryFetchCurrentLocations.id -> {
                if (checkPermissionLocationPermission(requireActivity())) {
                    userLocationsViewModel.locationType = "secondary_location"
                    getCurrentLocation("secondary_location")
                } else {
                    requestPermissionLocation(requireActivity())
                }
            }
            binding.itemOtherLocation.lytOtherFetchCurrentLocations.id -> {
                if (checkPermissionLocationPermission(requireActivity())) {
                    userLocationsViewModel.locationType = "other_location"
                    getCurrentLocation("other_location")
                } else {
                    requestPermissionLocation(requireActivity())
                }
            }
            binding.itemHeight.root.id -> {
                // Editing is cleared before navigating so that no text field keeps focus or an
                // open keyboard across the screen change.
                saveEditableData()
                // The value passed on is the row's current on-screen text, not a stored field. A
                // row showing placeholder text passes that text as the value.
                redirectionUpdateAndMissingFragment("height", binding.itemHeight.tvValue.text.toString())
            }
            binding.itemWeight.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("weight", binding.itemWeight.tvValue.text.toString())
            }
            binding.itemEthnicity.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("ethnicity", binding.itemEthnicity.tvValue.text.toString())
            }
            binding.itemRelationShipStates.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("relationship_status", binding.itemRelationShipStates.tvValue.text.toString())
            }
            binding.itemChildren.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("children", binding.itemChildren.tvValue.text.toString())
            }
            binding.itemDoYoSmoke.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("smoking", binding.itemDoYoSmoke.tvValue.text.toString())
            }
            binding.itemDoYouDrink.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("drinking", binding.itemDoYouDrink.tvValue.text.toString())
            }
            binding.itemEducation.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("education", binding.itemEducation.tvValue.text.toString())
            }
            binding.itemOccupation.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("occupation", binding.itemOccupation.tvValue.text.toString())
            }
            binding.itemInterested.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("interested_in", binding.itemInterested.tvValue.text.toString())
            }
            binding.itemAgePreference.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("age_preference", binding.itemAgePreference.tvValue.text.toString())
            }
            binding.itemSeekingTags.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("seeking_tags", binding.itemSeekingTags.tvValue.text.toString())
            }
        }
    }

// region Initialize Required Variable

    private lateinit var binding: FragmentEditProfileBinding
// endregion

    // Hides the keyboard and drops focus from every editable field before leaving the screen
    private fun saveEditableData() {
        // requireContext and requireView throw if the fragment is detached or has no view. This is
        // only safe while the view is alive, as it is during a click.
        CommonUtility.hideSoftKeyboard(requireContext(), requireView())
        binding.itemHead.edtLabel.clearFocus()
        binding.itemNickName.edtLabel.clearFocus()
        binding.itemPrimaryLocation.etPrimaryLabelLocation.clearFocus()
        binding.itemSecondaryLocation.etSecondaryLocation.clearFocus()
        binding.itemOtherLocation.etOtherLocation.clearFocus()
        binding.itemAboutMe.editText.clearFocus()
        binding.itemLookingFor.editText.clearFocus()
    }

    /**
     * Every attribute row goes through the same destination. Only the key/value pair tells it
     * which field to edit, for example "height" with the displayed height text.
     */
    private fun redirectionUpdateAndMissingFragment(redirectKey: String, redirectValue: String) {
        findNavController().navigate(
            R.id.action_editProfileBaseFragment_to_editOrCompleteProfileFragment,
            bundleOf(
                "redirect_key" to redirectKey,
                "redirect_value" to redirectValue
            )
        )
    }
}
