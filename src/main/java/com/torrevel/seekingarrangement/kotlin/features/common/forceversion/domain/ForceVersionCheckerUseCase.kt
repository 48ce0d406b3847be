/*
 * Turns the version-check call into a flow of network responses whose success value is either an
 * upgrade status or maintenance mode. A normal reply always means no upgrade is required. Only
 * HTTP errors can set a flag. Their body is reduced to a string, searched for a maintenance marker
 * and otherwise parsed as JSON for an update message. I/O failures become Error responses, and
 * other exceptions are not caught here.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.forceversion.domain

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.utils.Constants

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

import timber.log.Timber

class ForceVersionCheckerUseCase @Inject constructor(
    private val forceVersionCheckRepository: ForceVersionCheckRepository
) {
    operator fun invoke(appVersion:String,mobileDevice:String,platform:String): Flow<NetworkResponse<ForceVersionState>> = flow {
        try {
            emit(NetworkResponse.Loading)
            // The returned body is only logged, and its content does not change the emitted state.
            val forceVersion= forceVersionCheckRepository.checkForceVersionSupport(appVersion,mobileDevice,platform)
            Timber.e("forceVersion=$forceVersion")
            emit(NetworkResponse.Success(ForceVersionState.ForceVersionStatus(required = false)))
        } catch (e: HttpException) {
            val string = CommonFunctions.manipulateErrorJson(
                e.response()?.errorBody(),
                e.response()?.message()
            )
            Timber.e("forceVersion=$string")
            // A plain substring match on the whole error string, so the marker anywhere in it
            // selects maintenance before any JSON parsing.
            if (string.contains("maintenance_mode")) {
                emit(NetworkResponse.Success(ForceVersionState.MaintenanceMode(required = true)))
            } else {
                // checkForForceVersion returns true only for an update message, so any other HTTP
                // error yields required = false.
                emit(NetworkResponse.Success(ForceVersionState.ForceVersionStatus(required = checkForForceVersion(string))))
            }

        } catch (e: IOException) {
            // Uses a fixed message when the exception has no localized message.
            emit(
                NetworkResponse.Error(
                    e.localizedMessage ?: "An unexpected error occurred, Try again later."
                )
            )
        }
    }

    // Only an error response whose message mentions an update is treated as requiring one.
    private fun checkForForceVersion(response: String): Boolean {
        try {
            val responseObject = JSONObject(response)
            // Needs both a status that differs from Constants.OK, ignoring case, and an error
            // field. A status of "fail" with message_detail "Please update" returns true, provided
            // "fail" is not Constants.OK.
            if (responseObject.has("status") &&
                !responseObject.getString("status").equals(
                    Constants.OK,
                    ignoreCase = true
                ) &&
                responseObject.has("error")
            ) {
                val errorObject = responseObject.getJSONObject("error")
                var responseMessage = ""
                if (errorObject.has("message_detail")) {
                    responseMessage = errorObject.getString("message_detail")
                }
                // These checks are case-sensitive, so "UPDATE" yields false.
                if (responseMessage.contains("Update") || responseMessage.contains("update")) {
                    return true
                }
                return false
            }
        } catch (e: JSONException) {
            // Malformed JSON, or an error field that is not an object, ends in false.
            e.printStackTrace()
        }
        return false
    }

}
