/*
 * Implements the fraud-check repository by passing the request body straight to ThanosService and
 * returning its string reply unchanged; service errors reach the caller.
 */
package com.torrevel.seekingarrangement.kotlin.features.fraudcheck.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.ThanosService
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.domain.repository.ThanosRepository

class ThanosRepositoryImpl(private val thanosService: ThanosService) : ThanosRepository {

    override suspend fun updateDeviceFingerprint(inputBody: HashMap<String, Any>): String {
        return thanosService.updateDeviceFingerprint(inputBody);
    }
}
