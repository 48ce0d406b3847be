/*
 * Drives the edit-profile screen from the profile-fetch state flow. Loading starts the shimmer
 * placeholder. Success stops it, fills in the attributes and the photo grid, and dismisses the
 * shared progress dialog. Error stops the shimmer, dismisses the dialog and shows an alert with
 * the error message. After a successful fetch, the upload snackbar is hidden once PhotoStore
 * reports every photo uploaded. Otherwise it is shown again using the counts held by the
 * photo-upload view model, which UploadPhotoProgressCollector stores.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import androidx.core.content.ContextCompat
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.CustomSnackbar
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.EditProfileViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoStore
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

class FetchUserProfileStateCollector(private val owner: EditProfileFragment) :
    FlowCollector<EditProfileViewModel.FetchUserProfileState> {
    override suspend fun emit(value: EditProfileViewModel.FetchUserProfileState) {
        // Any state other than these three falls through to the empty branch and changes nothing
        // on screen.
        when (value) {
            is EditProfileViewModel.FetchUserProfileState.Loading -> {
                owner.startStopShimmer(true)
            }

            is EditProfileViewModel.FetchUserProfileState.Success -> {
                owner.startStopShimmer(false)
                owner.setLocationsOpacity(false)
                owner.setUserAttributes(value.response)
                owner.setGridComponent(value.response.photoList)

                CommonUtility.dismissProgressDialog()
                if (PhotoStore.isUploadAllPhotos()) {
                    // Remove the snackbar when all photos are uploaded
                    CustomSnackbar.hide()
                } else {
                    // The snackbar is anchored on the fragment's root view, so it is only shown
                    // while that view is attached; otherwise the progress message is skipped for
                    // this emission.
                    if (owner.binding.root.isAttachedToWindow) {
                        CustomSnackbar.show(
                            owner.binding.root,
                            owner.getString(R.string.uploading_photo)
                                    + "(" + owner.userPhotoUploadViewModel.getUploadedCount() + "/" + owner.userPhotoUploadViewModel.getTotalCount() + ")..."
                        )
                    }
                }
            }

            is EditProfileViewModel.FetchUserProfileState.Error -> {
                owner.startStopShimmer(false)
                CommonUtility.dismissProgressDialog()
                CommonUtility.showAlert(
                    owner.requireContext(),
                    ContextCompat.getString(owner.requireContext(), R.string.error), value.errorMessage
                )
            }
            else -> {}
        }
    }
}
