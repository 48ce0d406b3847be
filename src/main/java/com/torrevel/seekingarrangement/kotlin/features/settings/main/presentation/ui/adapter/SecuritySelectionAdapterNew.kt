/*
 * Supplies a list of strings to an AdapterView, one row per string, each row inflated from
 * list_item_selection and showing its string in a single text view. A row handed back for reuse
 * keeps its ViewHolder in its tag, so the text view is looked up only when the row is first
 * inflated.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.torrevel.seekingarrangement.R

class SecuritySelectionAdapterNew(private val context: Context, private val selectOptionsList: List<String>) : BaseAdapter() {

    override fun getCount(): Int {
        return selectOptionsList.size
    }

    override fun getItem(position: Int): Any {
        return selectOptionsList[position]
    }

    /**
     * The row id is simply its position; for example, the third string gets id 2.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        var view: View

        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_selection, parent, false)
            holder = ViewHolder(view.findViewById(R.id.tv_value))
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        holder.tvValue.text = selectOptionsList[position]
        return view
    }

    private class ViewHolder(val tvValue: TextView)
}
