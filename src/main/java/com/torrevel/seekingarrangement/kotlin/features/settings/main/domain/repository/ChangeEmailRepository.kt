/*
 * One suspend call sends the email-change body and returns a String.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository

interface ChangeEmailRepository {
    suspend fun changeEmail(inputBody: HashMap<String, Any>): String
}
