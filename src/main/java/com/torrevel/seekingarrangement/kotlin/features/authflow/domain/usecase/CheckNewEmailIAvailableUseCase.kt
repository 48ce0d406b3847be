/*
 * Asks the repository whether a new email address is available and reports the outcome as a cold
 * Flow of NetworkResponse values. Loading comes first, then Success with the parsed
 * EmailValidityModel when its status equals Constants.OK, or Error with its message otherwise.
 * HTTP and I/O failures end the flow with an Error instead, while exceptions of any other kind are
 * not caught here and reach the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase

import com.google.gson.Gson
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.ErrorMessageModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.emailvalidity.EmailValidityModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository.ApiAuthRepository
import com.torrevel.seekingarrangement.utils.Constants
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class CheckNewEmailIAvailableUseCase @Inject constructor(
    private val apiAuthRepository: ApiAuthRepository
) {
    operator fun invoke(email: String): Flow<NetworkResponse<Any>> = flow {

        try {

            emit(NetworkResponse.Loading)

            val response = apiAuthRepository.checkNewEmailIsAvailable(email)

            val jsonData = response

            val emailCheckModel = Gson().fromJson(jsonData, EmailValidityModel::class.java)

            if (emailCheckModel.status == Constants.OK) {
                emit(NetworkResponse.Success(emailCheckModel))
            } else {
                emit(NetworkResponse.Error(emailCheckModel.message))
            }

            // Logged only when neither caught exception occurred, after the result has already
            // been emitted.
            Timber.e("RESPONSE_CHECK_NEW_EMAIL=$jsonData")
        } catch (e: HttpException) {

            val inputStream = e.response()?.errorBody()
            var strResponse: String? = "An unexpected error occurred"

            strResponse = try {
                inputStream?.string() ?: e.response()?.message()
            } catch (e: IOException) {
                "An unexpected error occurred"
            }

            // If the error body is JSON with error.message_detail, that text is shown; if the
            // error object or detail is absent, the generic message is used, and any parse
            // exception yields a fixed fallback message.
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
            // localizedMessage can be null, hence the generic default.
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))

        }
    }
}
