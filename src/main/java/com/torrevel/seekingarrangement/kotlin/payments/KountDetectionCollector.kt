/*
 * Stores the session ID from a finished Kount detection on the host, for both success and error,
 * and logs the result; None and InProgress leave the host unchanged.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import com.torrevel.seekingarrangement.kotlin.features.common.kount.KountDetection
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Collects Kount detection events and attaches the session ID to the host fragment.
 */
internal class KountDetectionCollector(private val host: PremiumHostFragment) :
    FlowCollector<KountDetection> {

    override suspend fun emit(value: KountDetection) {
        when (value) {
            is KountDetection.None, is KountDetection.InProgress -> Unit
            is KountDetection.Error -> {
                // An error still carries a session ID, and it overwrites any earlier value, so the
                // host keeps the latest one.
                host.kountSessionID = value.kountSessionId
                Timber.e("errorKount=${value.kountError}")
            }
            is KountDetection.Success -> {
                host.kountSessionID = value.kountSessionId
                Timber.e("kountSessionID=${host.kountSessionID}")
            }
        }
    }
}
