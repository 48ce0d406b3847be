/*
 * Moves the chat screen through a conversation-ID lookup. Loading starts the shimmer; Success and
 * Error stop it, and both then fill the screen through getDataAndSetData. On Success, the keyboard
 * is hidden until the member etiquette agreement is accepted. Which data is shown depends on
 * whether the view model flags that no conversation UID exists. Unread counts are refreshed only
 * after a Success.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.FetchConversationState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

class FetchConversationIdCollector(private val fragment: ChatFragment) :
    FlowCollector<FetchConversationState> {
    override suspend fun emit(value: FetchConversationState) {
        if (value is FetchConversationState.Loading) {
            fragment.shimmerStartStop(true, false)
        } else if (value is FetchConversationState.Success) {
            if (!fragment.metaDataViewModel.isMemberEtiquetteAgreed()) {
                CommonUtility.hideSoftKeyboard(fragment.requireActivity(), fragment.requireView())
            } else {
                CommonFunctions.openKeyboard(fragment.requireActivity())
            }

            fragment.shimmerStartStop(false, false)
            // When no conversation exists yet, clicks are enabled, the menu item becomes the
            // block-user string, and the view model's current conversationState fills the screen
            // instead of the response.
            if (fragment.messageConversationViewModel.isNotExistConversationUID) {
                fragment.onClickEnableDisable(true)
                fragment.messageConversationViewModel.setMenuItem(
                    fragment.requireContext().getString(R.string.block_user)
                )
                fragment.getDataAndSetData(
                    fragment.messageConversationViewModel.conversationState.value
                )
            } else {
                val response = value.response
                // A null response skips storing the UID and fetching messages, but the shimmer is
                // still stopped and unread counts are still updated.
                if (response != null) {
                    fragment.messageConversationViewModel.setConversationUID(response.conversationUID)
                    fragment.fetchConversation()
                    fragment.getDataAndSetData(response)
                }
            }
            fragment.updateUnreadCounts()
        } else if (value is FetchConversationState.Error) {
            // Error still renders whatever conversationState holds and then shows the
            // deactivated-user notice.
            fragment.shimmerStartStop(false, false)
            fragment.getDataAndSetData(
                fragment.messageConversationViewModel.conversationState.value
            )
            fragment.showUserIsDeactivated()
        }
    }
}
