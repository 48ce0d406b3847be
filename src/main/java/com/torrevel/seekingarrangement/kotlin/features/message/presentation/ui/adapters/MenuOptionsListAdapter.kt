/*
 * Displays a list of menu option strings in a RecyclerView and reports the tapped option to a
 * listener. setMenuOptionsListAdapter must be called before the adapter is queried, since
 * getItemCount and onBindViewHolder read the lateinit list. Each row shows its string, hides its
 * separator only on the last row, and sends its own string to the click listener.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.databinding.ListItemMenuOptionsBinding

class MenuOptionsListAdapter
    (private val menuOptionsClickListener: MenuOptionsClickListener) :
    RecyclerView.Adapter<MenuOptionsListAdapter.MenuOptionsListViewHolder>() {

    // Reading this before setMenuOptionsListAdapter has run throws
    // UninitializedPropertyAccessException.
    private lateinit var list: List<String>
    private lateinit var mContext: Context


    // Stores the context and list only. No change notification is sent here.
    fun setMenuOptionsListAdapter(mContext: Context, list: List<String>) {
        this.mContext = mContext
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            MenuOptionsListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemMenuOptionsBinding.inflate(inflater, parent, false)
        return MenuOptionsListViewHolder(binding)
    }

    // This size also sets which row counts as last. With three options, position 2 hides its line.
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: MenuOptionsListViewHolder, position: Int) {

        val menuOptionsList = list[position]
        holder.bind(menuOptionsList)

        // The last option has no separator line below it
        if (position == (list.size - 1)) {
            holder.binding.apply {
                viewLine.visibility = View.INVISIBLE
            }
        } else {
            // Holders are recycled. A holder last used for the final row would otherwise keep its
            // line hidden.
            holder.binding.viewLine.visibility = View.VISIBLE
        }

        // The listener is set again on every bind, so a recycled row reports its current string
        // and not an earlier one.
        holder.binding.root.setOnClickListener {
            menuOptionsClickListener.onMenuItemClick(menuOptionsList)
        }
    }

    class MenuOptionsListViewHolder(val binding: ListItemMenuOptionsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(selectOptionsBean: String) {
            binding.apply {
                tvValue.text = selectOptionsBean
            }
        }
    }
}
