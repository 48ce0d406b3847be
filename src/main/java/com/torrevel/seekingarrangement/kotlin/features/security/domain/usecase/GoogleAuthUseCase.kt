/*
 * Fetches authenticator setup data for a user from the settings repository as a cold flow. Each
 * collection emits Loading, then either Success with the mapped model or Error with a readable
 * message. The private mapper fills only the secret key and URL, so the recovery code stays empty.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.security.data.model.googleauth.GoogleAuthDto
import com.torrevel.seekingarrangement.kotlin.features.security.domain.model.GoogleAndMobileNumberAuthModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GoogleAuthUseCase @Inject constructor(private val repository: SettingsRepository) {
    operator fun invoke(userUid: String): Flow<NetworkResponse<GoogleAndMobileNumberAuthModel>> = flow {
        try {
            // Loading is emitted before the request runs, so collectors see it each time the flow
            // is collected.
            emit(NetworkResponse.Loading)
            val result = repository.generateGoogleAuth(userUid)
            val data = setVerifyAuthDtoToVerifyAuthModel(result)
            emit(NetworkResponse.Success(data))
        } catch (e: HttpException) {
            val message = CommonFunctions.handleHttpException(e)
            // If parsing the server's error text throws, a fixed connection message is emitted
            // instead.
            val errMessage = try {
                getErrorMessage(message)
            } catch (e: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errMessage))
        } catch (e: IOException) {
            val ioErrorMessage = CommonFunctions.getIOExceptionMessage(e)
            emit(NetworkResponse.Error(ioErrorMessage))
        }
    }

    /*This utility function is used to convert GoogleAuthDto to GoogleAndMobileNumberAuthModel*/
    private fun setVerifyAuthDtoToVerifyAuthModel(dto: GoogleAuthDto): GoogleAndMobileNumberAuthModel {

        // A null response or a missing field yields an empty string.
        val secretKey = dto.response?.secret_key ?: ""
        val googleTwoFAUrl = dto.response?.google_2fa_url ?: ""

        return GoogleAndMobileNumberAuthModel(
            secretKey = secretKey,
            googleTwoFAUrl = googleTwoFAUrl,
        )
    }
}
