/*
 * Backs a spinner of saved searches and shows each entry's searchedName. Entries live in a mutable
 * list held by the adapter. setData refills that list, clear empties it, and updateData turns a
 * divider under the first row on or off; each of these triggers a redraw.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.torrevel.seekingarrangement.databinding.CustomSpinnerItemWithDividerBinding
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SavedSearchResultDomainModel

class SavedSearchSpinnerAdapter(
    val context: Context,
    private var savedResultData: MutableList<SavedSearchResultDomainModel>
):BaseAdapter() {

    /**
     * Controls whether the first row draws its bottom divider.
     */
    private var isShowBottomLine=false

    /**
     * A new row is inflated on every call.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = CustomSpinnerItemWithDividerBinding.inflate(LayoutInflater.from(context),parent,false)

        // An out-of-range position returns an empty row instead of throwing.
        if (savedResultData.isNotEmpty() && position>=0 && position<savedResultData.size){
            val item=savedResultData[position]
            binding.tvSavedItemName.text=item.searchedName
            // Only row 0 shows the divider, and only while the flag is true.
            if (position==0 && isShowBottomLine){
                binding.bottomLine.visible()
            }
        }

        return binding.root
    }

    fun setData(data: List<SavedSearchResultDomainModel>){
        // Empty input is ignored and the old entries stay, so use clear() to empty the spinner.
        if (data.isNotEmpty()){
            // Changes the constructor's list in place.
            savedResultData.clear()
            savedResultData.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun getCount(): Int =savedResultData.size

    /**
     * Unlike getView, an out-of-range position throws here.
     */
    override fun getItem(position: Int): SavedSearchResultDomainModel = savedResultData[position]

    override fun getItemId(position: Int): Long =position.toLong()


    fun updateData(isShow: Boolean) {
        isShowBottomLine=isShow
        notifyDataSetChanged()
    }

    fun clear() {
        savedResultData.clear()
        notifyDataSetChanged()
    }
}
