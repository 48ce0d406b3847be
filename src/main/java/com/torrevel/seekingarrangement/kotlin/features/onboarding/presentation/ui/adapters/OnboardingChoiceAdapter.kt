/*
 * Lists SelectOptionsBean choices as rows and marks the row whose id equals selectedID as both
 * selected and pressed. setData stores the selection and adds items, updateSelectedId changes only
 * the selection, and both rebind every row. A row tap passes its bean to Interaction.itemClicked;
 * the adapter does not change the selection itself on a tap.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.models.SelectOptionsBean

class OnboardingChoiceAdapter(
        private val mContext: Context,
        private val interaction: Interaction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private companion object {
        const val ITEM_CHOICE_SECTION = 0
    }

    private val items = mutableListOf<SelectOptionsBean>()
    /**
     * Compared with each bean id while binding; only an exact match is marked.
     */
    private var selectedID = "undefined"

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_choice_onboarding, viewGroup, false)
        return OnboardingChoiceViewHolder(view)
    }

    fun setData(data: List<SelectOptionsBean>, selectedID: String = "") {
        this.selectedID = selectedID
        // Items are appended, so a second call adds the new options after the existing ones.
        this.items.addAll(data)
        notifyDataSetChanged()
    }

    fun updateSelectedId(selectedID: String = "") {
        this.selectedID = selectedID
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        configureSettingsMemberViewHolder(viewHolder as OnboardingChoiceViewHolder, position)
    }

    /**
     * All rows share one view type, so the cast in onBindViewHolder always meets an
     * OnboardingChoiceViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return ITEM_CHOICE_SECTION
    }

    private fun configureSettingsMemberViewHolder(vhOnboardingChoice: OnboardingChoiceViewHolder, position: Int) {
        val bean = items[position]
        if (bean.id == selectedID) {
            vhOnboardingChoice.itemChoiceView.isSelected = true
            vhOnboardingChoice.itemChoiceView.isPressed = true
        } else {
            vhOnboardingChoice.itemChoiceView.isSelected = false
            vhOnboardingChoice.itemChoiceView.isPressed = false
        }
        // The option text is parsed as HTML, so markup in bean.value is rendered rather than shown
        // as text.
        vhOnboardingChoice.getLabelChoice().text = Html.fromHtml(bean.value, Html.FROM_HTML_MODE_LEGACY)
        vhOnboardingChoice.itemChoiceView.setOnClickListener {
            interaction.itemClicked(items[position])
        }
    }

}
