package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel

//sealed class represents the different states of the operation to save profile data. It is used to track
// whether the operation is successful, in progress, resulted in an error, or hasn't started yet.
sealed class SaveProfileDataState {
    // Success state indicates the profile data was saved successfully. It carries a message.
    data class Success(val message: String) : SaveProfileDataState()

    // Error state indicates that something went wrong during the operation. It carries the error message.
    data class Error(val message: String) : SaveProfileDataState()

    // None state indicates the operation hasn't started yet
    object None : SaveProfileDataState()

    // Loading state indicates that the operation is currently in progress.
    object Loading : SaveProfileDataState()
}
