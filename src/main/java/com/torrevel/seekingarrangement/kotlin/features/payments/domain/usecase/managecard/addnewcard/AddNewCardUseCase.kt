/*
 * Adds a new card through the utility repository and reports the outcome as a cold Flow: Loading
 * first, then Success or Error, with the same HTTP and IO error mapping as the primary-card
 * update.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsUtilityRepository

import java.io.IOException
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

class AddNewCardUseCase @Inject constructor(
    private val paymentsUtilityRepository: PaymentsUtilityRepository
) {
    /**
     * inputBody is handed to the repository unchanged, so its keys and value types must match what
     * addNewCard expects.
     */
    operator fun invoke(userUID: String, inputBody: HashMap<String, Any>): Flow<NetworkResponse<Boolean>> =
        flow {
            try {
                emit(NetworkResponse.Loading)
                val addNewCardResponse = paymentsUtilityRepository.addNewCard(userUID, inputBody)
                Timber.e( "addNewCard=$addNewCardResponse")
                // The repository's response is only logged, and success is always reported as
                // true, so callers learn only that the call did not throw.
                emit(NetworkResponse.Success(true))
            } catch (ex: HttpException) {
                val errorMessage = CommonFunctions.handleHttpException(ex)
                // A failure while reading the error body falls back to the fixed connectivity text
                // rather than escaping the flow.
                val message = try {
                    errorMessage.getErrorMessage()
                } catch (e:Exception){
                    "An error occurred while communicating with the server. Please check your internet connection and try again later."
                }
                emit(NetworkResponse.Error(message))
            } catch (ex: IOException) {
                emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(ex)))
            }
        }
}
