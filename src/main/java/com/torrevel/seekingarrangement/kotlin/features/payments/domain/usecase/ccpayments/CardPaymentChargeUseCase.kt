/*
 * Charges a user's saved card and reports the result as a flow of Loading, then Success or Error.
 * The repository returns raw JSON text, and parseResponse reduces it to a transaction reference,
 * URL token and redirect URL. HTTP and I/O failures become Error messages, while JSON problems are
 * handled inside the parser.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.ccpayments

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.utils.Constants

import java.io.IOException
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.flow

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

import timber.log.Timber

class CardPaymentChargeUseCase @Inject constructor (private val paymentsRepository: PaymentsRepository) {

    operator fun invoke(
        uid: String, inputBody: HashMap<String, Any>
    ) = flow {

        try {
            emit(NetworkResponse.Loading)
            val cardPayment = paymentsRepository.doPaymentUsingSavedCard(uid, inputBody, "1")
                Timber.e("cardPayment=$cardPayment")
            // Success is emitted even when the body's status is not OK or the body cannot be
            // parsed; in those cases the result's fields are empty strings.
            emit(NetworkResponse.Success(parseResponse(cardPayment)))
        } catch (exception: HttpException) {
            Timber.e("cardPaymentFailed=${exception.response()}")
            val errorBody = CommonFunctions.handleHttpException(exception)
            // If the error body yields no message, a fixed generic text is used instead.
            val errorMessage = try {
                errorBody.getErrorMessage()
            }catch (e:Exception){
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        } catch (e: IOException) {
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }

    /**
     * Each field starts empty and is filled only when the top-level status matches Constants.OK
     * ignoring case and its own key is present. The nested response, payment and
     * extended_attributes objects are required, so a missing one throws before any assignment and
     * leaves every field empty.
     */
    private fun parseResponse(result: String):CardPaymentResponse {
        var transactionRef = ""
        var urlToken = ""
        var redirectUrl = ""
        try {
            val mainobj = JSONObject(result)
            if (mainobj.has("status") && mainobj.getString("status").equals(Constants.OK, ignoreCase = true)) {
                val response = mainobj.getJSONObject("response")
                val payment = response.getJSONObject("payment")
                val innerResponse = payment.getJSONObject("extended_attributes").getJSONObject("response")
                if (innerResponse.has("redirect")) {
                    val redirectObject = innerResponse.getJSONObject("redirect")
                    redirectUrl = redirectObject.getString("url")
                }
                if (payment.has("url_token")) {
                    urlToken = payment.getString("url_token")
                }
                if (payment.has("transaction_reference")) {
                    transactionRef = payment.getString("transaction_reference")
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            // Besides the stack trace, a parse failure posts an EventBean to subscribers of the
            // default EventBus.
            EventBus.getDefault().post(EventBean(6756))
        }
        return CardPaymentResponse(true, transactionRef, urlToken, redirectUrl)
    }
}
