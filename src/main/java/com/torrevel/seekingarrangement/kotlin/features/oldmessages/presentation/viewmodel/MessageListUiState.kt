/*
 * Three screen states; only Error carries data, and its errorCode defaults to 0.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.viewmodel

sealed class MessageListUiState{
    object Loading: MessageListUiState()

    object Success: MessageListUiState()

    data class Error(val errorCode: Int = 0, val errorMessage: String): MessageListUiState()
}
