/*
 * Collects push token strings and registers each non-empty one through the activity's
 * fcmTokenViewModel, together with the user UID from metaDataViewModel and the activity's id.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class SaHostActivityFcmTokenCollector(private val activity: SaHostActivity):
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            // The push token itself is not logged
            Timber.e("tokenCollected")
            // A null id from getId is sent as an empty string.
            activity.fcmTokenViewModel.registerPushToken(activity.metaDataViewModel.getUserUID(),
                value, activity.getId() ?: "")
        }
    }
}
