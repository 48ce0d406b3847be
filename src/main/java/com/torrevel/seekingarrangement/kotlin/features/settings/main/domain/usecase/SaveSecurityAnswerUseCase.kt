/*
 * Wraps one save of a security answer through SettingsRepository in a cold Flow, so nothing runs
 * until a collector subscribes. The collector first sees Loading, then either Success with the
 * repository's String result or Error with a user-facing message. Only HttpException and
 * IOException are caught here; any other exception reaches the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository
import com.torrevel.seekingarrangement.models.retroreqmodels.SecStoreAnswer

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

class SaveSecurityAnswerUseCase @Inject constructor(
    private val repository: SettingsRepository
) {

    operator fun invoke(
        userUid : String,
        inputBody: SecStoreAnswer
    ): Flow<NetworkResponse<String>> = flow {

        try {
            emit(NetworkResponse.Loading)

            var response = repository.saveSecurityAnswer(userUid,inputBody)
            Timber.e("SaveSecurityAnswerUseCase="+response)
            emit(NetworkResponse.Success(response))
        } catch (e: HttpException) {
            val errorBody = CommonFunctions.handleHttpException(e)
            // If parsing the error body throws anything, the fixed connection message below is
            // used instead, so an HTTP failure still ends in an Error emission.
            val errorMessage = try {
                getErrorMessage(errorBody)
            }catch (e:Exception){
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        } catch (e: IOException) {
            val emessage = CommonFunctions.getIOExceptionMessage(e = e)
            emit(NetworkResponse.Error(emessage))
        }

    }
}
