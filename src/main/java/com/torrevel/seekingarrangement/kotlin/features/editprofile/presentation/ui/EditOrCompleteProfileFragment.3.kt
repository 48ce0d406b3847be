package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.databinding.FragmentEditOrCompleteProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions.setDisabledBgColor
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions.setDisabledTextColor
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions.setEnabledBgColor
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions.setEnabledTextColor
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.toStringArray
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.SeekingTagModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.Interaction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.PhotoInteraction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray

@AndroidEntryPoint(Fragment::class)
class EditOrCompleteProfileFragment: Hilt_EditOrCompleteProfileFragment(), Interaction, TextWatcher, View.OnClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>, LocationUpdates,
    PhotoInteraction {

    private lateinit var binding: FragmentEditOrCompleteProfileBinding
    /**
     * Selected chips are appended to _selectedTagsList, replace selectOptionsBeansL and the tag
     * list, and are then saved to the profile as seeking_tags ids.
     */
    private fun updateSelectionToProfile(){
        val selectedOptionsList: MutableList<SelectOptionsBean> = getEditProfileViewModel().getChipManagementData()
            .filterTo(ArrayList()) { it.isSelected }




        //Add selected options to the selected tags list
        getEditProfileViewModel()._selectedTagsList.value!!.addAll(selectedOptionsList.map {
            SeekingTagModel(
                id = it.id,
                value = it.value)
        })



        //Update selected options list
        getEditProfileViewModel().selectOptionsBeansL= ArrayList(selectedOptionsList)
        getEditProfileViewModel().updateTagList(selectedOptionsList.map { SeekingTagModel(it.id,it.value) })



        //Save selected tags to the profile
        try {

            // Ids are added in selection order. An empty selection still sends an empty
            // seeking_tags array.
            var jSelectedTagList = JSONArray()
            if (getEditProfileViewModel().selectOptionsBeansL.size > 0) jSelectedTagList = JSONArray()
            for (i in 0 until getEditProfileViewModel().selectOptionsBeansL.size) {
             jSelectedTagList.put(getEditProfileViewModel().selectOptionsBeansL[i].id)
            }
            val array = toStringArray(jSelectedTagList)

            val map: MutableMap<String?, Any?> = HashMap()
            // A null result from toStringArray becomes an empty array, so the key is always
            // present and the save below always runs.
            map["seeking_tags"] = array ?: emptyArray<String>()
            if (map.isNotEmpty()) {
                getEditProfileViewModel()
                    .saveProfileData(getMetaDataViewModel().userUID, map)
            }
        } catch (ex: Exception) {
            // Any exception drops the save without notice, but the tag lists updated above keep
            // their new contents.
            return
        }
    }



    private fun updateAgePreferenceUI(redirectionKey: String?, redirectionValue: String?) {
        // This is set first because the range listener uses currentListType as the key in
        // mapOfSelectedOptions.
        getEditProfileViewModel().currentListType = redirectionKey
        binding.includeForListTypes.root.visible()
        binding.includeForListTypes.apply {
            rbAge.visible()
            labelTitle.setText(getString(com.torrevel.seekingarrangement.R.string.what_is_your_age_preference))
            LabelDescription.setText(getString(com.torrevel.seekingarrangement.R.string.how_young_or_old_is_the_person_you_prefer_to_meet_with_this_preference_will_show_on_your_profile))
            rbAge.setRangeType(2)
            rbAge.setRangeValues(18,60)
            rbAge.setSelectedMinValue(18)
            rbAge.setSelectedMaxValue(60)
            rbAge.setOnRangeSeekBarChangeListener(this@EditOrCompleteProfileFragment)

        }
        // The companion values are applied only when both bounds differ from 18 and 60. Otherwise
        // the view model's minAge and maxAge are applied.
        if (minAge != 18 && maxAge != 60) {
            binding.includeForListTypes.rbAge.setSelectedMinValue(minAge)
            binding.includeForListTypes.rbAge.setSelectedMaxValue(maxAge)
        } else {
            binding.includeForListTypes.rbAge.setSelectedMinValue(getEditProfileViewModel().minAge)
            binding.includeForListTypes.rbAge.setSelectedMaxValue(getEditProfileViewModel().maxAge)
        }
    }

    /**
     * Only the age bar is handled. The range is written three ways, so a bar at 25 and 40 stores
     * "25" and "40" in the response data, and "25 - 40" in mapOfSelectedOptions and in the item
     * data map.
     */
    override fun onRangeSeekBarValuesChanged(bar: RangeSeekBar<Number>?, minValue: Number?, maxValue: Number?) {
        if (bar?.id == binding.includeForListTypes.rbAge.id) {
            minAge = binding.includeForListTypes.rbAge.selectedMinValue.toInt()
            maxAge = binding.includeForListTypes.rbAge.selectedMaxValue.toInt()
            getEditProfileViewModel().editProfileDataModel.responseData.minAge = minAge.toString()
            getEditProfileViewModel().editProfileDataModel.responseData.maxAge = maxAge.toString()

            getEditProfileViewModel().mapOfSelectedOptions[getEditProfileViewModel().currentListType] = SelectedOption(
                "age_preference",
                "$minAge - $maxAge"
            )
            getEditProfileViewModel().addItemDataMap("age_preference", "$minAge - $maxAge")

        }
    }

    companion object {
        /**
         * These live in the companion object, so all instances share them and they outlive the
         * fragment. They stay 0 until the bar reports a change.
         */
        private var minAge: Int = 0
        private var maxAge: Int = 0
    }



    private fun updateInterestedInUI(redirectionKey: String?, redirectionValue: String?) {
        getEditProfileViewModel().currentListType = redirectionKey
        binding.includeInterestedIn.root.visible()
        // A null value becomes an empty string. setSelection must run after loading so the buttons
        // reflect the loaded list.
        getEditProfileViewModel().getGenderPreferences(redirectionValue ?: "")
        setSelection()
        setInterestedValue()
    }

    private fun setInterestedValue() {
        with(binding.includeInterestedIn) {
            // Each button reloads the preference list for its own key and then repaints, so the
            // colours always come from the view model's list.
            btnFemale.setOnClickListener {
                getEditProfileViewModel().getGenderPreferences("female")
                setSelection()
            }
            btnMale.setOnClickListener {
                getEditProfileViewModel().getGenderPreferences("male")
                setSelection()
            }
            btnEveryone.setOnClickListener {
                getEditProfileViewModel().getGenderPreferences("every_one")
                setSelection()
            }
        }
    }

    /**
     * Two entries enable Everyone. One entry enables Male for "248" or Female for "249". An empty
     * list, or any other single value, leaves the colours unchanged.
     */
    private fun setSelection() {
        val getGender = getEditProfileViewModel().getGenderPreferences()
        if (getGender.isNotEmpty()) {
            when (getGender.size) {
                1 -> {
                    if (getGender[0] == "248") {
                        setDisabledBgColor(requireContext(), binding.includeInterestedIn.btnEveryone)
                        setDisabledTextColor(requireContext(), binding.includeInterestedIn.btnEveryone)
                        setDisabledBgColor(requireContext(), binding.includeInterestedIn.btnFemale)
                        setDisabledTextColor(requireContext(), binding.includeInterestedIn.btnFemale)
                        setEnabledBgColor(requireContext(), binding.includeInterestedIn.btnMale)
                        setEnabledTextColor(requireContext(), binding.includeInterestedIn.btnMale)
                    } else if (getGender[0] == "249") {
                        setDisabledBgColor(requireContext(), binding.includeInterestedIn.btnEveryone)
                        setDisabledTextColor(requireContext(), binding.includeInterestedIn.btnEveryone)
                        setDisabledBgColor(requireContext(), binding.includeInterestedIn.btnMale)
                        setDisabledTextColor(requireContext(), binding.includeInterestedIn.btnMale)
                        setEnabledBgColor(requireContext(), binding.includeInterestedIn.btnFemale)
                        setEnabledTextColor(requireContext(), binding.includeInterestedIn.btnFemale)
                    }

                }
                2 -> {
                    setDisabledBgColor(requireContext(), binding.includeInterestedIn.btnFemale)
                    setDisabledTextColor(requireContext(), binding.includeInterestedIn.btnFemale)
                    setDisabledBgColor(requireContext(), binding.includeInterestedIn.btnMale)
                    setDisabledTextColor(requireContext(), binding.includeInterestedIn.btnMale)
                    setEnabledBgColor(requireContext(), binding.includeInterestedIn.btnEveryone)
                    setEnabledTextColor(requireContext(), binding.includeInterestedIn.btnEveryone)
                }
            }
        }
    }

}
