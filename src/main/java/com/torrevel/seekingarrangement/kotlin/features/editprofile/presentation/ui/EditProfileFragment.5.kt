package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentEditProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.PhotoPickerSheetDialog
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.formatDeniedText
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.EditProfileModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter.EditPhotoInteraction
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class EditProfileFragment : Hilt_EditProfileFragment(), View.OnClickListener, TextWatcher, LocationUpdates,
    PhotoPickerSheetDialog.Interaction, EditPhotoInteraction {
    private lateinit var binding: FragmentEditProfileBinding

    /**
     * With empty text nothing is changed here, so whatever the hint already shows stays visible.
     */
    private fun setAboutMe(data: CharSequence) {
        binding.itemAboutMe.editText.hint = getString(R.string.fifthpage_describeyourself)
        if (data.isNotEmpty()) {
            // The 50..5000 check is fixed, but the short-text message quotes getMinCharLimit(),
            // which can be 15.
            if (data.length in 50..5000) {
                binding.itemAboutMe?.tvMaximumText?.gone()
            } else if (data.length > 5000) {
                binding.itemAboutMe?.tvMaximumText?.visible()
                binding.itemAboutMe?.tvMaximumText?.setText(R.string.aboutme_max_common)
            } else if (data.length < 50) {
                binding.itemAboutMe?.tvMaximumText?.visible()
                binding.itemAboutMe?.tvMaximumText?.text =
                    getString(R.string.aboutme_min_common, getMinCharLimit())
            } else {
                binding.itemAboutMe?.tvMaximumText?.gone()
            }
        }
    }

    private fun getMinCharLimit(): Int {
        // Minimum About Me length: 15 characters for the China locale, 50 otherwise.
        return if (metaDataViewModel.isLocaleChina()) 15 else 50
    }

    private fun setHeading(data: CharSequence) {
        if (data.isNotEmpty()) {
            // Only lengths 4..50 skip the error styling. Shorter non-empty text (1 to 3
            // characters) falls to the minimum-length branch below.
            if (data.length in 4..50) {
                binding.itemHead.ivEndImage.gone()
            } else if (data.length > 50) {
                binding.itemHead.edtLabel.setBackgroundResource(R.drawable.bg_edit_profile_edittext_error)
                binding.itemHead.tvError.text = ContextCompat.getString(requireContext(), R.string.error_max_heading)
                binding.itemHead.tvError.visible()
                binding.itemHead.ivEndImage.gone()
            } else if (data.length < 50) {
                binding.itemHead.edtLabel.setBackgroundResource(R.drawable.bg_edit_profile_edittext_error)
                binding.itemHead.tvError?.visible()
                binding.itemHead.tvError?.setText(R.string.error_min_heading)
            } else {
                binding.itemHead.tvError.gone()
                if (editProfileViewModel.editProfileDataModel.responseData.heading.isNotEmpty())
                    binding.itemHead.ivEndImage.visible()
                else
                    binding.itemHead.ivEndImage.gone()
                binding.itemHead.edtLabel.setBackgroundResource(R.drawable.edit_box_state_selector)
            }
        } else {
            // Empty text gets its own "missing heading" message rather than the minimum-length
            // one.
            binding.itemHead.tvError.text = ContextCompat.getString(requireContext(), R.string.you_are_missing_your_heading)
            binding.itemHead.edtLabel.setBackgroundResource(R.drawable.bg_edit_profile_edittext_error)
            binding.itemHead.tvError.visible()
            binding.itemHead.ivEndImage.gone()
        }
    }

    fun setUserAttributes(data: EditProfileModel) {
        setHeading(data)
        setNickName(data)
        setPrimaryLocation(data)
        setSecondaryLocations(data)
        setOtherLocations(data)
        setHeight(data)
        setWeight(data)
        setEthnicity(data)
        setRelationshipStatus(data)
        setChildren(data)
        setSmoking(data)
        setDrinking(data)
        setEducation(data)
        setOccupation(data)
        setAboutMe(data)
        setLookingFor(data)
        setInterestedIn(data)
        setAgePreferences(data)
        setSeekingTags(data)
        setMemberSince(data)
    }

// moderation one line text field
    private fun setHeading(data: EditProfileModel) = binding.run {
        itemHead.ivEndImage.gone()
        itemHead.tvTextCount.visible()
        itemHead.tvLabel.text = ContextCompat.getString(requireContext(), R.string.fifthpage_Heading)
        itemHead.edtLabel.hint = getString(R.string.share_a_captivating_phrase)
        itemHead.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heading, 0, 0, 0)
        // A value already chosen in the view model takes precedence over the heading from the
        // model.
        if (editProfileViewModel.getSelectedOptionValue("heading").isNotEmpty())
            itemHead.edtLabel.setText(editProfileViewModel.getSelectedOptionValue("heading"))
        else itemHead.edtLabel.setText(data.heading)

        // A pending moderation entry overrides both values above, because its text is set into the
        // field afterwards.
        var heading = data.inModeration.heading
        itemHead.lytModerationError.gone()
        if (!heading.isEmpty()) {
            // Only the first moderation entry is read. Status "2" marks it as denied.
            val deniedHeading = data.inModeration.heading.get(0).status.equals("2")
            Timber.e("deniedHeading=$deniedHeading")
            var message = data.inModeration.heading.get(0).value
            // A null reason becomes an empty string so the denied message can still be formatted.
            var reason = data.inModeration.heading.get(0).reason ?: ""
            if (deniedHeading){
                itemHead.lytModerationError.visible()
                itemHead.tvModerationError.text = formatDeniedText(requireContext(),R.string.contents_denied, reason)
                itemHead.edtLabel.setText(message)
            }else{
                itemHead.lytModerationError.gone()
                itemHead.edtLabel.setText(message)
            }
        }

        // Heading edits are saved when the field loses focus, not on every keystroke.
        itemHead.edtLabel.onFocusChangeListener =
            View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                if (!hasFocus) {
                    // The qualified binding is used because this listener sits inside binding.run.
                    val editData = this@EditProfileFragment.binding.itemHead.edtLabel.editableText.toString()
                    // Text outside 4..50 characters is not saved, so an invalid heading never
                    // reaches saveDataAPI.
                    if(editData.length in 4..50){
                        // The list type is set before saving so the calls below apply to
                        // "heading".
                        editProfileViewModel.setCurrentListType("heading")
                        if (editData.isNotEmpty()){
                            saveDataAPI("heading",editData)
                            editProfileViewModel.updateLocalModerationDataCopy("heading")
                            editProfileViewModel.addItemDataMap(editData,editData)
                        }
                    }
                }
            }
    }

}
