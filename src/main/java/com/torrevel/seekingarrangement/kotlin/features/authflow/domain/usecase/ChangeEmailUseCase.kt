/*
 * Wraps the repository's change-email call in a cold Flow that emits Loading first, then either a
 * Success carrying the parsed EmailOtpCreatedModel or an Error message. The raw response is parsed
 * with Gson, and its status is compared against Constants.OK to choose the outcome. HTTP failures
 * become a message read from the error body, and I/O failures become the exception's own text.
 * Each collection runs the request again.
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

class ChangeEmailUseCase @Inject constructor(
    private val apiAuthRepository: ApiAuthRepository
) {
    operator fun invoke(inputBody: HashMap<String, Any>): Flow<NetworkResponse<Any>> = flow {

        try {

            // Emitted before the request so collectors can show progress; any later result follows
            // it.
            emit(NetworkResponse.Loading)
            val response = apiAuthRepository.changeEmail(inputBody)

            val jsonData = response

            val changeEmailModel = Gson().fromJson(jsonData, EmailOtpCreatedModel::class.java)

            if (changeEmailModel.status == Constants.OK) {
                emit(NetworkResponse.Success(changeEmailModel))
            } else {
                emit(NetworkResponse.Error(changeEmailModel.message))
            }

            Timber.e("RESPONSE_CHECK_NEW_EMAIL=$jsonData")
        } catch (e: HttpException) {

            // errorBody() may be null, and string() consumes the body and can throw IOException. A
            // read failure falls back to a generic message, and a missing body falls back to the
            // HTTP status message.
            val inputStream = e.response()?.errorBody()
            var strResponse: String? = "An unexpected error occurred"

            strResponse = try {
                inputStream?.string() ?: e.response()?.message()
            } catch (e: IOException) {
                "An unexpected error occurred"
            }

            val errorMessage = try {

                val jsonObj: ErrorMessageModel = Gson().fromJson(
                    strResponse,
                    ErrorMessageModel::class.java
                )

                jsonObj.error?.message_detail ?: "An unexpected error occurred"

            } catch (e: java.lang.Exception) {

                "There was an issue connecting your phone number. Please try another method."

            }
            emit(NetworkResponse.Error(errorMessage))

        } catch (e: IOException) {

            Timber.e("RESPONSE_SEND_VER_CODE=" + e.message)
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))

        }
    }
}
