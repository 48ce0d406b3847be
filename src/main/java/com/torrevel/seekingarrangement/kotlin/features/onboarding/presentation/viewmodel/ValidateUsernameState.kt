/*
 * States of the nickname check; unlike the suggestion states, Success carries no value and Error
 * no reason.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel

sealed class ValidateUsernameState {
    object None : ValidateUsernameState()
    object Loading : ValidateUsernameState()
    object Success: ValidateUsernameState()
    object Error: ValidateUsernameState()
}
