/*
 * Shared screen helpers. They paint MaterialButtons for enabled, disabled, outlined and upgrade
 * states, keep a bottom sheet above the soft keyboard, check an email string, wrap text as an
 * OkHttp request body, and run the location flow. For location, the permission helpers request or
 * check both fine and coarse access with request code 1, and isLocationEnabled checks the device
 * providers. displayLocationSettingsRequest asks Play services whether the settings meet a
 * high-accuracy request, and it offers the system dialog when they can be fixed. Each button
 * helper does nothing when the button is null.
 */
package com.torrevel.seekingarrangement.kotlin.common

import android.app.Activity
import androidx.fragment.app.Fragment
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Rect
import android.location.LocationManager
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getColor
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.Constants
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The enabled and disabled pairs set the flag together with the colors, so the look matches
 * whether taps are accepted. The stroke variants keep a white background and show the state
 * through the text and stroke colors.
 */
fun enableButtonState(context: Context, button: MaterialButton?) {

    button?.apply {

        isEnabled = true
        setBackgroundColor(getColor(context, R.color.enabled_button_bg_color))
        setTextColor(getColor(context, R.color.enabled_button_text_color))

    }

}

fun enableButtonStateWithStroke(context: Context, button: MaterialButton?) {

    button?.apply {

        isEnabled = true
        setBackgroundColor(getColor(context, R.color.white))
        setTextColor(getColor(context, R.color.selected_primary_text_color))
        setStrokeColorResource(R.color.primary_color)

    }

}

fun disableButtonStateWithStroke(context: Context, button: MaterialButton?) {

    button?.apply {

        isEnabled = false
        setBackgroundColor(getColor(context, R.color.white))
        setTextColor(getColor(context, R.color.disabled_button_text_color))
        setStrokeColorResource(R.color.disabled_button_bg_color)

    }

}

fun disableButtonState(context: Context, button: MaterialButton?) {

    button?.apply {

        isEnabled = false
        setBackgroundColor(getColor(context, R.color.disabled_button_bg_color))
        setTextColor(getColor(context, R.color.disabled_button_text_color))

    }

}

/**
 * RENEW and PREMIUM share the primary color and only DIAMOND differs. Every state leaves the
 * button enabled with white text.
 */
fun upgradeButtonBg(context: Context, button: MaterialButton?, state: UpgradeButtonState) {
    val color = when (state) {
        UpgradeButtonState.DIAMOND -> R.color.diamond_pill_color
        UpgradeButtonState.RENEW -> R.color.primary_color
        UpgradeButtonState.PREMIUM -> R.color.primary_color
    }
    button?.apply {
        isEnabled = true
        setBackgroundColor(getColor(context, color))
        setTextColor(getColor(context, R.color.all_white))
    }
}

fun View.adjustDialogPositionOnKeyboardShown(
    bottomSheetDialog: BottomSheetDialog,
    suggestionStripHeight: Int = 150
) {
    // This runs on every layout pass of the tree, so the peek height follows the keyboard as it
    // opens and closes. Each call of this function adds a further listener.
    this.viewTreeObserver.addOnGlobalLayoutListener {
        val rootView = this
        val inputRect = Rect()
        rootView.getWindowVisibleDisplayFrame(inputRect)

        val screenHeight = rootView.rootView.height

        // The bottom edge of the visible frame rises when the keyboard opens, so its gap to the
        // full root height is taken as the keyboard height.
        val keyboardHeight = screenHeight - inputRect.bottom

        // Keyboard counts as shown when it covers more than 15% of the screen
        if (keyboardHeight > screenHeight * 0.15) {

            // Example: a 2000 px root whose visible frame ends at 1200 gives an 800 px keyboard,
            // above the 300 px threshold, so the peek height becomes 1200 - 150 = 1050. If the
            // frame ends at 1950, the 50 px gap stays below the threshold and the sheet returns to
            // automatic peek height.
            bottomSheetDialog.behavior.peekHeight =
                (screenHeight - keyboardHeight) - suggestionStripHeight
        } else {

            bottomSheetDialog.behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        }

    }
}

fun isValidEmail(email: String): Boolean {

    // Empty input returns false without consulting the pattern. Otherwise matches requires the
    // whole string, not just part of it, to fit Constants.EMAILPATTEREN.
    return if (email.count() > 0) email.matches(Constants.EMAILPATTEREN.toRegex()) else false
}

fun toRequestBody(value: String): RequestBody {
    // The body holds the UTF-8 bytes of value, tagged with the text/plain media type.
    return value.toRequestBody("text/plain".toMediaTypeOrNull())
}

fun Activity.displayLocationSettingsRequest() {
    // The client is built and connected only for this one check and is disconnected as soon as the
    // result arrives.
    val googleApiClient: GoogleApiClient = GoogleApiClient.Builder(this)
        .addApi(LocationServices.API).build()
    googleApiClient.connect()
    val locationRequest: LocationRequest = LocationRequest.create()
    locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    // Asks for an update every 10000 ms and accepts them as often as every 5000 ms. These values
    // only shape the settings check, because no updates are requested here.
    locationRequest.interval = 10000
    locationRequest.fastestInterval = (10000 / 2).toLong()
    val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)
    // Marks location as required for this request, which changes how the system dialog that may
    // follow presents the setting.
    builder.setAlwaysShow(true)
    val result: PendingResult<LocationSettingsResult> =
        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build())
    result.setResultCallback(ResultCallback<LocationSettingsResult> { result ->
        val status: Status = result.status
        // Disconnecting first releases the client whatever the status turns out to be.
        googleApiClient.disconnect()
        when (status.statusCode) {
            LocationSettingsStatusCodes.SUCCESS -> {
                Log.e("LocationIPCF", "All location settings are satisfied.")
            }
            // This is the only case that leads to action. startResolutionForResult shows the
            // system dialog, and the user's answer returns to this activity's onActivityResult
            // with request code 1. Every other status is only logged.
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                Log.e(
                    "LocationIPCF",
                    "Location settings are not satisfied. Show the user a dialog to upgrade location settings "
                )
                try {
                    status.startResolutionForResult(
                        this@displayLocationSettingsRequest,
                        1
                    )
                } catch (e: IntentSender.SendIntentException) {
                    Log.e("LocationIPCF", "PendingIntent unable to execute request.")
                }
            }
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> Log.e(
                "LocationIPCF",
                "Location settings are inadequate, and cannot be fixed here. Dialog not created."
            )
            LocationSettingsStatusCodes.DEVELOPER_ERROR -> Log.e(
                "LocationIPCF",
                "Error unable to execute request."
            )
            LocationSettingsStatusCodes.ERROR -> Log.e(
                "LocationIPCF",
                "Error unable to execute request."
            )
            LocationSettingsStatusCodes.CANCELED -> Log.e(
                "LocationIPCF",
                "Error unable to execute request."
            )
            LocationSettingsStatusCodes.NETWORK_ERROR -> Log.e(
                "LocationIPCF",
                "Error unable to execute request."
            )
            LocationSettingsStatusCodes.INTERNAL_ERROR -> Log.e(
                "LocationIPCF",
                "Error unable to execute request."
            )
        }
    })
}


/**
 * Request code 1 is also used by the settings resolution above, but permission answers arrive
 * through onRequestPermissionsResult rather than onActivityResult.
 */
fun Activity.requestPermissionLocation() {
    val permissions = arrayOf<String>(
        android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION
    )
    requestPermissions(
        permissions,
        1
    )
}

/** The same request through the fragment, so the answer arrives in the fragment's own onRequestPermissionsResult. */
fun Fragment.requestPermissionLocation() {
    requestPermissions(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION), 1)
}

/**
 * Returns true only when both fine and coarse access are granted. Coarse access alone gives false.
 */
fun Activity.checkPermissionLocationPermission(): Boolean {
    val finePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
    val coarsePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
    return finePermission == PackageManager.PERMISSION_GRANTED && coarsePermission == PackageManager.PERMISSION_GRANTED
}

fun Context.isLocationEnabled(): Boolean {
    // Either the GPS provider or the network provider being on is enough. This reads device
    // settings only and says nothing about the app's permissions.
    val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val gpsAvailable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val networkLocationAvailable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    return gpsAvailable || networkLocationAvailable
}
