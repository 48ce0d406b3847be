package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.savedcard.Card
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class FetchSavedCardsUseCase @Inject constructor(
    private val paymentsRepository: PaymentsRepository
) {
    /**
     * Nothing is fetched until collection starts, and each collection makes a fresh repository
     * call.
     */
    operator fun invoke(userUid: String): Flow<NetworkResponse<List<Card>>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val myCardsResponse = paymentsRepository.fetchSavedCards(userUid)
            // A null response or cards field is treated as having no saved cards.
            val myCards = myCardsResponse.response?.cards.orEmpty()
            // Success can carry an empty list, so a user with no cards and a response missing its
            // cards field look the same to collectors.
            emit(NetworkResponse.Success(myCards))
        }catch (e:HttpException){
            val errorMessage = CommonFunctions.handleHttpException(e)
            // Inside run, this is the text returned by handleHttpException, which getErrorMessage
            // then parses.
            errorMessage.run {
                val message = try {
                    getErrorMessage(this)
                }catch (e:Exception){
                    "An error occurred while communicating with the server. Please check your internet connection and try again later."
                }
                emit(NetworkResponse.Error(message))
            }
        }catch (e:IOException){
            // A network failure such as a timeout or lost connection ends here, and only the
            // message, not the exception, is emitted.
            val ioExceptionMessage = CommonFunctions.getIOExceptionMessage(e)
            emit(NetworkResponse.Error(ioExceptionMessage))
        }
    }
}
