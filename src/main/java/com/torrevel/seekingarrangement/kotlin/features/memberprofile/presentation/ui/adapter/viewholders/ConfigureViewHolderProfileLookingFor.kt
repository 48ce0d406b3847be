/*
 * Binds the Looking For card: it toggles the favorite card for self-view, shows or hides the
 * looking-for text, sets the gender preference and rebuilds a ChipCloud of seeking tags inside the
 * flexbox. Selecting a chip shows a tooltip with that tag's description, looked up by the chip's
 * index. The favorite button follows the same toggle and listener call as the other profile
 * sections, tagged MEMBER_LOOKING.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.viewholders

import android.content.Context

import androidx.core.content.ContextCompat

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ItemMemberProfileLookingForBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.common.checkProfileTopFavorite
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.LookingForModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.listener.MemberProfileClicked

import eu.fiskur.chipcloud.ChipCloud
import eu.fiskur.chipcloud.ChipCloudConfig
import eu.fiskur.chipcloud.ChipListener

fun configureViewHolderProfileLookingFor(
    mContext: Context,
    binding: ItemMemberProfileLookingForBinding,
    model: LookingForModel?,
    memberProfileClicked: MemberProfileClicked?
) {
    // A null model returns at once and leaves every view as an earlier bind set it.
    when (model) {
        null -> {
            return
        }
        else -> {
            if (model.profileAttributes.isSelfViewProfile) {
                binding.cardFavoriteBottom.gone()
            } else {
                binding.cardFavoriteBottom.visible()
            }
        }
    }

    // An empty string hides the view rather than showing a blank line.
    if (model.lookingFor.isNotEmpty()){
        binding.tvLookingFor.text = model.lookingFor
        binding.tvLookingFor.visible()
    }else{
        binding.tvLookingFor.gone()
    }

    binding.tvGenderPreference.text = model.showMaleWoman
    // Checked and unchecked colours are the same, so chips look alike whether or not they are
    // selected.
    val config = ChipCloudConfig()
        .checkedChipColor(ContextCompat.getColor(mContext, R.color.selection_button_state_enabled_bg_color))
        .checkedTextColor(ContextCompat.getColor(mContext, R.color.primary_text_color))
        .uncheckedChipColor(ContextCompat.getColor(mContext, R.color.selection_button_state_enabled_bg_color))
        .uncheckedTextColor(ContextCompat.getColor(mContext, R.color.primary_text_color))
    // Old chips are cleared before the new cloud adds its own, so chip indices start at zero
    // again.
    binding.flexbox.removeAllViews()
    val cloud = ChipCloud(mContext, binding.flexbox, config)
    // Chips are added in seekingTags order, which lets the listener map a chip index back to its
    // tag.
    model.profileAttributes.seekingTags.forEach { cloud.addChip(it.value) }
    // The middle flag is ignored, and only a selection, not a deselection, opens a tooltip.
    cloud.setListener(ChipListener { index: Int, _: Boolean, isSelected: Boolean ->
        if (isSelected) {
            val seekingTag = model.profileAttributes.seekingTags[index].description
            // The flexbox child at the chip's index serves as the tooltip anchor.
            val view = binding.flexbox.getChildAt(index)
            CommonFunctions.showToolTip(mContext, view, seekingTag)
        }
    })
    // As in the sibling sections, the button is redrawn only after a local tap unfavorited the
    // member.
    if (model.profileAttributes.isFavoriteLocal && !model.profileAttributes.isFavorited) checkProfileTopFavorite(
        model.profileAttributes.isFavorited,
        binding.imageButtonFavorite
    )
    binding.imageButtonFavorite.setOnClickListener {
        if (!binding.imageButtonFavorite.isSelected) {
            model.profileAttributes.isFavorited = true
            checkProfileTopFavorite(model.profileAttributes.isFavorited, binding.imageButtonFavorite)
            // Only favoriting reaches the listener; an unfavorite updates the model and button
            // locally.
            memberProfileClicked?.addToFavoriteClicked(
                model.profileAttributes.memberUID,
                "MEMBER_LOOKING"
            )
        } else {
            model.profileAttributes.isFavorited = false
            checkProfileTopFavorite(model.profileAttributes.isFavorited, binding.imageButtonFavorite)
        }
        // Marks the favorite state as changed by a tap, which the check above reads on later
        // binds.
        model.profileAttributes.isFavoriteLocal = true
    }
}
