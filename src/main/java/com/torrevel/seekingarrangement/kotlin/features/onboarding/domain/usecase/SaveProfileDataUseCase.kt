/*
 * Sends a user's profile fields to the repository inside a cold Flow: collectors see Loading
 * first, then one Success or Error, and every new collection issues the request again.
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

class SaveProfileDataUseCase @Inject constructor(
    private val onboardingRepository: OnboardingRepository
) {
    operator fun invoke(
        userUid: String,
        body: HashMap<String, Any>
    ): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            // The value returned by the repository is used only in the log line below.
            val dto = onboardingRepository.saveProfileData(userUid, body)
            Timber.e("saveProfileDataSuccess=$dto")
            emit(NetworkResponse.Success(""))
        } catch (e: HttpException) {
            // The error body and HTTP message both come through nullable calls, because the
            // exception may carry no response.
            val errorMessage = CommonFunctions.manipulateErrorJson(e.response()?.errorBody(),e.response()?.message())
            Timber.e("saveProfileDataError=$errorMessage")
            emit(NetworkResponse.Error(errorMessage))
        } catch (e: IOException) {
            // If the I/O exception has no localized message, the fixed fallback text is emitted
            // instead.
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))
        }
    }
}
