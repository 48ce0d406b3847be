/*
 * Reacts to each answer-save state emitted by the security questions view model by driving the
 * fragment's dialogs. None and Loading leave the screen untouched, while Error and Success both
 * first dismiss the shared progress dialog. On success the follow-up depends on the
 * security2faEnabled flag in the fragment's view model response data.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import androidx.core.content.ContextCompat
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.SettingSecurityQuestionsViewModel.SettingSecurityAnswerState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

internal class SecurityAnswerStateCollector(private val fragment: SecurityQuestionsFragment) :
    FlowCollector<SettingSecurityAnswerState> {
    override suspend fun emit(value: SettingSecurityAnswerState) {
        when(value) {
            is SettingSecurityAnswerState.None -> {}
            is SettingSecurityAnswerState.Loading -> {
                // Nothing to do while loading.
            }

            is SettingSecurityAnswerState.Error -> {
                CommonUtility.dismissProgressDialog()
                // The alert's title is the error string resource and its body is the message
                // carried by the Error state; requireContext throws IllegalStateException if this
                // arrives after the fragment has detached.
                CommonUtility.showAlert(
                    fragment.requireContext(),
                    ContextCompat.getString(fragment.requireContext(), R.string.error),
                    value.message,
                )
            }
            is SettingSecurityAnswerState.Success -> {
                CommonUtility.dismissProgressDialog()
                // When the flag is set, the saved-success text goes to showMessageOrRedirect with
                // 300L; when it is not, a different string is shown through showalert.
                if (fragment.viewModel.responseData.responseData.security2faEnabled) {
                    val message =  fragment.getString(R.string.question_saved_success)
                    fragment.showMessageOrRedirect(message,300L)
                } else {
                    val message =  fragment.getString(R.string.message_toshow_aftersec_enable)
                    fragment.showalert(message)
                }
            }
        }
    }
}
