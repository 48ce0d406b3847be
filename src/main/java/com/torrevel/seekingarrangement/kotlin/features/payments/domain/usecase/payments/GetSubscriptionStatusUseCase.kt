/*
 * Requests a user's subscription status from the payments repository and exposes it as a cold Flow
 * of NetworkResponse states. Each collection emits Loading, then either Success with the
 * repository's string unchanged or Error with a message.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.payments

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class GetSubscriptionStatusUseCase @Inject constructor(
    private val paymentsRepository: PaymentsRepository
) {
    operator fun invoke(userUid:String): Flow<NetworkResponse<String>> = flow {

        try {
            emit(NetworkResponse.Loading)

            val result= paymentsRepository.getSubscriptionStatus(userUid)
            Timber.e("getSubStatus=$result")
            // The reply is not parsed here, so any string, including an empty one, becomes
            // Success.
            emit(NetworkResponse.Success(result))


        } catch (httpException: HttpException) {

            val errorData= CommonFunctions.handleHttpException(httpException)
            // If reading the HTTP error body fails, a fixed message is used instead, so collectors
            // still receive an Error after an HttpException.
            val errorMessage = try {
                getErrorMessage(errorData)
            }
            catch (e: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))

        } catch (e: IOException) {
            // Network failures are turned into text by CommonFunctions.getIOExceptionMessage.
            // Other exception types propagate to the collector.
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }

    }
}
