/*
 * Fetches the conversation between two members as a flow of network states. Loading is emitted
 * first, then either Success with a domain model or Error with a user-facing message. The
 * repository response is mapped from its first participant, with blanks filled by empty strings or
 * false. Only HTTP and IO failures become Error; any other exception reaches the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase.toBooleanValue
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.checkGender
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getAgeLocation
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.ProfilePicX
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.fetchConversationIds.Conversation
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.FetchConversationIdRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

class FetchConversationIdUseCase @Inject constructor(
    private val repository: FetchConversationIdRepository,
) {

    operator fun invoke(
        uid: String,
        memberUID: String,
    ): Flow<NetworkResponse<MemberInfoAndConversationUidModel?>> = flow {
        try {
            // Emitted inside the try before the repository call, so collectors can show progress
            // even when the call then fails.
            emit(NetworkResponse.Loading)
            val response = repository.fetchConversationID(uid, memberUID)
            Timber.e("FetchConversationIdUseCase=$response")
            // If metadata is null, Kotlin's toString on a nullable value yields the text "null"
            // rather than an empty string.
            val metadata = response.metadata.toString()
            // A missing response or conversation still yields Success, carrying a null model
            // rather than an Error.
            val conversationUiModel =
                response.response?.conversation?.let { conversationDtoToConversationsDomainModel(it, metadata) }
            emit(NetworkResponse.Success(conversationUiModel))
        } catch (e: HttpException) {
            val error = CommonFunctions.handleHttpException(e)
            // Parsing the error body can itself throw, so a fixed message is used as the fallback.
            val errorMessage = try {
                getErrorMessage(error)
            } catch (ex: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        } catch (e: IOException) {
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }

    private fun conversationDtoToConversationsDomainModel(
        conversation: Conversation,
        metadata: String,
    ): MemberInfoAndConversationUidModel {

        // Only the first participant is mapped. A null participants list leaves participant null,
        // so every field below takes its default.
        val participant = conversation.participants?.get(0)

        return MemberInfoAndConversationUidModel(
            conversationUID = conversation.uid ?: "",
            memberUID = participant?.uid ?: "",
            username = participant?.username ?: "",
            location = getAgeLocation(participant),
            profilePic = participant?.profile_pic?.let { getProfilePicUrl(it) } ?: "",
            isOnline = participant?.is_online?.toBooleanValue() ?: false,
            isPremiumMember = participant?.badges?.premium?.value ?: false,
            isDiamondMember = participant?.badges?.diamond?.value ?: false,
            isVerified = participant?.badges?.identification?.value ?: false,
            age = participant?.age ?: "",
            isMale = checkGender(participant?.sex),
            metadata = metadata
        )
    }

    private fun getProfilePicUrl(profilePic: ProfilePicX): String {
        // Tries original2x, then original, then thumb2x, and falls back to a fixed placeholder
        // URL, so the result is never null.
        return profilePic.original2x ?: profilePic.original ?: profilePic.thumb2x ?: "https://empty"
    }
}
