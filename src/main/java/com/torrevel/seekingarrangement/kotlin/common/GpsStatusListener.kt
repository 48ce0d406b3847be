package com.torrevel.seekingarrangement.kotlin.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.lifecycle.LiveData

/**
 * Written from its callers (Discover): tells observers whether device location is on, once when
 * observed and again on each change of the location providers.
 */
class GpsStatusListener(private val context: Context) : LiveData<Boolean>() {

    private val providersReceiver = object : BroadcastReceiver() {
        override fun onReceive(receiverContext: Context, intent: Intent) {
            value = context.isGPSEnabled()
        }
    }

    override fun onActive() {
        value = context.isGPSEnabled()
        context.registerReceiver(providersReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    override fun onInactive() {
        context.unregisterReceiver(providersReceiver)
    }
}
