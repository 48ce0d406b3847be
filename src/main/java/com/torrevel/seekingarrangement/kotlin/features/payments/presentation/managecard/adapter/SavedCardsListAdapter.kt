/*
 * Shows saved payment cards as selectable rows and passes select and delete taps to an
 * InteractionWithSavedCard. setData replaces the list and redraws it. onBindViewHolder writes each
 * row's position into the name view's tag, and the click listeners, set once in
 * onCreateViewHolder, read it back to find their card. Each Card's isChecked flag holds the
 * selection: selecting a row marks only that card as checked, and binding gives checked rows the
 * selected background.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.savedcard.Card

class SavedCardsListAdapter(
    private val context: Context,
    private val interactionWithSavedCard: InteractionWithSavedCard
) : RecyclerView.Adapter<SavedCardsListAdapter.ViewHolder>() {

    /**
     * Null until setData is called, and while null the list shows no rows.
     */
    private var savedCardList: List<Card>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.credit_or_debit_card_item,
            parent, false
        )

        val viewHolder = ViewHolder(view)
        // Delete goes through only for a checked card, so a row must be selected before its delete
        // control acts.
        viewHolder.layDeleteCard.setOnClickListener {
            val position = viewHolder.tvNameOnCard.tag.toString().toInt()
            if (savedCardList?.get(position)?.isChecked == true) {
                savedCardList?.get(position)?.cardReference?.let { cardRef ->
                    interactionWithSavedCard.deleteCard(cardRef, position)
                }
            }
        }

        viewHolder.itemSelectCard.setOnClickListener {
            val position = viewHolder.tvNameOnCard.tag.toString().toInt()
            // The local selection change and redraw happen before the callback receives the card
            // reference.
            selectCard(position)
            savedCardList?.get(position)?.cardReference?.let { cardRef ->
                interactionWithSavedCard.selectCard(cardRef)
            }
        }

        return viewHolder
    }

    private fun selectCard(position: Int) {
        // Sets isChecked to true for the card at position and false for every other card, so a
        // position outside the list leaves all cards unchecked.
        savedCardList?.forEachIndexed { index, value ->
            value.isChecked = position == index
        }
        notifyDataSetChanged()
    }


    fun setData(data: List<Card>?) {
        this.savedCardList = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Stores the position for the click listeners, which are attached once per holder and read
        // it back from this tag.
        viewHolder.tvNameOnCard.tag = position
        // The first card is labelled primary and gets no delete control, while every later card
        // shows the delete control instead.
        if (position == 0) {
            viewHolder.layDeleteCard.gone()
            viewHolder.tvPrimary.visible()
        } else {
            viewHolder.tvPrimary.gone()
            viewHolder.layDeleteCard.visible()
        }
        viewHolder.tvNameOnCard.text = savedCardList?.get(position)?.extended_attributes?.card?.name
        viewHolder.tvCardNumberMasked.text =
            "**** **** ****" + savedCardList?.get(position)?.extended_attributes?.card?.number
        // Dashes become slashes and the first seven characters are kept, so 2027-05-01 shows as
        // 2027/05.
        viewHolder.tvExpiry.text = savedCardList?.get(position)?.extended_attributes?.card?.expires
            ?.replace("-", "/")?.substring(0, 7)

        if (savedCardList?.get(position)?.isChecked == true) {
            viewHolder.cbSelectItem.isChecked = true
            viewHolder.itemSelectCard.background =
                ContextCompat.getDrawable(context, R.drawable.card_selected_bg)
        } else {
            viewHolder.itemSelectCard.background =
                ContextCompat.getDrawable(context, R.drawable.background_sec_btn_effect)
            viewHolder.cbSelectItem.isChecked = false
        }
    }

    override fun getItemCount(): Int = savedCardList?.size ?: 0

    /**
     * Returning the position gives each row its own view type, so a holder is reused only for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemLayoutView: View) :
        RecyclerView.ViewHolder(itemLayoutView) {
        val tvNameOnCard: TextView = itemLayoutView.findViewById(R.id.tvNameOncard)
        val tvCardNumberMasked: TextView = itemLayoutView.findViewById(R.id.tvCardNumberMasked)
        val tvExpiry: TextView = itemLayoutView.findViewById(R.id.tvExpiry)
        val tvPrimary: TextView = itemLayoutView.findViewById(R.id.tvPrimary)
        val cbSelectItem: RadioButton = itemLayoutView.findViewById(R.id.cbSelectIndicator)
        val itemSelectCard: RelativeLayout = itemLayoutView.findViewById(R.id.parent)
        val layDeleteCard: RelativeLayout = itemLayoutView.findViewById(R.id.layDeleteCard)
    }
}
