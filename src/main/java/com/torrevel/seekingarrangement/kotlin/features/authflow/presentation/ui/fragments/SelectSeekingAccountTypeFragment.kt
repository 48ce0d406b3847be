/*
 * Lets the user pick which kind of member they are looking for during sign-up, as one step of a
 * multi-step join flow. Tapping either button writes "1" or "2" into accountType on the join flow
 * view model shared with the host activity. It then restyles both buttons and moves on to the
 * date-of-birth step. When the view is created again, the stored value restores the highlight, so
 * returning to this screen shows the earlier choice.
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
import com.torrevel.seekingarrangement.databinding.SelectSeekingAccountTypeFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.JoinHostActivity
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.JoinFlowViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SelectSeekingAccountTypeFragment : Hilt_SelectSeekingAccountTypeFragment(), View.OnClickListener{

    /**
     * Set in onCreateView and cleared when the view is torn down. Every access goes through ?., so
     * a call after teardown does nothing.
     */
    private var binding: SelectSeekingAccountTypeFragmentBinding? = null
    /**
     * Activity-scoped, so the chosen accountType outlives this fragment and can still be read when
     * navigating back to it.
     */
    private val joinFlowViewModel: JoinFlowViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SelectSeekingAccountTypeFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        CommonUtility.addFirebaseAnalytics("Join - Select Looking For")
    }

    /**
     * Assumes the host is JoinHostActivity; any other host makes the cast throw. Listeners are
     * attached before setSelection, and setSelection runs once here to reflect any value already
     * stored.
     */
    private fun initialize() {
        (activity as JoinHostActivity).updateProgressStep(3)
        binding?.btnAttractive?.setOnClickListener(this)
        binding?.btnSuccess?.setOnClickListener(this)
        setSelection()
    }

    private fun setSelection() {
        // A null or blank accountType leaves both buttons in their layout styling. Any value other
        // than "1" or "2" does the same. For "1", btnAttractive gets the enabled colours and
        // btnSuccess the disabled ones.
        if (joinFlowViewModel.joinSelectionModel.accountType
                .isNullOrBlank().not()
        ) {
            if (joinFlowViewModel.joinSelectionModel.accountType == "1") {
                CommonFunctions.setEnabledBgColor(requireContext(), binding?.btnAttractive)
                CommonFunctions.setEnabledTextColor(requireContext(), binding?.btnAttractive)

                CommonFunctions.setDisabledBgColor(requireContext(), binding?.btnSuccess)
                CommonFunctions.setDisabledTextColor(requireContext(), binding?.btnSuccess)
            } else if (joinFlowViewModel.joinSelectionModel.accountType == "2") {

                CommonFunctions.setEnabledBgColor(requireContext(), binding?.btnSuccess)
                CommonFunctions.setEnabledTextColor(requireContext(), binding?.btnSuccess)

                CommonFunctions.setDisabledBgColor(requireContext(), binding?.btnAttractive)
                CommonFunctions.setDisabledTextColor(requireContext(), binding?.btnAttractive)
            }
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
            R.id.btnAttractive -> {
                vysionEvent("attractiveMembers", "Attractive Members")
                // The value is stored and the buttons restyled before navigating, so the shared
                // model already holds the choice when the next step or a back press reads it.
                joinFlowViewModel.joinSelectionModel.accountType = "1"
                setSelection()
                findNavController().navigate(R.id.select_seeking_account_type_to_select_dob)
            }
            R.id.btnSuccess -> {
                vysionEvent("successfulMembers", "Successful Members")
                joinFlowViewModel.joinSelectionModel.accountType = "2"
                setSelection()
                findNavController().navigate(R.id.select_seeking_account_type_to_select_dob)
            }
        }
    }

    /**
     * Only value is lowercased in the event name. For example, "attractiveMembers" becomes
     * "join-lookingFor-attractivemembers".
     */
    private fun vysionEvent(value: String, component: String) {
        vysionEventsViewModel.logVysionEvent("join-lookingFor-${value.lowercase()}", component, "Join", "click", "I am Looking for")
    }
}
