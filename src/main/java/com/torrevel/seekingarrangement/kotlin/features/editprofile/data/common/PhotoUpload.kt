/*
 * Sets up the photo section of the edit-or-complete profile screen. initialize picks the section's
 * title and description text by account type. setGridComponent wires a three-column spanned grid
 * to the adapter and fills it with the view model's picked photos.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentEditOrCompleteProfileBinding
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.customviews.photocomponent.SpanSize
import com.torrevel.seekingarrangement.kotlin.customviews.photocomponent.SpannedGridLayoutManager
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.PhotoUploadEditProfileViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.GridItemAdapter
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.SpaceItemDecorator

fun initialize(
    metadataViewModel: MetaDataViewModel,
    binding: FragmentEditOrCompleteProfileBinding,
) {
    // Attractive account types get the three-photos wording and return early, and all other types
    // fall through to the choose-photo wording.
    if (metadataViewModel.isAttractiveAccountType()) {
        binding.includePhoto.labelTitle?.setText(R.string.add_three_photos_label)
        binding.includePhoto?.LabelDescription?.setText(R.string.add_three_photos_desc_label)
        return
    }
    binding.includePhoto?.labelTitle
        ?.setText(R.string.choose_your_photo_label)
    binding.includePhoto?.LabelDescription?.setText( R.string.choose_your_photo_desc)

}


fun setGridComponent(binding: FragmentEditOrCompleteProfileBinding,photoAdapter : GridItemAdapter,viewModelPhotoUpload :PhotoUploadEditProfileViewModel) {
    val layoutManager: SpannedGridLayoutManager =
        SpannedGridLayoutManager(SpannedGridLayoutManager.Orientation.VERTICAL, 3)
    layoutManager.itemOrderIsStable = true
    binding.includePhoto?.photoGrid?.layoutManager = layoutManager
    // Adds spacing of 10 on each of the four sides of every grid item.
    binding.includePhoto?.photoGrid?.addItemDecoration(
        SpaceItemDecorator(
            10,
            10,
            10,
            10
        )
    )

    binding.includePhoto?.photoGrid?.adapter = photoAdapter
    // The adapter gets pickedPhotos before the span lookup is set, and the lookup then reads
    // photoAdapter.photos by position.
    photoAdapter.setData(viewModelPhotoUpload.pickedPhotos)

    // A lookup is installed only when photos exist at setup, and an empty list leaves none set
    // here. For example, a big photo at position 0 spans two of the three columns over two rows.
    if (viewModelPhotoUpload.pickedPhotos.isNotEmpty()) {
        // Big photos take a 2x2 cell, all others 1x1
        layoutManager.spanSizeLookup =
            SpannedGridLayoutManager.SpanSizeLookup { position: Int ->
                if (photoAdapter.photos[position].isBigItem) SpanSize(
                    2,
                    2
                ) else SpanSize(1, 1)
            }
    }
}
