/*
 * Renders the code countdown on the fragment's requestedOtpTimer as states arrive. Running makes
 * the timer visible and writes the remaining milliseconds as mm:ss into the label string. Finished
 * hands off to the fragment's timerFinishUiState, and any other state does nothing.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.VerifyAddMobileViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector

class CountdownCollector(private val fragment: VerifyPhoneNumberDialogFragment) :
    FlowCollector<VerifyAddMobileViewModel.CountdownState> {

    override suspend fun emit(state: VerifyAddMobileViewModel.CountdownState) = when (state) {
        is VerifyAddMobileViewModel.CountdownState.Running -> {
            fragment.binding.requestedOtpTimer.visible()
            // Whole minutes plus leftover seconds: for 125000 ms, min = 2 and secs = 125 % 60 = 5,
            // shown as 02:05; minutes are not wrapped, so 3700000 ms shows 61:40.
            val min = TimeUnit.MILLISECONDS.toMinutes(state.response)
            val secs = TimeUnit.MILLISECONDS.toSeconds(state.response) % 60
            fragment.binding.requestedOtpTimer.text = fragment.getString(
                R.string.code_should_arrive_in_label_with_value, String.format(
                    "%02d:%02d", min, secs
                )
            )
        }

        is VerifyAddMobileViewModel.CountdownState.Finished -> {
            fragment.timerFinishUiState()
        }

        else -> Unit
    }
}
