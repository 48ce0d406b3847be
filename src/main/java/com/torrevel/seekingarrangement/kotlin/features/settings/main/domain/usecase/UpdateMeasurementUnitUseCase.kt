/*
 * Saves the unit preference in a cold flow; nothing runs until the flow is collected, and each
 * collection repeats the call.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

/**
 * Saves the member's preferred unit ({preferred_unit: "metric" | "imperial"}) for the member whose
 * uid is the write key. Emits Loading, then one Success or Error.
 */
class UpdateMeasurementUnitUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository
) {
    /**
     * The write key is passed unchanged as the repository's first argument, and the body map goes
     * through as is, without keys being added or checked.
     */
    operator fun invoke(writeKey: String, inputBody: HashMap<String, String>): Flow<NetworkResponse<String>> =
        flow {
            try {
                emit(NetworkResponse.Loading)
                emit(NetworkResponse.Success(settingsRepository.updateMeasurementUnit(writeKey, inputBody)))
            } catch (e: HttpException) {
                // HTTP failures carry the server's error body, which manipulateErrorJson turns
                // into text; I/O failures fall back to a fixed message when they have none.
                emit(NetworkResponse.Error(CommonFunctions.manipulateErrorJson(e.response()?.errorBody(), e.response()?.message())))
            } catch (e: IOException) {
                emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred, Try again later."))
            }
        }
}
