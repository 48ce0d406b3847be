/*
 * Represents an add-mobile-number request as loading, idle, success carrying a result string, or
 * error carrying a message.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.data.common

sealed class SettingAddMobileNumberState {
    object Loading : SettingAddMobileNumberState()
    object None : SettingAddMobileNumberState()
    data class Success(val result: String): SettingAddMobileNumberState()
    data class Error(val message: String): SettingAddMobileNumberState()
}
