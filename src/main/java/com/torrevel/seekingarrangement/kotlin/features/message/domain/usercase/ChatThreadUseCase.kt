/*
 * Loads one conversation page from the repository and turns it into a ChatModel for the chat
 * screen, emitted as a Flow of Loading, then Success or Error. The raw DTO is first changed in
 * place: metadata and first-participant fields are copied onto each message and onto the
 * conversation. Only then is it mapped to UserMessagesModel items and to a
 * MemberInfoAndConversationUidModel, which carries denial texts, video-call state and the overflow
 * menu entries. Localized strings come from the injected application Context, and the current
 * user's uid comes from SAPreferences. Date-separator decisions read and write a static field on
 * MessageConversationViewModel, so message order matters across calls.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase

import android.content.Context

import com.google.gson.Gson
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.common.getLabelDateFormatting
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.ACTIVATE_EMAIL_TO_CONT
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.MessageTypes
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.PROF_NOT_APPROVED
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.UNABLE_TO_SEND_MSG_NO_LONGER_ACTIVE
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.UNABLE_TO_SEND_MSG_SPAM_LIMIT
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.UPGRADE_NOW_TO_MSG_ONE
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.UPGRADE_NOW_TO_MSG_TWO
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.UPLOAD_PROF_PHOTO_TO_SEND_MSG_AND_UPGRADE_NOW_TO_MSG
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.USER_ACCT_DEACTIVATED
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.AddSectionFvtPhoto
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.MessageAttribute
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.ProfilePicX
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.userconversation.DeniedReason
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.userconversation.UserConversation
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.userconversation.UserConversationMessageDto
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.userconversation.UserMessagesData
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.ChatModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.UserMessagesModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.MessageConversationRepository
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationViewModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.parseExtendedAttributeForShield
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.toErrorDomain

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

/**
 * Built by Hilt; the application Context supplies string resources, the stored uid and username
 * formatting.
 */
class ChatThreadUseCase @Inject constructor(
    private val repository: MessageConversationRepository,
    @ApplicationContext val mContext: Context
) {

    /**
     * Cold flow: nothing runs until it is collected, and each collection makes a new repository
     * call with userUID, conversationUID and count passed through unchanged.
     */
    operator fun invoke(
        userUID: String,
        conversationUID: String,
        count: Int
    ): Flow<NetworkResponse<ChatModel>> = flow {
        // Loading is emitted first so the collector can show progress before the network call.
        emit(NetworkResponse.Loading)
        try {
            // The trace covers only the repository call; the inner finally stops it whether the
            // call returns or throws, so a failed request does not leave it running.
            CommonFunctions.startTrace("chat_api")
            val userMessagesDto = try {
                repository.getConversationMessagesList(userUID, conversationUID, count)
            } finally {
                CommonFunctions.stopTrace()
            }
            Timber.e("MessageUseConversationUseCase=$userMessagesDto")
            // Must run before the next statement: it writes is_returning_premium,
            // private_photo_count, video_call, is_user_reported_already and the photo permission
            // onto the conversation, and userConversationToUserConversationUidModel then reads
            // them.
            val userMessagesList = userConversationMessageDtoToUserMessagesDomainModel(userMessagesDto)
            // With no conversation in the response, an empty message list and a default
            // MemberInfoAndConversationUidModel are used, so Success is still emitted.
            val memberInfoAndConversationUid =
                userMessagesDto.response?.conversation?.let { userConversationToUserConversationUidModel(it) }
            // Metadata is passed on only in its string form.
            val metaData = userMessagesDto.metadata.toString()
            emit(
                NetworkResponse.Success(
                    ChatModel(
                        (userMessagesList ?: emptyList()).toMutableList(),
                        memberInfoAndConversationUid ?: MemberInfoAndConversationUidModel(),
                        metaData
                    )
                )
            )
        } catch (e: HttpException) {
            // HTTP error responses are turned into a domain error from the error body and message;
            // only HttpException and IOException are caught here, and any other exception reaches
            // the collector.
            emit(NetworkResponse.Error(CommonFunctions.manipulateErrorJson(e.response()?.errorBody(), e.response()?.message()).toErrorDomain()))
        } catch (e: IOException) {
            // I/O failures become an Error carrying a readable message.
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }

    /**
     * Returns null when the response has no conversation or no message data, and invoke treats
     * that as an empty list. Every per-message value written below comes from the metadata user or
     * from participants[0], so all messages in a page get the same values.
     */
    private fun userConversationMessageDtoToUserMessagesDomainModel(dto: UserConversationMessageDto): List<UserMessagesModel>? {
        dto.response?.conversation?.let { conversation ->
            conversation.messages?.data?.forEach {
                // The flag is true only when the metadata value is exactly "0"; getMessageStatus
                // works out read or delivered only when it is true.
                it.is_feature_restricted = dto.metadata?.user?.is_feature_restricted == "0"
            }
            conversation.messages?.data?.forEach {
                // The other participant counts as deleted when is_deleted is "2"; the same rule
                // sets isDeleted in userConversationToUserConversationUidModel.
                it.is_deleted_participant = conversation.participants?.get(0)?.is_deleted == "2"
            }
            conversation.messages?.data?.forEach {
                it.profile_pic = conversation.participants?.get(0)?.profile_pic
            }
            conversation.messages?.data?.forEach {
                it.memberUsername = conversation.participants?.get(0)?.username ?: ""
            }
            conversation.messages?.data?.forEach {
                it.sex = conversation.participants?.get(0)?.sex
            }

            // These conversation-level copies are what userConversationToUserConversationUidModel
            // reads for the returning-premium text, the menu entries and the video-call state.
            conversation.is_returning_premium = dto.metadata?.user?.is_returning_premium

            conversation.private_photo_count = dto.metadata?.user?.private_photo_count
            conversation.messages?.data?.forEach {
                it.private_photo_count = dto.metadata?.user?.private_photo_count
            }
            conversation.messages?.data?.forEach {
                it.is_member_has_private_photo_permission =
                    dto.response.is_member_has_private_photo_permission
            }
            conversation.video_call = dto.metadata?.user?.video_call
            conversation.is_user_reported_already = dto.response.is_user_reported_already
            conversation.is_member_has_private_photo_permission =
                dto.response.is_member_has_private_photo_permission
        }

        // Mapping keeps the server order, and that order drives setGroupDateShow, which compares
        // each message with the one mapped just before it.
        return dto.response?.conversation?.messages?.data?.map {
            Timber.e("lastMessageFlagged=${it.message_attribute?.extended_attributes}")
            // The participant's is_user_or_member_blocked is passed as the reported argument, and
            // the conversation's is_blocked == 1 is passed as blocked.
            val userOrMemberBlocked =
                dto.response.conversation.participants?.get(0)?.is_user_or_member_blocked
            val isBlocked = dto.response.conversation.is_blocked == 1
            userMessagesDtoToUserMessagesDomainModel(
                it,
                userOrMemberBlocked,
                isBlocked
            )
        }
    }

    /**
     * Builds one message model, and each nullable source falls back to "", false or 0.
     */
    private fun userMessagesDtoToUserMessagesDomainModel(
        userMessage: UserMessagesData?,
        reported: Boolean? = false,
        blocked: Boolean? = false
    ): UserMessagesModel {
        // Read once per message; isSender and the shield parsing both compare it with the author
        // uid.
        val uid: String = SAPreferences.readString(mContext, "uid")
        return UserMessagesModel(
            messageBody = userMessage?.body ?: "",
            isBlocked = blocked ?: false,
            isReported = reported ?: false,
            messageType = setMessageType(
                userMessage?.is_deleted ?: false,
                userMessage?.is_hidden ?: false,
                userMessage?.body ?: "", userMessage?.message_attribute
            ),
            messageAuthorUID = userMessage?.author?.uid ?: "",
            messageUID = userMessage?.uid ?: "",
            timeAgo = userMessage?.message_attribute?.updated_at ?: "",
            status = getMessageStatus(
                userMessage?.member_viewed_at, userMessage?.member_received_at,
                userMessage?.is_feature_restricted ?: false
            ),
            isSystem = setIsSystem(
                userMessage?.is_deleted ?: false,
                userMessage?.is_hidden ?: false,
                userMessage?.body ?: "", userMessage?.is_system ?: ""
            ),
            isDeleted = userMessage?.is_deleted ?: false,
            isSender = uid == userMessage?.author?.uid,
            isDeletedParticipant = userMessage?.is_deleted_participant ?: false,
            privatePhotoCount = userMessage?.private_photo_count ?: 0,
            isMemberPrivatePhotoPermission =
            userMessage?.is_member_has_private_photo_permission ?: false,
            profilePic = userMessage?.profile_pic?.let {
                // Picks the largest available size; see getProfilePicUrl.
                getProfilePicUrl(
                    it
                )
            } ?: "",
            sex = userMessage?.sex ?: "",
            addSectionFvtPhoto = getMemberProfilePhotoURL(userMessage?.message_attribute?.extended_attributes ?: ""),
            memberUsername = setUserName(userMessage?.memberUsername ?: ""),
            isGroupDateShow = setGroupDateShow(userMessage?.message_attribute?.updated_at ?: ""),
            currentDate = userMessage?.message_attribute?.updated_at ?: "",
            redShieldModel = parseExtendedAttributeForShield(
                uid == userMessage?.author?.uid,
                userMessage?.message_attribute?.extended_attributes ?: ""
            )
        )
    }

    /**
     * Returns true when this message's formatted date label differs from the one stored before,
     * then stores the new label, so a header shows only where the label changes. The stored value
     * is static and is not reset here: labels A, A, B give true, false, true, unless the field
     * already holds A, in which case the first gives false.
     */
    private fun setGroupDateShow(timestamps: String): Boolean {
        val fetchedDate = getLabelDateFormatting(timestamps)
        val isGroupDateShow = MessageConversationViewModel.previousMessageDate != fetchedDate
        MessageConversationViewModel.previousMessageDate = fetchedDate
        return isGroupDateShow
    }

    /**
     * A blank username shows the no_username string; any other goes through
     * CommonFunctions.transformUsername.
     */
    private fun setUserName(username: String): String {
        return if (CommonFunctions.isEmpty(username)) {
            mContext.getString(R.string.no_username)
        } else {
            CommonFunctions.transformUsername(mContext, username)
        }
    }

    /**
     * Falls back from original2x to original to thumb2x, and gives "" when none is set.
     */
    private fun getProfilePicUrl(pic: ProfilePicX): String {
        return pic.original2x ?: pic.original ?: pic.thumb2x ?: ""
    }

    /**
     * Extended attributes are a JSON string. Strings containing is_tou_flagged are not parsed as a
     * photo and yield "", as does an empty string or a parse that has no thumbnail_url.
     */
    private fun getMemberProfilePhotoURL(extendedAttributes: String): String {
        if (!CommonFunctions.isEmpty(extendedAttributes)
            && !extendedAttributes.contains("is_tou_flagged")
        ) {
            val jsonObject = Gson().fromJson(
                extendedAttributes,
                AddSectionFvtPhoto::class.java
            )
            return jsonObject?.thumbnail_url?.toString() ?: ""
        }
        return ""
    }

    /**
     * Builds the header and menu state from participants[0] and from the fields copied onto the
     * conversation earlier by userConversationMessageDtoToUserMessagesDomainModel.
     */
    private fun userConversationToUserConversationUidModel(conversation: UserConversation): MemberInfoAndConversationUidModel {
        val participants = conversation.participants?.get(0)
        val isByMessage = setIsMessagePurged(conversation)
        val purgeMessageAge = conversation.message_purged_age ?: 0
        val isDeletedMember = "2" == participants?.is_deleted
        val isBlocked = conversation.is_blocked == 1
        // Denied reasons arrive as untyped values, so emptiness is checked on their string form.
        val isReasonShow = !CommonFunctions.isEmpty(conversation.interact_denied_reason.toString())
        val interactReason = setInteractDeniedReason(conversation.interact_denied_reason)
        val isDenyMessage = !CommonFunctions.isEmpty(conversation.compose_message_denied_reason.toString())
        val isDenyReason = setComposeMessageDeniedReason(
            conversation.compose_message_denied_reason,
            conversation.is_returning_premium ?: false
        )
        val isVideoCallEnabled = conversation.video_call?.video_call_button?.enabled ?: false
        // Only the first unable code is kept; with no video_call, no button or no reasons the code
        // is 0.
        val isVideoCallUnable =
            conversation.video_call?.video_call_button?.unable_reasons?.map { it.unable_code }?.firstOrNull()
                ?: 0

        val actionList = getUserDataActions(
            conversation,
            conversation.private_photo_count ?: 0,
            conversation.is_member_has_private_photo_permission ?: false,
            conversation.is_user_reported_already ?: false
        )
        return MemberInfoAndConversationUidModel(
            isMessagePurged = isByMessage,
            isInteractDeniedReason = isReasonShow,
            interactDeniedReason = interactReason,
            isComposeMessageDeniedReason = isDenyMessage,
            composeMessageDeniedReason = isDenyReason,
            messagePurgedAge = purgeMessageAge,
            isDeleted = isDeletedMember,
            isBlocked = isBlocked,
            isVideoCallEnable = isVideoCallEnabled,
            videoCallUnableReasonCode = isVideoCallUnable,
            menuDataHashMap = actionList,
            isHidden = conversation.is_hidden == 1
        )
    }

    /**
     * Keys are menu positions and may leave gaps. A blocked conversation gets no block, share or
     * report entries, and the save entry appears only when is_saved is present. For example,
     * is_blocked 1, privatePhotoCount 3 and is_saved 0 give {3 to the archive label, 4 to delete}.
     */
    private fun getUserDataActions(
        userConversation: UserConversation?,
        privatePhotoCount: Int,
        isPrivatePhotoPermission: Boolean,
        isUserReportedAlready: Boolean
    ): HashMap<Int, String> {
        val actionList = HashMap<Int, String>()
        // Only an explicit 0 counts as not blocked; a null conversation or a null is_blocked also
        // skips this entry.
        if (userConversation?.is_blocked == 0) {
            actionList[0] = mContext.getString(R.string.block_user)
        }

        // With private photos, the share-permission entry takes key 1, which moves report, save
        // and delete to keys 2, 3 and 4.
        if (privatePhotoCount != 0) {
            if (userConversation?.is_blocked == 0) {
                actionList[1] = if (isPrivatePhotoPermission) mContext.getString(R.string.unshare_permissions) else mContext.getString(
                    R.string.share_permissions
                )
                actionList[2] = if (isUserReportedAlready) mContext.getString(R.string.reported) else mContext.getString(
                    R.string.report_member
                )
            }
            // An is_saved of 0 shows the archive label; any other number, or a non-numeric value,
            // shows move to inbox.
            userConversation?.is_saved?.let {
                actionList[3] = if (!getIsSave(it)) mContext.getString(
                    R.string.move_inbox
                ) else mContext.getString(R.string.archive_cov)
            }
            actionList[4] = mContext.getString(R.string.delete_conversation)
        } else {
            // Without private photos, report, save and delete take keys 1, 2 and 3.
            if (userConversation?.is_blocked == 0) {
                actionList[1] = mContext.getString(R.string.report_member)
            }
            userConversation?.is_saved?.let {
                actionList[2] = if (!getIsSave(it)) mContext.getString(
                    R.string.move_inbox
                ) else mContext.getString(R.string.archive_cov)
            }
            actionList[3] = mContext.getString(R.string.delete_conversation)
        }
        return actionList
    }

    /**
     * Gson reads untyped JSON numbers as Double, so both Int and Double are checked. The result is
     * true only when the value is zero; anything else, null included, gives false.
     */
    private fun getIsSave(isSaved: Any?): Boolean {
        return try {
            if (isSaved is Int) {
                isSaved == 0
            } else if (isSaved is Double) {
                isSaved == 0.0
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The untyped reason is serialized back to JSON and read as DeniedReason to get its code and
     * message. Three known codes map to local strings, any other code uses the server message, and
     * a null reason gives the generic unable_to_send_msg text.
     */
    private fun setInteractDeniedReason(reason: Any?): String {
        if (reason != null) {
            val jsonobject = Gson().toJson(reason)
            val model = Gson().fromJson(
                jsonobject,
                DeniedReason::class.java
            )
            return when (model?.code) {
                USER_ACCT_DEACTIVATED -> {
                    mContext.getString(R.string.user_acct_deactivated)
                }

                PROF_NOT_APPROVED -> {
                    mContext.getString(R.string.prof_not_approved)
                }

                UNABLE_TO_SEND_MSG_NO_LONGER_ACTIVE -> {
                    mContext.getString(R.string.unable_to_send_msg_nolonger_active)
                }

                else -> {
                    model.message.toString()
                }
            }
        }
        return mContext.getString(R.string.unable_to_send_msg)
    }

    /**
     * Uses the same JSON round-trip as setInteractDeniedReason; isReturningPremium is the metadata
     * value that was copied onto the conversation.
     */
    private fun setComposeMessageDeniedReason(reason: Any?, isReturningPremium: Boolean): String {
        if (reason != null) {
            val jsonobject = Gson().toJson(reason)
            val model = Gson().fromJson(
                jsonobject,
                DeniedReason::class.java
            )
            // UPLOAD_PROF_PHOTO_TO_SEND_MSG_AND_UPGRADE_NOW_TO_MSG depends on returning-premium status,
            // and two other codes share the upgrade text. A null reason gives "", not a generic message.
            return when (model.code) {
                UPGRADE_NOW_TO_MSG_ONE -> {
                    mContext.getString(R.string.upgrade_now_to_msg)
                }

                UNABLE_TO_SEND_MSG_SPAM_LIMIT -> {
                    mContext.getString(R.string.unable_to_send_msg_spam_limit)
                }

                UPGRADE_NOW_TO_MSG_TWO -> {
                    mContext.getString(R.string.upgrade_now_to_msg)
                }

                ACTIVATE_EMAIL_TO_CONT -> {
                    mContext.getString(R.string.activate_email_tocont)
                }

                UPLOAD_PROF_PHOTO_TO_SEND_MSG_AND_UPGRADE_NOW_TO_MSG -> {
                    if (isReturningPremium) {
                        mContext.getString(R.string.upgrade_now_to_msg)
                    } else {
                        mContext.getString(R.string.upload_prof_photo_tosend_msg)
                    }
                }

                else -> {
                    model.message.toString()
                }
            }
        }

        return ""
    }

    /**
     * Purge is reported only when current_page, converted to Int, equals last_page; on earlier
     * pages the result is false even if is_message_purged is true. For example, current_page 3
     * with last_page 3 and is_message_purged true gives true.
     */
    private fun setIsMessagePurged(userConversation: UserConversation): Boolean {
        if (userConversation.messages?.current_page?.toInt() == userConversation.messages?.last_page) {
            return userConversation.is_message_purged == true
        }
        return false
    }

    /**
     * When isFeatureRestricted is true, the status is read if a viewed time exists, else delivered
     * if a received time exists, else no status; when it is false, the result is restricted. For
     * example, viewed null, received set and flag true give delivered.
     */
    private fun getMessageStatus(
        memberViewedAt: String?,
        memberReceivedAt: String?,
        isFeatureRestricted: Boolean
    ): String {
        return if (isFeatureRestricted) {
            if (!memberViewedAt.isNullOrEmpty()) {
                "read"
            } else if (!memberReceivedAt.isNullOrEmpty()) {
                "delivered"
            } else {
                "no status"
            }
        } else {
            "restricted"
        }
    }

    /**
     * Deleted, hidden and upgrade-placeholder messages are all shown as plain TEXT; otherwise the
     * attribute's message_type is used, or "" when it is absent.
     */
    private fun setMessageType(
        isDelete: Boolean,
        isHidden: Boolean,
        messageBody: String,
        messageAttribute: MessageAttribute?
    ): String {
        return if (isDelete.or(isHidden).or(isCheckMessageBodyUpgrade(messageBody))) {
            MessageTypes.TEXT.value
        } else {
            messageAttribute?.message_type ?: ""
        }
    }

    /**
     * Uses the same three conditions as setMessageType and marks those messages as system with
     * "1"; all others keep the server's is_system string.
     */
    private fun setIsSystem(
        isDelete: Boolean,
        isHidden: Boolean,
        messageBody: String,
        isSystem: String
    ): String {
        return if (isDelete.or(isHidden).or(isCheckMessageBodyUpgrade(messageBody))) {
            "1"
        } else {
            isSystem
        }
    }

    /**
     * The match is case-insensitive and exact, so "upgrade to read" matches but a longer body
     * containing the phrase does not.
     */
    private fun isCheckMessageBodyUpgrade(messageBody: String): Boolean {
        return messageBody.equals("Upgrade to read", true)
    }
}
