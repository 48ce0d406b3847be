/*
 * Suspending personal-data calls, each answering with a String; only the download-link answer is
 * parsed as JSON, by the use case.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository

interface PrivacyDataInfoRepository {
    suspend fun requestPrivacyDataInfo(uid: String, inputBody: HashMap<String, String>): String

    suspend fun verifyBeforeDeleteDataPrivacy(uid: String, inputBody: HashMap<String, String>): String

    suspend fun getDownloadLink(path: String): String

    suspend fun proceedDelete(uid: String): String
}
