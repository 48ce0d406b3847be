/*
 * Runs the repository's photo-deletion call inside a cold Flow that reports progress and outcome
 * as NetworkResponse values. Each collection emits Loading first. It then emits Success with the
 * repository's string result, or Error with a message taken from the HTTP error body or from the
 * I/O failure. Exceptions of any other type are not caught and reach the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.PhotoUploadRepository
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class UploadedPhotoDeleteUseCase @Inject constructor(private val repository: PhotoUploadRepository) {

    operator fun invoke(userUid: String, photoUid: String): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            repository.deleteUploadedPhoto(userUid, photoUid).also {
                Timber.e("UploadedPhotoDeleteUseCase=$it")
                // Success is emitted only after the suspending repository call returns, so a
                // failure skips straight to a catch block with no Success.
                emit(NetworkResponse.Success(it))
            }
        } catch (e: HttpException) {
            CommonFunctions.handleHttpException(e).also { responseBody ->
                val errorMessage = try {
                    // If reading the error body throws, the fixed generic message below is used
                    // instead, so the flow still ends with an Error.
                    getErrorMessage(responseBody)
                } catch (e: Exception) {
                    "An error occurred while communicating with the server. Please check your internet connection and try again later."
                }
                emit(NetworkResponse.Error(errorMessage))
            }
        } catch (e: IOException) {
            // IOException covers transport failures such as a lost connection; CommonFunctions
            // turns it into a user-facing message.
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }
}
