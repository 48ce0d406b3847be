/*
 * Opens the member profile screen when a profile click state arrives. Every other click state is
 * ignored.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.ItemClickedState

import kotlinx.coroutines.flow.FlowCollector

class ItemClickedCollector constructor(private val chatFragment: ChatFragment)
    : FlowCollector<ItemClickedState> {
    override suspend fun emit(value: ItemClickedState) {
        if(value is ItemClickedState.ClickedOnProfile){
            // The click state is set back to None first, so the same click is not handled twice.
            chatFragment.messagesViewModel.setItemClickedState(ItemClickedState.None)
            chatFragment.memberProfileViewModel.resetState()
            // The member UID is taken from the conversation view model and stored only after
            // resetState has run.
            chatFragment.memberProfileViewModel.profileMemberUID = chatFragment.messageConversationViewModel.getMemberUID()
            // Passes Messages as the source argument to the profile destination.
            chatFragment.findNavController().navigate(
                R.id.action_from_chatFragment_to_memberProfileFragment ,
                bundleOf("source" to "Messages")
            )
        }

    }
}
