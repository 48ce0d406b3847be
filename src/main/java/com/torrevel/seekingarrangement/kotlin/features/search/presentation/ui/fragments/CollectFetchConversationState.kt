package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import com.torrevel.seekingarrangement.databinding.SendMessageDialogBinding

// Collects the conversation lookup state for the send message dialog; never returns normally
internal suspend fun collectFetchConversationState(
    binding: SendMessageDialogBinding,
    fragment: SearchFragmentNew
) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    fragment.messageConversationViewModel.fetchConversationID.collect(FetchConversationStateCollector(binding, fragment))
}
