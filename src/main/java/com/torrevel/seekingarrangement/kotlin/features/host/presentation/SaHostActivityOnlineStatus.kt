/*
 * Stateless collector that only logs each online-status Boolean at error level and changes no UI.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal object SaHostActivityOnlineStatus: FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {

        Timber.e("Online=$value")

    }
}
