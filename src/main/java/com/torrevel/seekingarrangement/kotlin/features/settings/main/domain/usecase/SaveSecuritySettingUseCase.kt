/*
 * Runs one save of security settings for a user as a cold Flow that emits Loading, then Success
 * with the repository's String result or Error with a message. The settings go to the repository
 * as a free-form HashMap, passed through unchanged, and HTTP and I/O failures become Error
 * emissions instead of exceptions.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

class SaveSecuritySettingUseCase @Inject constructor(
    private val repository: SettingsRepository
) {

    operator fun invoke(
        userUid : String,
        inputBody: HashMap<String,Any>
    ): Flow<NetworkResponse<String>> = flow {

        try {
            emit(NetworkResponse.Loading)

            var response = repository.saveSecuritySettings(userUid,inputBody)
            Timber.e("saveSecuritySettingUseCase="+response)
            emit(NetworkResponse.Success(response))
        } catch (e: HttpException) {
            val errorBody = CommonFunctions.handleHttpException(e)
            // When getErrorMessage throws, the generic text is used, so the collector still gets
            // an Error and not an exception.
            val errorMessage = try {
                getErrorMessage(errorBody)
            }catch (e:Exception){
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        } catch (e: IOException) {
            // An IOException carries no response body, so its message comes from CommonFunctions
            // instead.
            val emessage = CommonFunctions.getIOExceptionMessage(e = e)
            emit(NetworkResponse.Error(emessage))
        }

    }
}
