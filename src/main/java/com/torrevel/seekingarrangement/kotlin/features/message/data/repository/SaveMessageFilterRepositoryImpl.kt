/*
 * Saves the user's message filter settings by sending the caller's map to SaService and returning
 * its String reply.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.SaveMessageFilterRepository
import java.util.HashMap
import javax.inject.Inject

class SaveMessageFilterRepositoryImpl @Inject constructor(val saService: SaService) : SaveMessageFilterRepository {
    /**
     * queryMap is passed as the body argument, not as query parameters.
     */
    override suspend fun saveMessageFilterData(uid: String, queryMap: HashMap<String, Any>): String {
        return saService.saveMessageFilterData(
            uid = uid,
            body = queryMap
        )
    }
}
