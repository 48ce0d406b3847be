/*
 * Collects the view model's conversation fetch flow into a ConversationStateCollector bound to the
 * given dialog binding and this fragment; the call suspends while collection runs.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import com.torrevel.seekingarrangement.databinding.SendMessageDialogBinding

suspend fun InterestsBaseFragment.collectFetchConversation(binding: SendMessageDialogBinding): Unit =
    messageConversationViewModel.fetchConversationID.collect(
        ConversationStateCollector(
            binding, this@collectFetchConversation
        )
    )
