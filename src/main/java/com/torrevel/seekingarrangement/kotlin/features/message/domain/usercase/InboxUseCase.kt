/*
 * Loads the inbox conversation list from the message repository as a cold flow that reports
 * Loading, then Success or Error. Each conversation is flattened into a
 * MemberInfoAndConversationUidModel built from its first participant and its last message, with
 * missing fields replaced by empty strings or false. Filter data from the same response goes
 * through handleSaveFiltersData and then getLastPersistedFiltersData. The result is bundled with
 * the conversations and the metadata text. HTTP and IO failures become Error values, while other
 * exceptions reach the collector. The unread check reads the signed-in user's UID from the
 * injected Context.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase

import android.content.Context
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.common.getUserUID
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase.toBooleanValue
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.checkGender
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getAgeLocation
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.handleSaveFiltersData
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.Data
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

class InboxUseCase @Inject constructor(
    private val repository: MessageRepository,
    private val mContext: Context
) {

    /**
     * Nothing runs until the flow is collected, and each new collection calls the repository
     * again.
     */
    operator fun invoke(
        uid: String,
        queryMap: HashMap<String, Any>
    ): Flow<NetworkResponse<ConversationAndFiltersModel>> = flow {
        try {

            // Loading goes out before the suspending request, so collectors can show progress
            // while it is pending.
            emit(NetworkResponse.Loading)
            val response = repository.getMessagesList(uid, queryMap)
            // If the response, its conversations or their data list is null, this is null and
            // later becomes an empty list.
            val userConversations =
                response.response?.conversations?.data?.map { conversation -> conversationsDtoToMessageDomainModel(conversation) }
            val filtersData =
                response.response?.conversations?.filter?.let { it.handleSaveFiltersData() }
            // Without filter data in the response, this stays null and a default FilterModel is
            // used below.
            val lastPersistedFiltersData =
                filtersData?.let { it.getLastPersistedFiltersData() }
            // The metadata is passed on only as its string form, not as a parsed object.
            val metadata = response.metadata.toString()

            val conversationAndFilters = combineConversationData(
                userConversations ?: emptyList(),
                lastPersistedFiltersData ?: FilterModel(),
                metadata
            )
            emit(NetworkResponse.Success(conversationAndFilters))
        } catch (httpException: HttpException) {
            // Both the error body and the HTTP message are null-safe here, because response() may
            // be absent.
            val errorMessage =
                CommonFunctions.manipulateErrorJson(httpException.response()?.errorBody(), httpException.response()?.message())
            emit(NetworkResponse.Error(errorMessage.toErrorDomain()))
        } catch (exception: IOException) {
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(exception)))
        }
    }

    /**
     * Every field falls back to a neutral value, so a partly filled conversation still yields a
     * complete row model.
     */
    private fun conversationsDtoToMessageDomainModel(conversation: Data): MemberInfoAndConversationUidModel {
        // Only the first participant is treated as the other member of the conversation.
        val participantDto = conversation.participants?.get(0)
        val messageBody: String = conversation.last_message?.body ?: ""
        val conversationUid: String = conversation.uid ?: ""
        val memberInfoUid: String = participantDto?.uid ?: ""
        val memberName: String = participantDto?.username ?: ""
        val ageLocationString: String = getAgeLocation(participantDto)
        val profilePicUrl: String = participantDto?.profile_pic?.let { getProfilePicUrl(it) } ?: ""
        // is_online is converted by toBooleanValue, and a missing value counts as offline.
        val isOnline: Boolean = participantDto?.is_online?.let { toBooleanValue(it) } ?: false
        val isPremium: Boolean = participantDto?.badges?.premium?.value ?: false
        val isDiamond: Boolean = participantDto?.badges?.diamond?.value ?: false
        val yourTurn: Boolean = conversation.last_message?.your_turn ?: false
        val isIdentified: Boolean = participantDto?.badges?.identification?.value ?: false
        val age: String = participantDto?.age ?: ""
        val gender: Boolean = checkGender(participantDto?.sex)
        val messageStatus: String = conversation.last_message?.message_attribute?.message_type ?: ""
        val isUnread: Boolean = isUnread(conversation)
        return MemberInfoAndConversationUidModel(
            conversationUID = conversationUid,
            memberUID = memberInfoUid,
            username = memberName,
            location = ageLocationString,
            lastMessage = messageBody,
            profilePic = profilePicUrl,
            isOnline = isOnline,
            isPremiumMember = isPremium,
            isDiamondMember = isDiamond,
            yourTurn = yourTurn,
            isVerified = isIdentified,
            age = age,
            messageType = messageStatus,
            isUnread = isUnread,
            isMale = gender
        )
    }

    // Unread when the last message has not been viewed, has a body and was written by someone else
    private fun isUnread(conversation: Data): Boolean {
        val conversationNull = CommonFunctions.isEmpty(conversation.last_message?.viewed_at.toString())
        val messageNotEmpty = !CommonFunctions.isEmpty(conversation.last_message?.body ?: "")
        // The comparison ignores case, and a message with no author UID is compared against an
        // empty string.
        val sentByUser = mContext.getUserUID().equals(conversation.last_message?.author?.uid ?: "", ignoreCase = true)
        return conversationNull && messageNotEmpty && !sentByUser
    }

    private fun getProfilePicUrl(pic: ProfilePicX): String {
        // The fallback order is original2x, then original, then thumb2x. For example, when only
        // thumb2x is set, that URL is returned, and when all three are null, a fixed placeholder
        // URL is used.
        return pic.original2x ?: pic.original ?: pic.thumb2x ?: "https://empty"
    }

    private fun combineConversationData(
        userConversations: List<MemberInfoAndConversationUidModel>,
        lastPersistedFiltersData: FilterModel,
        metadata: String
    ): ConversationAndFiltersModel {
        // The conversations are copied into a mutable list for the combined model.
        return ConversationAndFiltersModel(
            userConversations = userConversations.toMutableList(),
            lastPersistedFiltersData = lastPersistedFiltersData,
            metadata = metadata
        )
    }

}
