/*
 * Shows a list of Benefit items in a RecyclerView, inflating one ItemBenefitBinding per view
 * holder and writing each benefit's text into it on bind.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torrevel.seekingarrangement.databinding.ItemBenefitBinding

class BenefitsAdapter(private val benefitsList: List<Benefit>) :
    RecyclerView.Adapter<BenefitsAdapter.BenefitViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val binding = ItemBenefitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BenefitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        // RecyclerView passes positions below getItemCount, so indexing stays within benefitsList.
        holder.bind(benefitsList[position])
    }

    override fun getItemCount(): Int = benefitsList.size

    class BenefitViewHolder(private val binding: ItemBenefitBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(benefit: Benefit) {
            binding.benefitText.setText(benefit.text)
        }
    }
}
