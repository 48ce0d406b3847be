/*
 * Sealed set of four UI states, so a when over it can be exhaustive without an else.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels

sealed class CommonUiState {
    object Initial : CommonUiState()
    object Loading : CommonUiState()
    /**
     * errorMessage must be given; errorCode is null unless supplied.
     */
    data class Error(val errorCode: String? = null, val errorMessage: String) :
        CommonUiState()

    object Success : CommonUiState()

}
