/*
 * Represents a message-save outcome: loading, success carrying a response string, or error
 * carrying a message.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel

sealed class SaveMessagesState {
    object Loading : SaveMessagesState()
    data class Success(val response: String) : SaveMessagesState()
    data class Error(val errorMessage: String) : SaveMessagesState()
}
