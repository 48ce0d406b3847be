/*
 * Load states for the my-favorites list; only Error carries data, a message string.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels

sealed class MyFavoritesUiState {
    object Loading: MyFavoritesUiState()
    data class Error(val errorMessage: String): MyFavoritesUiState()
    object Success: MyFavoritesUiState()
}
