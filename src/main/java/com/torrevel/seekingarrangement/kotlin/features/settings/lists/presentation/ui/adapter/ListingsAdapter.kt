/*
 * Shows member entries in a RecyclerView, binding each ListingsModel into a ListingsViewHolder.
 * The tag fixed at construction decides the action button's label and what a click on it does.
 * Callers fill the list with setData and empty it with invalidate. A tap on a row goes to
 * interaction.itemClicked, and for the "hide" and "photo" tags the action button deletes its row
 * and reports the member's uid to interaction.action. Every change to the list calls
 * notifyDataSetChanged, so all visible rows are rebound with their current positions.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.models.ListingsModel
import com.torrevel.seekingarrangement.view.viewholders.RecyclerViewSimpleTextViewHolder

class ListingsAdapter(
    private val mContext: Context,
    private val tag: String,
    private val interaction: Interaction
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter; setData copies entries into it, so later changes to the caller's list
     * do not show here.
     */
    private val items: MutableList<ListingsModel> = arrayListOf()

    private companion object {
        const val MEMBER_SECTION = 0
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            MEMBER_SECTION -> ListingsViewHolder(
                inflater.inflate(
                    R.layout.item_settings_member,
                    viewGroup, false
                )
            )

            else -> RecyclerViewSimpleTextViewHolder(
                inflater.inflate(
                    android.R.layout.simple_list_item_1,
                    viewGroup, false
                )
            )
        }
    }

    /**
     * Appends rather than replaces: calling it twice with the same list shows each entry twice, so
     * call invalidate first to reload.
     */
    fun setData(data: List<ListingsModel>) {
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            MEMBER_SECTION -> {
                configureSettingsMemberViewHolder(viewHolder as ListingsViewHolder, position)
            }
            else -> {
                configureDefaultViewHolder(
                    viewHolder as RecyclerViewSimpleTextViewHolder,
                    position
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun configureSettingsMemberViewHolder(vh: ListingsViewHolder, position: Int) {
        // Only an empty name counts as missing; a null name takes the else branch and is passed to
        // transformUsername as an empty string.
        val memberModel = items[position]

        // setting Name
        if (memberModel?.name?.isEmpty() == true) {
            vh.nameTextView.setTypeface(null, Typeface.ITALIC)
            vh.nameTextView.text = mContext.getString(R.string.no_username)
        } else {
            // The typeface is reset to NORMAL because a recycled row may still carry the italic
            // style from an earlier unnamed member.
            vh.nameTextView.setTypeface(null, Typeface.NORMAL)
            vh.nameTextView.text = CommonFunctions.transformUsername(mContext, memberModel?.name ?: "")
        }


        if (memberModel?.online == true) {
            vh.nameTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.circular_shape_online,
                0,
                0,
                0
            )
        } else {
            // Clearing the drawable stops a recycled row from keeping its previous member's online
            // dot.
            vh.nameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        }

        vh.ageLocationTextView.text = "${memberModel?.age} · ${memberModel?.location}"
        vh.dateLastUpdated.text = ""

        // Tag comparisons ignore case, so "Block" and "BLOCK" both give the unblock label; any
        // other tag, such as "hide", falls through to unhide.
        if (this.tag.equals("block", ignoreCase = true)) {
            vh.actionButton.text = mContext.getString(R.string.unblock)
        } else if (this.tag.equals("photo", ignoreCase = true)) {
            vh.actionButton.text = mContext.getString(R.string.unshare)
        } else if (this.tag.equals("notes", ignoreCase = true)) {
            vh.actionButton.visibility = View.INVISIBLE
        } else {
            vh.actionButton.text = mContext.getString(R.string.unhide)
        }

        vh.setImageURL(memberModel?.photo, memberModel?.sex ?: "")

        vh.parent.setOnClickListener {
            memberModel?.let { interaction.itemClicked(it) }
        }

        // Only the "hide" and "photo" tags act on a click. The position is the one captured at the
        // last bind, and it stays current because each removal rebinds every row.
        vh.actionButton.setOnClickListener {
            if (this.tag.equals("hide", ignoreCase = true)) {
                // The row is removed first, so items.isEmpty() tells interaction.action whether
                // this was the last entry.
                notifyAndRemoved(position)
                interaction.action(memberModel?.uid ?: "", items.isEmpty())
            } else if (this.tag.equals("photo", ignoreCase = true)) {
                interaction.action(memberModel?.uid ?: "", items.isEmpty())
                notifyAndRemoved(position)
            }
        }
    }

    /**
     * notifyDataSetChanged, rather than a single-item notification, forces the full rebind that
     * refreshes the positions captured by the click listeners.
     */
    private fun notifyAndRemoved(position: Int) {
        items.removeAt(position)
        notifyDataSetChanged()
    }

    private fun configureDefaultViewHolder(
        vh: RecyclerViewSimpleTextViewHolder,
        position: Int
    ) {
        vh.label.text = "${items[position]}"
    }

    fun invalidate() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Every position reports MEMBER_SECTION, so rows are always created as ListingsViewHolder from
     * item_settings_member.
     */
    override fun getItemViewType(position: Int): Int {
        return MEMBER_SECTION
    }
}
