/*
 * Finishes a delete-conversation request from the chat screen. Error and Success both close the
 * progress dialog, while None and Loading do nothing. On Success, the member is removed from the
 * list matching the "from" argument, and backPressSavedData then leaves the screen. For inbox and
 * filterOut, isNewMessages selects between the messages view model and the per-list view model.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.DeleteUserConversation
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the delete conversation state.
 * Error: dismiss progress dialog.
 * Success: dismiss progress dialog, remove conversation from respective list ViewModel based on 'from' arg.
 */
class UserDeleteConversationCollector(private val fragment: ChatFragment) :
    FlowCollector<DeleteUserConversation> {
    override suspend fun emit(value: DeleteUserConversation) {
        when (value) {
            is DeleteUserConversation.None, is DeleteUserConversation.Loading -> {
            }

            is DeleteUserConversation.Error -> {
                CommonUtility.dismissProgressDialog()
            }

            is DeleteUserConversation.Success -> {
                CommonUtility.dismissProgressDialog()
                // A missing argument becomes "", so no list is updated, but backPressSavedData
                // still runs.
                val from: String = fragment.arguments?.getString("from") ?: ""
                // For example, from "filterOut" with isNewMessages true calls removeFilterOutChat.
                // "archive" and "sent" use their own view models whatever the flag says. The
                // save/unsave collector differs here: it skips all list removals when new messages
                // are in use.
                when (from) {
                    "inbox" -> {
                        if (fragment.metaDataViewModel.isNewMessages()) {
                            fragment.messagesViewModel.removeInboxChat(fragment.messageConversationViewModel.getMemberUID())
                        } else {
                            fragment.inboxViewModel.removeInboxItem(fragment.messageConversationViewModel.getMemberUID())
                        }
                    }

                    "archive" -> fragment.archivedViewModel.removeArchivedItem(fragment.messageConversationViewModel.getMemberUID())
                    "filterOut" -> {
                        if (fragment.metaDataViewModel.isNewMessages()) {
                            fragment.messagesViewModel.removeFilterOutChat(fragment.messageConversationViewModel.getMemberUID())
                        } else {
                            fragment.filteredOutViewModel.removeFilteredItem(
                                fragment.messageConversationViewModel.getMemberUID()
                            )
                        }
                    }

                    "sent" -> fragment.sentViewModel.removeSentItem(fragment.messageConversationViewModel.getMemberUID())
                }
                fragment.backPressSavedData()
            }
        }
    }
}
