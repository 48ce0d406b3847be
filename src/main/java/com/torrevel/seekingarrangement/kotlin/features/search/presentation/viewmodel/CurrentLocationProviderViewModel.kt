/*
 * Holds the device's last known location for the UI as a state flow, starting in Loading. A caller
 * runs getLatestLocation with a Context, which resets the state to Loading and checks location
 * permission. If permission is granted, it reads the fused client's last location, and the task's
 * listeners later publish Success or Error.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location

import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.location.FusedLocationProviderClient

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class CurrentLocationProviderViewModel @Inject constructor(
    private val fusedLocationProviderClient: FusedLocationProviderClient
): ViewModel() {

    companion object {
        const val ERROR_NO_LOCATION_AVAIL = "Failed to get current location"
    }


    /**
     * Values the flow can emit; every failure path builds an Error with the same message, so
     * collectors cannot tell the causes apart.
     */
    sealed class LocationResult {
        object Loading : LocationResult()
        data class Success(val location: Location) : LocationResult()
        object NoPermissionAllowed : LocationResult()
        data class Error(val exception: kotlin.Error) : LocationResult()
    }




    /**
     * Only this class writes the mutable flow; collectors see the read-only view below.
     */
    private val _locationState: MutableStateFlow<LocationResult> = MutableStateFlow(LocationResult.Loading)

    val locationState: StateFlow<LocationResult> = _locationState

    /**
     * Every call sets Loading first, so a collector sees Loading between a previous result and the
     * new one.
     */
    fun getLatestLocation(mContext: Context) {
        _locationState.value = LocationResult.Loading
        viewModelScope.launch {
            try {

                // Holding either the fine or the coarse permission is enough; the request stops
                // only when both are denied.
                if (ActivityCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    _locationState.value = LocationResult.NoPermissionAllowed
                    return@launch
                }

                // This gives the cached last fix rather than starting a new request, so it can
                // complete with null.
                val locationRequest = fusedLocationProviderClient.lastLocation

                locationRequest.addOnSuccessListener { location ->
                    if (location != null) {
                        // Process the location data as needed
                        Timber.e("observedCurrentLocation=${location.latitude}||..||${location.longitude}")
                        _locationState.value = LocationResult.Success(location)

                    } else {
                        // A null fix, for example when no location has been recorded yet, is
                        // reported as an Error.
                        _locationState.value =
                            LocationResult.Error(Error(ERROR_NO_LOCATION_AVAIL))
                    }
                }
                locationRequest.addOnFailureListener {
                    _locationState.value = LocationResult.Error(Error(ERROR_NO_LOCATION_AVAIL))
                }
            } catch (exception: Exception) {
                // The listeners run later, after the task completes, so this only catches
                // exceptions from the permission check or from attaching the listeners.
                _locationState.value = LocationResult.Error(Error(ERROR_NO_LOCATION_AVAIL))
            }
        }
    }

}
