package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.torrevel.seekingarrangement.kotlin.customviews.wheelpicker.WheelAdapter
import com.torrevel.seekingarrangement.kotlin.customviews.wheelpicker.WheelItem
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.databinding.FragmentEditOrCompleteProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.customviews.customtoggleswitch.BaseToggleSwitch
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.Interaction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.PhotoInteraction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Fragment that edits or completes a user profile.
 */
@AndroidEntryPoint(Fragment::class)
class EditOrCompleteProfileFragment : Hilt_EditOrCompleteProfileFragment(), Interaction, TextWatcher, View.OnClickListener, RangeSeekBar.OnRangeSeekBarChangeListener<Number>,
    LocationUpdates, PhotoInteraction {
    private lateinit var binding: FragmentEditOrCompleteProfileBinding



    private fun updateCompleteUserProfileUI(redirectingFrom: String) {
        editProfileViewModel.currentListType = redirectingFrom
        binding.includeSuccessMissing.root.visible()
        binding.buttonContinue.gone()

        callWebToFetchUserDetails()
        collectCompleteUserProfileUiState()

    }

    private fun collectCompleteUserProfileUiState() {

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view's lifecycle scope and stops when the view is destroyed.
            editProfileViewModel.fetchUserProfileState.collect(FetchUserProfileCollector(this@EditOrCompleteProfileFragment))
        }

    }

    private fun hideAllIncludeLayouts() {
        binding.includeHeight.root.gone()
        binding.includeForListTypes.root.gone()
        binding.includeAboutMeLookingFor.root.gone()
        binding.includeForEditableTypes.root.gone()
        binding.includeUsername.root.gone()
        binding.includeSeekingTags.root.gone()
        binding.includeInterestedIn.root.gone()
        binding.includeLocation.root.gone()
        binding.includeIndustry.root.gone()
        binding.includeSuccessMissing.root.gone()
        binding.includePhoto.root.gone()
        binding.includeForListTypes.rbAge.gone()

    }

    private fun setUpNewPicker(selectedUnit:String, selectedValue:String) {

        // The unit listener is cleared while the picker is rebuilt and reattached at the end, so a
        // toggle change made in between sends no unit update. If the early return below is taken,
        // it stays cleared.
        binding.includeHeight.switchUnits.setOnToggleSwitchChangeListener(null)
        val heightPositions = arrayListOf<WheelItem<String>>()

        val selectedHeightData = heightOptionsViewModel.getHeightData(selectedUnit,getString(R.string.cm))

        // With no height data for this unit, the profile attributes are fetched instead and no
        // picker is built.
        if(selectedHeightData.isNotEmpty()){
            for (height in selectedHeightData) {
                heightPositions.add(WheelItem(height))
            }
        }else{
            fetchProfileAttributes()
            return
        }


          val wheelAdapter: WheelAdapter<String> = WheelAdapter()
        wheelAdapter.setData(heightPositions)
        wheelAdapter.setOnItemSelectedListener {name->

           val position =selectedHeightData.indexOfFirst {
                it==name
            }

            val id = heightOptionsViewModel.getIdOfSelectedHeight(position)

            Timber.e("position=$position :: value $name :: id = $id")

            heightOptionsViewModel.setSelectedPosition(position)
            editProfileViewModel.setSelectedPosition(position)
            // Keyed by currentListType, so each selection replaces the earlier one for the same
            // list.
            editProfileViewModel.mapOfSelectedOptions.put(editProfileViewModel.currentListType, SelectedOption(heightOptionsViewModel.getIdOfSelectedHeight(position),heightOptionsViewModel.getValueOfSelectedHeight(position)))

        }
        wheelAdapter.bind(binding.includeHeight.itemPickerView.heightPicker)
        val position = selectedHeightData.indexOfFirst {
            it==selectedValue
        }
         wheelAdapter.setSelectedItemPosition(position)

        // When selectedValue matches nothing (-1), the position already stored in
        // editProfileViewModel is used.
        if(position!=-1){
            editProfileViewModel.setSelectedPosition(position)
            wheelAdapter.setSelectedItemPosition(position)
        }else{
            wheelAdapter.setSelectedItemPosition(editProfileViewModel.selectedPosition)

        }


        binding.includeHeight.switchUnits.setOnToggleSwitchChangeListener (object : BaseToggleSwitch.OnToggleSwitchChangeListener{
            override fun onToggleSwitchChangeListener(position: Int, isChecked: Boolean) {
                // Resets to the first row, since rows from the old unit don't line up with the new
                // unit's list.
                heightOptionsViewModel.setSelectedPosition(0)
                when (position) {
                    0 -> {
                        // Dismissed in onEvent, which handles the unit update's reply.
                        CommonUtility.showProgressDialog(requireContext())
                        updateMeasurementUnit("metric")
                        heightOptionsViewModel.setSelectedUnitType("metric")
                    }

                    else -> {
                        CommonUtility.showProgressDialog(requireContext())
                        updateMeasurementUnit("imperial")
                        heightOptionsViewModel.setSelectedUnitType("imperial")
                    }
                }
            }

        })

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventBean) {
        val key = bean.key
        // Dismissed for every event key, not only the ones handled below.
        CommonUtility.dismissProgressDialog()
        when (key) {
            // Syncs the toggle to the stored unit, then rebuilds the picker with no preselected
            // value, so the stored position is used.
            704907, 708907->{
                updateTopBar()
                // A missing unit is treated as metric.
                val unitType = heightOptionsViewModel.selectedHeightData.unit ?: "metric"
                setUpNewPicker(unitType,"")
            }
        }



    }

    private fun updateTopBar() {
        // Cleared so setCheckedTogglePosition doesn't fire a new unit update. setUpNewPicker
        // reattaches it.
        binding.includeHeight.switchUnits.setOnToggleSwitchChangeListener(null)
        // Any unit other than "metric", null included, selects the second toggle.
        when(heightOptionsViewModel.selectedHeightData.unit){
            "metric"->binding.includeHeight.switchUnits.setCheckedTogglePosition(0)
            else->binding.includeHeight.switchUnits.setCheckedTogglePosition(1)
        }
    }

    override fun onPause() {
        super.onPause()
        // Events are received only while resumed. The isRegistered checks keep register and
        // unregister balanced, since EventBus throws on a second register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun fetchProfileAttributes(){

        onboardingViewModel.updateProfileAttributesAfterLocationSaved(requireContext(),metaDataViewModel.userUID)
    }

    /**
     * Defaults to the height-page flow.
     */
    private fun updateMeasurementUnit(unit:String, isChooseYourHeightPage:Boolean = true){
        updateMeasurementUnitViewModel.updateMeasurementUnit(metaDataViewModel.userUID,hashMapOf(Pair("preferred_unit",unit)),isChooseYourHeightPage)
    }

    private fun observeMeasurementUpdate() {
        viewLifecycleOwner.lifecycleScope.launch {
            updateMeasurementUnitViewModel.saveUnitMeasurement.collect(
                SaveUnitMeasurementCollector(this@EditOrCompleteProfileFragment)
            )
        }
    }



    private fun onClicks() {
        binding.closeBtn.setOnClickListener(this)
        binding.buttonContinue.setOnClickListener(this)
        binding.imageButtonBack.setOnClickListener(this)
        binding.includeSuccessMissing.btnLater.setOnClickListener(this)
        binding.includeSuccessMissing.btnCompleteProfile.setOnClickListener(this)
        binding.includeLocation.locationSection.viewCurrentLocation.setOnClickListener(this)
    }


}
