/*
 * Shows the onboarding ethnicity choices as a vertical list, records the user's pick and moves on
 * to the education step. Option lists come from the activity-scoped OnboardingDataViewModel, and
 * the current pick is kept in the activity-scoped OnboardingViewModel, so both outlive this screen
 * across onboarding steps. A tap stores the choice in the shared selection map, saves it under the
 * uid read from preferences, logs an event and navigates forward. The binding is cleared in
 * onDestroyView, so every view access goes through safe calls.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.OnboardingListStyleOptionsFragmentBinding
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.Interaction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.OnboardingChoiceAdapter
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.OnboardingDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.OnboardingViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SelectEthnicityFragment : Hilt_SelectEthnicityFragment(), Interaction {
    /**
     * Nullable so the view can be released in onDestroyView while the fragment instance stays
     * alive; it is set in onCreateView.
     */
    private var binding: OnboardingListStyleOptionsFragmentBinding? = null
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private val viewModelData: OnboardingDataViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()
    /**
     * Assigned in initialize, which must run before setListData or the first access throws.
     */
    private lateinit var adapterChoices: OnboardingChoiceAdapter

    companion object {
        /**
         * One key serves the option list lookup, the selection map, the saved profile field and
         * the event metadata.
         */
        const val ETHNICITY = "ethnicity"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OnboardingListStyleOptionsFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        setListData()
        callVysionEvent("onboarding-ethnicity", "", "view")
        CommonUtility.addFirebaseAnalytics("Onboarding - Select Ethnicity")
    }

    private fun initialize() {
        binding?.labelTitle?.text = getString(R.string.select_your_ethnicity)
        // Reports this screen as progress step 5 to the shared view model.
        onboardingViewModel.updateProgressStep(5)
        adapterChoices = OnboardingChoiceAdapter(requireContext(), this)
        binding?.viewListOptions?.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = adapterChoices
            addItemDecoration(AdaptiveSpacingItemDecoration(ITEM_DECOR_SPACING))
        }
    }

    private fun setListData() {
        val list = viewModelData.getDataList(ETHNICITY)
        // With an empty list, setData is never called, so the adapter keeps no data from this
        // method and the list shows nothing.
        if (list.isNotEmpty()) {
            val selectedId = onboardingViewModel.getSelectedId(ETHNICITY)
            adapterChoices.setData(list, selectedId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun itemClicked(selectOptionsBean: SelectOptionsBean) {
        // Replaces any earlier ethnicity choice, so only the latest tap is kept in the shared map.
        onboardingViewModel.mapOfSelectedOptions[ETHNICITY] = SelectedOption(selectOptionsBean.id, selectOptionsBean.value)
        val userUid = SAPreferences.readString(requireContext(), "uid")
        // The saved map holds only the ethnicity id; the display value is kept in the selection
        // map alone.
        onboardingViewModel.saveProfileData(
            userUid, hashMapOf(ETHNICITY to selectOptionsBean.id))
        callVysionEvent("onboarding-ethnicity-continue", "continue", "click")
        // Each tap both saves and navigates at once, so this screen has no separate confirm step.
        findNavController().navigate(R.id.select_ethnicity_to_education)
    }

    private fun callVysionEvent(eventName : String, component : String, action : String) {
        // Only the name, component and action vary; the category and the ETHNICITY key stay fixed
        // for every event from this screen.
        vysionEventsViewModel.logVysionEvent(eventName, component, "Onboarding", action, ETHNICITY)
    }
}
