/*
 * Shows SelectOptionsData items as switch rows and writes each toggle back into the item's
 * isSelected. setData supplies the items and a filter type. Toggles notify
 * FilterTypeOnItemClickListener only once that type is non-empty.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.databinding.ItemFilteredBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.SelectOptionsData

class FilterTypeAdapter(
    private val clickListener: FilterTypeOnItemClickListener
) : RecyclerView.Adapter<FilterTypeAdapter.FilterTypeAdapterViewHolder>() {

    private lateinit var mContext: Context

    private val items = mutableListOf<SelectOptionsData>()
    private var filterType = ""

    /**
     * Appends to items without clearing them or notifying the adapter, so a second call keeps the
     * earlier entries.
     */
    fun setData(data: List<SelectOptionsData>, filterType: String) {
        items.addAll(data)
        this.filterType = filterType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterTypeAdapterViewHolder {
        mContext = parent.context
        return FilterTypeAdapterViewHolder(
            ItemFilteredBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FilterTypeAdapterViewHolder, position: Int) {
        // Holders are never recycled, so each switch keeps the listener that was bound with its
        // own position.
        holder.setIsRecyclable(false)
        val data = items[position]
        holder.binding.tvTitle.text = data.value
        holder.binding.mSwitchCompat.isChecked = data.isSelected
        try {
            // Only the last row hides its divider; with three items, that is position 2.
            if (position == items.size - 1) {
                holder.binding.divider.gone()
            } else {
                holder.binding.divider.visible()
            }
        } catch (e: Exception) {
        }
        // Attached after isChecked, so restoring state on a new row fires no callback. The stored
        // item is updated before the listener is called.
        holder.binding.mSwitchCompat.setOnCheckedChangeListener { _, isChecked ->
            items[position].isSelected = isChecked
            if (filterType.isNotEmpty()){
                clickListener.onFilterTypeItemClick(items[position], filterType)
            }
        }
    }

    /**
     * Returns the live list with every item, selected or not.
     */
    fun getSelectedFilters(): List<SelectOptionsData> {
        return items
    }

    class FilterTypeAdapterViewHolder(val binding: ItemFilteredBinding) :
        RecyclerView.ViewHolder(binding.root)
}
