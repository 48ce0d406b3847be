/*
 * Collects the nullable list of user locations and only logs it; a null list is logged as the text
 * null.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation

import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.model.UserLocationModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * As an object it holds no state.
 */
internal object SaHostActivityLocations: FlowCollector<List<UserLocationModel>?> {

    override suspend fun emit(value: List<UserLocationModel>?) {

        Timber.e("locations=$value")

    }
}
