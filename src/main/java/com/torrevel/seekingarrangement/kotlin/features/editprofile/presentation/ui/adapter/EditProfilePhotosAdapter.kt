/*
 * Shows a member's profile photos as a grid of tiles and passes taps on to an
 * EditPhotoInteraction. The host replaces the whole list through setData, which rebinds every row.
 * onBindViewHolder then chooses, for each item, between an add-photo placeholder and a loaded
 * photo, and adds the private, denied, primary and in-review markers on top. Fresco loads the
 * image inside setImage. The click handlers hand back the item together with its bound position.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.torrevel.seekingarrangement.databinding.ItemPhotosPickerNewBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfilePhoto

class EditProfilePhotosAdapter(private val photoInteraction: EditPhotoInteraction) :
    RecyclerView.Adapter<EditProfilePhotosAdapter.ViewHolder>() {

    /**
     * Every bind and click handler reads this list; replace it through setData so the view is
     * refreshed.
     */
    var photos:List<MemberProfilePhoto> = ArrayList()

    class ViewHolder(val binding: ItemPhotosPickerNewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPhotosPickerNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        val photoUri = photos[position].photolink
        val isPrimary = photos[position].isDefaultPhoto
        val isPendingApproval = photos[position].isPendingApproval

        // Placeholder tiles hide every photo overlay and show only the add icon; other tiles go
        // through setImage first.
        if (photos[position].isAddPhoto) {
            binding.addView.visible()
            binding.profilePhotoView.gone()
            binding.layGradient.gone()
            binding.inReviewView.gone()
            binding.menuPhoto.gone()
            binding.layPrimary.gone()

        } else {
            setImage(binding, photoUri, isPrimary, isPendingApproval, photos[position])

            // A photo with an empty link counts as an open slot, so the add icon shows and the
            // menu stays hidden. The menu appears only on the first tile, and only when that photo
            // is primary and not shadow approved. For example, position 0 with isDefaultPhoto true
            // and isShadowApproved false gets the menu.
            if (photoUri.isNotEmpty()) {
                binding.menuPhoto.visibility = if (position == 0 && isPrimary&& !photos[position].isShadowApproved) View.VISIBLE else View.GONE
                binding.addView.gone()
                binding.profilePhotoView.visible()
            } else {
                binding.menuPhoto.gone()
                binding.addView.visible()
            }
        }

        // Both branches set visibility explicitly, so a reused holder never keeps markers from an
        // earlier item.
        if(photos[position].isPrivatePhoto) {
            binding.ivEyes.visible()
        } else {
            binding.ivEyes.gone()
        }

        if(photos[position].isDenied) {
            binding.ivInfo.visible()
            binding.ivDenied.visible()
            binding.tvDenied.visible()
        } else {
            binding.ivInfo.gone()
            binding.ivDenied.gone()
            binding.tvDenied.gone()
        }

        // to edit photo/add photo
        binding.photoPickerView.setOnClickListener {
            // This follows the same empty-link rule as the layout above: a tile with a link opens
            // editing, and an empty one asks the host to add a photo.
            if (photoUri.isNotEmpty()) {
                photoInteraction.editPhoto(photos[position], position)
            } else {
                photoInteraction.addNewPhoto(photos[position])
            }
        }

        binding.menuPhoto.setOnClickListener {
                photoInteraction.menuOptionEditProfile(photos[position], position)
        }

        // The info icon and the denied icon both report the same denied item.
        binding.ivInfo.setOnClickListener {
            photoInteraction.deniedUserPhoto(photos[position])
        }

        binding.ivDenied.setOnClickListener {
            photoInteraction.deniedUserPhoto(photos[position])
        }

    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView creates a separate
     * holder for each position and reuses a holder only for the position it was made for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Sets the Fresco controller even for an empty link. It then shows the gradient only for a
     * non-empty link, the primary badge only for a primary photo that is not shadow approved, and
     * the in-review badge while approval is pending.
     */
    private fun setImage(binding: ItemPhotosPickerNewBinding, photoUri: String, isPrimary: Boolean, isPendingApproval: Boolean, data: MemberProfilePhoto) {
        val controller = Fresco.newDraweeControllerBuilder().setUri(photoUri).setAutoPlayAnimations(true).build()
        binding.profilePhotoView.controller = controller

        if(photoUri.isNotEmpty()) {
            binding.layGradient.visible()
        } else {
            binding.layGradient.gone()
        }

        if(isPrimary && !data.isShadowApproved) binding.layPrimary.visible() else binding.layPrimary.gone()

        if(isPendingApproval) binding.inReviewView.visible() else binding.inReviewView.gone()
    }

    override fun getItemCount(): Int {
        return photos.size
    }


    /**
     * Swaps in the given list reference and redraws every row.
     */
    fun setData(photos: List<MemberProfilePhoto>) {
        this.photos = photos
        notifyDataSetChanged()
    }
}
