/*
 * Handles CommonUiState emissions: Success dismisses the progress dialog and navigates along
 * R.id.email_prompt_to_verify_otp, Error only dismisses the dialog, and Loading or any other state
 * does nothing.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless

import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

internal class EmailPromptNavigationCollector(private val fragment: EmailPromptFragment) :
    FlowCollector<CommonUiState> {
    override suspend fun emit(value: CommonUiState) {
        when (value) {
            is CommonUiState.Loading -> {
            }
            is CommonUiState.Success -> {
                CommonUtility.dismissProgressDialog()
                // findNavController throws if the fragment is not inside a NavHost, and navigate
                // throws if the current destination has no such action, as on a repeated Success.
                fragment.findNavController()
                    .navigate(R.id.email_prompt_to_verify_otp)
            }
            is CommonUiState.Error -> {
                CommonUtility.dismissProgressDialog()
            }
            else -> {}
        }
    }
}
