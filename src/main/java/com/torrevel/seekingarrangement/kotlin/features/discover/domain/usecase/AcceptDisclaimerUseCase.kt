/*
 * Wraps the disclaimer-acceptance repository call in a cold Flow that emits one NetworkResponse
 * per collection. The returned String becomes Success. An HttpException becomes an Error built
 * from its error body, and an IOException becomes an Error from its message. Other exception types
 * are not caught and reach the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.UserConfirmationsRepository
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getErrorMessage

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class AcceptDisclaimerUseCase @Inject constructor(private val userConfirmationRepo: UserConfirmationsRepository) {

    /**
     * Nothing runs until the Flow is collected, and each collection repeats the repository call.
     */
    operator fun invoke(uid: String, params: HashMap<String, Any>): Flow<NetworkResponse<String>> = flow {
        try {
            val response = userConfirmationRepo.acceptDisclaimer(uid, params)
            emit(NetworkResponse.Success(response))
        } catch (httpException: HttpException) {
            // response() may be null, so both the error body and the message handed to
            // manipulateErrorJson can be null.
            val errorBody = httpException.response()?.errorBody()
            val msg = CommonFunctions.manipulateErrorJson(errorBody, httpException.response()?.message())
            emit(NetworkResponse.Error(getErrorMessage(msg)))
        } catch (ioException: IOException) {
            emit(NetworkResponse.Error(ioException.localizedMessage ?: "An unexpected error occurred, Try again later."))
        }
    }
}
