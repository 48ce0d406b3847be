/*
 * Turns each ConversationMenuState into UI work on the owning ChatFragment. Error closes the
 * progress dialog and shows the error text in an alert. A Success whose response is "save" or
 * "unsave" updates the conversation view model, may drop the member from the list view model named
 * by the fragment's "from" argument, and then pops the back stack. An empty or unrecognised
 * response, and every other state, leave the screen as it is.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.ConversationMenuState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the conversation save/unsave menu state.
 * On success, removes the conversation from the list it was opened from
 * (unless new messages are in use) and navigates back.
 */
class ChatMenuArchiveAndInboxCollector(private val fragment: ChatFragment) :
    FlowCollector<ConversationMenuState> {
    override suspend fun emit(value: ConversationMenuState) {
        when (value) {
            is ConversationMenuState.Error -> {
                // The dialog is closed on both Error and Success, so neither outcome leaves the
                // spinner showing.
                CommonUtility.dismissProgressDialog()
                CommonUtility.showAlert(
                    fragment.requireContext(),
                    ContextCompat.getString(fragment.requireContext(), R.string.error),
                    value.errorMessage
                )
            }

            is ConversationMenuState.Success -> {
                CommonUtility.dismissProgressDialog()
                // A missing arguments bundle or "from" key becomes "", which matches no branch
                // below, so no list is changed but the back stack is still popped.
                val from: String = fragment.arguments?.getString("from") ?: ""
                val response: String = value.response
                if (response.isNotEmpty()) {
                    // The "save" and "unsave" branches differ only in the view model call at the
                    // top; any other non-empty string falls through with no effect.
                    if (response == "save") {
                        fragment.messageConversationViewModel.menuOptionArchiveSave()
                        // For example, with response "unsave", from "archive" and isNewMessages
                        // false, the collector calls menuOptionArchiveUnSave, then
                        // removeArchivedItem(memberUID), then popBackStack. With isNewMessages
                        // true, the removal is skipped.
                        if (!fragment.metaDataViewModel.isNewMessages()) {
                            when (from) {
                                "inbox" -> fragment.inboxViewModel.removeInboxItem(fragment.messageConversationViewModel.getMemberUID())

                                "archive" -> fragment.archivedViewModel.removeArchivedItem(fragment.messageConversationViewModel.getMemberUID())
                                "filterOut" -> fragment.filteredOutViewModel.removeFilteredItem(
                                    fragment.messageConversationViewModel.getMemberUID()
                                )

                                "sent" -> fragment.sentViewModel.removeSentItem(fragment.messageConversationViewModel.getMemberUID())
                            }
                        }
                        // This runs whether or not a list was updated, so the chat closes after
                        // every save.
                        fragment.findNavController().popBackStack()
                    } else if (response == "unsave") {
                        fragment.messageConversationViewModel.menuOptionArchiveUnSave()
                        if (!fragment.metaDataViewModel.isNewMessages()) {
                            when (from) {
                                "inbox" -> fragment.inboxViewModel.removeInboxItem(fragment.messageConversationViewModel.getMemberUID())

                                "archive" -> fragment.archivedViewModel.removeArchivedItem(fragment.messageConversationViewModel.getMemberUID())
                                "filterOut" -> fragment.filteredOutViewModel.removeFilteredItem(
                                    fragment.messageConversationViewModel.getMemberUID()
                                )

                                "sent" -> fragment.sentViewModel.removeSentItem(fragment.messageConversationViewModel.getMemberUID())
                            }
                        }
                        fragment.findNavController().popBackStack()
                    }
                }
            }

            else -> {}
        }
    }
}
