/*
 * Shows the onboarding question asking whether the user smokes, as a single-choice list. Options
 * and any earlier pick come from two activity-scoped onboarding view models. A tap records the
 * choice locally and saves it to the profile under the stored uid. It then logs a continue event
 * and moves on to the drinking step. Setup must run before the list is filled, and the view
 * binding is cleared when the view is destroyed.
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
class SelectSmokingChoiceFragment : Hilt_SelectSmokingChoiceFragment(), Interaction {

    /**
     * Activity-scoped, so the selection map and progress state are shared with the other
     * onboarding screens and survive navigation between them.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private val viewModelData: OnboardingDataViewModel by activityViewModels()
    /**
     * Fragment-scoped, unlike the two onboarding view models, so it does not outlive this screen.
     */
    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()

    /**
     * Nullable so it can be dropped in onDestroyView; every access uses a safe call and does
     * nothing once it is null.
     */
    private var binding: OnboardingListStyleOptionsFragmentBinding? = null
    /**
     * Assigned in initialize; setListData reads it, so calling that first would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapterChoices: OnboardingChoiceAdapter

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

        // Must come before setListData, which needs the adapter created here.
        initialize()
        setListData()
        callVysionEvent("onboarding-smoke", "", "view")
        CommonUtility.addFirebaseAnalytics("Onboarding - Smoking")
    }

    private fun initialize() {
        binding?.labelTitle?.text = getString(R.string.do_you_smoke)

        onboardingViewModel.updateProgressStep(9)

        adapterChoices = OnboardingChoiceAdapter(requireContext(), this)
        // run on a nullable receiver, so each setup call is guarded with this?. and skipped when
        // the binding is absent.
        binding?.viewListOptions.run {
            this?.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            this?.adapter = adapterChoices
            this?.addItemDecoration(
                AdaptiveSpacingItemDecoration(ITEM_DECOR_SPACING)
            )
        }
    }

    private fun setListData() {
        val list = viewModelData.getDataList(SMOKING)
        // An empty list leaves the adapter untouched, so no options and no preselection are shown.
        if (list.isNotEmpty()) {
            adapterChoices.setData(list, onboardingViewModel.getSelectedId(SMOKING))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun itemClicked(selectOptionsBean: SelectOptionsBean) {
        // Replaces any earlier entry under this key, so coming back and choosing again overwrites
        // the previous pick.
        onboardingViewModel.mapOfSelectedOptions[SMOKING] = SelectedOption(selectOptionsBean.id, selectOptionsBean.value)
        val userUid = SAPreferences.readString(requireContext(), "uid")
        onboardingViewModel.saveProfileData(
            userUid, hashMapOf(SMOKING to selectOptionsBean.id)
        )
        callVysionEvent("onboarding-smoke-continue", "continue", "click")
        // Navigation follows the save call at once, without waiting for any result from it.
        findNavController().navigate(R.id.select_smoking_to_drinking)
    }

    /**
     * Component and action vary per call; the "Onboarding" and "smoke" fields are fixed for this
     * screen.
     */
    private fun callVysionEvent(event_name: String, component: String, action: String) {
        vysionEventsViewModel.logVysionEvent(
            event_name,
            component,
            "Onboarding",
            action,
            "smoke"
        )
    }

    companion object {
        /**
         * Single key used to fetch the options, read and store the selection, and name the saved
         * profile field.
         */
        const val SMOKING = "smoking"
    }
}
