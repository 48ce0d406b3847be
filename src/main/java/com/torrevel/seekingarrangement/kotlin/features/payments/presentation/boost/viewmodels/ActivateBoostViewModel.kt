/*
 * Tracks a single boost activation as a CommonUiState stream. activateBoost collects the use
 * case's flow in viewModelScope and turns each Loading, Success or Error response into the
 * matching state. Observers read that state through the read-only activateBoostState. resetState
 * sets it back to Initial, so an earlier Success or Error stops being the current value.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.boost.ActivateBoostUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class ActivateBoostViewModel @Inject constructor(
    private val activateBoostUseCase: ActivateBoostUseCase
) : ViewModel() {
    /**
     * Only this class writes this backing flow; it starts at Initial until activateBoost or
     * resetState changes it.
     */
    private val _activateBoostState = MutableStateFlow<CommonUiState>(CommonUiState.Initial)
    val activateBoostState: StateFlow<CommonUiState> = _activateBoostState

    fun resetState() {
        _activateBoostState.value = CommonUiState.Initial
    }

    /**
     * Each call starts a new collection that is never cancelled here, so overlapping calls all
     * write to the same state and the latest emission wins.
     */
    fun activateBoost(userUID: String, boostID: String) {
        activateBoostUseCase(userUID, boostID).onEach {
            when (it) {
                is NetworkResponse.Success -> {
                    _activateBoostState.value = CommonUiState.Success
                }
                is NetworkResponse.Error -> {
                    // The use case's error message is passed on unchanged for the UI to show.
                    _activateBoostState.value = CommonUiState.Error(errorMessage = it.errorMessage)
                }
                is NetworkResponse.Loading -> {
                    _activateBoostState.value = CommonUiState.Loading
                }
            }
        }.launchIn(viewModelScope)
    }
}
