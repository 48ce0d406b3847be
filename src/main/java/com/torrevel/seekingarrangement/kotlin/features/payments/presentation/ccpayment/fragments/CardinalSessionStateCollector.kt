/*
 * Reacts to Cardinal 3DS session states from a flow: None, Started and InProgress are only logged,
 * while Completed stores the session ID on the fragment and then starts the charge.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.fragments

import com.torrevel.seekingarrangement.kotlin.common.cardinalauthentication.CardinalServiceSessionState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class CardinalSessionStateCollector(
    private val fragment: CCPaymentFragment
) : FlowCollector<CardinalServiceSessionState> {
    override suspend fun emit(value: CardinalServiceSessionState) {
        when (value) {
            is CardinalServiceSessionState.None -> Timber.e("cardinalSession=NONE")
            is CardinalServiceSessionState.Started -> Timber.e("cardinalSession=STARTED")
            is CardinalServiceSessionState.InProgress -> Timber.e("cardinalSession=PROGRESS")
            is CardinalServiceSessionState.Completed -> {
                // Set before proceedToCharge runs, so the ID is already on the fragment when the
                // charge begins.
                fragment.sessionId3ds = value.sessionID
                Timber.e("cardinalSessionID=${value.sessionID}::::completionStatus=${value.completed}")
                // Proceed to charge regardless of 3DS success or failure
                fragment.proceedToCharge()
            }
        }
    }
}
