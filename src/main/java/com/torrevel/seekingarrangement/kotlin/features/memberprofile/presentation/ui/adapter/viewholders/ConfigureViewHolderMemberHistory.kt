/*
 * Binds a member-history row by giving its nested list a new MemberProfileHistoryAdapter. The
 * adapter is built from the item at the given position and receives the click listener.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.viewholders

import android.content.Context

import com.torrevel.seekingarrangement.databinding.ItemMemberHistoryBinding
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberHistoryModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.MemberProfileHistoryAdapter
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.listener.MemberProfileClicked

/**
 * position must be a valid index into items. An item that is not a MemberHistoryModel makes the
 * safe cast yield null, which leaves the binding and any earlier adapter untouched.
 */
fun configureViewHolderMemberHistory(
    mContext: Context,
    binding: ItemMemberHistoryBinding,
    position: Int,
    items: List<Any>,
    memberProfileClicked: MemberProfileClicked?
) {
    (items[position] as? MemberHistoryModel)?.let { data ->
        binding.rvMemberProfileHistory.adapter = MemberProfileHistoryAdapter(data.memberProfileHistoryList, memberProfileClicked)
    }
}
