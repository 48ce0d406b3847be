/*
 * States of the nickname suggestion: idle None, Loading, Success carrying the suggested username,
 * and Error with no detail.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel

sealed class SuggestUsernameState {
    object None : SuggestUsernameState()
    object Loading : SuggestUsernameState()
    data class Success(val username: String): SuggestUsernameState()
    object Error: SuggestUsernameState()
}
