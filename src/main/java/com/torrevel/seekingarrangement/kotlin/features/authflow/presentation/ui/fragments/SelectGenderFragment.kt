/*
 * Runs the gender step of the join flow. It marks progress step 1 on the host activity and
 * highlights the button that matches the sex code already stored in the activity-scoped join view
 * model. On a tap, it logs an analytics event, stores the new code, restyles the buttons and
 * navigates to the interested-in step. Because both view models belong to the activity, a choice
 * made here is still there when the user comes back to this screen and can be read by later steps.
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
import com.torrevel.seekingarrangement.databinding.SelectGenderFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.JoinHostActivity
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.JoinFlowViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SelectGenderFragment : Hilt_SelectGenderFragment(), View.OnClickListener {

    /**
     * Nullable because the view can be destroyed while the fragment lives on; every access goes
     * through ?. so a late call after onDestroyView does nothing instead of crashing.
     */
    private var binding: SelectGenderFragmentBinding? = null
    /**
     * Scoped to the host activity, so every fragment of the join flow shares the same selection
     * model.
     */
    private val joinFlowViewModel by activityViewModels<JoinFlowViewModel>()
    private val vysionEventsViewModel by activityViewModels<VysionEventsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SelectGenderFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    /**
     * Assumes the host is JoinHostActivity; the cast throws under any other activity. It runs from
     * onViewCreated, so the binding exists before the listeners are attached.
     */
    private fun initialize() {
        (activity as JoinHostActivity).updateProgressStep(1)
        binding?.btnMale?.setOnClickListener(this)
        binding?.btnFemale?.setOnClickListener(this)
        setSelection()
        CommonUtility.addFirebaseAnalytics("Join - Select Gender")
    }

    // Sex codes: "3" = man, "4" = woman
    private fun setSelection() {
        val sex = joinFlowViewModel.joinSelectionModel.sex
        // With no code stored yet, as on a first visit, both buttons keep their layout styling.
        if (sex.isNullOrBlank()) {
            return
        }

        // A code other than "3" or "4" also leaves both buttons untouched.
        if (sex == "3") {
            CommonFunctions.setEnabledBgColor(requireContext(), binding?.btnMale)
            CommonFunctions.setEnabledTextColor(requireContext(), binding?.btnMale)
            CommonFunctions.setDisabledBgColor(requireContext(), binding?.btnFemale)
            CommonFunctions.setDisabledTextColor(requireContext(), binding?.btnFemale)
        } else if (sex == "4") {
            CommonFunctions.setEnabledBgColor(requireContext(), binding?.btnFemale)
            CommonFunctions.setEnabledTextColor(requireContext(), binding?.btnFemale)
            CommonFunctions.setDisabledBgColor(requireContext(), binding?.btnMale)
            CommonFunctions.setDisabledTextColor(requireContext(), binding?.btnMale)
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

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnMale -> {
                vysionEvent(true)
                joinFlowViewModel.joinSelectionModel.sex = "3"
                // Shows the choice at once; when the user navigates back, the view is rebuilt and
                // initialize re-applies it from the stored code.
                setSelection()
                findNavController().navigate(R.id.select_gender_to_select_interested_in)
            }

            R.id.btnFemale -> {
                vysionEvent(false)
                joinFlowViewModel.joinSelectionModel.sex = "4"
                setSelection()
                findNavController().navigate(R.id.select_gender_to_select_interested_in)
            }
        }
    }

    private fun vysionEvent(isMale: Boolean) {
        // For example, isMale true logs the id "join-iAm-man" with the value "Man".
        val value = if (isMale) "Man" else "Woman"
        vysionEventsViewModel.logVysionEvent(
            "join-iAm-${value.lowercase()}",
            value,
            "Join",
            "click",
            "I Am"
        )
    }
}
