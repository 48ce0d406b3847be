/*
 * Wraps the repository call that updates notification settings in a cold Flow. The Flow emits
 * Loading first, then either Success with the repository's string or Error when the call throws an
 * HTTP or IO exception. Because the Flow is cold, each collector runs the request again.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class UpdateNotificationSettingsUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository
) {
    /**
     * Any exception other than HttpException or IOException is not caught here, so it reaches the
     * collector.
     */
    operator fun invoke(uid: String, inputBody: HashMap<String, String>): Flow<NetworkResponse<String>> = flow {
            try {
                emit(NetworkResponse.Loading)
                val response = settingsRepository.updateNotificationSettings(uid, inputBody)
                Timber.e("RESPONSE_UPDATE_ACT=$response")
                emit(NetworkResponse.Success(response))
            } catch (e: HttpException) {
                // HTTP and IO failures are handled the same way. Each falls back to a fixed
                // message when the exception has no localized message.
                emit(
                    NetworkResponse.Error(
                        e.localizedMessage ?: "An unexpected error occurred"
                    )
                )
            } catch (e: IOException) {
                emit(
                    NetworkResponse.Error(
                        e.localizedMessage ?: "An unexpected error occurred"
                    )
                )
            }
        }
}
