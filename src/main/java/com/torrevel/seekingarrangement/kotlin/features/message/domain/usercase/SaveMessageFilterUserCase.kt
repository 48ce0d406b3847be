/*
 * Saves the user's message filter settings through the repository and reports progress as a cold
 * Flow. Each collection logs the query map and emits Loading, then Success with the repository's
 * string result or Error with a readable message. The constructor is injectable, so the repository
 * comes from the dependency graph.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.SaveMessageFilterRepository

import java.io.IOException
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

class SaveMessageFilterUserCase @Inject constructor(private val repository: SaveMessageFilterRepository) {

    /**
     * Only HttpException and IOException are caught, so any other exception from the repository
     * goes to the collector.
     */
    operator fun invoke(uid: String, queryMap: HashMap<String, Any>): Flow<NetworkResponse<String>> = flow {
        try {
            Timber.e("persistedDataSaved=${queryMap}")
            emit(NetworkResponse.Loading)
            val data = repository.saveMessageFilterData(uid, queryMap)
            Timber.e("SaveMessageFilterUserCase=$data")
            emit(NetworkResponse.Success(data))

        } catch (ex: HttpException) {
            val errorMessageBody = CommonFunctions.handleHttpException(ex)
            // Parsing the error body may itself throw, and any exception there falls back to the
            // fixed server-communication text.
            val errorMessage = try {
                "${getErrorMessage(errorMessageBody)}"

            } catch (ex: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        } catch (ex: IOException) {
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(ex)))
        }
    }

}
