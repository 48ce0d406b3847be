/*
 * Wraps the access-log upload in a cold Flow of NetworkResponse states: collecting it emits
 * Loading, calls the repository, then emits Success or Error. Nothing runs until the Flow is
 * collected, and each new collection makes the call again.
 */
package com.torrevel.seekingarrangement.kotlin.features.menu.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.menu.domain.repository.ProfileMenuRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class CaptureAccessLogsUseCase @Inject constructor(
    private val profileMenuRepository: ProfileMenuRepository
) {
    operator fun invoke(userUID: String, input: HashMap<String, Any>): Flow<NetworkResponse<String>> =
        flow {
            try {
                emit(NetworkResponse.Loading)
                val captureAccessLogs: String =
                    profileMenuRepository.captureAccessLogs(userUID, input)
                Timber.e("captureAccessLogs=${captureAccessLogs}")
                // The server's reply is only logged, so collectors always receive an empty string
                // on success.
                emit(NetworkResponse.Success(""))
            } catch (e: HttpException) {
                // Error text comes from the HTTP error body and status message; both are passed as
                // null when the exception carries no response.
                val error = CommonFunctions.manipulateErrorJson(
                    e.response()?.errorBody(), e.response()?.message()
                )
                Timber.e("captureAccessLogsFailed=$error")
                emit(
                    NetworkResponse.Error(
                        errorMessage = error
                    )
                )
            } catch (e: IOException) {
                // Connection failures land here; any exception other than these two escapes to the
                // collector with no Error state emitted.
                emit(
                    NetworkResponse.Error(
                        errorMessage = e.localizedMessage ?: "An unexpected error occurred"
                    )
                )
            }
        }
}
