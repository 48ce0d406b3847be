/*
 * Holds the state of one chat conversation screen. It runs the use-case flows that find the
 * conversation, page its messages, send text and photo messages, delete or hide photos and mark
 * the thread read, and it turns each NetworkResponse into a screen state on its own StateFlow.
 * Message edits go to the single list in state.data, and each change is re-emitted wrapped in a
 * ChatModel on userMessageConversation. Member and conversation UIDs live on the object held by
 * conversationState and are copied into ModelManager's cache manager. Incoming typing text is
 * cleared by a Timer, and outgoing typing events are throttled by one coroutine job.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.common.getCurrentDate
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.ChatMessageModel
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.MessageTypes
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.updateMetaData
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.RedShieldModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.ChatModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.SendMessageMemberProfileModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.UserMessagesModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.VideoCallButtonStateModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.ChatThreadUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.DeletePhotoFromChatUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.FetchConversationIdUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.HidePhotoFromChatUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.MarkAsReadConversationUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.SendChatMessageUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments.ChatFragment
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.repositories.PhotoUploadManager
import com.torrevel.seekingarrangement.repositories.PusherHelperNew
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Hilt builds this ViewModel and injects the application context, so the context outlives any
 * single screen; it is used for string resources, Toasts, connectivity checks and updateMetaData.
 */
@HiltViewModel
class MessageConversationViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val fetchConversationIdUseCase: FetchConversationIdUseCase,
    private val conversationMessageUseCase: ChatThreadUseCase,
    private val deletePhotoFromChatUseCase: DeletePhotoFromChatUseCase,
    private val sendChatMessageUseCase: SendChatMessageUseCase,
    private val markAsReadConversationUseCase: MarkAsReadConversationUseCase,
    private val hidePhotoFromChatUseCase: HidePhotoFromChatUseCase
) : ViewModel() {


    companion object {
        /**
         * As a companion property this value is shared by every instance of the ViewModel, not
         * kept per conversation; resetPreviousMessageDate sets it back to an empty string.
         */
        var previousMessageDate = ""
    }


    /**
     * Holds per-screen flags: isFetchUserConversation is set by fetchConversationID and read
     * through isNotExistConversationUID, and isHideDeletePosition is read through
     * hideDeletePhotoPosition and set to 0 after a successful delete or hide.
     */
    val chatMessageModel = ChatMessageModel()

    /**
     * Job of the most recent outgoing typing event; sendPusherTypingEventToOther starts a new one
     * only when this is null or no longer active.
     */
    private var job: Job?=null
    /**
     * setMemberUID and setConversationUID write into the object this flow holds rather than
     * assigning a new one, so the change can be read from value but produces no new emission.
     */
    private val _conversationState = MutableStateFlow(MemberInfoAndConversationUidModel())
    val conversationState: StateFlow<MemberInfoAndConversationUidModel> = _conversationState

    /**
     * setUserProfileUiData puts the same object here and in _conversationState, so UID changes
     * made through conversationState also show here until setLocalUserProfileUiData replaces this
     * reference on its own.
     */
    var userProfileDetails = MemberInfoAndConversationUidModel()
    fun setUserProfileUiData(data: MemberInfoAndConversationUidModel) {
        userProfileDetails = data
        _conversationState.value = data
    }

    fun getUserProfileUiData(): MemberInfoAndConversationUidModel {
        return userProfileDetails
    }

    /**
     * Also stores the UID in the shared cache manager, where code outside this ViewModel can read
     * which member's conversation is open.
     */
    fun setMemberUID(memberUID: String) {
        conversationState.value.memberUID = memberUID
        ModelManager.getInstance().cacheManager.currentCovMemberUid = memberUID
    }

    fun setConversationUID(conversationUID: String) {

        conversationState.value.conversationUID = conversationUID
        ModelManager.getInstance().cacheManager.currentCovId = conversationUID
    }

    /**
     * Returns whatever UID the current state object holds; sendMessageBody, getUuidAndUploadUrl,
     * fetchMarkAsReadConversation and addPermissionTextMessage all read it through this method or
     * getMemberUID.
     */
    fun getConversationUID(): String {
        return conversationState.value.conversationUID
    }

    fun getMemberUID(): String {
        return conversationState.value.memberUID
    }

    /**
     * Replaces only userProfileDetails and leaves conversationState alone; after a successful
     * fetchConversationID the two can point at different objects.
     */
    private fun setLocalUserProfileUiData(data: MemberInfoAndConversationUidModel) {
        userProfileDetails = data
    }

    /*Fetch Conversation ID FLow */
    private val _fetchConversationID =
        MutableStateFlow<FetchConversationState>(FetchConversationState.Loading)
    val fetchConversationID: StateFlow<FetchConversationState> = _fetchConversationID
    /**
     * True after a successful fetch that returned a null result, meaning no conversation was found
     * for the two users.
     */
    val isNotExistConversationUID: Boolean
        get() = chatMessageModel.isFetchUserConversation

    /**
     * Collects the use-case flow in viewModelScope, so collection ends when the ViewModel is
     * cleared; each call starts a separate collection.
     */
    fun fetchConversationID(userUID: String, memberUID: String) {
        fetchConversationIdUseCase.invoke(userUID, memberUID).onEach { response ->
            try {
                when (response) {
                    is NetworkResponse.Error -> {
                        _fetchConversationID.update {
                            FetchConversationState.Error(
                                response.errorMessage
                            )
                        }
                    }

                    is NetworkResponse.Loading -> {
                        _fetchConversationID.update { FetchConversationState.Loading }
                    }

                    is NetworkResponse.Success -> {
                        // A null result counts as a success that found nothing, so the flag is set
                        // from nullness, and a Success state carrying null is still emitted below.
                        chatMessageModel.isFetchUserConversation = response.result == null
                        // The fetched profile is stored locally but not emitted on
                        // conversationState.
                        response.result?.let { setLocalUserProfileUiData(it) }
                        updateMetaData(context, response.result?.metadata)
                        _fetchConversationID.update { FetchConversationState.Success(response.result) }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e.message.toString())
            }
        }.launchIn(viewModelScope)

    }

    /*Fetch Message list */
    private val _userMessageConversation =
        MutableStateFlow<UserMessagesConversationState>(UserMessagesConversationState.Loading)
    /**
     * Carries the paged message list; sends, photo placeholders, incoming messages, deletions and
     * permission changes all emit on this same flow.
     */
    val userMessageConversation: StateFlow<UserMessagesConversationState> = _userMessageConversation
    /**
     * Menu entries keyed by position; fetchUserMessageConversationList replaces the whole map with
     * the server's, and the menuOption methods then edit entries in place.
     */
    private val _menuDataHashMapFlow: MutableStateFlow<HashMap<Int, String>> =
        MutableStateFlow(hashMapOf())
    val menuOptionState = _menuDataHashMapFlow

    /**
     * Clears and refills the current map in place, so the flow keeps the same map object and no
     * new value is emitted; readers see the change on their next read.
     */
    fun setMenuItem(singleItemText: String) {
        _menuDataHashMapFlow.value.clear()
        _menuDataHashMapFlow.value[0] = singleItemText
    }

    /**
     * Filled from conversation metadata on each successful page load; until then it holds the
     * model's defaults.
     */
    private var videoCallState = VideoCallButtonStateModel()

    private fun setVideoCallState(model: VideoCallButtonStateModel) {
        videoCallState = model
    }

    fun videoCallUnableReasonCode(): Int {
        return videoCallState.unableReasonsCode
    }

    /**
     * Holds the paging cursor, the loaded messages, the loading flag and the pageData flag that
     * the message flows update.
     */
    private val _state = ConversationState()
    val state = _state
    /**
     * Returns the page to load and moves the cursor on, e.g. pageNumber 1 returns 1 and leaves 2.
     * fetchUserMessageConversationList reads pageNumber as it stands when called, so calling this
     * first makes that fetch use the advanced page.
     */
    fun updateConversationPageNumber(): Int {
        val currentPage = state.pageNumber
        state.pageNumber = currentPage + 1
        return currentPage
    }

    /**
     * Returns paging to its first-page state and empties the message list; it also clears the
     * agreement redirection so an old value is not acted on for a new conversation.
     */
    fun resetConversationData() {
        state.pageNumber = 1
        state.data.clear()
        state.pageData = false
        _userAgreementPageRedirectionState.value = null
    }

    fun setLoading(value: Boolean) {
        state.isLoading = value
    }

    fun isLoadingState(): Boolean {
        return state.isLoading
    }

    /**
     * Each Success prepends the fetched page to state.data, so calling again after advancing
     * pageNumber grows the list with older messages at the front.
     */
    fun fetchUserMessageConversationList(userUID: String, conversationUID: String) {
        conversationMessageUseCase.invoke(
            userUID,
            conversationUID,
            state.pageNumber
        ).onEach { response ->
            try {
                when (response) {
                    is NetworkResponse.Error -> {
                        // The exact error text "isRedirectToLogin" is treated as a signal and
                        // turned into RedirectToLogin instead of a displayed error.
                        if (response.errorMessage == "isRedirectToLogin") {
                            _userMessageConversation.update { UserMessagesConversationState.RedirectToLogin }
                        } else {
                            _userMessageConversation.update {
                                UserMessagesConversationState.Error(
                                    response.errorMessage
                                )
                            }
                        }
                    }

                    is NetworkResponse.Loading -> {
                        _userMessageConversation.update { UserMessagesConversationState.Loading }
                    }

                    is NetworkResponse.Success -> {
                        // The video call state is only replaced when metadata is present;
                        // otherwise the previous values stay.
                        response.result?.userConversationMetaData?.let {
                            setVideoCallState(
                                VideoCallButtonStateModel(
                                    it.isVideoCallEnable,
                                    it.videoCallUnableReasonCode
                                )
                            )
                        }
                        // pageData records whether this page had any messages; an empty page sets
                        // it to false.
                        response.result?.let { userConversationProfile ->
                            _state.pageData = userConversationProfile.userMessagesData.isNotEmpty()
                            // Inserting at index 0 keeps the list ordered with earlier pages
                            // before later ones.
                            state.data.addAll(0, userConversationProfile.userMessagesData)
                            // These passes set the flags on every loaded message, including those
                            // from earlier pages, not only the new page.
                            state.data.map { value -> value.isBlurReceived = true }
                            state.data.map { messagesData -> messagesData.fromPage = "WONO" }
                            _userMessageConversation.update {
                                UserMessagesConversationState.Success(
                                    ChatModel(
                                        state.data,
                                        userConversationProfile.userConversationMetaData
                                    )
                                )
                            }
                            // The server's menu map replaces the local one, discarding any
                            // in-place edits made by the menuOption methods.
                            _menuDataHashMapFlow.value =
                                userConversationProfile.userConversationMetaData.menuDataHashMap
                            updateMetaData(context, userConversationProfile.metadata)
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e.message.toString())
            }
        }.launchIn(viewModelScope)

    }

    /*Delete Photo API */
    private val _deletePhotoFromChatState =
        MutableStateFlow<DeleteChatMessagePhotoState>(DeleteChatMessagePhotoState.Loading)
    val deletePhotoFromChatState: StateFlow<DeleteChatMessagePhotoState> = _deletePhotoFromChatState
    /**
     * Read by the screen to know which photo position to hide or delete; both photo calls set it
     * to 0 after success.
     */
    val hideDeletePhotoPosition: Int
        get() = chatMessageModel.isHideDeletePosition


    /**
     * Success is only emitted for a non-null result; a null result leaves the previous state
     * unchanged.
     */
    fun deletePhotoFromChat(userUID: String, conversationUID: String, messagesUID: String) {
        deletePhotoFromChatUseCase.invoke(
            userUID,
            conversationUID,
            messagesUID
        ).onEach { response ->
            try {
                when (response) {
                    is NetworkResponse.Error -> {
                        _deletePhotoFromChatState.update {
                            DeleteChatMessagePhotoState.Error(
                                response.errorMessage
                            )
                        }
                    }

                    is NetworkResponse.Loading -> {
                        _deletePhotoFromChatState.update { DeleteChatMessagePhotoState.Loading }
                    }

                    is NetworkResponse.Success -> {
                        response.result?.let { result ->
                            _deletePhotoFromChatState.update {

                                DeleteChatMessagePhotoState.Success(
                                    result
                                )
                            }
                            chatMessageModel.isHideDeletePosition = 0
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e.message.toString())
            }
        }.launchIn(viewModelScope)

    }

    /*Send Chat message */
    private val _sendChatMessageStates =
        MutableStateFlow<SendChatMessageState>(SendChatMessageState.Loading)
    val sendChatMessageStates: StateFlow<SendChatMessageState> = _sendChatMessageStates
    /**
     * Set before sendMessageAPI with fromMemberProfile true; sendMessageBody reads the message
     * type, thumbnail and privacy flag from it.
     */
    private var _memberProfile = SendMessageMemberProfileModel()
    fun setMemberProfileSendData(memberProfile: SendMessageMemberProfileModel) {
        _memberProfile = memberProfile

    }

    /**
     * Read once from the ModelManager singleton when the ViewModel is created; each upload call is
     * skipped if it is null.
     */
    private var photoUploadManager: PhotoUploadManager? =
        ModelManager.getInstance().photoUploadManager

    /**
     * Builds the request body first, so a new message_unique_id is generated on every call,
     * including retries.
     */
    fun sendMessageAPI(
        userUID: String,
        sendMessageText: String,
        isMessageTypePhoto: Boolean,
        fromMemberProfile: Boolean
    ) {
        val map =
            sendMessageBody(map = sendMessageText, isMessageTypePhoto, fromMemberProfile)
        sendChatMessageUseCase.invoke(
            userUID,
            map
        ).onEach { response ->
            try {
                when (response) {
                    is NetworkResponse.Error -> {
                        // Only errors whose details are a UserMessagesModel produce an Error
                        // state; any other error leaves the flow's previous state.
                        val errorData = response.errorDetails as? UserMessagesModel
                        errorData?.let {
                            _sendChatMessageStates.update {
                                SendChatMessageState.Error(
                                    errorData.errorMessage,
                                    errorData.errorMessageDetails
                                )
                            }
                        }
                    }

                    is NetworkResponse.Loading -> {
                        _sendChatMessageStates.update { SendChatMessageState.Loading }
                    }

                    is NetworkResponse.Success -> {
                        // The returned message is marked as sent and timed in millis before it is
                        // placed in the list.
                        response.result?.let { result ->
                            result.isSent=true
                            result.isMillisSend=true
                            // A reply body containing this exact phrase is shown as a system
                            // message by setting isSystem to "1".
                            if(result.messageBody.contains("violate our terms of use"))
                            {
                                result.isSystem="1"
                            }
                            // Text replies are appended; photo replies fill the placeholder that
                            // sendPhoto added, so no second entry is created.
                            if (!isMessageTypePhoto) {
                                state.data.add(result)
                            } else {
                                updateSendPhoto(result)
                            }
                            // Messages started from a member profile get SuccessAddSection so the
                            // screen can handle them apart from a normal send.
                            if (fromMemberProfile) {
                                _sendChatMessageStates.update {
                                    SendChatMessageState.SuccessAddSection(result)
                                }
                            } else {
                                _sendChatMessageStates.update {
                                    SendChatMessageState.Success(
                                        result
                                    )
                                }
                                Timber.e("notifiedMessageSent")
                            }
                            // The list is re-emitted in a ChatModel built from the messages only,
                            // without conversation metadata.
                            _state.pageData = true
                            _userMessageConversation.update {
                                UserMessagesConversationState.Success(ChatModel(state.data))
                            }
                        }

                    }
                }
            } catch (e: Exception) {
                Timber.e(e.message.toString())
            }
        }.launchIn(viewModelScope)

    }

    /**
     * Pushes a Success for a message that is already known without changing state.data.
     */
    fun successSendMessage(sendData: UserMessagesModel) {
        _sendChatMessageStates.update {
            SendChatMessageState.Success(
                sendData
            )
        }
    }

    /**
     * Fills the oldest placeholder added by sendPhoto that still shows its loader. With none, the
     * newest entry is used. last() throws on an empty list, and the caller's try catches and logs it.
     */
    private fun updateSendPhoto(sendData: UserMessagesModel) {
        val placeholder = state.data.firstOrNull { it.isPhotoLoaderShow } ?: state.data.last()
        placeholder.isBlurSend = false
        placeholder.isSent = true
        placeholder.isPhotoLoaderShow = false
        placeholder.status = sendData.status
        placeholder.conversationUID = sendData.conversationUID
        placeholder.messageUID = sendData.messageUID
        placeholder.messageAuthorUID = sendData.messageAuthorUID
        // Only a text reply copies its type and body onto the placeholder; a photo reply keeps the
        // body and type the placeholder was built with.
        if (sendData.messageType == MessageTypes.TEXT.value) {
            placeholder.messageType = sendData.messageType
            placeholder.messageBody = sendData.messageBody
        }


    }

    /**
     * Putting every result flow back to Loading lets a screen that collects again skip results
     * from an earlier session.
     */
    fun resetState() {
        _sendChatMessageStates.update { SendChatMessageState.Loading }
        _deletePhotoFromChatState.update { DeleteChatMessagePhotoState.Loading }
        _userMessageConversation.update { UserMessagesConversationState.Loading }
        state.setItemPosition = 0
    }

    /**
     * None differs from Loading, letting the screen tell an idle send flow from one waiting on a
     * request.
     */
    fun setDefaultChatMessageObserver() {
        _sendChatMessageStates.update { SendChatMessageState.None }
    }

    /**
     * The message text arrives in the parameter named map and is sent as "body".
     */
    private fun sendMessageBody(
        map: String,
        isMessageTypePhoto: Boolean,
        fromMemberProfile: Boolean
    ): HashMap<String, Any> {
        val sendMessageBody = hashMapOf<String, Any>()
        sendMessageBody["body"] = map
        // A random UUID per call gives each request its own unique id.
        sendMessageBody["message_unique_id"] = UUID.randomUUID().toString()
        sendMessageBody["member_uid"] = getMemberUID()
        // Photo messages are marked here, but the member-profile block below overwrites
        // message_type when both flags are set.
        if (isMessageTypePhoto) {
            sendMessageBody["message_type"] = "Photo"
        }
        // Profile messages carry their type, a source label and a currentUrl of "/member/"
        // followed by the member UID.
        if (fromMemberProfile) {
            sendMessageBody["message_type"] = _memberProfile.fromMemberProfileMSGType
            sendMessageBody["source"] = sendMessageSourceMCS(_memberProfile.fromMemberProfileMSGType)
            sendMessageBody["currentUrl"] = "/member/" + getMemberUID()
            // This comparison ignores case, while sendMessageSourceMCS compares types exactly, so
            // a type differing only in case gets extended attributes but an empty source.
            if (_memberProfile.fromMemberProfileMSGType.equals(
                    MessageTypes.INDIVIDUAL_PHOTOS.value, true
                )
            ) {
                sendMessageBody["extended_attributes"] = hashMapOf<String, Any>(
                    "thumbnail_url" to _memberProfile.fromMemberProfileImg,
                    "isPrivate" to _memberProfile.isFromMemberProfilePrivate
                )
            }


        }

        return sendMessageBody
    }


    /**
     * Maps the four profile message types to fixed source labels.
     */
    private fun sendMessageSourceMCS(fromMemberProfileMSGType: String): String {
        if (fromMemberProfileMSGType == MessageTypes.ABOUT_ME.value) {
            return "Profile - About Me"
        } else if (fromMemberProfileMSGType == MessageTypes.WHAT_I_AM_SEEKING.value) {
            return "Profile - WHAT AM I SEEKING"
        } else if (fromMemberProfileMSGType == MessageTypes.PROFILE_INFO.value) {
            return "Profile - Info"
        } else if (fromMemberProfileMSGType == MessageTypes.INDIVIDUAL_PHOTOS.value) {
            return "Profile - Primary Photo Section"
        }
        // Any other type gives an empty source string, which is still put in the request.
        return ""
    }


    /**
     * Adds a local placeholder with the loader showing and sent blurred, so the photo appears
     * before any upload or send finishes; updateSendPhoto later fills the oldest such placeholder.
     */
    fun sendPhoto(uri: String) {
        val addTOConversation = UserMessagesModel(
            uri,
            "Photo",
            timeAgo = System.currentTimeMillis().toString(),
            isSystem = "0",
            isMillisSend = true,
            isSender = true,
            isBlurReceived = true,
            isBlurSend = true,
            isPhotoLoaderShow = true,
            isGroupDateShow = true,
            currentDate = getCurrentDate()
        )
        // Appending sets pageData and re-emits the list so the screen shows the placeholder at
        // once.
        state.data.add(addTOConversation)
        _state.pageData = true
        _userMessageConversation.update {
            UserMessagesConversationState.Success(ChatModel(state.data))
        }

    }

    /*Photo upload */
    fun getUuidAndUploadUrl(userUID: String) {
        // With no connection nothing is requested and no error state is emitted.
        if (CommonFunctions.isConnected(context)) {
            photoUploadManager?.getUploadUrl(userUID, false, "Conversation", getConversationUID())
        }
    }

    /**
     * Runs on the IO dispatcher because it parses the upload URL and reads the file before handing
     * it to putImageToS3.
     */
    fun uploadImageToApi(orgUrl: String?, uriImage: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only MalformedURLException is caught around this block; it is logged and nothing
                // is shown to the user.
                val uri = URL(orgUrl)
                // The upload target is split into scheme plus authority and path plus query; for
                // path /a/b and query x=1 the upload path becomes "/a/b?x=1".
                val domain = "${uri.protocol}://${uri.authority}"
                val path: String = uri.path
                val query: String = uri.query ?: ""
                // Stays null unless a readable file exists, and decides below whether the
                // file-not-found Toast is shown.
                var isFile: Unit? = null
                var file1: File? = null
                try {
                    val path1 = Uri.parse(uriImage).path
                    file1 = File(path1 ?: throw Exception("File path is null"))
                } catch (e: Exception) {
                    // an unreadable image uri leaves file1 null
                }

                // A uri that cannot be parsed, has no path or points to a missing file skips the
                // upload and falls through to the Toast.
                if (file1 != null && file1.exists()) {
                    val uploadPath = if (query.isNotEmpty()) "$path?$query" else path
                    if (domain.isNotEmpty()) {
                        photoUploadManager?.putImageToS3(
                            domain,
                            uploadPath,
                            file1
                        )
                    }
                    isFile = Unit
                }
                // Toasts must be shown on the main thread, hence the switch to Dispatchers.Main.
                if (isFile == null) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.file_not_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } catch (la: MalformedURLException) {
                Timber.e(la.message.toString())
            }
        }
    }

    /**
     * Waits CHECK_STATUS_S3_DELAY before asking for the upload status, without blocking the
     * caller.
     */
    fun checkStatusS3(checkPhotoStatusUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val uri = URL(checkPhotoStatusUrl)
                val protocol = "${uri.protocol}://${uri.authority}"
                // The query is appended only when present, so a URL without one keeps its bare
                // path.
                val path = if (uri.query.isNullOrEmpty()) uri.path else uri.path + "?" + uri.query

                delay(ChatFragment.CHECK_STATUS_S3_DELAY)
                if (protocol.isNotEmpty()) {
                    photoUploadManager?.getUploadS3Status(
                        protocol,
                        path, true)
                }
            } catch (la: MalformedURLException) {
                Timber.e(la.message.toString())
            }
        }
    }


    /* Pusher and typing state*/
    private val _showTypingTextState = MutableStateFlow(String())
    /**
     * Empty while nobody is typing; setPusherText fills it and the timer clears it.
     */
    val showTypingTextState: StateFlow<String> = _showTypingTextState


    /**
     * Timer and task are kept so each new typing event can cancel the pending clear and onCleared
     * can stop them.
     */
    private var textClearTimer: Timer? = null
    private var textClearTimerTask: TimerTask? = null

    /**
     * Each incoming typing event restarts the countdown, so the text stays visible until
     * DURATION_CALL_API_AND_CLEAR_TYPING_TEXT passes with no new event.
     */
    fun setPusherText() {
        // Cancelling the old Timer before replacing it stops that timer's thread and any clear
        // still scheduled on it.
        textClearTimer?.cancel()
        viewModelScope.launch {
            _showTypingTextState.value =
                "${userProfileDetails.username} ${context.getString(R.string.typing_text)}"
            startTextClearTimer(ChatFragment.DURATION_CALL_API_AND_CLEAR_TYPING_TEXT)
        }
    }

    /**
     * A new Timer is created on every call, because a cancelled Timer cannot schedule again.
     */
    private fun startTextClearTimer(delayMillis: Long) {
        textClearTimerTask?.cancel()
        textClearTimer = Timer()

        textClearTimerTask = object : TimerTask() {
            override fun run() {
                // The task runs on the Timer's thread and launches into viewModelScope to change
                // the flow.
                viewModelScope.launch {
                    _showTypingTextState.value = ""
                }
            }
        }
        textClearTimer?.schedule(textClearTimerTask, delayMillis)
    }

    /**
     * Stops the timer when the ViewModel is cleared so no clear is scheduled for a finished
     * screen.
     */
    override fun onCleared() {
        super.onCleared()
        textClearTimer?.cancel()
        textClearTimerTask?.cancel()
    }

    /* MarkAsRead conversation data */

    private val _markAsReadConversation =
        MutableStateFlow<DeleteUserConversation>(DeleteUserConversation.Loading)
    val markAsReadConversation: StateFlow<DeleteUserConversation> = _markAsReadConversation

    /**
     * Passes the stored conversation UID, so setConversationUID has to have been called before
     * this.
     */
    fun fetchMarkAsReadConversation(userUID: String, memberUID: String) {
        markAsReadConversationUseCase.invoke(userUID, getConversationUID(), memberUID)
            .onEach { response ->
                try {
                    when (response) {
                        is NetworkResponse.Error -> {
                            _markAsReadConversation.update {
                                DeleteUserConversation.Error(
                                    response.errorMessage
                                )
                            }
                        }

                        is NetworkResponse.Loading -> {
                            _markAsReadConversation.update { DeleteUserConversation.Loading }
                        }

                        is NetworkResponse.Success -> {
                            response.result?.let { result ->
                                _markAsReadConversation.update {
                                    DeleteUserConversation.Success(
                                        result
                                    )
                                }
                            }
                        }
                    }

                } catch (e: Exception) {
                    Timber.e(e.message.toString())
                }
            }.launchIn(viewModelScope)
    }


    /**
     * The copied list holds the same message objects, so marking each as read also changes the
     * entries in state.data.
     */
    fun setReadMarkStatus() {
        val chatList = state.data.toMutableList()
        chatList.forEach { chatMessage ->
            chatMessage.status = "read"
        }
        _userMessageConversation.update {
            UserMessagesConversationState.SuccessSingleMessage(chatList)
        }
    }

    fun sendPusherTypingEventToOther(context: Context){
        // At most one typing event goes out per DURATION_CALL_API_AND_CLEAR_TYPING_TEXT; calls
        // made while the job is active are ignored.
        if (job==null || !job!!.isActive) {
            job=viewModelScope.launch {
                PusherHelperNew.sendTypingEventToOther(getMemberUID(), context)
                delay(ChatFragment.DURATION_CALL_API_AND_CLEAR_TYPING_TEXT)
                // The job cancels itself after the wait, so the next call finds it inactive and
                // sends again.
                job?.cancel()
            }
        }

    }

    /**
     * Builds a local system text message with a fresh UUID and the current time; it is only added
     * to the list and not sent to the server.
     */
    private fun addPermissionTextMessage(messageBody: String): UserMessagesModel {
        return UserMessagesModel(
            messageBody,
            MessageTypes.TEXT.value,
            getConversationUID(),
            UUID.randomUUID().toString(),
            getConversationUID(),
            System.currentTimeMillis().toString(),
            isSystem = "1",
            isMillisReceived = true,
            isBlurSend = true,
            isGroupDateShow = true,
            currentDate = getCurrentDate()
        )

    }

    /**
     * The copied list shares its message objects with state.data, so the changes below also show
     * in state.data, while the emitted ChatModel wraps the copy.
     */
    fun removePhoto(model: UserMessagesModel, senderDeletePosition: Int?) {
        // Converting to List for position access
        val listOfMessages = state.data.toMutableList()
        // A null or out-of-range position, including -1 from a failed lookup, changes nothing and
        // is only logged.
        senderDeletePosition?.takeIf { it in listOfMessages.indices }?.let { position ->
            listOfMessages[position].apply {
                // The photo entry keeps its place in the list but takes on the replacement
                // message's body, type, system flag and UIDs.
                messageBody = model.messageBody
                messageType = model.messageType
                isSystem = model.isSystem
                conversationUID = model.conversationUID
                messageUID = model.messageUID
                messageAuthorUID = model.messageAuthorUID

            }
            _userMessageConversation.value =
                UserMessagesConversationState.Success(ChatModel(listOfMessages))
        } ?: run {
            Timber.e("MessageConversationVM Invalid or null position: $senderDeletePosition")
        }


    }

    /**
     * Returns -1 when no loaded message has this UID.
     */
    fun getPositionDeleteReceiverPhoto(messageUID: String): Int {
        return state.data.indexOfFirst { it.messageUID == messageUID }
    }

    /**
     * Replaces a received photo with a system text carrying the given body, found by its message
     * UID.
     */
    fun removeReceiverPhoto(messageBody: String, messageUID: String) {
        val eleSend = UserMessagesModel(
            messageBody = messageBody,
            messageType = MessageTypes.TEXT.value,
            messageUID = messageUID,
            isSystem = "1",
            isGroupDateShow = false,
            profilePic = userProfileDetails.profilePic
        )
        val senderDeletePosition = getPositionDeleteReceiverPhoto(messageUID)
        removePhoto(eleSend, senderDeletePosition)

    }

    /**
     * Null means no decision is pending; the screen reacts to true or false and
     * resetUserAgreementPageRedirection puts it back to null.
     */
    private val _userAgreementPageRedirectionState = MutableStateFlow<Boolean?>(null)
    val userAgreementPageRedirectionState: StateFlow<Boolean?> = _userAgreementPageRedirectionState
    fun userAgreementPageRedirection(memberEtiquetteAgreed: Boolean) {
        _userAgreementPageRedirectionState.value = memberEtiquetteAgreed
    }

    fun resetUserAgreementPageRedirection() {
        _userAgreementPageRedirectionState.value = null
    }

    /**
     * additionalMessage is used as both conversation and message UID, the profilePic argument is
     * stored in errorMessageDetails, and the displayed picture comes from userProfileDetails.
     */
    fun addNewMessageConversationReceiver(
        response: String,
        additionalMessage: String,
        tagFragment: String,
        profilePic: String,
        redShieldModel: RedShieldModel = RedShieldModel(),
    ) {
        val eleSend = UserMessagesModel(
            messageBody = response,
            messageType = tagFragment,
            conversationUID = additionalMessage,
            messageUID = additionalMessage,
            timeAgo = System.currentTimeMillis().toString(),
            isSender = false,
            isMillisReceived = true,
            isBlurReceived = true,
            profilePic = userProfileDetails.profilePic,
            errorMessageDetails = profilePic,
            redShieldModel = redShieldModel
        )
        // Incoming messages go on the end of the list, after the newest loaded message.
        _state.pageData = true
        state.data.add(eleSend)
        _userMessageConversation.value =
            UserMessagesConversationState.Success(ChatModel(state.data))
    }

    /**
     * Which key holds the archive entry depends on the menu size: with four entries it is key 3,
     * otherwise key 2.
     */
    fun menuOptionArchiveSave() {
        if (_menuDataHashMapFlow.value.size == 4) {
            _menuDataHashMapFlow.value[3] =
                context.getString(R.string.move_inbox)
        } else {
            _menuDataHashMapFlow.value[2] =
                context.getString(R.string.move_inbox)
        }
    }

    /**
     * Puts the archive label back at the same key menuOptionArchiveSave uses for this menu size.
     */
    fun menuOptionArchiveUnSave() {
        if (_menuDataHashMapFlow.value.size == 4) {
            _menuDataHashMapFlow.value[3] =
                context.getString(R.string.archive_cov)
        } else {
            _menuDataHashMapFlow.value[2] =
                context.getString(R.string.archive_cov)
        }
    }

    /**
     * Compares against the localized strings, so result must be the menu's current share or
     * unshare label; any other value skips the toggle and only re-emits the list.
     */
    fun menuOptionPhotoSharePermission(result: String) {
        // Granting access flips the menu label to unshare, adds a system note and marks every
        // loaded message as allowed to show private photos.
        if (result == context.getString(R.string.share_permissions)) {
            _menuDataHashMapFlow.value[1] = context.getString(R.string.unshare_permissions)
            state.data.add(addPermissionTextMessage(context.getString(R.string.access_given)))
            state.data.forEach {element->
                element.isMemberPrivatePhotoPermission = true

            }
        } else if (result == context.getString(R.string.unshare_permissions)) {
            // Revoking does the reverse: the label becomes share and every loaded message loses
            // the private-photo permission.
            _menuDataHashMapFlow.value[1] = context.getString(R.string.share_permissions)
            state.data.add(addPermissionTextMessage(context.getString(R.string.access_revoke)))
            state.data.forEach {element->
                element.isMemberPrivatePhotoPermission = false

            }
        }
        // pageData is set and the list re-emitted even when neither label matched.
        _state.pageData = true
        _userMessageConversation.value = UserMessagesConversationState.Success(ChatModel(state.data))
    }

    /*Delete Hide Photo */
    private val _hidePhotoFromChatState =
        MutableStateFlow<DeleteChatMessagePhotoState>(DeleteChatMessagePhotoState.Loading)
    val hidePhotoFromChatState: StateFlow<DeleteChatMessagePhotoState> = _hidePhotoFromChatState

    /**
     * Works like deletePhotoFromChat but reports on its own flow and also resets the hide/delete
     * position to 0 on success.
     */
    fun hidePhotoFromChat(userUID: String, conversationUID: String, messagesUID: String) {
        hidePhotoFromChatUseCase.invoke(
            userUID,
            conversationUID,
            messagesUID
        ).onEach { response ->
            try {
                when (response) {
                    is NetworkResponse.Error -> {
                        _hidePhotoFromChatState.update {
                            DeleteChatMessagePhotoState.Error(
                                response.errorMessage
                            )
                        }
                    }

                    is NetworkResponse.Loading -> {
                        _hidePhotoFromChatState.update { DeleteChatMessagePhotoState.Loading }
                    }

                    is NetworkResponse.Success -> {
                        response.result?.let { result ->
                            _hidePhotoFromChatState.update {
                                DeleteChatMessagePhotoState.Success(
                                    result
                                )
                            }
                            chatMessageModel.isHideDeletePosition = 0
                        }

                    }
                }
            } catch (e: Exception) {
                Timber.e(e.message.toString())
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Clears the shared date kept on the companion object, which every instance of this ViewModel
     * reads and writes.
     */
    fun resetPreviousMessageDate(){
        previousMessageDate = ""
    }
}
