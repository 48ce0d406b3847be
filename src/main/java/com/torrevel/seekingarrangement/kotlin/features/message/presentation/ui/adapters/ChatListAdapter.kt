/*
 * Renders inbox conversation rows from MemberInfoAndConversationUidModel items and diffs submitted
 * lists by member UID. onCreateViewHolder inflates a row and stores the parent's context in
 * mContext, which each bind uses for strings, colors and drawables.
 * setConversationMessageItemWithType then fills the last-message area with either text or a
 * GIF/IMG badge. Row taps and avatar taps go to the ChatMessagesItemClick given to the
 * constructor. Rows are recycled, so most binds set typeface, visibility and badge style again in
 * every branch.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ItemMessagesBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.visibleOrGone
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.MessageTypes
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.setVerifiedDrawableRightSide
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel

class ChatListAdapter(
    private val inboxMessagesItemClick: ChatMessagesItemClick,
) : ListAdapter<MemberInfoAndConversationUidModel, ChatListAdapter.InboxMessageViewHolder>(DiffUtils()) {
    /**
     * Set in onCreateViewHolder. RecyclerView creates a holder before it binds it, so binds always
     * see this initialized.
     */
    private lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxMessageViewHolder {
        mContext = parent.context
        return InboxMessageViewHolder(
            ItemMessagesBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: InboxMessageViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            // The item is captured at bind time, but the position is read at click time, since
            // insertions or removals can move a row without rebinding it. Clicks on a row that is
            // being removed (NO_POSITION) are dropped.
            root.setOnClickListener {
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    inboxMessagesItemClick.onChatItemClicked(item, currentPosition)
                }
            }
            profileImageView.setOnClickListener {
                inboxMessagesItemClick.onImageToProfileRedirectionClicked(item)
            }
            // A new controller on every bind replaces the image the recycled view last showed, and
            // autoplay lets animated pictures run.
            val controller = Fresco.newDraweeControllerBuilder().setUri(item.profilePic)
                .setAutoPlayAnimations(true)
                .build()
            profileImageView.controller = controller
            tvAgeLocation.text = item.location
            tvUserName.setVerifiedDrawableRightSide(item.isVerified)
            ivActiveUser.visibleOrGone(item.isOnline)
            tvYourTurn.visibleOrGone(item.yourTurn)
            // Both branches set the typeface because a recycled row may still be italic from an
            // empty-username item. An empty name shows the no_username placeholder in italics; any
            // other name goes through transformUsername.
            tvUserName.text = if (item.username.isEmpty()) {
                tvUserName.setTypeface(null, Typeface.ITALIC)
                mContext.getString(R.string.no_username)
            } else {
                tvUserName.setTypeface(null, Typeface.NORMAL)
                CommonFunctions.transformUsername(mContext, item.username)
            }

            // Diamond is tested first, so an item flagged as both diamond and premium shows the
            // diamond badge. If neither flag is set, the badge is hidden.
            if (item.isDiamondMember) {
                tvUserType.visible()
                tvUserType.background =
                    ContextCompat.getDrawable(mContext, R.drawable.diamond_bg_shape)
                tvUserType.text = ContextCompat.getString(mContext, R.string.diamond)
                tvUserType.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.diamond_text_color
                    )
                )
            } else if (item.isPremiumMember) {
                tvUserType.visible()
                tvUserType.background =
                    ContextCompat.getDrawable(mContext, R.drawable.premium_bg_shape)
                tvUserType.text = ContextCompat.getString(mContext, R.string.premium)
                tvUserType.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.premium_text_color
                    )
                )
            } else {
                tvUserType.gone()
            }
            setConversationMessageItemWithType(
                item.lastMessage,
                item.messageType,
                holder.binding,
                item.isUnread
            )
        }
    }

    /**
     * Compares messageType with MessageTypes values. TEXT shows text, localized where needed, and
     * GIF or PHOTO shows a short badge. For GIF and PHOTO the text view becomes invisible rather
     * than gone, so it still takes up its space in the layout.
     */
    private fun setConversationMessageItemWithType(
        message: String,
        messageType: String,
        binding: ItemMessagesBinding,
        isMessageViewed: Boolean,
    ) {
        if (messageType == MessageTypes.TEXT.value) {
            var userMessage = message
            // Four fixed English messages are matched ignoring case and replaced with localized
            // strings. Other text is shown unchanged; for example, "upgrade to read" becomes
            // R.string.upgrade_toread.
            if (message.equals("Request to view your private photos.", true)) {
                userMessage = mContext.getString(R.string.request_profile_access)
            } else if (message.equals("I've just given you access to my private photos, go to my profile to view them.", true)) {
                userMessage = mContext.getString(R.string.access_given)
            } else if (message.equals("Upgrade to read", true)) {
                userMessage = mContext.getString(R.string.upgrade_toread)
            } else if (message.equals(
                    "You caught my attention. Are you interested in an arrangement?",
                    ignoreCase = true
                )
            ) {
                userMessage = mContext.getString(R.string.interested_insaa)
            }

            userMessage?.let { message ->
                if (isMessageViewed) {
                    binding.tvUserMessage.typeface = CommonFunctions.semiBoldFont(mContext)
                } else {
                    binding.tvUserMessage.typeface = CommonFunctions.normalFont(mContext)
                }
                binding.tvUserMessage.text = message
                binding.tvUserMessageWithType.gone()
                binding.tvUserMessage.visible()
            }
        } else if (messageType == MessageTypes.GIF.value) {
            binding.tvUserMessageWithType.visible()
            binding.tvUserMessage.invisible()
            (binding.tvUserMessageWithType.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The margin is in pixels, so 25 does not scale with screen density. Assigning
                // layoutParams back makes the view take the new margin.
                marginStart = 25
            }.also { binding.tvUserMessageWithType.layoutParams = it }
            binding.tvUserMessageWithType.text = "GIF"
            binding.tvUserMessageWithType.apply {
                setTypeface(null, Typeface.BOLD)
                background = mContext.resources.getDrawable(R.drawable.shape_gif)
                setTextColor(mContext.resources.getColor(R.color.all_white))
            }
        } else if (messageType == MessageTypes.PHOTO.value) {
            binding.tvUserMessageWithType.visible()
            binding.tvUserMessage.invisible()
            (binding.tvUserMessageWithType.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginStart = 25
            }.also { binding.tvUserMessageWithType.layoutParams = it }
            binding.tvUserMessageWithType.text = "IMG"
            binding.tvUserMessageWithType.apply {
                // Unlike the GIF badge, this one uses the app's semi-bold font rather than the
                // bold style of the default typeface.
                typeface = CommonFunctions.semiBoldFont(mContext)
                background = mContext.resources.getDrawable(R.drawable.shape_photo)
                setTextColor(mContext.resources.getColor(R.color.all_white))
            }
        } else {
            // Other types show the text as received and hide the badge. The typeface stays as the
            // last bind on this row left it.
            binding.tvUserMessage.text = message
            binding.tvUserMessageWithType.gone()
            binding.tvUserMessage.visible()
        }
    }

    /**
     * Two entries with the same memberUID count as the same row. Contents are compared with the
     * model's equals, and any difference rebinds the row.
     */
    class DiffUtils : DiffUtil.ItemCallback<MemberInfoAndConversationUidModel>() {
        override fun areItemsTheSame(
            oldItem: MemberInfoAndConversationUidModel,
            newItem: MemberInfoAndConversationUidModel,
        ): Boolean {
            return oldItem.memberUID == newItem.memberUID
        }

        override fun areContentsTheSame(
            oldItem: MemberInfoAndConversationUidModel,
            newItem: MemberInfoAndConversationUidModel,
        ): Boolean {
            return oldItem == newItem
        }
    }

    class InboxMessageViewHolder(val binding: ItemMessagesBinding) :
        RecyclerView.ViewHolder(binding.root)
}
