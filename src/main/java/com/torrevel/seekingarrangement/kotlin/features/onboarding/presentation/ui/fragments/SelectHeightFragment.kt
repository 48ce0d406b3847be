/*
 * Lets the user pick a height on a wheel and switch between metric and imperial units during
 * onboarding. A unit switch sends the new unit through UpdateMeasurementUnitViewModel; a success
 * or error result from its saveUnitMeasurement flow triggers a profile attribute refresh. EventBus
 * events with either of two keys then dismiss the progress dialog and rebuild the toggle and the
 * picker. The picker stores the chosen index in HeightOptionsViewModel. Confirming turns that
 * index into a height ID, records it in OnboardingViewModel's shared option map, saves it and
 * moves on to the weight screen.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.SelectHeightFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.customviews.customswitch.OptionToggle
import com.torrevel.seekingarrangement.kotlin.customviews.wheelpicker.WheelAdapter
import com.torrevel.seekingarrangement.kotlin.customviews.wheelpicker.WheelItem
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.HeightOptionsViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.OnboardingViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SaveProfileDataState
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.UpdateMeasurementUnitViewModel
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Acts as its own click listener, and onClick reacts only to the confirm button.
 */
@AndroidEntryPoint(Fragment::class)
class SelectHeightFragment : Hilt_SelectHeightFragment(), View.OnClickListener {

    /**
     * Nullable because it is inflated in onCreateView and cleared in onDestroyView, so every access
     * goes through ?.
     */
    private var binding: SelectHeightFragmentBinding? = null
    /**
     * Activity-scoped like the next three, so the selection and unit state are shared with the
     * other onboarding screens and survive navigation away from this fragment.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private val heightOptionsViewModel: HeightOptionsViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val updateMeasurementUnitViewModel: UpdateMeasurementUnitViewModel by activityViewModels()
    /**
     * Fragment-scoped, unlike the view models above.
     */
    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = SelectHeightFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        observeMeasurementUpdate()
        // Logs the page view once per view creation.
        callVysionEvent("onboarding-height", HEIGHT, "view")
        // send Firebase Screen track
        CommonUtility.addFirebaseAnalytics("Onboarding - Select Height")
    }

    private fun initialize() {
        // Runs before this method requests any unit update.
        updateMeasurementUnitViewModel.resetUnitState()
        // Forces both the selected and pressed states on the selector background so it keeps its
        // highlighted look.
        binding?.itemPickerView?.bgSelector?.isSelected = true
        binding?.itemPickerView?.bgSelector?.isPressed = true

        binding?.confirmHeight?.setOnClickListener(this)

        onboardingViewModel.updateProgressStep(3)

        // With no unit chosen yet, seeds it from the metadata unit and saves it with hasUpdate
        // false, while toggle-driven saves use the default of true.
        if (heightOptionsViewModel.selectedHeightData.unit == null){
            heightOptionsViewModel.setSelectedUnitType(metaDataViewModel.getUnitMeasurement())
            updateMeasurementUnit(metaDataViewModel.getUnitMeasurement(), false)
        }

        updateTopBar()
        // Falls back to "metric" if the unit is still null.
        setUpNewPicker(heightOptionsViewModel.selectedHeightData.unit ?: "metric")
    }

    private fun setUpNewPicker(unit: String) {
        val wheelItems = ArrayList<WheelItem<String>>()
        val heightDataSet = heightOptionsViewModel.getHeightData(unit, getString(R.string.cm))
        // An empty list means height data is not available yet, so profile attributes are
        // requested and no adapter is bound; onEvent rebuilds the picker later.
        if (heightDataSet.isEmpty()){
            fetchProfileAttributes()
            return
        }
        for (s in heightDataSet) {
            wheelItems.add(WheelItem(s))
        }
        val wheelAdapter: WheelAdapter<String> = WheelAdapter()
        wheelAdapter.setData(wheelItems)
        // Maps the picked item back to its index with indexOf, which returns the first equal entry
        // or -1 if none matches, and stores that index.
        wheelAdapter.setOnItemSelectedListener { item ->
            val position = heightDataSet.indexOf(item)
            Timber.e("position=$position")
            heightOptionsViewModel.setSelectedPosition(position)
            callVysionEvent("onboarding-height-select", HEIGHT, "select")
        }
        wheelAdapter.bind(binding?.itemPickerView?.itemPicker)
        // Set after bind so the wheel scrolls to the restored position.
        wheelAdapter.setSelectedItemPosition(getSelectedPosition())
    }

    /**
     * Starts from the view model's stored position. If the option map has a height entry, it scans
     * the list for the metaDataViewModel unit and takes the index of the last string equal to
     * selectedValue. For example, with the list ["150 cm", "151 cm"] and "151 cm" stored, it
     * returns 1. An empty list, no match or any exception keeps the stored position.
     */
    private fun getSelectedPosition(): Int {
        var selectedPosition = heightOptionsViewModel.selectedHeightData.selectedPosition

        try {
            if (onboardingViewModel.mapOfSelectedOptions.containsKey(HEIGHT)) {
                val selectedOption = onboardingViewModel.mapOfSelectedOptions[HEIGHT]
                val heightDataSet = heightOptionsViewModel.getHeightData(metaDataViewModel.getUnitMeasurement(), getString(R.string.cm))
                if (heightDataSet.isEmpty()) return selectedPosition
                heightDataSet.forEachIndexed { index, height ->
                    if (height == selectedOption?.selectedValue) {
                        try {
                            Timber.e("matchedIndexHeight=$index")
                            selectedPosition = index
                        } catch (e: Exception) {
                            return index
                        }
                    }
                }
            }

            return selectedPosition
        } catch (e: Exception) {
            return selectedPosition
        }
    }

    private fun updateTopBar() {
        // The left label is cm and the right label is ft/in.
        binding?.switchUnits?.setLabels(CM, FEET_INCHES)
        binding?.switchUnits?.setOnToggleListener { state ->
            when (state) {
                is OptionToggle.ToggleState.Left -> {//cm
                    // Shows a progress dialog that onEvent dismisses when a matching event
                    // arrives.
                    CommonUtility.showProgressDialog(requireContext())
                    updateMeasurementUnit("metric")
                    heightOptionsViewModel.setSelectedUnitType("metric")
                }

                is OptionToggle.ToggleState.Right -> {//ft/in
                    CommonUtility.showProgressDialog(requireContext())
                    updateMeasurementUnit("imperial")
                    heightOptionsViewModel.setSelectedUnitType("imperial")
                }
            }
        }
        // Any unit other than "metric", null included, shows the ft/in side.
        if (heightOptionsViewModel.selectedHeightData.unit == "metric") {
            binding?.switchUnits?.setState(OptionToggle.ToggleState.Left(CM))
        } else binding?.switchUnits?.setState(OptionToggle.ToggleState.Right(FEET_INCHES))
    }

    /**
     * Sends a single preferred_unit entry for the user ID held by the metadata view model.
     */
    private fun updateMeasurementUnit(selectedUnit: String, hasUpdate: Boolean = true) {
        val payload = hashMapOf<String, String>()
        payload["preferred_unit"] = selectedUnit
        updateMeasurementUnitViewModel.updateMeasurementUnit(metaDataViewModel.getUserUID(), payload, hasUpdate)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not hold views after they are
        // destroyed.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Registered only between onResume and onPause, so events arriving while paused are not
        // delivered here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // The isRegistered check avoids EventBus's error on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * MAIN thread mode delivers on the UI thread, which the view updates below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventBean) {
        val eventKey = bean.key
        // Dismisses the dialog for every EventBean, whatever its key.
        CommonUtility.dismissProgressDialog()
        when (eventKey) {
            // Only these two keys redraw the toggle and rebuild the picker for the current unit.
            704907,
            708907 ->{
                updateTopBar()
                setUpNewPicker(heightOptionsViewModel.selectedHeightData.unit ?: "metric")
            }
        }
    }

    private fun observeMeasurementUpdate() {
        // Collection is tied to the view lifecycle and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            updateMeasurementUnitViewModel.saveUnitMeasurement.collect {
                when (it) {
                    is SaveProfileDataState.Error -> {
                        // Error and Success both refetch profile attributes, and every other state
                        // is ignored.
                        fetchProfileAttributes()
                    }

                    is SaveProfileDataState.Success -> {
                        fetchProfileAttributes()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Also called from setUpNewPicker when no height data is available.
     */
    fun fetchProfileAttributes() {
        onboardingViewModel.updateProfileAttributesAfterLocationSaved(
            requireContext(), metaDataViewModel.getUserUID()
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.confirmHeight -> {
                // The user ID comes from preferences here, while unit updates and attribute
                // fetches use metaDataViewModel.getUserUID().
                val userUid = SAPreferences.readString(requireContext(), "uid")
                // Converts the stored wheel index into the height ID to save.
                val selectedHeightId =
                    heightOptionsViewModel.getIdOfSelectedHeight(heightOptionsViewModel.selectedHeightData.selectedPosition)
                // The second argument records the wheel index as a string.
                onboardingViewModel.mapOfSelectedOptions.put(
                    HEIGHT,
                    SelectedOption(
                        selectedHeightId,
                        heightOptionsViewModel.selectedHeightData.selectedPosition.toString()
                    )
                )
                val selectedOptionsHeight = hashMapOf<String, Any>()
                selectedOptionsHeight[HEIGHT] = selectedHeightId
                // Sends only the height key in the payload.
                onboardingViewModel.saveProfileData(userUid, selectedOptionsHeight)
                // Navigates right away without waiting for the save result.
                findNavController().navigate(R.id.select_height_to_weight)
            }
        }
    }

    /**
     * The page and extraInfo values are fixed, so only the name, component and action vary between
     * calls.
     */
    private fun callVysionEvent(eventName: String, component: String, action: String) {
        vysionEventsViewModel.logVysionEvent(
            eventName = eventName,
            component = component,
            page = "Onboarding",
            action = action,
            extraInfo = "height"
        )
    }

    companion object {
        const val CM = "cm"
        const val FEET_INCHES = "ft/in"
        /**
         * Used as the key in the option map, as the save payload key and as the Vysion component.
         */
        const val HEIGHT = "height"
    }

}
