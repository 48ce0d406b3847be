/*
 * Shows a bottom sheet where the user picks a weight, switches between imperial and metric units
 * and sets whether their weight is visible. On start it fills in a missing unit from the metadata
 * preference, wires both toggles and fills the picker. Picker choices are stored in the
 * activity-shared weightOptionsViewModel, and unit and visibility changes are sent right away
 * through their own view models. Confirming saves the chosen weight id, then watches the save
 * state to refresh profile status and close the sheet.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.modals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.SelectWeightFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.customviews.customswitch.OptionToggle
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.ProfileStatusViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.OnboardingViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SaveProfileDataState
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.WeightOptionsViewModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.SettingsViewModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.UpdateMeasurementUnitViewModel
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class StandaloneWeightFragment : Hilt_StandaloneWeightFragment(),
  View.OnClickListener {
  /**
   * Set in onCreateView and cleared in onDestroy; every access uses safe calls, so any call made
   * after clearing does nothing.
   */
  private var binding: SelectWeightFragmentBinding? = null

  /**
   * Activity-scoped view models are shared with other screens of the same activity, so the chosen
   * unit and weight outlive this sheet; settingsViewModel alone is scoped to this fragment.
   */
  private val weightOptionsViewModel: WeightOptionsViewModel by activityViewModels()
  val metaDataViewModel: MetaDataViewModel by activityViewModels()
  private val updateMeasurementUnitViewModel: UpdateMeasurementUnitViewModel by activityViewModels()
  private val settingsViewModel: SettingsViewModel by viewModels()
  private val onboardingViewModel: OnboardingViewModel by activityViewModels()
  val profileStatusViewModel: ProfileStatusViewModel by activityViewModels()

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = SelectWeightFragmentBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initialize()
    CommonUtility.addFirebaseAnalytics("Onboarding - Select Weight")
  }

  private fun initialize() {
    // Clears any earlier result held in the shared unit view model before this screen sends new
    // updates.
    updateMeasurementUnitViewModel.resetUnitState() // reset state for unit

    binding?.itemPickerView?.bgSelector?.isSelected = true
    binding?.itemPickerView?.bgSelector?.isPressed = true
    binding?.confirmWeight?.setOnClickListener(this)

    // Runs only when no unit was chosen yet: it seeds the unit from the metadata preference and
    // sends it without a progress dialog.
    if (weightOptionsViewModel.selectedWeightData.unit == null) {
      weightOptionsViewModel.setSelectedUnitType(metaDataViewModel.getUnitMeasurement())
      updateMeasurementUnit(metaDataViewModel.getUnitMeasurement(), false) // preferred unit for server
    }

    // Must come after the seeding above, because updateUnits reads selectedWeightData.unit to set
    // the switch's starting side.
    updateUnits()
    updateSettings()

    // Falls back to "metric" if the unit is still null.
    setUpNewPicker(weightOptionsViewModel.selectedWeightData.unit ?: "metric") // new weight picker
  }

  private fun setUpNewPicker(unitType: String) {

    // Each call replaces the picker's data, so switching units rebuilds the whole list for that
    // unit.
    val weightData = weightOptionsViewModel.getWeightData(unitType)
    // setting data
    binding?.itemPickerView?.itemPicker?.setData(weightData) { (it as SelectOptionsBean).value }

    // listening to new selected weight data
    binding?.itemPickerView?.itemPicker?.setOnItemSelectedListener { item, _ ->
      val selectedItem = item as SelectOptionsBean
      Timber.e("positionValue=" + selectedItem.value + "   id=" + selectedItem.id)
      // The stored id is what onClick later sends under the "weight" key.
      weightOptionsViewModel.setSelectedWeightData(selectedItem.id, selectedItem.value)
    }

    // Moves the picker to the label that getRedirectValue picks from this data.
    val bodyAgeValue = weightOptionsViewModel.getRedirectValue(weightData, "")
    binding?.itemPickerView?.itemPicker?.scrollToLabel(bodyAgeValue)
  }

  private fun updateUnits() {
    binding?.switchUnits?.setLabels(LBS, KG)
    // Left is LBS and maps to "imperial"; Right is KG and maps to "metric". Each toggle sends the
    // unit with a progress dialog, stores it, then rebuilds the picker for it.
    binding?.switchUnits?.setOnToggleListener { state ->
      when (state) {
        is OptionToggle.ToggleState.Left -> {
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

    // Any unit other than "imperial", null included, starts the switch on KG.
    if (weightOptionsViewModel.selectedWeightData.unit == "imperial") {
      binding?.switchUnits?.setState(
        OptionToggle.ToggleState.Left(LBS)
      )
    } else {
      binding?.switchUnits?.setState(
        OptionToggle.ToggleState.Right(KG)
      )
    }
  }

  private fun updateSettings() {
    binding?.switchSettings?.setLabels(
      getString(R.string.visible_label), getString(R.string.hidden_label)
    )
    // Left is the visible label and Right the hidden one.
    binding?.switchSettings?.setOnToggleListener { state ->
      when (state) {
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
   * For example, isVisible true sends {"setting_hide_weight": "0"} and false sends "1".
   */
  private fun updateWeightSettings(isVisible: Boolean) {
    settingsViewModel.updateActivitySettings(
      metaDataViewModel.getUserUID(),
      hashMapOf("setting_hide_weight" to if (isVisible) "0" else "1")
    )
  }

  /**
   * showProgress defaults to true; only the first-time seeding in initialize passes false.
   */
  private fun updateMeasurementUnit(unitType: String, showProgress: Boolean = true) {
    updateMeasurementUnitViewModel.updateMeasurementUnit(
      metaDataViewModel.getUserUID(), hashMapOf(
        "preferred_unit" to unitType
      ), showProgress
    )
  }

  override fun onDestroy() {
    super.onDestroy()
    binding = null
  }

  companion object {
    const val WEIGHT = "weight"
    const val KG = "kg"
    const val LBS = "lbs"
  }

  override fun onClick(view: View) {
    when (view.id) {
      R.id.confirmWeight -> {
        // If reading the ids, showing the dialog or starting the save throws, the sheet still
        // marks weight as updated and closes without waiting for any result.
        try {
          val userId = metaDataViewModel.getUserUID()
          val weightId = weightOptionsViewModel.selectedWeightData.selectedWeightId
          // Resetting before saving gives the collector started below a fresh state rather than a
          // result left over from an earlier save.
          onboardingViewModel.resetState()
          CommonUtility.showProgressDialog(requireContext())
          onboardingViewModel.saveProfileData(
            userId, hashMapOf("weight" to weightId), false
          )
          observeResponseAndFetchProfileStatus()
        } catch (e: Exception) {
          profileStatusViewModel.updateMissingDataForWeight()
          findNavController().popBackStack()
        }
      }
    }
  }

  /**
   * Collection is bound to the view lifecycle, so it stops once the sheet's view is destroyed.
   */
  private fun observeResponseAndFetchProfileStatus() {
    // Launch a coroutine tied to the fragment's view lifecycle
    viewLifecycleOwner.lifecycleScope.launch {
      // Collect the state flow
      onboardingViewModel.saveProfileData.collect { state ->
        when (state) {
          is SaveProfileDataState.Success -> {
            CommonUtility.dismissProgressDialog()
            profileStatusViewModel.updateMissingDataForWeight() // mark weight is updated
            profileStatusViewModel.getUserProfileStatus(metaDataViewModel.getUserUID())
            // popBackStack does not wait for the status request itself; it only runs after this
            // fixed 500 ms pause.
            delay(500) // wait for profile status for 500ms
            findNavController().popBackStack()
          }

          is SaveProfileDataState.Error -> {
            CommonUtility.dismissProgressDialog()
            // An error also marks weight as updated and closes the sheet, but skips the profile
            // status refresh.
            profileStatusViewModel.updateMissingDataForWeight()
            findNavController().popBackStack()
          }

          // Loading and None change nothing; the progress dialog shown in onClick stays up until
          // Success or Error.
          SaveProfileDataState.Loading -> {
          }

          SaveProfileDataState.None -> {
          }
        }
      }
    }
  }

}
