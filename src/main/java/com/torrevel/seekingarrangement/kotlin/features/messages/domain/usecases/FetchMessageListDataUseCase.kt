package com.torrevel.seekingarrangement.kotlin.features.messages.domain.usecases

import android.content.Context
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase.toBooleanValue
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.checkGender
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getAgeLocation
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorCode
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessageDetails
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.handleSaveFiltersData
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.Data
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.ProfilePicX
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.FilterModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import com.torrevel.seekingarrangement.kotlin.features.messages.domain.model.MessagesListAndFilterModel
import com.torrevel.seekingarrangement.kotlin.features.messages.domain.repository.LegacyMessagesRepository
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.parseExtendedAttributeForShield
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class FetchMessageListDataUseCase @Inject constructor(
    @param:ApplicationContext val mContext: Context,
    private val legacyMessagesRepository: LegacyMessagesRepository
) {

    operator fun invoke(
        userUid: String,
        query: HashMap<String, Any>,
    ): Flow<NetworkResponse<MessagesListAndFilterModel?>?> = flow {
        // Only HttpException and IOException become an Error emission; any other exception is
        // rethrown to the collector.
        try {
            // Loading is emitted before the request starts, so collectors always see it first on
            // each collection of this cold flow.
            emit(NetworkResponse.Loading)
            CommonFunctions.startTrace("messages_listing_api")
            val response = legacyMessagesRepository.getMessagesList(userUid, query)
            CommonFunctions.stopTrace()
            // 1. Process messages data
            val messagesData = response.response?.conversations?.data?.map {
                val extendedAttributes =
                    it.last_message?.message_attribute?.extended_attributes
                Timber.e("extendedAttributes=$extendedAttributes")

                conversationsDtoToMessageDomainModel(it,userUid)
            }

            // 2. Process filter data
            Timber.e("persistedDataUseCase=${response.response?.conversations?.filter}")
            // This is null when the response has no filter or handleSaveFiltersData returns null;
            // the combine step then uses a default FilterModel.
            val persistedDataUseCase =
                response.response?.conversations?.filter?.let {
                    handleSaveFiltersData(it)?.let {
                        getLastPersistedFiltersData(it)
                    }
                }
            Timber.e("persistedDataUseCase2=${persistedDataUseCase}")

            // 3. Get metadata
            val metaDataString = response.metadata.toString()

            Timber.e("getMessagesList="+messagesData)

            // 4. Combine data
            val result = combineConversationData(
                messagesData ?: emptyList(),
                persistedDataUseCase ?: FilterModel(),
                metaDataString
            )

            emit(NetworkResponse.Success(result))
        } catch (ex: HttpException) {
            // The error body and the HTTP status message are merged into one JSON string, which is
            // then read for both the message and the code.
            val getErrorJsonFromResponse =
               CommonFunctions.manipulateErrorJson(ex.response()?.errorBody(), ex.response()?.message())

            Timber.e("getMessagesListError="+getErrorJsonFromResponse)

            emit(
                NetworkResponse.Error(
                    message = getErrorMessageDetails(getErrorJsonFromResponse),
                    code = getErrorCode(getErrorJsonFromResponse)
                )
            )
        } catch (ex: IOException) {
            // Handle I/O exception
            emit(NetworkResponse.Error(ex.localizedMessage ?: "An unexpected error occurred"))
        }
    }

    private fun combineConversationData(
        userConversations: List<MemberInfoAndConversationUidModel>,
        lastPersistedFiltersData: FilterModel,
        metaData: String
    ): MessagesListAndFilterModel {
        // toMutableList builds a new list, so callers can change the result without touching the
        // mapped list.
        return MessagesListAndFilterModel(
            userConversations = userConversations.toMutableList(),
            lastPersistedFiltersData = lastPersistedFiltersData,
            metaData = metaData,
        )
    }

    private fun conversationsDtoToMessageDomainModel(
        data: Data,
        userUid: String,
    ): MemberInfoAndConversationUidModel {
        // Only the first participant is read and shown as the member; any other participants are
        // ignored.
        val participantData = data.participants?.get(0)
        // The stored uid decides whether the last message counts as our own for the shield check,
        // while the userUid argument decides the unread state.
        val currentUid = SAPreferences.readString(mContext, "uid")

        // Fields this response does not carry are filled with fixed false or null values.
        return MemberInfoAndConversationUidModel(
            conversationUid = data.uid ?: "",
            memberUid = participantData?.uid ?: "",
            memberName = participantData?.username ?: "",
            memberAgeLocation = getAgeLocation(participantData),
            lastMessageText = data.last_message?.body ?: "",
            lastMessageUid = data.last_message?.uid ?: "",
            chatItemImageUrl = participantData?.profile_pic?.getProfilePicUrl() ?: "",
            memberIsOnline = participantData?.is_online()?.toBooleanValue() ?: false,
            memberIsPremium = participantData?.badges?.premium?.value ?: false,
            memberIsDiamond = participantData?.badges?.diamond?.value ?: false,
            memberIsFounder = participantData?.founder ?: false,
            isItYourTurn = data.last_message?.your_turn ?: false,
            memberIsIdentified = participantData?.badges?.identification?.value ?: false,
            memberAge = participantData?.age ?: "",
            memberSugarBabyTitle = null,
            memberGender = participantData?.sex.checkGender(),
            isCurrentUserSugarDaddy = false,
            lastMessageTypeAttachment =
                data.last_message?.message_attribute?.message_type ?: "",
            isChatMember = false,
            isUserBlocked = participantData?.is_user_or_member_blocked() ?: false,
            isUserBenched = false,
            benchedTill = null,
            isLastMessageByYou = false,
            isShieldedMessage =
                parseExtendedAttributeForShield(
                    (currentUid == data.last_message?.author?.uid),
                    data.last_message?.message_attribute?.extended_attributes
                ),
            isMessageUnread = isUnread(data,userUid),
            messageSentAt = data.last_message?.updated_at ?: "",
            memberBadgeSTatusList = participantData?.badges?.badgesList ?: listOf(),
        )
    }

    /**
     * A message is unread only when viewed_at is empty, the body is not empty, and its author
     * differs from userUid (case ignored). For example, author "ABC" with userUid "abc" counts as
     * read.
     */
    private fun isUnread(data: Data,userUid: String): Boolean {
        if (CommonFunctions.isEmpty(data.last_message?.viewed_at.toString())) {
            if (CommonFunctions.isEmpty(data.last_message?.body ?: "")) {
                return false
            }
            // the conversation is unread once the last message is from the other participant
            // and we don't have a seen at yet
            return !userUid.equals(
                data.last_message?.author?.uid ?: "",
                ignoreCase = true
            )
        }
        return false
    }

    /**
     * Tries the sizes in this order and never returns null; when all three are missing, a fixed
     * placeholder URL is returned.
     */
    private fun ProfilePicX.getProfilePicUrl(): String {
        return original2x
            ?: original
            ?: thumb2x
            ?: "https://empty"
    }

}
