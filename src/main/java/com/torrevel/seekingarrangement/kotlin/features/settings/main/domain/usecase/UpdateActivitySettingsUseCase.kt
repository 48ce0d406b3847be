/*
 * Wraps one settings update in a cold flow: each collection emits Loading, calls the repository
 * once with the uid and body, then emits Success with the returned String, or Error.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/** PUT users/{uid}/settings (the setting_hide_* switches): Loading, then Success or Error. */
class UpdateActivitySettingsUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(uid: String, inputBody: HashMap<String, String>): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            emit(NetworkResponse.Success(settingsRepository.updateActivitySettings(uid, inputBody)))
        } catch (e: HttpException) {
            // An HTTP error status becomes Error with text that manipulateErrorJson builds from
            // the error body and status message; either may be null when the exception holds no
            // response.
            emit(NetworkResponse.Error(CommonFunctions.manipulateErrorJson(e.response()?.errorBody(), e.response()?.message())))
        } catch (e: IOException) {
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))
        }
    }
}
