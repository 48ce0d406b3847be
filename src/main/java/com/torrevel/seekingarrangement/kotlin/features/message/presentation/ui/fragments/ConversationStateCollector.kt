/*
 * On each member info emission, the chat fragment's data is reset first and then the conversation
 * is looked up for the emitted memberUID.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import kotlinx.coroutines.flow.FlowCollector

class ConversationStateCollector(private val fragment: ChatFragment) :
    FlowCollector<MemberInfoAndConversationUidModel> {
    override suspend fun emit(value: MemberInfoAndConversationUidModel) {
        fragment.resetDataAndInvalidate()
        fragment.fetchConversationUid(value.memberUID)
    }
}
