/*
 * Binds the profile header: favorite controls, a looping photo pager with tab dots, the
 * private-photo request button and the ask-for-more-photos button. The photo list is handled as
 * having an extra page at each end: the pager callback jumps off those pages, and the tab mediator
 * hides their dots. Callbacks and mediators are kept per pager in file-level weak maps, so a
 * re-bind replaces the old ones instead of stacking them. Taps go to the optional
 * MemberProfileClicked listener, and some also change local state or button text.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.viewholders

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ItemProfileTopNewBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.common.checkProfileTopFavorite
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.common.startTextDrawable
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfileBasicInfo
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.MemberInfinitePhotoAdapter
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.listener.MemberProfileClicked
import java.util.WeakHashMap

/**
 * Weak keys let a discarded pager be collected without its entry holding it in memory.
 */
private val pageCallbacks = WeakHashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()
private val tabMediators = WeakHashMap<ViewPager2, TabLayoutMediator>()

// ProfileTop
fun configureViewHolderProfileTop(
        mContext: Context,
        binding: ItemProfileTopNewBinding,
        memberProfileData: MemberProfileBasicInfo?,
        memberProfileClicked: MemberProfileClicked?
) {
    // When the data is null nothing is changed, so views and listeners from an earlier bind stay
    // as they were.
    memberProfileData?.let {
        if (it.profileAttributes.isSelfViewProfile) {
            binding.ivButtonFavorite.gone()
        } else {
            binding.ivButtonFavorite.visible()
        }
        checkProfileTopFavorite(it.profileAttributes.isFavorited, binding.imageButtonFavorite)

        if (it.profileAttributes.favoritedMe) {
            binding.favoriteLayout.visible()
        } else {
            binding.favoriteLayout.gone()
        }

        // The listener flips isFavorited on the shared attributes object before calling back, so
        // the next tap, and a later bind, read the new state.
        binding.ivButtonFavorite.setOnClickListener {
            if (memberProfileData.profileAttributes.isFavorited) {
                memberProfileData.profileAttributes.isFavorited = false
                memberProfileClicked?.removeFavoriteClicked(
                        memberProfileData.profileAttributes.memberUID
                )

            } else {
                memberProfileData.profileAttributes.isFavorited = true
                memberProfileClicked?.addToFavoriteClicked(
                        memberProfileData.profileAttributes.memberUID,
                        "MEMBER_PROFILE_PHOTO"
                )

            }
        }

        val adapter = MemberInfinitePhotoAdapter(memberProfileClicked)
        adapter.setData(memberProfileData.photoList, memberProfileData.profileAttributes)
        binding.viewpager.adapter = adapter

            /**
             * ViewPager's onPageScrollStateChanged() method
             */
        pageCallbacks.remove(binding.viewpager)?.let { binding.viewpager.unregisterOnPageChangeCallback(it) }
        // Any callback left by an earlier bind has already been unregistered above, so only this
        // callback reacts to the pager.
        val pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (memberProfileClicked != null) {
                    // This receives the index before any wrap jump below, so it may be a padding
                    // page.
                    memberProfileClicked.swipePager(binding.viewpager.currentItem)
                }

                /**
                 * Current Page is First Page
                 */
                if (state == ViewPager2.SCROLL_STATE_IDLE || state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // With five photo pages, 0 and 4 are padding: landing on 0 jumps to 3, and
                    // landing on 4 jumps to 1, without animation, so the loop looks seamless.
                    if (binding.viewpager.currentItem == 0) {
                        binding.viewpager.setCurrentItem(memberProfileData.photoList.size - 2, false)
                    }
                    /**
                     * Current Page is Last Page
                     */
                    else if (binding.viewpager.currentItem == memberProfileData.photoList.size - 1) {
                        binding.viewpager.setCurrentItem(1, false)
                    }
                }
                /**
                 * Hide favorite controls on the locked private photo page
                 */

                if ((memberProfileData.photoCountPrivate != 0) && (binding.viewpager.currentItem == memberProfileData.photoList.size - 2)) {
                    // When private photos exist, the second-to-last page is treated as the locked
                    // private page, and favorite controls are hidden there until access is
                    // granted.
                    if (!memberProfileData.profileAttributes.isGrantedPrivatePhotos) {
                        binding.favoriteLayout.gone()
                        binding.ivButtonFavorite.gone()
                    }else{
                        binding.ivButtonFavorite.visible()
                        if (memberProfileData.profileAttributes.favoritedMe) {
                            binding.favoriteLayout.visible()
                        }
                    }
                }else{
                    binding.ivButtonFavorite.visible()
                    if (memberProfileData.profileAttributes.favoritedMe) {
                        binding.favoriteLayout.visible()
                    }
                }

                // A member viewing their own profile never sees favorite controls, whatever the
                // page checks above chose.
                if (memberProfileData.profileAttributes.isSelfViewProfile) {
                    binding.favoriteLayout.gone()
                    binding.ivButtonFavorite.gone()
                }
            }
        }
        // Stored so the next bind of this pager can unregister it.
        pageCallbacks[binding.viewpager] = pageCallback
        binding.viewpager.registerOnPageChangeCallback(pageCallback)

        // Detaching the previous mediator lets attach() below link the tabs to this adapter.
        tabMediators.remove(binding.viewpager)?.detach()
        val tabMediator = TabLayoutMediator(binding.intoTabLayout, binding.viewpager) { tab, position ->
            if (position == 0 || position == memberProfileData.photoList.size - 1) {
                // Padding pages at each end get no visible dot, so the dot count matches the real
                // pages.
                tab.view.gone()
            } else {
                tab.view.visible()
            }
        }
        tabMediator.attach()
        tabMediators[binding.viewpager] = tabMediator

        // This runs after the mediator is attached, so the selected tab follows the restored
        // position.
        binding.viewpager.setCurrentItem(memberProfileData.viewPagePhotoPosition, false)

        if (memberProfileData.profileAttributes.isGrantedPrivatePhotos) {
            binding.lytRequestPrivatePhoto.gone()
        } else {
            // Granted access hides the button; a pending request shows it greyed with an icon;
            // otherwise it shows only when private photos exist.
            if (memberProfileData.profileAttributes.hasRequestedPrivatePhoto) {
                binding.lytRequestPrivatePhoto.visible()
                binding.btnRequestPrivatePhoto.text = mContext.getString(R.string.private_photos_requested)
                binding.lytRequestPrivatePhoto.background = mContext.getDrawable(R.drawable.btn_full_white_gray_unfill)
                binding.btnRequestPrivatePhoto.setTextColor(ContextCompat.getColor(mContext, R.color.disabled_button_text_color))

                binding.btnRequestPrivatePhoto.startTextDrawable(R.drawable.requested_access_icon)
            } else {
                if (memberProfileData.photoCountPrivate != 0) {
                    binding.lytRequestPrivatePhoto.visible()
                    binding.btnRequestPrivatePhoto.setTextColor(ContextCompat.getColor(mContext, R.color.selected_primary_text_color))
                    binding.lytRequestPrivatePhoto.background = mContext.getDrawable(R.drawable.btn_full_white_unfill)
                    binding.btnRequestPrivatePhoto.startTextDrawable(0)
                    // For example, three private photos append " (3)" to the request text.
                    binding.btnRequestPrivatePhoto.text = mContext.getString(R.string.request_to_view_private_photos) + " (" + memberProfileData.photoCountPrivate + ")"
                } else {
                    binding.lytRequestPrivatePhoto.gone()
                }
            }
        }
        binding.lytRequestPrivatePhoto.setOnClickListener {
            // Taps do nothing while the button shows the requested text, which is matched
            // case-insensitively.
            if (!binding.btnRequestPrivatePhoto.text.toString().equals(mContext.getString(R.string.private_photos_requested), ignoreCase = true)) {
                if (memberProfileClicked != null) {
                    memberProfileClicked.requestPrivatePhotoClick()
                }
            }
        }

        if (memberProfileData.isVisible) {
            binding.lytAskMorePhoto.visible()
            // hasMinOneApprovedPhoto is used directly as the button text.
            binding.btnAskMorePhoto.text = memberProfileData.hasMinOneApprovedPhoto
        } else {
            binding.lytAskMorePhoto.gone()
        }
        binding.lytAskMorePhoto.setOnClickListener {
            // The current text is sent first, then replaced by the sent message.
            memberProfileClicked?.requestToUploadMorePhotos(binding.btnAskMorePhoto.text.toString())
            binding.btnAskMorePhoto.text = ContextCompat.getString(mContext, R.string.req_sent)
        }
    }
}
