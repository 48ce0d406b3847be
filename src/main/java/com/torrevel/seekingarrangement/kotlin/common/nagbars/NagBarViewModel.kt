/*
 * Sends a nag-bar dismissal through DismissNagBarUseCase and separately holds a bottom navigation
 * visibility state, starting at None, that bottomNavVisibility overwrites. The dismissal flow is
 * collected in viewModelScope with its emissions ignored, so callers get no result back.
 */
package com.torrevel.seekingarrangement.kotlin.common.nagbars

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.features.common.nagbar.domain.usecase.DismissNagBarUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import timber.log.Timber

@HiltViewModel
class NagBarViewModel @Inject constructor(
    private val dismissNagBarUseCase: DismissNagBarUseCase,
) : ViewModel() {
    private val _bottomSheetVisibility =
        MutableStateFlow<HandleBottomNavigationUIState>(HandleBottomNavigationUIState.None)
    val bottomSheetVisibility: StateFlow<HandleBottomNavigationUIState> = _bottomSheetVisibility

    fun dismissNagBar(userUID: String, nagID: String) {
        dismissNagBarUseCase(userUID, getInputBody(nagID)).launchIn(viewModelScope)
    }

    /**
     * Builds a fresh map per call, e.g. nagID "42" gives {id=42, status=dismissed}, with the
     * status value fixed.
     */
    private fun getInputBody(nagID: String): HashMap<String, Any> {
        return hashMapOf(
            "id" to nagID,
            "status" to "dismissed"
        )
    }
    sealed class HandleBottomNavigationUIState {
        object Show : HandleBottomNavigationUIState()
        object Hide : HandleBottomNavigationUIState()
        object None : HandleBottomNavigationUIState()
    }
    fun bottomNavVisibility(state: HandleBottomNavigationUIState) {
        Timber.e("navVisibility=$state")
        // StateFlow skips values equal to the current one, so passing the same object twice
        // notifies collectors once.
        _bottomSheetVisibility.value = state
    }


}
