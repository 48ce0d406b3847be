/*
 * Shows inbox conversations in a RecyclerView, one row per conversation. Each row carries the
 * avatar, name, location, verified mark, online and your-turn indicators, a membership badge and a
 * preview of the last message. Callers append rows with setData, empty the list with resetData or
 * drop a single row with removeItem. Taps on a row or its avatar go to the InboxMessagesItemClick
 * passed in. The context captured in onCreateViewHolder is reused while binding to load drawables
 * and strings.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ItemMessagesBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.visibleOrGone
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.setVerifiedDrawableRightSide
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel

class InboxMessageAdapter(private val inboxMessagesItemClick: InboxMessagesItemClick) :
    RecyclerView.Adapter<InboxMessageAdapter.InboxMessageViewHolder>() {

    /**
     * Assigned on every onCreateViewHolder; because it is lateinit, reading it before any holder
     * has been created would throw.
     */
    private lateinit var mContext: Context
    private val items: MutableList<MemberInfoAndConversationUidModel> = ArrayList()

    /**
     * Appends rather than replaces, so calling it twice with the same list shows every row twice;
     * call resetData first to replace the contents.
     */
    fun setData(items: List<MemberInfoAndConversationUidModel>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxMessageViewHolder {
        mContext = parent.context
        val binding = ItemMessagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InboxMessageViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: InboxMessageViewHolder, position: Int) {
        // Listeners are set again on every bind, so a recycled holder reports the model now at
        // this position, not the one it showed before.
        val model: MemberInfoAndConversationUidModel = items[position]
        holder.binding.root.setOnClickListener {
            inboxMessagesItemClick.onInboxMessageItemTapingTapped(model)
        }

        holder.binding.profileImageView.setOnClickListener {
            inboxMessagesItemClick.onImageToProfileRedirectionTapped(model)
        }

        holder.binding.apply {
            // A new Fresco controller is built for each bind, and animated avatars start playing
            // by themselves.
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(model.profilePic)
                .setAutoPlayAnimations(true).build()
            profileImageView.controller = controller

            tvUserName.text = model.username
            tvAgeLocation.text = model.location
            tvUserName.setVerifiedDrawableRightSide(model.isVerified)
            ivActiveUser.visibleOrGone(model.isOnline)
            tvYourTurn.visibleOrGone(model.yourTurn)


            // Diamond is checked first, so a member flagged both diamond and premium shows only
            // the diamond badge; a member with neither flag gets the badge hidden with gone.
            if (model.isDiamondMember) {
                tvUserType.visible()
                tvUserType.background =
                    ContextCompat.getDrawable(mContext, R.drawable.diamond_bg_shape)
                tvUserType.text = ContextCompat.getString(mContext, R.string.diamond)
            } else {
                if (model.isPremiumMember) {
                    tvUserType.background =
                        ContextCompat.getDrawable(mContext, R.drawable.premium_bg_shape)
                    tvUserType.text = ContextCompat.getString(mContext, R.string.premium)
                    tvUserType.visible()
                } else {
                    tvUserType.gone()
                }
            }

            // A type other than "Text", "Photo" or "Gif", including null, shows the message as
            // it is.
            setConversationMessageItemWithType(model.lastMessage, model.messageType, this)
        }
    }

    fun resetData() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Position must be in 0 until items.size, or removeAt throws IndexOutOfBoundsException;
     * notifyItemRemoved updates only that row instead of redrawing the whole list.
     */
    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    private fun setConversationMessageItemWithType(
        message: String?,
        msgType: String?,
        binding: ItemMessagesBinding
    ) {
        // Types are matched case-sensitively, so "text" or "photo" fall through to the else
        // branch.
        when (msgType) {
            "Text" -> {
                var displayMessage = message
                // A few fixed English texts, matched ignoring case, are swapped for localized
                // strings; any other text is shown unchanged, and a null message matches none of
                // them.
                when {
                    displayMessage.equals("Request to view your private photos.", true) -> {
                        displayMessage = mContext.getString(R.string.request_profile_access)
                    }
                    displayMessage.equals("I've just given you access to my private photos, go to my profile to view them.", true) -> {
                        displayMessage = mContext.getString(R.string.access_given)
                    }
                    displayMessage.equals("Upgrade to read", true) -> {
                        displayMessage = mContext.getString(R.string.upgrade_toread)
                    }
                    displayMessage.equals("You caught my attention. Are you interested in an arrangement?", true) -> {
                        displayMessage = mContext.getString(R.string.interested_insaa)
                    }
                }

                binding.tvUserMessage.text = displayMessage
                // Hides the photo or GIF label a recycled row may still be showing.
                binding.tvUserMessageWithType.gone()
                binding.tvUserMessage.visible()
            }

            "Photo" -> {
                // Photo previews show a bold "IMG" label on a photo-shaped background in place of
                // the message text.
                binding.tvUserMessageWithType.visible()
                binding.tvUserMessage.invisible()


                val params: ConstraintLayout.LayoutParams =
                    binding.tvUserMessageWithType.layoutParams as ConstraintLayout.LayoutParams
                // Margins in LayoutParams are raw pixels, and the params are assigned back so the
                // view picks up the change.
                params.marginStart = 25
                binding.tvUserMessageWithType.layoutParams = params

                binding.tvUserMessageWithType.text = "IMG"
                binding.tvUserMessageWithType.setTypeface(null, Typeface.BOLD)
                binding.tvUserMessageWithType.background =
                    mContext.resources.getDrawable(R.drawable.shape_photo)
                binding.tvUserMessageWithType.setTextColor(
                    mContext.resources.getColor(
                        R.color.all_white
                    )
                )
            }

            "Gif" -> {
                // Same layout as the Photo branch, but with a "GIF" label and the gif background.
                binding.tvUserMessageWithType.visible()
                binding.tvUserMessage.invisible()


                val params: ConstraintLayout.LayoutParams =
                    binding.tvUserMessageWithType.layoutParams as ConstraintLayout.LayoutParams
                params.marginStart = 25
                binding.tvUserMessageWithType.layoutParams = params

                binding.tvUserMessageWithType.text = "GIF"
                binding.tvUserMessageWithType.setTypeface(null, Typeface.BOLD)
                binding.tvUserMessageWithType.background =
                    mContext.resources.getDrawable(R.drawable.shape_gif)
                binding.tvUserMessageWithType.setTextColor(
                    mContext.resources.getColor(
                        R.color.all_white
                    )
                )
            }

            else -> {
                // Shows the raw message and hides the label a recycled Photo or Gif row may still
                // show.
                binding.tvUserMessage.text = message
                binding.tvUserMessageWithType.gone()
                binding.tvUserMessage.visible()
            }
        }
    }

    /**
     * Exposes the binding so onBindViewHolder reaches the row's views directly.
     */
    class InboxMessageViewHolder(val binding: ItemMessagesBinding) :
        RecyclerView.ViewHolder(binding.root)
}
