/*
 * Wraps one repository call that marks IPCF as completed for a user in a cold Flow of
 * NetworkResponse states. Each collection emits Loading, then Success with the repository's string
 * result, or Error with a message built from an HTTP or IO failure. Any other exception reaches
 * the collector.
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

class MarkIPCFCompletedUseCase @Inject constructor(
    private val repository: OnboardingRepository,
) {
    /**
     * Nothing runs until the returned flow is collected, and each collection sends the request
     * again.
     */
    operator fun invoke(userUid:String,body: HashMap<String, Any>): Flow<NetworkResponse<String>> =
        flow {
            try {
                emit(NetworkResponse.Loading)
                val response = repository.markIPCFCompleted(userUid,body)
                Timber.e("IPCFCompleted=$response")
                emit(
                    NetworkResponse.Success(result = response
                    )
                )
            } catch (e: HttpException) {
                // Turns the HTTP exception into error text for getErrorMessage to parse. If that
                // parse throws, a fixed connection message is used instead, so the flow still ends
                // with Error.
                val errorMessage = CommonFunctions.handleHttpException(e)
                val message = try {
                    Timber.e("IPCFCompleted=$errorMessage")
                    getErrorMessage(errorMessage)
                } catch (e: Exception) {
                    "An error occurred while communicating with the server. Please check your internet connection and try again later."
                }
                emit(NetworkResponse.Error(message))
            } catch (e: IOException) {
                emit(
                    NetworkResponse.Error(
                        CommonFunctions.getIOExceptionMessage(
                            e
                        )
                    )
                )
            }
        }
}
