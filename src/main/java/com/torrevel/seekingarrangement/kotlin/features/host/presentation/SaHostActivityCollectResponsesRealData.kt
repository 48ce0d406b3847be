/*
 * Collects a Boolean flow and, on each true value, logs it and asks the host activity to refresh
 * from real subscription data; false values are ignored.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class SaHostActivityCollectResponsesRealData(private val activity: SaHostActivity):
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            //getting from subscription response
            Timber.e("subRealData=$value")
            activity.updateFromRealSubscriptionData()
        }

    }
}
