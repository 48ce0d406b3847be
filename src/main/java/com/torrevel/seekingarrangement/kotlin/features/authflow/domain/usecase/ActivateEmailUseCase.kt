/*
 * Activates a user's email and reports the outcome as a flow of NetworkResponse values. Each
 * collection emits Loading, then a Success or an Error chosen by the status in the parsed
 * EmailOtpCreatedModel. HTTP failures become an Error built from the error body, and I/O failures
 * one built from the exception message.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase

import com.google.gson.Gson
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.ErrorMessageModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.emailverification.EmailOtpCreatedModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository.ApiAuthRepository
import com.torrevel.seekingarrangement.utils.Constants
import java.io.IOException
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class ActivateEmailUseCase @Inject constructor(private val apiAuthRepository: ApiAuthRepository) {


    /**
     * Returns a cold flow, so the call runs anew each time it is collected and not before.
     */
    operator fun invoke(
        userUid: String,
        emailToken: String
    ) = flow {
        try {
            emit(NetworkResponse.Loading)
            val response = apiAuthRepository.activateEmail(
                emailToken = emailToken,
                userUid = userUid
            )
            val snapShotsResponse = Gson().fromJson(response, EmailOtpCreatedModel::class.java)

            // Anything other than Constants.OK, including a missing status, becomes an Error
            // carrying the body's message.
            if (snapShotsResponse.status == Constants.OK) {
                emit(NetworkResponse.Success(snapShotsResponse))
            } else {
                emit(NetworkResponse.Error(snapShotsResponse.message))
            }


            Timber.e("RESPONSE_ACTIVATE_EMAIL=" + response)

        } catch (e: HttpException) {

            val errorBody = e.response()?.errorBody()
            var jsonInString: String? = "An unexpected error occurred"
            try {
                // Prefers the error body text; with no body it falls back to the HTTP status
                // message, and a read failure keeps the default.
                jsonInString = if (Objects.isNull(errorBody)) {
                    e.response()?.message()
                } else {
                    errorBody?.string()
                }
            } catch (ioException: IOException) {
                // keeps the default message when the error body can't be read
            }

            val errorMessage = try {
                val data = Gson().fromJson(jsonInString , ErrorMessageModel::class.java)
                // A reply whose error or message_detail is null yields the generic message.
                val message = data.error?.message_detail ?: "An unexpected error occurred"

                message}catch (e : Exception){


                "There was an issue connecting your phone number. Please try another method."
            }
            emit(NetworkResponse.Error(errorMessage))

        }  catch (e: IOException) {


            Timber.e("RESPONSE_SEND_VER_CODE=" + e.message)

            // Falls back to a generic text when the exception has no message.
            var message = e.localizedMessage ?: "An unexpected error occurred"

            emit(
                NetworkResponse.Error(message)
            )
        }

    }

}
