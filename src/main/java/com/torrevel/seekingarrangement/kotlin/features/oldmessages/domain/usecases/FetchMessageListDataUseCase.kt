/*
 * Fetches a user's conversation list from the legacy messages repository as a cold Flow that emits
 * Loading and then either Success or Error. Each conversation is mapped to a
 * MemberInfoAndConversationUidModel, and the server's filter block goes through
 * handleSaveFiltersData before being copied into a FilterModel. These are bundled with the
 * response metadata string into one MessagesListAndFilterModel. A performance trace covers only
 * the repository call. HttpException bodies are parsed into a message and a code, and IOException
 * falls back to its localized message.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.domain.usecases

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase.toBooleanValue
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.checkGender
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getAgeLocation
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorCode
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessageDetails
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.handleSaveFiltersData
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.Data
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.Filter
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.ProfilePicX
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.FilterModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import com.torrevel.seekingarrangement.kotlin.features.oldmessages.domain.model.MessagesListAndFilterModel
import com.torrevel.seekingarrangement.kotlin.features.oldmessages.domain.repository.LegacyMessagesRepository
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchMessageListDataUseCase @Inject constructor(
    private val legacyMessagesRepository: LegacyMessagesRepository
) {


    /**
     * Nothing runs until the Flow is collected, and query is passed to the repository unchanged,
     * so paging or filter keys must already be set by the caller.
     */
    operator fun invoke(
        userUid: String,
        query: HashMap<String, Any>
    ): Flow<NetworkResponse<MessagesListAndFilterModel>> = flow {
        try {
            emit(NetworkResponse.Loading)
            CommonFunctions.startTrace("messages_listing_api")
            // The inner try/finally closes the trace started just above even when getMessagesList
            // throws, before the outer catch blocks turn the exception into an Error.
            val messagesList = try {
                legacyMessagesRepository.getMessagesList(userUid, query)
            } finally {
                CommonFunctions.stopTrace()
            }
            // A missing response, conversations or data block leaves this null, and orEmpty on the
            // emit below turns it into an empty list instead of an error.
            val data = messagesList.response?.conversations?.data?.map { conversationsDto ->  conversationsDtoToMessageDomainModel(conversationsDto, userUid) }
            // Only a non-null filter is passed to handleSaveFiltersData; with no filter,
            // savedSearch stays null and a default FilterModel() is emitted.
            val filter = messagesList.response?.conversations?.filter?.let { handleSaveFiltersData(it) }
            val savedSearch = filter?.let { getLastPersistedFiltersData(it) }
            val metadata = messagesList.metadata.toString()
            Timber.e("getMessagesList=${data}")
            emit(NetworkResponse.Success(combineConversationData(data.orEmpty(), savedSearch?: FilterModel(), metadata)) )
        } catch (e: HttpException) {
            // The error body and the response message both come from e.response(), so either can
            // be null when no response is attached; manipulateErrorJson receives whatever is
            // present.
            val errorJsonObj = CommonFunctions.manipulateErrorJson(e.response()?.errorBody(), e.response()?.message())
            Timber.e("getMessagesListError=${errorJsonObj}")
            emit(
                NetworkResponse.Error(
                    errorJsonObj.getErrorMessageDetails(),
                    errorJsonObj.getErrorCode()
                )
            )
        } catch (e: IOException) {
            // Exceptions other than HttpException and IOException are not caught here and reach
            // the collector of the Flow.
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))
        }
    }

    private fun conversationsDtoToMessageDomainModel(conversationData: Data, userUid: String): MemberInfoAndConversationUidModel {
        // The member shown is the first entry of participants; a null participants list leaves
        // member null, so every member-based field takes its empty or false default.
        val member = conversationData.participants?.get(0)
        return MemberInfoAndConversationUidModel(
            conversationUid = conversationData.uid ?: "",
            userUid = member?.uid ?: "",
            username = member?.username ?: "",
            location = member.getAgeLocation(),
            message = conversationData.last_message?.body ?: "",
            avatarImageUrl = member?.profile_pic?.let { getProfilePicUrl(it) } ?: "",
            isOnline = member?.is_online?.toBooleanValue() ?: false,
            isFounder = member?.founder ?: false,
            isPremium = member?.badges?.premium?.value ?: false,
            isDiamond = member?.badges?.diamond?.value ?: false,
            isTurn = conversationData.last_message?.your_turn ?: false,
            isVerified = member?.badges?.identification?.value ?: false,
            age = member?.age ?: "",
            sex = member?.sex.checkGender(),
            messageType = conversationData.last_message?.message_attribute?.message_type ?: "",
            isUnread = isUnread(conversationData, userUid),
            timestamp = conversationData.last_message?.updated_at ?: "",
            badgesList = member?.badges?.badgesList ?: emptyList()
        )
    }

    // Unread when the last message has not been viewed, has a body and was written by someone else.
    private fun isUnread(conversationData: Data, userUid: String): Boolean {
        // All three conditions must hold, and the author check ignores case, so userUid "abc"
        // against author uid "ABC" counts as the user's own message and is not unread.
        return CommonFunctions.isEmpty(conversationData.last_message?.viewed_at.toString()) && !CommonFunctions.isEmpty(conversationData.last_message?.body.orEmpty()) && !userUid.equals(conversationData.last_message?.author?.uid.orEmpty(), true)
    }

    /**
     * Picks the largest available image: original2x first, then original, then thumb2x, and the
     * fixed placeholder URL only when all three are null.
     */
    private fun getProfilePicUrl(profilePic: ProfilePicX): String {
        return profilePic.original2x
            ?: profilePic.original
            ?: profilePic.thumb2x
            ?: "https://empty"
    }

    /**
     * The list is copied into a new mutable list, so later changes to userConversations do not
     * touch the list built in invoke.
     */
    private fun combineConversationData(
        listData: List<MemberInfoAndConversationUidModel>,
        lastPersistedFilters: FilterModel,
        metadata: String
    ): MessagesListAndFilterModel {
        return MessagesListAndFilterModel(
            userConversations = listData.toMutableList(),
            lastPersistedFiltersData = lastPersistedFilters,
            metadata = metadata
        )
    }


    /**
     * Copies field by field: nullable string flags such as age_filter or no_smoke become "" when
     * null, while ages, heights, radius, income, net worth, body type, ethnicity and verifications
     * are passed through as they are.
     */
    private fun getLastPersistedFiltersData(filter: Filter): FilterModel {
        return FilterModel(
            global_filter = filter.global_filter,
            min_age = filter.min_age,
            max_age = filter.max_age,
            min_height = filter.min_height,
            max_height = filter.max_height,
            radius = filter.radius,
            age_filter = filter.age_filter?:"",
            height_filter = filter.height_filter?:"",
            radius_filter = filter.radius_filter?:"",
            no_children = filter.no_children?:"",
            no_drink = filter.no_drink?:"",
            no_smoke = filter.no_smoke?:"",
            message_contain = filter.message_contain?:"",
            message_contain_words = filter.message_contain_words?:"",
            message_word = filter.message_word?:"",
            message_word_size = filter.message_word_size?:"",
            income_filter = filter.income,
            net_worth = filter.net_worth,
            body_type = filter.body_type,
            ethnicity = filter.ethnicity,
            verifications_list = filter.verifications,
        )
    }
}
