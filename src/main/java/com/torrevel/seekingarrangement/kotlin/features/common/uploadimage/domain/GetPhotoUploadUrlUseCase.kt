/*
 * Fetches an upload URL for a user's photo and exposes it as a cold Flow that emits one
 * NetworkResponse per collection. The repository's PhotoUploadUrlModel is unwrapped from its
 * response field and mapped to PhotoUploadModel. HTTP failures become Error with a message parsed
 * from the error body. I/O failures use the exception text, or a fixed fallback when that text is
 * null.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.model.toPhotoUploadModel
import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.presentation.model.PhotoUploadModel
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getErrorMessage

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

class GetPhotoUploadUrlUseCase @Inject constructor(
    private val photoUploadRepository: PhotoUploadRepository,
) {
    /**
     * The two flags and isMetaData go to getS3Url unchanged, and a new request is made on every
     * collection.
     */
    operator fun invoke(userUID: String,isDefault:Boolean,isPrivate:Boolean,isMetaData:Int): Flow<NetworkResponse<PhotoUploadModel?>> =
        flow {
            try {
                val response = photoUploadRepository.getS3Url(userUID,isDefault,isPrivate,isMetaData)
                // When the response field is null, this emits Success(null) rather than Error, so
                // collectors must handle a null model.
                val amazonS3Url = response.response?.toPhotoUploadModel()
                Timber.e("AmazonS3Url=$amazonS3Url")
                emit(NetworkResponse.Success(amazonS3Url))
            } catch (e: HttpException) {
                val errorJson = CommonFunctions.manipulateErrorJson(e.response()?.errorBody(),e.response()?.message())
                emit(NetworkResponse.Error(getErrorMessage(errorJson)))
            } catch (e: IOException) {
                emit(NetworkResponse.Error(e.localizedMessage?:"An unexpected error occurred, Try again later."))
            }
        }
}
