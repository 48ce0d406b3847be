/*
 * Turns the repository's mobile-number verification call into a cold Flow of NetworkResponse
 * values. The flow emits Loading, then Success holding the mapped recovery code, or Error holding
 * a readable message. Collecting the flow twice sends the request twice, because the flow body is
 * re-run on each collection.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.security.domain.model.GoogleAndMobileNumberAuthModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import com.torrevel.seekingarrangement.kotlin.features.security.data.model.googleauth.VerifyGoogleAndMobileNumberAuthDto

class VerifyMobileNumberAuthUseCase @Inject constructor(
    private val repository: SettingsRepository
) {

    /**
     * The request body is forwarded as given. Only HTTP and I/O exceptions become Error emissions,
     * and any other throwable propagates to whoever collects.
     */
    operator fun invoke(userUid: String, inputBody: HashMap<String, Any>): Flow<NetworkResponse<GoogleAndMobileNumberAuthModel>> = flow {
        try {
            emit(NetworkResponse.Loading)
            // If this suspending call throws, control jumps straight to the matching catch. No
            // Success is emitted after a failure.
            val dto = repository.verifyMobileNumberAuth(userUid, inputBody)
            // The response carries the 2FA recovery code, so it is not logged
            Timber.e("VerifyMobileNumberAuthUseCase: verification response received")
            emit(NetworkResponse.Success(setVerifyAuthDtoToVerifyAuthModel(dto)))
        } catch (e: HttpException) {
            // Here the error text is parsed with getErrorMessage, not getErrorMessageDetails. A
            // parsing exception falls back to the fixed message, so the collector still gets an
            // Error.
            val errorMessage = CommonFunctions.handleHttpException(e)
            val message = try {
                getErrorMessage(errorMessage)
            } catch (getMessageException: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(message))
        } catch (e: IOException) {
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }

    }

    /**
     * Both a missing response and a missing recovery-code field map to an empty string. The model
     * therefore never holds null.
     */
    private fun setVerifyAuthDtoToVerifyAuthModel(dto: VerifyGoogleAndMobileNumberAuthDto): GoogleAndMobileNumberAuthModel {
        return GoogleAndMobileNumberAuthModel(
            twoFactorRecoveryCode = dto.response?.`2fa-recovery-code` ?: ""
        )
    }
}
