/*
 * Turns typed location queries into LiveData for the UI by calling the autocomplete use case and
 * collecting its flow in viewModelScope. Autocomplete searches cancel the previous job, so only
 * the newest query publishes to locationsResponse. Current-location lookups instead take the first
 * result and publish a CurrentLocationState to two parallel LiveData streams. Both paths map the
 * country through getTomTomView first, return early on an empty query and ignore non-success
 * responses, so earlier values stay in place.
 */
package com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.models.LocationSearchModel
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.usecase.LocationsAutoCompleteUseCase

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class LocationSearchViewModel @Inject constructor(
    private val locationsAutoCompleteUseCase: LocationsAutoCompleteUseCase
) : ViewModel() {

    /**
     * Holds the last successful search list, replaced wholesale on each success rather than
     * appended to.
     */
    private var locationSearchResults: MutableList<LocationSearchModel> = arrayListOf()

    /**
     * Tracks the running search collection so a new query can cancel it; current-location lookups
     * never use it.
     */
    private var searchJob: Job? = null

    private val _locationsResponse = MutableLiveData<List<LocationSearchModel>?>(listOf())

    /**
     * Exposes the same MutableLiveData instance as the private field, which starts as an empty
     * list.
     */
    val locationsResponse: MutableLiveData<List<LocationSearchModel>?> = _locationsResponse

    /**
     * Initial means no lookup yet or a reset. Error covers an empty result list and a first result
     * whose location text is null or empty.
     */
    sealed class CurrentLocationState {
        data class Success(val locationData: LocationSearchModel) : CurrentLocationState()
        object Error : CurrentLocationState()
        object Initial : CurrentLocationState()
    }

    private val _currentLocationsResponse = MutableLiveData<CurrentLocationState>(CurrentLocationState.Initial)
    val currentLocationsResponse: MutableLiveData<CurrentLocationState> = _currentLocationsResponse

    /**
     * Receives the same values as currentLocationsResponse, but resetCurrentLocationState leaves
     * it untouched, so it keeps the last Success or Error.
     */
    private val _currentLocationsResponseDialog = MutableLiveData<CurrentLocationState>(CurrentLocationState.Initial)
    val currentLocationsResponseDialog: MutableLiveData<CurrentLocationState> = _currentLocationsResponseDialog

    fun fetchResultsUsingMicroService(query: String, cfCountry: String = DEFAULT_VIEW) {
        if (query.isEmpty()) {
            return
        }
        // Cancelling first stops a slower earlier query from overwriting this one's results.
        searchJob?.cancel()
        searchJob = locationsAutoCompleteUseCase.invoke(
            query,
            getTomTomView(cfCountry)
        ).onEach { response ->
            if (response is NetworkResponse.Success) {
                locationSearchResults = response.result as MutableList<LocationSearchModel>
                Timber.e("RESULTS_OF_SEARCH", locationSearchResults.toString())
                _locationsResponse.value = locationSearchResults
            }
        }.launchIn(viewModelScope)
    }

    // Countries without a dedicated TomTom view fall back to the unified view.
    private fun getTomTomView(cfCountry: String): String {
        // For example, "IN" is kept. "US" has no match, so firstOrNull gives null and the view
        // becomes Unified. Unified passes through unchanged.
        return if (cfCountry == DEFAULT_VIEW)
            cfCountry
        else if (tomtomViews.firstOrNull { it == cfCountry }.isNullOrEmpty())
            DEFAULT_VIEW
        else
            cfCountry
    }

    fun fetchCurrentLocation(query: String, cfCountry: String = DEFAULT_VIEW) {
        if (query.isEmpty()) {
            return
        }
        // Not stored in searchJob, so overlapping lookups all run and whichever finishes last sets
        // the state.
        locationsAutoCompleteUseCase.invoke(
            query, getTomTomView(cfCountry)
        ).onEach { response ->
            if (response is NetworkResponse.Success) {
                val results = response.result as MutableList<LocationSearchModel>
                Timber.e("RESULTS_OF_CURRENT_LOC=", results.toString())
                // Only the first result counts, and it is a Success only when its
                // locationProcessed text is non-null and non-empty.
                if (results.isNotEmpty())
                    results[0].locationProcessed?.run {
                        if (this.isNotEmpty()) {
                            _currentLocationsResponse.value = CurrentLocationState.Success(results[0])
                            _currentLocationsResponseDialog.value = CurrentLocationState.Success(results[0])
                        } else {
                            _currentLocationsResponse.value = CurrentLocationState.Error
                            _currentLocationsResponseDialog.value = CurrentLocationState.Error
                        }
                    } ?: run {
                        _currentLocationsResponse.value = CurrentLocationState.Error
                        _currentLocationsResponseDialog.value = CurrentLocationState.Error
                    }
                else {
                    _currentLocationsResponse.value = CurrentLocationState.Error
                    _currentLocationsResponseDialog.value = CurrentLocationState.Error
                }
            }
        }.launchIn(viewModelScope)
    }

    fun resetCurrentLocationState() {
        _currentLocationsResponse.value = CurrentLocationState.Initial
    }
}
