/*
 * Turns the repository's requestAskVerify call into a cold Flow that emits Loading, then either
 * Success with the returned string or Error with a message. HTTP failures go through
 * CommonFunctions.handleHttpException and getErrorMessage, with fixed text if that parsing throws.
 * IO failures use CommonFunctions.getIOExceptionMessage. The request runs only when the flow is
 * collected, and runs again on each collection.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.repository.MemberProfileRepository
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

class RequestAskVerifyUseCase @Inject constructor(private val repository: MemberProfileRepository) {
    /**
     * Exceptions other than HttpException and IOException are not caught here, so they reach the
     * collector.
     */
    operator fun invoke(userUid: String, memberUid: String): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val data = repository.requestAskVerify(userUid, memberUid)
            Timber.e("RequestAskVerifyUseCase=$data")
            emit(
                NetworkResponse.Success(
                    data
                )
            )
        } catch (e: HttpException) {
            val errorData = CommonFunctions.handleHttpException(e)
            // Parsing in its own try stops a bad error body from escaping the flow, so the
            // collector still gets exactly one Error.
            val errorMessage = try {
                getErrorMessage(errorData)
            } catch (e: Exception) {
                // Fallback when the error body cannot be turned into a message
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        } catch (e: IOException) {
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }
}
