/*
 * Sends a change to a user's two-factor settings and reports the result as a cold Flow of network
 * states: Loading first, then either Success or Error. The repository call runs inside the flow
 * builder, so nothing is sent until a collector starts it, and each new collection sends the
 * request again. HTTP errors take their message from the error body, with a fixed fallback text if
 * that body can't be parsed, and I/O errors use a shared message helper. Any other exception is
 * not caught and reaches the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.security.data.model.googleauth.VerifyGoogleAndMobileNumberAuthDto
import com.torrevel.seekingarrangement.kotlin.features.security.domain.model.GoogleAndMobileNumberAuthModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class Switch2faSettingsUseCase @Inject constructor(
    private val repository: SettingsRepository
) {
    /**
     * inputBody goes to the repository unchanged; this use case never reads or checks its keys.
     */
    operator fun invoke(
        userUid: String,
        inputBody: HashMap<String, Any>,
    ): Flow<NetworkResponse<GoogleAndMobileNumberAuthModel>> = flow {
        emit(NetworkResponse.Loading)
        try {
            val response = repository.switch2faSettings(userUid, inputBody)
            // The response carries the 2FA recovery code, so it is not written to the log
            Timber.e("Switch2faSettingsUseCase response received")
            emit(
                NetworkResponse.Success(
                    setVerifyAuthDtoToVerifyAuthModel(
                        response
                    )
                )
            )
        } catch (e: HttpException) {
            val jsonString = CommonFunctions.handleHttpException(e)
            // The inner try stops a malformed error body from escaping the flow, because any
            // exception while parsing yields the fixed fallback text instead.
            val errorMessage = try {
                getErrorMessage(jsonString)
            } catch (e: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        } catch (e: IOException) {
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }

    }

    /**
     * A missing response or recovery code becomes an empty twoFactorRecoveryCode, never null.
     */
    private fun setVerifyAuthDtoToVerifyAuthModel(verifyGoogleAndMobileNumberAuthDto: VerifyGoogleAndMobileNumberAuthDto): GoogleAndMobileNumberAuthModel {
        return  GoogleAndMobileNumberAuthModel(
            twoFactorRecoveryCode = verifyGoogleAndMobileNumberAuthDto.response?.`2fa-recovery-code`?:""
        )
    }
}
