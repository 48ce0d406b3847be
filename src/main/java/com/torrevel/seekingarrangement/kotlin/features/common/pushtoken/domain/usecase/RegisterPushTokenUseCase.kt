/*
 * Wraps push-token registration in a cold Flow that emits Loading, then either Success with the
 * repository's string result or Error with a message. Nothing runs until the flow is collected,
 * and each collection repeats the request.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.domain.repository.PushTokenRepository
import java.io.IOException
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class RegisterPushTokenUseCase @Inject constructor(
    private val pushTokenRepository: PushTokenRepository,
) {

    operator fun invoke(
        userUID: String,
        hashMap: HashMap<String, Any>
    ): Flow<NetworkResponse<String>> = flow {

        emit(NetworkResponse.Loading)

        try {

            val response = pushTokenRepository.registerPushToken(
                userUID,
                hashMap
            )

            Timber.e("RESPONSE_PUSH_REGISTER=${response}")
            emit(NetworkResponse.Success(response))
        } catch (error: HttpException) {
            // error.response() can be null, so both arguments may arrive as null.
            val errorResponse =
                CommonFunctions.manipulateErrorJson(error.response()?.errorBody(), error.response()?.message())
            Timber.e("RESPONSE_PUSH_REGISTER_FAILED=${errorResponse}")
            emit(NetworkResponse.Error(errorResponse))
        } catch (error: IOException) {
            // Other exception types are not caught here and propagate to the collector.
            emit(NetworkResponse.Error(error.localizedMessage ?: "An unexpected error occurred, Try again later."))
        }
    }
}
