/*
 * Three outcomes of the favorited-me request: loading, success, or error with a message.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels

sealed class FavoritedMeState {
    object Loading : FavoritedMeState()
    object Success: FavoritedMeState()
    data class Error(val errorMessage: String): FavoritedMeState()
}
