/*
 * Loading, a success with no payload, or an error with a message: the screen's three states.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels

sealed class ViewedMeUiState {

    object Loading : ViewedMeUiState()

    object Success : ViewedMeUiState()

    data class Error(val errorMessage: String) : ViewedMeUiState()

}
