/*
 * Callback the resend dialog calls when the user taps its resend button.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.common

interface ResendEmailOtp {
    fun sendCodeAgain()
}
