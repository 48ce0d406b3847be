/*
 * Passes an email-change request map straight to SaService and returns its String reply unchanged,
 * with no validation, mapping or error handling here.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.data.repositoryimp

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.ChangeEmailRepository

class ChangeEmailRepositoryImp(private val saService: SaService) : ChangeEmailRepository {
    override suspend fun changeEmail(inputBody: HashMap<String, Any>): String {
        return saService.changeEmailAddress(inputBody)
    }
}
