/*
 * Lists MemberHistoryDataModel entries as history rows, each with a label, an icon, a time text
 * and a conversation link. The context captured in onCreateViewHolder is read in onBindViewHolder
 * to pick the link text, so binding relies on RecyclerView creating a holder before it binds it.
 * Only the first row shows the link, and each link click goes to the optional MemberProfileClicked
 * listener.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ItemMemHistoryNewBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberHistoryDataModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.listener.MemberProfileClicked

class MemberProfileHistoryAdapter(val items :List<MemberHistoryDataModel>, val memberProfileClicked: MemberProfileClicked?) : RecyclerView.Adapter<MemberProfileHistoryAdapter.MemberProfileHistoryViewHolder>() {

    private lateinit var mContext: Context

    class MemberProfileHistoryViewHolder(
        val binding: ItemMemHistoryNewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int): MemberProfileHistoryAdapter.MemberProfileHistoryViewHolder {
        mContext = parent.context
        val binding = ItemMemHistoryNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
        return MemberProfileHistoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MemberProfileHistoryViewHolder, position: Int) {
        val binding = holder.binding
        binding.lastMessagedLabel.setText(items[position].label)
        binding.icon.setImageResource(items[position].imageResId)
        // The underline flag is ORed into the existing flags, so binding a recycled holder again
        // leaves them as they are.
        binding.startConversation.paintFlags = binding.startConversation.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvTimeAgo.setText(items[position].infoLabel)

        // Picks R.string.view_conversation when the row has a conversation and
        // R.string.start_the_conv otherwise.
        if (items[position].isConversationAvailable)
        {
            binding.startConversation.text = mContext.getText(R.string.view_conversation)
        }
        else
        {
            binding.startConversation.text = mContext.getText(R.string.start_the_conv)
        }


        // Both branches set visibility, so a recycled holder never keeps the link state of the row
        // it showed before.
        when(position)
        {
            0 -> {binding.startConversation.visible()}
            else -> {binding.startConversation.gone()}
        }

        // Divider is hidden below rows 1 and 3 and below the last row
        when(position)
        {
            1 -> { binding.viewLine.gone()}
            3 -> { binding.viewLine.gone()}
            // The when takes the first branch that matches. With 3 items, position 2 lands here.
            // With 1 item, position 0 lands here, so a single row has no divider.
            items.size-1 -> { binding.viewLine.gone()}
            else -> {binding.viewLine.visible()}
        }

        binding.startConversation.setOnClickListener(View.OnClickListener {
            memberProfileClicked?.redirectToMessagesClick()
        })

    }

}
