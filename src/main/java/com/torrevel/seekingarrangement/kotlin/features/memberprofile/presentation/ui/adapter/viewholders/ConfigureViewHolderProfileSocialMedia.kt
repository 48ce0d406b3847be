/*
 * Binds one social-media row of a member profile list, doing nothing when the item at the given
 * position is not a MemberSocialMediaModel. It fills the member-since date, the verification
 * badge, the verification list and the background-verification block from that model. The verify
 * link's colour, text and underline are picked by matching the model's label against localized
 * strings. Tapping the link reports its current text to the optional MemberProfileClicked
 * listener, then switches the link to its sent state.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.viewholders

import android.content.Context
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ItemMemberSocialMediaBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberSocialMediaModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.VerificationAdapter
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.listener.MemberProfileClicked

fun configureViewHolderProfileSocialMedia(
        mContext: Context,
        binding: ItemMemberSocialMediaBinding,
        position: Int,
        items: List<Any?>,
        memberProfileClicked: MemberProfileClicked?
) {
    (items[position] as? MemberSocialMediaModel)?.let { memberSocialMedia ->

        if (!memberSocialMedia.memberSince.isNullOrEmpty()){
            // The date shows only when it is neither null nor empty; otherwise the view is hidden,
            // so a recycled row cannot keep another member's date.
            binding.tvMemberSinceDate.visible()
            binding.tvMemberSinceDate.text = memberSocialMedia.memberSince
        }else{
            binding.tvMemberSinceDate.gone()
        }


        if (memberSocialMedia.isVerified) {
            // Only the start drawable is set and the other three are cleared, so the badge always
            // sits before the label text.
            binding.tvVerificationsLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_verified_badge, 0, 0, 0)
        } else {
            binding.tvVerificationsLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_gray_verified, 0, 0, 0)
        }
        // A new VerificationAdapter is created on every bind, so the list always reflects this
        // model.
        binding.rvVerifications.adapter= VerificationAdapter(memberSocialMedia.verification)

        when {
            memberSocialMedia.isShowBGVerificationContent -> {
                binding.lytBackGroundVerified.visible()
            }
            else -> {
                binding.lytBackGroundVerified.gone()
            }
        }

        when {
            // The match ignores case but must equal the resource text in the current locale; any
            // other label, including null, falls through to the sent state.
            memberSocialMedia.backGroundVerifiedLabel.equals(mContext.getString(R.string.ask_toverify), ignoreCase = true) -> {
                binding.tvReVerify.setTextColor(ContextCompat.getColor(mContext, R.color.selected_primary_text_color))
                binding.tvReVerify.text = ContextCompat.getString(mContext, R.string.ask_toverify)
                // OR-ing the flag adds the underline and keeps the view's other paint flags.
                binding.tvReVerify.paintFlags = binding.tvReVerify.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            memberSocialMedia.backGroundVerifiedLabel.equals(mContext.getString(R.string.ask_to_re_verify), ignoreCase = true) -> {
                binding.tvReVerify.setTextColor(ContextCompat.getColor(mContext, R.color.selected_primary_text_color))
                binding.tvReVerify.text = ContextCompat.getString(mContext, R.string.ask_to_re_verify)
                binding.tvReVerify.paintFlags = binding.tvReVerify.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            else -> {
                binding.tvReVerify.setTextColor(ContextCompat.getColor(mContext, R.color.gray))
                binding.tvReVerify.text = ContextCompat.getString(mContext, R.string.request_has_been_sent)
                // AND-ing with the inverted flag clears only the underline, which a recycled view
                // may still carry from an earlier bind.
                binding.tvReVerify.paintFlags = binding.tvReVerify.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            }
        }
        binding.tvBackgroundVerifiedDate.text = memberSocialMedia.backgroundVerifiedDateLabel

        // The listener reads the link text before it is replaced; swapping the order would always
        // report the request-sent text.
        binding.tvReVerify.setOnClickListener {
            memberProfileClicked?.askToVerifyClicked(binding.tvReVerify.text.toString())

            binding.tvReVerify.setTextColor(ContextCompat.getColor(mContext, R.color.gray))
            binding.tvReVerify.text = ContextCompat.getString(mContext, R.string.request_has_been_sent)
            binding.tvReVerify.paintFlags = binding.tvReVerify.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
    }
}
