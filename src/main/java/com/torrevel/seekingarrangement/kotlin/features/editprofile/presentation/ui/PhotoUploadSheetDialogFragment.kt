/*
 * Shows a full-screen dialog where the user builds a grid of picked photos, adds or removes them,
 * and sends them on for upload. Adding a photo shows a picker sheet. The chosen private/public
 * flag is kept until the image picker returns, and the resulting URI is then added to the shared
 * view model. The view model is scoped to the activity, so the picked photos and the count survive
 * when the dialog reopens itself after each addition. Every emission of photoAddedFlow redraws the
 * grid and the photo count from the view model's pickedPhotos list.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentPhotoUploadSheetDialogBinding
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.customviews.photocomponent.SpanSize
import com.torrevel.seekingarrangement.kotlin.customviews.photocomponent.SpannedGridLayoutManager
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.PhotoPickerSheetDialog
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter.PhotoInteraction
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter.UploadPhotoAdapter
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.PhotoUploadEditProfileViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.SpaceItemDecorator
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoModel
import com.torrevel.seekingarrangement.utils.ImagePicker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(DialogFragment::class)
class PhotoUploadSheetDialogFragment : Hilt_PhotoUploadSheetDialogFragment(), View.OnClickListener,
    PhotoPickerSheetDialog.Interaction, PhotoInteraction {
    private lateinit var binding: FragmentPhotoUploadSheetDialogBinding
    /**
     * Created in onViewCreated, so it is null until the view exists; calls through it use ?. and
     * do nothing before then.
     */
    private var photoPickerSheetDialog: PhotoPickerSheetDialog? = null
    /**
     * Set when a sheet item is clicked and read later, in processImage, when the picker result
     * arrives.
     */
    private var isPrivatePick = false
    private val userPhotoUploadViewModel: PhotoUploadEditProfileViewModel by activityViewModels()
    /**
     * The adapter gets this fragment as its PhotoInteraction, so its add, remove and edit taps
     * come back to addNewPhoto, removeImageAdded and editPhoto.
     */
    private val photoAdapter = UploadPhotoAdapter(this)
    private val metaDataViewModel:MetaDataViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            FragmentPhotoUploadSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds a title-less dialog with a transparent background, stretched to match the screen in
     * both directions. The empty RelativeLayout is only the first content; DialogFragment puts the
     * view from onCreateView into this dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // the content
        val root = RelativeLayout(requireActivity())
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // creating the fullscreen dialog
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return dialog
    }

    /**
     * The picker sheet is created before anything can call addNewPhoto. The grid gets its adapter
     * before the flow is collected, so the first emission has a grid to fill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        photoPickerSheetDialog = PhotoPickerSheetDialog(requireActivity(), this)
        initialize()
        setGridComponent()
        observePhotosFlow()
    }

    private fun initialize() {
        onClicks()
    }

    private fun onClicks() {
        binding.ivClose.setOnClickListener(this)
        binding.continueUploadPhotos.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivClose.id -> {
                findNavController().popBackStack()
            }
            binding.continueUploadPhotos.id -> {
                // With no picked photos the tap does nothing and the dialog stays open. Otherwise
                // it requests upload URLs for the current user, then closes.
                if(userPhotoUploadViewModel.pickedPhotos.isEmpty()) return
                userPhotoUploadViewModel.getS3Url(metaDataViewModel.getUserUID())
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Sets a three-column spanned grid with 10-unit spacing on each side. The span lookup is set
     * only if photos were already picked at setup time. A big item then takes a 2×2 block, for
     * example two of the three columns and two rows, and every other item takes one cell.
     */
    private fun setGridComponent() {
        val layoutManager = SpannedGridLayoutManager(
            SpannedGridLayoutManager.Orientation.VERTICAL,
            3
        )
        layoutManager.itemOrderIsStable = true
        binding.photoGrid?.layoutManager = layoutManager
        binding.photoGrid?.addItemDecoration(
            SpaceItemDecorator(10, 10, 10, 10)
        )
        binding.photoGrid?.adapter = photoAdapter
        photoAdapter.setData(userPhotoUploadViewModel.pickedPhotos)
        if(userPhotoUploadViewModel.pickedPhotos.isNotEmpty()) {
            layoutManager.spanSizeLookup = SpannedGridLayoutManager.SpanSizeLookup { position: Int ->
                if (photoAdapter.photos[position].isBigItem) {
                    SpanSize(2, 2)
                } else {
                    SpanSize(1, 1)
                }
            }
        }
    }

    /**
     * Tied to the view lifecycle, so collection stops when the view is destroyed. The count label
     * changes only after the first emission, not at setup.
     */
    private fun observePhotosFlow(){
        viewLifecycleOwner.lifecycleScope.launch {
            userPhotoUploadViewModel.photoAddedFlow.collect {
                setPhotoCount()
                photoAdapter.setData(userPhotoUploadViewModel.pickedPhotos)
            }
        }
    }


    private fun setPhotoCount(){
        // The label reads "(N/20)!", with N from setPhotoSize(). For example, 20 shows "(20/20)!"
        // in the normal colour with Continue enabled. At 21 or more, both labels turn to the error
        // colour and Continue is disabled.
        binding.tvPhotoCount.text = "${"(" + userPhotoUploadViewModel.setPhotoSize()}/20)!"
        if(userPhotoUploadViewModel.setPhotoSize() >= 21){
            binding.tvPhotoCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.error_color))
            binding.tvHeadLinePhotoLimit.setTextColor(ContextCompat.getColor(requireContext(), R.color.error_color))
            disableButtonState(requireContext(), binding.continueUploadPhotos)
        }else{
            binding.tvPhotoCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_text_color))
            binding.tvHeadLinePhotoLimit.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_text_color))
            enableButtonState(requireContext(), binding.continueUploadPhotos)
        }
    }

    override fun addNewPhoto(photoModel: PhotoModel) {
        // The passed photoModel is not used. The tap only opens the picker sheet, styled by the
        // user's isMale flag.
        photoPickerSheetDialog?.showBottomSheetDialog(metaDataViewModel.isMale())
    }


    override fun onSheetItemClicked(isPrivate: Boolean) {
        isPrivatePick = isPrivate
        pickImage()
    }

    private fun pickImage() {
        // Starts the picker through imageLauncher, whose result callback runs processImage.
        ImagePicker.selectImage(requireActivity(), imageLauncher, true)
    }

    private fun processImage(uri: Uri?) {
        Timber.e("URI_PHOTO_PICKER=" + uri)
        // A null URI adds nothing and leaves the picker sheet open.
        if (uri == null) return
        userPhotoUploadViewModel.addPhoto(uri.toString(), isPrivatePick)
        photoPickerSheetDialog?.hideDialog()
        // Navigates back to this same destination, which reopens the dialog. The new instance
        // reads the updated pickedPhotos from the activity-scoped view model.
        findNavController().navigate(R.id.action_from_photoUploadSheetDialogFragment_self)
    }

    /**
     * Registered as a property initializer, because the Activity Result API needs registration
     * before the fragment is started. RESULT_OK passes the returned URI on. Result code 64 shows a
     * read-failure toast, and any other result is ignored.
     */
    private val imageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            processImage(result.data?.data)
        } else if (result.resultCode == 64) {
            Toast.makeText(requireContext(), getString(R.string.failed_read_data), Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun removeImageAdded(photoModel: PhotoModel) {
        // The add-photo state is reset before removal. The photo is identified by its URI,
        // together with the current user's UID.
        userPhotoUploadViewModel.resetAddPhotoState()
        userPhotoUploadViewModel.removePhoto(photoModel.photoUri, metaDataViewModel.getUserUID())
    }

    override fun editPhoto(photoModel: PhotoModel) {
        // The photo's UID travels under the "photo_uid" key to the edit screen.
        val bundle = Bundle().apply {
            putString("photo_uid", photoModel.photoUid)
        }
        findNavController().navigate(R.id.action_from_photoUploadSheetDialogFragment_to_editUploadedPhotoFragment,bundle)
    }

}
