/*
 * Deletes one of a user's saved cards through PaymentsRepository and reports the outcome as a Flow
 * of NetworkResponse: Loading first, then either Success or Error. An HttpException becomes a
 * readable message via CommonFunctions.handleHttpException and getErrorMessage, and an IOException
 * via CommonFunctions.getIOExceptionMessage. Any other exception is not caught and reaches the
 * collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository

import java.io.IOException
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

class DeleteCardUseCase @Inject constructor(
    private val paymentsRepository: PaymentsRepository,
) {
    /**
     * The flow is cold, so deleteCard runs only when the flow is collected, and again on every new
     * collection.
     */
    operator fun invoke(userUid: String,body:HashMap<String, String>): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            // The response body is only logged below; Success is emitted whenever deleteCard
            // returns without throwing, always with the fixed text "SUCCESS".
            val deleteCardResponse = paymentsRepository.deleteCard(userUid,body)
            Timber.e("deleteCard=$deleteCardResponse")
            emit(NetworkResponse.Success("SUCCESS"))
        }catch (e: HttpException){
            val errorMessage = CommonFunctions.handleHttpException(e)
            errorMessage.run {
                // If getErrorMessage throws on the extracted error text, the generic fallback
                // message is used, so an Error is still emitted.
                val message = try {
                    getErrorMessage(this)
                }catch (e:Exception){
                    "An error occurred while communicating with the server. Please check your internet connection and try again later."
                }
                emit(NetworkResponse.Error(message))
            }
        }catch (e:IOException){
            val ioExceptionMessage = CommonFunctions.getIOExceptionMessage(e)
            emit(NetworkResponse.Error(ioExceptionMessage))
        }
    }
}
