package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.fragments

import com.torrevel.seekingarrangement.kotlin.features.common.kount.KountDetection
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Copies the Kount session ID onto the fragment on both Error and Success, so either outcome
 * leaves an ID set. None and InProgress leave the previous value untouched.
 */
internal class KountDetectionCollector(
    private val fragment: CCPaymentFragment
) : FlowCollector<KountDetection> {

    override suspend fun emit(value: KountDetection) {
        when (value) {
            is KountDetection.None -> { /* Initial state — no action needed */ }

            is KountDetection.InProgress -> { /* KOUNT scan in progress — no UI action */ }

            is KountDetection.Error -> {
                // The session ID is kept even when detection reports an error
                fragment.kountSessionID = value.kountSessionId
                val errorMessage = value.kountError
                Timber.e("errorKount=$errorMessage")
            }

            is KountDetection.Success -> {
                fragment.kountSessionID = value.kountSessionId
                Timber.e("kountSessionID=${fragment.kountSessionID}")
            }
        }
    }
}
