package standin.server

/** The number (digits only) that a mobile token from auth/sms/verify-code vouches for, or null. */
fun StandInServer.verifiedNumber(mobileToken: String): String? = synchronized(this) { store.mobileTokens[mobileToken] }
