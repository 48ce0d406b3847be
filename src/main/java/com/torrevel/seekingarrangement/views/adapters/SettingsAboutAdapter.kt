/*
 * Binds a mixed list to a RecyclerView using two view types. SettingsAboutModel items show a
 * name/value row, and every other item shows one line of text. getItemViewType picks the type from
 * each item's class, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts
 * the holder back by that same type.
 */
package com.torrevel.seekingarrangement.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.models.SettingsAboutModel
import com.torrevel.seekingarrangement.view.viewholders.RecyclerViewSimpleTextViewHolder
import com.torrevel.seekingarrangement.view.viewholders.SettingsAboutViewHolder

class SettingsAboutAdapter(private val items: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type code for SettingsAboutModel rows. Every other item reports -1.
     */
    private var ABOUT = 0

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, [SettingsAboutModel, "Version"] gives view types [0, -1].
        return if (items[position] is SettingsAboutModel) ABOUT else -1
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)

        val viewHolder: RecyclerView.ViewHolder
        if (viewType == ABOUT) {
            val view = inflater.inflate(R.layout.item_settings_about, viewGroup, false)
            viewHolder = SettingsAboutViewHolder(view)
        } else {
            val view = inflater.inflate(android.R.layout.simple_list_item_1, viewGroup, false)
            viewHolder = RecyclerViewSimpleTextViewHolder(view)
        }
        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // RecyclerView reports the type that getItemViewType gave when the holder was created, so
        // each cast matches the holder built for it.
        if (viewHolder.itemViewType == ABOUT) {
            configureSettingsAboutViewHolder(viewHolder as SettingsAboutViewHolder, position)
        } else {
            configureDefaultViewHolder(viewHolder as RecyclerViewSimpleTextViewHolder, position)
        }
    }

    private fun configureSettingsAboutViewHolder(vh: SettingsAboutViewHolder, position: Int) {
        val settingsAboutModel = items[position] as SettingsAboutModel
        vh.nameTextView.text = settingsAboutModel.name
        vh.valueTextView.text = settingsAboutModel.value
    }

    private fun configureDefaultViewHolder(vh: RecyclerViewSimpleTextViewHolder, position: Int) {
        // Precondition: every non-SettingsAboutModel item must be a CharSequence, or this cast
        // throws.
        vh.label.text = items[position] as CharSequence
    }
}
