/*
 * Loads a user's profile by uid through OnboardingRepository and exposes it as a cold Flow of
 * NetworkResponse. A collector sees Loading, then either Success holding the repository's
 * EditProfileDto or Error.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.EditProfileDto
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.toErrorDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class UserProfileUseCase @Inject constructor(
    private val repository: OnboardingRepository
) {
    operator fun invoke(uid: String): Flow<NetworkResponse<EditProfileDto>> = flow {
        try {
            emit(NetworkResponse.Loading)
            // Only HttpException and IOException are caught here; any other failure from the
            // repository goes on to the collector.
            val data = repository.fetchUserProfile(uid)
            Timber.e("UserProfileDataFetched=$data")
            emit(NetworkResponse.Success(data))
        }catch (e: HttpException){
            val responseError = CommonFunctions.manipulateErrorJson(
                message = e.response()?.errorBody(),
                defaultMessage = e.response()?.message()
            )

            Timber.e("UserProfileDataFetched=$responseError")

            // Unlike the two nickname use cases, this one passes the parsed error text through
            // toErrorDomain before wrapping it, as the named errorMessage argument.
            emit(NetworkResponse.Error(errorMessage = responseError.toErrorDomain()))
        }catch (e: IOException){
            // Network failures take their message from CommonFunctions.getIOExceptionMessage
            // rather than a local fallback string.
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }
}
