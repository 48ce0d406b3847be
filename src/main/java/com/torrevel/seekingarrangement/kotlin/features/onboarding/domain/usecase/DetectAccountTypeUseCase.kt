/*
 * Wraps the account-type lookup in a cold Flow of NetworkResponse states: Loading first, then
 * either Success carrying the repository's String or Error. Nothing runs until the flow is
 * collected, and each collection repeats the request.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.toErrorDomain
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class DetectAccountTypeUseCase @Inject constructor(
    private val repository: OnboardingRepository
) {
    operator fun invoke(uid: String): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val response = repository.detectAccountType(uid)
            Timber.e("detectAccountType=$response")
            emit(NetworkResponse.Success(response))
        } catch (e: HttpException) {
            val text = CommonFunctions.manipulateErrorJson(e.response()?.errorBody(), e.response()?.message())
            Timber.e("detectAccountTypeError=$text")
            emit(NetworkResponse.Error(text.toErrorDomain()))
        } catch (e: IOException) {
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }
}
