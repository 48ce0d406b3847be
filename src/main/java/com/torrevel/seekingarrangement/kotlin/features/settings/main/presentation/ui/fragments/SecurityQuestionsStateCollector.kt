/*
 * Handles the states of loading the security questions by driving the fragment's progress dialog
 * and content. None and Loading do nothing here; Error and Success first dismiss the progress
 * dialog, then Error shows an alert titled with the error string and carrying the state's message,
 * while Success hands the response to the fragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import androidx.core.content.ContextCompat
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.SettingSecurityQuestionsViewModel.SettingSecurityQuestionsState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

internal class SecurityQuestionsStateCollector(private val fragment: SecurityQuestionsFragment) :
    FlowCollector<SettingSecurityQuestionsState> {
    override suspend fun emit(value: SettingSecurityQuestionsState) {
        when(value) {
            is SettingSecurityQuestionsState.None -> {}
            is SettingSecurityQuestionsState.Loading -> {
                // Nothing to do while loading.
            }

            is SettingSecurityQuestionsState.Error -> {
                CommonUtility.dismissProgressDialog()
                // requireContext throws IllegalStateException if the fragment has detached when an
                // Error arrives.
                CommonUtility.showAlert(
                    fragment.requireContext(),
                    ContextCompat.getString(fragment.requireContext(), R.string.error),
                    value.message,
                )
            }
            is SettingSecurityQuestionsState.Success -> {
                CommonUtility.dismissProgressDialog()
                // The response is passed on unchanged; rendering it is left to uiUpdate.
                fragment.uiUpdate(value.response)
            }
        }
    }
}
