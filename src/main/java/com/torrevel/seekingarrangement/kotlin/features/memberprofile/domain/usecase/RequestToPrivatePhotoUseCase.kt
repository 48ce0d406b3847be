/*
 * Sends inputBody for userUid through the repository's requestToPrivatePhoto and exposes the
 * result as a cold Flow. The flow emits Loading, then either Success with a mapped model or Error
 * with a message. HTTP errors are parsed into a message, with a fixed fallback if parsing throws.
 * IO errors use CommonFunctions.getIOExceptionMessage. Other exceptions, including any thrown
 * while mapping the DTO, reach the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.model.RequestToPrivatePhotoDto
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.RequestToPrivatePhotoModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.repository.MemberProfileRepository
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage

import java.io.IOException
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

class RequestToPrivatePhotoUseCase @Inject constructor(private val repository: MemberProfileRepository) {
    /**
     * inputBody is forwarded unchanged, and this use case does not check its keys or values.
     */
    operator fun invoke(userUid: String,inputBody: HashMap<String, Any>): Flow<NetworkResponse<RequestToPrivatePhotoModel>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val data = repository.requestToPrivatePhoto(userUid,inputBody)
            Timber.e("RequestToPrivatePhotoUseCase=$data")
            emit(
                NetworkResponse.Success(
                    data.requestPrivatePhotosDtoToRequestPrivatePhotoModel()
                )
            )
        } catch (e: HttpException) {
            val errorData = CommonFunctions.handleHttpException(e)
            // If getErrorMessage throws on the parsed error data, the fallback text is used, so
            // one Error is still emitted.
            val message = try {
                getErrorMessage(errorData)
            } catch (e: Exception) {
                // Fallback when the error body cannot be turned into a message
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(message))
        } catch (e: IOException) {
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }

    /**
     * Keeps only the toString() form of metadata. The other DTO fields are dropped, and the flag
     * is always true whatever the response holds.
     */
    private fun RequestToPrivatePhotoDto.requestPrivatePhotosDtoToRequestPrivatePhotoModel(): RequestToPrivatePhotoModel {
        return RequestToPrivatePhotoModel(metadata.toString(), true)
    }
}
