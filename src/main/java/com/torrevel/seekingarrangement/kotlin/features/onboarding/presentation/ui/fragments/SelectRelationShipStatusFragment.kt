/*
 * Onboarding screen that lists relationship-status options and records the user's pick. On view
 * creation it sets the title, reports a progress step, and builds the list. It fills the list from
 * the activity-scoped data view model, preselecting any earlier choice, and logs a view event. A
 * click stores the choice in the shared onboarding view model, saves it to the profile under the
 * stored uid, logs a continue event and moves on to the children step.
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
class SelectRelationShipStatusFragment : Hilt_SelectRelationShipStatusFragment(), Interaction {

    companion object {
        /**
         * One key serves the data list lookup, the selected-option map and the saved profile
         * field, so all three stay in step.
         */
        const val RELATION_SHIP = "relationship_status"
    }

    /**
     * Activity scope shares these two view models across onboarding fragments, so choices outlive
     * this screen; the events view model is scoped to this fragment only.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private val viewModelData: OnboardingDataViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()

    /**
     * Nullable because the fragment can outlive its view; it holds a value only between
     * onCreateView and onDestroyView.
     */
    private var binding: OnboardingListStyleOptionsFragmentBinding? = null

    private lateinit var adapterChoices: OnboardingChoiceAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OnboardingListStyleOptionsFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize must run first, since setListData uses adapterChoices, which is only assigned
        // there.
        initialize()
        setListData()

        callVysionEvent("onboarding-relationship","","view")
        CommonUtility.addFirebaseAnalytics("Onboarding - RelationshipStatus")
    }

    private fun initialize() {
        binding?.labelTitle?.text = getString(R.string.select_your_relation_status)
        onboardingViewModel.updateProgressStep(7)
        adapterChoices = OnboardingChoiceAdapter(requireContext(), this@SelectRelationShipStatusFragment)
        binding?.viewListOptions?.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = adapterChoices
            addItemDecoration(AdaptiveSpacingItemDecoration(ITEM_DECOR_SPACING))
        }

    }

    private fun setListData() {
        viewModelData.getDataList(RELATION_SHIP).let {
            // With an empty list the adapter gets no data and the screen shows no options.
            if (it.isNotEmpty()) {
                // The previously chosen id is passed so that returning to this step shows it
                // already selected.
                adapterChoices.setData(it, onboardingViewModel.getSelectedId(RELATION_SHIP))
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive.
        binding = null
    }


    override fun itemClicked(selectOptionsBean: SelectOptionsBean) {
        // Assigning under the same key replaces any earlier choice, so repeated clicks keep only
        // the latest.
        onboardingViewModel.mapOfSelectedOptions[RELATION_SHIP] = SelectedOption(
            selectOptionsBean.id,selectOptionsBean.value
        )

        val uid = SAPreferences.readString(requireContext(), "uid")
        // Only this one field is sent, keyed by RELATION_SHIP, and it carries the option's id
        // rather than its display value.
        onboardingViewModel.saveProfileData(uid, hashMapOf(RELATION_SHIP to selectOptionsBean.id))

        callVysionEvent("onboarding-relationship-continue","continue","click")
        // Navigation does not wait for any result from saveProfileData.
        findNavController().navigate(R.id.select_relationship_status_to_children)
    }


    /**
     * Page and extraInfo are fixed, so every event from this screen shares them; only name,
     * component and action vary.
     */
    private fun callVysionEvent(event:String,component:String, action:String) {
        vysionEventsViewModel.logVysionEvent(
            eventName = event,
            component = component,
            page = "Onboarding",
            action = action,
            extraInfo = "relationship"
        )
    }


}
