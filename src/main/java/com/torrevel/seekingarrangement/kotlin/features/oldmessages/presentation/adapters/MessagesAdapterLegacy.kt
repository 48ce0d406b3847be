/*
 * Shows conversation summaries in a RecyclerView, one MessageListHolder row per
 * MemberInfoAndConversationUidModel. setData swaps in a list and resetData empties it, each
 * followed by a full redraw. onBindViewHolder hands each row to configureViewHolder, which loads
 * the avatar through Fresco and sets the last-message preview, name, online and verified icons,
 * badges, time and a single membership tag, then styles unread rows. Row and avatar taps go to the
 * optional MessagesListInteraction, so when none is given, taps do nothing.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.adapters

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
import com.torrevel.seekingarrangement.utils.CommonUtility
import timber.log.Timber

class MessagesAdapterLegacy(
    private val mContext: Context,
    private val interaction: MessagesListInteraction? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private var items: MutableList<MemberInfoAndConversationUidModel> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Keeps the caller's list object rather than a copy, so resetData later empties the caller's
     * list too. notifyDataSetChanged redraws every row because no diff is computed.
     */
    fun setData(items: MutableList<MemberInfoAndConversationUidModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     *
     * Creates [MessageListHolder] for [ItemUserMessagesNewBinding]
     *
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MessageListHolder(
            ItemUserMessagesNewBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
        )
    }

    /**
     *
     * Binds every item on recycler view
     *
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds a MessageListHolder for every viewType.
        configureViewHolder(viewHolder as MessageListHolder, position)
    }

    private fun configureViewHolder(holder: MessageListHolder, position: Int) {

        // position must lie within items. The click lambdas below capture listItem, so each row
        // reports its own model.
        val listItem = items[position]

        // Listeners are set again on every bind, replacing the old ones, so a recycled row never
        // reports the item it showed before.
        holder.messageListItemBinding.root.setOnClickListener {
            interaction?.openChat(listItem)

        }

        holder.messageListItemBinding.imageProfile.setOnClickListener {

            interaction?.openMemberProfile(listItem)

        }

        with(holder.messageListItemBinding) {
            // A new controller on each bind replaces the recycled row's image.
            // setAutoPlayAnimations makes animated images play without further calls.
            val controller = Fresco.newDraweeControllerBuilder().setUri(listItem.profilePic)
                .setAutoPlayAnimations(true)
                .build()
            imageProfile.controller = controller
            // The placeholder follows isMale and shows while the profile picture loads.
            if (listItem.isMale) imageProfile.getHierarchy()
                .setPlaceholderImage(R.drawable.nophoto_male_new, ScalingUtils.ScaleType.CENTER_CROP) else imageProfile.getHierarchy()
                .setPlaceholderImage(R.drawable.nophoto_female_new, ScalingUtils.ScaleType.CENTER_CROP)

            // isUnread is passed as the isMessageViewed argument.
            setLastMessageBasedOnType(
                listItem.lastMessage, listItem.messageType,
                holder.messageListItemBinding, listItem.isUnread
            )
            textAgeLocation.text = listItem.location
            // The typeface is set in both branches because a recycled row would otherwise keep the
            // italic style left by an earlier empty username.
            textUsername.text = if (listItem.username.isEmpty()) {
                textUsername.setTypeface(null, Typeface.ITALIC)
                mContext.getString(R.string.no_username)
            } else {
                textUsername.setTypeface(null, Typeface.NORMAL)
                CommonFunctions.transformUsername(mContext, listItem.username)
            }
            // The online dot goes on the left of the name and the verified badge on the right.
            setOnlineAndVerifiedStatus(
                textUsername, listItem.isOnline, listItem.isVerified
            )
            holder.setBadges(listItem.badges)

            // An empty timeAgo clears the text, so a recycled row cannot show another
            // conversation's time.
            if (listItem.timeAgo.isNotEmpty()) textTimeAgo.text =
                CommonUtility.time(
                    mContext,
                    listItem.timeAgo
                )
            else textTimeAgo.text = ""
            // The tag is hidden first and only read rows can turn it back on, so unread rows never
            // show it.
            ivType.gone()
            // Precedence is founder, then diamond, then premium. A founder who is also premium
            // shows only the founder tag.
            if (!listItem.isUnread) {
                if (listItem.founder) {

                    ivType.background =
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.sa_founder_shape
                        )

                    ivType.text =
                        ContextCompat.getString(
                            mContext,
                            R.string.sa_founder
                        )
                    ivType.setTextColor(
                        ContextCompat.getColor(
                            mContext, R.color.premium_text_color
                        )
                    )
                    ivType.visible()
                } else if (listItem.isDiamondMember) {

                    ivType.background =
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.diamond_bg_shape
                        )

                    ivType.text =
                        ContextCompat.getString(
                            mContext,
                            R.string.diamond
                        )
                    ivType.setTextColor(
                        ContextCompat.getColor(
                            mContext, R.color.diamond_text_color
                        )
                    )
                    ivType.visible()
                } else if (listItem.isPremiumMember) {
                    Timber.e("Premium=true")
                    ivType.background =
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.premium_bg_shape
                        )

                    ivType.text =
                        ContextCompat.getString(
                            mContext,
                            R.string.premium
                        )
                    ivType.setTextColor(
                        ContextCompat.getColor(
                            mContext, R.color.premium_text_color
                        )
                    )
                    ivType.visible()
                } else {
                    ivType.gone()
                }
            }

            // The wrapper is hidden only when no tag flag is set and badges is empty. An unread
            // premium member keeps the wrapper visible even though ivType stays gone.
            if (!listItem.isPremiumMember && !listItem.founder && !listItem.isDiamondMember && listItem.badges.isEmpty()) badgesAndMembershipLay.gone()
            else badgesAndMembershipLay.visible()
            // Unread rows get the extra border around the image. Read rows clear it so that a
            // recycled row loses it.
            if (listItem.isUnread) {
                layImage.background = ContextCompat.getDrawable(
                    mContext, R.drawable.unread_msg_extraborder
                )
                cellParent.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext, R.color.screen_secondary_color
                    )
                )
            } else {
                layImage.background = null
                cellParent.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext, R.color.screen_secondary_color
                    )
                )
            }
        }
    }

    /**
     * Both flags are nullable, and the true == comparisons treat null as false.
     */
    private fun setOnlineAndVerifiedStatus(
        textUsername: TextView, online: Boolean?, isVerified: Boolean?
    ) {
        when {
            // The combined case must come first, or an online and verified user would match the
            // online-only branch and lose the badge.
            true == online && true == isVerified -> {
                textUsername.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.circular_shape_online, 0, R.drawable.ic_verified_badge, 0
                )
            }
            true == online -> {
                textUsername.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.circular_shape_online, 0, 0, 0
                )
            }
            true == isVerified -> {
                textUsername.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_verified_badge, 0
                )
            }
            else -> {
                textUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    /**
     * Each branch sets text, colour, background and font on tvMsg itself, because a recycled row
     * keeps whatever the previous bind left.
     */
    private fun setLastMessageBasedOnType(
        message: String?,
        messageType: String?,
        binding: ItemUserMessagesNewBinding,
        isMessageViewed: Boolean
    ) {
        // Shadows the parameter so the text can be replaced with a localized string.
        var message = message
        when (messageType) {
            MessageTypes.TEXT.value -> {
                // Four fixed English texts, matched ignoring case, are swapped for localized
                // strings, and any other text is shown as received. A null message never equals
                // these non-null texts, so it falls through unchanged.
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
                    ContextCompat.getColor(mContext, R.color.primary_text_color)
                )
                binding.tvMsg.text = message

                // This flag carries isUnread, so an unread text row is semi-bold and a read one
                // uses the normal font.
                if (isMessageViewed) {
                    binding.tvMsg.typeface = CommonFunctions.semiBoldFont(mContext)
                } else {
                    binding.tvMsg.typeface = CommonFunctions.normalFont(mContext)
                }
            }
            // GIF and photo rows show a fixed label on a coloured shape instead of the message
            // text.
            MessageTypes.GIF.value -> {
                binding.tvMsg.text = "GIF"
                binding.tvMsg.setTypeface(null, Typeface.BOLD)
                binding.tvMsg.background = ContextCompat.getDrawable(mContext, R.drawable.shape_gif)
                binding.tvMsg.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.all_white
                    )
                )
            }
            MessageTypes.PHOTO.value -> {
                binding.tvMsg.text = "IMG"
                binding.tvMsg.typeface = CommonFunctions.semiBoldFont(mContext)
                binding.tvMsg.background =
                    ContextCompat.getDrawable(mContext, R.drawable.shape_photo)
                binding.tvMsg.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.all_white
                    )
                )
            }
            else -> {
                // Any other type, including null, shows the raw message in the plain style.
                binding.tvMsg.typeface = CommonFunctions.normalFont(mContext)
                binding.tvMsg.background = null
                binding.tvMsg.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.primary_text_color
                    )
                )
                binding.tvMsg.text = message
            }
        }
    }

    /**
     * Clears the list in place, and that is the same list object the caller passed to setData.
     */
    fun resetData() {
        items.clear()
        notifyDataSetChanged()
    }
}
