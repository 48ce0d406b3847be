/*
 * Represents a Google-auth request as loading, idle, success with a
 * GoogleAndMobileNumberAuthModel, or error.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.data.common

import com.torrevel.seekingarrangement.kotlin.features.security.domain.model.GoogleAndMobileNumberAuthModel

sealed class SettingGoogleAuthState {
    object Loading : SettingGoogleAuthState()
    object None : SettingGoogleAuthState()
    data class Success(val result: GoogleAndMobileNumberAuthModel): SettingGoogleAuthState()
    /**
     * messageDetails defaults to empty, so only message is required.
     */
    data class Error(val message: String, val messageDetails: String = ""): SettingGoogleAuthState()
}
