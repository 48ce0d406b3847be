/*
 * Sends a password-reset request through the repository and reports the outcome as a flow: Loading
 * first, then either Success with the raw response string or a single Error. HTTP errors become
 * text through handleHttpException and then getErrorMessage. I/O errors are described by
 * getIOExceptionMessage. The basic-auth map and body are passed on unchanged.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository.ApiAuthRepository
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class ForgetPasswordUseCase @Inject constructor(private val apiAuthRepository: ApiAuthRepository) {

    operator fun invoke(
        basicAuth: HashMap<String, String>,
        inputBody: HashMap<String, Any>
    ): Flow<NetworkResponse<String>> = flow {
        
        try {
            emit(NetworkResponse.Loading)

            val response = apiAuthRepository.makeRequestForForgetPassword(
                basicAuth,
                inputBody
            )
            Timber.e("ForgetPasswordUseCase=" + response)
            // The response is passed on unparsed, so collectors receive the server's string as it
            // came.
            emit(NetworkResponse.Success(response))

        } catch (e: HttpException) {
            val errorMessage = CommonFunctions.handleHttpException(e)
            // If getErrorMessage throws on the extracted text, a fixed message is used instead, so
            // the collector still gets exactly one Error.
            val message = try {
                getErrorMessage(errorMessage)
            } catch (ex: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(message))
        } catch (ex: IOException) {
            emit(
                NetworkResponse.Error(
                    errorMessage = CommonFunctions.getIOExceptionMessage(ex))
            )
        }
    }
}
