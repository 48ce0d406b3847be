/*
 * Shows each HeaderAttributeModel as one row in a RecyclerView, with its value in a text view and
 * its img resource in an icon. Rows are inflated from ItemMemberHeaderBinding in
 * onCreateViewHolder and filled in onBindViewHolder, one list entry per position.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.databinding.ItemMemberHeaderBinding
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.HeaderAttributeModel

/**
 * The list is read at bind time rather than copied, so changes to items reach the screen only
 * after the owner calls one of the adapter's notify methods.
 */
class MemberProfileHeaderAdapter (val items: MutableList<HeaderAttributeModel>) :
    RecyclerView.Adapter<MemberProfileHeaderAdapter.MemberProfileHeaderViewHolder>() {

    private lateinit var mContext: Context

    class MemberProfileHeaderViewHolder(
        val binding: ItemMemberHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberProfileHeaderAdapter.MemberProfileHeaderViewHolder {
        mContext = parent.context
        val binding = ItemMemberHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MemberProfileHeaderViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MemberProfileHeaderAdapter.MemberProfileHeaderViewHolder, position: Int) {
        val binding = holder.binding
        binding.tvTitle.text = items[position].value
        items[position].img
        binding.icon.setImageResource(items[position].img)
    }
}
