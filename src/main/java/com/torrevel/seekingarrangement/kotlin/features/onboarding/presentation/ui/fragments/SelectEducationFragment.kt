/*
 * Shows the onboarding education step as a vertical list of choices, records the one the user
 * picks and moves on to the next step. When the view is created, it sets the title, progress step
 * and adapter, fills the list from the activity-scoped data view model with any earlier pick
 * pre-selected, and logs a view event. A click writes the choice into the shared onboarding view
 * model, saves it to the profile under the stored uid, logs a continue event and navigates on.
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
class SelectEducationFragment : Hilt_SelectEducationFragment(), Interaction {
    private var binding: OnboardingListStyleOptionsFragmentBinding? = null
    /**
     * Both onboarding view models are activity-scoped, so option lists and selections are shared
     * with the other onboarding fragments.
     */
    private val viewModelData: OnboardingDataViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()
    /**
     * Assigned in initialize, so anything that touches it must run after that call.
     */
    private lateinit var adapterChoices:OnboardingChoiceAdapter
    private val onboardingViewModel:OnboardingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OnboardingListStyleOptionsFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        // Must follow initialize, because it calls setData on adapterChoices, which initialize
        // creates.
        setListData()
        callVysionEvent("onboarding-education","","view")

        CommonUtility.addFirebaseAnalytics("Onboarding - Education")
    }

    private fun initialize(){
        binding?.labelTitle?.text = getString(R.string.select_your_edu_level)
        // Marks this screen as step 6 in the shared onboarding progress.
        onboardingViewModel.updateProgressStep(6)
        adapterChoices = OnboardingChoiceAdapter(requireContext(),this)
        binding?.viewListOptions?.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
            adapter = adapterChoices
            addItemDecoration(AdaptiveSpacingItemDecoration(ITEM_DECOR_SPACING))
        }
    }

    private fun setListData(){
        val dataList = viewModelData.getDataList(EDUCATION)
        // With an empty list the adapter gets no data and the list stays blank.
        if (dataList.isNotEmpty()) {
            // The previously selected id for this key is passed in so the adapter can show it as
            // chosen.
            adapterChoices.setData(dataList, onboardingViewModel.getSelectedId(EDUCATION))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun itemClicked(selectOptionsBean: SelectOptionsBean) {
        // Keyed by EDUCATION, so a later click replaces any earlier choice.
        onboardingViewModel.mapOfSelectedOptions[EDUCATION] = SelectedOption(selectOptionsBean.id,
            selectOptionsBean.value)
        val userUid = SAPreferences.readString(requireContext(), "uid")
        // Sends a single field, mapping the education key to the option id, not its display value.
        onboardingViewModel.saveProfileData(userUid, hashMapOf(EDUCATION to  selectOptionsBean.id))
        callVysionEvent("onboarding-education-continue","continue","click")
        findNavController().navigate(R.id.select_education_to_relation_ship)
    }

    /**
     * Every event from this screen carries the "Onboarding" section and EDUCATION as its last
     * argument.
     */
    private fun callVysionEvent(eventName:String,component:String,action:String){
        vysionEventsViewModel.logVysionEvent(
            eventName,
            component,
            "Onboarding",
            action,
            EDUCATION
        )
    }

    companion object{
        /**
         * Same key for the option list, the selection map, the profile field and event logging.
         */
        const val EDUCATION = "education"
    }
}
