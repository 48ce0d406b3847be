/*
 * A plain class, not a Fragment subclass, that shows a bottom sheet listing ten upgrade benefits
 * in a two-column grid, with close, not-now and upgrade buttons. Each showBottomSheetDialog call
 * creates a new dialog and binding and replaces the stored ones. All three buttons dismiss through
 * hideDialog; the upgrade button first notifies the InteractionUpgrade callback.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets

import android.app.Activity
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentUpgradeBottomSheetBinding
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.BottomSheetDialogManager

class UpgradeBottomSheetFragment(private val mContext: Activity,private val interaction:InteractionUpgrade) {
    private lateinit var binding: FragmentUpgradeBottomSheetBinding
    /**
     * Assigned only in showBottomSheetDialog, so calling hideDialog before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBottomSheetDialog: BottomSheetDialog


    fun showBottomSheetDialog() {
        mBottomSheetDialog = BottomSheetDialogManager.createBottomSheetDialog(mContext)
        binding = FragmentUpgradeBottomSheetBinding.inflate(LayoutInflater.from(mContext))

        binding.root.fitsSystemWindows = true
        // Two columns for ten benefits gives five rows.
        binding.benefitsRecyclerview.layoutManager = GridLayoutManager(mContext, 2)
        binding.benefitsRecyclerview.adapter = BenefitsAdapter(benefitsList())

        binding.ivClose.setOnClickListener {
            hideDialog()
        }

        binding.notNow.setOnClickListener {
            hideDialog()
        }

        binding.upgradeButton.setOnClickListener {
            // The callback runs before the dismiss, while the sheet is still showing.
            interaction.onUpgradeSheetItemClicked()
            hideDialog()
        }


        mBottomSheetDialog.setContentView(binding.root)
        // Peek height is in pixels; it is set before show() so the first display already uses it.
        mBottomSheetDialog.behavior.peekHeight = 5000
        mBottomSheetDialog.show()
    }

    private fun hideDialog() {
        mBottomSheetDialog.dismiss()
    }

    private fun benefitsList(): List<Benefit> {
        // Strings are resolved from mContext on each call, so each show picks up the current
        // resources.
        return listOf(
            Benefit(mContext.getString(R.string.unlimited_messaging)),
            Benefit(mContext.getString(R.string.filter_your_search)),
            Benefit(mContext.getString(R.string._5x_more_inbox_messages)),
            Benefit(mContext.getString(R.string.filter_your_inbox)),
            Benefit(mContext.getString(R.string.premium_badge)),
            Benefit(mContext.getString(R.string.keep_notes_on_users)),
            Benefit(mContext.getString(R.string.show_as_featured)),
            Benefit(mContext.getString(R.string.hide_profile_details)),
            Benefit(mContext.getString(R.string.gain_member_s_trust)),
            Benefit(mContext.getString(R.string.everything_in_basic))
        )
    }

    interface InteractionUpgrade {
        fun onUpgradeSheetItemClicked()
    }
}
