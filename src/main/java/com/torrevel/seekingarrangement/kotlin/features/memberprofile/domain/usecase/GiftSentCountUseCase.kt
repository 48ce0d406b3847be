/*
 * Wraps the repository's gift-sent-count call in a Flow that first emits Loading. It then emits
 * either Success with a mapped GiftSentCountModel or an Error carrying a message. For HTTP
 * failures, the message is parsed from the shared error JSON, with a fixed text as the fallback if
 * parsing throws. For I/O failures, the shared I/O message is used. Other exceptions are not
 * caught and reach the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse.Error
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse.Loading
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse.Success
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.model.GiftSentCountDto
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.GiftSentCountModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.repository.MemberProfileRepository
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

class GiftSentCountUseCase @Inject constructor(private val repository: MemberProfileRepository) {

    operator fun invoke(userUid: String, memberUid: String) : Flow<NetworkResponse<GiftSentCountModel>> {
        // Nothing runs until the flow is collected, and each collection repeats the request.
        return flow {
            try {
                emit(Loading)
                val response = repository.fetchGiftSentCount(userUid, memberUid)
                Timber.e("GiftSentCountUseCase=$response")
                emit(Success(wishListCountDtoToWishListCountModel(response)))
            } catch(httpException: HttpException) {
                val errorJson = CommonFunctions.handleHttpException(httpException)
                // The nested try keeps a malformed error body from escaping as a new exception.
                val errorMessage = try {
                    getErrorMessage(errorJson)
                } catch (e: Exception) {
                    "An error occurred while communicating with the server. Please check your internet connection and try again later."
                }
                emit(Error(errorMessage))
            }
            catch(ioException: IOException) {
                emit(Error(CommonFunctions.getIOExceptionMessage(ioException)));
            }
        }
    }

    /**
     * A null total becomes an empty string, so the model's count is never null.
     */
    private fun wishListCountDtoToWishListCountModel(wishListCountDto: GiftSentCountDto) = GiftSentCountModel(
        totalGiftsSent = wishListCountDto.total_gift_sent ?: ""
    )
}
