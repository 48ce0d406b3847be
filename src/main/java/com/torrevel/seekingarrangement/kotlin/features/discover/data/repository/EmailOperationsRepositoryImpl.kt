/*
 * Implements EmailOperationsRepository by passing the uid straight to the injected SaService and
 * returning its String reply unchanged, without catching errors.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.EmailOperationsRepository

import javax.inject.Inject

class EmailOperationsRepositoryImpl @Inject constructor(
    private val saService: SaService
) : EmailOperationsRepository {
    override suspend fun resendVerificationEmail(uid: String): String {
        return saService.resendVerificationEmail(uid)
    }
}
