/*
 * Turns a boost activation into a cold Flow of NetworkResponse. It emits Loading first, then
 * Success(true) once the repository call returns, or an Error with a message for HTTP and I/O
 * failures. Nothing runs until the flow is collected, and each collection sends the request again.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.boost

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

class ActivateBoostUseCase @Inject constructor(private val paymentsRepository: PaymentsRepository)  {

    operator fun invoke(uid: String,boostId: String): Flow<NetworkResponse<Boolean>> = flow {
        emit(NetworkResponse.Loading)
        // Only HttpException and IOException are caught; any other exception reaches the
        // collector.
        try {
            // The returned String is only logged, and success depends only on the call not
            // throwing.
            val usingCredits = paymentsRepository.activateBoost(uid,boostId)
            Timber.e("activateBoost=$usingCredits")
            emit(NetworkResponse.Success(true))
        }catch (e:HttpException){
            val errorMessage = CommonFunctions.handleHttpException(e)
            // If reading a message from the HTTP error body throws, a fixed connectivity message
            // is shown instead.
            val message = try {
                getErrorMessage(errorMessage)
            }catch (e:Exception){
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(message))
        }catch (throwable:IOException){
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(throwable)))
        }
    }

}
