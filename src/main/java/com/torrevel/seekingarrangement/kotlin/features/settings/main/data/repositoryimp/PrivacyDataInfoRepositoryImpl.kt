/*
 * Bridges the privacy-data repository to SaService with one pass-through method for each step:
 * requesting data info, verifying before deletion, fetching a download link and proceeding with
 * deletion.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.data.repositoryimp

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.PrivacyDataInfoRepository

class PrivacyDataInfoRepositoryImpl(private val saService: SaService) : PrivacyDataInfoRepository {
    override suspend fun requestPrivacyDataInfo(
        uid: String,
        inputBody: HashMap<String, String>
    ): String {
        return saService.requestPrivacyDataInfo(uid, inputBody)
    }

    override suspend fun verifyBeforeDeleteDataPrivacy(
        uid: String,
        inputBody: HashMap<String, String>
    ): String {
        return saService.verifyBeforeDeleteDataPrivacy(uid, inputBody)
    }

    /**
     * Takes only a path, with no uid, and hands it to SaService unchanged.
     */
    override suspend fun getDownloadLink(path: String): String {
        return saService.getDownloadLink(path)
    }

    /**
     * Needs only the uid, with no request body.
     */
    override suspend fun proceedDelete(uid: String): String {
        return saService.proceedDelete(uid)
    }
}
