/*
 * Forwards account disable and delete requests to SaService, passing the uid and request map
 * through unchanged and returning the String reply.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.data.repositoryimp

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.DeleteOrDisableRepository
import javax.inject.Inject

class DeleteOrDisableRepositoryImp @Inject constructor(private val saService: SaService) : DeleteOrDisableRepository {
    /**
     * Suspends until SaService answers, and nothing here catches errors, so any exception reaches
     * the caller.
     */
    override suspend fun disableAccount(
        uid: String,
        inputBody: HashMap<String, Any>
    ): String {
        return saService.disableAccount(uid, inputBody)
    }

    override suspend fun deleteAccount(
        uid: String,
        inputBody: HashMap<String, Any>
    ): String {
        return saService.deleteAccount(uid, inputBody)
    }
}
