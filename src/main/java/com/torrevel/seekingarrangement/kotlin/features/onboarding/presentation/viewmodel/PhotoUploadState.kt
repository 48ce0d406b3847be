/*
 * Upload state of a single picked photo, which PhotoStore reads and updates.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel

sealed class PhotoUploadState {
    object IsNew : PhotoUploadState()
    object InProgress : PhotoUploadState()
    object Uploaded : PhotoUploadState()
}
