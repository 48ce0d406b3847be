/*
 * Shows the join-flow step where the user picks which genders they are interested in, and stores
 * the choice as a list of gender ids in the selection model of the activity-scoped
 * JoinFlowViewModel. Each time the view is created, initialize wires the three buttons, marks step
 * 2 on the hosting JoinHostActivity, restyles the buttons from any stored preference and asks the
 * view model to assign default account types. A click logs an analytics event, overwrites the
 * stored preference, restyles the buttons and moves on to the date-of-birth step. The binding is
 * usable only between onCreateView and onDestroyView.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.SelectInterestedInFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.JoinHostActivity
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.JoinFlowViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SelectInterestedInFragment : Hilt_SelectInterestedInFragment(), View.OnClickListener {

    /**
     * Scoped to the activity, so the selection outlives this fragment's view and is shared with
     * the other fragments of the flow.
     */
    private val joinFlowViewModel: JoinFlowViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()

    private var _binding: SelectInterestedInFragmentBinding? = null
    /**
     * Null outside the view lifecycle, which is why every button access goes through a safe call.
     */
    private val binding get() = _binding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        _binding = SelectInterestedInFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialize()
        // Runs on every view creation, so coming back to this screen logs it again.
        CommonUtility.addFirebaseAnalytics("Join - Select Interested In")
    }

    private fun initialize() {
        (activity as JoinHostActivity).updateProgressStep(2)
        binding?.btnMale?.setOnClickListener(this)
        binding?.btnFemale?.setOnClickListener(this)
        binding?.btnEveryone?.setOnClickListener(this)

        // Runs before any click, so a preference already held by the shared view model, for
        // example after pressing back from the date-of-birth step, is highlighted again.
        setSelection()

        assignDefaultAccountTypes()
    }

    private fun assignDefaultAccountTypes() {
        joinFlowViewModel.setDefaultAccountTypesBasedOnGender()
    }

    // Gender ids: "248" = men, "249" = women; both selected means everyone
    private fun setSelection() {
        val selectionModel = joinFlowViewModel.joinSelectionModel
        val genders = selectionModel.genderPreference

        // A null or empty list keeps the buttons in their layout styling, and a list of more than
        // two ids matches no branch.
        if (genders != null && genders.isNotEmpty()) {
            when (genders.size) {
                1 -> {
                    // Only "248" selects Men here, and any other single id highlights Women.
                    if (genders[0] == "248") {
                        CommonFunctions.setDisabledBgColor(requireContext(), binding?.btnEveryone)
                        CommonFunctions.setDisabledTextColor(requireContext(), binding?.btnEveryone)
                        CommonFunctions.setDisabledBgColor(requireContext(), binding?.btnFemale)
                        CommonFunctions.setDisabledTextColor(requireContext(), binding?.btnFemale)
                        CommonFunctions.setEnabledBgColor(requireContext(), binding?.btnMale)
                        CommonFunctions.setEnabledTextColor(requireContext(), binding?.btnMale)

                    } else {
                        CommonFunctions.setDisabledBgColor(requireContext(), binding?.btnEveryone)
                        CommonFunctions.setDisabledTextColor(requireContext(), binding?.btnEveryone)
                        CommonFunctions.setDisabledBgColor(requireContext(), binding?.btnMale)
                        CommonFunctions.setDisabledTextColor(requireContext(), binding?.btnMale)
                        CommonFunctions.setEnabledBgColor(requireContext(), binding?.btnFemale)
                        CommonFunctions.setEnabledTextColor(requireContext(), binding?.btnFemale)
                    }
                }

                // Two ids highlight Everyone, whichever two ids the list holds.
                2 -> {
                    CommonFunctions.setDisabledBgColor(requireContext(), binding?.btnFemale)
                    CommonFunctions.setDisabledTextColor(requireContext(), binding?.btnFemale)
                    CommonFunctions.setDisabledBgColor(requireContext(), binding?.btnMale)
                    CommonFunctions.setDisabledTextColor(requireContext(), binding?.btnMale)
                    CommonFunctions.setEnabledBgColor(requireContext(), binding?.btnEveryone)
                    CommonFunctions.setEnabledTextColor(requireContext(), binding?.btnEveryone)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view tree is gone; drop the binding so it is not retained.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Each branch replaces the whole preference list rather than toggling one id. It restyles
     * before navigating, so the highlight already matches the choice if the user comes back.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnMale -> {
                vysionEvent("Men")
                val selectionModel = joinFlowViewModel.joinSelectionModel
                val genderPref = listOf("248")
                selectionModel.genderPreference = genderPref
                setSelection()
                navigateToSelectDob()
            }

            R.id.btnFemale -> {
                vysionEvent("Women")
                val selectionModel = joinFlowViewModel.joinSelectionModel
                val genderPref = listOf("249")
                selectionModel.genderPreference = genderPref
                setSelection()
                navigateToSelectDob()
            }

            R.id.btnEveryone -> {
                vysionEvent("Both")
                val selectionModel = joinFlowViewModel.joinSelectionModel
                val genderPref = listOf("248", "249")
                selectionModel.genderPreference = genderPref
                setSelection()
                navigateToSelectDob()
            }
        }
    }

    private fun navigateToSelectDob() {
        findNavController().navigate(R.id.select_interested_in_to_select_dob)
    }

    private fun navigateToSelectAccountType() {
        findNavController().navigate(R.id.select_interested_in_to_seeking_account_type)
    }

    private fun vysionEvent(selected: String) {
        // Choosing "Men", for example, logs the event name "join-interestedIn-men" with "Men" as
        // the selected value.
        vysionEventsViewModel.logVysionEvent("join-interestedIn-" + selected.lowercase(), selected, "Join", "click", "Interested In")
    }
}
