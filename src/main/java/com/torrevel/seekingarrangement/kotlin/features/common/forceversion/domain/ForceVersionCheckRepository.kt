/*
 * Abstracts the suspending version-check call, which returns the server reply as raw text.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.forceversion.domain

interface ForceVersionCheckRepository {
    suspend fun checkForceVersionSupport(
        appVersion: String,
        mobileDevice: String,
        platform: String,
    ): String
}
