/*
 * Wraps one repository call that saves a user's profile data into a cold Flow of network states:
 * Loading first, then either Success carrying the repository's string reply or Error carrying a
 * readable message.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import java.util.HashMap
import javax.inject.Inject

class SaveProfileUserUseCase @Inject constructor(
 private val repository: OnboardingRepository
) {

    /**
     * Nothing runs until the flow is collected, and each collection repeats the save; exceptions
     * other than HttpException and IOException are not caught here and reach the collector.
     */
    operator fun invoke(userUid: String, body: HashMap<String, Any>): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val response = repository.saveProfileData(userUid,body)
            Timber.e("SaveProfileUserUseCase=$response")
            emit(NetworkResponse.Success(response))
        } catch (e: HttpException) {
            val errorResponse = CommonFunctions.handleHttpException(e)
            // If reading the server's message from the error body throws, the fixed fallback text
            // is used instead, so a malformed error body still ends in an Error emission rather
            // than an exception.
            val errorMessage = try {
                getErrorMessage(errorResponse)
            } catch (e: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        } catch (e: IOException) {
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }
}
