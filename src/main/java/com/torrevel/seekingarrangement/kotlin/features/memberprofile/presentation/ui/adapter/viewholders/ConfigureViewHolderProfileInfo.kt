/*
 * Binds the basic-info card. It hides the favorite card on one's own profile and fills a nested
 * list with MemberProfileBasicInfoAdapter over the header entries. It also wires the favorite
 * button to the same toggle the other profile sections use. The model parameter is non-null, so
 * unlike the sibling binders there is no early return.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.viewholders

import com.torrevel.seekingarrangement.databinding.ItemMemberBasicInfoBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.common.checkProfileTopFavorite
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberBasicAttributeInfo
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.MemberProfileBasicInfoAdapter
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.listener.MemberProfileClicked

fun configureViewHolderProfileInfo(
    binding: ItemMemberBasicInfoBinding,
    memberBasicAttributeInfoData: MemberBasicAttributeInfo,
    memberProfileClicked: MemberProfileClicked?
) {
    if (memberBasicAttributeInfoData.profileAttributes.isSelfViewProfile) {
        binding.cardFavoriteBottom.gone()
    } else {
        binding.cardFavoriteBottom.visible()
    }
    // A new adapter is attached on every bind, so the nested list shows the entries of the current
    // model.
    val adapter = MemberProfileBasicInfoAdapter(memberBasicAttributeInfoData.memberHeaderBasicInfo.memberHeaderList)
    binding.rvBasicMemberProfile.adapter = adapter
    // The button is redrawn only when a tap in this session left the member unfavorited.
    if (memberBasicAttributeInfoData.profileAttributes.isFavoriteLocal && !memberBasicAttributeInfoData.profileAttributes.isFavorited) checkProfileTopFavorite(
        memberBasicAttributeInfoData.profileAttributes.isFavorited,
        binding.imageButtonFavorite
    )
    binding.imageButtonFavorite.setOnClickListener {
        // A tap on an unselected button favorites the member, and a tap on a selected one
        // unfavorites it. The decision reads the view, while the result is stored in the shared
        // profileAttributes.
        if (!binding.imageButtonFavorite.isSelected) {
            memberBasicAttributeInfoData.profileAttributes.isFavorited = true
            checkProfileTopFavorite(
                memberBasicAttributeInfoData.profileAttributes.isFavorited,
                binding.imageButtonFavorite
            )
            // The listener hears about favoriting only, with MEMBER_ATTRIBUTE naming the section
            // the tap came from.
            memberProfileClicked?.addToFavoriteClicked(
                memberBasicAttributeInfoData.profileAttributes.memberUID,
                "MEMBER_ATTRIBUTE"
            )
        } else {
            memberBasicAttributeInfoData.profileAttributes.isFavorited = false
            checkProfileTopFavorite(
                memberBasicAttributeInfoData.profileAttributes.isFavorited,
                binding.imageButtonFavorite
            )
        }
        // Set on both branches so the next bind knows the state came from a local tap.
        memberBasicAttributeInfoData.profileAttributes.isFavoriteLocal = true
    }
}
