/*
 * Shows the onboarding step that asks for annual income as a two-column grid of choices, and
 * handles the user's pick. When the view is created, it sets the title and progress step. It then
 * fills the adapter from the activity-scoped income view model, marking the earlier selection, and
 * logs a view event. The adapter calls itemClicked, which records the choice in both shared view
 * models, saves it under the income key for the stored uid, logs a click event and navigates on.
 * The binding is nullable, so each access uses safe calls.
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

@AndroidEntryPoint(Fragment::class)
class SelectAnnualIncomeFragment : Hilt_SelectAnnualIncomeFragment(), Interaction {

    /**
     * Scoped to the activity, so the income list and the selected id are shared with other
     * fragments of the same activity.
     */
    private val viewModel: AnnualIncomeAndNetWorthViewModel by activityViewModels()
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; it is null outside the view lifecycle.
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

        // Must run before setListData, which uses the lateinit adapterChoices.
        initialize()
        setListData()
        callVysionEvent("onboarding-income", "", "view")
        CommonUtility.addFirebaseAnalytics("Onboarding - AnnualIncome")
    }

    private fun initialize() {

        binding?.labelTitle?.text = getString(R.string.what_is_your_annual_income)

        // Reports step 12 to the shared onboarding progress.
        onboardingViewModel.updateProgressStep(12)

        adapterChoices = OnboardingChoiceAdapter(requireContext(), this)

        binding?.viewListOptions?.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = adapterChoices
            addItemDecoration(
                AdaptiveSpacingItemDecoration(ITEM_DECOR_SPACING)
            )
        }
    }


    private fun setListData() {
        val list = viewModel.getDataList(INCOME)
        // If the list is empty, the adapter gets no data and the grid stays blank.
        if (list.isNotEmpty()) {
            // The second argument is the earlier choice, read from the onboarding view model under
            // the same INCOME key.
            adapterChoices.setData(list, onboardingViewModel.getSelectedId(INCOME))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Called by the adapter when an option is tapped, because this fragment was passed to it as
     * its Interaction.
     */
    override fun itemClicked(selectOptionsBean: SelectOptionsBean) {
        viewModel.selectedIncomeId = selectOptionsBean.id
        onboardingViewModel.mapOfSelectedOptions[INCOME] =
            SelectedOption(selectOptionsBean.id, selectOptionsBean.value)

        val uid = SAPreferences.readString(requireContext(), "uid")
        // Sends a one-entry map keyed by INCOME, for example "income" mapped to the tapped
        // option's id.
        onboardingViewModel.saveProfileData(uid, hashMapOf(INCOME to selectOptionsBean.id))

        onboardingViewModel.mapOfSelectedOptions[INCOME] =
            SelectedOption(selectOptionsBean.id, selectOptionsBean.value)

        callVysionEvent(
            "onboarding-income-continue",
            "continue",
            "click",
        )

        // Runs only after the selection has been stored and the save call has returned.
        findNavController().navigate(R.id.select_annual_income_to_seeking_tags)
    }

    private fun callVysionEvent(
        eventName: String,
        component: String,
        action: String
    ) {
        // Every event from this screen passes "Onboarding" and INCOME as fixed arguments.
        vysionEventsViewModel.logVysionEvent(
            eventName, component, "Onboarding", action, INCOME
        )
    }

    companion object {
        /**
         * One key shared by the data list, the selection map, the saved profile field and the
         * events.
         */
        const val INCOME = "income"
    }
}
