/*
 * Wraps the repository call that reports a 3-D Secure payment status in a cold Flow of
 * NetworkResponse states. It emits Loading first, then either Success with the repository's String
 * result or Error with a message for the user. Nothing runs until the Flow is collected, and each
 * collection sends the request again.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.ccpayments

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

class Update3dsPaymentStatusUseCase @Inject constructor(
    private val paymentsRepository: PaymentsRepository
) {
    /**
     * The uid, urlToken and inputBody arguments go to the repository unchanged. Only HttpException
     * and IOException become Error values; any other exception reaches the collector.
     */
    operator fun invoke(uid : String, urlToken : String, inputBody : HashMap<String, Any>) : Flow<NetworkResponse<String?>> =
        flow {
            try {
                emit(NetworkResponse.Loading)
                val response = paymentsRepository.updateStatusFor3DsPayment(uid, urlToken, inputBody)
                Timber.e("3dsPaymentStatus=" + response)
                emit(NetworkResponse.Success(response))

            } catch (httpException: HttpException) {
                Timber.e("3dsPaymentStatusFailed=" + httpException.response())
                val errorJson = CommonFunctions.handleHttpException(httpException)
                // If getErrorMessage throws while reading the error body, the fixed fallback text
                // is used, so an HTTP failure still ends with exactly one Error emission.
                val errorMessage = try {
                    errorJson.getErrorMessage()
                } catch (e: Exception) {
                    "An error occurred while communicating with the server. Please check your internet connection and try again later."
                }
                emit(NetworkResponse.Error(errorMessage))
            } catch (ioException : IOException) {
                emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(ioException)))
            }
        }
}
