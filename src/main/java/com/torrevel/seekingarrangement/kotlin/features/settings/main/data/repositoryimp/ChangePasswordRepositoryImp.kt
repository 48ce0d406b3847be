/*
 * Implements ChangePasswordRepository by forwarding each request map unchanged to a matching
 * SaService suspend call and returning its String result.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.data.repositoryimp

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.ChangePasswordRepository
import javax.inject.Inject

class ChangePasswordRepositoryImp @Inject constructor(
    private val saService: SaService
) : ChangePasswordRepository {

    override suspend fun changePassword(
        inputBody: HashMap<String, Any>
    ): String {
        return saService.changePassword(inputBody)
    }

    /**
     * The word order differs here: this override calls SaService.activateAndCreatePassword.
     */
    override suspend fun createAndActivatePassword(inputBody: HashMap<String, Any>): String {
        return saService.activateAndCreatePassword(inputBody)
    }

}
