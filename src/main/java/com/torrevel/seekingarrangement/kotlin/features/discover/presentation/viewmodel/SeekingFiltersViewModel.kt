/*
 * Holds the discover filter screen's state in a Hilt view model: the last saved filter set, the
 * persisted filters the UI observes, a flag for whether initial values were loaded, and whether a
 * new filter was applied. The apply button shows only when the current filters differ from the
 * saved set, compared with equals. Saving encodes the filters into a parameter map and sends it
 * with the user's UID through the use case. On success, any returned metadata JSON goes to the
 * shared metadata manager; an "isRedirectToLogin" error switches the save state to
 * RedirectToLogin.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.common.getUserUID
import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.SeekingParamsEncoder
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.SaveSeekingFiltersDomainModel
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.SeekingFiltersInitial
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.SaveSeekingFiltersUseCase
import com.torrevel.seekingarrangement.repositories.ModelManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import javax.inject.Inject

@HiltViewModel
class SeekingFiltersViewModel @Inject constructor(
    private val saveSeekingFiltersUseCase: SaveSeekingFiltersUseCase,
    @ApplicationContext private val mContext: Context
) : ViewModel() {

    /**
     * Baseline for updateApplyButtonVisibility; it starts as a default SeekingFiltersInitial and
     * changes only through updateSavedFilters, not when saveSeekingFilters succeeds.
     */
    private var seekingFiltersInitial = SeekingFiltersInitial()
    /**
     * Kept apart from the baseline above and changed only by updateSeekingFiltersPersistedData, so
     * the two can hold different filter sets.
     */
    private val _seekingFiltersPersistedData = MutableStateFlow(SeekingFiltersInitial())
    val seekingFiltersPersistedData = _seekingFiltersPersistedData.asStateFlow()

    private val _saveSeekingFiltersData =
        MutableStateFlow<SaveSeekingFiltersDataState>(SaveSeekingFiltersDataState.None)
    val saveSeekingFiltersData: StateFlow<SaveSeekingFiltersDataState> = _saveSeekingFiltersData

    private val _applyFilterButtonVisibility =
        MutableStateFlow<ApplyButtonVisibility>(ApplyButtonVisibility.Hide)
    val applyFilterButtonVisibility: StateFlow<ApplyButtonVisibility> =
        _applyFilterButtonVisibility

    private val _isInitialsUpdated = MutableStateFlow(false)
    private val isInitialsUpdated = _isInitialsUpdated.asStateFlow()


    private fun getSavedFilters() = seekingFiltersInitial


    private val _newSeekingSettingApplied = MutableStateFlow(false)
    val isNewFilterApplied get() = _newSeekingSettingApplied.value

    fun updateNewFilterApplied(value: Boolean) {
        _newSeekingSettingApplied.value = value
    }

    fun updateSavedFilters(filters: SeekingFiltersInitial) {
        seekingFiltersInitial = filters
    }

    fun updateIsInitialUpdateFlag(isUpdateTrue: Boolean) {
        _isInitialsUpdated.value = isUpdateTrue
    }


    val updatedIsInitialFlag: Boolean get() {
        return isInitialsUpdated.value
    }

    fun updateSeekingFiltersPersistedData(seekingFiltersInitial: SeekingFiltersInitial) {
        _seekingFiltersPersistedData.value = seekingFiltersInitial
    }

    fun saveSeekingFilters(
        seekingFiltersInitial: SeekingFiltersInitial
    ) {
        val seekingParamsHashMap =
            SeekingParamsEncoder.getSeekingParamsHashMap(seekingFiltersInitial)
        // Each call starts a new collection in viewModelScope, so repeated saves run side by side
        // and all are cancelled when the view model is cleared.
        saveSeekingFiltersUseCase.invoke(mContext.getUserUID(), seekingParamsHashMap)
            .onEach { response ->
                when (response) {
                    is NetworkResponse.Success<*> -> {
                        // Nullable cast: a null result skips the metadata update.
                        val result = response.result as SaveSeekingFiltersDomainModel?
                        updateMetaData(result?.metaData)
                    }

                    is NetworkResponse.Error -> {
                        when {
                            // Only this exact message changes state; other errors and non-success
                            // emissions are ignored, and nothing here sets the state back to None.
                            response.errorMessage == "isRedirectToLogin" -> {
                                _saveSeekingFiltersData.value =
                                    SaveSeekingFiltersDataState.RedirectToLogin
                            }
                        }
                    }

                    else -> {}
                }
            }.launchIn(viewModelScope)
    }


    private fun updateMetaData(metadata: String?) {
        metadata?.let {
            val metaDataUpdateManager = ModelManager.getInstance().commonMetaDataUpdateManager
            // The metadata string is parsed as JSON here, so text that is not valid JSON makes the
            // constructor throw inside the collection.
            metaDataUpdateManager.updateMetaData(mContext, JSONObject(it), true)
        }
    }


    fun updateApplyButtonVisibility(seekingFiltersInitial: SeekingFiltersInitial) {
        // Uses data equality, so if the user changes one filter and then changes it back, the
        // filters match the baseline again and the button hides.
        if (getSavedFilters() == seekingFiltersInitial) {
            _applyFilterButtonVisibility.value = ApplyButtonVisibility.Hide
        } else {
            _applyFilterButtonVisibility.value = ApplyButtonVisibility.Show
        }
    }

    /**
     * Hides the button without comparing against the baseline.
     */
    fun hideApplyButtonStatus() {
        _applyFilterButtonVisibility.value = ApplyButtonVisibility.Hide
    }

    /**
     * None is the starting value; RedirectToLogin is set only by the save error branch.
     */
    sealed class SaveSeekingFiltersDataState {
        object None : SaveSeekingFiltersDataState()
        object RedirectToLogin : SaveSeekingFiltersDataState()
    }

    sealed class ApplyButtonVisibility {
        object Hide : ApplyButtonVisibility()
        object Show : ApplyButtonVisibility()
    }

}
