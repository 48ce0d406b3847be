/*
 * Builds a horizontal strip of profile header items in code. createDynamicLinearLayout adds one
 * row per HeaderAttributeModel from createDynamicRowItem and separates neighbours with a divider
 * from createDynamicDivider. Every item has weight 1, so the items share equally the width left
 * after the dividers.
 */
package com.torrevel.seekingarrangement.kotlin.common

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.HeaderAttributeModel

fun createDynamicLinearLayout(
    context: Context,
    itemNames: List<HeaderAttributeModel>
): LinearLayout {
    // Create Linear Layout
    val linearLayout = LinearLayout(context)
    linearLayout.orientation = LinearLayout.HORIZONTAL
    linearLayout.layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    // Populate Menu Items
    itemNames.forEachIndexed { index, profileData ->
        // Add inflated menu item to Linear Layout
        linearLayout.addView(
            createDynamicRowItem(
                context,
                profileData,
                index == 0,
                index == itemNames.size - 1
            )
        )
        // n items give n - 1 dividers. Three items yield item, divider, item, divider, item, and
        // an empty list returns an empty layout.
        if (index != itemNames.size - 1) linearLayout.addView(createDynamicDivider(context))
    }

    return linearLayout
}

fun createDynamicRowItem(
    context: Context,
    profileData: HeaderAttributeModel,
    isFirstItem: Boolean,
    isLastItem: Boolean
): LinearLayout {
    val lInflater = LayoutInflater.from(context)
    // The row is inflated without a parent, so the layout params set next are the ones the strip
    // uses.
    val linearLayout = lInflater.inflate(R.layout.item_member_header, null, false) as LinearLayout
    linearLayout.layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply { weight = 1f }
    // The first item sits at the start, the last at the end and the middle ones in the centre. A
    // lone item counts as first, so it sits at the start.
    linearLayout.setHorizontalGravity(when {
        isFirstItem -> Gravity.START
        isLastItem -> Gravity.END
        else -> Gravity.CENTER
    })
    // value is parsed as HTML, so markup in it renders as styled text. img is used as a drawable
    // resource id.
    linearLayout.findViewById<TextView>(R.id.tvTitle).text =
        Html.fromHtml(profileData.value, Html.FROM_HTML_MODE_LEGACY)
    linearLayout.findViewById<ImageView>(R.id.icon).setImageResource(profileData.img)
    return linearLayout
}

fun createDynamicDivider(context: Context): View {
    val layoutInflater = LayoutInflater.from(context)
    return layoutInflater.inflate(R.layout.custom_divider, null, false) as LinearLayout
}
