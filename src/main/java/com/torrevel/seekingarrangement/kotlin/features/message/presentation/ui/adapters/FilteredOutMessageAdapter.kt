/*
 * Shows filtered-out conversations in a RecyclerView, one row per
 * MemberInfoAndConversationUidModel, and passes taps back to the FilterOutItemClick given at
 * construction. onBindViewHolder fills each row with the avatar, name, location, badges and
 * membership label, then hands the last-message preview to setConversationMessageItemWithType. The
 * adapter owns the item list, and only setData, resetData and removeItem change it, each one
 * notifying the RecyclerView. Binding reads the Context stored in onCreateViewHolder, so a holder
 * must have been created first.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters

import android.annotation.SuppressLint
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

class FilteredOutMessageAdapter(
    private val filterOutItemClick: FilterOutItemClick
) : RecyclerView.Adapter<FilteredOutMessageAdapter.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder. Because it is lateinit, reading it before any
     * holder exists throws; the bind and message-type code need it for drawables and strings.
     */
    private lateinit var mContext: Context
    private val items = ArrayList<MemberInfoAndConversationUidModel>()

    /**
     * Appends to the current items instead of replacing them, so two calls with 3 items each give
     * 6 rows; call resetData first to replace the contents.
     */
    fun setData(items: List<MemberInfoAndConversationUidModel>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val itemBinding =
            ItemMessagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(
            itemBinding
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Listeners are set again on every bind and capture this position's model, so a recycled
     * holder reports the item it now shows. The whole row reports a message tap, while the avatar
     * reports a profile tap.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            val model = items[position]
            itemView.setOnClickListener {
                filterOutItemClick.onFilterOutMessageItemTapped(model)
            }
            binding.profileImageView.setOnClickListener {
                filterOutItemClick.onImageToProfileRedirectionTapped(model)
            }

            binding.apply {
                // Each bind builds a new Fresco controller that points the drawee at the model's
                // picture URI and plays animated images automatically.
                val controller = Fresco.newDraweeControllerBuilder()
                    .setUri(model.profilePic)
                    .setAutoPlayAnimations(true)
                    .build()
                profileImageView.controller = controller

                tvUserName.text = model.username
                tvAgeLocation.text = model.location

                tvUserName.setVerifiedDrawableRightSide(model.isVerified)

                ivActiveUser.visibleOrGone(model.isOnline)
                tvYourTurn.visibleOrGone(model.yourTurn)

                // Diamond wins over premium, so a model with both flags shows only the diamond
                // label, and one with neither has the label removed from layout. Every branch sets
                // visibility itself, so a recycled row never keeps an earlier label.
                if (model.isDiamondMember) {
                    tvUserType.visible()
                    tvUserType.background = ContextCompat.getDrawable(mContext, R.drawable.diamond_bg_shape)
                    tvUserType.text = ContextCompat.getString(mContext, R.string.diamond)
                } else if (model.isPremiumMember) {
                    tvUserType.visible()
                    tvUserType.background = ContextCompat.getDrawable(mContext, R.drawable.premium_bg_shape)
                    tvUserType.text = ContextCompat.getString(mContext, R.string.premium)
                } else {
                    tvUserType.gone()
                }

            }

            setConversationMessageItemWithType(model.lastMessage, model.messageType, binding)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetData() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Removes one row and animates only that change, and later rows move up by one. The position
     * must be in 0 until itemCount, or removeAt throws IndexOutOfBoundsException.
     */
    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    private fun setConversationMessageItemWithType(
        message: String?,
        messageType: String?,
        binding: ItemMessagesBinding
    ) {
        // Every branch sets the visibility of both message views, so a recycled row that goes from
        // a photo preview to a text preview hides the badge. The type match is exact and
        // case-sensitive, while the message comparisons below ignore case.
        when (messageType) {
            "Text" -> {
                // Known system messages are replaced by their localized text
                val userMesaage =
                    if (message.equals("Request to view your private photos.", true))
                        mContext.getString(R.string.request_profile_access)
                    else if (message.equals("I've just given you access to my private photos, go to my profile to view them.", true))
                        mContext.getString(R.string.access_given)
                    else if (message.equals("Upgrade to read", true))
                        mContext.getString(R.string.upgrade_toread)
                    else if (message.equals("You caught my attention. Are you interested in an arrangement?", true))
                        mContext.getString(R.string.interested_insaa)
                    else
                        message

                binding.tvUserMessage.text = userMesaage
                binding.tvUserMessageWithType.gone()
                binding.tvUserMessage.visible()
            }

            "Photo" -> {
                binding.tvUserMessageWithType.visible()
                binding.tvUserMessage.invisible()
                val params =
                    binding.tvUserMessageWithType.layoutParams as ConstraintLayout.LayoutParams
                // The start margin is set in raw pixels on the existing params, which are then
                // assigned back so the view lays itself out again.
                params.marginStart = 25
                binding.tvUserMessageWithType.layoutParams = params
                binding.tvUserMessageWithType.text = "IMG"
                binding.tvUserMessageWithType.setTypeface(null, Typeface.BOLD)
                binding.tvUserMessageWithType.background =
                    mContext.resources.getDrawable(R.drawable.shape_photo)
                binding.tvUserMessageWithType.setTextColor(mContext.resources.getColor(R.color.all_white))
            }

            "Gif" -> {
                binding.tvUserMessageWithType.visible()
                binding.tvUserMessage.invisible()
                val params =
                    binding.tvUserMessageWithType.layoutParams as ConstraintLayout.LayoutParams
                params.marginStart = 25
                binding.tvUserMessageWithType.layoutParams = params
                binding.tvUserMessageWithType.text = "GIF"
                binding.tvUserMessageWithType.setTypeface(null, Typeface.BOLD)
                binding.tvUserMessageWithType.background =
                    mContext.resources.getDrawable(R.drawable.shape_gif)
                binding.tvUserMessageWithType.setTextColor(mContext.resources.getColor(R.color.all_white))
            }

            else -> {
                binding.tvUserMessage.text = message
                binding.tvUserMessageWithType.gone()
                binding.tvUserMessage.visible()
            }
        }
    }

    /**
     * Keeps the generated binding so the bind code can reach row views without looking them up.
     */
    class ViewHolder(val binding: ItemMessagesBinding) :
        RecyclerView.ViewHolder(binding.root)
}
