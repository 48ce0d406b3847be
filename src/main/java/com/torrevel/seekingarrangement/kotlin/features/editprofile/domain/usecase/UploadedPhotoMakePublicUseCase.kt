/*
 * Follows the same Loading, then Success or Error sequence as the private-photo use case, but the
 * request is moveToPublicPhoto. The Flow is cold, so the call runs only when collected and runs
 * again on each new collection. Exceptions other than HttpException and IOException are not caught
 * and pass to the collector.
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

class UploadedPhotoMakePublicUseCase @Inject constructor(
    private val repository: PhotoUploadRepository
) {

    operator fun invoke(userUid: String,photoUid: String): Flow<NetworkResponse<String>> = flow {

        try {

            emit(NetworkResponse.Loading)

            val response = repository.moveToPublicPhoto(userUid,photoUid)
            Timber.e("UploadedPhotoMakePublicUseCase=$response")

            emit(NetworkResponse.Success(result = response))

        } catch (e: HttpException) {

            val errorMessage = CommonFunctions.handleHttpException(e)

            // A failure inside getErrorMessage falls back to the hardcoded generic text, so an
            // error body it cannot read still yields an Error emission.
            val message = try {
                getErrorMessage(errorMessage)
            } catch (e: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(message))


        } catch (e: IOException) {
            // Network or stream failures take their message from getIOExceptionMessage, not from a
            // server body.
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }

    }

}
