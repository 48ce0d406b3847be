/*
 * Wraps one repository request for a user's latest subscription in a cold flow that emits Loading,
 * then a single Success or Error, repeating the request on each new collection.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.payments

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.latestsubscription.LatestSubscription
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class FetchSubscriptionUseCase @Inject constructor(
    private val paymentsRepository: PaymentsRepository
){

    operator fun invoke(uid: String, filter: String): Flow<NetworkResponse<LatestSubscription?>> =  flow{
        try {
            // Loading is emitted before the suspending call so collectors can show progress while
            // the request runs.
            emit(NetworkResponse.Loading)
            val response = paymentsRepository.fetchLatestSubscription(uid, filter)
            Timber.e("latestSubscription=${response.response?.subscription}")
            // Only the nested subscription is emitted; a null body or null subscription yields
            // Success(null), not an Error.
            emit(NetworkResponse.Success(response.response?.subscription))
        }catch (e: HttpException) {
            Timber.e("latestSubscriptionException=${e.response()}")
            val httpExceptionResponse = CommonFunctions.handleHttpException(e)
            // If reading the error body throws, a fixed fallback text is used so the flow still
            // ends with an Error.
            val errorMessage = try {
                getErrorMessage(httpExceptionResponse)
            }catch (e: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))

        } catch (e: IOException) {
            // Exceptions other than HttpException and IOException are not caught here and reach
            // the collector.
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }
}
