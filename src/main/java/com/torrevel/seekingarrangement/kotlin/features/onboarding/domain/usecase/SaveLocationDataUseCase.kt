/*
 * Wraps the repository call that saves a user's location in a cold Flow that emits Loading, then
 * Success or Error; the request runs on each collection, not when invoke is called.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class SaveLocationDataUseCase @Inject constructor(
    private val onboardingRepository: OnboardingRepository
) {
    operator fun invoke(
        userUid: String,
        body: HashMap<String, Any>
    ): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val dto = onboardingRepository.saveLocationData(userUid, body)
            Timber.e("saveLocationDataSuccess=$dto")
            // The repository result is only logged, so Success always carries an empty string.
            emit(NetworkResponse.Success(""))
        } catch (e: HttpException) {
            // Either argument may be null when the exception holds no response.
            val errorMessage = CommonFunctions.manipulateErrorJson(e.response()?.errorBody(),e.response()?.message())
            Timber.e("saveLocationDataError=$errorMessage")
            emit(NetworkResponse.Error(errorMessage))
        } catch (e: IOException) {
            // Exceptions other than HttpException and IOException are not caught here and reach
            // the collector.
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))
        }
    }
}
