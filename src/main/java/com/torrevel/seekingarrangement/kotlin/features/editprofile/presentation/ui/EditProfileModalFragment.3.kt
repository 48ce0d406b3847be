package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.text.TextWatcher
import android.view.View
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.databinding.FragmentEditOrCompleteProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.AlertUtils
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.toStringArray
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.SeekingTagModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.Interaction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.PhotoInteraction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.utils.ItemClickSupport
import com.torrevel.seekingarrangement.views.adapters.TagsAdapter
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray

@AndroidEntryPoint
class EditProfileModalFragment : Hilt_EditProfileModalFragment(), Interaction, TextWatcher, View.OnClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>, LocationUpdates, PhotoInteraction {


    private lateinit var binding: FragmentEditOrCompleteProfileBinding
    private var tagsAdapter: TagsAdapter? = null

    companion object {
        /**
         * Held in the companion object, so the last chosen age range is shared by every instance
         * of this fragment and outlives it while the process lives. Both start at 0.
         */
        private var minAge : Int = 0
        private var maxAge : Int =0
    }

    private fun updateAnnualIncomeUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        val labelText = getString(R.string.what_is_your_annual_income)
        initializeList(labelText, true)
        setListData(redirectionValue, "income")

    }

    private fun updateSeekingTagsUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeSeekingTags.root.visible()
        // Rows wrap, so chips of uneven width flow onto as many lines as needed.
        val layoutManager = FlexboxLayoutManager(activity)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.alignItems = AlignItems.STRETCH

        editProfileViewModel.chipManagementData = editProfileViewModel.getDataList("looking_for_tags")
        tagsAdapter =
            TagsAdapter(activity, editProfileViewModel.chipManagementData as ArrayList<SelectOptionsBean>)
        binding.includeSeekingTags.apply {
            seekingTags.layoutManager = layoutManager
            seekingTags.adapter = tagsAdapter
        }
        // Tags picked earlier in this session win. The tags saved on the profile are used only
        // when no session tags exist.
        var selectedTagsList = if (editProfileViewModel.selectedTagsList_2.isEmpty()) {
            val assignedSeekingTags = editProfileViewModel.editProfileDataModel.responseData.seekingTags
            assignedSeekingTags
        } else {
            editProfileViewModel.selectedTagsList_2
        }

        // Every option's flag is reset by id match, so no selection from an earlier list survives.
        editProfileViewModel.chipManagementData.forEach { option ->
            val res = selectedTagsList.any{  model ->  model.id == option.id  }
            option.isSelected = res
        }

        ItemClickSupport.addTo(binding.includeSeekingTags.seekingTags).setOnItemClickListener { _, position, _ ->
            if (editProfileViewModel.chipManagementData[position].isSelected) {
                editProfileViewModel.chipManagementData[position].isSelected = false
            } else {
                // At most 7 tags may be selected. The limit is checked only when adding, so a tag
                // can always be deselected.
                if (returnSelectedSize() == 7){
                    AlertUtils.infoAlert(requireContext(), getString(R.string.max_tag_selected), getString(R.string.max_tag))
                    return@setOnItemClickListener
                }
                editProfileViewModel.chipManagementData[position].isSelected = true
            }
            // Selection lives on the shared option objects, so every chip is redrawn to show the
            // change.
            tagsAdapter?.notifyDataSetChanged()
        }
    }

    /** Return the Selected Tags Size*/
    private fun returnSelectedSize() : Int{
        var size = 0
        editProfileViewModel.chipManagementData.forEach { option ->
            if (editProfileViewModel.chipManagementData.isNotEmpty() && option.isSelected ){
                size += 1
            }
        }
        return size
    }

    /**Save the selected seeking tags to the user's profile */
    private fun updateSelectionToProfile() {

            val updatedSelecetOptions = hashMapOf<String, Any>()
            //set chipData as selectOptions
            val selectedTags = editProfileViewModel.chipManagementData.filter {it.isSelected}
            val selectedTagsList = editProfileViewModel._selectedTagsList.value!!
            val seekingTagsList = selectedTags.map { SeekingTagModel(it.id,it.value) }
            selectedTagsList.addAll(seekingTagsList)
            editProfileViewModel.selectOptionsBeansL = ArrayList(selectedTags)
            editProfileViewModel.updateTagList(selectedTags.map { SeekingTagModel(it.id,it.value) })
            try {
                var jsonArray = JSONArray()
                if (editProfileViewModel.selectOptionsBeansL.size > 0) {
                    jsonArray = JSONArray()
                }
                // Ids are sent in the order of chipManagementData, not in the order they were
                // clicked.
                for (selectOptionsBeen in editProfileViewModel.selectOptionsBeansL) {
                    jsonArray.put(selectOptionsBeen.id)
                }
                // A null conversion becomes an empty array, so an empty selection still sends
                // seeking_tags and clears the saved tags.
                updatedSelecetOptions["seeking_tags"] = jsonArray.toStringArray() ?: arrayOf()

                if (updatedSelecetOptions.isNotEmpty()) {
                    editProfileViewModel.saveProfileData(metaDataViewModel.getUserUID(), updatedSelecetOptions as Map<String, Any>)
                }
            } catch (e : java.lang.Exception) {
            }
    }

    private fun updateAgePreferenceUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        binding.includeForListTypes.rbAge.visible()
        binding.includeForListTypes.labelTitle.text = getString(R.string.what_is_your_age_preference)
        binding.includeForListTypes.LabelDescription.text = getString(R.string.how_young_or_old_is_the_person_you_prefer_to_meet_with_this_preference_will_show_on_your_profile)
        binding.includeForListTypes.apply {
            // The full 18–60 span is set first, so the bar has valid bounds before any stored
            // range is applied below.
            rbAge.rangeType = 2
            rbAge.setRangeValues(18, 60)
            rbAge.selectedMinValue = 18
            rbAge.selectedMaxValue = 60
            rbAge.setOnRangeSeekBarChangeListener(this@EditProfileModalFragment)
        }


        // The stored range is used only when neither bound sits at its default
        if (minAge == 18 || maxAge == 60) {
            binding.includeForListTypes.rbAge.selectedMinValue = editProfileViewModel.minAge
            binding.includeForListTypes.rbAge.selectedMaxValue = editProfileViewModel.maxAge
        } else {
            binding.includeForListTypes.rbAge.selectedMinValue = minAge
            binding.includeForListTypes.rbAge.selectedMaxValue = maxAge
        }
    }

    override fun onRangeSeekBarValuesChanged(bar: RangeSeekBar<Number>?, minValue: Number?, maxValue: Number?) {
        // This fragment may listen to more than one range bar, so only the age bar's id is handled
        // here.
        if (bar?.id == binding.includeForListTypes.rbAge.id) {
            // Reads the bar's own selected values rather than the callback arguments, and keeps
            // them as Ints for later openings of the age screen.
            minAge = binding.includeForListTypes.rbAge.selectedMinValue.toInt()
            maxAge = binding.includeForListTypes.rbAge.selectedMaxValue.toInt()
            editProfileViewModel.editProfileDataModel.responseData.minAge = minAge.toString()
            editProfileViewModel.editProfileDataModel.responseData.maxAge = maxAge.toString()
            editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.currentListType] = SelectedOption("age_preference", "$minAge - $maxAge")
            editProfileViewModel.addItemDataMap("age_preference", "$minAge - $maxAge")
        }
    }

    private fun updateInterestedInUI(redirectionKey: String, redirectionValue: String?) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeInterestedIn.root.visible()
        // A null value is passed as an empty string.
        editProfileViewModel.getGenderPreferences(redirectionValue ?: "")
        setSelection()
        setInterestedValue()
    }

    /**
     * Each button reloads the preferences for its own key and then refreshes the selection state.
     */
    private fun setInterestedValue() {
        binding.includeInterestedIn.apply {
            btnFemale.setOnClickListener {
                editProfileViewModel.getGenderPreferences("female")
                setSelection()
            }

            btnMale.setOnClickListener {
                editProfileViewModel.getGenderPreferences("male")
                setSelection()
            }

            btnEveryone.setOnClickListener {
                editProfileViewModel.getGenderPreferences("every_one")
                setSelection()
            }
        }
    }

}
