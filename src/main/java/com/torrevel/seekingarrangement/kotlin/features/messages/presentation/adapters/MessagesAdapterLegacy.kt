/*
 * Binds a list of conversation summaries to message-list rows with a single view type. setData
 * swaps the whole list and redraws every row. For each row, configureViewHolder wires taps to the
 * optional MessagesListInteraction, loads the avatar through Fresco and styles the last message by
 * its type. It then sets the shield, name, status icons, badges, time, membership tag and unread
 * look. Every branch sets or clears each view property, because holders keep state from the row
 * they showed before.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ItemUserMessagesNewBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.MessageTypes
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.showShield
import com.torrevel.seekingarrangement.utils.CommonUtility
import timber.log.Timber

/**
 * When isStandardGenerous is true the red shield is never shown. With a null interaction, taps do
 * nothing.
 */
class MessagesAdapterLegacy(
    private val mContext: Context,
    private val isStandardGenerous: Boolean,
    private val interaction: MessagesListInteraction? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty. setData stores the caller's list itself without copying it, and resetData
     * clears it in place through a MutableList cast, so that list must support clear.
     */
    private var items: List<MemberInfoAndConversationUidModel> = ArrayList()

    override fun getItemCount(): Int {
        return items.count()
    }

    fun setData(items: List<MemberInfoAndConversationUidModel>) {
        this.items = items
        // Refreshes every row, since no diff against the old list is made.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemUserMessagesNewBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        // Every row uses this holder type, which the cast in onBindViewHolder relies on.
        return MessageListHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        configureViewHolder(viewHolder as MessageListHolder, position)
    }

    private fun configureViewHolder(holder: MessageListHolder, position: Int) {
        val model = items[position]
        // Listeners are set again on each bind so that they capture the model now at this
        // position, not the one that recycled holder showed before.
        holder.itemView.setOnClickListener {
            interaction?.openChat(model)
        }
        holder.messageListItemBinding.imageProfile.setOnClickListener {
            interaction?.openMemberProfile(model)
        }
        holder.messageListItemBinding.shield.setOnClickListener {
            interaction?.redShield(model)
        }
        val binding = holder.messageListItemBinding

        // Animated images play automatically. The placeholder is picked from isMale and shows
        // until the picture loads, or in its place.
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(model.profilePic)
            .setAutoPlayAnimations(true)
            .build()
        binding.imageProfile.controller = controller
        if (model.isMale) binding.imageProfile.hierarchy.setPlaceholderImage(
            R.drawable.nophoto_male_new,
            ScalingUtils.ScaleType.CENTER_CROP
        ) else binding.imageProfile.hierarchy.setPlaceholderImage(
            R.drawable.nophoto_female_new,
            ScalingUtils.ScaleType.CENTER_CROP
        )

        // The unread flag is passed as isMessageViewed; when it is true the text message is drawn
        // semi-bold.
        setLastMessageBasedOnType(
            model.lastMessage,
            model.messageType,
            holder.messageListItemBinding,
            model.isUnread
        )
        binding.textAgeLocation.text = model.location
        // Shield shows only for a non-generous viewer, an unblocked and unreported member, and a
        // flagged but unacknowledged shield. For example, flagged true and acknowledged false
        // gives visible, while acknowledged true gives gone. Any exception hides it.
        try {
            if (!isStandardGenerous) {
                //show shield only for non-generous
                if (!model.isReportedOrBlocked) {
                    //show shield only for unblocked members
                    if (model.redShieldModel.showShield()) {
                        binding.shield.visible()
                    } else {
                        binding.shield.gone()
                    }
                } else {
                    binding.shield.gone()
                }
            } else {
                binding.shield.gone()
            }
        } catch (ex: Exception) {
            binding.shield.gone()
        }
        // The typeface is set in both branches because a recycled view could still be italic from
        // an empty-username row.
        binding.textUsername.text = if (model.username.isEmpty()) {
            binding.textUsername.setTypeface(null, Typeface.ITALIC)
            mContext.getString(R.string.no_username)
        } else {
            binding.textUsername.setTypeface(null, Typeface.NORMAL)
            CommonFunctions.transformUsername(
                mContext,
                model.username
            )
        }
        setOnlineAndVerifiedStatus(
            binding.textUsername,
            model.isOnline,
            model.isVerified
        )
        holder.setBadges(model.badges)
        // An empty timeAgo leaves the time blank instead of formatting it.
        binding.textTimeAgo.text = if (model.timeAgo.isNotEmpty())
            CommonUtility.time(mContext, model.timeAgo) else ""
        // Hidden first, then only the first match wins in the order founder, diamond, premium. A
        // member who is both founder and premium gets the founder tag.
        binding.ivType.gone()
        if (model.founder) {
            binding.ivType.background = ContextCompat.getDrawable(
                mContext!!,
                R.drawable.sa_founder_shape
            )
            binding.ivType.text = ContextCompat.getString(mContext, R.string.sa_founder)
            binding.ivType.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.premium_text_color
                )
            )
            binding.ivType.visible()
        } else if (model.isDiamondMember) {
            binding.ivType.background = ContextCompat.getDrawable(
                mContext!!,
                R.drawable.diamond_bg_shape
            )
            binding.ivType.text = ContextCompat.getString(mContext, R.string.diamond)
            binding.ivType.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.diamond_text_color
                )
            )
            binding.ivType.visible()
        } else if (model.isPremiumMember) {
            Timber.e("Premium=true")
            binding.ivType.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.premium_bg_shape
            )
            binding.ivType.text = ContextCompat.getString(mContext, R.string.premium)
            binding.ivType.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.premium_text_color
                )
            )
            binding.ivType.visible()
        } else {
            binding.ivType.gone()
        }
        // Unread rows get an extra border behind the avatar. Read rows reset it to null so a
        // recycled border disappears, and both branches use the same cell color.
        if (model.isUnread) {
            binding.layImage.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.unread_msg_extraborder
            )
            binding.cellParent.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.screen_secondary_color
                )
            )
        } else {
            binding.layImage.background = null
            binding.cellParent.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.screen_secondary_color
                )
            )
        }
        // The container is shown when there is any membership tag or at least one badge.
        if (model.isPremiumMember || model.founder || model.isDiamondMember || model.badges.isNotEmpty()) {
            Timber.e("satisfied")
            binding.badgesAndMembershipLay.visible()
        } else {
            Timber.e("satisfiedGone")
            binding.badgesAndMembershipLay.gone()
        }
    }

    /**
     * A null flag counts as false. The online dot goes on the left and the verified badge on the
     * right. The final branch clears both so a recycled row does not keep old icons.
     */
    private fun setOnlineAndVerifiedStatus(
        textUsername: TextView,
        online: Boolean?,
        isVerified: Boolean?
    ) {
        if (online == true && isVerified == true) {
            textUsername.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.circular_shape_online, 0, R.drawable.ic_verified_badge, 0
            )
        } else if (online == true) {
            textUsername.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.circular_shape_online, 0, 0, 0
            )
        } else if (isVerified == true) {
            textUsername.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_verified_badge, 0
            )
        } else {
            textUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * Every branch sets text, typeface, background and text color so no styling leaks between
     * recycled rows. Types other than text, GIF and photo show the raw message in the normal
     * style.
     */
    private fun setLastMessageBasedOnType(
        message: String?,
        messageType: String?,
        binding: ItemUserMessagesNewBinding,
        isMessageViewed: Boolean
    ) {
        var message = message
        if (messageType.equals(MessageTypes.TEXT.value)) {
            // Four known English messages are swapped, ignoring case, for their localized string
            // resources. Any other text is shown unchanged.
            if (message.equals("Request to view your private photos.", ignoreCase = true)) {
                message = mContext.getString(R.string.request_profile_access)
            } else if (message.equals(
                    "I've just given you access to my private photos, go to my profile to view them.",
                    ignoreCase = true
                )
            ) {
                message = mContext.getString(R.string.access_given)
            } else if (message.equals("Upgrade to read", ignoreCase = true)) {
                message = mContext.getString(R.string.upgrade_toread)
            } else if (message.equals(
                    "You caught my attention. Are you interested in an arrangement?",
                    ignoreCase = true
                )
            ) {
                message = mContext.getString(R.string.interested_insaa)
            }
            binding.tvMsg.background = null
            binding.tvMsg.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.primary_text_color
                )
            )
            binding.tvMsg.text = message
            if (isMessageViewed) binding.tvMsg.typeface =
                CommonFunctions.semiBoldFont(mContext)
            else binding.tvMsg.typeface =
                CommonFunctions.normalFont(mContext)
        } else if (messageType.equals(MessageTypes.GIF.value)) {
            // GIF and photo messages show a fixed short label in white on a colored shape instead
            // of the message text.
            binding.tvMsg.text = "GIF"
            binding.tvMsg.setTypeface(null, Typeface.BOLD)
            binding.tvMsg.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.shape_gif
            )
            binding.tvMsg.setTextColor(ContextCompat.getColor(mContext, R.color.all_white))
        } else if (messageType.equals(MessageTypes.PHOTO.value)) {
            binding.tvMsg.text = "IMG"
            binding.tvMsg.typeface = CommonFunctions.semiBoldFont(mContext)
            binding.tvMsg.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.shape_photo
            )
            binding.tvMsg.setTextColor(ContextCompat.getColor(mContext, R.color.all_white))
        } else {
            binding.tvMsg.typeface = CommonFunctions.normalFont(mContext)
            binding.tvMsg.background = null
            binding.tvMsg.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.primary_text_color
                )
            )
            binding.tvMsg.text = message
        }
    }

    /**
     * Empties the same list object the caller handed to setData, then redraws.
     */
    fun resetData() {
        (items as MutableList).clear()
        notifyDataSetChanged()
    }
}
