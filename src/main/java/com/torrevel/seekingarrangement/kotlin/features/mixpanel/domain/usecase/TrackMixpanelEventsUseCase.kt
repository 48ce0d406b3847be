/*
 * Wraps one analytics call in a cold Flow. Each collection emits Loading, runs the repository call
 * chosen by isProfileView once, then emits Success with the server's String or Error with a
 * message. Only HTTP and I/O failures become Error; any other exception ends the flow with that
 * exception.
 */
package com.torrevel.seekingarrangement.kotlin.features.mixpanel.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.domain.repository.MixpanelRepository
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Sends one analytics event; isProfileView sends it as a profile view. Emits Loading, then the
 * server's answer or the failure's message.
 */
class TrackMixpanelEventsUseCase(private val mixpanelRepository: MixpanelRepository) {

    /**
     * Nothing is sent until the Flow is collected, and collecting it twice sends the event twice.
     */
    operator fun invoke(payload: HashMap<String, Any>, isProfileView: Boolean = false): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            emit(
                NetworkResponse.Success(
                    if (isProfileView) mixpanelRepository.trackMixpanelProfileViewEvent(payload)
                    else mixpanelRepository.trackMixpanelEvent(payload)
                )
            )
        } catch (e: HttpException) {
            // A failure with no localized message gets the fixed fallback text.
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))
        } catch (e: IOException) {
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))
        }
    }
}
