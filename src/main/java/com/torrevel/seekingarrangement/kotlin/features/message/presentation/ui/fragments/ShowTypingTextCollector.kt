/*
 * Shows the typing indicator text received from the flow, refreshes the member photo beside it and
 * scrolls to the newest message.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible

import kotlinx.coroutines.flow.FlowCollector

class ShowTypingTextCollector constructor(private val chatFragment: ChatFragment)
    : FlowCollector<String> {
    override suspend fun emit(value: String) {
        chatFragment.binding.tvTypingIndicator.text = value
        chatFragment. setMemberPhotoForTypingIndicatorUi()
        chatFragment.smoothScrollToLastMessage()
        // An empty string hides the indicator layout and any other text shows it; the text and the
        // scroll are applied in both cases.
        if (value.isNotEmpty()) {
            chatFragment.binding.lytTypingIndicator.visible()
        } else {
            chatFragment.binding.lytTypingIndicator.gone()
        }
    }
}
