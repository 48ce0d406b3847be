/*
 * Wraps one interest card's view binding and offers setters that the adapter calls for each bind.
 * Each setter overwrites the state its earlier call left behind, because holders are reused across
 * rows: the heart icon, the image controller, the membership label's text, background and
 * visibility, and the badge row's children. The holder keeps the context and screen density, read
 * once from its item view, for resources and badge sizing.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.CardNewInterestBinding
import com.torrevel.seekingarrangement.utils.Utils

/**
 * View Holder class for the Interests listing
 */
class InterestsHolder(private val binding: CardNewInterestBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Exposes the binding so the adapter can set text, visibility and listeners directly.
     */
    val interestBinding: CardNewInterestBinding
        get() = binding

    private val mContext: Context = itemView.context
    /**
     * Read once per holder; setBadges compares it against 1.5 to choose the badge size.
     */
    private val density: Float = mContext.resources.displayMetrics.density

     fun setFavUnFav(isFav: Boolean) {
        if (isFav) {
            binding.imageButtonFavorite.setImageResource(
                R.drawable.ic_selected_heart)
        } else {
            binding.imageButtonFavorite.setImageResource(
                R.drawable.ic_unselected_heart_new)
        }
    }

    /**
     * A new Fresco controller replaces the old one on every call, with animated images playing
     * automatically. The placeholder changes only when url matches the fixed marker string
     * compared below, ignoring case. In that case sex "male" (any case) gets the male placeholder,
     * and any other value gets the female one.
     */
    fun setImageURL(sex: String, url: String?) {
        val fresco = Fresco.newDraweeControllerBuilder().setUri(url)
            .setAutoPlayAnimations(true).build()
        binding.ivProfilePic.controller = fresco
        try {
            if (url.equals("https://empty", ignoreCase = true)) {
                if (sex.equals("male", ignoreCase = true)) {
                    binding.ivProfilePic.hierarchy.setPlaceholderImage(
                        R.drawable.nophoto_male_new,
                        ScalingUtils.ScaleType.CENTER_CROP
                    )
                } else {
                    binding.ivProfilePic.hierarchy.setPlaceholderImage(
                        R.drawable.nophoto_female_new,
                        ScalingUtils.ScaleType.CENTER_CROP
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

     /**
      * Only one label is shown, by priority. For example, isDiamond and isPremium both true shows
      * the diamond label, and all false hides the view with GONE.
      */
     fun setTag(isFounder: Boolean, isDiamond: Boolean, isPremium: Boolean) {
        if (isFounder) {
            binding.ivType.text = mContext.getString(R.string.sa_founder)
            binding.ivType.background =
                mContext.resources.getDrawable(R.drawable.sa_founder_shape_noborder)
            binding.ivType.visibility = View.VISIBLE
        } else if (isDiamond) {
            binding.ivType.text = mContext.getString(R.string.diamond)
            binding.ivType.background = mContext.resources.getDrawable(R.drawable.diamond_bg_shape)
            binding.ivType.visibility = View.VISIBLE
        } else if (isPremium) {
            binding.ivType.text = mContext.getString(R.string.premium)
            binding.ivType.background = mContext.resources.getDrawable(R.drawable.premium_bg_shape)
            binding.ivType.visibility = View.VISIBLE
        } else {
            binding.ivType.visibility = View.GONE
        }
    }

    fun setPink(isPink: Boolean) {
        // No styling is applied for this state.
    }

     /**
      * Each entry is used as a drawable resource id. Removing all views before adding stops badges
      * from piling up across binds. An empty list removes the badges but leaves layBadges'
      * visibility as it was.
      */
     fun setBadges(badges: List<Int>) {
        if (badges.isNotEmpty()) {
            binding.layBadges.visibility = View.VISIBLE
            binding.layBadges.removeAllViews()

            for (element in badges) {
                val resID: Int = element.toInt()

                var width: Int
                var height: Int
                // Size is 50 when the screen width in dp is at least 600, otherwise 56. A density
                // of exactly 1.5 overrides both to 36. For example, a 400 dp wide screen at
                // density 1.5 starts at 56 and ends at 36. These values go straight into
                // LayoutParams, so they are pixels.
                width = if (Utils.getWidthDp() >= 600) {
                    50
                } else {
                    56
                }
                height = width
                if (density == 1.5f) {
                    height = 36
                    width = height
                }
                val imageView = ImageView(mContext)
                imageView.layoutParams = LinearLayout.LayoutParams(width, height)
                // Padding is in pixels: 2 on the left and top, 10 on the right to space the badges
                // apart, and none at the bottom.
                imageView.setPadding(2, 2, 10, 0)
                imageView.setImageDrawable(mContext.resources.getDrawable(resID))
                binding.layBadges.addView(imageView)
            }
        } else {
            binding.layBadges.removeAllViews()
        }
    }
}
