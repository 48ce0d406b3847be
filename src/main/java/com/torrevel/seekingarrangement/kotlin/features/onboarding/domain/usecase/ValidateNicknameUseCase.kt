/*
 * Checks a chosen username for a user through OnboardingRepository. A collector sees Loading, then
 * either Success with the string the repository returns or Error with a message.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class ValidateNicknameUseCase @Inject constructor(
    private val onboardingRepository: OnboardingRepository
) {
    operator fun invoke(userUid:String, userName: String): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            // The username is sent exactly as given, with no lowercasing or trimming here.
            val data = onboardingRepository.validateUsername(userUid, userName)
            Timber.e("validateNickName=$data")
            emit(NetworkResponse.Success(data))
        }catch (e: HttpException){
            // Builds the error text from the HTTP error body, with the response's status message
            // as the default. Both arguments are null when the exception carries no response.
            val responseError = CommonFunctions.manipulateErrorJson(
                message = e.response()?.errorBody(),
                defaultMessage = e.response()?.message()
            )

            Timber.e("validateNickNameError=$responseError")

            emit(NetworkResponse.Error(responseError))
        }catch (e: IOException){
            // When the IOException has no localized message, a fixed fallback text is used
            // instead.
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))
        }
    }
}
