/*
 * Loads the user's conversation list and turns it into one model for the list screen, reporting
 * progress through a cold Flow that emits Loading and then a Success or an Error. The invoke
 * operator sends the query map to the repository inside a performance trace. It maps each
 * conversation in the response to a row model and resolves the filter state through the shared
 * filter helpers. It then packs the rows, the filters and the response metadata together. Each row
 * reads the first participant and the last message, and it checks the stored login uid to decide
 * how the shield attributes are parsed.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.usecase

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
import com.torrevel.seekingarrangement.kotlin.features.messages.domain.usecases.getLastPersistedFiltersData
import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.repository.MessagingSlsRepository
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.parseExtendedAttributeForShield
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class ConversationListUseCase @Inject constructor(
    @param:ApplicationContext val mContext: Context,
    private val messagingSlsRepository: MessagingSlsRepository
) {
    /**
     * Nothing runs until the flow is collected. Only HttpException and IOException become Error
     * emissions, so any other exception thrown after Loading passes out to the collector.
     */
    operator fun invoke(userUid: String, query: HashMap<String, Any>): Flow<NetworkResponse<MessagesListAndFilterModel>> = flow {
        emit(NetworkResponse.Loading)
        try {
            CommonFunctions.startTrace("messages_listing_api")
            // The trace is stopped in a finally block, so it ends even when the request throws,
            // before the outer catch blocks handle the failure.
            val result = try {
                messagingSlsRepository.getMessagesList(query)
            } finally {
                CommonFunctions.stopTrace()
            }
            // A null response, conversation block or data list leaves this null, and the Success
            // below then carries an empty list rather than failing.
            val userConversations = result.response?.conversations?.data?.map {
                Timber.e("extendedAttributes=${it.last_message?.message_attribute?.extended_attributes}")
                conversationsDtoToMessageDomainModel(it, userUid)
            }
            val filterModel = result.response?.conversations?.filter?.let {
                val filterData = it
                // The lambda parameter hides the outer filterData, so the persisted filters are
                // read from the result of handleSaveFiltersData. A null at either step falls back
                // to a default FilterModel in the Success below.
                filterData.handleSaveFiltersData()?.let {
                        filterData -> filterData.getLastPersistedFiltersData()
                }
            }
            val metadata = result.metadata.toString()
            Timber.e("getMessagesList=${userConversations}")
            emit(
                NetworkResponse.Success(combineConversationData(userConversations ?: listOf(), filterModel ?: FilterModel(), metadata))
            )
        } catch (e: HttpException) {
            // The error body and HTTP message are merged into one error object, from which the
            // user-facing text and the code are both taken.
            val response = e.response()?.errorBody()
            val error = CommonFunctions.manipulateErrorJson(response, e.response()?.message())
            Timber.e("getMessagesListError=${error}")
            emit(
                NetworkResponse.Error(getErrorMessageDetails(error), getErrorCode(error))
            )
        } catch (e: IOException) {
            emit(
                NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred")
            )
        }
    }

    private fun conversationsDtoToMessageDomainModel(data: Data, userUid: String): MemberInfoAndConversationUidModel {
        // The first participant is treated as the other member, and all profile fields below come
        // from it.
        val info = data.participants?.get(0)

        // The stored login uid is compared with the last message's author only for the shield
        // parsing. The userUid argument drives the unread check instead.
        val currentLoginUid = SAPreferences.readString(mContext, "uid")

        val last_message_body = data.last_message?.body ?: ""
        val last_messageUid = data.last_message?.uid ?: ""
        val badges = info?.badges?.getBadgesList() ?: emptyList()
        val conversationUid = data.uid ?: ""
        val recipientUid = info?.uid ?: ""
        val recipientName = info?.username ?: ""


        val age_and_location = getAgeLocation(info)
        val profPic = info?.profile_pic?.let { getProfilePicUrl(it) } ?: ""
        val isOnline = info?.is_online?.toBooleanValue() ?: false
        val premium = info?.badges?.premium?.value ?: false
        val diamond = info?.badges?.diamond?.value ?: false
        val isFounder = info?.founder ?: false
        // is_unlimited holds the last message's your_turn flag and is passed on as yourTurn. It is
        // false when there is no last message.
        val is_unlimited = data.last_message?.your_turn ?: false
        val isBlocked = info?.is_user_or_member_blocked ?: false
        val isIdentified = info?.badges?.identification?.value ?: false
        val age = info?.age ?: ""
        val gender = checkGender(info?.sex)

        val messageType = data.last_message?.message_attribute?.message_type ?: ""
        val isUnread = isUnread(data, userUid)
        val parsedDate = data.last_message?.updated_at ?: ""
        val lastMessageAuthorUid = data.last_message?.author?.uid
        val isFromCurrentLoggedInUser = currentLoginUid == lastMessageAuthorUid
        val privacySettings = parseExtendedAttributeForShield(isFromCurrentLoggedInUser, data.last_message?.message_attribute?.extended_attributes)
        return MemberInfoAndConversationUidModel(
            conversationUID = conversationUid,
            memberUID = recipientUid,
            username = recipientName,
            location = age_and_location,
            lastMessage = last_message_body,
            lastMessageUid = last_messageUid,
            profilePic = profPic,
            isOnline = isOnline,
            founder = isFounder,
            isPremiumMember = premium,
            isDiamondMember = diamond,
            yourTurn = is_unlimited,
            isVerified = isIdentified,
            age = age,
            isMale = gender,
            isUnread = isUnread,
            messageType = messageType,
            isBlocked = isBlocked,
            timeAgo = parsedDate,
            badges = badges,
            redShieldModel = privacySettings
        )
    }

    private fun getProfilePicUrl(profilePic: ProfilePicX): String {
        // The widest image is preferred. If original2x is null but original is set, original is
        // used. If all three are null, a fixed placeholder string is returned, so the row always
        // has a non-null picture value.
        return profilePic.original2x
            ?: profilePic.original
            ?: profilePic.thumb2x
            ?: "https://empty"
    }

    // Unread when the last message has not been viewed, has a body and was written by someone else
    private fun isUnread(data: Data, userUid: String): Boolean {
        // The author comparison ignores case, so for example an author uid "AB12" matches a
        // userUid of "ab12", and such a message counts as the user's own.
        return CommonFunctions.isEmpty(data.last_message?.viewed_at.toString()) &&
                !CommonFunctions.isEmpty(data.last_message?.body.orEmpty()) &&
                !userUid.equals(data.last_message?.author?.uid ?: "", true)
    }

    private fun combineConversationData(
        userConversations: List<MemberInfoAndConversationUidModel>,
        lastPersistedFiltersData: FilterModel,
        metadata: String
    ): MessagesListAndFilterModel {
        // The rows are copied into a mutable list because the combined model takes a MutableList,
        // which lets its holders change the list later.
        return MessagesListAndFilterModel(userConversations.toMutableList(), lastPersistedFiltersData, metadata)
    }
}
