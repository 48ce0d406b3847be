/*
 * Fetches a user's security settings and reduces them to three two-factor fields, delivered as a
 * cold Flow that emits Loading and then either Success or Error. Each collection makes a new
 * repository call. Error handling matches the settings-switch use case: HTTP errors are parsed
 * from the body with a fixed fallback text, and I/O errors use a shared helper. Other exceptions
 * propagate to the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.security.domain.model.SecurityTwoFactorAuthModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.data.model.securityquestions.SecurityQuestionsDto
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class TwoFactorAuthenticationUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository
) {

    operator fun invoke(uid: String): Flow<NetworkResponse<SecurityTwoFactorAuthModel>> = flow {
        emit(NetworkResponse.Loading)
        try {
            val response = settingsRepository.fetchSettingSecurityQuestions(uid)
            Timber.e("TwoFactorAuthenticationUseCase=$response")
            emit(
                NetworkResponse.Success(
                    securityQuestionsDtoToModel(response)
                )
            )
        } catch (e: HttpException) {
            val jsonString = CommonFunctions.handleHttpException(e)
            // A parse failure on the error body is swallowed here, so the caller still gets an
            // Error state rather than an exception.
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
     * Each field is read through a chain of nullable steps, so a missing response, profile or
     * security_settings at any level falls back to a default. For example, a response with no
     * profile maps to enabled false, type "" and mobile "".
     */
    private fun securityQuestionsDtoToModel(securityQuestionsDto: SecurityQuestionsDto): SecurityTwoFactorAuthModel {
        return SecurityTwoFactorAuthModel(
            security2faEnabled = securityQuestionsDto.response?.profile?.security_settings?.security_2fa_enabled ?: false,
            security2faType = securityQuestionsDto.response?.profile?.security_settings?.security_2fa_type ?: "",
            securityUserMobile = securityQuestionsDto.response?.profile?.security_settings?.security_user_mobile ?: ""
        )
    }
}
