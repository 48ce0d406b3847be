/*
 * Groups the suspending confirmation calls made for a uid: foreign-country access data and its
 * status update, recovery code, disclaimer acceptance, UGC settings and code submission. Most
 * return data-layer models, but acceptDisclaimer and submitVerifiedCode return a raw String.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.ForeignCountryStatusResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.UGCsettingResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile.GetAuthorizedData
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile.GetRecoveryCode

interface UserConfirmationsRepository {

    suspend fun getForeignCountryCode(uid: String): GetAuthorizedData

    suspend fun updateStatusForeignCountry(uid: String): ForeignCountryStatusResponse

    suspend fun getRecoveryCode(uid: String): GetRecoveryCode

    suspend fun acceptDisclaimer(uid: String, params: HashMap<String, Any>): String

    /**
     * UGC settings take only String values, unlike the Any-valued disclaimer params.
     */
    suspend fun updateUgcSettings(uid: String, params: HashMap<String, String>): UGCsettingResponse

    suspend fun submitVerifiedCode(uid: String): String
}
