package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.databinding.FragmentEditOrCompleteProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.initialize
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.setGridComponent
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.setProgressForCompletedProfile
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.GridItemAdapter
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.Interaction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.PhotoInteraction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoModel
import com.torrevel.seekingarrangement.utils.ImagePicker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shows one profile-attribute editor at a time, picked by a redirection key, and acts as the text,
 * click, range, location and photo callback for every editor it hosts.
 */
@AndroidEntryPoint
class EditProfileModalFragment : Hilt_EditProfileModalFragment(), Interaction, TextWatcher,
    View.OnClickListener, RangeSeekBar.OnRangeSeekBarChangeListener<Number>, LocationUpdates, PhotoInteraction {
    private lateinit var binding: FragmentEditOrCompleteProfileBinding
    private val photoAdapter = GridItemAdapter()
    private var imageLauncher: ActivityResultLauncher<Intent>? = null

    private fun updateStepBar() {
        // Progress is only set when the attribute list has entries, so the step bar is left
        // untouched rather than given a total of zero.
        if (editProfileViewModel.selectedPlusMissingAttributesList.size != 0) {
            binding.stepProgressbar.setProgressForCompletedProfile(
                editProfileViewModel.currentIndexProgressBar, editProfileViewModel.selectedPlusMissingAttributesList.size
            )
        }
    }

    /**
     * Every include layout is hidden first so that only the editor for this key is visible. An
     * unmatched key leaves all of them hidden.
     */
    private fun showSelectedSettingUI(redirectionKey: String, redirectionValue: String = "") {
        hideAllIncludeLayouts()
        when (redirectionKey) {
            "seeking_tags" -> updateSeekingTagsUI(redirectionKey, redirectionValue)
            "username" -> updateUsernameUI(redirectionKey, redirectionValue)
            "primary_location" -> updateLocationUI(redirectionKey, redirectionValue)
            "heading" -> updateHeadingUI(redirectionKey, redirectionValue)
            "about_me" -> updateAboutMeUI(redirectionKey, redirectionValue)
            "looking_for" -> updateLookingForUI(redirectionKey, redirectionValue)
            "interested_in" -> updateInterestedInUI(redirectionKey, redirectionValue)
            "age_preference" -> updateAgePreferenceUI(redirectionKey, redirectionValue)
            "photos" -> updatePhotosUI(redirectionKey, redirectionValue)
            "height" -> updateHeightUI(redirectionKey, redirectionValue)
            "weight" -> updateWeightUI(redirectionKey, redirectionValue)
            "ethnicity" -> updateEthnicityUI(redirectionKey, redirectionValue)
            "smoking" -> updateSmokeUI(redirectionKey, redirectionValue)
            "drinking" -> updateDrinkUI(redirectionKey, redirectionValue)
            "children" -> updateChildrenUI(redirectionKey, redirectionValue)
            "complete_user_profile" -> {
                // Only the full-profile flow resets the profile data before drawing. The
                // single-attribute editors keep whatever the view model already holds.
                editProfileViewModel.resetUserProfileData()
                updateCompleteUserProfileUI(redirectionKey)
            }

            "occupation" -> updateOccupationUI(redirectionKey, redirectionValue)
            "education" -> updateEducationUI(redirectionKey, redirectionValue)
            "relationship_status" -> updateRelationshipStatusUI(redirectionKey, redirectionValue)
        }
    }

    private fun updatePhotosUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includePhoto.root.visible()
        binding.includePhoto.continuePhotos.gone()
        binding.includePhoto.LabelTip.gone()
        initialize(metadataViewModel, binding)
        setGridComponent(binding, photoAdapter, viewModelPhotoUpload)
        observePhotosFlow()
    }

    private fun observePhotosFlow() {
        // The collector is tied to the view's lifecycle, so it stops when the view is destroyed
        // even though the fragment may live on.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModelPhotoUpload.photoAddedFlow.collect { isPhotoAdded ->
                if (isPhotoAdded) {
                    // Only a true emission refreshes the grid, and the whole data set is redrawn,
                    // not just the new tile.
                    photoAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun processImage(uri: Uri) {
        // The add-photo state is reset before each add, the same way removeImageAdded resets it
        // before a remove.
        viewModelPhotoUpload.resetAddPhotoState()
        Timber.e("URI_PHOTO_PICKER=${uri}")
        viewModelPhotoUpload.addPhoto(uri.toString())
    }

    override fun addNewPhoto(photoModel: PhotoModel) {
        // Only an empty tile, with no photo URI, opens the picker. Tapping a tile that already
        // holds a photo does nothing here.
        if (photoModel.photoUri.isEmpty()) {
            pickImage()
        }
    }

    /******************************** OPEN IMAGE PICKER */
    private fun pickImage() {
        ImagePicker.selectImage(requireActivity(), imageLauncher, true)
    }

    override fun removeImageAdded(photoModel: PhotoModel) {
        viewModelPhotoUpload.resetAddPhotoState()
        viewModelPhotoUpload.removePhoto(photoModel.photoUri, metadataViewModel.userUID)

    }

    override fun editPhoto(photoModel: PhotoModel) {
        val bundle = Bundle()
        // The "photo_uid" key has to match the argument name the edit-photo destination reads.
        bundle.putString("photo_uid", photoModel.photoUid)
        findNavController().navigate(R.id.action_from_editOrCompleteProfileFragment_to_editUploadedPhotoFragment, bundle)


    }

    /**
     * About-me and looking-for share one include layout, so the title, subtitle, hint and text are
     * all reset on every call.
     */
    private fun updateAboutMeUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeAboutMeLookingFor.root.visible()
        // The text is cleared before this fragment is registered as a watcher, so clearing it does
        // not reach the watcher added in this call.
        binding.includeAboutMeLookingFor.editText.text.clear()
        binding.includeAboutMeLookingFor.tvTitle.setText(R.string.tell_us_a_bit_about_yourself)
        binding.includeAboutMeLookingFor.tvSubTitle.setText(R.string.tell_us_your_story_and_interests_to_attract_the_right_people)
        binding.includeAboutMeLookingFor.editText?.hint = getHintBasedOnAccountType()
        binding.includeAboutMeLookingFor.editText.addTextChangedListener(this)
    }

    private fun updateLookingForUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeAboutMeLookingFor.root.visible()
        binding.includeAboutMeLookingFor.editText.text.clear()
        binding.includeAboutMeLookingFor.tvTitle.setText(R.string.what_i_am_seeking)
        binding.includeAboutMeLookingFor.tvSubTitle.setText(R.string.need_help_talk_about_the_kind_of_relationship_you_want_and_note_your_deal_breakers)
        binding.includeAboutMeLookingFor.editText.hint = getString(R.string.fifthpage_seeking)
        binding.includeAboutMeLookingFor.editText.addTextChangedListener(this)
    }

    private fun updateHeadingUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForEditableTypes.root.visible()
        binding.includeForEditableTypes.editFieldHeading.text.clear()
        binding.includeForEditableTypes.labelTitle.text = getString(R.string.choose_your_heading)
        binding.includeForEditableTypes.LabelDescription.text = getString(R.string.choose_your_heading_desc)
        binding.includeForEditableTypes.editFieldHeading.hint = getString(R.string.fifthpage_eyecatching)
        binding.includeForEditableTypes.editFieldHeading.visible()
        // For the heading, the single-line heading field is shown and the generic edit field
        // layout is hidden.
        binding.includeForEditableTypes.layEditField.gone()
        binding.includeForEditableTypes.editFieldHeading.addTextChangedListener(this)

        // Set focus change listener to manage background selector
        binding.includeForEditableTypes?.editFieldHeading?.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.includeForEditableTypes?.layEditField?.background = ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_focused)
            } else {
                binding.includeForEditableTypes?.layEditField?.background = ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_normal)
            }
        }
    }

    private fun updateNetWorthUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.what_is_your_nw), true)
        // "net_worth" is passed as the list key, while redirectionKey is stored as the current
        // list type.
        setListData(redirectionValue, "net_worth")
    }
}
