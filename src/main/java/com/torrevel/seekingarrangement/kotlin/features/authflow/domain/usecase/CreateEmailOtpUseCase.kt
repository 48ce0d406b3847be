/*
 * Requests an email one-time code and reports the outcome as a cold flow: Loading first, then
 * Error or Success from the parsed body, or Error after a caught failure. The repository's raw
 * response is parsed with Gson into EmailOtpCreatedModel, and its status decides between Success
 * and Error. For HTTP failures it tries to read the error body as ErrorMessageModel to show its
 * code and detail, falling back to a fixed message. Nothing runs until the flow is collected.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase

import com.google.gson.Gson
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.ErrorMessageModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.emailverification.EmailOtpCreatedModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository.ApiAuthRepository
import com.torrevel.seekingarrangement.utils.Constants
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class CreateEmailOtpUseCase @Inject constructor(private val apiAuthRepository: ApiAuthRepository) {
    operator fun invoke(inputBody:HashMap<String, Any>): Flow<NetworkResponse<Any>> = flow{
        // Starts as fallback text. The HTTP branch replaces it with the raw error body, and the IO
        // branch uses it when the exception has no localized message.
        var error = "An unexpected error occurred"
        try {
            emit(NetworkResponse.Loading)
            val response = apiAuthRepository.createEmailOtp(inputBody)

            val emailOtpCreatedModel = Gson().fromJson(
                response,
                EmailOtpCreatedModel::class.java
            )

            // A body with a non-OK status is reported as Error with the server's message, even
            // though the HTTP call itself succeeded.
            if (emailOtpCreatedModel.status != Constants.OK){
                emit(NetworkResponse.Error(emailOtpCreatedModel.message))
            }else{
                emit(NetworkResponse.Success(emailOtpCreatedModel))
            }

            Timber.e("RESPONSE_SEND_VER_CODE=" + response)
        }

        catch (e: HttpException) {


            val body = e.response()?.errorBody()

            // If reading the body throws, error keeps its earlier value, the default text set
            // above.
            error = try {
                body?.string() ?: e.response()?.message().toString()
            } catch (ioException: IOException) {

                error
            }
            try {

                val gson = Gson()
                // A body that is not JSON of this shape makes Gson throw. The catch below swallows
                // that, so only the generic message is emitted.
                val errorModel = gson.fromJson(error, ErrorMessageModel::class.java)

                val errorResponse = errorModel.error
                Timber.e("errorCode=" + errorResponse?.code)
                Timber.e("errorMessage=" + errorResponse?.message_detail)

                // When the parsed body has no error object, the code is the text "null" and the
                // default detail is used.
                emit(
                    NetworkResponse.Error(
                        errorResponse?.code.toString(),
                        errorResponse?.message_detail
                            ?: "Error occurred, Try again later."
                    )
                )

                // Leaving the flow here stops the generic message below from being emitted as a
                // second Error.
                return@flow
            } catch (exception: Exception) {
                // An unparsable error body falls through to the generic message below
            }

            emit(
                NetworkResponse.Error(
                    "There was an issue connecting your phone number. Please try another method."
                )
            )
        }
        catch (e: IOException) {

            Timber.e("RESPONSE_SEND_VER_CODE=" + e.message)
            emit(NetworkResponse.Error(e.localizedMessage ?: error))

        }

    }
}
