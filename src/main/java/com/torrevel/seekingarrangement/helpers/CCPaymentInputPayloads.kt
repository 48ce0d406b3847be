package com.torrevel.seekingarrangement.helpers

/** Request bodies of the card checkout's calls. */
object CCPaymentInputPayloads {

    /** The 3-D Secure outcome reported for the charge [urlToken]: "success" when the bank's page came back to the success address, else "cancel". */
    fun inputBodyUpdateStatus(isSuccess: Boolean, urlToken: String): HashMap<String, Any> =
        hashMapOf("status" to if (isSuccess) "success" else "cancel", "url_token" to urlToken)
}
