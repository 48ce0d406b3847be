/*
 * Shows WhyTypeModel items in a RecyclerView, one ItemWhypremiumdiamondBinding per view holder,
 * with each row showing a title and an icon.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torrevel.seekingarrangement.databinding.ItemWhypremiumdiamondBinding

class WhyListAdapter(private val benefitsList: List<WhyTypeModel>) :
    RecyclerView.Adapter<WhyListAdapter.BenefitViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val binding = ItemWhypremiumdiamondBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BenefitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        holder.bind(benefitsList[position])
    }

    override fun getItemCount(): Int = benefitsList.size

    class BenefitViewHolder(private val binding: ItemWhypremiumdiamondBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(benefit: WhyTypeModel) {
            binding.tvTitle.text = benefit.title
            // setImageResource takes a resource id, so icon must name an existing drawable or the
            // image load fails.
            binding.ivPlaceholder.setImageResource(benefit.icon)
        }
    }
}
