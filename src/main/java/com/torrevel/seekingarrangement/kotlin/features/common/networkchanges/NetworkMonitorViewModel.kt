/*
 * Tracks connectivity as a state flow that starts offline; the exposed callback sets it true when
 * any network becomes available and false when any network is lost.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.networkchanges

import dagger.hilt.android.lifecycle.HiltViewModel

import android.net.ConnectivityManager
import android.net.Network

import androidx.lifecycle.ViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class NetworkMonitorViewModel @Inject constructor() : ViewModel() {

    /**
     * Starts false, so the state reads offline until the first onAvailable call arrives.
     */
    private val _isOnline = MutableStateFlow(false)
    val online = _isOnline

    val networkCallback = object :ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            _isOnline.value = true
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            _isOnline.value = false
        }
    }

}
