/*
 * Selfie registration outcome: none yet, failed, or completed while carrying the raw Gson
 * JsonObject response.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel

import com.google.gson.JsonObject

sealed class SelfieRegistrationState {
    object None: SelfieRegistrationState()
    object Error: SelfieRegistrationState()
    data class Completed(
        val response: JsonObject,
    ): SelfieRegistrationState()
}
