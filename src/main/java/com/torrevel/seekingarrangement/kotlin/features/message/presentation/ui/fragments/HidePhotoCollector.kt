package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.DeleteChatMessagePhotoState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies hide-photo results to the chat list the way a delete does: the hidden photo's row takes
 * the message the server returns.
 */
class HidePhotoCollector(fragment: ChatFragment) :
    FlowCollector<DeleteChatMessagePhotoState> by DeletePhotoCollector(fragment)
