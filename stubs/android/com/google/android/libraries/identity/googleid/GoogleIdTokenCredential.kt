/*
 * Stand-in for Google's ID-token credential library (googleid), which the registries reached here
 * don't serve: the option that asks for a Google ID token and the credential that carries it. The
 * provider is the stand-in in androidx/credentials/CredentialManager.kt.
 */
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CredentialOption

class GetGoogleIdOption private constructor(val serverClientId: String, val filterByAuthorizedAccounts: Boolean) :
    CredentialOption() {
    class Builder {
        private var serverClientId = ""
        private var filterByAuthorizedAccounts = true
        fun setServerClientId(serverClientId: String) = apply { this.serverClientId = serverClientId }
        fun setFilterByAuthorizedAccounts(filter: Boolean) = apply { filterByAuthorizedAccounts = filter }
        fun build() = GetGoogleIdOption(serverClientId, filterByAuthorizedAccounts)
    }
}

class GoogleIdTokenCredential(val id: String, val idToken: String) {
    val data: Bundle
        get() = Bundle().apply {
            putString(KEY_ID, id)
            putString(KEY_ID_TOKEN, idToken)
        }

    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        private const val KEY_ID = "id"
        private const val KEY_ID_TOKEN = "id_token"

        fun createFrom(data: Bundle) = GoogleIdTokenCredential(data.getString(KEY_ID).orEmpty(), data.getString(KEY_ID_TOKEN).orEmpty())
    }
}
