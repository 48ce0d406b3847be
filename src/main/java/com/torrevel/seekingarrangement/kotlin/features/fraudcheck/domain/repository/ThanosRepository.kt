/*
 * Declares one suspend call that sends a fraud-check body and returns a String.
 */
package com.torrevel.seekingarrangement.kotlin.features.fraudcheck.domain.repository

interface ThanosRepository {
    suspend fun updateDeviceFingerprint(inputBody: HashMap<String, Any>): String
}
