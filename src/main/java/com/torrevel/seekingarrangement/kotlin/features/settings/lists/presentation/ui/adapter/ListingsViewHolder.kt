/*
 * Holds the views of one member row, looked up once when the holder is built, and loads the
 * member's photo into the row with Fresco.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.ui.adapter

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.torrevel.seekingarrangement.R

class ListingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameTextView: TextView = itemView.findViewById(R.id.text_username)
    val ageLocationTextView: TextView = itemView.findViewById(R.id.text_age_location)
    val dateLastUpdated: TextView = itemView.findViewById(R.id.text_date_last_updated)
    private val profileImageView: SimpleDraweeView = itemView.findViewById(R.id.image_profile)
    val actionButton: Button = itemView.findViewById(R.id.button_action)
    var parent: ConstraintLayout = itemView.findViewById(R.id.parent)

    private val mContext: Context = itemView.context


    /**
     * Builds a new controller on each call, which replaces the previous image request on a
     * recycled row; animated images play automatically. The placeholder is drawn while no image is
     * shown. It is the male one only when sex equals "male", ignoring case. Any other value,
     * including the empty string the adapter passes for a missing sex, gets the female one.
     */
    fun setImageURL(url: String?, sex: String) {
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(url)
            .setAutoPlayAnimations(true)
            .build()
        profileImageView.controller = controller
        if (sex.equals("male", ignoreCase = true)) {
            profileImageView.hierarchy.setPlaceholderImage(
                R.drawable.nophoto_male_new,
                ScalingUtils.ScaleType.CENTER_CROP
            )
        } else {
            profileImageView.hierarchy.setPlaceholderImage(
                R.drawable.nophoto_female_new,
                ScalingUtils.ScaleType.CENTER_CROP
            )
        }
    }

}
