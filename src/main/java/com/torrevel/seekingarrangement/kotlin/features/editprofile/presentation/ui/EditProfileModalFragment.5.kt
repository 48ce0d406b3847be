package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.databinding.FragmentEditOrCompleteProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.customviews.customswitch.OptionToggle
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.Interaction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.OnboardingChoiceAdapter
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.PhotoInteraction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.AdaptiveSpacingItemDecoration
import dagger.hilt.android.AndroidEntryPoint

/**
 * Modal fragment for editing one profile field at a time. The update*UI methods show the matching
 * panel and record the field in editProfileViewModel.currentListType.
 */
@AndroidEntryPoint
class EditProfileModalFragment : Hilt_EditProfileModalFragment(), Interaction,
    TextWatcher,
    View.OnClickListener, RangeSeekBar.OnRangeSeekBarChangeListener<Number>, LocationUpdates,
    PhotoInteraction {

    lateinit var binding: FragmentEditOrCompleteProfileBinding

    private lateinit var adapterChoices: OnboardingChoiceAdapter


    /**
     * Each list-type updater shows the shared list panel, builds a fresh adapter under its title,
     * and then loads the options for its fixed data key.
     */
    private fun updateSmokeUI(redirectionKey: String, redirectionValue: String?) {
        editProfileViewModel.currentListType = redirectionKey
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.do_you_smoke))
        setListData(redirectionValue, "smoking")
    }

    private fun updateChildrenUI(redirectionKey: String, redirectionValue: String?) {
        editProfileViewModel.currentListType = redirectionKey
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.do_you_have_any_children))
        setListData(redirectionValue, "children")
    }

    private fun updateRelationshipStatusUI(redirectionKey: String, redirectionValue: String?) {
        editProfileViewModel.currentListType = redirectionKey
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.select_your_relation_status))
        setListData(redirectionValue, "relationship_status")
    }

    private fun updateEthnicityUI(redirectionKey: String, redirectionValue: String?) {
        editProfileViewModel.currentListType = redirectionKey
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.select_your_ethnicity))
        setListData(redirectionValue, "ethnicity")
    }


    private fun updateBodyTypeUI(redirectionKey: String, redirectionValue: String?) {
        editProfileViewModel.currentListType = redirectionKey
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.select_your_body_type))
        setListData(redirectionValue, "body_type")
    }

    /**
     * A new adapter is created on every call, so a previous field's options and selection are
     * never carried over. Only the shown callers use the default linear layout.
     */
    private fun initializeList(labelText: String, isGrid: Boolean = false) {
        binding.includeForListTypes.labelTitle.text = labelText
        adapterChoices = OnboardingChoiceAdapter(requireContext(), this@EditProfileModalFragment)
        val layoutManager =
            if (isGrid) {
                GridLayoutManager(requireContext(), 2)
            } else {
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            }

        binding.includeForListTypes.viewListOptions.apply {
            this.layoutManager = layoutManager
            adapter = adapterChoices
            // The same RecyclerView is reused across fields, so spacing is added only once rather
            // than stacking on each call.
            if (itemDecorationCount == 0) {
                addItemDecoration(AdaptiveSpacingItemDecoration(20))
            }
        }
    }

    /**
     * This overwrites whatever key the caller stored, so currentListType ends up as the data key
     * passed here.
     */
    private fun setListData(redirectionValue: String?, redirectionKey: String) {
        editProfileViewModel.currentListType = redirectionKey
        val dataList = editProfileViewModel.getDataList(redirectionKey)

        // Preselect the option whose value matches the current profile value
        val initId = dataList.firstOrNull { it.value == redirectionValue }?.id ?: ""
        // An empty list leaves the adapter's data untouched, but the initial selection is still
        // recorded. If nothing matches, initId is "" and no option is preselected.
        if (dataList.isNotEmpty()) {
            adapterChoices.setData(dataList, initId)
        }
        editProfileViewModel.initialSelectedOption(
            redirectionKey, initId, redirectionValue.orEmpty()
        )
    }



    private fun updateHeightUI(redirectionKey: String, redirectionValue: String?) {
        editProfileViewModel.currentListType = redirectionKey
        binding.includeHeight.itemPickerView.bgSelector.isSelected = true
        binding.includeHeight.itemPickerView.bgSelector.isPressed = true
        binding.includeHeight.root.visible()
        binding.includeHeight.confirmHeight.gone()
        // Unit state is reset before the null check. The unit then falls back to the user's stored
        // measurement, and finally to "metric" below.
        updateMeasurementUnitViewModel.resetUnitState()
        heightOptionsViewModel.resetSelectedHeightData()
        if (heightOptionsViewModel.selectedHeightData.unit == null) {
            heightOptionsViewModel.setSelectedUnitType(metaDataViewModel.unitMeasurement)
        }
        // The unit switch is configured before the picker so that both start from the same
        // resolved unit.
        updateHeightBar()
        setUpHeightPicker(
            heightOptionsViewModel.selectedHeightData.unit ?: "metric",
            redirectionValue ?: ""
        )
    }

    private fun updateWeightUI(redirectionKey: String, redirectionValue: String?) {
        editProfileViewModel.currentListType = redirectionKey
        binding.includeWeight.itemPickerView.bgSelector.isSelected = true
        binding.includeWeight.itemPickerView.bgSelector.isPressed = true
        binding.includeWeight.root.visible()
        binding.includeWeight.confirmWeight.gone()
        updateMeasurementUnitViewModel.resetUnitState()
        weightOptionsViewModel.resetSelectedWeightData()
        if (weightOptionsViewModel.selectedWeightData.unit == null) {
            weightOptionsViewModel.setSelectedUnitType(metaDataViewModel.unitMeasurement)
        }
        updateWeightBar()
        // Here the current profile value is passed so the picker can start on it.
        setUpWeightPicker(
            weightOptionsViewModel.selectedWeightData.unit ?: "metric",
            redirectionValue ?: ""
        )
    }
    private fun updateWeightBar() {
        binding.includeWeight.switchUnits.setLabels("lbs", "kg")
        // Left maps to imperial (lbs) and right maps to metric (kg). After a unit change the
        // picker gets "", so no prior value is preselected.
        binding.includeWeight.switchUnits.setOnToggleListener { state ->
            when (state) {
                is OptionToggle.ToggleState.Left -> {
                    updateMeasurementUnit("imperial")
                    weightOptionsViewModel.setSelectedUnitType("imperial")
                    setUpWeightPicker("imperial", "")
                }

                is OptionToggle.ToggleState.Right -> {
                    updateMeasurementUnit("metric")
                    weightOptionsViewModel.setSelectedUnitType("metric")
                    setUpWeightPicker("metric", "")
                }
            }

        }

        // The switch mirrors the resolved unit. Any value other than "imperial", including null,
        // shows kg.
        if (weightOptionsViewModel.selectedWeightData.unit == "imperial") binding.includeWeight.switchUnits.setState(
            OptionToggle.ToggleState.Left("lbs")
        ) else binding.includeWeight.switchUnits.setState(OptionToggle.ToggleState.Right("kg"))

        binding.includeWeight.switchSettings.setLabels(
            getString(R.string.visible_label),
            getString(R.string.hidden_label)
        )

        // Left means the weight is visible and right means it is hidden. Each toggle immediately
        // saves the setting.
        binding.includeWeight.switchSettings.setOnToggleListener { state ->

            when (state) {
                is OptionToggle.ToggleState.Left -> {
                    updateWeightSettings(true)

                }

                is OptionToggle.ToggleState.Right -> {
                    updateWeightSettings(false)

                }

            }

        }

        if (metaDataViewModel.isWeightVisible)  binding.includeWeight.switchSettings.setState(
            OptionToggle.ToggleState.Left(
                getString(R.string.visible_label)
            )
        ) else binding.includeWeight.switchSettings.setState(OptionToggle.ToggleState.Right(
            getString(
                R.string.hidden_label
            )
        ))


    }

    private fun updateWeightSettings(isWeightVisible: Boolean) {
        // The local visibility state is updated before the server setting is sent.
        profileStatusViewModel.setIsWeightVisible(isWeightVisible)
        // The server setting stores the inverse: "1" hides the weight
        settingsViewModel.updateActivitySettings(
            metaDataViewModel.userUID, hashMapOf(
                "setting_hide_weight" to if (isWeightVisible) "0" else "1"
            )
        )
    }




}
