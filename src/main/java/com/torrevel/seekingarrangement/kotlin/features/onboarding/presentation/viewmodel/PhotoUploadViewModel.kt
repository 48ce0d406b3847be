package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.DeletePhotoUseCase
import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.GetPhotoUploadUrlUseCase
import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.presentation.model.PhotoUploadModel
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.repositories.PhotoUploadManager
import com.torrevel.seekingarrangement.services.NonBlockingFileUploadService
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Keeps a fixed set of MAX_PHOTOS slots in PhotoStore.pickedPhotos, where an empty photoUri marks
 * a free slot. It also starts one upload service call per new photo.
 */
@HiltViewModel
class PhotoUploadViewModel @Inject constructor(
    @ApplicationContext private val context: Context, // Injects the application context for use in services or other components that require it.
    private val getPhotoUploadUrlUseCase: GetPhotoUploadUrlUseCase,
    private val deletePhotoUseCase: DeletePhotoUseCase
) : ViewModel() {

    // MutableStateFlow to track when a photo has been added (mutable version).
    private val _photoAddedFlow = MutableStateFlow(false)

    // Public StateFlow to expose the photo addition state to the UI (read-only).
    val photoAddedFlow: StateFlow<Boolean> = _photoAddedFlow

    // Reference to the PhotoUploadManager, initialized from the ModelManager singleton.
    private var photoUploadManager: PhotoUploadManager = ModelManager.getInstance().photoUploadManager

    // Property to retrieve the currently picked photos from the PhotoStore.
    // This is a getter for pickedPhotos, allowing access to a mutable list of photos.
    val pickedPhotos: MutableList<PhotoModel>
        get() {
            return PhotoStore.pickedPhotos
        }

    /**
     * pickedPhotos is held by PhotoStore, not by this instance, so creating a new view model
     * discards whatever an earlier one left there.
     */
    init {
        // During initialization, the pickedPhotos list is cleared.
        PhotoStore.pickedPhotos.clear()

        // The app supports a maximum of MAX_PHOTOS (6 photos).
        for (i in 0 until MAX_PHOTOS) {
            // Six empty slots are created, and only index 0 is both cover and primary. Slots are
            // told apart by an empty photoUri, not by list size.
            PhotoStore.pickedPhotos.add(
                PhotoModel(
                    isBigItem = i == 0,  // Mark the first photo as the cover.
                    isAddNew = true,  // These slots are for adding new photos.
                    isPrimary = i == 0,  // The first photo is marked as primary.
                    photoUploadState = PhotoUploadState.IsNew  // Initial state is IsNew.
                )
            )
        }

        // Once initialized, set the _photoAddedFlow to true to indicate that photos have been added.
        _photoAddedFlow.value = true
    }

    // Function to retrieve an editable photo model by its unique identifier (photoUID).
    fun getEditablePhoto(photoUID: String): PhotoModel? {
        // Searches for a photo in the pickedPhotos list where the photoUid matches the provided UID.
        return PhotoStore.pickedPhotos.find {
            // Returns the first slot whose UID matches, or null if none does.
            it.photoUid == photoUID
        }
    }

    // Function to count how many photos have a non-empty photoUri, indicating the number of photos filled.
    fun getFilledPhotosCount(): Int {
        return PhotoStore.pickedPhotos.filter {
            // With two photos picked and four empty slots, this returns 2.
            it.photoUri.length > 0  // Only counts photos that have a valid URI (non-empty).
        }.size
    }

    // Function to add a new photo to the pickedPhotos list by assigning a URI to an empty slot.
    fun addPhoto(photoUri: String) {
        // Finds the first empty slot in the pickedPhotos list (where photoUri is empty).
        val emptySlot = PhotoStore.pickedPhotos.find { it.photoUri.length == 0 }
        // When all MAX_PHOTOS slots hold a URI, nothing is stored, yet the flow below is still set
        // to true.
        emptySlot?.photoUri = photoUri

        // Marks the newly added photo as in "IsNew" state for further processing.
        emptySlot?.photoUploadState = PhotoUploadState.IsNew

        // Indicates that a photo has been added, notifying observers of the state change.
        _photoAddedFlow.value = true
    }

    // Function to reset the state of _photoAddedFlow to false, preparing it for the next operation.
    fun resetAddPhotoState() {
        // StateFlow emits only when the value changes, so it must go back to false before another
        // true can reach collectors.
        _photoAddedFlow.value = false
    }

    /**
     * Function call for S3Url
     */
    // Function to initiate the process of uploading photos to S3
    fun getS3Url(userUid: String, isPrivate: Boolean = false) {
        // Sort the photos if there are more than one photo
        if (PhotoStore.pickedPhotos.size > 1) {

            // sortBy is stable and false sorts before true, so the primary photo moves to index 0
            // while the others keep their order.
            PhotoStore.pickedPhotos.sortBy { !it.isPrimary } //sort by primary photo first
        }

        // Loop through each picked photo and process those that need uploading
        PhotoStore.pickedPhotos.forEach {

            // Only process new photos that haven't been uploaded and have a valid URI
            if (it.photoUploadState == PhotoUploadState.IsNew && it.photoUri.length > 0) {

                // Update the photo's upload status in PhotoStore
                PhotoStore.setPhotoUploadStatus(it.photoUri)

                // Call getUuidAndUploadUrl function to start the upload process
                getUuidAndUploadUrl(
                    it.photoUri,   // URI of the photo to upload
                    userUid,       // User UID for the photo upload
                    it.isPrimary,  // Whether the photo is the primary photo
                    isPrivate      // Whether the photo is private or public
                )
            }
        }
    }

    // Function to get the UUID (photo ID) and the corresponding S3 upload URL
    private fun getUuidAndUploadUrl(
        photoUri: String,  // URI of the photo to upload
        userUid: String,   // User UID for the photo upload
        isDefault: Boolean = false,  // Whether the photo is marked as default
        isPrivate: Boolean = false   // Whether the photo should be private
    ) {
        // Check if the network is available before proceeding; if offline, exit the function
        if (CommonUtility.isNetworkAvailable(context).not()) {
            // Offline, no request or upload starts for this photo here, although getS3Url has
            // already passed its URI to setPhotoUploadStatus.
            return  // No network connection, exit early
        }

        // Request the S3 upload URL and UUID for the photo from the api
        getPhotoUploadUrlUseCase(
            userUID = userUid,           // User UID for the photo upload request
            isDefault = isDefault,       // Whether the photo is marked as default
            isPrivate = isPrivate,       // Whether the photo is private or not
            isMetaData = 0
        ).onEach {
            // Handle the response
            when (it) {
                is NetworkResponse.Success -> {
                    // result is nullable, so every field below falls back to an empty string.
                    val photoUploadModel = it.result
                    // A null result still reaches startUploadProcess, with an empty UUID, upload
                    // URL and original URL.
                    val uuid = photoUploadModel?.uuid ?: ""  // Get the UUID, or use an empty string if null
                    val uploadUrl = photoUploadModel?.uploadUrl ?: ""  // Get the S3 upload URL

                    // Prefer the 2x resolution photo if available, fallback to original URL
                    val originalSaUrl = photoUploadModel?.original2x ?: photoUploadModel?.original ?: ""

                    // Start the upload process to S3
                    startUploadProcess(photoUri, uuid, uploadUrl, originalSaUrl, isDefault)
                }

                is NetworkResponse.Error -> {
                    // Put the photo back in the IsNew state so a later getS3Url call picks it up again
                    PhotoStore.pickedPhotos.find { p -> p.photoUri == photoUri }?.photoUploadState = PhotoUploadState.IsNew
                }

                else -> {}
            }
        }.launchIn(viewModelScope)  // Collect the flow in the ViewModel's scope
    }

    // Function to start the upload process for a photo by calling the upload service
    private fun startUploadProcess(
        photoUri: String,   // Local photo URI
        uuidPhoto: String,  // UUID assigned to the photo for tracking purposes
        uploadUrlS3: String,  // S3 upload URL for the photo
        originalSaUrl: String,  // URL to the original high-resolution photo on the server
        isDefault: Boolean  // Whether the photo is being set as the default photo
    ) {
        // Store the UUID on the picked photo with this URI for tracking the upload
        replaceUuidWithOriginalPhotoUid(photoUri, uuidPhoto)

        // Create an intent to start the file upload service
        val intent = Intent(context, NonBlockingFileUploadService::class.java)

        // Package the photo details into a bundle
        val bundle = Bundle().apply {
            putString(URI, photoUri)  // Local photo URI
            putBoolean(IPCF, true)    // IPCF flag
            putBoolean(IS_PRIVATE, false)  // Hardcoded to false, but could be based on a variable
            putBoolean(IS_DEFAULT, isDefault)  // Whether this photo is the default photo
            putString(PHOTO_UID, uuidPhoto)  // UUID for the photo
            putString(S3_URL, uploadUrlS3)  // S3 upload URL for the photo
            putString(SA_URL, originalSaUrl)  // Original photo URL for reference
        }

        // Add the bundle to the intent as an extra "data"
        intent.putExtra(DATA, bundle)

        // Start the upload service to handle the file upload process
        context.startService(intent)
    }

    // Function to set the UUID of the photo with the given URI for tracking
    private fun replaceUuidWithOriginalPhotoUid(photoUri: String, uuidPhoto: String) {
        // Find the photo by its URI and update its UID with the provided uuidPhoto
        PhotoStore.pickedPhotos.find {
            // Only the first entry with this URI is updated. If the same URI sits in two slots,
            // the second never gets the UUID.
            it.photoUri == photoUri  // Match by photo URI
        }?.photoUid = uuidPhoto  // Update the photo's UID with the UUID
    }

    // Function to remove a photo from the pickedPhotos list
    fun removePhoto(photoUri: String, userUid: String) {
        // Loop through the pickedPhotos list and find the photo with the matching photoUri
        PhotoStore.pickedPhotos.find {
            // Matches on the local URI, and only the first match is removed. A server delete is
            // sent only for photos already in the Uploaded state.
            it.photoUri == photoUri  // Find photo with the specified URI
        }?.also {
            // Check if the photo has been successfully uploaded (to decide if it needs deletion from the server)
            if (it.photoUploadState == PhotoUploadState.Uploaded) {
                // Call the deletePhotoUseCase to delete the photo from the server
                deletePhotoUseCase(
                    userUID = userUid,      // User UID for deleting the photo
                    photoUid = it.photoUid  // Photo UID for the photo to be deleted
                ).launchIn(viewModelScope)  // Launch the deletion process in the ViewModel's scope

            }
        }?.also {
            // Clear the photo's URI (before removing it from the list)
            it.photoUri = ""
        }?.apply {
            // Remove the photo from the pickerPhotos list
            PhotoStore.pickedPhotos.remove(this)
        }

        // Calculate how many placeholders need to be added back to maintain max photo limit (MAX_PHOTOS = 6)
        var photoPlaceholdersCount = MAX_PHOTOS - PhotoStore.pickedPhotos.size

        // Never let the placeholder count drop below zero
        if (photoPlaceholdersCount < 0) {
            photoPlaceholdersCount = 0
        }

        // Captured once, before any insert, so every placeholder goes to the same index.
        val currentSize = PhotoStore.pickedPhotos.size  // Get the current number of photos in the list

        // Add placeholders to the list, maintaining the photo slot structure
        for (i in 0 until photoPlaceholdersCount) {
            // Every insert uses the same index, which is never past the end, so placeholders are
            // appended. Five entries give a count of one, inserted at index 5, restoring six
            // slots.
            PhotoStore.pickedPhotos.add(
                currentSize,  // Insert at the correct index
                PhotoModel(
                    isBigItem = currentSize == 0,  // The first photo is set as the cover if the list is empty
                    isPrimary = currentSize == 0,  // The first empty photo is marked as primary
                )
            )
        }

        // Make sure the first photo in the list is marked as the primary photo
        try {
            // After the refill the list is never empty, so index 0 exists. The entry there is
            // flagged primary and big, but other entries' flags are left as they are.
            PhotoStore.pickedPhotos[0].isPrimary = true
            PhotoStore.pickedPhotos[0].isBigItem = true
        } catch (exp: Exception) {
            // If there's an issue (such as an empty list), do nothing (silently ignore the exception)
        }

        // Indicate that the photo has been added or removed, triggering a UI refresh
        _photoAddedFlow.value = true
    }

    // Function to set a photo as the primary photo by updating the photoUid
    fun updateNewPrimary(photoUid: String) {
        // Any exception in this block is swallowed, so a failure partway can leave some flags
        // cleared and the list unsorted.
        try {
            // Reset the primary status for all photos (remove primary status from previous primary photo)
            for (p in PhotoStore.pickedPhotos) {
                p.isPrimary = false
                p.isBigItem = false
            }

            // Set the photo as primary by finding the photo with the given photoUid and marking it as primary
            PhotoStore.pickedPhotos.find {
                // If no photo has this UID, the loop above has already cleared every flag, so no
                // photo ends up primary or big.
                it.photoUid == photoUid  // Match the photo by its UID
            }?.apply {
                isPrimary = true  // Set the matching photo as primary
            }

            // Also mark it as a big item in the UI
            PhotoStore.pickedPhotos.find {
                it.photoUid == photoUid  // Match the photo by its UID
            }?.apply {
                isBigItem = true  // Set the matching photo as big item
            }

            // Sort the photos if there are more than one, ensuring primary photo comes first
            if (PhotoStore.pickedPhotos.size>1){
                // Stable sort: only the primary entry moves to the front, and the rest keep their
                // slot order.
                PhotoStore.pickedPhotos.sortBy {
                    !it.isPrimary  // Sort by primary status (true will come first)
                }
            }

            Timber.e("pickerPhotos=${PhotoStore.pickedPhotos}")
        } catch (exp: Exception) {
            // If any exceptions arise during the process (e.g., missing photo), handle them silently
        }
    }

    companion object {
        // Maximum number of photos allowed to be picked or added
        const val MAX_PHOTOS = 6

        // Minimum number of photos required for an attractive profile
        const val MIN_PHOTOS_ATTRACTIVE = 3

        // Minimum number of photos required for a generous profile
        const val MIN_PHOTOS_GENEROUS = 0

        // Keys used for passing data between components (e.g., in an Intent)
        const val DATA = "data"  // Key for data bundle
        /**
         * startUploadProcess stores the local URI under this key, not under PHOTO_URI.
         */
        const val URI = "uri"  // Key for photo URI
        const val IPCF = "ipcf"  // Key for IPCF flag
        const val PHOTO_URI = "photo_uri"  // Key for photo URI
        const val PHOTO_UID = "photo_uid"  // Key for photo UID
        const val IS_PRIVATE = "is_private"  // Key to indicate if the photo is private
        const val IS_DEFAULT = "is_default"  // Key to indicate if the photo is default
        const val S3_URL = "org_s3_url"  // Key for S3 URL
        const val SA_URL = "org_sa_url"  // Key for original SA URL
    }
}
