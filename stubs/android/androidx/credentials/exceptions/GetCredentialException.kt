/* Stand-in for androidx.credentials' exceptions: see androidx/credentials/CredentialManager.kt. */
package androidx.credentials.exceptions

open class GetCredentialException(message: String?) : Exception(message)

class NoCredentialException(message: String?) : GetCredentialException(message)
