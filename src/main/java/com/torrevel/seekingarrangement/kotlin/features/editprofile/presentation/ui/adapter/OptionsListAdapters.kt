/*
 * Lists selectable SelectOptionsBean values behind a search filter and reports the tapped option
 * through clickItems. The full list stays unchanged while filteredList holds the rows on screen.
 * filter rebuilds filteredList and redraws, and every bind reads from it.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.databinding.ListItemSelectionWithspacingBinding
import com.torrevel.seekingarrangement.models.SelectOptionsBean

/**
 * Options list that can be filtered by a search query.
 */
class OptionsListAdapters(private var list: List<SelectOptionsBean>, private val clickItems: (SelectOptionsBean) -> Unit) :
    RecyclerView.Adapter<OptionsListAdapters.RecViewHolder>() {

    /**
     * Starts as the full list, so every option shows until filter runs.
     */
    private var filteredList: List<SelectOptionsBean> = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecViewHolder {
        val binding = ListItemSelectionWithspacingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecViewHolder, position: Int) {
        val data = filteredList[position]
        holder.bind(data)

        // The divider under the last visible row is made invisible, which keeps its space, so the
        // list ends without a line.
        if(position == filteredList.size-1){
            holder.binding.viewLine.visibility = View.INVISIBLE
        } else {
            holder.binding.viewLine.visibility = View.VISIBLE
        }

        // Captures the bound item rather than the position, so a tap reports the option that was
        // shown.
        holder.itemView.setOnClickListener {
            clickItems(data)
        }
    }

    override fun getItemCount() = filteredList.size

    /**
     * Searchable
     */
    @SuppressLint("NotifyDataSetChanged")
    fun filter(query: String) {
        val keyword = query
        // An empty query restores the full list. Otherwise only values that contain the query,
        // ignoring case, are kept; for example, "ar" keeps "Marketing".
        filteredList = if (keyword.isEmpty()) {
            list
        } else {
            list.filter { p ->
                p.value.contains(keyword, ignoreCase = true)
            }
        }
        notifyDataSetChanged()
    }

    inner class RecViewHolder(val binding: ListItemSelectionWithspacingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(selectOptionsBean: SelectOptionsBean) {
            try {
                val text = selectOptionsBean.value
                // Values that are not all digits get their first character uppercased, so "single"
                // becomes "Single"; digit-only values are shown as they are.
                if (!TextUtils.isDigitsOnly(selectOptionsBean.value)) {
                    val output = buildString {
                        append(text.substring(0, 1).uppercase())
                        append(text.substring(1))
                    }
                    binding.tvValue.text = output.toString()
                } else {
                    binding.tvValue.text = text.toString()
                }
            } catch (e: NumberFormatException) {
                binding.tvValue.text = selectOptionsBean.value
            } catch(e: Exception) {
                binding.tvValue.text = ""
            }

        }
    }

}
