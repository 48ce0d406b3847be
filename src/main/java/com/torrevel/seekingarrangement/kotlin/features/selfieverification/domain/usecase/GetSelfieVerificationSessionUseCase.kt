/*
 * Requests a selfie-verification session through the repository, parses the returned JSON with
 * Gson and emits only the session id as a NetworkResponse Flow. Each collection emits Loading,
 * then either Success with the id or Error with a message; HTTP, I/O, JSON-parse and null-pointer
 * failures all become Error.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.models.SelfieVerificationSessionModel
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.repository.SelfieVerificationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class GetSelfieVerificationSessionUseCase @Inject constructor(private val selfieVerificationRepository: SelfieVerificationRepository) {

    operator fun invoke(input: HashMap<String, Any>): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val data = selfieVerificationRepository.getSelfieVerificationSession(input)
            // Gson fills the model reflectively without Kotlin null checks, so a response lacking
            // data leaves it null and the dereference below throws NullPointerException, which the
            // last catch handles.
            val gson = Gson().fromJson(data, SelfieVerificationSessionModel::class.java)
            Timber.e("SessionID=${gson.data.SessionId}")
            emit(NetworkResponse.Success(gson.data.SessionId))
        } catch (error: HttpException) {
            // The server's error body and status message are reduced to user text the same way as
            // for the liveness status.
            val errorPayload =
                CommonFunctions.manipulateErrorJson(error.response()?.errorBody(), error.response()?.message())
            Timber.e("SessionID=$errorPayload")
            emit(
                NetworkResponse.Error(
                    getErrorMessage(errorPayload)
                )
            )
        } catch (error: IOException) {
            emit(
                NetworkResponse.Error(
                    error.localizedMessage ?: "An unexpected error occurred, Try again later."
                )
            )
        } catch (error: JsonParseException) {
            // Malformed JSON in a successful response has no error payload, so the generic text is
            // used.
            emit(NetworkResponse.Error("An unexpected error occurred, Try again later."))
        } catch (error: NullPointerException) {
            emit(NetworkResponse.Error("An unexpected error occurred, Try again later."))
        }
    }
}
