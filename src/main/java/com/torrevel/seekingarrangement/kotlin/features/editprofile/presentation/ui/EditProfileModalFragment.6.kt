package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.databinding.FragmentEditOrCompleteProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.customviews.customswitch.OptionToggle
import com.torrevel.seekingarrangement.kotlin.customviews.wheelpicker.WheelAdapter
import com.torrevel.seekingarrangement.kotlin.customviews.wheelpicker.WheelItem
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.Interaction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.PhotoInteraction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class EditProfileModalFragment : Hilt_EditProfileModalFragment(), Interaction, TextWatcher, View.OnClickListener,
    LocationUpdates, RangeSeekBar.OnRangeSeekBarChangeListener<Number>, PhotoInteraction {
    private lateinit var binding: FragmentEditOrCompleteProfileBinding

    private fun setUpWeightPicker(weightUnit: String, weightLabelValue: String) {
        Timber.e("weightLabelValue=${weightLabelValue}")
        val weightOptions = weightOptionsViewModel.getWeightData(
            weightUnit,
        )
        // With no cached weights, the attributes are fetched and the picker is left unchanged.
        if (weightOptions.isEmpty()) {
            fetchProfileAttributes()
        } else {
            binding.includeWeight.itemPickerView.itemPicker.apply {
                setData(weightOptions) { item ->
                    item.value
                }
                setOnItemSelectedListener { item, _ ->
                    item as SelectOptionsBean
                    Timber.e("positionValue=${item.value}" + "   id=" + item.id)
                    weightOptionsViewModel.setSelectedWeightData(item.id, item.value)
                    // The choice is stored under whatever currentListType holds at selection time.
                    // The redirection methods set that key before this runs.
                    editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.currentListType] =
                        SelectedOption(
                            item.id,
                            item.value,
                        )
                }

                scrollToLabel(
                    weightOptionsViewModel.getRedirectValue(
                        weightOptions,
                        weightLabelValue = weightLabelValue
                    )
                )
            }
        }
    }

    private fun updateUsernameUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.currentListType = redirectionKey
        binding.includeUsername.root.visible()
        binding.includeUsername.etUname.apply {
            this.addTextChangedListener(this@EditProfileModalFragment)
        }
    }

    private fun updateCompleteUserProfileUI(redirectionKey: String) {
        editProfileViewModel.currentListType = redirectionKey
        binding.includeSuccessMissing.root.visible()
        // The continue button stays hidden until the profile state collector calls onFinish.
        binding.buttonContinue.gone()
        callWebToFetchUserDetails()
        collectCompleteUserProfileUiState()
    }

    private fun collectCompleteUserProfileUiState() {
        // Collection runs in the view's lifecycle scope, so it stops when the sheet's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            editProfileViewModel.fetchUserProfileState.collect(
                FwProfileStateCollector(
                    binding = binding,
                    editProfileViewModel = editProfileViewModel,
                    fragment = this@EditProfileModalFragment,
                    onFinish = {
                        binding.buttonContinue.visible()
                    }, onProfileInvalid = {
                        updateCompleteUserProfileUI(ProfileUtils.LOOKING_FOR_LIST)
                    }
                )
            )
        }
    }

    private fun hideAllIncludeLayouts() {
        binding.includeHeight.root.gone()
        binding.includeWeight.root.gone()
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
        // rbAge sits inside the list-types layout, but it is hidden separately so it stays hidden
        // when that layout is shown again.
        binding.includeForListTypes.rbAge.gone()
    }

    private fun setUpHeightPicker(heightUnit: String, redirectionValue: String) {
        val mainItems = mutableListOf<WheelItem>()
        val heightItems = heightOptionsViewModel.getHeightData(
            heightUnit,
            getString(R.string.cm)
        )

        // With no cached heights, the attributes are fetched and the picker is left unchanged. The
        // rebuild happens when onEvent receives the result.
        if (heightItems.isEmpty()) {
            fetchProfileAttributes()
        } else {

            heightItems.forEach {
                mainItems.add(WheelItem(it))
            }

            val wheelAdapter = WheelAdapter<String>()
            wheelAdapter.setData(mainItems)
            wheelAdapter.setOnItemSelectedListener { selectedItem ->
                val position = heightItems.indexOfFirst { height -> height == selectedItem }
                Timber.e(
                    "position=" + position + " :: value " + selectedItem + " :: id = " + heightOptionsViewModel.getIdOfSelectedHeight(
                        position
                    )
                )
                heightOptionsViewModel.setSelectedPosition(position)
                editProfileViewModel.setSelectedPosition(position)
                editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.currentListType] =
                    SelectedOption(
                        heightOptionsViewModel.getIdOfSelectedHeight(
                            position
                        ), heightOptionsViewModel.getValueOfSelectedHeight(position)
                    )
            }
            wheelAdapter.bind(binding.includeHeight.itemPickerView.itemPicker)

            // This is -1 when no label matches, for example the empty value passed from onEvent.
            // In that case the last position stored in editProfileViewModel is restored instead.
            val postValue = heightItems.indexOfFirst { value -> value == redirectionValue }
            wheelAdapter.setSelectedItemPosition(postValue)
            if (postValue != -1) {
                // The position is kept in the view model so a later rebuild with no match can
                // restore it.
                editProfileViewModel.setSelectedPosition(postValue)
                wheelAdapter.setSelectedItemPosition(postValue)
            } else {
                wheelAdapter.setSelectedItemPosition(editProfileViewModel.selectedPosition)
            }
        }
    }

    /**
     * Any event dismisses the progress dialog, not just the two keys handled below, so a dialog
     * shown by the unit toggle closes on the next posted event. The height picker is rebuilt with
     * an empty redirectionValue, so it normally falls back to the position kept in
     * editProfileViewModel. A null unit is treated as metric.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventBean) {
        val updatedKey = bean.key
        CommonUtility.dismissProgressDialog()
        when (updatedKey) {
            704907, 708907 -> {
                updateHeightBar()
                setUpHeightPicker(
                    heightUnit = heightOptionsViewModel.selectedHeightData.unit ?: "metric",
                    redirectionValue = ""
                )
            }
        }
    }

    private fun updateHeightBar() {
        binding.includeHeight.switchUnits.apply {
            setLabels("cm", "ft/in")
            // Add listener
            setOnToggleListener { state ->
                when (state) {
                    is OptionToggle.ToggleState.Left -> {
                        // The dialog stays up until onEvent dismisses it once the unit update
                        // reports back.
                        CommonUtility.showProgressDialog(requireContext())
                        updateMeasurementUnit("metric")
                        heightOptionsViewModel.setSelectedUnitType(
                            "metric"
                        )
                    }

                    is OptionToggle.ToggleState.Right -> {
                        CommonUtility.showProgressDialog(requireContext())
                        updateMeasurementUnit("imperial")
                        heightOptionsViewModel.setSelectedUnitType(
                            "imperial"
                        )
                    }
                }
            }
            // Any unit other than "metric", including null, shows the ft/in side.
            if (heightOptionsViewModel.selectedHeightData.unit == "metric") {
                setState(OptionToggle.ToggleState.Left("cm"))
            } else {
                setState(OptionToggle.ToggleState.Right("ft/in"))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // EventBus throws when an already registered subscriber registers again, so both calls
        // check registration first. Events posted while the fragment is paused are not delivered
        // here.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }
}
