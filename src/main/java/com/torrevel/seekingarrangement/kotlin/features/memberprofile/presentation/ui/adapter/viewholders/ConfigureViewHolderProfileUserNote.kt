/*
 * Binds one member-profile list row to its note, hide, block, report and private-photo controls,
 * but only when the row's item is a MemberProfileActionsNotesAndGiftListModel. Each tap is
 * forwarded to the optional MemberProfileClicked listener. The hide and private-photo buttons also
 * flip their own label, so the next tap sends the opposite action. Those toggles keep their state
 * only in the button text, which is set again from the model on each bind.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.viewholders

import android.content.Context
import androidx.core.view.isVisible
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ItemMemberUserNoteBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfileActionsNotesAndGiftListModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.listener.MemberProfileClicked

fun configureViewHolderProfileUserNote(
    mContext : Context,
    binding: ItemMemberUserNoteBinding,
    position: Int,
    items: List<Any?>,
    memberProfileClicked: MemberProfileClicked?
) {
    // Items of any other type, including null, fall through with nothing bound or cleared.
    items[position].let {
        if(it is MemberProfileActionsNotesAndGiftListModel) {
            // For premium members both note panels start hidden. For others their visibility is
            // left as it was, so a recycled view keeps whatever the last bind or tap set.
            if(it.isPremiumMember) {
                binding.lytUserNote.gone()
                binding.lytNoteNoPremium.gone()
            }
            // Called on every bind, before any listener is attached.
            memberProfileClicked?.getUserPrivatePhotoCount()

            // The listener captures this bind's model, so the premium check uses the value from
            // the latest bind. Premium members go straight to notes, while others are scrolled to
            // and shown the upgrade panel instead.
            binding.lytUserNoteButton.setOnClickListener { _ ->
                memberProfileClicked?.checkPremiumUpgradeClick()
                if(it.isPremiumMember) {
                    binding.lytUserNote.gone()
                    memberProfileClicked?.userNotesClick()
                } else{
                    memberProfileClicked?.scrollNotesPremiumView()
                    binding.lytUserNote.visible()
                    binding.lytNoteNoPremium.visible()
                }
            }

            binding.btnUpgradePremium.setOnClickListener {
                memberProfileClicked?.upgradeToPremium()
            }

            // Closes only the note panel and leaves lytNoteNoPremium as it is.
            binding.btnClose.setOnClickListener {
                if(binding.lytUserNote.isVisible) {
                    binding.lytUserNote.gone()
                }
            }

            // The comparison ignores case, so "Hide" or "HIDE" also picks the hide label; any
            // other value shows unhide.
            if(it.statesHideUnHide.equals("hide",true)){
                binding.btnHide.text = mContext.getString(R.string.hide)
            } else{
                binding.btnHide.text = mContext.getString(R.string.unhide)
            }
            binding.btnHide.setOnClickListener {
                // The listener receives the label before it flips. A "hide" label, matched
                // case-insensitively, then becomes unhide, and any other label becomes hide.
                memberProfileClicked?.hideUnHideMemberProfileClick(binding.btnHide.text.toString())
                if(binding.btnHide.text.toString().equals("hide",true)) {
                    binding.btnHide.text = mContext.getString(R.string.unhide)
                } else {
                    binding.btnHide.text = mContext.getString(R.string.hide)
                }
            }

            binding.btnBlock.setOnClickListener {
                // Passes true when the hide button currently shows the unhide string, compared
                // case-insensitively.
                memberProfileClicked?.blockMemberProfileClick(binding.btnHide.text.toString().equals(mContext.getString(R.string.unhide),true))
            }

            binding.btnReport.setOnClickListener { _ ->
                memberProfileClicked?.reportMemberProfileClick(it.isMemberAlreadyReported,it.userName)
            }

            // Only an exact zero count hides the request row; every other count shows it.
            if(it.memberPrivatePhotoCount==0){
                binding.lytRequestPrivatePhoto.gone()
            }else{
                binding.lytRequestPrivatePhoto.visible()
            }
            // The initial label comes straight from the model, not from string resources.
            binding.btnRequestPrivatePhoto.text = it.shareUnSharePrivatePermission
            binding.lytRequestPrivatePhoto.setOnClickListener {
                // As with hide, the listener gets the label before it flips. A label matching
                // share_my_private_photos becomes the unshare string, and any other label becomes
                // the share string.
                memberProfileClicked?.shareUnSharePrivatePhotoPermission(binding.btnRequestPrivatePhoto.text.toString())
                if(binding.btnRequestPrivatePhoto.text.toString().equals(mContext.getString(R.string.share_my_private_photos),true))
                {
                    binding.btnRequestPrivatePhoto.text = mContext.getString(R.string.unshare_my_private_photos)
                }else{
                    binding.btnRequestPrivatePhoto.text = mContext.getString(R.string.share_my_private_photos)
                }
            }
        }
    }

}
