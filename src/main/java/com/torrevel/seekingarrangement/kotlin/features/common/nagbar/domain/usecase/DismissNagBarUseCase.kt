/*
 * Wraps the nag bar dismissal in a cold Flow that emits Loading, then either Success with the
 * server string or Error with a message. Each collection repeats the request. HTTP errors take
 * their message from the error body, and I/O failures take theirs from the exception. Any other
 * exception reaches the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.nagbar.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.common.nagbar.domain.repository.NagBarRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class DismissNagBarUseCase @Inject constructor(
    private val nagBarRepository: NagBarRepository
) {
    operator fun invoke(
        userUID: String,
        hashMap: HashMap<String, Any>
    ): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val response = nagBarRepository.dismissNagBar(userUID, hashMap)
            Timber.e("RESPONSE_DISMISS_NAG=$response")
            emit(NetworkResponse.Success(response))
        } catch (e: HttpException) {
            // If the HttpException has no response, both arguments become null and the helper gets
            // null body and message.
            val errorMessage = CommonFunctions.manipulateErrorJson(
                e.response()?.errorBody(), e.response()?.message()
            )
            Timber.e("RESPONSE_DISMISS_NAG_FAILED=$errorMessage")
            emit(NetworkResponse.Error(errorMessage = errorMessage))
        } catch (e: IOException) {
            // Uses a fixed message when the exception has no localized message.
            emit(
                NetworkResponse.Error(
                    errorMessage = e.localizedMessage ?: "An unexpected error occurred, Try again later."
                )
            )
        }
    }
}
