/*
 * Turns raw error response bodies into display text or an Int code with Gson. Each method looks at
 * the first character: "{" means a JSON object, a leading quote means a JSON string literal, and
 * anything else is returned as plain text. Parse failures are caught and replaced by fixed
 * fallbacks; only the two text methods log them.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.common

import android.util.Log
import com.google.gson.Gson

object ErrorParser {

    private const val GENERIC_ERR_MESSAGE = "Something went wrong"
    private const val GENERIC_ERR_MESSAGE_PAYMENT = "Payment error occurred"

    fun parsePaymentError(errorMessage : String): String {
        return try {
            var errMsgStr = errorMessage
            if(errorMessage.startsWith("{"))
                // data may be null, so a JSON object without it yields the payment fallback text.
                errMsgStr = Gson().fromJson(errorMessage, ErrorPaymentMain::class.java)
                    .data?.message ?: GENERIC_ERR_MESSAGE_PAYMENT
            else if(errorMessage.startsWith("\""))
                // A quoted body such as "\"Timeout\"" decodes to Timeout without the quotes.
                errMsgStr = Gson().fromJson(errorMessage, String::class.java)
            errMsgStr
        } catch (e: Exception) {
            Log.e("ErrorParser", "Payment error parsing failed", e)
            GENERIC_ERR_MESSAGE_PAYMENT
        }
    }

    fun parseMessageError(errorMessage: String): String {
        return try {
            var errMsgStr = errorMessage
            errMsgStr = when {
                errorMessage.startsWith("{") -> {
                    // If the object has no "error" field, .error is null and the access throws,
                    // which lands in the catch and returns the generic text.
                    Gson().fromJson(errorMessage, ErrorMessage::class.java)
                        .error.message_detail ?: GENERIC_ERR_MESSAGE
                }
                errorMessage.startsWith("\"") -> {
                    Gson().fromJson(errorMessage, String::class.java)
                }
                else -> {errMsgStr}
            }
            errMsgStr
        } catch (e: Exception) {
            Log.e("ErrorParser", "Message error parsing failed", e)
            GENERIC_ERR_MESSAGE
        }
    }

    fun parseErrorCode(errorMessage: String): Int {

        return try {
            when {
                errorMessage.startsWith("{") -> {
                    Gson().fromJson(errorMessage, ErrorMessage::class.java)
                        .error.code
                }
                // A quoted string carries no code, so it gives 0, as do plain text and any parse
                // failure.
                errorMessage.startsWith("\"") -> {
                    0
                }
                else -> {0}
            }
        } catch (e: Exception) {
            0
        }
    }

}
