/*
 * Shows a fixed list of basic profile attributes, one row per HeaderAttributeModel, each made of
 * an icon and a title. The list is supplied at construction and has no setter, so the row count is
 * fixed for the adapter's lifetime. Each bind parses the model's value as HTML before displaying
 * it.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.databinding.ItemBasicInfoBinding
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.HeaderAttributeModel

/**
 * Items are read directly by position on every bind, and the item count equals the list size.
 */
class MemberProfileBasicInfoAdapter(val items: List<HeaderAttributeModel>) :
    RecyclerView.Adapter<MemberProfileBasicInfoAdapter.MemberProfileHeaderViewHolder>() {

    private lateinit var mContext: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MemberProfileHeaderViewHolder {
        mContext = parent.context

        val binding =
            ItemBasicInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return MemberProfileHeaderViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MemberProfileHeaderViewHolder, position: Int) {
        with(holder.binding) {
            // FROM_HTML_MODE_LEGACY needs API 24 or later. Markup inside value, such as bold tags,
            // is shown as styling rather than as literal text.
            tvTitle.text = Html.fromHtml(items[position].value, Html.FROM_HTML_MODE_LEGACY)
            // img is used as a drawable resource id, so it must refer to an existing drawable
            // resource.
            icon.setImageResource(items[position].img)
        }
    }

    class MemberProfileHeaderViewHolder(val binding: ItemBasicInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

}
