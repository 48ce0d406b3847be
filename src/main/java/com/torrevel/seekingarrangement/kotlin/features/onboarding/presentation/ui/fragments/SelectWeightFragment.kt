/*
 * Runs the onboarding step where a user picks a weight, chooses between pound and kilogram units,
 * and sets whether weight is shown. When the view is created, it takes the unit from metadata if
 * none is chosen yet. It then wires two toggles and fills a wheel picker with the options for the
 * current unit, or asks the onboarding view model to update profile attributes when there are
 * none. Picker choices are kept in the activity-scoped weight view model. The confirm button
 * copies that choice into the onboarding options map, saves it as profile data and moves to the
 * next screen.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.SelectWeightFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.customviews.customswitch.OptionToggle
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.OnboardingViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.WeightOptionsViewModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.SettingsViewModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.UpdateMeasurementUnitViewModel
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class SelectWeightFragment : Hilt_SelectWeightFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared when the view is destroyed; every access uses safe calls, so
     * code running without a view does nothing instead of throwing.
     */
    private var binding: SelectWeightFragmentBinding? = null

    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    /**
     * Activity-scoped, so the chosen unit and weight outlive this fragment's view and survive
     * coming back to this step.
     */
    private val weightOptionsViewModel: WeightOptionsViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val updateMeasurementUnitViewModel: UpdateMeasurementUnitViewModel by activityViewModels()
    /**
     * These two are fragment-scoped, unlike the shared view models above.
     */
    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()
    private val settingsViewModel: SettingsViewModel by viewModels()

    companion object {
        const val WEIGHT = "weight"
        const val KG = "kg"
        const val LBS = "lbs"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SelectWeightFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        callVysionEvent("onboarding-weight", "view")
        CommonUtility.addFirebaseAnalytics("Onboarding - Select Weight")
    }

    private fun initialize() {
        // Resets the unit update state before this screen may start a new unit update below.
        updateMeasurementUnitViewModel.resetUnitState()
        binding?.itemPickerView?.bgSelector?.isSelected = true
        binding?.itemPickerView?.bgSelector?.isPressed = true
        binding?.confirmWeight?.setOnClickListener(this)
        onboardingViewModel.updateProgressStep(3)
        // Takes the unit from metadata only on a first visit, and passes false as isNavigate,
        // while toggle changes use the default true.
        if (weightOptionsViewModel.selectedWeightData.unit == null) {
            weightOptionsViewModel.setSelectedUnitType(metaDataViewModel.getUnitMeasurement())
            updateMeasurementUnit(metaDataViewModel.getUnitMeasurement(),false)
        }
        updateUnits()
        updateSettings()
        // Falls back to "metric" if no unit is stored yet.
        setUpNewPicker(weightOptionsViewModel.selectedWeightData.unit ?: "metric")
    }

    private fun setUpNewPicker(unitType: String) {
        val inches = weightOptionsViewModel.getWeightData(unitType)

        // With no options for this unit, it asks for profile attributes and returns, leaving the
        // picker as it was.
        if (inches.isEmpty()) {
            fetchProfileAttributes()
            return
        }

        binding?.itemPickerView?.itemPicker?.apply {
            // Each row shows the option's value text.
            setData(inches) { (it as SelectOptionsBean).value }
            setOnItemSelectedListener { data, position ->
                val dataSelected = data as SelectOptionsBean
                Timber.e("positionValue=${dataSelected.value}   id=${dataSelected.id}")
                // Every scroll stop stores both id and value and logs a select event.
                weightOptionsViewModel.setSelectedWeightData(dataSelected.id, dataSelected.value)
                callVysionEvent("onboarding-weight-select", "select")
            }
            // Scrolls to the label that getRedirectValue picks from the list, given an empty
            // string.
            scrollToLabel(weightOptionsViewModel.getRedirectValue(inches, ""))
        }
    }


    private fun updateUnits() {
        // Left is pounds and maps to "imperial"; right is kilograms and maps to "metric".
        binding?.switchUnits?.setLabels(LBS, KG)
        binding?.switchUnits?.setOnToggleListener {
            when (it) {
                is OptionToggle.ToggleState.Left -> {
                    // Sends the unit change, stores it locally, then rebuilds the picker with that
                    // unit's options.
                    updateMeasurementUnit("imperial")
                    weightOptionsViewModel.setSelectedUnitType("imperial")
                    setUpNewPicker("imperial")
                }

                is OptionToggle.ToggleState.Right -> {
                    updateMeasurementUnit("metric")
                    weightOptionsViewModel.setSelectedUnitType("metric")
                    setUpNewPicker("metric")
                }
            }
        }
        // Any stored unit other than "imperial", including null, shows the kilogram side.
        if (weightOptionsViewModel.selectedWeightData.unit == "imperial") {
            binding?.switchUnits?.setState(OptionToggle.ToggleState.Left("lbs"))
        } else {
            binding?.switchUnits?.setState(OptionToggle.ToggleState.Right("kg"))
        }
    }

    private fun updateSettings() {
        binding?.switchSettings?.apply {
            // Left reads as visible and right as hidden, which is how the listener below maps the
            // two states.
            val visibleLabel = getString(R.string.visible_label)
            val hiddenLabel = getString(R.string.hidden_label)
            binding?.switchSettings?.setLabels(visibleLabel, hiddenLabel)
        }
        // No starting state is set for this toggle, unlike the unit toggle.
        binding?.switchSettings?.setOnToggleListener {
            when (it) {
                is OptionToggle.ToggleState.Left -> {
                    updateWeightSettings(true)
                }

                is OptionToggle.ToggleState.Right -> {
                    updateWeightSettings(false)
                }
            }
        }
    }

    /**
     * The visible side sends "0" for setting_hide_weight and the hidden side sends "1".
     */
    private fun updateWeightSettings(isVisible: Boolean) {
        settingsViewModel.updateActivitySettings(
            metaDataViewModel.getUserUID(),
            hashMapOf("setting_hide_weight" to (if (isVisible) "0" else "1"))
        )
    }

    private fun updateMeasurementUnit(unit: String, isNavigate: Boolean = true) {
        updateMeasurementUnitViewModel.updateMeasurementUnit(
            metaDataViewModel.getUserUID(),
            hashMapOf("preferred_unit" to unit),
            isNavigate
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Used only when the picker has no options for the chosen unit.
     */
    private fun fetchProfileAttributes() {
        onboardingViewModel.updateProfileAttributesAfterLocationSaved(
            requireContext(),
            metaDataViewModel.getUserUID()
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.confirmWeight -> {
                // The uid comes from preferences here, while the other calls use
                // metaDataViewModel.getUserUID().
                val uid = SAPreferences.readString(requireContext(), "uid")

                val selectedWeightId = weightOptionsViewModel.selectedWeightData.selectedWeightId
                // Records both id and value under the "weight" key so later onboarding steps can
                // read the choice.
                onboardingViewModel.mapOfSelectedOptions[WEIGHT] = SelectedOption(
                    selectedWeightId,
                    weightOptionsViewModel.selectedWeightData.selectedWeightValue
                )

                // Only the id is saved to the profile.
                onboardingViewModel.saveProfileData(
                    uid,
                    hashMapOf(WEIGHT to selectedWeightId)
                )

                // Navigates right away, without waiting for the save to finish.
                findNavController().navigate(R.id.select_weight_to_ethnicity)
            }
        }
    }

    /**
     * Every event from this screen is sent with "Weight", "Onboarding" and the "weight" key, and
     * only the name and action vary.
     */
    private fun callVysionEvent(eventName: String, eventAction: String) {
        vysionEventsViewModel.logVysionEvent(
            eventName,
            "Weight",
            "Onboarding",
            eventAction,
            WEIGHT
        )
    }
}
