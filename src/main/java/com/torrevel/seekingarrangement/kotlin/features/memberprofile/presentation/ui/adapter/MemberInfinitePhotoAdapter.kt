/*
 * Binds each page of a profile's photo pager from two pieces of state that setData replaces
 * together: the photo list and the member attributes repeated on every page. A page whose link is
 * the marker string becomes the private-access page. Any other page loads its link with Fresco or
 * shows a placeholder. Taps go to the listener, which may be null, in which case taps do nothing.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ItemMemberProfileViewpagerBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.common.setVerifiedDrawableRightSideAndShowOnlineStates
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfileAttributes
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfilePhoto
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.listener.MemberProfileClicked

/**
 * The photo pager of a profile's top section. The list comes wrapped by the use case (an edge copy
 * at each end, see configureViewHolderProfileTop); the entry "PrivatePhotoView" is the locked
 * private-photos page, which asks for access. Each page carries the member's name, age and heading;
 * a tap on a photo opens it full-screen.
 */
class MemberInfinitePhotoAdapter(private val memberProfileClicked: MemberProfileClicked?) :
    RecyclerView.Adapter<MemberInfinitePhotoAdapter.PhotoViewHolder>() {

    /**
     * Stays empty until setData runs.
     */
    private var items: List<MemberProfilePhoto> = emptyList()
    /**
     * Holds default attributes until setData supplies the member's own.
     */
    private var profileAttributes = MemberProfileAttributes()

    class PhotoViewHolder(val binding: ItemMemberProfileViewpagerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rebinds every page without diffing, so a change such as the private-photo request status
     * must come through here for the label to update.
     */
    fun setData(items: List<MemberProfilePhoto>, profileAttributes: MemberProfileAttributes) {
        this.items = items
        this.profileAttributes = profileAttributes
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PhotoViewHolder(ItemMemberProfileViewpagerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Pages are recycled, so each branch sets the controller, click listeners and visibility
     * again. Otherwise a reused page would keep the previous photo or handler.
     */
    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val photo = items[position]
        val binding = holder.binding
        // The loader is hidden on every bind, for both kinds of page.
        binding.pbLoad.gone()
        binding.tvUsername.text = profileAttributes.username + ", " + profileAttributes.userAge
        binding.tvUsername.setVerifiedDrawableRightSideAndShowOnlineStates(profileAttributes.isVerification, profileAttributes.isOnline)
        binding.textHeadline.text = profileAttributes.heading
        // The male placeholder is used when sex equals "male" in any case. Any other value,
        // including empty, gets the female one.
        binding.imgMemberProfilePhoto.hierarchy.setPlaceholderImage(
            if (profileAttributes.sex.equals("male", true)) R.drawable.nophoto_male_new else R.drawable.nophoto_female_new,
            ScalingUtils.ScaleType.CENTER_CROP
        )
        // This is an exact string match against the marker entry placed in the list.
        if (photo.photolink == PRIVATE_PHOTO_VIEW) {
            binding.privateAccessLayout.visible()
            // Clearing the controller drops any photo left from a recycled page, so the
            // placeholder shows behind the access layout.
            binding.imgMemberProfilePhoto.controller = null
            binding.tvRequest.text = binding.root.context.getString(
                if (profileAttributes.hasRequestedPrivatePhoto) R.string.private_photos_requested
                else R.string.request_to_view_private_photos
            )
            // Once a request has been made, the tap does nothing, and the label shows the
            // requested text instead.
            binding.privateAccessLayout.setOnClickListener {
                if (!profileAttributes.hasRequestedPrivatePhoto) memberProfileClicked?.requestPrivatePhotoClick()
            }
            // Removing the image's listener leaves the access layout as the only part of this page
            // that reacts to a tap.
            binding.imgMemberProfilePhoto.setOnClickListener(null)
        } else {
            binding.privateAccessLayout.gone()
            if (photo.photolink.isNotEmpty() && photo.photolink != "https://empty") {
                binding.imgMemberProfilePhoto.controller =
                    Fresco.newDraweeControllerBuilder().setUri(photo.photolink).build()
            } else {
                binding.imgMemberProfilePhoto.controller = null
            }
            // The URL and the private flag, which is true when photoCountPrivate > 0, reach the
            // listener before the redirect. The position passed is this adapter's position in the
            // list as given.
            binding.imgMemberProfilePhoto.setOnClickListener {
                memberProfileClicked?.currentPhotoURL(photo.photolink)
                memberProfileClicked?.isPrivatePhotoClick(photo.photoCountPrivate > 0)
                memberProfileClicked?.redirectToPhotoDetailsClicked(position, profileAttributes, photo.photolink)
            }
        }
    }

    companion object {
        /**
         * This must match the entry that whoever builds the list inserts for the locked page, or
         * that page renders as an ordinary photo.
         */
        const val PRIVATE_PHOTO_VIEW = "PrivatePhotoView"
    }
}
