/*
 * Turns one repository request for a payment reference token into a cold Flow, so the request runs
 * only when collected and again on each collection. It emits Loading, then either Success with the
 * token string or one Error. HttpException and IOException become Error values; any other
 * exception reaches the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.paymenttokenandverification

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessagePayment
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class GetPaymentReferenceTokenUseCase @Inject constructor(
    private val paymentsRepository: PaymentsRepository
) {
    operator fun invoke(uid: String, inputBody: HashMap<String, Any>) : Flow<NetworkResponse<String>>
    = flow {
        try {
            emit(NetworkResponse.Loading)

            val paymentReferenceToken = paymentsRepository.getPaymentReferenceToken(uid, inputBody)
            Timber.e("paymentReferenceToken=$paymentReferenceToken")

            // Only data.payment_token is passed on; the rest of the repository response is logged
            // and dropped.
            emit(NetworkResponse.Success(paymentReferenceToken.data.payment_token))
        } catch (e: HttpException) {
            val errorResponseBody = CommonFunctions.handleHttpException(e)
            // If the error body can't be read as a payment message, a fixed message is used so the
            // collector still gets exactly one Error.
            val errorMessage = try {
                errorResponseBody.getErrorMessagePayment()
            }   catch (e: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        } catch (e: IOException) {
            // Failures with no HTTP response end up here, with the message text built by the
            // shared helper.
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }
}
