package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state

/**
 * A sealed class representing different loader UI states.
 */
sealed class LoaderUiState {

    /**
     * Represents the loading state where a loader should be shown.
     */
    object Loading : LoaderUiState()

    /**
     * Represents a state where no loader is shown.
     */
    object None : LoaderUiState()
}
