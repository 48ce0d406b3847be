/*
 * Renders a chat conversation as sent and received message bubbles. getItemViewType picks SEND or
 * RECEIVE from each message's isSender flag, and onCreateViewHolder builds the matching holder.
 * onBindViewHolder passes the binding, message, position, whole list and click callback to
 * configureSendViewHolder or configureReceiveViewHolder. Only the receive side also gets
 * isStandardGenerous. setData and resetData each end with notifyDataSetChanged, so every row is
 * rebound.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.databinding.ItemReceiveConvBubbleNewBinding
import com.torrevel.seekingarrangement.databinding.ItemSendConvNewBinding
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.UserMessagesModel
import com.torrevel.seekingarrangement.view.viewholders.RecyclerViewSimpleTextViewHolder

class MessageConversationAdapter(
    private val mContext: Context,
    private val isStandardGenerous: Boolean,
    private val messageConversationClick: MessageConversationClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values are the view-type codes shared by getItemViewType, onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private const val SEND = 0
        private const val RECEIVE = 1
    }

    private var items: MutableList<UserMessagesModel> = ArrayList()
    private lateinit var receivedMessageBinding: ItemReceiveConvBubbleNewBinding
    private lateinit var sendMessageBinding: ItemSendConvNewBinding

    fun setData(itemsList: MutableList<UserMessagesModel>) {
        // Keeps the caller's list object itself, so later edits to that list show here once the
        // adapter is refreshed.
        items = itemsList
        notifyDataSetChanged()
    }

    fun resetData() {
        // Clears the same list object given to setData, so the caller's list is emptied as well.
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * A message with isSender false maps to RECEIVE (1). One with isSender true maps to SEND (0).
     */
    override fun getItemViewType(position: Int): Int {
        return if (!items[position].isSender) {
            RECEIVE
        } else SEND
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        var viewHolder: RecyclerView.ViewHolder? = null
        // Both bindings are inflated on each call and kept in the fields. Only the one matching
        // viewType is wrapped in the returned holder.
        sendMessageBinding = ItemSendConvNewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        receivedMessageBinding = ItemReceiveConvBubbleNewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        when (viewType) {
            SEND -> {
                viewHolder = SendMessageConversationViewHolder(sendMessageBinding)
            }

            RECEIVE -> {
                viewHolder = ReceivedMessageConversationViewHolder(receivedMessageBinding)
            }

            else -> {
                val view = layoutInflater.inflate(
                    android.R.layout.simple_list_item_1,
                    parent,
                    false
                )
                viewHolder = RecyclerViewSimpleTextViewHolder(view)
            }
        }
        // Every branch of the when assigns viewHolder, so this assertion does not throw.
        return viewHolder!!
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items[position]

        when (holder.itemViewType) {
            SEND -> {
                // The safe cast leaves the row unbound rather than crashing if the holder type
                // does not match.
                val vh = holder as? SendMessageConversationViewHolder
                if (vh != null) {
                    configureSendViewHolder(
                        vh.binding, model, position, mContext, items,
                        messageConversationClick
                    )
                }
            }

            RECEIVE -> {
                val vh = holder as? ReceivedMessageConversationViewHolder
                if (vh != null) {
                    configureReceiveViewHolder(
                        vh.binding, model, position, mContext, items,
                        messageConversationClick, isStandardGenerous
                    )
                }
            }

            else -> {
                val vh = holder as? RecyclerViewSimpleTextViewHolder
                configureDefaultViewHolder(vh, position)
            }
        }
    }

    private fun configureDefaultViewHolder(vh: RecyclerViewSimpleTextViewHolder?, position: Int) {
        // Shows the message model's toString output as plain text.
        vh?.label?.text = items[position].toString()
    }

    class SendMessageConversationViewHolder(val binding: ItemSendConvNewBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ReceivedMessageConversationViewHolder(val binding: ItemReceiveConvBubbleNewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
