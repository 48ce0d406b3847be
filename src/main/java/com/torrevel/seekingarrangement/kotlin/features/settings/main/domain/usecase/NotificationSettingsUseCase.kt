/*
 * Loads notification settings through SettingsRepository and exposes them as a cold Flow of
 * NetworkResponse states. Both invoke overloads emit Loading, call the repository once, then emit
 * either Success or an Error built from the exception message. The parameterless overload maps the
 * answer to NotificationSettingsModel with the extension in the neighbouring file, while the other
 * overload passes the raw query data through. Each new collector runs the block again, so each
 * collection sends a fresh request.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase

import com.apollographql.apollo.exception.ApolloException
import com.torrevel.seekingarrangement.NotificationSettingsQuery
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.models.NotificationSettingsModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class NotificationSettingsUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository
) {
    /**
     * eventsBased is never read, and Success may carry null data. Only HttpException and
     * IOException become Error here, so an ApolloException reaches the collector.
     */
    operator fun invoke(eventsBased: Boolean): Flow<NetworkResponse<NotificationSettingsQuery.Data?>> =
        flow {
            try {
                // Loading goes out before the request so a collector can show progress until
                // Success or Error follows.
                emit(NetworkResponse.Loading)
                val response = settingsRepository.getNotificationSettings()
                emit(NetworkResponse.Success(response.data))
            } catch (e: HttpException) {
                // When the exception has no localized message, the fixed fallback text is used
                // instead.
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

    /**
     * Same sequence as above, but maps the result to NotificationSettingsModel. An answer without
     * data (the query failed) yields Error; a null settings block still yields Success, with
     * default values.
     */
    operator fun invoke(): Flow<NetworkResponse<NotificationSettingsModel>> =
        flow {
            try {
                emit(NetworkResponse.Loading)
                val response = settingsRepository.getNotificationSettings()

                emit(
                    NetworkResponse.Success(
                        response.dataOrThrow().notificationSettings.toNotificationSettingsModel().also {
                            // Logs the mapped model at error level on every successful load.
                            Timber.e("getSettings=$it")
                        }
                    )
                )
            } catch (e: HttpException) {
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
            } catch (e: ApolloException) {
                emit(
                    NetworkResponse.Error(
                        e.localizedMessage ?: "An unexpected error occurred"
                    )
                )
            }
        }
}
