/*
 * Looks up the label and the clickable container of one choice row once, so the adapter can set
 * the text, selected state and click listener on each bind.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.torrevel.seekingarrangement.R

class OnboardingChoiceViewHolder(itemView:View):RecyclerView.ViewHolder(itemView) {

    private val mContext: Context = itemView.context
    private val labelChoice: TextView = itemView.findViewById(R.id.labelChoice)
    val itemChoiceView: ConstraintLayout = itemView.findViewById(R.id.itemChoiceView)

    fun getLabelChoice(): TextView {
        return labelChoice
    }

}
