/*
 * Shows a fixed list of upgrade items in a RecyclerView, each as an image resource and a title.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.databinding.UpgradePremiumItmBinding
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile.UpgradeToPremiumModel

/**
 * The list is set once at construction, so the item count never changes for this adapter.
 */
class UpgradeToPremiumAdapter (private val list: List<UpgradeToPremiumModel>): RecyclerView.Adapter<UpgradeToPremiumAdapter.ViewHolder>() {

    private lateinit var binding: UpgradePremiumItmBinding
    class ViewHolder(binding: UpgradePremiumItmBinding): RecyclerView.ViewHolder(binding.root) {

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
        // Each inflation overwrites the shared binding field with the newest row.
        binding = UpgradePremiumItmBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        list[position].also {
            // The model's drawable field is used as a resource id for the image.
            binding.ivPlaceholder.setImageResource(it.drawable)
            binding.tvTitle.text = it.title
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
