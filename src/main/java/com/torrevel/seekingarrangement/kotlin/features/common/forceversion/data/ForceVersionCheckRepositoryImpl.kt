/*
 * Implements the version-check repository by passing the app version, device and platform to
 * SaService's force-version call and returning its reply as a string.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.forceversion.data

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.common.forceversion.domain.ForceVersionCheckRepository

import javax.inject.Inject

class ForceVersionCheckRepositoryImpl @Inject constructor(
    private val saService: SaService
) : ForceVersionCheckRepository {
    override suspend fun checkForceVersionSupport(
        appVersion: String,
        mobileDevice: String,
        platform: String,
    ): String {
        // No exception is caught here, so HTTP and I/O failures reach the use case, which decides
        // the state from them.
        return saService.getForceVersionCheck(
            version = appVersion,
            mobile_device = mobileDevice,
            platform = platform
        )
    }
}
