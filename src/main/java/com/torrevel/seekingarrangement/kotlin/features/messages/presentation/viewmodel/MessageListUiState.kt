/*
 * Message-list screen states: loading, success with no payload, or an error holding a code and
 * text.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel

sealed class MessageListUiState {
    object Loading : MessageListUiState()
    object Success : MessageListUiState()
    data class Error(val errorCode: Int = 0, val errorMessage: String) : MessageListUiState()
}
