package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.databinding.FragmentEditOrCompleteProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter.OptionsListAdapters
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.Interaction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.OnboardingChoiceAdapter
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.PhotoInteraction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.AdaptiveSpacingItemDecoration
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditOrCompleteProfileFragment : Hilt_EditOrCompleteProfileFragment(),
    Interaction,
    TextWatcher, View.OnClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>, LocationUpdates,
    PhotoInteraction {

    lateinit var binding: FragmentEditOrCompleteProfileBinding
    private lateinit var adapterChoices: OnboardingChoiceAdapter
    private var adapterIndustry: OptionsListAdapters? = null

    private fun updateDrinkUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.do_you_drink))
        setListData(redirectionValue, "drinking")
    }

    private fun updateSmokeUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.do_you_smoke))
        setListData(redirectionValue, "smoking")
    }

    private fun updateChildrenUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.do_you_have_any_children))
        setListData(redirectionValue, "children")
    }

    private fun updateRelationshipStatusUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.select_your_relation_status))
        setListData(redirectionValue, "relationship_status")
    }

    private fun updateEthnicityUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.select_your_ethnicity))
        setListData(redirectionValue, "ethnicity")
    }

    private fun updateBodyTypeUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.select_your_body_type))
        setListData(redirectionValue, "body_type")
    }

    private fun updateHeightUI(redirectionKey: String, redirectionValue: String?) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeHeight?.itemPickerView?.bgSelector?.apply {
            isSelected = true
            isPressed = true
        }
        binding.includeHeight.root.visible()
        binding.includeHeight.confirmHeight.gone()

        // Reset all the states to the initial values
        updateMeasurementUnitViewModel.resetUnitState()
        heightOptionsViewModel.resetSelectedHeightData()

        observeMeasurementUpdate()
        // After the reset the unit is expected to be empty, so it is seeded from the metadata
        // unit.
        if (heightOptionsViewModel.selectedHeightData.unit == null) {
            heightOptionsViewModel.setSelectedUnitType(metaDataViewModel.unitMeasurement)
            updateMeasurementUnit(metaDataViewModel.unitMeasurement, false)
        }
        updateTopBar()
        // If no unit was seeded, the picker falls back to "metric", and a null value becomes an
        // empty string.
        setUpNewPicker(heightOptionsViewModel.selectedHeightData.unit ?: "metric", redirectionValue ?: "")
    }

    private fun updateUsernameUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeUsername.root.visible()
        binding.includeUsername.etUname.addTextChangedListener(this)
    }

    private fun updateEducationUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.select_your_edu_level))
        setListData(redirectionValue, "education")
    }
    private fun updateOccupationUI(redirectionKey: String, redirectionValue: String?) {
        // The list type is always "industry" here, whatever key was passed in.
        editProfileViewModel.setCurrentListType("industry")
        binding.includeIndustry.root.visible()
        adapterIndustry = OptionsListAdapters(editProfileViewModel.getDataList("industry") as ArrayList<SelectOptionsBean>) {
            it.let {
                editProfileViewModel.mapOfSelectedOptions["industry"] =
                    SelectedOption(it.id.toString(), it.id.toString())
                editProfileViewModel.addItemDataMap(it.value.toString(), it.value.toString())
                CommonUtility.hideSoftKeyboard(requireContext(), requireView())
                // setText fires the watcher registered below, which makes the list visible again.
                // For that reason it is hidden only after this call.
                binding.includeIndustry.etIndustry.setText(it.value)
                binding.includeIndustry.rvIndustry.gone()
                // setText leaves the cursor at the start, so it is moved to the end of the chosen
                // value.
                binding.includeIndustry.etIndustry.setSelection(binding.includeIndustry.etIndustry.text.length);
            }
        }
        binding.includeIndustry.rvIndustry.adapter = adapterIndustry
        binding.includeIndustry.rvIndustry.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The field is prefilled unless the value is empty or equals the empty label, ignoring
        // case.
        if (redirectionValue.toString().isNotEmpty() && !redirectionValue.toString().equals(
                getString(R.string.empty_label),
                true
            )
        ) {
            binding.includeIndustry.etIndustry.setText(redirectionValue)
            binding.includeIndustry.rvIndustry.gone()
        }
        // The watcher is registered after the prefill, so the prefill does not reopen or filter
        // the list.
        binding.includeIndustry.etIndustry.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(input: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.includeIndustry.rvIndustry.visible()
                adapterIndustry?.filter(input.toString())
            }
        })
    }

    private fun initializeList(labelText: String, isGrid: Boolean = false) {
        binding.includeForListTypes.labelTitle.text = labelText
        // A fresh adapter is built on every call, so a selection from the previously shown list
        // type never carries over.
        adapterChoices = OnboardingChoiceAdapter(requireContext(), this@EditOrCompleteProfileFragment)

        // Set layout manager for the RecyclerView
        val layoutManager = if (isGrid) {
            // Grid mode uses two columns. Every call shown here uses the default linear layout.
            GridLayoutManager(requireContext(), 2)
        } else {
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        binding.includeForListTypes.viewListOptions.layoutManager = layoutManager
        binding.includeForListTypes.viewListOptions.adapter = adapterChoices

        // Ensure only one decoration is added
        if (binding.includeForListTypes.viewListOptions.itemDecorationCount == 0) {
            binding.includeForListTypes.viewListOptions.addItemDecoration(
                AdaptiveSpacingItemDecoration(20)
            )
        }
    }

    private fun setListData(redirectionValue: String?, redirectionKey: String) {
        // This overrides the list type the caller just set, so the literal key passed here (for
        // example "drinking") is what stays current.
        editProfileViewModel.setCurrentListType(redirectionKey)
        val dataList = editProfileViewModel.getDataList(redirectionKey)
        // Matching is on the displayed value, not the id. The first match wins, and a null or
        // unknown value leaves nothing preselected because the id falls back to an empty string.
        val selectedOption = dataList.firstOrNull { it.value == redirectionValue }
        val selectedOptionId = selectedOption?.id ?: ""  // Retrieve the selected ID

        // An empty list is never handed to the adapter. The adapter was just rebuilt in
        // initializeList, so the list then shows no choices.
        if (dataList.isNotEmpty()) {
            adapterChoices.setData(dataList, selectedOptionId) // Pass the selectedId
        }
        // This records the starting selection even when nothing matched, so the id and value may
        // both be empty strings.
        editProfileViewModel.initialSelectedOption(redirectionKey, selectedOptionId, redirectionValue ?: "")
    }
}
