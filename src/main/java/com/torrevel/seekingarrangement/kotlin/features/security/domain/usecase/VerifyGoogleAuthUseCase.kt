/*
 * Wraps the repository's Google authenticator verification call in a cold Flow of NetworkResponse
 * values. The flow emits Loading first, then either Success with the recovery code or Error with a
 * user-facing message. The body runs again on each collection, so every collector sends its own
 * request.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessageDetails
import com.torrevel.seekingarrangement.kotlin.features.security.domain.model.GoogleAndMobileNumberAuthModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import com.torrevel.seekingarrangement.kotlin.features.security.data.model.googleauth.VerifyGoogleAndMobileNumberAuthDto

class VerifyGoogleAuthUseCase @Inject constructor(
    private val repository: SettingsRepository
) {

    /**
     * inputBody goes to the repository unchanged. Exceptions other than HttpException and
     * IOException are not caught and reach the collector.
     */
    operator fun invoke(userUid: String, inputBody: HashMap<String, Any>): Flow<NetworkResponse<GoogleAndMobileNumberAuthModel>> = flow {
        try {
            emit(NetworkResponse.Loading)
            // This call suspends until the repository returns. If it throws, the Success emit is
            // skipped, so for HTTP or I/O failures a collector sees Loading followed by one Error.
            val dto = repository.verifyGoogleAuth(userUid, inputBody)
            // The response carries the 2FA recovery code, so it is not logged
            Timber.e("VerifyGoogleAuthUseCase: verification response received")
            emit(NetworkResponse.Success(setVerifyAuthDtoToVerifyAuthModel(dto)))
        } catch (e: HttpException) {
            // The text from handleHttpException is passed to getErrorMessageDetails. If that
            // parsing throws, the fixed connection message below is used instead, so the flow
            // still ends with an Error rather than failing.
            val errorMessage = CommonFunctions.handleHttpException(e)
            val message = try {
                getErrorMessageDetails(errorMessage)
            } catch (getMessageException: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(message))
        } catch (e: IOException) {
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }

    }

    /**
     * A null response or a null recovery-code field both become an empty string. Callers should
     * treat an empty twoFactorRecoveryCode as absent and never receive null.
     */
    private fun setVerifyAuthDtoToVerifyAuthModel(dto: VerifyGoogleAndMobileNumberAuthDto): GoogleAndMobileNumberAuthModel {
        return GoogleAndMobileNumberAuthModel(
            twoFactorRecoveryCode = dto.response?.`2fa-recovery-code` ?: ""
        )
    }
}
