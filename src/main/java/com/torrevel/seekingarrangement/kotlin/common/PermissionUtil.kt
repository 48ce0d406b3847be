/*
 * Asks for fine and coarse location permission, reads the last known location, and prompts the
 * user to turn on location settings, reporting outcomes to one ResultCallBack. The launcher and
 * callback live in the companion object, so every static call uses the launcher from the most
 * recently built instance and the callback set last. The callback is lateinit, so
 * setPermissionCallBack must run before any result arrives. When the fragment is destroyed, its
 * launcher is cleared unless a newer one has replaced it.
 */
package com.torrevel.seekingarrangement.kotlin.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task

/**
 * Must be constructed before the fragment is started, because init calls
 * registerForActivityResult, which AndroidX only allows that early.
 */
class PermissionUtil (var fragment: Fragment){


    companion object {
        /**
         * Request code sent with the settings resolution, so the activity can match that result.
         */
        const val REQUEST_CHECK_SETTINGS = 0x23
       lateinit var resultCallBack: ResultCallBack


        /**
         * Null until an instance is created, and null again after that instance's fragment is
         * destroyed; requestLocationPermissions then does nothing.
         */
        var locationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

        fun setPermissionCallBack(resultCallBack: ResultCallBack){
            this.resultCallBack = resultCallBack
        }

        /**
         * Only replaces the callback when it is the very object passed in, so destroying one
         * fragment leaves another's callback in place; the no-op keeps late results from reaching
         * the destroyed one.
         */
        private fun releaseCallBack(owner: Any) {
            if (this::resultCallBack.isInitialized && resultCallBack === owner) {
                resultCallBack = object : ResultCallBack {
                    override fun observeLatestLocation() {}
                    override fun onPermissionsDenied() {}
                    override fun showSettingsDialog() {}
                }
            }
        }

        fun requestLocationPermissions() {
            locationPermissionLauncher?.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }

        fun checkLocationPermissions(mContext: Context): Boolean {
            return ContextCompat.checkSelfPermission(
                mContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                mContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Returns the last-location task when at least one of the two permissions is granted; when
         * neither is, it launches the request and returns null, and the answer arrives through the
         * launcher's result handler instead.
         */
        fun getCurrentLocation(mContext: Context):Task<Location>? {
            val fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(mContext)
            if (ActivityCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
               requestLocationPermissions()
            }else{
               return fusedLocationProviderClient.lastLocation
            }
            return null
        }

        /**
         * On success calls observeLatestLocation; on a resolvable failure shows the system dialog
         * to change settings; any other failure produces no callback.
         */
        fun displayLocationSettingsRequest(context: Context) {

            // A preferred interval of 10000 ms, with no faster than 5000 ms between updates.
            val builder: LocationRequest.Builder = LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY, 10000
            ).setMinUpdateIntervalMillis(5000)

            builder.setWaitForAccurateLocation(true)
            val locationRequest = builder.build()
            val settingsBuilder =
                LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
                    .setAlwaysShow(true)
            val client: SettingsClient = LocationServices.getSettingsClient(context)
            val task: Task<LocationSettingsResponse> =
                client.checkLocationSettings(settingsBuilder.build())
            task.addOnSuccessListener {
                // All location settings are satisfied.
                resultCallBack.observeLatestLocation()
            }
            task.addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    // Needs an Activity context, since a non-Activity makes the cast throw; the
                    // result goes to that activity's onActivityResult, not to resultCallBack.
                    try {
                        (context as Activity).startIntentSenderForResult(
                            exception.resolution.intentSender,
                            REQUEST_CHECK_SETTINGS,
                            null,
                            0,
                            0,
                            0,
                            null
                        )
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
                }
            }
        }

    }



    /**
     * Kept per instance, so it carries over between requests but starts at 0 in a new instance.
     */
    private var locationPermissionDenialCount = 0
    init {
        locationPermissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val fineLocationGranted: Boolean = result[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
            val coarseLocationGranted: Boolean = result[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
            // Both must be granted; a key missing from the result map counts as denied.
            if (fineLocationGranted && coarseLocationGranted) {
                resultCallBack.observeLatestLocation()
                // You can use the location now
            } else {
                // The first denial goes to onPermissionsDenied; after that the count is held at 1,
                // so each later denial reaches 2 again, e.g. deny, deny, deny gives denied,
                // settings, settings.
                locationPermissionDenialCount++
                if (locationPermissionDenialCount >= 2) {
                    locationPermissionDenialCount=1
                    // User has denied twice, show settings dialog
                    resultCallBack.showSettingsDialog()
                } else {
                    resultCallBack.onPermissionsDenied()
                }
            }
        }
        // Captured so onDestroy can tell whether a newer instance has since replaced the shared
        // launcher.
        val launcher = locationPermissionLauncher
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (locationPermissionLauncher === launcher) locationPermissionLauncher = null
                // Clears the callback only if the fragment itself is the ResultCallBack that was
                // set.
                releaseCallBack(fragment)
            }
        })
    }


    interface ResultCallBack{
        fun observeLatestLocation()

        fun onPermissionsDenied()

        fun showSettingsDialog()
    }
}
