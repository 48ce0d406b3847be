/*
 * Sends a payment receipt to the server for verification as a cold Flow that emits Loading, then
 * Success or one Error. Errors follow the same steps as the token use case, except that the HTTP
 * error body is read with getErrorMessage instead of getErrorMessagePayment.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.paymenttokenandverification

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

class VerifyPaymentReceiptUseCase @Inject constructor(
    private val paymentsRepository: PaymentsRepository
) {
    operator fun invoke(uid: String, inputBody: HashMap<String, Any>) : Flow<NetworkResponse<String>>
    = flow {
        try {
            emit(NetworkResponse.Loading)

            val verifyPaymentReceipt = paymentsRepository.verifyPaymentReceipt(uid, inputBody)
            Timber.e("verifyPaymentReceipt=$verifyPaymentReceipt")

            // The verification response is only logged, so Success carries an empty string;
            // reaching this line without an exception is the whole success signal.
            emit(NetworkResponse.Success(""))
        } catch (e: HttpException) {
            val errorResponseBody = CommonFunctions.handleHttpException(e)
            // A body that can't be parsed falls back to the fixed message instead of throwing out
            // of the flow.
            val errorMessage = try {
                errorResponseBody.getErrorMessage()
            }   catch (e: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        } catch (e: IOException) {
            // Failures with no HTTP response also become an Error, never an exception.
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }
}
