/*
 * Binds PhotoModel entries to photo-picker cells. A cell with a photoUri shows the image and a
 * remove button, and an empty cell shows plus placeholders. Taps go to PhotoInteraction as remove,
 * edit or add calls. The view type and the item id are both the position itself, so a holder is
 * only reused for the same slot.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoModel

class UploadPhotoAdapter(
    private val interaction: PhotoInteraction,
) :
    RecyclerView.Adapter<PhotoUploadViewHolder>() {

    var photos: List<PhotoModel> = emptyList()
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PhotoUploadViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_photos_picker_new, viewGroup, false)
        return PhotoUploadViewHolder(view)
    }

    override fun onBindViewHolder(holder: PhotoUploadViewHolder, position: Int) {
        configureGridViewHolder(holder, position)
    }

    /**
     * For example, position 0 with an empty uri shows addAPhotoView, hides the image and remove
     * button, and shows the plus views. Position 2 with a uri hides addAPhotoView and shows the
     * image with its remove button.
     */
    private fun configureGridViewHolder(holder: PhotoUploadViewHolder, position: Int) {
        val photo = photos[position].photoUri
        val isPrimary=photos[position].isPrimary

        if (position == 0 && photo.isEmpty()) {
            holder.addAPhotoView?.visible()
        } else {
            holder.addAPhotoView?.gone()
        }

        // editView and removePhotoMenu are hidden on every bind, whatever the photo's state.
        holder.editView?.gone()

        holder.setImage(photoUri = photo, isPrimary = isPrimary)
        if (photo.isNotEmpty()) {
            holder.removeView?.visible()
            holder.photoView?.visible()
            holder.photoAddPlus?.gone()
            holder.photoAddBGPlus?.gone()
        } else {
            holder.removeView?.gone()
            holder.photoView?.gone()
            holder.photoAddPlus?.visible()
            holder.photoAddBGPlus?.visible()
        }
        holder.removePhotoMenu?.gone()

        if (photos[position].isPrivatePhoto) {
            holder.privatePhotoEyes?.visible()

        } else {
            holder.privatePhotoEyes?.gone()
        }

        // The listeners read photos[position] when tapped, so they see whatever list setData last
        // installed.
        holder.removeView?.setOnClickListener {
            interaction.removeImageAdded(photos[position])
        }
        holder.photoView?.setOnClickListener {
            interaction.editPhoto(photos[position])
        }
        holder.photoParent?.setOnClickListener {
           interaction.addNewPhoto(photos[position])
        }
        holder.photoAddBGPlus?.setOnClickListener {
            interaction.addNewPhoto(photos[position])
        }
    }

    fun setData(photos: List<PhotoModel>) {
        this.photos = photos
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    /**
     * Ids follow the slot, not the photo, so moving a photo to another slot changes its id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * setHasStableIds must be called before any observer is registered, or RecyclerView throws, so
     * it runs in init.
     */
    init {
        setHasStableIds(true)
    }


}
