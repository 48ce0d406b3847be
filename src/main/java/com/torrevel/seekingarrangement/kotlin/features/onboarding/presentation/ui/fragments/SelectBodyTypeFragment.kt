/*
 * Shows the onboarding step where the user picks a body type from a vertical list, then saves the
 * choice and moves on to the ethnicity step. When the view is created, it sets the title, marks
 * progress step 4, attaches the list adapter with this fragment as its click handler, fills the
 * list from the data view model and logs a view event. A click stores the option in the shared
 * selection map, passes its id to the profile save call with the stored uid, logs a continue event
 * and navigates. Both onboarding view models are scoped to the host activity, so choices are kept
 * across steps, while the events view model belongs to this fragment.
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
class SelectBodyTypeFragment :  Hilt_SelectBodyTypeFragment(), Interaction {

    companion object {
        /**
         * Key used for the data list lookup, the selected-id lookup, the selection map and the
         * saved profile field.
         */
        const val BODY_TYPE = "body_type"
    }

    /**
     * Nullable because onDestroyView clears it, which is why every access uses a safe call.
     */
    private var binding: OnboardingListStyleOptionsFragmentBinding? = null
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private val viewModelData: OnboardingDataViewModel by activityViewModels()
    /**
     * Set in initialize, so initialize must run before setListData or any click reaches the
     * fragment.
     */
    private lateinit var adapterChoices: OnboardingChoiceAdapter

    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = OnboardingListStyleOptionsFragmentBinding.inflate(inflater, container, false).run {
        // Keeps the binding for later use and returns its root as the fragment's view.
        binding = this; root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setListData, which uses the adapter created here.
        initialize()
        setListData()
        callVysionEvent("onboarding-bodyType", "", "view")
        CommonUtility.addFirebaseAnalytics("Onboarding - Select BodyType")
    }

    private fun initialize() {
        binding?.labelTitle?.text = getString(R.string.select_your_body_type)

        onboardingViewModel.updateProgressStep(4)

        adapterChoices = OnboardingChoiceAdapter(requireContext(), this@SelectBodyTypeFragment)
        binding?.viewListOptions?.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = adapterChoices
            addItemDecoration(AdaptiveSpacingItemDecoration(ITEM_DECOR_SPACING))
        }
    }

    private fun setListData() {
        viewModelData.getDataList(BODY_TYPE).let { list ->
            if (list.isNotEmpty()) {
                // The id of any earlier choice is passed to the adapter together with the list.
                val selectedId = onboardingViewModel.getSelectedId(BODY_TYPE)
                adapterChoices.setData(list, selectedId)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so it is not held after the view is destroyed.
        binding = null
    }

    override fun itemClicked(selectOptionsBean: SelectOptionsBean) {
        // Updates the activity-scoped map first, so other steps can read this choice.
        onboardingViewModel.mapOfSelectedOptions[BODY_TYPE] = SelectedOption(selectOptionsBean.id, selectOptionsBean.value)
        val userUid = SAPreferences.readString(requireContext(), "uid")
        onboardingViewModel.saveProfileData(userUid, hashMapOf(BODY_TYPE to selectOptionsBean.id))
        callVysionEvent("onboarding-bodyType-continue", "continue", "click")
        // Navigation follows the save call directly in the same handler.
        findNavController().navigate(R.id.select_body_type_to_ethnicity)
    }

    private fun callVysionEvent(eventName: String, component: String, action: String) {
        // Adds the fixed "Onboarding" and "bodyType" values to each event this fragment logs.
        vysionEventsViewModel.logVysionEvent(eventName, component, "Onboarding", action, "bodyType")
    }

}
