/*
 * Wraps the platform's permission check and request calls for the camera and for notifications. It
 * keeps no state, so every call acts only on the Activity passed in.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Checks and requests the runtime permissions the app asks for: the camera (selfie verification)
 * and notifications (API 33+). The result of a request arrives in the activity's
 * onRequestPermissionsResult under the request code below.
 */
@HiltViewModel
class AppPermissionsViewModel @Inject constructor() : ViewModel() {

    /**
     * These codes let onRequestPermissionsResult tell the two requests apart, so they must stay
     * distinct.
     */
    companion object {
        const val CAMERA_PERMISSION_REQUEST_CODE = 101
        const val NOTIFICATION_PERMISSION_REQUEST_CODE = 102
    }

    /**
     * Returns true only for PERMISSION_GRANTED. A denied permission, or one never asked for, gives
     * false.
     */
    fun checkCameraPermission(activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * Asks even when the permission is already granted, unlike the notification request below.
     */
    fun askForCameraPermissions(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE
        )
    }

    /**
     * POST_NOTIFICATIONS exists only from API 33, so callers must check Build.VERSION.SDK_INT
     * before calling.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun askForNotificationPermissions(activity: Activity) {
        // When the permission is already granted, no request is made, so no result arrives under
        // code 102.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                NOTIFICATION_PERMISSION_REQUEST_CODE
            )
        }
    }
}
