/*
 * Sends a dislike for another member's profile and wraps the outcome in a flow that emits exactly
 * one NetworkResponse. Nothing runs until the cold flow is collected, and each collection repeats
 * the request. A success maps the response metadata to text. An HTTP failure is turned into an
 * error value by toErrorDomain, and an I/O failure uses its own message. Other exceptions
 * propagate to the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.LikeDislikeResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.LikeDislikeDomainModel
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.SeekingRepository
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.toErrorDomain

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class DislikeSeekingProfileUseCase @Inject constructor(
    private val seekingRepository: SeekingRepository
) {
    operator fun invoke(
        uid: String,
        from: String,
        memberProfileUid: String
    ): Flow<NetworkResponse<LikeDislikeDomainModel>> = flow {
        try {
            // from is forwarded as given, together with both uids; a throw here skips the Success
            // emission.
            val response = seekingRepository.dislikeSeekProfile(uid, from, memberProfileUid)
            emit(
                NetworkResponse.Success(
                    result = response.toDomainModel()
                )
            )
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()
            // A null response() makes both the body and the default message null before they are
            // combined.
            val errorMessage =
                CommonFunctions.manipulateErrorJson(message = errorBody, defaultMessage = e.response()?.message())
            // Unlike getErrorMessage in the block use case, the combined result is converted with
            // toErrorDomain before it is emitted.
            emit(NetworkResponse.Error(errorMessage = errorMessage.toErrorDomain()))
        } catch (e: IOException) {
            // Falls back to fixed text when the exception carries no localized message.
            emit(NetworkResponse.Error(e.localizedMessage
                ?: "An unexpected error occurred, Try again later."))
        }
    }

    /**
     * Keeps only the metadata, as its toString() text.
     */
    private fun LikeDislikeResponse.toDomainModel() = LikeDislikeDomainModel(
        metaData = metadata.toString()
    )
}
