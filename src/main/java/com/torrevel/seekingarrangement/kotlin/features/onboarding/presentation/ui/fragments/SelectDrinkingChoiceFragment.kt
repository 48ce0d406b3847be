/*
 * Runs the onboarding step that asks whether the user drinks. It fills a vertical list with
 * drinking options from the shared data view model and preselects any choice made earlier. When
 * the user taps an option, it records the choice, saves it to the profile, logs an analytics event
 * and moves on to the seeking-tags step. The three view models scoped to the activity are shared
 * with the other onboarding steps, so the chosen option stays in the selection map after
 * navigating away.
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
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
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
class SelectDrinkingChoiceFragment : Hilt_SelectDrinkingChoiceFragment() , Interaction {

    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses safe calls, so UI
     * updates after the view is gone do nothing.
     */
    private var binding: OnboardingListStyleOptionsFragmentBinding? = null
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private val viewModelData : OnboardingDataViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()

    private lateinit var adapterChoices : OnboardingChoiceAdapter

    companion object{
        /**
         * A single key used for the data list, the preselected id, the selection map and the saved
         * profile field, so all four stay aligned.
         */
        const val DRINKING: String = "drinking"
    }

    /**
     * Scoped to this fragment, unlike the other view models, so its lifetime ends with the
     * fragment.
     */
    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OnboardingListStyleOptionsFragmentBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialize()
        // Must come after initialize, because setListData uses the lateinit adapter that
        // initialize creates.
        setListData()

        callVysionEvent("onboarding-drink", "", "view")

        CommonUtility.addFirebaseAnalytics("Onboarding - Drinking")
    }

    private fun initialize() {

        binding?.labelTitle?.text = getString(R.string.do_you_drink)

        // Reports this screen's fixed position to the onboarding progress held by the
        // activity-scoped view model.
        onboardingViewModel.updateProgressStep(10)

        adapterChoices = OnboardingChoiceAdapter(requireContext(), this)
        binding?.viewListOptions?.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = adapterChoices
            addItemDecoration(
                AdaptiveSpacingItemDecoration(ITEM_DECOR_SPACING)
            )
        }
    }

    private fun setListData() {
        val listData = viewModelData.getDataList(DRINKING)

        // When the list is empty, setData is never called, so the list stays blank.
        if (listData.isNotEmpty()){
            adapterChoices.setData(listData, onboardingViewModel.getSelectedId(DRINKING))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun itemClicked(selectOptionsBean: SelectOptionsBean) {
        // Keyed by DRINKING, so tapping again replaces the earlier choice.
        onboardingViewModel.mapOfSelectedOptions[DRINKING] = SelectedOption(selectOptionsBean.id, selectOptionsBean.value)
        // Sends only this field, as the option id, for the uid stored in preferences.
        onboardingViewModel.saveProfileData(SAPreferences.readString(requireContext(), "uid"),  hashMapOf(DRINKING to selectOptionsBean.id))
        callVysionEvent("onboarding-drink-continue", "continue", "click")

        findNavController().navigate(R.id.select_drinking_to_seeking_tags)
    }

    private fun callVysionEvent(eventName: String, component: String, action: String) {
        // Fills in the page and section, so callers pass only the event name, component and
        // action.
        vysionEventsViewModel.logVysionEvent(eventName, component, "Onboarding", action, "drink")

    }
}
