/*
 * Shows the onboarding net worth question as a two-column grid of choices and records the user's
 * pick. When the view is created it sets the title and progress step, builds the adapter with this
 * fragment as its click listener, fills it from the activity-scoped
 * AnnualIncomeAndNetWorthViewModel, and logs a view event. A click stores the choice in both
 * activity-scoped view models, saves it to the profile, logs a click event and navigates to the
 * annual income screen. The binding lives only between onCreateView and onDestroyView.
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
import androidx.recyclerview.widget.GridLayoutManager
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.OnboardingListStyleOptionsFragmentBinding
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.Interaction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.OnboardingChoiceAdapter
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.AnnualIncomeAndNetWorthViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.OnboardingViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint

const val ITEM_DECOR_SPACING = 20

@AndroidEntryPoint(Fragment::class)
class SelectNetWorthFragment : Hilt_SelectNetWorthFragment(), Interaction {
    /**
     * Activity-scoped, so selections made here stay readable by the other onboarding screens of
     * the same activity.
     */
    private val onboardingViewModel : OnboardingViewModel by activityViewModels()
    private val viewModel : AnnualIncomeAndNetWorthViewModel by activityViewModels()
    /**
     * Fragment-scoped, unlike the two view models above, so it is created anew for each instance
     * of this fragment.
     */
    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()
    private var binding: OnboardingListStyleOptionsFragmentBinding? = null
    private lateinit var adapterChoices: OnboardingChoiceAdapter

    companion object {
        /**
         * One key used for the option list lookup, the stored selection, the selected-options map
         * and the profile field name.
         */
        const val NET_WORTH = "net_worth"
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
        // initialize must run before setListData, because setListData uses the lateinit adapter
        // that initialize creates.
        initialize()
        setListData()
        callVysionEvent("onboarding-netWorth", "", "view")

        CommonUtility.addFirebaseAnalytics("Onboarding - NetWorth")
    }

    private fun initialize() {
        binding?.labelTitle?.text = getString(R.string.what_is_your_nw)
        onboardingViewModel.updateProgressStep(11)
        adapterChoices = OnboardingChoiceAdapter(requireContext(),this)
        binding?.viewListOptions?.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = adapterChoices
            addItemDecoration(AdaptiveSpacingItemDecoration(ITEM_DECOR_SPACING))
        }
    }

    private fun setListData() {
        val list = viewModel.getDataList(NET_WORTH)
        // With an empty list the adapter gets no data and the grid stays blank.
        if (list.isNotEmpty()) {
            // Passes the selection stored under NET_WORTH together with the list.
            adapterChoices.setData(list,onboardingViewModel.getSelectedId(NET_WORTH))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding is why every view access goes through safe calls.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun itemClicked(selectOptionsBean: SelectOptionsBean) {
        val netWorthID = selectOptionsBean.id
        viewModel.selectedNetWorthId = netWorthID
        onboardingViewModel.mapOfSelectedOptions[NET_WORTH] = SelectedOption(selectOptionsBean.id,selectOptionsBean.value)

        //update net_worth in profile
        val userUid = SAPreferences.readString(requireContext(), "uid")
        // The profile update sends only the net worth id, keyed by NET_WORTH.
        onboardingViewModel.saveProfileData(userUid, hashMapOf(NET_WORTH to netWorthID))
        onboardingViewModel.mapOfSelectedOptions[NET_WORTH] = SelectedOption(netWorthID,selectOptionsBean.value)
        callVysionEvent("onboarding-netWorth-continue", "continue", "click")
        // Navigation runs last, after the selection is stored and the save and event calls are
        // made.
        findNavController().navigate(R.id.select_networth_to_annual_income)
    }

    private fun callVysionEvent(eventName: String, component: String, action: String) {
        // Fills in the fixed "Onboarding" and "netWorth" arguments, so callers pass only the event
        // name, component and action.
        vysionEventsViewModel.logVysionEvent(eventName, component, "Onboarding", action, "netWorth")
    }
}
