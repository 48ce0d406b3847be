/*
 * Models one request's progress as Loading, a payload-free Success, or an Error carrying a
 * message.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels

sealed class RequestPrivacyState {
    object Loading: RequestPrivacyState()
    object Success: RequestPrivacyState()
    data class Error(val errorMessage: String): RequestPrivacyState()
}
