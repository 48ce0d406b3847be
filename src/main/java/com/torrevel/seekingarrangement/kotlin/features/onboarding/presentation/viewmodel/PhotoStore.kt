/*
 * Keeps one shared, process-wide list of picked photos and publishes their combined upload
 * progress as a StateFlow. Callers first mark a photo as in progress by its URI, which emits zero
 * uploaded out of the number of photos that have a URI. They then mark it uploaded by its UID,
 * which recounts the photos and switches the status to AllUploaded once no photo with a URI is
 * left unfinished. Photos with an empty URI are left out of every count.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

object PhotoStore {

    val pickedPhotos = mutableListOf<PhotoModel>()

    private val _photosUploaded = MutableStateFlow<UploadPhotoProgressStatus>(UploadPhotoProgressStatus.None)
    val photosUploaded: StateFlow<UploadPhotoProgressStatus> get() = _photosUploaded

    fun resetPhotoUploaded() {
        _photosUploaded.value = UploadPhotoProgressStatus.None
    }

    sealed class UploadPhotoProgressStatus {
        object None: UploadPhotoProgressStatus()
        data class InProgress(val uploadedCount: Int = 0, val totalCount: Int = 0): UploadPhotoProgressStatus()
        object AllUploaded: UploadPhotoProgressStatus()
    }

    fun updatePhotoStatusToUploaded(photoUid: String) {
        // An unknown UID changes no photo, but progress is still recomputed and emitted.
        val photo = pickedPhotos.firstOrNull { it.photoUid == photoUid }
        photo?.photoUploadState = PhotoUploadState.Uploaded
        checkIfAllPhotosAreUploaded()
        printStatus()
    }

    fun setPhotoUploadStatus(photoUri: String) {
        val photo = pickedPhotos.firstOrNull { it.photoUri == photoUri }
        photo?.photoUploadState = PhotoUploadState.InProgress

        val totalPhotos = pickedPhotos.count { it.photoUri.isNotEmpty() }
        // With three photos that have a URI, this emits InProgress(0, 3).
        _photosUploaded.value = UploadPhotoProgressStatus.InProgress(0, totalPhotos)
    }


    private fun printStatus() {
        pickedPhotos.forEach {
            Timber.e("PhotoUploadStatus=${it.photoUploadState}")
        }
    }

    private fun checkIfAllPhotosAreUploaded() {
        val total = pickedPhotos.count { it.photoUri.isNotEmpty() && it.photoUploadState == PhotoUploadState.Uploaded }
        val totalPinged = pickedPhotos.count { it.photoUri.isNotEmpty() }

        _photosUploaded.value = UploadPhotoProgressStatus.InProgress(total, totalPinged)

        // If both of two photos with a URI are Uploaded, InProgress(2, 2) is emitted and then
        // replaced by AllUploaded. An empty list also ends in AllUploaded.
        val uploadICompletedForAll = pickedPhotos.none { it.photoUri.isNotEmpty() && it.photoUploadState != PhotoUploadState.Uploaded }
        if (uploadICompletedForAll) {
            _photosUploaded.value = UploadPhotoProgressStatus.AllUploaded
        }
    }

    fun isUploadAllPhotos(): Boolean {
        // Entries with an empty URI count as done, so an empty list returns true.
        return pickedPhotos.all { it.photoUri.isEmpty() || it.photoUploadState == PhotoUploadState.Uploaded }
    }
}
