/*
 * Implements UserConfirmationsRepository by forwarding each call to the injected SaService,
 * covering UGC settings, foreign-country checks, recovery and verification codes, and disclaimer
 * acceptance. The class keeps no state of its own, and each result or exception comes straight
 * from the service.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.ForeignCountryStatusResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.UGCsettingResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile.GetAuthorizedData
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile.GetRecoveryCode
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.UserConfirmationsRepository

import java.util.HashMap

import javax.inject.Inject

class UserConfirmationsRepositoryImpl @Inject constructor(
    private val saService: SaService
) : UserConfirmationsRepository {
    /**
     * Unlike acceptDisclaimer, params here is typed String to String, so callers must turn values
     * into strings before the call.
     */
    override suspend fun updateUgcSettings(
        uid: String,
        params: HashMap<String, String>
    ): UGCsettingResponse {
        return saService.updateUgcSettings(uid,params)
    }

    override suspend fun getForeignCountryCode(uid: String): GetAuthorizedData {
        return saService.getForeignCountryCode(uid)
    }

    override suspend fun updateStatusForeignCountry(uid: String): ForeignCountryStatusResponse {
        return saService.updateStatusForeignCountry(uid)
    }

    override suspend fun getRecoveryCode(uid: String): GetRecoveryCode {
        return saService.getRecoveryCode(uid)
    }

    /**
     * Only the uid is sent; the String reply is returned unparsed.
     */
    override suspend fun submitVerifiedCode(uid: String): String {
        return saService.submitVerifiedCode(uid)
    }

    override suspend fun acceptDisclaimer(
        uid: String,
        params: HashMap<String, Any>
    ): String {
        return saService.acceptDisclaimer(uid,params)
    }
}
