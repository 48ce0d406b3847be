/*
 * Models a conversation menu request as idle, in progress, a string result, or an error message.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel

sealed class ConversationMenuState {
    object Default : ConversationMenuState()
    object Loading : ConversationMenuState()
    data class Success(val response: String) : ConversationMenuState()
    data class Error(val errorMessage: String) : ConversationMenuState()
}
