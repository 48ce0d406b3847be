/*
 * Represents a profile request as loading, idle, success with a result string, or error with a
 * message.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.data.common

sealed class SettingProfileState {
    object Loading : SettingProfileState()
    object None : SettingProfileState()
    data class Success(val result: String): SettingProfileState()
    data class Error(val message: String): SettingProfileState()
}
