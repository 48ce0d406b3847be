/*
 * Copies each non-empty emitted string into the message input and puts the cursor after its last
 * character. An empty string leaves the current text untouched.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import kotlinx.coroutines.flow.FlowCollector

class LocalDbMessageCollector(private val fragment: ChatFragment) : FlowCollector<String> {
    override suspend fun emit(message: String) {
        if (message.isNotEmpty()) {
            fragment.binding.sendMsgComponent.etMessage.setText(message)
            fragment.binding.sendMsgComponent.etMessage.setSelection(message.length)
        }
    }
}
