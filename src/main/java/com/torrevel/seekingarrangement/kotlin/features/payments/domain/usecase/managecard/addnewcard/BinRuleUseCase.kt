/*
 * Wraps one repository lookup for a card BIN value in a cold Flow that reports progress and
 * outcome. Each collection emits Loading, then a single Success with the bin message or a single
 * Error built from the HTTP error body or the IO failure.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsUtilityRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class BinRuleUseCase @Inject constructor(
    private val paymentsUtilityRepository: PaymentsUtilityRepository
) {

    operator fun invoke(
        uid: String,
        binValue: String
    ): Flow<NetworkResponse<String>> = flow {

        try {

            emit(NetworkResponse.Loading)
            val token = paymentsUtilityRepository.binRule(uid, binValue)
            Timber.e("binRuleMessage=$token")
            // When the response or its bin_message is null, Success carries an empty string, so
            // callers can't tell a missing message from an empty one.
            emit(NetworkResponse.Success(result = token.response?.bin_message ?: ""))
        } catch (e: HttpException) {
            val errorBody = CommonFunctions.handleHttpException(e)
            // If reading a message from the error body throws, that exception is dropped and a
            // fixed connection-failure text is emitted instead.
            val errorMessage = try {
                errorBody.getErrorMessage()
            } catch (exception: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))

        } catch (e: IOException) {
            emit(NetworkResponse.Error(errorMessage = CommonFunctions.getIOExceptionMessage(e)))
        }

    }

}
