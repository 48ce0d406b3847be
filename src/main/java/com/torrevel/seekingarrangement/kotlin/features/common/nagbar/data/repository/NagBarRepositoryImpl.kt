/*
 * Fulfils the nag bar repository by passing the user UID and request map straight to the remote
 * service and returning its string reply; exceptions reach the caller.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.nagbar.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.common.nagbar.domain.repository.NagBarRepository
import javax.inject.Inject

class NagBarRepositoryImpl @Inject constructor(
    private val saService: SaService
) : NagBarRepository {

    override suspend fun dismissNagBar(userUID: String, hashMap: HashMap<String, Any>): String {
        return saService.dismissNagBar(userUID, hashMap)
    }
}
