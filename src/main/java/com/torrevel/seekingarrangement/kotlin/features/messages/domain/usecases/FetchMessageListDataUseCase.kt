/*
 * Fetches a user's conversation list from the legacy messages repository and reports the outcome
 * as a cold Flow of NetworkResponse states: Loading first, then either Success or Error. Each
 * conversation record is mapped into a MemberInfoAndConversationUidModel. The server's saved
 * filter is turned into a FilterModel with default ranges. Both are bundled with the stringified
 * response metadata into one MessagesListAndFilterModel. HTTP failures are turned into a message
 * and a code by the shared error-JSON helpers, and I/O failures into their localized message.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.domain.usecases

import com.torrevel.seekingarrangement.kotlin.features.message.data.model.Filter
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

/**
 * The application context is used only to read the stored "uid" preference while mapping
 * conversations.
 */
class FetchMessageListDataUseCase @Inject constructor(
    @param:ApplicationContext val mContext: Context,
    private val legacyMessagesRepository: LegacyMessagesRepository
) {

    /**
     * The query map is handed to the repository unchanged. Because the flow is cold, the request
     * runs only when it is collected, and it runs again on every new collection.
     */
    operator fun invoke(
        userUid: String,
        query: HashMap<String, Any>,
    ): Flow<NetworkResponse<MessagesListAndFilterModel?>> = flow {
        // Only HttpException and IOException are turned into Error emissions. Any other exception
        // escapes the flow to the collector, after Loading has already been emitted.
        try {
            emit(NetworkResponse.Loading)
            CommonFunctions.startTrace("messages_listing_api")
            // The trace is stopped in finally, so it ends even when the request throws. The
            // exception then still reaches the outer catch blocks.
            val response = try {
                legacyMessagesRepository.getMessagesList(userUid, query)
            } finally {
                CommonFunctions.stopTrace()
            }
            // 1. Process messages data
            val messagesData = response.response?.conversations?.data?.map {
                val extendedAttributes =
                    it.last_message?.message_attribute?.extended_attributes
                Timber.e("extendedAttributes=$extendedAttributes")

                // If response, conversations or data is null, messagesData is null. It is replaced
                // by an empty list when the result is combined.
                conversationsDtoToMessageDomainModel(it,userUid)
            }

            // 2. Process filter data
            Timber.e("persistedDataUseCase=${response.response?.conversations?.filter}")
            // getLastPersistedFiltersData is reached only when the filter is present and
            // handleSaveFiltersData returns non-null. Otherwise this is null and a default
            // FilterModel() is used below.
            val persistedDataUseCase =
                response.response?.conversations?.filter?.let {
                    it.handleSaveFiltersData()?.let {
                        it.getLastPersistedFiltersData()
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
            // The raw error body and the HTTP status message both go to manipulateErrorJson. The
            // error message and the error code are then both read from that one JSON string.
            val getErrorJsonFromResponse =
               CommonFunctions.manipulateErrorJson(ex.response()?.errorBody(), ex.response()?.message())

            Timber.e("getMessagesListError="+getErrorJsonFromResponse)

            emit(
                NetworkResponse.Error(
                    errorMessage = getErrorMessageDetails(getErrorJsonFromResponse),
                    errorDetails = getErrorCode(getErrorJsonFromResponse)
                )
            )
        } catch (ex: IOException) {
            // Handle I/O exception
            emit(NetworkResponse.Error(ex.localizedMessage ?: "An unexpected error occurred"))
        }
    }

    /**
     * toMutableList builds a new list, so the model holds its own mutable copy rather than the
     * mapped list.
     */
    private fun combineConversationData(
        userConversations: List<MemberInfoAndConversationUidModel>,
        lastPersistedFiltersData: FilterModel,
        metaData: String
    ): MessagesListAndFilterModel {
        return MessagesListAndFilterModel(
            userConversations = userConversations.toMutableList(),
            lastPersistedFiltersData = lastPersistedFiltersData,
            metadata = metaData,
        )
    }

    /**
     * Only the first participant is read. If participants is null, every participant-derived field
     * falls back to an empty string or false.
     */
    private fun conversationsDtoToMessageDomainModel(
        data: Data,
        userUid: String,
    ): MemberInfoAndConversationUidModel {
        val participantData = data.participants?.get(0)
        // The stored uid is compared with the last message's author to tell the shield parser
        // whether the current user sent it. Unread status uses the userUid argument instead.
        val currentUid = SAPreferences.readString(mContext, "uid")

        return MemberInfoAndConversationUidModel(
            conversationUID = data.uid ?: "",
            memberUID = participantData?.uid ?: "",
            username = participantData?.username ?: "",
            location = getAgeLocation(participantData),
            lastMessage = data.last_message?.body ?: "",
            lastMessageUid = data.last_message?.uid ?: "",
            profilePic = participantData?.profile_pic?.getProfilePicUrl() ?: "",
            isOnline = participantData?.is_online?.toBooleanValue() ?: false,
            isPremiumMember = participantData?.badges?.premium?.value ?: false,
            isDiamondMember = participantData?.badges?.diamond?.value ?: false,
            founder = participantData?.founder ?: false,
            yourTurn = data.last_message?.your_turn ?: false,
            isVerified = participantData?.badges?.identification?.value ?: false,
            age = participantData?.age ?: "",
            isMale = checkGender(participantData?.sex),
            messageType =
                data.last_message?.message_attribute?.message_type ?: "",
            isBlocked = participantData?.is_user_or_member_blocked ?: false,
            redShieldModel =
                parseExtendedAttributeForShield(
                    (currentUid == data.last_message?.author?.uid),
                    data.last_message?.message_attribute?.extended_attributes
                ),
            isUnread = isUnread(data,userUid),
            timeAgo = data.last_message?.updated_at ?: "",
            badges = participantData?.badges?.getBadgesList() ?: listOf(),
        )
    }

    /**
     * A conversation is unread only when three things hold: viewed_at is empty, the body is
     * non-empty, and the author differs from userUid ignoring case. For example, with empty
     * viewed_at, body "hi", author "ABC" and userUid "abc", the result is false, because the uids
     * match when case is ignored.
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
     * The URL is the first non-null of original2x, original and thumb2x, in that order. A fixed
     * placeholder is returned when all three are null, so the result is never null.
     */
    private fun ProfilePicX.getProfilePicUrl(): String {
        return original2x
            ?: original
            ?: thumb2x
            ?: "https://empty"
    }

}

/**
 * Each bound falls back on its own. For example, min_age 25 with max_age null gives minAge 25,
 * maxAge 60 and an empty ageFilter. A missing radius becomes 0.0 with radiusFilter left empty.
 * Income, net worth, body type, ethnicity and verifications are passed through as they are,
 * including null.
 */
fun Filter.getLastPersistedFiltersData(): FilterModel {

    // Missing values fall back to default ranges; a range flag is "on" only when all its bounds were persisted.
    return FilterModel(
        globalFilter = this.global_filter,
        minAge = min_age ?: 18,
        maxAge = max_age ?: 60,
        minHeight = min_height ?: 137,
        maxHeight = max_height ?: 213,
        minWeight = min_weight ?: 39.toString().toInt(),
        maxWeight = max_weight ?: 136.toString().toInt(),
        radius = radius ?: 0.0,
        ageFilter = if (min_age != null && max_age != null) "on" else "",
        heightFilter = if (min_height != null && max_height != null) "on" else "",
        radiusFilter = if (radius != null) "on" else "",
        weightFilter = if (min_weight != null && max_weight != null) "on" else "",
        noChildren = no_children ?: "",
        noDrink = no_drink ?: "",
        noSmoke = no_smoke ?: "",
        messageContain = message_contain ?: "",
        messageContainWords = message_contain_words ?: "",
        messageWord = message_word ?: "",
        messageWordSize = message_word_size ?: "",
        income = income,
        netWorth = net_worth,
        bodyType = body_type,
        ethnicity = ethnicity,
        verifications = verifications
    )

}
