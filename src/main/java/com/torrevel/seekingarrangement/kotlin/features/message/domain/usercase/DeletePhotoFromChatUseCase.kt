/*
 * Deletes a photo from a chat through the repository and reports the outcome as a Flow of
 * NetworkResponse: Loading first, then either Success or Error. On success the server's returned
 * message is mapped into a UserMessagesModel. An HTTP failure has its error body parsed into a
 * readable message, and an IO failure is turned into text by CommonFunctions. Any other exception
 * is not caught and reaches the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.MessageTypes
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.setIsSystem
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.MessageAttribute
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.sendmessage.Message
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.UserMessagesModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.HideDeletePhotoFromChatRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class DeletePhotoFromChatUseCase @Inject constructor(
    private val repository: HideDeletePhotoFromChatRepository
) {
    /**
     * The flow is cold, so nothing runs until it is collected, and every new collection sends the
     * delete request again.
     */
    operator fun invoke(uid: String, conversationUID: String, messagesUID: String) = flow<NetworkResponse<UserMessagesModel?>> {

        try {
            emit(NetworkResponse.Loading)
            val response = repository.deletePhotoFromChat(uid, conversationUID, messagesUID)
            Timber.e("DeletePhotoFromChatUseCase=$response")

            // If the response or its message is null, result is null but Success(null) is still
            // emitted, so collectors must handle a null model.
            val result = response.response?.message?.let { deletePhotoToDomainModelToUserMessagesDomainModel(it) }
            emit(NetworkResponse.Success(result))
        }catch (ex: HttpException) {
            val errorBody = CommonFunctions.handleHttpException(ex)
            // Parsing the error body can itself throw, so a fixed message replaces it rather than
            // letting the exception escape the flow.
            val errorMessage = try {
                getErrorMessage(errorBody)
            } catch (ignored: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        } catch (ex: IOException){
            val errorMessage = CommonFunctions.getIOExceptionMessage(ex)
            emit(NetworkResponse.Error(errorMessage))
        }
    }

    /**
     * Missing strings become "" and a missing is_deleted counts as false. isSender is always true,
     * and timeAgo is the raw updated_at string, not a computed age.
     */
    private fun deletePhotoToDomainModelToUserMessagesDomainModel(message: Message) =
        UserMessagesModel(
            messageBody = message.body ?: "",
            messageType = setMessageType(message.is_deleted ?: false, message.message_attribute),
            messageAuthorUID = message.author?.uid ?: "",
            messageUID = message.uid ?: "",
            isDeleted = message.is_deleted ?: false,
            isSystem = setIsSystem(message.is_deleted ?: false),
            timeAgo = message.message_attribute?.updated_at ?: "",
            isSender = true
        )

    /**
     * A deleted message is always typed TEXT. For example, a deleted photo whose attribute says
     * image still yields TEXT. Otherwise the attribute's type is used, or "" when it is absent.
     */
    private fun setMessageType(
        isDeleted: Boolean,
        messageAttribute: MessageAttribute?
    ): String =
        if (isDeleted) MessageTypes.TEXT.value
        else messageAttribute?.message_type ?: ""
}
