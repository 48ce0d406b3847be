/*
 * Shows filter options as switch rows and stores each option's on/off state in the AdvanceFilters
 * objects themselves, not in the views. The caller fills the list with setData, or with
 * resetCheckedItems to start with everything off, and reads the result back through
 * getSelectedList. Switching a row on also passes that option's value to the
 * InteractionAdvancedFilterOption callback.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.databinding.ItemBasicSwitchBinding
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.AdvanceFilters

class AdvanceSearchFilterAdapter(
    private val interactionAdvancedFilterOption: InteractionAdvancedFilterOption
) :RecyclerView.Adapter<AdvanceSearchFilterAdapter.ViewHolder>(){

    private lateinit var binding: ItemBasicSwitchBinding
    private var mContext: Context?=null
    private var filterModelList = emptyList<AdvanceFilters>()



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext=parent.context
        binding=ItemBasicSwitchBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return filterModelList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Because the holder is marked not recyclable, RecyclerView does not hand this row's view
        // to another position.
        holder.setIsRecyclable(false)
        val filters = filterModelList[position]

        ItemBasicSwitchBinding.bind(holder.itemView).apply {

            // The value is parsed as HTML, so any markup in it is shown as styled text rather than
            // as literal tags.
            textName.text=Html.fromHtml(filters.value)
            // Reads the stored flag, so rows redrawn after notifyDataSetChanged match the model.
            switchBasic.isChecked=filters.isSelected

            // Tapping the row does not toggle the switch; it only copies the switch's current
            // state into the flag.
            holder.itemView.setOnClickListener {
                if (switchBasic.isChecked){
                    filters.isSelected=true
                }else{
                    filters.isSelected=false
                }
            }

            // Switching on sets the flag and reports the value; switching off only clears the flag
            // and sends no callback.
            switchBasic.setOnCheckedChangeListener { _, b ->
                if (b){
                    filterModelList[position].isSelected=true
                    interactionAdvancedFilterOption.advanceFilterChecked(filterModelList[position].value)
                }else{
                    filterModelList[position].isSelected=false
                }
            }


        }


    }

    /**
     * Keeps the caller's list reference, so later flag changes show up in the caller's objects.
     */
    fun setData(list: List<AdvanceFilters>){
        filterModelList= list
        notifyDataSetChanged()
    }

    /**
     * Clears every flag before adopting the list, so all switches draw unchecked.
     */
    fun resetCheckedItems(list:List<AdvanceFilters>){
        for (filter in list){
            filter.isSelected=false
        }
        filterModelList= list
        notifyDataSetChanged()
    }

    /**
     * For example, with three options where only the second is switched on, this returns a
     * one-element list.
     */
    fun getSelectedList():List<AdvanceFilters>{
        return filterModelList.filter {
            it.isSelected
        }
    }

    class ViewHolder(binding: ItemBasicSwitchBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
