package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoModel

/**
 * Grid of photo slots; a slot whose photoUri is empty is an empty placeholder.
 */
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

    private fun configureGridViewHolder(holder: PhotoUploadViewHolder, position: Int) {
        val photo = photos[position].photoUri
        val isPrimary=photos[position].isPrimary

        // The add-a-photo prompt shows only on the first slot, and only while it is empty.
        if (position == 0 && photo.isEmpty()) {
            holder.getAddAPhotoView()?.visible()
        } else {
            holder.getAddAPhotoView()?.gone()
        }

        // Edit view and remove menu are hidden on every bind.
        holder.getEditView()?.gone()

        holder.setImage(photo = photo, isPrimary = isPrimary)
        // A filled slot shows remove and photo and hides both plus icons; an empty slot is the
        // reverse.
        if (photo.isNotEmpty()) {
            holder.getRemoveView()?.visible()
            holder.getPhotoView()?.visible()
            holder.getPhotoAddPlus()?.gone()
            holder.getPhotoAddBGPlus()?.gone()
        } else {
            holder.getRemoveView()?.gone()
            holder.getPhotoView()?.gone()
            holder.getPhotoAddPlus()?.visible()
            holder.getPhotoAddBGPlus()?.visible()
        }
        holder.getRemovePhotoMenu()?.gone()

        if (photos[position].isPrivatePhoto) {
            holder.getPrivatePhotoEyes()?.visible()

        } else {
            holder.getPrivatePhotoEyes()?.gone()
        }

        // Listeners read photos at click time, so they act on whatever the list holds at this
        // index then.
        holder.getRemoveView()?.setOnClickListener {
            interaction.removeImageAdded(photos[position])
        }
        holder.getPhotoView()?.setOnClickListener {
            interaction.editPhoto(photos[position])
        }
        holder.getPhotoParent()?.setOnClickListener {
           interaction.addNewPhoto(photos[position])
        }
        holder.getPhotoAddBGPlus()?.setOnClickListener {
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
     * Ids are positions, so they identify slots, not photos.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position has its own view type, so a holder is only reused at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    init {
        setHasStableIds(true)
    }


}
