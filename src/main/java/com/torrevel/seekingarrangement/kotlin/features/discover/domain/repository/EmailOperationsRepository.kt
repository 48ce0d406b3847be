/*
 * Declares one suspending call that resends a uid's verification email.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository

interface EmailOperationsRepository {

    suspend fun resendVerificationEmail(uid: String): String
}
