/*
 * Shows photo thumbnails loaded through Fresco, with at most one marked as selected at a time.
 * setData swaps in a new list and redraws every row. Each bind paints the row's background from
 * the model's isSelected flag, starts the image load, and hides the loader when the load ends. A
 * tap calls makeSelection, which changes the flags on the shared model objects themselves, reports
 * the chosen photoUid to itemClicked, and redraws everything so only one row shows the selected
 * background.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter

import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.PhotoLibraryItemBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.PrimaryPhotoLibrarySelectionModel

class PrimaryPhotoLibraryAdapter(val itemClicked: PhotoLibraryItemClicked) :
    RecyclerView.Adapter<PrimaryPhotoLibraryAdapter.ViewHolder>() {

    /**
     * The caller's list is stored as is, so makeSelection changes the isSelected flags on the
     * caller's own objects.
     */
    var photoList = emptyList<PrimaryPhotoLibrarySelectionModel>()

    fun setData(photoList: List<PrimaryPhotoLibrarySelectionModel>) {
        this.photoList = photoList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PhotoLibraryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val photoItem = photoList[position]
        // Both branches set a background, so a recycled row never keeps the look of the item it
        // showed before.
        if(photoItem.isSelected) {
            viewHolder.binding.photoContainer.setBackgroundResource(R.drawable.card_selected_bg)
        } else {
            viewHolder.binding.photoContainer.setBackgroundResource(R.drawable.card_unselected_bg)
        }

        // The loader is hidden both when the image is set and when the load fails, so it never
        // keeps spinning after a failed load.
        val controllerListener: ControllerListener<ImageInfo> =
            object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(
                    id: String?,
                    imageInfo: ImageInfo?,
                    animatable: Animatable?,
                ) {
                    viewHolder.binding.loader.gone()

                }

                override fun onFailure(id: String?, throwable: Throwable?) {
                    viewHolder.binding.loader.gone()

                }
            }
        val draweeController = Fresco.newDraweeControllerBuilder()
            .setUri(photoItem.thumb)
            .setAutoPlayAnimations(true)
            .setControllerListener(controllerListener)
            .build()

        viewHolder.binding.photoPreview.controller = draweeController

        // The click uses the position from this bind; because every change triggers a full rebind,
        // the position stays current.
        viewHolder.binding.photoContainer.setOnClickListener {
            makeSelection(position)
        }
    }

    /**
     * With three items and position 1, the flags become false, true, false. The full redraw then
     * repaints every row's background.
     */
    private fun makeSelection(position: Int) {
        for ((index, item) in photoList.withIndex()) {
            item.isSelected = index == position
        }
        itemClicked.selectedPhotoUid(photoList[position].photoUid)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return photoList.size
    }

    inner class ViewHolder(val binding: PhotoLibraryItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
