/*
 * Runs the repository's moveToPrivatePhoto call inside a cold Flow, so nothing happens until it is
 * collected, and each new collection repeats the request. It emits Loading first, then either
 * Success with the returned string or Error with a message for display. HTTP failures are turned
 * into text by handleHttpException and getErrorMessage, I/O failures by getIOExceptionMessage, and
 * any other exception reaches the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.PhotoUploadRepository
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class UploadedPhotoMakePrivateUseCase @Inject constructor(
    private val repository: PhotoUploadRepository
) {

    operator fun invoke(userUid: String,photoUid: String): Flow<NetworkResponse<String>> = flow {

        try {

            emit(NetworkResponse.Loading)

            val response = repository.moveToPrivatePhoto(userUid,photoUid)
            Timber.e("UploadedPhotoMakePrivateUseCase=$response")

            emit(NetworkResponse.Success(result = response))

        } catch (e: HttpException) {

            val errorMessage = CommonFunctions.handleHttpException(e)

            // If getErrorMessage throws while reading the extracted text, the fixed generic
            // message is used, so the flow still ends with an Error emission.
            val message = try {
                getErrorMessage(errorMessage)
            } catch (e: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(message))


        } catch (e: IOException) {
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }

    }

}
