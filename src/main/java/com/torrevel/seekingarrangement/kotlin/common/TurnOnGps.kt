/*
 * Asks Play services whether location settings fit a high-accuracy request. When they don't and
 * the problem can be resolved, it launches the system dialog through a launcher supplied by the
 * caller, and the user's choice comes back to whoever registered that launcher. No success
 * listener is added, so nothing happens when settings already fit. checkGpsStatus prefers the
 * listener's cached value and only asks the device when that value is null.
 */
package com.torrevel.seekingarrangement.kotlin.common

import android.content.Context
import android.content.IntentSender
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task

class TurnOnGps(private val context: Context) {

    /**
     * Whether device location is on, as the listener last saw it, else as the device reports now.
     */
    fun checkGpsStatus(gpsStatusListener: GpsStatusListener, context: Context): Boolean =
        gpsStatusListener.value ?: context.isGPSEnabled()

    fun startGps(resultLauncher: ActivityResultLauncher<IntentSenderRequest>) {

        // Requests updates every 3000 ms at high accuracy; the request only describes the settings
        // needed.
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            3000
        ).build()

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)


        val client: SettingsClient = LocationServices.getSettingsClient(context)

        val task: Task<LocationSettingsResponse> =
            client.checkLocationSettings(builder.build())

        // Failures that are not ResolvableApiException are dropped silently.
        task.addOnFailureListener {
            if (it is ResolvableApiException){
                try {
                    // The dialog goes through the launcher rather than startIntentSenderForResult,
                    // so the caller's registered handler receives the outcome.
                    resultLauncher.launch(IntentSenderRequest.Builder(it.resolution).build())
                } catch (sendEx: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
            }
        }
    }
}
