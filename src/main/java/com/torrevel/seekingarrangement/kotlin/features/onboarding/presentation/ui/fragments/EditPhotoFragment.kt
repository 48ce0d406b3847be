/*
 * Shows one onboarding photo full-size and lets the user leave, or mark a non-primary photo as the
 * new primary before returning. onViewCreated wires the click handlers and hides the host
 * activity's top bar. It then looks up the photo by the "photoUID" argument in the activity-scoped
 * PhotoUploadViewModel and loads it into a Fresco view. Every button ends by popping the
 * navigation back stack. Only a checked save on a non-primary photo changes shared state, through
 * updateNewPrimary.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.facebook.drawee.backends.pipeline.Fresco
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.EditPhotoFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.OnboardingHostActivity
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoUploadViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class EditPhotoFragment : Hilt_EditPhotoFragment(), View.OnClickListener {

    // Shared with the hosting activity so the photo list survives across onboarding screens
    private val viewModelPhotoUpload: PhotoUploadViewModel by viewModels(ownerProducer = {
        requireActivity()
    }, extrasProducer = {
        requireActivity().defaultViewModelCreationExtras
    }, factoryProducer = {
        requireActivity().defaultViewModelProviderFactory
    })

    /**
     * Non-null only between onCreateView and onDestroyView; every access uses safe calls, so calls
     * made while no view exists do nothing.
     */
    private var binding: EditPhotoFragmentBinding? = null

    /**
     * Photo being edited, as returned by getEditablePhoto; when it is null the else branches below
     * treat it like a non-primary photo.
     */
    private var tempPhotoModel: PhotoModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EditPhotoFragmentBinding.inflate(inflater, container, false);
        return binding?.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        getData()
        CommonUtility.addFirebaseAnalytics("Onboarding - EditPhoto")
    }


    private fun initialize() {
        binding?.ivBack?.setOnClickListener(this)
        binding?.cancelAction?.setOnClickListener(this)
        binding?.saveAction?.setOnClickListener(this)
        (activity as OnboardingHostActivity).topBarVisibility(false)
    }

    private fun getData() {
        // A missing argument reaches getEditablePhoto as an empty string instead of null.
        val photoUid = arguments?.getString("photoUID")
        tempPhotoModel = viewModelPhotoUpload.getEditablePhoto(photoUid.orEmpty())
        setImage()

    }

    private fun setImage() {
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(tempPhotoModel?.photoUri)
            .setAutoPlayAnimations(true)
            .build()
        binding?.profilePhotoView?.controller = controller

        // A primary photo hides the makePrivatePhoto toggle and shows the primaryPhoto marker; a
        // null model or a non-primary photo shows the toggle instead.
        if (tempPhotoModel != null && tempPhotoModel?.isPrimary == true) {
            binding?.makePrivatePhoto?.invisible()
            binding?.primaryPhoto?.visible()
        } else {
            binding?.makePrivatePhoto?.visible()
            binding?.primaryPhoto?.invisible()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the old
        // view hierarchy.
        binding = null
    }

    override fun onClick(view: View) {

        when (view.id) {
            R.id.ivBack -> {
                popBack()
            }

            R.id.cancelAction -> {
                popBack()
            }

            R.id.saveAction -> {
                // Saving a primary photo only closes the screen.
                if (tempPhotoModel != null && tempPhotoModel?.isPrimary == true) {
                    popBack()
                } else {
                    if (binding?.makePrivatePhoto?.isChecked == true) {
                        // popBack runs inside let, so a null photoUid leaves the screen open and
                        // nothing is updated.
                        tempPhotoModel?.photoUid?.let {
                            viewModelPhotoUpload.updateNewPrimary(it)
                            popBack()
                        }
                    } else {
                        popBack()
                    }
                }

            }
        }
    }

    private fun popBack() {
        findNavController().popBackStack()
    }
}
