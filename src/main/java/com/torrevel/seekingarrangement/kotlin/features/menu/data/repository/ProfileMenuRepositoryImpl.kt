package com.torrevel.seekingarrangement.kotlin.features.menu.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.model.UserSigForRGDto
import com.torrevel.seekingarrangement.kotlin.features.menu.domain.repository.ProfileMenuRepository
import javax.inject.Inject

/**
 * Pass-through to SaService with no error handling, so HttpException and IOException from these
 * calls reach the use cases, which catch them.
 */
class ProfileMenuRepositoryImpl @Inject constructor(
    private val saService: SaService
) : ProfileMenuRepository {


    /*
    * Logout user
    * return type - String
    * */
    override suspend fun logoutUser(deviceToken: String): String {
        return saService.logoutUser(deviceToken)
    }


    /*
   * Capture all user access logs
   * return type - String
   * */
    override suspend fun captureAccessLogs(userUID: String, input: HashMap<String, Any>): String {
        return saService.captureAccessLogs(userUID, input)
    }

    /*
    * Fetch user sig for rg
    * return type - UserSigForRGDto
    * */
    override suspend fun getUserSigForRG(userUID: String): UserSigForRGDto {
        return saService.getUserSigForRG(userUID)
    }
}
