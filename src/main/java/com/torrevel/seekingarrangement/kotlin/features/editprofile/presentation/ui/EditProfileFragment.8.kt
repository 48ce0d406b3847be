package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentEditProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.disable
import com.torrevel.seekingarrangement.kotlin.common.enable
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.PhotoPickerSheetDialog
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.EditProfileModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter.EditPhotoInteraction
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment's dependencies. Every row setter below reads a pending option value
 * first and falls back to the loaded EditProfileModel.
 */
@AndroidEntryPoint(Fragment::class)
class EditProfileFragment : Hilt_EditProfileFragment(), PhotoPickerSheetDialog.Interaction, View.OnClickListener, TextWatcher,
LocationUpdates,EditPhotoInteraction {

    /**
     * Must be assigned before any setter here runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : FragmentEditProfileBinding

    /**
     * Unlocks the secondary and other location inputs. Each suggestion list is shown only when its
     * saved location name is non-empty.
     */
    private fun enableOtherLocations(data: EditProfileModel) {

        binding.itemSecondaryLocation.ivSecondaryLock.gone()

        binding.itemSecondaryLocation.etSecondaryLocation.enable()

        binding.itemSecondaryLocation.lytSecondaryFetchCurrentLocations.enable()

        // The same background is set when enabling and disabling, so the two states differ only
        // through the view's enabled flag.
        binding.itemSecondaryLocation.etSecondaryLocation.setBackgroundResource(R.drawable.edit_box_state_selector)

        if (data.secondaryLocation.name.isNotEmpty()) {
            binding.itemSecondaryLocation.lytSecondaryLocations.visible()
        } else {
            binding.itemSecondaryLocation.lytSecondaryLocations.gone()
        }

        binding.itemOtherLocation.ivOtherLock.gone()

        binding.itemOtherLocation.etOtherLocation.enable()

        binding.itemOtherLocation.lytOtherFetchCurrentLocations.enable()

        binding.itemOtherLocation.etOtherLocation.setBackgroundResource(R.drawable.edit_box_state_selector)

        binding.itemOtherLocation.lytOtherLocations.visible()

        if (data.otherLocation.name.isNotEmpty()) {
            binding.itemOtherLocation.lytOtherLocations.visible()
        } else {
            binding.itemOtherLocation.lytOtherLocations.gone()
        }

    }

    /**
     * Locks both location inputs and hides their suggestion lists whatever the model holds, so no
     * saved location is offered while locked.
     */
    private fun disableOtherLocations() {
        binding.itemSecondaryLocation.ivSecondaryLock.visible()

        binding.itemSecondaryLocation.lytOtherLocations.gone()

        binding.itemSecondaryLocation.etSecondaryLocation.disable()

        binding.itemSecondaryLocation.lytSecondaryFetchCurrentLocations.disable()

        binding.itemSecondaryLocation.lytSecondaryLocations.gone()

        binding.itemSecondaryLocation.etSecondaryLocation.setBackgroundResource(R.drawable.edit_box_state_selector)

        binding.itemOtherLocation.ivOtherLock.visible()

        binding.itemOtherLocation.lytOtherLocations.gone()

        binding.itemOtherLocation.etOtherLocation.disable()

        binding.itemOtherLocation.lytOtherFetchCurrentLocations.disable()

        binding.itemOtherLocation.lytOtherLocations.gone()

        binding.itemOtherLocation.etOtherLocation.setBackgroundResource(R.drawable.edit_box_state_selector)
    }


    /**
     * A non-empty value from getSelectedOptionValue wins over the model field. An empty string
     * means nothing is pending, so the saved profile value is shown.
     */
    private fun setHeight(data: EditProfileModel) {
        binding.itemHeight.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_header_height,0,0,0)
        binding.itemHeight.tvLabel.setText(R.string.height)

        if(editProfileViewModel.getSelectedOptionValue("height").isNotEmpty()){
            binding.itemHeight.tvValue.setText(editProfileViewModel.getSelectedOptionValue("height"))
        }else{
            binding.itemHeight.tvValue.setText(data.height)
        }

    }

    private fun setWeight(data: EditProfileModel) {

        binding.itemWeight.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_weight,0,0,0)

        val fullText = getString(R.string.weight_label)

        // The weight visibility is pushed to profileStatusViewModel before the label is built, so
        // that view model matches what the label shows.
        var isWeightVisible: Boolean = metaDataViewModel.isWeightVisible()
        profileStatusViewModel.setIsWeightVisible(isWeightVisible)
        // This stays empty when weight is visible, which leaves only a trailing space after the
        // label.
        var isVisible: String ="";
        if(!isWeightVisible){
            val hiddenLabel = getString(R.string.hidden_label)
            isVisible= "(${hiddenLabel})"
        }
        // Italicise the text after the label (the hidden marker, if any)
        val weightStrings = "$fullText $isVisible"
        val spannable = SpannableString(weightStrings)
        // The italic span starts one character past the label to skip the joining space. For
        // example, with a 6-character label and a 9-character marker the text is 16 characters and
        // the span covers 7 to 16. With no marker the text is 7 characters and the span is 7 to 7,
        // which has zero length.
        spannable.setSpan(StyleSpan(Typeface.ITALIC), fullText.length+1, weightStrings.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.itemWeight.tvLabel.setText(spannable)


        // The lookup key "weight" must match the key used when the option is chosen, or the
        // pending choice is never shown.
        if(editProfileViewModel.getSelectedOptionValue("weight").isNotEmpty()){
            binding.itemWeight.tvValue.setText(editProfileViewModel.getSelectedOptionValue("weight"))
        }else{
            binding.itemWeight.tvValue.setText(data.weight)
        }

    }




    private fun setBodyType(data: EditProfileModel) {
        binding.itemBodyType.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_body_type,0,0,0)
        binding.itemBodyType.tvLabel.setText(R.string.body_type)

        if(editProfileViewModel.getSelectedOptionValue("body_type").isNotEmpty()){
            binding.itemBodyType.tvValue.setText(editProfileViewModel.getSelectedOptionValue("body_type"))
        }else{
            binding.itemBodyType.tvValue.setText(data.bodyType)
        }

    }

    private fun setEthnicity(data: EditProfileModel) {
        binding.itemEthnicity.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ethnicity,0,0,0)
        binding.itemEthnicity.tvLabel.setText(R.string.ethnicity)

        if(editProfileViewModel.getSelectedOptionValue("ethnicity").isNotEmpty()){
            binding.itemEthnicity.tvValue.setText(editProfileViewModel.getSelectedOptionValue("ethnicity"))
        }else{
            binding.itemEthnicity.tvValue.setText(data.ethnicity)
        }

    }

    private fun setRelationshipStatus(data: EditProfileModel) {
        binding.itemRelationShipStates.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_relationship,0,0,0)
        binding.itemRelationShipStates.tvLabel.setText(R.string.relation_status_txt)

        if(editProfileViewModel.getSelectedOptionValue("relationship_status").isNotEmpty()){
            binding.itemRelationShipStates.tvValue.setText(editProfileViewModel.getSelectedOptionValue("relationship_status"))
        }else{
            binding.itemRelationShipStates.tvValue.setText(data.relationShipStates)
        }

    }

    private fun setChildren(data: EditProfileModel) {
        binding.itemChildren.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_has_childern,0,0,0)
        binding.itemChildren.tvLabel.setText(R.string.children)

        if(editProfileViewModel.getSelectedOptionValue("children").isNotEmpty()){
            binding.itemChildren.tvValue.setText(editProfileViewModel.getSelectedOptionValue("children"))
        }else{
            binding.itemChildren.tvValue.setText(data.children)
        }


    }

    private fun setSmoking(data: EditProfileModel) {

        binding.itemDoYoSmoke.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_smoker,0,0,0)
        binding.itemDoYoSmoke.tvLabel.setText(R.string.do_smoke)

        if(editProfileViewModel.getSelectedOptionValue("smoking").isNotEmpty()){
            binding.itemDoYoSmoke.tvValue.setText(editProfileViewModel.getSelectedOptionValue("smoking"))
        }else{
            binding.itemDoYoSmoke.tvValue.setText(data.doYouSmoke)
        }


    }

    private fun setDrinking(data: EditProfileModel) {

        binding.itemDoYouDrink.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drinking,0,0,0)
        binding.itemDoYouDrink.tvLabel.setText(R.string.do_drink)

        if(editProfileViewModel.getSelectedOptionValue("drinking").isNotEmpty()){
            binding.itemDoYouDrink.tvValue.setText(editProfileViewModel.getSelectedOptionValue("drinking"))
        }else{
            binding.itemDoYouDrink.tvValue.setText(data.doYouDrink)
        }


    }

    private fun setEducation(data: EditProfileModel) {

        binding.itemEducation.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_education,0,0,0)
        binding.itemEducation.tvLabel.setText(R.string.education)

        if(editProfileViewModel.getSelectedOptionValue("education").isNotEmpty()){
            binding.itemEducation.tvValue.setText(editProfileViewModel.getSelectedOptionValue("education"))
        }else{
            binding.itemEducation.tvValue.setText(data.education)
        }


    }

    private fun setOccupation(data: EditProfileModel) {

        binding.itemOccupation.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_industry,0,0,0)
        binding.itemOccupation.tvLabel.setText(R.string.occupation_label)

        // This row is looked up under "industry", not "occupation", yet falls back to
        // data.occupation.
        if(editProfileViewModel.getSelectedOptionValue("industry").isNotEmpty()){
            binding.itemOccupation.tvValue.setText(editProfileViewModel.getSelectedOptionValue("industry"))
        }else{
            binding.itemOccupation.tvValue.setText(data.occupation)
        }

    }

}
