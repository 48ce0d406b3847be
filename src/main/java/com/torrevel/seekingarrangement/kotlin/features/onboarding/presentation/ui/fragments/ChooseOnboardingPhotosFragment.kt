/*
 * Runs the onboarding step where the user picks profile photos in a grid and continues to the
 * headline step. The adapter shows the picked photos held in the activity-scoped
 * PhotoUploadViewModel. Each emission of that view model's photoAddedFlow refreshes the grid and
 * re-evaluates the continue button. Picker results and adapter callbacks add, remove or edit
 * photos through the same view model. Every step also logs Vysion events through a fragment-scoped
 * view model.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.OnboardingPhotosFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.customviews.photocomponent.SpanSize
import com.torrevel.seekingarrangement.kotlin.customviews.photocomponent.SpannedGridLayoutManager
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.OnboardingHostActivity
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.GridItemAdapter
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.PhotoInteraction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.SpaceItemDecorator
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.OnboardingViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoUploadViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.ImagePicker

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class ChooseOnboardingPhotosFragment : Hilt_ChooseOnboardingPhotosFragment(), View.OnClickListener, PhotoInteraction {

    companion object {
        /**
         * Bundle key under which editPhoto passes the chosen photo's uid to the edit destination.
         */
        const val PHOTO_UID = "photoUID"
    }

     /**
      * Non-null only between onCreateView and onDestroyView, which is why the other methods reach
      * views through safe calls.
      */
     var binding: OnboardingPhotosFragmentBinding? = null

    /**
     * Activity-scoped, so the picked photos and onboarding progress are shared with the other
     * onboarding fragments.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private val viewModelPhotoUpload: PhotoUploadViewModel by activityViewModels()
    private val metadataViewModel: MetaDataViewModel by activityViewModels()


    /**
     * Created with this fragment as its PhotoInteraction, so taps on grid cells come back to
     * addNewPhoto, removeImageAdded and editPhoto.
     */
    val photoAdapter = GridItemAdapter(this)
    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = OnboardingPhotosFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize binds the continue listener and titles before the grid gets its adapter and
        // the flow starts updating the button.
        initialize()
        setGridComponent()
        observePhotosFlow()

        callVysionEvent("onboarding-photoUpload", "", "view")
        CommonUtility.addFirebaseAnalytics("Onboarding - PhotoUpload")
    }

    private fun observePhotosFlow() {

        // Collecting in the view lifecycle scope stops updates when the view is destroyed, so
        // binding is not touched after onDestroyView, and collection restarts with each new view.
        viewLifecycleOwner.lifecycleScope.launch {

            viewModelPhotoUpload.photoAddedFlow.collect {
                // Reloads the whole list rather than a single cell, because additions and removals
                // both emit here.
                photoAdapter.setData(viewModelPhotoUpload.pickedPhotos)

                if (metadataViewModel.isAttractiveAccountType()) {
                    // Attractive account types must fill at least MIN_PHOTOS_ATTRACTIVE slots
                    // before continuing, and falling below it disables the button again.
                    if (viewModelPhotoUpload.getFilledPhotosCount() >= PhotoUploadViewModel.MIN_PHOTOS_ATTRACTIVE) {
                        enableButtonState(requireContext(), binding?.continuePhotos)
                    } else {
                        disableButtonState(requireContext(), binding?.continuePhotos)
                    }
                    // Ends handling of this emission only, so the rule for other account types
                    // does not override the one above.
                    return@collect
                }
                if (viewModelPhotoUpload.getFilledPhotosCount() >= 0) {
                    enableButtonState(requireContext(), binding?.continuePhotos)
                } else {
                    disableButtonState(requireContext(), binding?.continuePhotos)
                }
            }

        }
    }

    private fun setGridComponent() {
        // Vertical grid three columns wide.
        val spannedGridLayoutManager = SpannedGridLayoutManager(
            SpannedGridLayoutManager.Orientation.VERTICAL, 3
        )
        // Keeps the grid's item order fixed.
        spannedGridLayoutManager.itemOrderIsStable = true
        binding?.photoGrid?.layoutManager = spannedGridLayoutManager
        binding?.photoGrid?.addItemDecoration(
            SpaceItemDecorator(
                10, 10,
                10, 10
            )
        )
        binding?.photoGrid?.adapter = photoAdapter
        photoAdapter.setData(viewModelPhotoUpload.pickedPhotos)
        if (viewModelPhotoUpload.pickedPhotos.isNotEmpty()) {
            // Set only if photos already exist when the view is built: a big item takes a 2×2
            // block, so in a three-column row it fills two columns and two rows, leaving one
            // single column beside it.
            spannedGridLayoutManager.spanSizeLookup =
                SpannedGridLayoutManager.SpanSizeLookup { position: Int ->
                    if (photoAdapter.photos[position].isBigItem) SpanSize(2, 2) else SpanSize(
                        1,
                        1
                    )
                }
        }
    }

    private fun initialize() {
        (activity as OnboardingHostActivity).topBarVisibility(true)
        onboardingViewModel.updateProgressStep(13)
        binding?.continuePhotos?.setOnClickListener(this)

        if (metadataViewModel.isAttractiveAccountType()) {
            // Title and description wording depend on the account type, matching the stricter
            // photo rule in observePhotosFlow.
            binding?.labelTitle?.setText(R.string.add_three_photos_label)
            binding?.LabelDescription?.setText(R.string.add_three_photos_desc_label)
        } else {
            binding?.labelTitle?.setText(R.string.choose_your_photo_label)
            binding?.LabelDescription?.setText(R.string.choose_your_photo_desc)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null

    }

    override fun onClick(view: View) {
        when (view.id) {
            // Any of these three views opens the image picker.
            R.id.addView, R.id.layEditPhoto, R.id.profilePhotoView -> {
                pickImage()
            }

            R.id.continuePhotos -> {

                callVysionEvent("onboarding-photoUpload-continue", "continue", "click")

                // The upload URL request runs only when photos are picked, yet both branches go to
                // the same headline destination, so photos stay optional for navigation here.
                if (viewModelPhotoUpload.pickedPhotos.isNotEmpty())
                {
                    // Requested with the current user's uid before leaving the screen.
                    viewModelPhotoUpload.getS3Url(metadataViewModel.getUserUID())
                    callVysionEvent()
                    findNavController().navigate(R.id.select_photo_to_headline)

                }else{
                    findNavController().navigate(R.id.select_photo_to_headline)

                }

            }
        }
    }

    private fun pickImage() {
        ImagePicker.selectImage(requireActivity(), imageLauncher, true)
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches the started state.
     */
    private val imageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                processImage(data?.data)
            } else if (result.resultCode == 64) {
                // The picker could not read the selected image
                Toast.makeText(requireContext(), getString(R.string.failed_read_data), Toast.LENGTH_SHORT).show()
            }
        }


    private fun processImage(uri: Uri?) {
        // Clears the previous add-photo state so the coming addPhoto call starts fresh.
        viewModelPhotoUpload.resetAddPhotoState()

        Timber.e("URI_PHOTO_PICKER=$uri")

        viewModelPhotoUpload.addPhoto(uri.toString())
        callVysionEvent("ipcfPhotoUpload-addPhoto", "addPhoto", "click")
    }

    private fun callVysionEvent() {
        // Fixed event for continuing with photos picked, sent in addition to the generic
        // continue-click event.
        vysionEventsViewModel.logVysionEvent("ipcfPhotoUpload-photoPreview-continue",
            "Add Photo", "Photo Preview", "click", "")
    }

    override fun addNewPhoto(photoModel: PhotoModel) {
        // Only an empty slot opens the picker, so tapping an already filled slot does nothing
        // here.
        if (photoModel.photoUri.isEmpty())
            pickImage()
    }

    override fun removeImageAdded(photoModel: PhotoModel) {
        // Resets add-photo state first, as processImage does, then removes the photo by its URI
        // for the current user.
        viewModelPhotoUpload.resetAddPhotoState()

        viewModelPhotoUpload.removePhoto(photoModel.photoUri, metadataViewModel.getUserUID())

    }

    override fun editPhoto(photoModel: PhotoModel) {

        val bundle = Bundle()

        // Only the photo's uid is passed, so the edit screen looks the photo up by it.
        bundle.putString(PHOTO_UID, photoModel.photoUid)
        findNavController().navigate(R.id.select_photos_to_edit_photo, bundle)

    }

    private fun callVysionEvent(event: String, component: String, action: String) {
        // Fills in the screen name "Onboarding Photo Upload" and the trailing "photoUpload"
        // argument, so callers give only the event, component and action.
        vysionEventsViewModel.logVysionEvent(
            event,
            component,
            "Onboarding Photo Upload",
            action, "photoUpload"
        )
    }
}
