package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.DialogSelectionUserProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.showCustomAlertDialog
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.defaultPhotoSelectionPicker
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.openEditProfilePhotoDialog
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.PhotoPickerSheetDialog
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter.EditPhotoInteraction
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfilePhoto
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters.MenuOptionsClickListener
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters.MenuOptionsListAdapter
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.BottomSheetDialogManager
import com.torrevel.seekingarrangement.utils.ImagePicker
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@Suppress("NAME_SHADOWING", "DEPRECATED_IDENTITY_EQUALS", "UNUSED_EXPRESSION",
    "USELESS_ELVIS", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
    "unused", "LocalVariableName")
@AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment(), View.OnClickListener, TextWatcher,
    LocationUpdates, PhotoPickerSheetDialog.Interaction, EditPhotoInteraction {
    private lateinit var mBottomSheetDialog: BottomSheetDialog

    private lateinit var menuOptionsListAdapter: MenuOptionsListAdapter

    private var photoPickerSheetDialog: PhotoPickerSheetDialog? = null

    private lateinit var imageLauncher: ActivityResultLauncher<Intent>

    override fun addNewPhoto(photoModel: MemberProfilePhoto) {
        // The upload count is refreshed before the picker opens, so the picker works from the
        // current number of uploaded photos.
        setUploadPhotoCount()
        saveEditableData()
        photoPickerSheetDialog?.showBottomSheetDialog(metaDataViewModel.isMale())
    }

    private fun setUploadPhotoCount() {
        userPhotoUploadViewModel.setPhotoCount(editProfileViewModel.getUploadedPhotosCount())
    }

    override fun removeImageAdded(photoModel: MemberProfilePhoto) {
    }

    override fun editPhoto(
        photoModel: MemberProfilePhoto,
        position: Int
    ) {
        val bundle = Bundle()
        // The keys "photo_uid" and "position" must match what the edit dialog destination reads.
        // The view-option branch below passes the same bundle.
        bundle.putString("photo_uid", photoModel.photoUid)
        bundle.putInt("position", position)

        findNavController().navigate(
            R.id.action_from_editProfileBaseFragment_to_editProfileUploadedPhotoEditDialogFragment,
            bundle
        )
    }

    private fun pickImage() {
        ImagePicker.selectImage(requireActivity(), imageLauncher, true)
    }

    private fun processImage(uri: Uri) {
        Timber.e("URI_PHOTO_PICKER=$uri")
        // The URI is stored in the shared upload view model before navigating, so the upload sheet
        // can read it when it opens.
        userPhotoUploadViewModel.addPhoto(uri.toString())
        findNavController().navigate(
            R.id.action_from_editProfileBaseFragment_to_photoUploadSheetDialogFragment
        )
        // The picker sheet is hidden only after navigation to the upload sheet has been requested.
        photoPickerSheetDialog?.hideDialog()
    }

    override fun menuOptionEditProfile(photoModel: MemberProfilePhoto, position: Int) {
        // A new adapter is built on each menu open so its listener holds this photo and position.
        // It must be assigned before the sheet is built, because the sheet reads this lateinit
        // field.
        menuOptionsListAdapter = MenuOptionsListAdapter(object : MenuOptionsClickListener {
            override fun onMenuItemClick(option: String) {
                handleOptionSelected(option, photoModel, position)
            }
        })

        onPopUpMenuClickAndShowDialog()
    }

    /**
     * Only the photo options list is shown, so the heading text is set but then hidden.
     */
    private fun onPopUpMenuClickAndShowDialog() {
        val defaultPhotoOptionList =
            editProfileViewModel.getDefaultPhotoOptionList(true)
        mBottomSheetDialog =
            BottomSheetDialogManager.createBottomSheetDialog(requireContext())
        val binding = DialogSelectionUserProfileBinding.inflate(requireActivity().layoutInflater)
        mBottomSheetDialog.setContentView(binding.root)
        mBottomSheetDialog.setCancelable(true)
        binding.tvTopheading.text = requireActivity().getString(R.string.select_option)
        binding.tvTopheading.visibility = View.GONE
        val lvSelectionChoice = binding.lvSelectionChoice
        // The list keeps a fixed size, so its item count should not change while the sheet is
        // open.
        lvSelectionChoice.setHasFixedSize(true)
        lvSelectionChoice.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        lvSelectionChoice.adapter = menuOptionsListAdapter
        menuOptionsListAdapter.setMenuOptionsListAdapter(
            requireContext(),
            defaultPhotoOptionList
        )
        mBottomSheetDialog.show()
    }

    private fun handleOptionSelected(
        selectedOption: String,
        photoModel: MemberProfilePhoto,
        position: Int
    ) {
        // Options are told apart by comparing their displayed text, so these labels must come from
        // the same string resources the option list was built from. Any text that matches none of
        // them falls through to the delete confirmation.
        if (selectedOption == getString(R.string.view_profile_picture_label)) {

            val bundle = Bundle()
            bundle.putString("photo_uid", photoModel.photoUid)
            bundle.putInt("position", position)

            findNavController().navigate(
                R.id.action_from_editProfileBaseFragment_to_editProfileUploadedPhotoEditDialogFragment,
                bundle
            )
        } else if (selectedOption == getString(R.string.update_profile_picture_label)) {
            // Only public, approved photos are offered. The chosen uid becomes the current user's
            // primary photo.
            defaultPhotoSelectionPicker(
                requireActivity(),
                editProfileViewModel.getPublicAndApproved()
            ) { selectedPhotoUid ->
                    editProfileViewModel.updateNewPrimary(
                        metaDataViewModel.getUserUID(),
                        selectedPhotoUid
                    )
            }
        } else if (selectedOption == getString(R.string.move_to_private_label)) {

            openEditProfilePhotoDialog(
                requireContext(),
                getString(R.string.make_this_photo_private),
                getString(R.string.make_private_photo_desc),
                getString(R.string.make_private)
            ) {
                // The add-photo state is reset only once the user confirms. A cancelled dialog
                // leaves it untouched.
                editProfileViewModel.resetAddPhotoState()
                editProfileViewModel.updatePhotoPrivate(
                    metaDataViewModel.getUserUID(),
                    photoModel.photoUid ?: ""
                )
            }
        } else {
            openEditProfilePhotoDialog(
                requireContext(),
                getString(R.string.delete_this_photo),
                getString(R.string.delete_photo_desc),
                getString(R.string.delete)
            ) {
                editProfileViewModel.resetAddPhotoState()
                editProfileViewModel.deletePhoto(
                    photoModel.photolink ?: "",
                    metaDataViewModel.getUserUID()
                )
            }
        }
        // This runs as soon as a picker or confirmation dialog is opened, not after the user
        // answers it; the view model calls happen later in those callbacks.
        mBottomSheetDialog.dismiss()
    }

    override fun deniedUserPhoto(photoModel: MemberProfilePhoto) {
        showCustomAlertDialog(
            this, getString(R.string.photo_was_denied_title),
            getString(R.string.reason_title) + " " + photoModel.photoDeniedReason,
            getString(R.string.delete),
            getString(R.string.upload_new_photo_label), {
                editProfileViewModel.resetAddPhotoState()
                editProfileViewModel.deletePhoto(photoModel.photolink, metaDataViewModel.getUserUID())
            }, {
                // Choosing "upload new" first deletes the denied photo, then refreshes the count
                // before showing the picker.
                editProfileViewModel.resetAddPhotoState()
                editProfileViewModel.deletePhoto(photoModel.photolink ?: "", metaDataViewModel.getUserUID())
                setUploadPhotoCount()
                photoPickerSheetDialog?.showBottomSheetDialog(metaDataViewModel.isMale())
            })
    }

    companion object
}
