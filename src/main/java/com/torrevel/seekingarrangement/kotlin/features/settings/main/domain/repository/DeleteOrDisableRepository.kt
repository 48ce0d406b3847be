/*
 * Disables or deletes the account of a uid from a body; each call returns a String.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository

interface DeleteOrDisableRepository {
    suspend fun disableAccount(uid: String, inputBody: HashMap<String, Any>): String

    suspend fun deleteAccount(uid: String, inputBody: HashMap<String, Any>): String
}
