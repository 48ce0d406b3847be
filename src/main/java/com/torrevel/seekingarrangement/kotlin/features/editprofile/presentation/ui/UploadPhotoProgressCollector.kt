/*
 * Follows photo-upload progress from PhotoStore. While uploads run, it records the uploaded and
 * total counts on the photo-upload view model and shows them as "(uploaded/total)" in a snackbar.
 * Once every photo is uploaded, it hides the snackbar, resets the store's upload flag, refetches
 * the user details and resets the initial photo view. Any other status is ignored.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.CustomSnackbar
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoStore
import kotlinx.coroutines.flow.FlowCollector

class UploadPhotoProgressCollector(private val owner: EditProfileFragment) :
    FlowCollector<PhotoStore.UploadPhotoProgressStatus> {
    override suspend fun emit(value: PhotoStore.UploadPhotoProgressStatus) {
        if (value is PhotoStore.UploadPhotoProgressStatus.InProgress) {
            // When the root view is detached, the counts are not stored either, so a later fetch
            // can show the counts from an earlier emission.
            if (owner.binding.root.isAttachedToWindow) {
                // Show the upload progress as "(uploaded/total)" in a snackbar
                owner.userPhotoUploadViewModel.setUploadedPhotoCount(value.uploadedCount)
                // These stored counts are the ones FetchUserProfileStateCollector reads back when
                // it rebuilds the same snackbar after a fetch.
                owner.userPhotoUploadViewModel.setTotalCount(value.totalCount)
                CustomSnackbar.show(
                    owner.binding.root, owner.getString(R.string.uploading_photo)
                            + "(" + value.uploadedCount + "/" + value.totalCount + ")..."
                )
            }
        } else if (value is PhotoStore.UploadPhotoProgressStatus.AllUploaded) {
            // Remove the snackbar when all photos are uploaded
            CustomSnackbar.hide()
            // The store is reset before the refetch, so PhotoStore's all-uploaded check is already
            // cleared when that fetch succeeds.
            PhotoStore.resetPhotoUploaded()
            owner.callWebToFetchUserDetails()
            owner.userPhotoUploadViewModel.resetInitialPhotoView()
        }
    }
}
