/*
 * Rebuilds the profile header as stacked rows, each made by createDynamicLinearLayout from a slice
 * of memberHeaderList. A null header returns without touching the container.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.viewholders

import android.content.Context

import com.torrevel.seekingarrangement.databinding.ItemMemberProfileHeaderBinding
import com.torrevel.seekingarrangement.kotlin.common.createDynamicLinearLayout
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberHeader

fun configureViewHolderProfileHeader(
    mContext: Context,
    binding: ItemMemberProfileHeaderBinding,
    memberHeaderData: MemberHeader?
) {
    when (memberHeaderData) {
        null -> {
            return
        }

        else -> {

            val memberHeaderList = memberHeaderData.memberHeaderList
            // The binding may be reused, so without this clear, rows from an earlier bind would
            // pile up under the new ones.
            binding.lytParentLinear.removeAllViews()

            // Rows: first up to 2 items, second up to 3, then rows of 3
            val firstGroupSize = 2.coerceAtMost(memberHeaderList.size)
            val firstGroup = memberHeaderList.subList(0, firstGroupSize)

            // Size minus the first group is never negative, so the slices stay in bounds. With one
            // item, this group and the rest are empty sublists, and an empty list adds no rows at
            // all.
            val secondGroupSize = 3.coerceAtMost(memberHeaderList.size - firstGroupSize)
            val secondGroup = memberHeaderList.subList(firstGroupSize, firstGroupSize + secondGroupSize)

            // Example: 7 items give rows of 2 and 3, and the 2 left over form one more row of 2.
            val remainingList = memberHeaderList.subList(firstGroupSize + secondGroupSize, memberHeaderList.size)

            if (firstGroup.isNotEmpty()) {
                val linearLayout1 = createDynamicLinearLayout(mContext, firstGroup)
                binding.lytParentLinear.addView(linearLayout1)
            }

            if (secondGroup.isNotEmpty()) {
                val linearLayout2 = createDynamicLinearLayout(mContext, secondGroup)
                binding.lytParentLinear.addView(linearLayout2)
            }

            if (remainingList.isNotEmpty()) {
                // The last chunk may hold fewer than 3 items.
                for (group in remainingList.chunked(3)) {
                    val linearLayout = createDynamicLinearLayout(mContext, group)
                    binding.lytParentLinear.addView(linearLayout)
                }
            }
        }
    }
}
