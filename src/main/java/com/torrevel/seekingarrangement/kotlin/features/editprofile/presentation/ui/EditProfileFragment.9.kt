package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.text.Html
import android.text.TextWatcher
import android.view.View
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

// This part of EditProfileFragment fills the profile form sections for income and net worth,
// about me, looking for, interested in, age preferences and seeking tags, and wires the
// focus listeners that save edited text. It uses these members declared elsewhere in the class:
//   val metaDataViewModel: MetaDataViewModel
//   val editProfileViewModel: EditProfileViewModel
//   private fun setSeekingTags(tags: List<SeekingTagModel>)
//   private fun saveDataAPI(inputType: String, inputData: String)
@AndroidEntryPoint(Fragment::class)
class EditProfileFragment : Hilt_EditProfileFragment(),View.OnClickListener, TextWatcher,LocationUpdates, PhotoPickerSheetDialog.Interaction,EditPhotoInteraction{

    lateinit var binding: FragmentEditProfileBinding

    private fun setIncomeAndNetWorth(data: EditProfileModel) {
        // Only generous account types see income and net worth; both rows are hidden otherwise.
        if (metaDataViewModel.isGenerousAccountType()) {
            binding.itemAnnualIncome.root.visible()
            binding.itemNetWorth.root.visible()

            binding.itemAnnualIncome.apply {
                // A null currency icon falls back to 0, which clears the start drawable.
                tvLabel.setCompoundDrawablesWithIntrinsicBounds(data.imgAnnualCurrency ?: 0, 0, 0, 0)
                tvLabel.setText(R.string.annual_income)
                // A value picked in this session wins over the server value in data.
                if (editProfileViewModel.getSelectedOptionValue("income").isNotEmpty()){
                    // Option values may hold HTML markup or entities, so they are rendered rather
                    // than shown raw.
                    tvValue.setText(
                        Html.fromHtml(
                            editProfileViewModel.getSelectedOptionValue("income"),
                            Html.FROM_HTML_MODE_LEGACY
                        ))

                }else{
                    tvValue.setText(Html.fromHtml(data.annualIncome, Html.FROM_HTML_MODE_LEGACY))
                }
            }
            binding.itemNetWorth.apply {
                tvLabel.setCompoundDrawablesWithIntrinsicBounds(data.imgNetWorthCurrency ?: 0, 0, 0, 0)
                tvLabel.setText(R.string.net_worth)
                if (editProfileViewModel.getSelectedOptionValue("net_worth").isNotEmpty()){
                    tvValue.setText(
                        Html.fromHtml(
                            editProfileViewModel.getSelectedOptionValue("net_worth"),
                            Html.FROM_HTML_MODE_LEGACY
                        ))
                }else{
                    tvValue.setText(Html.fromHtml(data.netWorth, Html.FROM_HTML_MODE_LEGACY))
                }

            }
        } else {
            binding.itemAnnualIncome.root.gone()
            binding.itemNetWorth.root.gone()
        }
    }

    private fun setAboutMe(data: EditProfileModel) {
        binding.itemAboutMe.apply {
            tvTitle.setText(R.string.tell_us_a_bit_about_yourself)
            tvSubTitle.setText(R.string.tell_us_your_story_and_interests_to_attract_the_right_people)
            if (editProfileViewModel.getSelectedOptionValue("about_me").isNotEmpty()){
                editText.setText(editProfileViewModel.getSelectedOptionValue("about_me"))
            }else{
                editText.setText(data.aboutMe)
            }

            // Reset first so an error left from an earlier bind is hidden when there is no longer
            // a denied entry.
            lytModerationError.gone()

            // A moderation entry overrides both the locally selected value and the server value
            // set above, because its value is written into the field last.
            if (data.inModeration.aboutMe.isNotEmpty()) {
                // Only status "2" counts as denied; any other status shows the pending value
                // without an error.
                val deniedAboutMe =data.inModeration.aboutMe[0].status =="2"
                Timber.e("deniedAboutMe="+deniedAboutMe)

                val originalData=data.inModeration.aboutMe[0].value
                // A missing reason becomes an empty string so the denied message can still be
                // formatted.
                val reason=data.inModeration.aboutMe[0].reason?:""

                if (deniedAboutMe) {
                    lytModerationError.visible()
                    tvModerationError.text =
                        formatDeniedText(requireContext(),R.string.contents_denied, reason)
                    editText.setText(originalData)
                } else {
                    lytModerationError.gone()
                    editText.setText(originalData)
                }
            }

            // Setting the listener again replaces the earlier one, so repeated binds do not save
            // twice.
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) { // when the editText loses focus
                    val input = binding.itemAboutMe.editText.text.toString()
                    // Text is saved only when it is 50 to 5000 characters long, so 49 or 5001
                    // characters are silently dropped and the field keeps the typed text unsaved.
                    if (input.isNotEmpty() && input.length in 50..5000) {
                        saveDataAPI("about_me",input)  // post API
                        // Order matters: post the text, mark the local moderation copy, then set
                        // currentListType before adding the map entry for it.
                        editProfileViewModel.updateLocalModerationDataCopy("about_me")
                        editProfileViewModel.currentListType = "about_me"
                        // The same text is passed as both arguments.
                        editProfileViewModel.addItemDataMap(input,input)
                    }
                }
            }
        }
    }

    private fun setLookingFor(data: EditProfileModel) {
        binding.itemLookingFor.apply {
            tvTitle.setText(R.string.what_i_am_seeking)
            tvSubTitle.setText(R.string.need_help_talk_about_the_kind_of_relationship_you_want_and_note_your_deal_breakers)
            editText.setHint(getString(R.string.fifthpage_seeking))

            if (editProfileViewModel.getSelectedOptionValue("looking_for").isNotEmpty()){
                editText.setText(editProfileViewModel.getSelectedOptionValue("looking_for"))
            }else{
                editText.setText(data.lookingFor)
            }

            lytModerationError.gone()


            if (data.inModeration.lookingFor.isNotEmpty()) {
                // Status "2" is treated as denied; the entry's value still replaces the field text
                // either way.
                val deniedLookingFor =data.inModeration.lookingFor[0].status =="2"
                Timber.e("deniedLookingFor="+deniedLookingFor)

                val originalData=data.inModeration.lookingFor[0].value
                val reason=data.inModeration.lookingFor[0].reason?:""


                if (deniedLookingFor) {
                    lytModerationError.visible()
                    tvModerationError.text =
                        formatDeniedText(requireContext(),R.string.contents_denied, reason)
                    editText.setText(originalData)
                } else {
                    lytModerationError.gone()
                    editText.setText(originalData)
                }
            }

            editText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) { // when the editText loses focus
                    val input = binding.itemLookingFor.editText.text.toString()
                    // Same 50 to 5000 character rule as about me; shorter or longer text is not
                    // saved.
                    if (input.isNotEmpty() && input.length in 50..5000) {
                        saveDataAPI("looking_for",input)  // post API
                        editProfileViewModel.updateLocalModerationDataCopy("looking_for")
                        editProfileViewModel.currentListType = "looking_for"
                        editProfileViewModel.addItemDataMap(input,input)
                    }
                }
            }
        }
    }

    private  fun setInterestedIn(data: EditProfileModel) {
        binding.itemInterested.apply {
            // Clear any start drawable this shared row layout may carry.
            tvLabel.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0)
            tvLabel.setText(R.string.who_are_you_interested_in)
            if (editProfileViewModel.getSelectedOptionValue("interested_in").isNotEmpty()){
                tvValue.setText(editProfileViewModel.getSelectedOptionValue("interested_in"))
            }else{
                tvValue.setText(data.showMaleWoman)
            }

        }
    }

    private fun setAgePreferences(data: EditProfileModel) {
        binding.itemAgePreference.apply {
            tvLabel.setText(R.string.age_preferences)
            tvLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            if (editProfileViewModel.getSelectedOptionValue("age_preference").isNotEmpty()){
                tvValue.setText(editProfileViewModel.getSelectedOptionValue("age_preference"))
            }else{
                // Builds the range from data, e.g. minAge 18 and maxAge 35 give "18 - 35".
                tvValue.setText("${data.minAge} - ${data.maxAge}")
            }
        }
    }

    private fun setSeekingTags(data: EditProfileModel) {
        binding.itemSeekingTags.apply {
            tvLabel.setText(R.string.seeking_tags)
            tvLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // Tags are shown as chips in layLookingFlex, so the plain value text is cleared.
            tvValue.setText("")
            if (data.seekingTags.isNotEmpty()) {
                layLookingFlex.visible()
                // Tags are loaded from the profile only while nothing is selected yet, so a rebind
                // never replaces the user's current tag choices.
                if (editProfileViewModel.selectedTagsList_2.isEmpty()) {
                    setSeekingTags(data.seekingTags)
                    editProfileViewModel.updateTagList(data.seekingTags)
                }

            } else {
                layLookingFlex.gone()
            }
        }
    }
}
