/*
 * Sends a chat message through the repository and turns the server reply into a UserMessagesModel,
 * emitted as a Flow of NetworkResponse states. Collecting the flow emits Loading first, then
 * either Success with the mapped message or an Error. For HTTP failures, the error body is parsed
 * as JSON into an Error whose numeric code selects localized title and detail strings. For IO
 * failures, a common message is used. Mapping reads and writes
 * MessageConversationViewModel.previousMessageDate, so each mapped message affects whether the
 * next one shows a date header.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase

import android.content.Context

import com.google.gson.Gson
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.common.getCurrentDate
import com.torrevel.seekingarrangement.kotlin.common.getLabelDateFormatting
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.Error
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.ErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.MessageTypes
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.setIsSystem
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.MessageAttribute
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.sendmessage.Message
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.sendmessage.SendMessageResponseDto
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.UserMessagesModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.SendChatMessageRepository
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationViewModel

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class SendChatMessageUseCase @Inject constructor(
    private val repository: SendChatMessageRepository,
    @ApplicationContext val mContext: Context,
) {
    /**
     * The flow is cold, so the request runs only when it is collected, and again on each
     * collection. Exceptions other than HttpException and IOException are not caught here and
     * reach the collector.
     */
    operator fun invoke(
        uid: String,
        inputBody: HashMap<String, Any>
    ): Flow<NetworkResponse<UserMessagesModel?>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val sendChatMessageResponse = repository.sendChatMessage(uid, inputBody)
            timber.log.Timber.e("SendChatMessageUseCase=$sendChatMessageResponse")
            // This can yield null, in which case Success(null) is emitted.
            val messageDomainModel = sendMessageResponseDtoToMessageDomainModel(sendChatMessageResponse)
            emit(NetworkResponse.Success(messageDomainModel))
        } catch (e: HttpException) {
            val errorResponse = CommonFunctions.handleHttpException(e)
            // getErrorMessageCode never throws. An unparsable body yields code 0, which falls into
            // the else branch of errorCodeHandle.
            val messageErrorCode = getErrorMessageCode(errorResponse)
            // If building the model throws, for example on a string resource lookup, the Error
            // carries only a fixed text and no model. Otherwise it carries the raw error body
            // together with the model.
            val errorResult: NetworkResponse<UserMessagesModel?> = try {
                NetworkResponse.Error(errorResponse, errorCodeHandle(messageErrorCode))
            }catch (exception:Exception)
            {
                NetworkResponse.Error("An error occurred while communicating with the server. Please check your internet connection and try again later.")
            }
            emit(errorResult)

        } catch (e: IOException) {
            val errorMessage = CommonFunctions.getIOExceptionMessage(e)
            emit(NetworkResponse.Error(errorMessage))
        }
    }

    /**
     * Each listed code sets a title and a detail from string resources, so the UI gets localized
     * text instead of the server's. For example, code 40107027 gives the
     * not_allowed_to_interact_title title with the not_allowed_blockedmemeber_details text.
     */
    private fun errorCodeHandle(code: Error): UserMessagesModel {
        val userMessagesModel = UserMessagesModel()
        when (code.code) {
            /**check send message error*/
            40007002 -> {
                userMessagesModel.errorMessage =
                    mContext.getString(R.string.not_allowed_to_interact_title)
                // Unlike the other branches, the detail here is a fixed English literal rather
                // than a resource.
                userMessagesModel.errorMessageDetails = "limit reached"
            }

            40101068 -> {
                userMessagesModel.errorMessage =
                    mContext.getString(R.string.not_allowed_interact_withoutprofile)
                userMessagesModel.errorMessageDetails =
                    mContext.getString(R.string.not_allowed_interact_withoutprofile_details)

            }

            40107027 -> {
                userMessagesModel.errorMessage =
                    mContext.getString(R.string.not_allowed_to_interact_title)
                userMessagesModel.errorMessageDetails =
                    mContext.getString(R.string.not_allowed_blockedmemeber_details)

            }


            40107029 -> {
                userMessagesModel.errorMessage =
                    mContext.getString(R.string.user_not_allowed_send_message)
                userMessagesModel.errorMessageDetails =
                    mContext.getString(R.string.not_allowed_to_interact_profileimage)


            }

            40301030 -> {
                userMessagesModel.errorMessage =
                    mContext.getString(R.string.not_allowed_to_interact_title)
                userMessagesModel.errorMessageDetails =
                    mContext.getString(R.string.not_allowed_to_interact_details)
            }

            40307007 -> {
                userMessagesModel.errorMessage =
                    mContext.getString(R.string.not_allowed_to_interact_title)
                userMessagesModel.errorMessageDetails =
                    mContext.getString(R.string.not_allowed_blocked_by_memeber_details)

            }

            else -> {
                // Unknown codes pass the server's own message and message_detail through
                // unchanged. This includes the fallback Error built when parsing fails.
                userMessagesModel.errorMessage = code.message
                userMessagesModel.errorMessageDetails = code.message_detail
            }
        }
        return userMessagesModel
    }

    private fun getErrorMessageCode(errorMessage: String): Error {
        return try {
            val gson = Gson()
            // If the body parses to null, for example when it is empty, reading .error throws. The
            // catch below then turns that into the fallback Error.
            val errorMessageCode = gson.fromJson(errorMessage, ErrorMessage::class.java)
            errorMessageCode.error
        } catch (e: Exception) {
            Error(0, "", "User is not allowed to send a message.")
        }
    }
    /**
     * Builds the model for the sender's own just-sent message, which is why isSent and isSender
     * are fixed to true. Missing strings become empty strings.
     */
    private fun userMessagesDtoToUserMessagesDomainModel(message: Message): UserMessagesModel {
        val loginUid = SAPreferences.readString(mContext, "uid")
        val messageBody = message.body ?: ""
        // A deleted message is always typed as TEXT, whatever its attribute says.
        val messageType = setMessageType(message.is_deleted?:false, message.message_attribute)
        val authorUid = message.author?.uid ?: ""
        val messageId = message.uid ?: ""
        // timeAgo holds the device clock in milliseconds at mapping time, not a server timestamp.
        val messageCreatedAt = System.currentTimeMillis().toString()
        val messageStatus = getMessageStatus(
            message.member_viewed_at,
            message.member_received_at,
            message.is_feature_restricted?:false
        )
        val isOtherMessageIsSystem = setIsSystem(message.is_system?:false)
        val isMessageSent =true
        val isDeleted = message.is_deleted ?: false
        val conversationUid = message.conversation_uid ?: ""
        val todayDate = getCurrentDate()
        // The date label is derived from the attribute's updated_at. When the attribute is
        // missing, an empty string is formatted.
        val messageSendAt = message.message_attribute?.updated_at ?: ""
        val groupDateShow = setGroupDateShow(messageSendAt)
        return UserMessagesModel(
            messageBody = messageBody,
            messageType = messageType,
            messageAuthorUID = authorUid,
            messageUID = messageId,
            conversationUID = conversationUid,
            timeAgo = messageCreatedAt,
            status = messageStatus,
            isSystem = isOtherMessageIsSystem,
            isSent = isMessageSent,
            isDeleted = isDeleted,
            isSender = true,
            isGroupDateShow = groupDateShow,
            currentDate = todayDate
        )
    }

    /**
     * Returns true only when this message's date label differs from the stored one, and then
     * stores the new label. For example, with a stored label A, a message labelled A returns
     * false. A message labelled B returns true and leaves B stored, so the next B message returns
     * false. The state is static and shared, so call order across messages matters.
     */
    private fun setGroupDateShow(timestamps: String): Boolean {
        val isTodayTimeStamp = getLabelDateFormatting(timestamps)
        val showDate =
            if (MessageConversationViewModel.previousMessageDate == isTodayTimeStamp) {
                false
            } else {
                MessageConversationViewModel.previousMessageDate = isTodayTimeStamp
                true
            }
        return showDate
    }

    private fun getMessageStatus(
        memberViewedAt: String?,
        memberReceivedAt: String?,
        isFeatureRestricted: Boolean
    ): String {
        // The status depends on the flag set in sendMessageResponseDtoToMessageDomainModel. A flag
        // of true yields a read, delivered or "no status" value; false always yields "restricted".
        return if (isFeatureRestricted) {
            // Viewed takes precedence over received. Null and empty timestamps are treated alike.
            if (memberViewedAt?.isNotEmpty() == true) {
                "read"
            } else {
                if (memberReceivedAt?.isNotEmpty() == true) {
                    "delivered"
                } else {
                    "no status"
                }
            }
        } else
            "restricted"
    }


    private fun setMessageType(isDeleted: Boolean, messageAttribute: MessageAttribute?): String {
        return if (isDeleted)
            MessageTypes.TEXT.value
        else
            messageAttribute?.message_type ?: ""
    }

    private fun sendMessageResponseDtoToMessageDomainModel(response: SendMessageResponseDto): UserMessagesModel? {
        // Overwrites the message's flag from the response metadata before mapping, so this must
        // run before the let below. A metadata value of "0" sets true; any other value, or a
        // missing user, sets false.
        response.response?.message?.is_feature_restricted =
            response.metadata?.user?.is_feature_restricted == "0"
        // Returns null when the response or its message is absent, so no mapping and no date-label
        // update take place.
        return response.response?.message?.let { userMessagesDtoToUserMessagesDomainModel(it) }
    }

}
