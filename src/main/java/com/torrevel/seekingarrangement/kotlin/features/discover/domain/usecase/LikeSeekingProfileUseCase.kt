/*
 * Sends a like for a member as a cold flow that emits exactly one value: a Success with the
 * response mapped to LikeDislikeDomainModel, or an Error. No Loading is emitted first, so
 * collectors see only the final result. HTTP failures are parsed from the error body through
 * manipulateErrorJson. IO failures use the exception message or a fixed fallback text.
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

class LikeSeekingProfileUseCase @Inject constructor(
    private val seekingRepository: SeekingRepository
) {

    operator fun invoke(
        uid: String,
        memberUid: String
    ): Flow<NetworkResponse<LikeDislikeDomainModel>> =
        flow {
            try {
                // uid and memberUid are passed to the repository unchanged and in this order.
                val response = seekingRepository.likeSeekingProfile(uid, memberUid)
                emit(NetworkResponse.Success(response.toDomainModel()))
            } catch (e: HttpException) {
                val httpExceptionResponse = e.response()
                val error = CommonFunctions.manipulateErrorJson(
                    httpExceptionResponse?.errorBody(),
                    httpExceptionResponse?.message()
                )
                emit(NetworkResponse.Error(error.toErrorDomain()))
            } catch (e: IOException) {
                // A null localizedMessage falls back to the fixed text. Other exception types
                // reach the collector.
                emit(
                    NetworkResponse.Error(
                        e.localizedMessage
                            ?: "An unexpected error occurred, Try again later."
                    )
                )
            }
        }

    /**
     * Only the string form of metadata is kept, and the rest of the response is dropped.
     */
    private fun LikeDislikeResponse.toDomainModel(): LikeDislikeDomainModel {
        return LikeDislikeDomainModel(
            metadata.toString()
        )
    }
}
