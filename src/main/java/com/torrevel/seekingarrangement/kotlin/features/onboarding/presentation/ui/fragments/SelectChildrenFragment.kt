/*
 * Shows the onboarding question about children as a vertical list of choices, filled from data and
 * a prior selection held in activity-scoped view models that other onboarding screens share. When
 * the view is created it sets the title and progress step, attaches the adapter, fills the list
 * and logs a view event. Tapping a choice records it in the shared selection map, saves its id to
 * the profile under the stored uid, logs a continue click and navigates to the smoking step.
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
import androidx.recyclerview.widget.RecyclerView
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
class SelectChildrenFragment : Hilt_SelectChildrenFragment(), Interaction {
    /**
     * Nullable because the view is released in onDestroyView while the fragment itself may live
     * on, so every access goes through safe calls.
     */
    private var binding: OnboardingListStyleOptionsFragmentBinding? = null
    /**
     * Activity-scoped, so the selection map and progress survive navigation between onboarding
     * fragments.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()

    private val viewModelData: OnboardingDataViewModel by activityViewModels()
    private lateinit var adapterChoices: OnboardingChoiceAdapter
    /**
     * Fragment-scoped, unlike the two onboarding view models, so it is recreated with this screen.
     */
    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()

    companion object {
        // Single key used for the data list lookup, the selected-id lookup, the selection map, the
        // saved profile field and the event payload.
        const val CHILDREN = "children"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OnboardingListStyleOptionsFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        // Must run after initialize, because setListData uses the lateinit adapterChoices and
        // would throw if it were not yet assigned.
        setListData()
        callVysionEvent("onboarding-children", "", "view")
        CommonUtility.addFirebaseAnalytics("Onboarding - Children")
    }

    private fun initialize() {
        binding?.labelTitle?.text = getString(R.string.do_you_have_any_children)
        onboardingViewModel.updateProgressStep(8)
        adapterChoices = OnboardingChoiceAdapter(requireContext(), this)
        binding?.viewListOptions?.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = adapterChoices
            addItemDecoration(AdaptiveSpacingItemDecoration(ITEM_DECOR_SPACING))
        }
    }

    private fun setListData() {
        val dataList = viewModelData.getDataList(CHILDREN)

        // With an empty list the adapter is not given any data, and no prior selection is applied.
        if (dataList.isNotEmpty()) {
            adapterChoices.setData(
                dataList,
                onboardingViewModel.getSelectedId(CHILDREN)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun itemClicked(selectOptionsBean: SelectOptionsBean) {
        // Stored in the activity-scoped map, so the choice remains available after this fragment
        // navigates away.
        onboardingViewModel.mapOfSelectedOptions[CHILDREN] =
            SelectedOption(
                selectOptionsBean.id,
                selectOptionsBean.value
            )

        // Only the option id is saved, while the map above also keeps the display value.
        onboardingViewModel.saveProfileData(
            SAPreferences.readString(requireContext(), "uid"),
            hashMapOf(CHILDREN to selectOptionsBean.id)
        )
        callVysionEvent("onboarding-children-continue", "continue", "click")

        findNavController().navigate(R.id.select_children_to_smoking)
    }

    /**
     * Fixes the section name and the children context for every event sent from this screen.
     */
    private fun callVysionEvent(eventName: String, component: String, action: String) {
        vysionEventsViewModel.logVysionEvent(
            eventName,
            component,
            "Onboarding",
            action,
            CHILDREN
        )
    }
}
