/*
 * Wraps the repository's join call in a cold Flow that reports progress and outcome as
 * NetworkResponse values to whoever collects it. Nothing runs until collection, and each
 * collection emits Loading first, then either Success holding the repository's string or Error
 * holding a message. HTTP failures and I/O failures both end as Error emissions, while any other
 * exception escapes to the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository.ApiAuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class JoinUseCase @Inject constructor(private val apiAuthRepository: ApiAuthRepository) {

    operator fun invoke(inputBody: HashMap<String, Any>):
            Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val response = apiAuthRepository.join(inputBody)
            Timber.e("RESPONSE_JOIN_SUCCESS=$response")
            emit(NetworkResponse.Success(response))
        } catch (e: HttpException) {
            var errorMessage: String? = null
            try {
                // The server's error body text is preferred and is read only once here. When there
                // is no response or no body, the HTTP status message is used instead.
                errorMessage = e.response()?.errorBody()?.string()
                if (null == errorMessage) {
                    errorMessage = e.response()?.message()
                }
            } catch (e: IOException) {
                errorMessage = "An unexpected error occurred"
            }
            Timber.e("RESPONSE_LOGIN=$errorMessage")
            errorMessage = errorMessage ?: "An unexpected error occurred"
            try {
                emit(NetworkResponse.Error(errorMessage))
            } catch (e: Exception) {
                throw e
            }
        } catch (e: IOException) {
            Timber.e("RESPONSE_VERIFY_CODE=${e.message}")
            val errorMessage = e.localizedMessage ?: "An unexpected error occurred"
            emit(NetworkResponse.Error(errorMessage))
        }
    }
}
