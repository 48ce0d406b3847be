/*
 * A full-screen dialog that shows one locally uploaded profile photo and lets the user delete it,
 * switch it between private and public, or save it as the new primary photo. getData looks the
 * photo up by the "photo_uid" argument in the activity-scoped upload view model and keeps it in
 * tempPhotoModel, and setImage uses that model to choose which badges, icons and labels are shown.
 * Delete and the private/public toggle each open a confirmation dialog whose callback resets the
 * add-photo state, calls the matching view-model update and then closes this dialog. Because both
 * view models are shared with the host activity, these updates still reach the screen underneath
 * after this dialog closes.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.facebook.drawee.backends.pipeline.Fresco
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentEditUploadedPhotoBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.openEditProfilePhotoDialog
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.PhotoUploadEditProfileViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class EditLocalUploadedPhotoFragment : Hilt_EditLocalUploadedPhotoFragment(), View.OnClickListener {

    private lateinit var binding: FragmentEditUploadedPhotoBinding
    /**
     * activityViewModels returns the host activity's instance, so this fragment and the screen
     * that opened it share the same photo list.
     */
    private val viewModelPhotoUpload: PhotoUploadEditProfileViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    /**
     * Stays null until getData runs. Every read uses a safe call, so a missing model leads to a
     * null URI, an empty uid or a skipped step rather than a crash.
     */
    private var tempPhotoModel: PhotoModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because DialogFragment places the returned view inside the dialog
        // itself.
        binding = FragmentEditUploadedPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds a titleless Dialog holding an empty full-size RelativeLayout as a placeholder.
     * DialogFragment then sets the view from onCreateView as the dialog's content, which here
     * fills the screen over a transparent window background.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = RelativeLayout(requireActivity())
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layout.layoutParams = params
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layout)
        val window = dialog.window
        // The window can be null, in which case the transparent, full-size styling is skipped.
        if (null != window) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached first, then getData loads the model and renders it.
        initialize()
        getData()
    }

    private fun initialize() {
        // The safe calls show that these views are nullable in the binding, so they may be absent
        // in some layout variants.
        binding.ivBack?.setOnClickListener(this)
        binding.cancelAction?.setOnClickListener(this)
        binding.saveAction?.setOnClickListener(this)
        binding.btnDeletePhoto.setOnClickListener(this)
        binding.btnMakePrivatePhoto.setOnClickListener(this)
        binding.btnPrimaryAndRotatePhoto.setOnClickListener(this)
    }

    private fun getData() {
        val flowPhotoUid = arguments?.getString("photo_uid")
        // A missing argument is looked up as an empty uid.
        tempPhotoModel = viewModelPhotoUpload.getEditablePhoto(flowPhotoUid ?: "")
        setImage()
    }

    private fun setImage() {
        // Uses the photo's local URI, which is null when no model was found.
        val draweeController = Fresco.newDraweeControllerBuilder()
            .setUri(tempPhotoModel?.photoUri)
            .setAutoPlayAnimations(true) // if gif is there the gif will start automatically
            .build()

        binding.profilePhotoView?.controller = draweeController

        // A primary photo hides the makePrivatePhoto checkable and shows the primary badge
        // instead. invisible() keeps each view's space, so the layout does not shift.
        if (tempPhotoModel?.isPrimary == true) {
            binding.makePrivatePhoto?.invisible()
            binding.primaryPhoto?.visible()
        } else {
            binding.makePrivatePhoto?.visible()
            binding.primaryPhoto?.invisible()
        }

        // For a private photo the toggle offers "make public" and the private overlay is shown.
        // Otherwise it offers "make private" and gone() removes the overlay from the layout.
        if (tempPhotoModel?.isPrivatePhoto == true){

            binding.ivPrivate.setImageResource(R.drawable.ic_eyes_open)
            binding.tvPrivatePhotoLabel.text = getString(R.string.make_public)
            binding.ivUserPrivatePhoto.visible()
        }else{
            binding.ivPrivate.setImageResource(R.drawable.ic_private)
            binding.tvPrivatePhotoLabel.setText(R.string.make_private)
            binding.ivUserPrivatePhoto.gone()
        }

        binding.ivPrimaryAndRotate.setImageResource(R.drawable.ic_rotate)
        binding.tvPrimaryAndRotate.text = getString(R.string.rotate)


    }

    override fun onClick(view: View) {
        when (view.id) {

            R.id.cancelAction -> {
                popBack()
            }

            R.id.ivBack -> {
                popBack()
            }

            R.id.saveAction -> {
                // Saving only has an effect for a non-primary photo whose makePrivatePhoto
                // checkable is checked. Then updateNewPrimary receives the uid and the dialog
                // closes. If the uid is null, the let block is skipped and the dialog stays open.
                if (tempPhotoModel?.isPrimary == true) {
                    popBack()
                } else {
                    if (binding.makePrivatePhoto?.isChecked == true) {
                        tempPhotoModel?.photoUid?.let {
                            viewModelPhotoUpload.updateNewPrimary(it)
                            popBack()
                        }
                    } else {
                        popBack()
                    }
                }
            }

            // These ids come from the binding, unlike the R.id constants used in the branches
            // above.
            binding.btnDeletePhoto.id -> {
                deletePhoto()
            }

            binding.btnMakePrivatePhoto.id -> {
                // The action offered is always the opposite of the photo's current private state.
                if (tempPhotoModel?.isPrivatePhoto == true){
                    makePublicPhoto()
                }else {
                    makePrivatePhoto()
                }
            }

            binding.btnPrimaryAndRotatePhoto.id -> {

            }

        }

    }

    private fun makePublicPhoto(){

        requireContext().openEditProfilePhotoDialog(
            getString(R.string.make_this_photo_public),
            getString(R.string.make_public_photo_desc), getString(R.string.make_public)) {

            // This callback is handed to openEditProfilePhotoDialog along with the title,
            // description and button text. It resets the add-photo state before the update, and an
            // absent uid is sent as an empty string.
            viewModelPhotoUpload.resetAddPhotoState()
            viewModelPhotoUpload.updatePhotoPublic(tempPhotoModel?.photoUid ?: "")

            popBack()
        }
    }


    private fun makePrivatePhoto(){

        requireContext().openEditProfilePhotoDialog(
            getString(R.string.make_this_photo_private),
            getString(R.string.make_private_photo_desc), getString(R.string.make_private)) {

            viewModelPhotoUpload.resetAddPhotoState()
            viewModelPhotoUpload.updatePhotoPrivate(tempPhotoModel?.photoUid ?: "")

            popBack()
        }
    }


    private fun deletePhoto() {
        requireContext().openEditProfilePhotoDialog(
            getString(R.string.delete_this_photo),
            getString(R.string.delete_photo_desc), getString(R.string.delete)
        ) {

            viewModelPhotoUpload.resetAddPhotoState()

            // The removal is keyed by the photo's URI rather than its uid, together with the
            // current user's UID from the metadata view model.
            viewModelPhotoUpload.removePhoto(
                tempPhotoModel?.photoUri ?: "",
                metaDataViewModel.getUserUID()
            )
            popBack()

        }
    }

    private fun popBack() {
        // dialog can be null, so the dismiss is a safe call.
        dialog?.dismiss()
    }

}
