/*
 * Two suspend calls change or create a password from a body, each returning a String.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository

interface ChangePasswordRepository {
    suspend fun changePassword(inputBody: HashMap<String, Any>): String

    suspend fun createAndActivatePassword(inputBody: HashMap<String, Any>): String
}
