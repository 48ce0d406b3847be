/*
 * Shows member notes in a RecyclerView, binding each MemberNotesModel into a
 * SettingsMemberViewHolder built from item_settings_member_notes. Each row shows a name, an online
 * dot, age and location, a last-updated date and a photo. Tapping a row passes its model to
 * interactionItem.itemClicked. There is no action button, so the adapter never removes rows
 * itself. The list changes only through setData, which appends, and invalidate, which clears, each
 * followed by a full notifyDataSetChanged.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.models.MemberNotesModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.view.viewholders.RecyclerViewSimpleTextViewHolder
import com.torrevel.seekingarrangement.views.viewholders.SettingsMemberViewHolder

class MemberNotesAdapter(
    private val mContext: Context,
    private val interactionItem: InteractionItem
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter; setData copies entries in, so the caller's list is not shared.
     */
    private val items: MutableList<MemberNotesModel> = arrayListOf()

    companion object {
        const val MEMBER_SECTION = 0
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            MEMBER_SECTION -> SettingsMemberViewHolder(
                inflater.inflate(
                    R.layout.item_settings_member_notes,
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

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            MEMBER_SECTION -> {
                configureSettingsMemberViewHolder(
                    viewHolder as SettingsMemberViewHolder,
                    position
                )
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
    private fun configureSettingsMemberViewHolder(vh: SettingsMemberViewHolder, position: Int) {
        // A null name is not treated as missing: it fails the isEmpty test and is passed to
        // transformUsername as an empty string.
        val memberModel = items[position]

        // setting Name
        if (memberModel?.name?.isEmpty() == true) {
            vh.nameTextView.setTypeface(null, Typeface.ITALIC)
            vh.nameTextView.text = mContext.getString(R.string.no_username)
        } else {
            vh.nameTextView.setTypeface(null, Typeface.NORMAL)
            vh.nameTextView.text = CommonFunctions.transformUsername(mContext, memberModel?.name ?: "")
        }

        // The online dot is set or cleared on every bind, so recycled rows never show a stale
        // status.
        if (memberModel?.online == true) {
            vh.nameTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.circular_shape_online,
                0,
                0,
                0
            )
        } else {
            vh.nameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        }

        // A null age or location is shown as an empty string.
        vh.ageLocationTextView.text = "${memberModel?.age ?: ""} · ${memberModel?.location ?: ""}"

        // lastUpdatedAt is handed to CommonUtility.formattedDate with a
        // year-month-day'T'hour:minute:second pattern and a day/month/year pattern. The label is
        // built by concatenation, which is what the SetTextI18n suppression on this method covers.
        vh.dateLastUpdated.text =
            "Last Updated : " + CommonUtility.formattedDate(
                memberModel?.lastUpdatedAt,
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd/MM/yyyy"
            )

        // Unlike in ListingsAdapter, sex is passed without a default, so a null sex reaches
        // SettingsMemberViewHolder unchanged.
        vh.setImageURL(memberModel?.photo, memberModel?.sex)

        vh.parent.setOnClickListener {
            memberModel?.let { interactionItem.itemClicked(it) }
        }


    }

    private fun configureDefaultViewHolder(
        vh: RecyclerViewSimpleTextViewHolder,
        position: Int
    ) {
        vh.label.text = "${items[position]}"
    }

    /**
     * Appends to the current entries; call invalidate first to replace them, or duplicates appear.
     */
    fun setData(data: List<MemberNotesModel>) {
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun invalidate() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Always MEMBER_SECTION, so every row is a SettingsMemberViewHolder inflated from
     * item_settings_member_notes.
     */
    override fun getItemViewType(position: Int): Int {
        return MEMBER_SECTION
    }
}
