/*
 * Keeps a list of photo slots for the edit-profile photo grid and drives their upload. The list
 * lives in PhotoStore, so every reader of PhotoStore.pickedPhotos sees the slots that this
 * ViewModel clears, fills, reorders and removes. addPhoto writes a picked uri into the first empty
 * slot. getS3Url then requests an upload id and URL for each new photo and passes each one to
 * NonBlockingFileUploadService through an Intent. The photoAddedFlow boolean is the only change
 * signal. A StateFlow drops a value equal to the one it holds, so the code sets it to false before
 * true when collectors must see a new emission.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.DeletePhotoUseCase
import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.GetPhotoUploadUrlUseCase
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoStore
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoUploadState
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.repositories.PhotoUploadManager
import com.torrevel.seekingarrangement.services.NonBlockingFileUploadService
import com.torrevel.seekingarrangement.utils.CommonUtility

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

// ViewModel for picking and uploading edit-profile photos
@HiltViewModel
class PhotoUploadEditProfileViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getPhotoUploadUrlUseCase: GetPhotoUploadUrlUseCase,
    private val deletePhotoUseCase: DeletePhotoUseCase
) : ViewModel() {

    // Simple properties - no reactive flows
    val pickedPhotos: MutableList<PhotoModel> get() = PhotoStore.pickedPhotos
    /**
     * Added to the filled-slot count in setPhotoSize; nothing in this class writes it.
     */
    var photoCount: Int = 0

    
    companion object {
        /**
         * The grid starts with this many slots, and removePhoto refills the list back up to this
         * size.
         */
        const val MAX_PHOTOS = 6
        /**
         * Here it only bounds the addPhoto range: MAX_PHOTOS * 3 + 1 = 19.
         */
        const val MIN_PHOTOS_ATTRACTIVE = 3
        const val MIN_PHOTOS_GENEROUS = 0

        // Upload service intent keys
        const val URI = "uri"
        const val IPCF = "ipcf"
        const val DATA = "data"
        const val IS_PRIVATE = "is_private"
        const val IS_DEFAULT = "is_default"
        const val PHOTO_UID = "photo_uid"
        const val S3_URL = "org_s3_url"
        const val SA_URL = "org_sa_url"
        const val PHOTO_POSITION = "position"
        const val PHOTO_URI = "photo_uri"
    }

    // State flows for reactive updates
    private val _photoAddedFlow = MutableStateFlow(false)
    val photoAddedFlow: StateFlow<Boolean> = _photoAddedFlow
    private var photoUploadManager: PhotoUploadManager = ModelManager.getInstance().photoUploadManager


    /**
     * Held for callers through the set/get pairs below; both stay null until set.
     */
    private val _uploadedCount = MutableLiveData<Int?>(null)
    private val _totalCount = MutableLiveData<Int?>(null)

    /**
     * Runs on each construction and wipes whatever PhotoStore held, so a new ViewModel starts from
     * six empty slots, with slot 0 primary and big.
     */
    init {
        // Set initial size to MAX_PHOTOS empty photos
        pickedPhotos.clear()

        for (i in 0 until MAX_PHOTOS) {
            pickedPhotos.add(
                PhotoModel(
                    isPrimary = i == 0,
                    isFrontFacing = false,
                    isBigItem = i == 0,
                    photoUploadState = PhotoUploadState.IsNew
                )
            )
        }

        _photoAddedFlow.value = true
    }

    /**
     * Same rebuild as init, except that isFrontFacing is not set. If the flow already holds true,
     * collectors see no new value.
     */
    fun resetInitialPhotoView() {
        pickedPhotos.clear()
        for (i in 0 until MAX_PHOTOS) {
            pickedPhotos.add(
                PhotoModel(
                    isPrimary = i == 0,
                    isBigItem = i == 0,
                    photoUploadState = PhotoUploadState.IsNew
                )
            )
        }

        _photoAddedFlow.value = true
    }


    fun getEditablePhoto(photoUID: String): PhotoModel? {
        return pickedPhotos.find { it.photoUid == photoUID }
    }

    // Filter photos that have content (any non-empty string value)
    fun getFilledPhotosCount(): Int = pickedPhotos.filter { !it.photoUri.isEmpty() }.size

    /**
     * Returns the filled slots plus photoCount; for example, 3 filled slots and photoCount 2 give
     * 5.
     */
    fun setPhotoSize(): Int {
        var photoSize = getFilledPhotosCount()
        photoSize += photoCount
        return photoSize
    }

    fun addPhoto(photoUri: String, isPrivate: Boolean = false) {
        val filledCount = getFilledPhotosCount()
        // The range is 5..19. With 5 of 6 slots filled, a seventh empty slot is appended first, so
        // after filling there are 6 photos and one empty slot.
        if (filledCount in (MAX_PHOTOS - 1)..MAX_PHOTOS * MIN_PHOTOS_ATTRACTIVE + 1) {
            // Add one more slot when we're approaching the max
            pickedPhotos.add(
                PhotoModel(
                    photoUid = "",
                    photoUploadState = PhotoUploadState.IsNew
                )
            )
        }

        // Fill the first empty slot
        val emptyPhoto = pickedPhotos.find { it.photoUri.isEmpty() }
        // If no slot has an empty uri, find returns null and the uri is dropped, but the flow is
        // still set.
        emptyPhoto?.photoUri = photoUri
        emptyPhoto?.isPrivatePhoto = isPrivate
        emptyPhoto?.photoUploadState = PhotoUploadState.IsNew

        // Trigger UI update
        _photoAddedFlow.value = true
    }

    /**
     * Lets the next assignment of true reach collectors, because a StateFlow ignores a value it
     * already holds.
     */
    fun resetAddPhotoState(){
        _photoAddedFlow.value = false
    }

    /**
     * Moves primary photos (isPrimary = true) to the beginning of the list,
     * then requests upload URLs for the new photos
     */
    fun getS3Url(userUid: String, isPrivate: Boolean = false) {
        // A stable sort moves isPrimary slots to the front and keeps the others in their order; a
        // single slot needs no sort.
        if (this.pickedPhotos.size > 1) {
            this.pickedPhotos.sortWith(PhotoUploadGetS3UrlComparator())
        }

        val pickedPhotosList = this.pickedPhotos

        for (photoModel in pickedPhotosList) {
            // Only slots that are still IsNew and have a uri are sent; uploaded or empty slots are
            // skipped.
            if (photoModel.photoUploadState == PhotoUploadState.IsNew && photoModel.photoUri!!.isNotEmpty()) {
                PhotoStore.setPhotoUploadStatus(photoModel.photoUri)

                // Each call launches its own collection in viewModelScope, so the loop does not
                // wait for any response.
                getUuidAndUploadUrl(
                    photoModel.photoUri!!,
                    userUid,
                    photoModel.isPrimary,
                    photoModel.isPrivatePhoto
                )
            }
        }
    }
    /**
     * Get UUID and Upload Url from API then start upload process
     */
    private fun getUuidAndUploadUrl(photoUri: String, userUid: String, isDefault: Boolean = false, isPrivate: Boolean=false) {
        // With no network, nothing is requested and this method leaves the slot's state unchanged.
        if (CommonUtility.isNetworkAvailable(context)) {
            getPhotoUploadUrlUseCase.invoke(userUid, isDefault, isPrivate,0)
                .onEach { photoUid ->

                    when (photoUid) {
                        is NetworkResponse.Success -> {
                            // Missing fields become empty strings, so the upload still starts. The
                            // SA url prefers original2x over original.
                            val uuidPhoto = photoUid.result?.uuid ?: ""
                            val uploadUrlS3 = photoUid.result?.uploadUrl ?: ""
                            val sizeAttractive = photoUid.result?.original2x ?: photoUid.result?.original ?: ""
                            startUploadProcess(photoUri, uuidPhoto, uploadUrlS3, sizeAttractive, isDefault, isPrivate)
                        }

                        is NetworkResponse.Error -> {
                            // Return the photo to the new state so the grid stops showing it as
                            // uploading and a later getS3Url call can request it again.
                            Timber.e("Photo upload url request failed for $photoUri")
                            pickedPhotos.firstOrNull { it.photoUri == photoUri }?.photoUploadState = PhotoUploadState.IsNew
                            _photoAddedFlow.value = false
                            _photoAddedFlow.value = true

                        }

                        else -> {

                        }
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * The server uuid is stored on the slot before the service starts, so updateNewPrimary,
     * updatePhotoPrivate/Public and removePhoto can later find the slot by photoUid.
     */
    private fun startUploadProcess(photoUri: String, uuidPhoto: String, uploadUrlS3: String, originalSaUrl: String, isDefault: Boolean, isPrivate: Boolean) {
        // Replace uuid to original photo
        replaceUuidWithOriginalPhotoUid(photoUri, uuidPhoto)

        // Prepare Intent to start Background Service
        val i = Intent(context, NonBlockingFileUploadService::class.java)
        val data = Bundle()
        data.putString(URI, photoUri)
        data.putBoolean(IPCF, true)
        data.putBoolean(IS_PRIVATE, isPrivate)
        data.putBoolean(IS_DEFAULT, isDefault)
        data.putString(PHOTO_UID, uuidPhoto)
        data.putString(S3_URL, uploadUrlS3)
        data.putString(SA_URL, originalSaUrl)
        i.putExtra(DATA, data)
        // Started from the application context injected at construction.
        context.startService(i)
    }

    private fun replaceUuidWithOriginalPhotoUid(photoUri: String, uuidPhoto: String) {
        val strOriginalPhotoUid: String = uuidPhoto
        val pickedPhotos = this.pickedPhotos
        pickedPhotos.firstOrNull { it.photoUri == photoUri }?.photoUid = strOriginalPhotoUid
    }

    // Remove photo - direct operation
    fun removePhoto(photoUri: String,userUid: String) {
        // delete photo from backend only if it exists there

        val removedPhoto = pickedPhotos.find { it.photoUri == photoUri }
        // Only uploaded photos are deleted on the server. photoUid must be set by then, because !!
        // throws on null.
        if (removedPhoto!=null && (removedPhoto.photoUploadState == PhotoUploadState.Uploaded)) {
            deletePhotoUseCase.invoke(userUid, removedPhoto.photoUid!!).launchIn(viewModelScope)
        }
        // delete photo from local list
        removedPhoto?.photoUri = ""

        if (removedPhoto != null) {
            pickedPhotos.remove(removedPhoto)
        }

        // At least one slot is always refilled. Example: with 7 slots and 6 filled, removing one
        // leaves 6 slots, so 0 becomes 1 and a seventh empty slot is added.
        var emptySlotsNeededToAdd = MAX_PHOTOS - pickedPhotos.size
        if (emptySlotsNeededToAdd == 0 ){
            emptySlotsNeededToAdd = 1
        }

        // Add one empty slot to be able to add a photo later
        var photoSize = pickedPhotos.size

        // photoSize does not change inside the loop, so each new slot goes in at the old end and
        // is primary only when the list was empty.
        for (i in 0 until emptySlotsNeededToAdd) {
            pickedPhotos.add(
                photoSize,
                PhotoModel(
                    isPrimary = photoSize == 0,
                    isBigItem = photoSize == 0)
            )
        }


        // After the refill the list holds at least one slot; the catch only covers first() on an
        // empty list.
        try {
            pickedPhotos.first().isPrimary = true
            pickedPhotos.first().isBigItem = true
        } catch (ex: Exception) {
        }


        // Continuing the example: 7 slots with 5 filled lose the last slot, which leaves 6 slots
        // with one empty.
        if (getFilledPhotosCount() == MAX_PHOTOS - 1) {
            pickedPhotos.remove(pickedPhotos.last())
        }

        _photoAddedFlow.value = true
    }
    // Handle primary photo update
    fun updateNewPrimary(photoUid: String) {
        // Reset state for notify dataset changed
        _photoAddedFlow.value = false
        // Clears primary and big on every slot, then sets both on the slot whose photoUid matches.
        // If none matches, no slot is primary and the sort keeps the order. Any exception is
        // swallowed, and the flow is still raised.
        try {
            pickedPhotos.forEach {
                it.isPrimary = false
                it.isBigItem = false
            }
            pickedPhotos.firstOrNull { it.photoUid == photoUid }?.isPrimary = true
            pickedPhotos.firstOrNull { it.photoUid == photoUid }?.isBigItem = true

            // Move the primary photo to the first position
            if (pickedPhotos.size > 1) {
                pickedPhotos.sortWith(PhotoUploadUpdateNewPrimaryComparator())
            }
            Timber.e("pickerPhotos="+pickedPhotos)

        } catch (ex: java.lang.Exception) {
        }
        _photoAddedFlow.value = true
    }
    fun updatePhotoPrivate(photoUid: String) {
        // Setting false and then true gives collectors an emission even when the value already was
        // true.
        _photoAddedFlow.value = false
        pickedPhotos.firstOrNull { it.photoUid == photoUid }?.isPrivatePhoto=true
        _photoAddedFlow.value = true
    }
    fun updatePhotoPublic(photoUid: String) {
        _photoAddedFlow.value = false
        pickedPhotos.firstOrNull { it.photoUid == photoUid }?.isPrivatePhoto=false
        _photoAddedFlow.value = true
    }
    fun setUploadedPhotoCount(count: Int) {
        // LiveData.setValue must run on the main thread.
        _uploadedCount.value = count
    }
    fun getUploadedCount(): Int? {
        return _uploadedCount.value
    }
    fun setTotalCount(count: Int) {
        _totalCount.value = count
    }
    fun getTotalCount(): Int? {
        return _totalCount.value
    }

}
