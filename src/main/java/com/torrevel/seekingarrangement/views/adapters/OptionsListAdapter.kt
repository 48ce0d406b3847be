package com.torrevel.seekingarrangement.views.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.databinding.ListItemSelectionWithspacingBinding
import com.torrevel.seekingarrangement.models.SelectOptionsBean

/**
 * The options of a selection sheet (e.g. "Sort by"): each option's value, the one whose id is
 * idSelected in bold. Clicks are taken by the sheet (ItemClickSupport).
 */
class OptionsListAdapter(
    private val options: ArrayList<SelectOptionsBean>,
    private val idSelected: String?
) : RecyclerView.Adapter<OptionsListAdapter.OptionViewHolder>() {

    class OptionViewHolder(val binding: ListItemSelectionWithspacingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(ListItemSelectionWithspacingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        holder.binding.tvValue.text = option.value
        holder.binding.tvValue.setTypeface(null, if (option.id == idSelected) Typeface.BOLD else Typeface.NORMAL)
        // The last row has no divider under it.
        holder.binding.viewLine.visibility = if (position == options.size - 1) View.INVISIBLE else View.VISIBLE
    }

    override fun getItemCount(): Int = options.size
}
