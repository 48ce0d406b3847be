/*
 * Wraps the nickname-suggestion request in a cold Flow of NetworkResponse, so a collector sees
 * Loading and then a Success with the suggested username or an Error with a message.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.SuggestNicknameRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class SuggestNicknameUseCase @Inject constructor(
    private val suggestNicknameRepository: SuggestNicknameRepository
){
    /**
     * The block runs again for each collector. Only HttpException and IOException become Error;
     * any other exception ends the flow and reaches the collector.
     */
    operator fun invoke(gender: String): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            // The gender is lowercased before the request, so "Female" is sent as "female".
            val data = suggestNicknameRepository.suggestNickName(gender.lowercase())
            Timber.e("nickNameResult=${data.data.username}")
            // A null username gives Success with an empty string, not an Error.
            emit(NetworkResponse.Success(data.data.username.orEmpty()))
        }catch (e: HttpException){
            val responseError = CommonFunctions.manipulateErrorJson(
                message = e.response()?.errorBody(),
                defaultMessage = e.response()?.message()
            )

            Timber.e("nickNameError=$responseError")

            emit(NetworkResponse.Error(responseError))
        }catch (e: IOException){
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))
        }
    }
}
