/*
 * Holds the views of one message-list row and fills its badge strip with one ImageView per
 * drawable resource id. The same holder is reused for different rows, so the strip is emptied
 * before every fill.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.adapters

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.databinding.ItemUserMessagesNewBinding
import com.torrevel.seekingarrangement.utils.Utils

class MessageListHolder(val messageListItemBinding: ItemUserMessagesNewBinding) :
    RecyclerView.ViewHolder(messageListItemBinding.root) {
    private val mContext: Context = itemView.context
    private val density = mContext.resources.displayMetrics.density

    /*set badges*/
    fun setBadges(badges: List<Int>) {
        try {
            if (badges.isNotEmpty()) {
                // Clearing first stops badges from a previously bound row from piling up on this
                // reused holder.
                messageListItemBinding.layBadges.removeAllViews()
                for (id in badges) {
                    var width = if (Utils.getWidthDp() >= 600) 50 else 56
                    var hw = width
                    if (density == 1.5f) {
                        width = 36
                        hw = width
                    }
                    val imageView = ImageView(mContext)
                    imageView.layoutParams = LinearLayout.LayoutParams(
                        width,
                        hw
                    )
                    imageView.setPadding(2, 2, 10, 0)
                    imageView.setImageDrawable(ContextCompat.getDrawable(mContext, id))
                    messageListItemBinding.layBadges.addView(imageView)
                }
            } else {
                // An empty list still clears the strip, so a recycled row shows no leftover
                // badges.
                messageListItemBinding.layBadges.removeAllViews()
            }
        } catch (ignored: Exception) {
        }
    }
}
