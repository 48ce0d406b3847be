/*
 * Turns one repository call that sets a user's primary location into a cold Flow of states:
 * Loading, then Success with the repository's string reply, or Error with a message built from the
 * HTTP or I/O failure.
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

class SetPrimaryLocationUseCase @Inject constructor(
 private val repository: OnboardingRepository
) {

    /**
     * Both ids and the body map go to the repository together; collecting the flow again sends the
     * request again, and only HttpException and IOException become Error emissions.
     */
    operator fun invoke(userUid: String, locationUid: String, body: HashMap<String, Any>): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val response = repository.setPrimaryLocation(userUid,locationUid,body)
            Timber.e("SetPrimaryLocationUseCase=$response")
            emit(NetworkResponse.Success(response))
        } catch (e: HttpException) {
            val errorResponse = CommonFunctions.handleHttpException(e)
            // A parse failure on the HTTP error body falls back to the fixed connection message,
            // so the collector still receives an Error.
            val errorMessage = try {
                getErrorMessage(errorResponse)
            } catch (e: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        } catch (e: IOException) {
            // I/O failures take their text from CommonFunctions.getIOExceptionMessage and skip the
            // error-body parsing used for HTTP errors.
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }
}
