/*
 * Renders VerificationItem entries as icons, each showing its imageResId. On a tap it passes the
 * context, the tapped view and the item's imageText to CommonFunctions.showToolTip. The context is
 * taken from the parent in onCreateViewHolder, so it is set before any bound icon can be tapped.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.databinding.ItemVerificationBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.VerificationItem

class VerificationAdapter(private val items: List<VerificationItem>) :
    RecyclerView.Adapter<VerificationAdapter.VerificationViewHolder>() {

    private lateinit var mContext: Context

    inner class VerificationViewHolder(val binding: ItemVerificationBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerificationAdapter.VerificationViewHolder {
        mContext = parent.context
        val binding = ItemVerificationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
        return VerificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VerificationViewHolder, position: Int) {
        val item = items[position]
        holder.binding.ivVerification.setImageResource(item.imageResId)
        // The lambda captures this position's item, and each bind replaces the previous listener,
        // so a recycled icon shows the text of the row it was last bound to.
        holder.binding.ivVerification.setOnClickListener{
            CommonFunctions.showToolTip(mContext, it, item.imageText)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
