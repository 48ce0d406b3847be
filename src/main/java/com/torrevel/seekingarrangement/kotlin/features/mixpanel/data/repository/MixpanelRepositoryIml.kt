/*
 * Implements the analytics repository by passing each payload straight to SaService and returning
 * its String answer unchanged, with no mapping or error handling here.
 */
package com.torrevel.seekingarrangement.kotlin.features.mixpanel.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.domain.repository.MixpanelRepository

class MixpanelRepositoryIml(private val saService: SaService) : MixpanelRepository {

    override suspend fun trackMixpanelEvent(payload: HashMap<String, Any>): String =
        saService.trackMixpanelEvent(payload)

    /**
     * Failures thrown by the service reach the caller unchanged.
     */
    override suspend fun trackMixpanelProfileViewEvent(payload: HashMap<String, Any>): String =
        saService.trackMixpanelProfileViewEvent(payload)
}
