/*
 * Blocks another member's profile through the repository and reports the outcome as a flow that
 * emits exactly one NetworkResponse. The flow is cold, so the request runs only when the flow is
 * collected, and runs again on each new collection. A success carries the response metadata as
 * text. HTTP errors and I/O errors each become an Error, and any other exception reaches the
 * collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.SeekingProfileBlockResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.BlockSeekingProfileDomainModel
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.SeekingRepository
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getErrorMessage

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class BlockSeekingProfileUseCase @Inject constructor(
    private val seekingRepository: SeekingRepository
) {
    operator fun invoke(
        uid: String,
        memberUid: String
    ): Flow<NetworkResponse<BlockSeekingProfileDomainModel>> = flow {
        try {
            // Both ids are passed through unchanged; if this call throws, the Success emission is
            // skipped.
            val response = seekingRepository.seekingProfileBlock(uid, memberUid)
            emit(
                NetworkResponse.Success(
                    result = response.toDomainModel()
                )
            )
        } catch (e: HttpException) {
            // response() may be null, and then both the error body and the status message passed
            // on are null.
            val errorBody = e.response()?.errorBody()
            val errorMessage = CommonFunctions.manipulateErrorJson(errorBody, e.response()?.message()).getErrorMessage()
            emit(NetworkResponse.Error(errorMessage = errorMessage))
        } catch (e: IOException) {
            // The fixed text is used only when the exception has no localized message.
            emit(NetworkResponse.Error(e.localizedMessage
                ?: "An unexpected error occurred, Try again later."))
        }
    }

    /**
     * Only the metadata reaches the domain model, flattened to its toString() text.
     */
    private fun SeekingProfileBlockResponse.toDomainModel() = BlockSeekingProfileDomainModel(
        metaData = metadata.toString()
    )
}
