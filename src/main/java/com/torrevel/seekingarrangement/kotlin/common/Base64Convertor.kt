/*
 * Produces a fingerprint of a string: its SHA-1 digest written as lowercase hex, then that hex
 * text Base64-encoded, so the 40-character hex string always yields 56 Base64 characters.
 */
package com.torrevel.seekingarrangement.kotlin.common

import android.os.Build
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Base64
import timber.log.Timber

object Base64Convertor {
    fun getBase64(input: String): String? {
        var outputValue: String? = null
        try {
            val mDigest = MessageDigest.getInstance("SHA-1")
            val result = mDigest.digest(input.toByteArray(StandardCharsets.UTF_8))
            val sb = StringBuilder()
            for (b in result) {
                // OR-ing 0x100 forces three hex digits and substring drops the first, keeping a
                // leading zero: byte 5 becomes 105 then 05, byte -1 becomes 1ff then ff.
                sb.append(Integer.toHexString(b.toInt() and 0xff or 0x100).substring(1))
            }
            outputValue = sha1ToBase64(sb.toString())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Null only when SHA-1 is unavailable.
        return outputValue
    }

    private fun sha1ToBase64(inputText: String): String? {
        var outputValue: String? = null
        var encoded64: String? = null
        try {
            encoded64 =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val encoder: Base64.Encoder = Base64.getEncoder()
                    encoder.encodeToString(inputText.toByteArray())
                } else {
                    val getSHA = inputText.toByteArray() // normal UTF-8 encode
                    String(
                        android.util.Base64.encode(
                            getSHA,
                            android.util.Base64.NO_WRAP
                        ),
                        StandardCharsets.US_ASCII
                    )
                }
            Timber.e("encoded64=$encoded64")
            outputValue = encoded64.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return outputValue
    }
}
