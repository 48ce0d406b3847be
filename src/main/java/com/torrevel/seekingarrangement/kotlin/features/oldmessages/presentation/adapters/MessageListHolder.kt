/*
 * Wraps one inflated conversation-row binding for a RecyclerView and fills that row's badge strip
 * with image views built from drawable resource ids. Screen density is read once when the holder
 * is built, and each setBadges call uses it to pick the badge size.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.adapters

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.databinding.ItemUserMessagesNewBinding
import com.torrevel.seekingarrangement.utils.Utils

class MessageListHolder(private val binding: ItemUserMessagesNewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val messageListItemBinding get() = binding
    /**
     * Read through itemView, so it is the context of the RecyclerView the row was inflated into.
     */
    private val mContext: Context = itemView.context
    private var density: Float
    fun setBadges(badges: MutableList<Int>) {
        try {
            if (badges.isNotEmpty()) {
                // Clearing first stops badges from a recycled row piling up under the new ones.
                binding.layBadges.removeAllViews()
                for (number in badges) {
                    // LayoutParams takes these as raw pixels: 50 when Utils.getWidthDp reports at
                    // least 600, otherwise 56.
                    var width = if (Utils.getWidthDp() >= 600) 50 else 56
                    var height = width
                    // At density 1.5 the size is forced to 36 by 36 whatever the screen width, so
                    // a 700-wide screen at 1.5 gets 36, not 50.
                    if (density == 1.5f) {
                        width = 36
                        height = 36
                    }
                    val view = ImageView(mContext)
                    val layoutParams = LinearLayout.LayoutParams(width, height)
                    view.layoutParams = layoutParams
                    view.setPadding(2, 2, 10, 0)
                    view.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            number
                        )
                    )
                    binding.layBadges.addView(view)
                }
            } else {
                // An empty list still clears the strip, so a reused holder shows no stale badges.
                binding.layBadges.removeAllViews()
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * The init block runs after the property initializers above, so mContext is already set when
     * density is read.
     */
    init {
        density = mContext.resources.displayMetrics.density
    }
}
