/*
 * Shows a fixed grid of six photo slots filled from a list of PhotoModel entries and sends taps
 * back through a PhotoInteraction. setData replaces the list and rebinds every slot. Each bind has
 * GridItemViewHolder load the image and set its overlays, then shows the remove and edit controls
 * only for slots with a non-empty URI. A tap on the slot reports addNewPhoto, the remove control
 * removeImageAdded and the edit control editPhoto, each with the model at that position.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoModel

class GridItemAdapter(
        private val interaction: PhotoInteraction
        ) : RecyclerView.Adapter<GridItemViewHolder>() {

        /**
         * Read directly by position while binding, so it must hold at least as many entries as
         * getItemCount reports.
         */
        var photos: List<PhotoModel> = listOf()

        init {
            this.setHasStableIds(true)
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): GridItemViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_photos_picker, viewGroup, false)
            return GridItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: GridItemViewHolder, position: Int) {
            configureGridViewHolder(holder, position)
        }

        private fun configureGridViewHolder(vhGridItemViewHolder: GridItemViewHolder, position: Int) {
            // Listeners are set again on every bind, so a reused holder reports the model for its
            // current position.
            vhGridItemViewHolder.itemView.setOnClickListener {
                interaction.addNewPhoto(photos[position])
            }
            val photoUri = photos[position].photoUri
            val isPrimary = photos[position].isPrimary
            val showPrimaryLabel = photos[position].isPrimaryLabelShow
            vhGridItemViewHolder.setImage(photoUri, isPrimary, showPrimaryLabel)
            when {
                photoUri.isNotEmpty() -> {
                    vhGridItemViewHolder.getRemoveView()?.visible()
                    // Edit shows only when the slot has a photo and its label flag is set; an
                    // empty URI hides both remove and edit.
                    when {
                        !showPrimaryLabel -> vhGridItemViewHolder.getEditView()?.gone()
                        else -> vhGridItemViewHolder.getEditView()?.visible()
                    }
                }
                else -> {
                    vhGridItemViewHolder.getRemoveView()?.gone()
                    vhGridItemViewHolder.getEditView()?.gone()
                }
            }
            vhGridItemViewHolder.getRemoveView()?.setOnClickListener {
                interaction.removeImageAdded(photos[position])
            }
            vhGridItemViewHolder.getEditView()?.setOnClickListener {
                interaction.editPhoto(photos[position])
            }
        }

        /**
         * Returning the position gives each slot its own view type, so holders are not reused
         * across slots.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }

        override fun getItemCount(): Int {
            // Six slots whatever the size of photos; positions 0 to 5 are read from the list.
            return 6
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        fun setData(photos: List<PhotoModel>) {
            this.photos = photos
            notifyDataSetChanged()
        }

}
