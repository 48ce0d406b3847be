/*
 * Builds and shows a bottom sheet with a single confirm button, picking its title, description and
 * button label from a redirect type, a gender flag and a profile-completion flag. There are two
 * entry points: the Context extension varies the text by RedirectType, while the plain function
 * always uses the upgrade description and the okay label. In both, the confirm button runs the
 * listener only when the profile is not completed, then dismisses the sheet. The private helpers
 * pick the title by isMale and the fallback description by profile state.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets

import android.content.Context
import android.view.LayoutInflater

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.SingleButtonDialogBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.BottomSheetDialogManager

/**
 * Creates the dialog, binding and button label from the receiver, but reads the title and
 * description strings from mContext. With the default MESSAGE type, the text comes from the else
 * branch.
 */
fun Context.openAttractiveUserBottomDialog(
    mContext: Context,
    hideTitle: Boolean = false,
    redirectType: RedirectType = RedirectType.MESSAGE,
    isMale: Boolean,
    isProfileCompleted: Boolean,
    listener: () -> Unit
) {
    val dialog = BottomSheetDialogManager.createBottomSheetDialog(this)
    val binding = SingleButtonDialogBinding.inflate(LayoutInflater.from(this))
    dialog.setCancelable(true)


    // Only visibility depends on hideTitle; the branches below still assign text, and three of
    // them set the title to an empty string.
    if (hideTitle) {
        binding.textTitle.gone()
    } else {
        binding.textTitle.visible()
    }

    when (redirectType) {
        RedirectType.UPGRADE -> {
            binding.textTitle.text = ""
            binding.textDescription.text = mContext.getString(R.string.cta_new_attractive_desc)
        }
        RedirectType.VIDEO_CALL -> {
            binding.textTitle.text = ""
            binding.textDescription.text =
                mContext.getString(R.string.contextual_nag_message1_video)
        }

        RedirectType.PRIVATE_PHOTO_REQUEST -> {
            binding.textTitle.text = ""
            binding.textDescription.text =
                mContext.getString(R.string.complete_your_profile_so_you_can_message_and_request_to_view_private_photos)
        }

        else -> {
            binding.textTitle.text = mContext.getTitleText(isMale)
            binding.textDescription.text = mContext.getSubtitleText(isProfileCompleted)
        }
    }



    // The label depends only on profile state, not on redirectType.
    if (isProfileCompleted.not()) {
        binding.btnConfirm.text = getString(R.string.complete_my_profile)
    } else {
        binding.btnConfirm.text = getString(R.string.button_okay)
    }



    binding.imageCloseButton.setOnClickListener { dialog.dismiss() }

    binding.btnConfirm.setOnClickListener {
        // With a completed profile the button only dismisses, matching the okay label.
        if (isProfileCompleted.not()) {
            listener.invoke()
        }
        dialog.dismiss()
    }

    dialog.setContentView(binding.root)
    dialog.show()
}

/**
 * Shows the title chosen by isMale, a fixed description and the okay label whatever
 * isProfileCompleted is; the listener still runs only for an incomplete profile.
 */
fun openAttractiveUserBottomDialog(
    mContext: Context,
    isMale: Boolean,
    isProfileCompleted: Boolean,
    listener: () -> Unit
) {
    val dialog = BottomSheetDialogManager.createBottomSheetDialog(mContext)
    val binding = SingleButtonDialogBinding.inflate(LayoutInflater.from(mContext))
    dialog.setCancelable(true)


    binding.textTitle.text = mContext.getTitleText(isMale)
    binding.textDescription.text = mContext.getString(R.string.cta_new_attractive_desc)

    binding.btnConfirm.text = mContext.getString(R.string.button_okay)



    binding.imageCloseButton.setOnClickListener { dialog.dismiss() }

    binding.btnConfirm.setOnClickListener {
        if (isProfileCompleted.not()) {
            listener.invoke()
        }
        dialog.dismiss()
    }
    dialog.setContentView(binding.root)
    dialog.show()
}

/**
 * Completed profiles see the pending-approval text; incomplete ones are asked to complete their
 * profile.
 */
private fun Context.getSubtitleText(profileCompleted: Boolean): CharSequence {
    return if (profileCompleted) {
        getString(R.string.profile_pending_approval)
    } else {
        getString(R.string.complete_your_profile_to_start_sending_messages)
    }
}

private fun Context.getTitleText(isMale: Boolean): String {
    return if (isMale) {
        getString(R.string.want_to_message_him)
    } else {
        getString(R.string.want_to_message_her)
    }
}
