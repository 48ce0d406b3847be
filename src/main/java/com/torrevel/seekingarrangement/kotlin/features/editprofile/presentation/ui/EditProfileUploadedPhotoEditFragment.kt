/*
 * Shows one of the member's uploaded photos in a full-screen dialog and lets them delete it,
 * switch it between private and public, or set it as primary. The photo is looked up by the
 * "photo_uid" argument through the activity-scoped EditProfileViewModel. setImage then sets the
 * preview and decides from the photo's flags which labels show and whether the primary button is
 * enabled. Each action opens openEditProfilePhotoDialog with a callback that resets the add-photo
 * state, sends the matching view model call with the user UID from MetaDataViewModel, and
 * dismisses.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentEditUploadedPhotoBinding
import com.torrevel.seekingarrangement.kotlin.common.disable
import com.torrevel.seekingarrangement.kotlin.common.enable
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.openEditProfilePhotoDialog
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.EditProfileViewModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfilePhoto

/**
 * Handles every click itself through View.OnClickListener, with onClick dispatching by view id.
 */
class EditProfileUploadedPhotoEditFragment : DialogFragment(), View.OnClickListener {

    /**
     * Null until getData runs, and stays null if the view model finds no photo for the uid; reads
     * use safe calls so the screen still renders with defaults.
     */
    private var tempPhotoModel : MemberProfilePhoto? = null

    private lateinit var binding : FragmentEditUploadedPhotoBinding

    /**
     * Both view models are scoped to the activity, so they are the same instances the opening
     * screen uses, and updates made here reach that screen.
     */
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val editProfileViewModel : EditProfileViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be assigned before onViewCreated, because initialize and setImage read binding
        // directly.
        binding = FragmentEditUploadedPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Builds a dialog with no title, a transparent window background and a window stretched to
     * match its parent, so the fragment's own layout fills the screen. The empty RelativeLayout
     * only gives the dialog initial content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val llBg = RelativeLayout(requireActivity())
        llBg.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(llBg)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return dialog
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before the data is loaded.
        initialize()
        getData()
    }

    private fun initialize(){
        binding.ivBack.setOnClickListener(this)
        binding.cancelAction.setOnClickListener(this)
        binding.saveAction.setOnClickListener(this)
        binding.btnDeletePhoto.setOnClickListener(this)
        binding.btnMakePrivatePhoto.setOnClickListener(this)
        binding.btnPrimaryAndRotatePhoto.setOnClickListener(this)
    }

    private fun getData(){
        // A missing argument becomes an empty uid, which is still passed to getEditablePhoto.
        val photoUid = arguments?.getString("photo_uid") ?: ""
        tempPhotoModel = editProfileViewModel.getEditablePhoto(photoUid)
        setImage()
    }

    private fun setImage(){
        val circularDraweeControllerPrivate: DraweeController = Fresco.newDraweeControllerBuilder()
            .setUri(tempPhotoModel?.photolink)
            .setAutoPlayAnimations(true)
            .build()

        binding.profilePhotoView.controller = circularDraweeControllerPrivate

        // A primary photo shows the primary marker in place of the make-private marker; invisible
        // keeps both views in the layout so nothing shifts.
        if (tempPhotoModel?.isPrimary == true){
            binding.makePrivatePhoto.invisible()
            binding.primaryPhoto.visible()
        }else{
            binding.makePrivatePhoto.visible()
            binding.primaryPhoto.invisible()
        }

        // The toggle names the opposite of the current state: a private photo offers "make public"
        // with the open-eyes icon.
        if (tempPhotoModel?.isPrivatePhoto == true){
            binding.ivPrivate.setImageResource(R.drawable.ic_eyes_open)
            binding.tvPrivatePhotoLabel.text = getString(R.string.make_public)
            binding.ivUserPrivatePhoto.visible()
        }else{
            binding.ivPrivate.setImageResource(R.drawable.ic_private)
            binding.tvPrivatePhotoLabel.setText(R.string.make_private)
            binding.ivUserPrivatePhoto.gone()
        }

        // The three checks below run in order, and a later match overrides an earlier one. With
        // isPrimaryEligible true, isShadowApproved false, not pending and not default, only the
        // last check matches and the button is enabled. If no check matches, for example when the
        // photo is not eligible, the button keeps its enabled state from the layout.
        binding.btnPrimaryAndRotatePhoto.visible()
        val isDefaultPhoto = tempPhotoModel?.isDefaultPhoto == true
        // tempPhotoModel is checked for null first, so the !! on isShadowApproved below is only
        // reached when a photo exists.
        val isPendingApproval = tempPhotoModel != null && tempPhotoModel?.isPendingApproval == true

        var isEnabledToSetAsPrimaryUploaded = tempPhotoModel != null && tempPhotoModel?.isPrimaryEligible == true
                        && tempPhotoModel != null && !tempPhotoModel?.isShadowApproved!!
                        && !isPendingApproval && !isDefaultPhoto

        if (isDefaultPhoto){
            binding.ivPrimaryAndRotate.setImageResource(R.drawable.ic_set_as_primary_disable)
            binding.btnPrimaryAndRotatePhoto.disable()
            binding.tvPrimaryAndRotate.text = getString(R.string.set_as_perimary)
        }
        if (isPendingApproval){
            binding.ivPrimaryAndRotate.setImageResource(R.drawable.ic_set_as_primary_disable)
            binding.btnPrimaryAndRotatePhoto.disable()
            binding.tvPrimaryAndRotate.text = getString(R.string.in_review_tag)
            binding.tvPrimaryAndRotate.setTextColor(ContextCompat.getColor(requireContext(), R.color.color9e))
        }
        if (isEnabledToSetAsPrimaryUploaded){
            binding.ivPrimaryAndRotate.setImageResource(R.drawable.ic_set_as_primary)
            binding.btnPrimaryAndRotatePhoto.enable()
            binding.tvPrimaryAndRotate.text = getString(R.string.set_as_perimary)
        }
    }

    override fun onClick(view: View) {
        // Save, cancel and back only close the dialog. Changes are sent only from the confirmation
        // callbacks of the individual actions.
        when(view.id){
            (R.id.cancelAction) -> { popBack() }
            (R.id.ivBack) -> { popBack() }
            (R.id.saveAction) -> { popBack() }
            (binding.btnDeletePhoto.id) -> { deletePhoto() }
            (binding.btnMakePrivatePhoto.id) -> {
                // The current privacy flag decides whether the tap makes the photo public or
                // private.
                if (tempPhotoModel?.isPrivatePhoto == true){
                    makePublicPhoto()
                }else{ makePrivatePhoto() }
            }
            (binding.btnPrimaryAndRotatePhoto.id) -> { setAsPrimaryUploadedPhoto()}
        }
    }

    /**
     * The callback resets the add-photo state, then sends the update, then closes this dialog. A
     * missing photo sends an empty uid.
     */
    private fun setAsPrimaryUploadedPhoto() {
        requireContext().openEditProfilePhotoDialog(
                getString(R.string.set_this_photo_as_primary),
                getString(R.string.your_primary_profile_photo_is_the_photo_that_represents_your_profile_to_other_members),
                getString(R.string.make_primary
                )
            ) {
                editProfileViewModel.resetAddPhotoState()
                editProfileViewModel.updateNewPrimary(metaDataViewModel.getUserUID(), tempPhotoModel?.photoUid ?: "")
                popBack()
            }
    }

    /**
     * Uses the same callback order as setAsPrimaryUploadedPhoto, with updatePhotoPublic as the
     * update.
     */
    private fun makePublicPhoto() {
        requireContext().openEditProfilePhotoDialog(
                getString(R.string.make_this_photo_public),
                getString(R.string.make_public_photo_desc),
                getString(R.string.make_public
                )
            ) {
                editProfileViewModel.resetAddPhotoState()
                editProfileViewModel.updatePhotoPublic(metaDataViewModel.getUserUID(), tempPhotoModel?.photoUid ?: "")
                popBack()
            }
    }

    /**
     * Mirrors makePublicPhoto, calling updatePhotoPrivate.
     */
    private fun makePrivatePhoto() {
        requireContext().openEditProfilePhotoDialog(
                getString(R.string.make_this_photo_private),
                getString(R.string.make_private_photo_desc),
                getString(R.string.make_private
                )
            ) {
                editProfileViewModel.resetAddPhotoState()
                editProfileViewModel.updatePhotoPrivate(metaDataViewModel.getUserUID(), tempPhotoModel?.photoUid ?: "")
                popBack()
            }
    }

    /**
     * Unlike the other actions, deletion identifies the photo by its photolink, not its uid, and
     * passes the user UID as the second argument.
     */
    private fun deletePhoto() {
        requireContext().openEditProfilePhotoDialog(
                getString(R.string.delete_this_photo),
                getString(R.string.delete_photo_desc),
                getString(R.string.delete
                )
            ) {
                editProfileViewModel.resetAddPhotoState()
                editProfileViewModel.deletePhoto(tempPhotoModel?.photolink ?: "", metaDataViewModel.getUserUID())
                popBack()
            }
    }

    /**
     * Closes this fragment's dialog; the safe call does nothing when there is no dialog.
     */
    private fun popBack(){ dialog?.dismiss() }
}
