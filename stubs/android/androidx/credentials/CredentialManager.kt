/*
 * Stand-in for androidx.credentials (Credential Manager), which the registries reached here don't
 * serve, and for the Google account provider behind it: sign-in services are not rebuilt. It hands
 * out a Google ID token for a Google account on the device (AccountManager, type "com.google"):
 * an unsigned JWT whose payload holds the account's email, the audience (the server client id)
 * and the time; with no such account it throws NoCredentialException. Only the members the app
 * calls.
 */
package androidx.credentials

import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import android.util.Base64
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject

abstract class Credential(val type: String, val data: Bundle)

class CustomCredential(type: String, data: Bundle) : Credential(type, data)

abstract class CredentialOption

class GetCredentialRequest private constructor(val credentialOptions: List<CredentialOption>) {
    class Builder {
        private val options = ArrayList<CredentialOption>()
        fun addCredentialOption(option: CredentialOption) = apply { options.add(option) }
        fun build() = GetCredentialRequest(options)
    }
}

class GetCredentialResponse(val credential: Credential)

class ClearCredentialStateRequest

interface CredentialManager {
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    suspend fun clearCredentialState(request: ClearCredentialStateRequest)

    companion object {
        fun create(context: Context): CredentialManager = DeviceAccountCredentialManager(context.applicationContext)
    }
}

private class DeviceAccountCredentialManager(private val context: Context) : CredentialManager {
    override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        val option = request.credentialOptions.filterIsInstance<GetGoogleIdOption>().firstOrNull()
            ?: throw NoCredentialException("No credential option this provider serves")
        val account = AccountManager.get(this.context).getAccountsByType("com.google").firstOrNull()
            ?: throw NoCredentialException("No Google account on the device")
        val payload = JSONObject().put("email", account.name).put("aud", option.serverClientId)
            .put("iat", System.currentTimeMillis() / 1000)
        val idToken = part("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + part(payload.toString()) + "."
        val credential = GoogleIdTokenCredential(account.name, idToken)
        return GetCredentialResponse(CustomCredential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, credential.data))
    }

    override suspend fun clearCredentialState(request: ClearCredentialStateRequest) {
    }

    private fun part(text: String) =
        Base64.encodeToString(text.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
}
