/*
 * Wraps the repository call that sets a user's primary card in a cold Flow that emits Loading
 * first, then either Success carrying the returned string or Error carrying a readable message.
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

class UpdatePrimaryCardUseCase @Inject constructor(
    private val paymentsRepository: PaymentsRepository
) {
    /**
     * Nothing runs until the flow is collected, and each new collection repeats the repository
     * call.
     */
    operator fun invoke(userUid: String, body: HashMap<String, String>): Flow<NetworkResponse<String>> =
        flow {
            try {
                emit(NetworkResponse.Loading)
                val primaryCard = paymentsRepository.updatePrimaryCard(userUid, body)
                Timber.e( "primaryCard=$primaryCard")
                emit(NetworkResponse.Success(primaryCard))
            } catch (ex: HttpException) {
                // For HTTP failures a message is pulled from the error response; if that
                // extraction throws, a fixed connection-problem text is used instead.
                val errorMessage = CommonFunctions.handleHttpException(ex)
                val message = try {
                    errorMessage.getErrorMessage()
                } catch (e:Exception){
                    "An error occurred while communicating with the server. Please check your internet connection and try again later."
                }
                emit(NetworkResponse.Error(message))
            } catch (ex: IOException) {
                // Only HttpException and IOException become Error; any other exception thrown by
                // the repository propagates to the collector.
                emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(ex)))
            }
        }
}
