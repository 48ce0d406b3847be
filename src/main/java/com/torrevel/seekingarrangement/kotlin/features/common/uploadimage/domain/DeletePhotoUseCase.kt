/*
 * Deletes one of a user's photos through PhotoUploadRepository and wraps the outcome in a cold
 * Flow that emits a single NetworkResponse. Nothing runs until the Flow is collected.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getErrorMessage

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

class DeletePhotoUseCase @Inject constructor(
    private val photoUploadRepository: PhotoUploadRepository,
) {
    operator fun invoke(userUID: String, photoUid: String): Flow<NetworkResponse<Boolean>> =
        flow {
            try {
                val response = photoUploadRepository.deletePhoto(userUID, photoUid)
                Timber.e("photoDeleted=$response")
                // The string returned by the repository is only logged. Success is always reported
                // as true, whatever that string contains.
                emit(NetworkResponse.Success(true))
            } catch (e: HttpException) {
                // The error body and HTTP message, either of which may be null, are passed to
                // manipulateErrorJson, and getErrorMessage turns the result into the emitted text.
                val errorJson = CommonFunctions.manipulateErrorJson(e.response()?.errorBody(),e.response()?.message())
                emit(NetworkResponse.Error(getErrorMessage(errorJson)))
            } catch (e: IOException) {
                // Exception types other than HTTP and I/O are not caught here, so they propagate
                // to the collector.
                emit(NetworkResponse.Error(e.localizedMessage?:"An unexpected error occurred, Try again later."))
            }
        }
}
