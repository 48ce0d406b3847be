/*
 * Fills the About Me card: the favorite card shows only when another member's profile is viewed,
 * then the text is set and the favorite button is wired. Each tap flips the flags on the shared
 * profileAttributes and redraws the button through checkProfileTopFavorite. Because the flags live
 * on the model, a later bind of a reused view sees them.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.viewholders

import com.torrevel.seekingarrangement.databinding.ItemMemberAboutBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.common.checkProfileTopFavorite
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.AboutMeModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.listener.MemberProfileClicked

fun configureViewHolderProfileAboutMe(
    binding: ItemMemberAboutBinding,
    aboutMeData: AboutMeModel?,
    memberProfileClicked: MemberProfileClicked?
) {
    // A null model returns before any view is touched, so the card keeps whatever an earlier bind
    // left.
    when (aboutMeData) {
        null -> {
            return
        }

        else -> {
            if (aboutMeData.profileAttributes.isSelfViewProfile) {
                binding.cardFavoriteBottom.gone()
            } else {
                binding.cardFavoriteBottom.visible()
            }
        }
    }
    binding.tvMemberAbout.text = aboutMeData.aboutMe
    // The button is redrawn here only when a local tap has left the member unfavorited, so a
    // rebind shows that choice.
    if (aboutMeData.profileAttributes.isFavoriteLocal && !aboutMeData.profileAttributes.isFavorited) checkProfileTopFavorite(
        aboutMeData.profileAttributes.isFavorited,
        binding.imageButtonFavorite
    )
    binding.imageButtonFavorite.setOnClickListener {
        // The button's selected state, not the model flag, decides which way a tap toggles.
        if (!binding.imageButtonFavorite.isSelected) {
            aboutMeData.profileAttributes.isFavorited = true
            checkProfileTopFavorite(
                aboutMeData.profileAttributes.isFavorited,
                binding.imageButtonFavorite
            )
            // Only favoriting notifies the listener, tagged with this section's name; unfavoriting
            // changes local state only.
            memberProfileClicked?.addToFavoriteClicked(
                aboutMeData.profileAttributes.memberUID,
                "MEMBER_ABOUT_ME"
            )
        } else {
            aboutMeData.profileAttributes.isFavorited = false
            checkProfileTopFavorite(
                aboutMeData.profileAttributes.isFavorited,
                binding.imageButtonFavorite
            )
        }
        // Set on both branches so the check above knows on later binds that the state came from a
        // tap.
        aboutMeData.profileAttributes.isFavoriteLocal = true
    }
}
