/*
 * Runs four conversation-menu actions: hide/unhide, block/unblock, a member permission request,
 * and archive/inbox. For each one it collects the use case's NetworkResponse flow in
 * viewModelScope and maps every emission onto its own ConversationMenuState StateFlow. Every state
 * starts at Loading, so an observer sees Loading before any action is triggered. The four
 * pipelines share no state, and only the permission one can be pushed back to Loading, through
 * reset. A caller starts an action with its method and watches the matching public StateFlow.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.ChatMenuArchiveAndInboxMessageUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.ChatMenuBlockUnBlockUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.ChatMenuHideUnHideUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.ChatMenuMemberRequestPermissionUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class MessageConversationMenuViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val hideUnHideUseCase: ChatMenuHideUnHideUseCase,
    private val blockUnBlockUseCase: ChatMenuBlockUnBlockUseCase,
    private val permissionUseCase: ChatMenuMemberRequestPermissionUseCase,
    private val chatMenuArchiveAndInboxMessageUseCase: ChatMenuArchiveAndInboxMessageUseCase
) : ViewModel() {

    //hide/un-hide
    private val _chatMenuHideUnHideMemberState =
        MutableStateFlow<ConversationMenuState>(ConversationMenuState.Loading)

    /**
     * Read-only view of the hide/unhide state. StateFlow does not re-deliver a value equal to the
     * current one, so Loading followed by Loading reaches collectors only once.
     */
    val chatMenuHideUnHideMemberState: StateFlow<ConversationMenuState> =
        _chatMenuHideUnHideMemberState

    /**
     * Each call starts a new collection in viewModelScope and discards the returned Job. Earlier
     * calls are not cancelled, so overlapping calls all write to the same state. Every collection
     * stops when the ViewModel is cleared.
     */
    fun chatMenuHideUnHideMember(
        userUID: String, type: String, memberId: String
    ) {

        // The use case takes type first, then userUID and memberId, which differs from this
        // method's own parameter order. Keep this order when editing, or the values go to the
        // wrong arguments.
        hideUnHideUseCase.invoke(type, userUID, memberId)
            .onEach {
                // The try covers only this handler. An exception thrown upstream by the use case
                // flow is not caught here.
                try {
                    if (it is NetworkResponse.Loading) {
                        _chatMenuHideUnHideMemberState.value = ConversationMenuState.Loading

                    } else if (it is NetworkResponse.Error) {
                        _chatMenuHideUnHideMemberState.value = ConversationMenuState.Error(
                            it.errorMessage
                        )

                    } else if (it is NetworkResponse.Success) {
                        // A Success whose result is null leaves the state untouched. For example,
                        // after a Loading emission the observer keeps seeing Loading.
                        it.result?.let { userData ->
                            _chatMenuHideUnHideMemberState.value = ConversationMenuState.Success(
                                userData
                            )
                        }
                    }

                } catch (e: Exception) {
                    // The exception is only logged, so the state keeps whatever value it held
                    // before.
                    Timber.e(e.message.toString())
                }
            }.launchIn(viewModelScope)
    }

    //block/un-block
    private val _chatMenuBlockUnBlockMemberState =
        MutableStateFlow<ConversationMenuState>(ConversationMenuState.Loading)

    val chatMenuBlockUnBlockMemberState: StateFlow<ConversationMenuState> =
        _chatMenuBlockUnBlockMemberState

    fun chatMenuBlockUnBlockMember(
        userUID: String, type: String, memberId: String
    ) {

        // The arguments are reordered the same way as in the hide flow: type comes before userUID
        // and memberId.
        blockUnBlockUseCase.invoke(type, userUID, memberId)
            .onEach {
                try {
                    if (it is NetworkResponse.Loading) {
                        _chatMenuBlockUnBlockMemberState.value = ConversationMenuState.Loading

                    } else if (it is NetworkResponse.Error) {
                        _chatMenuBlockUnBlockMemberState.value = ConversationMenuState.Error(
                            it.errorMessage
                        )

                    } else if (it is NetworkResponse.Success) {
                        // As with hide, a null result leaves the block state unchanged.
                        it.result?.let { userData ->
                            _chatMenuBlockUnBlockMemberState.value = ConversationMenuState.Success(
                                userData
                            )
                        }
                    }

                } catch (e: Exception) {
                    Timber.e(e.message.toString())
                }
            }.launchIn(viewModelScope)
    }

    //Request permission
    private val _chatMenuPermissionMemberState =
        MutableStateFlow<ConversationMenuState>(ConversationMenuState.Loading)

    val chatMenuPermissionMemberState: StateFlow<ConversationMenuState> =
        _chatMenuPermissionMemberState

    fun chatMenuPermissionMember(
        userUID: String, type: String, memberId: String
    ) {

        // The arguments are reordered here too: type, userUID, then memberId.
        permissionUseCase.invoke(type, userUID, memberId)
            .onEach {
                try {
                    if (it is NetworkResponse.Loading) {
                        _chatMenuPermissionMemberState.value = ConversationMenuState.Loading

                    } else if (it is NetworkResponse.Error) {
                        _chatMenuPermissionMemberState.value = ConversationMenuState.Error(
                            it.errorMessage
                        )

                    } else if (it is NetworkResponse.Success) {
                        // A null result leaves the permission state unchanged, so a previous
                        // Success or Loading stays visible.
                        it.result?.let { userData ->
                            _chatMenuPermissionMemberState.value = ConversationMenuState.Success(
                                userData
                            )
                        }
                    }

                } catch (e: Exception) {
                    Timber.e(e.message.toString())
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Only the permission state is reset here. Moving it back to Loading means the next Success is
     * delivered even if it equals the previous one, which StateFlow would otherwise skip.
     */
    fun reset() {
        _chatMenuPermissionMemberState.value = ConversationMenuState.Loading
    }


    //Archive & In-box
    private val _chatMenuArchiveAndInboxMessageState =
        MutableStateFlow<ConversationMenuState>(ConversationMenuState.Loading)

    val chatMenuArchiveAndInboxMessageState: StateFlow<ConversationMenuState> =
        _chatMenuArchiveAndInboxMessageState

    fun chatMenuArchiveAndInboxMessage(
        userUID: String,
        archiveStatus: String,
        conversationUID: String,
    ) {

        // Here the arguments pass through in the method's own order: userUID, archiveStatus,
        // conversationUID.
        chatMenuArchiveAndInboxMessageUseCase.invoke(userUID, archiveStatus, conversationUID)
            .onEach {
                try {
                    if (it is NetworkResponse.Loading) {
                        _chatMenuArchiveAndInboxMessageState.value = ConversationMenuState.Loading

                    } else if (it is NetworkResponse.Error) {
                        _chatMenuArchiveAndInboxMessageState.value = ConversationMenuState.Error(
                            it.errorMessage
                        )

                    } else if (it is NetworkResponse.Success) {
                        // A null result leaves the archive state as it was.
                        it.result?.let { userData ->
                            _chatMenuArchiveAndInboxMessageState.value =
                                ConversationMenuState.Success(
                                    userData
                                )
                        }
                    }

                } catch (e: Exception) {
                    Timber.e(e.message.toString())
                }
            }.launchIn(viewModelScope)
    }
}
