/*
 * Models deleting a conversation as loading, a string result, an error message, or None when
 * nothing is pending.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel

sealed class DeleteUserConversation {
    object Loading : DeleteUserConversation()
    data class Success(val response: String) : DeleteUserConversation()
    data class Error(val errorMessage: String) : DeleteUserConversation()
    object None : DeleteUserConversation()
}
