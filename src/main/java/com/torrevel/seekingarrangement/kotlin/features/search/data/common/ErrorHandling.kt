/*
 * Turns a raw error response body into either a display message or the marker "isRedirectToLogin".
 * toErrorDomain reads a numeric code with getErrorCode, returns the marker for the listed codes
 * and otherwise falls back to getErrorMessage, which parses the body with Gson into ErrorData. Bad
 * input yields 0 or a fixed retry text instead of a thrown exception.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.common

import com.google.gson.Gson
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.ErrorData
import com.torrevel.seekingarrangement.utils.Constants
import org.json.JSONException
import org.json.JSONObject

fun getErrorMessage(errorMessage: String): String {
    try {
        val errorData = Gson().fromJson(errorMessage, ErrorData::class.java)
        // error.message_detail wins over the top-level message, and the result is an empty string
        // when both are absent.
        return errorData.error?.message_detail
            ?: errorData.message
            ?: ""

    } catch (e: Exception) {
        return "Error occurred, Try again later."
    }
}

fun getErrorCode(errorMessage: String): Int {
    try {
        val jsonObject = JSONObject(errorMessage)
        // A code is read only when status exists and differs from Constants.OK, ignoring case. For
        // example, status "error" with error.code 40101001 gives 40101001.
        return if (jsonObject.has("status") && !jsonObject.getString("status")
                .equals(Constants.OK, ignoreCase = true)
        ) {
            if (jsonObject.has("error")) {
                val errorObject = jsonObject.getJSONObject("error")
                // Only a code held as an integer counts, so a quoted code such as "401" gives 0.
                if (errorObject.has("code") && (errorObject.get("code") is kotlin.Int)) errorObject.getInt(
                    "code"
                ) else 0
            } else {
                0
            }
        } else {
            0
        }
    } catch (ex: JSONException) {
        ex.printStackTrace()
    }
    return 0
}

fun String.toErrorDomain(): String {
    try {
        return when (getErrorCode(this)) {
            40101013, 40101001, 40303001, 40308019, 40308018 -> "isRedirectToLogin"
            else -> getErrorMessage(this)
        }
    } catch (e: Exception) {
        return "Error occurred, Try again later."
    }
}

/**
 * The JVM name keeps this extension from clashing with the top-level getErrorMessage(String),
 * which has the same JVM signature.
 */
@JvmName("errorMessageOf")
fun String.getErrorMessage(): String = getErrorMessage(this)
