/*
 * Saves the user's measurement unit through a use case and can report the save's progress to the
 * UI. Each Loading, Success or Error from the use case flow becomes a SaveProfileDataState, but
 * only when the caller passes notify = true. Otherwise the save still runs and the state does not
 * change. The UI should call resetUnitState once it has handled a result.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SaveProfileDataState
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.UpdateMeasurementUnitUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class UpdateMeasurementUnitViewModel @Inject constructor(
    private val updateMeasurementUnitUseCase: UpdateMeasurementUnitUseCase,
) : ViewModel() {

    /**
     * Holds None until a notifying save starts, and again after resetUnitState.
     */
    private val _saveUnitMeasurement = MutableStateFlow<SaveProfileDataState>(SaveProfileDataState.None)

    // Exposed StateFlow for the UI to observe
    val saveUnitMeasurement: StateFlow<SaveProfileDataState>
        get() = _saveUnitMeasurement

    /**
     * StateFlow skips a value equal to its current one. Going back to None lets a later save that
     * ends in an equal state reach collectors again.
     */
    fun resetUnitState() {
        _saveUnitMeasurement.value = SaveProfileDataState.None
    }
    fun updateMeasurementUnit(
        uid: String, inputBody: HashMap<String, String>, notify: Boolean = false
    ) {
        // The uid is passed as the use case's writeKey.
        updateMeasurementUnitUseCase(
            writeKey = uid,
            inputBody = inputBody
        ).onEach { result ->
            when (result) {
                is NetworkResponse.Success -> {
                    if (notify) {
                        // Success and Error carry empty strings, so any message in the network
                        // result is not passed to the UI.
                        _saveUnitMeasurement.value = SaveProfileDataState.Success("")
                    }
                }

                is NetworkResponse.Error -> {
                    if (notify) {
                        _saveUnitMeasurement.value = SaveProfileDataState.Error("")
                    }
                }

                else -> {
                    if (notify) {
                        _saveUnitMeasurement.value = SaveProfileDataState.Loading
                    }
                }
            }

        }.launchIn(viewModelScope)
    }
}
