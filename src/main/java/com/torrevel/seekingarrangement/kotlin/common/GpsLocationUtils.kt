/*
 * Reports location as available when either the GPS or the network provider is enabled, so true
 * does not mean GPS itself is on.
 */
package com.torrevel.seekingarrangement.kotlin.common

import android.content.Context
import android.location.LocationManager

fun Context.isGPSEnabled(): Boolean {
    val service = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val enabledGPS = service.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val enabledNetwork = service.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    return enabledGPS || enabledNetwork
}
