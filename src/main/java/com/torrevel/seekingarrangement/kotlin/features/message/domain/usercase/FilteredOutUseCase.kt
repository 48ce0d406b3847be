/*
 * Loads a user's conversation list through the repository as a flow of network states. Each
 * conversation DTO becomes a member-and-conversation model, and the list is paired with the last
 * persisted filters and the response metadata. The flow emits Loading first, then either Success
 * with the combined model or Error built from an HTTP error body or an I/O exception. Conversation
 * mapping, unread detection and picture URL selection are private extensions used only while
 * building the success value.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase

import android.content.Context

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.common.getUserUID
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.checkGender
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getAgeLocation
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.handleSaveFiltersData
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.Data
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.MessagesResponseDto
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.ProfilePicX
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.ConversationAndFiltersModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.FilterModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.MessageRepository
import com.torrevel.seekingarrangement.kotlin.features.messages.domain.usecases.getLastPersistedFiltersData
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.toErrorDomain

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

/**
 * The injected context is used only to read the current user's UID when deciding whether a
 * conversation is unread.
 */
class FilteredOutUseCase @Inject constructor(private val repository: MessageRepository,
                                             private val mContext: Context) {

    /**
     * Each call builds a cold flow, so the request runs again for every collector. Exceptions
     * other than HttpException and IOException are not caught here and reach the collector.
     */
    operator fun invoke(uid: String, queryMap: HashMap<String, Any>): Flow<NetworkResponse<ConversationAndFiltersModel>> = flow {
        try {
            // Loading is emitted before the request so collectors can show progress while it runs.
            emit(NetworkResponse.Loading)
            // The uid and query map are handed to the repository unchanged.
            val response: MessagesResponseDto = repository.getMessagesList(uid, queryMap)
            val messageDomain = response.response?.conversations?.data?.map {
                it.conversationsDtoToMessageDomainModel()
            }
            // Filters pass through handleSaveFiltersData and then getLastPersistedFiltersData. A
            // null at any step of the chain yields a default FilterModel below.
            val lastPersistedFiltersData = response.response?.conversations?.filter?.handleSaveFiltersData()?.getLastPersistedFiltersData()

            emit(
                NetworkResponse.Success(
                    combineConversationData(
                        messageDomain ?: emptyList(),
                        lastPersistedFiltersData ?: FilterModel(),
                        response.metadata.toString()
                    )
                )
            )
        } catch (e: HttpException) {
            // The error body and the HTTP message are combined by manipulateErrorJson, and the
            // result is then converted into a domain error.
            val errorMessage = CommonFunctions.manipulateErrorJson(e.response()?.errorBody(), e.response()?.message())
            emit(NetworkResponse.Error(errorMessage.toErrorDomain()))
        } catch (e: IOException) {
            // Network or read failures are turned into a message by CommonFunctions instead of
            // being rethrown.
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }

    /**
     * Missing string fields become "" and missing flags become false. For example, a participant
     * with no badges gives false for premium, diamond and verified. isUnread also compares the
     * last message's author with the current user case-insensitively.
     */
    private fun Data.conversationsDtoToMessageDomainModel(): MemberInfoAndConversationUidModel{
        // Only the first participant is used as the other member of the conversation.
        val participant = this.participants?.get(0)
        return MemberInfoAndConversationUidModel(
                conversationUID = this.uid ?: "",
                memberUID = participant?.uid ?: "",
                username = participant?.username?: "",
                location = getAgeLocation(participant),
                lastMessage = this.last_message?.body ?: "",
                profilePic = participant?.profile_pic?.getProfilePicUrl() ?: "",
                isOnline = participant?.is_online.equals("1"),
                isPremiumMember = participant?.badges?.premium?.value ?: false,
                isDiamondMember = participant?.badges?.diamond?.value ?: false,
                yourTurn = this.last_message?.your_turn ?: false,
                isVerified = participant?.badges?.identification?.value ?: false,
                age = participant?.age ?: "",
                isMale = checkGender(participant?.sex),
                messageType = this.last_message?.message_attribute?.message_type ?: "",
                isUnread = isUnread()
        )
    }

    //If message was read then "viewed_at" result will not be empty
    //if body is not empty and last message wasn't sent by me
    private fun Data.isUnread() = CommonFunctions.isEmpty(this.last_message?.viewed_at.toString())
            && CommonFunctions.isEmpty(this.last_message?.body ?: "").not()
            && mContext.getUserUID().equals(this.last_message?.author?.uid ?: "", true).not()

    /**
     * Prefers original2x, then original, then thumb2x, and falls back to a placeholder URL when
     * all three are null.
     */
    private fun ProfilePicX.getProfilePicUrl() = this.original2x ?: this.original ?: this.thumb2x ?: "https://empty"

    /**
     * Copies the conversations into a mutable list so the returned model owns its own list.
     */
    private fun combineConversationData(
        userConversations: List<MemberInfoAndConversationUidModel>,
        lastPersistedFiltersData: FilterModel,
        metadata: String
    ) = ConversationAndFiltersModel(userConversations.toMutableList(), lastPersistedFiltersData, metadata)
}
