/*
 * Closed set of camera permission states as singleton objects, so a when over them needs no else
 * branch.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel

sealed class CameraPermissionState {
    object None : CameraPermissionState()
    object PermissionGranted : CameraPermissionState()
    object PermissionCancelled : CameraPermissionState()
    object PermissionDenied : CameraPermissionState()
}
