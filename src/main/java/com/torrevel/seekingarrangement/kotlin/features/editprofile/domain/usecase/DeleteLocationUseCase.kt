/*
 * Turns a repository location delete into a cold Flow of NetworkResponse states that runs only
 * when collected: Loading first, then Success with the repository's string result, or Error with a
 * message. HTTP failures go through CommonFunctions.handleHttpException and then getErrorMessage,
 * and IO failures go through CommonFunctions.getIOExceptionMessage.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

class DeleteLocationUseCase @Inject constructor(
    private val repository: OnboardingRepository
) {

    operator fun invoke(
        userUid: String,
        locationUid: String,
    ): Flow<NetworkResponse<String>> = flow {
        try {
            // Loading is emitted before the repository call, so collectors can show progress while
            // it runs.
            emit(NetworkResponse.Loading)
            val apiResponse =
                repository.deleteLocation(userUid, locationUid)
            Timber.e("DeleteLocationUseCase=${apiResponse}")
            emit(NetworkResponse.Success(apiResponse))
        }catch (e: HttpException) {
            val errorMessage = CommonFunctions.handleHttpException(e)
            // If getErrorMessage throws any Exception, the fixed text below is used instead, so an
            // Error is still emitted.
            val message = try {
                getErrorMessage(errorMessage)
            } catch (e: Exception){
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(message))
        } catch (e: IOException) {
            val errorMessage = CommonFunctions.getIOExceptionMessage(e)
            emit(NetworkResponse.Error(errorMessage))
        }
    }
}
