/*
 * Holds two observable flags, one for a required upgrade and one for maintenance mode, and fills
 * them from the version-check use case. Each call to checkSupportedVersion clears both flags and
 * then collects the use case's flow in the view model scope. A success sets one flag, and any
 * other response sets both to false. Because the use case emits Loading first, both flags read
 * false until its final response arrives.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.forceversion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.common.forceversion.domain.ForceVersionCheckerUseCase
import com.torrevel.seekingarrangement.kotlin.features.common.forceversion.domain.ForceVersionState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn

import timber.log.Timber

@HiltViewModel
class ForceVersionUpgradeViewModel @Inject constructor(
    private val forceVersionCheckerUseCase: ForceVersionCheckerUseCase
) : ViewModel() {

    private val _forceVersionFlow = MutableStateFlow(false)
    val forceVersionFlow: MutableStateFlow<Boolean> = _forceVersionFlow
    private val _maintenanceStarted = MutableStateFlow(false)

    val maintenanceStarted: MutableStateFlow<Boolean> = _maintenanceStarted

    fun checkSupportedVersion(
        appVersion: String,
        mobileDevice: String,
        platform: String,
    ) {
        resetForceVersionState()
        forceVersionCheckerUseCase.invoke(appVersion, mobileDevice, platform)
            .onEach {
                if (it is NetworkResponse.Success) {
                    when (it.result) {
                        is ForceVersionState.ForceVersionStatus -> {
                            // Copies the status flag as it is; the use case sets it true only when
                            // an HTTP error message mentions an update.
                            _forceVersionFlow.value = (it.result as ForceVersionState.ForceVersionStatus).required
                        }

                        is ForceVersionState.MaintenanceMode -> {
                            Timber.e("MaintenanceMode")
                            _maintenanceStarted.value = true
                        }
                    }
                } else {
                    // Loading and Error responses both land here, so the flags stay false while a
                    // check is pending or after a network failure.
                    _forceVersionFlow.value = false
                    _maintenanceStarted.value = false
                }
            }.launchIn(viewModelScope)
    }
    private fun resetForceVersionState() {
        _forceVersionFlow.value = false
        _maintenanceStarted.value=false
    }
}
