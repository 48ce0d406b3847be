/*
 * Maps CommonUiState emissions onto the fragment: Success and Error both dismiss the progress
 * dialog and then call emailValidityUi with true or false, while Loading and other states are
 * ignored.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless

import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

internal class EmailPromptValidityCollector(private val fragment: EmailPromptFragment) : FlowCollector<CommonUiState> {
    override suspend fun emit(value: CommonUiState) {
        // Loading changes nothing here; the dialog is dismissed only on Success or Error.
        when (value) {
            is CommonUiState.Loading -> {
            }
            is CommonUiState.Success -> {
                CommonUtility.dismissProgressDialog()
                fragment.emailValidityUi(true)
            }
            is CommonUiState.Error -> {
                CommonUtility.dismissProgressDialog()
                fragment.emailValidityUi(false)
            }
            else -> {}
        }
    }
}
