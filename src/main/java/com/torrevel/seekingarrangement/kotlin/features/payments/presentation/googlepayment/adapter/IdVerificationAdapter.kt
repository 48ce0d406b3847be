/*
 * Shows a list of Membership products as package cards in a RecyclerView and reports a tapped card
 * through clickItems. onCreateViewHolder inflates one ItemUpgradePackageBinding per row, and
 * onBindViewHolder takes the Membership for the position and hands it to OneTimeViewHolder.bind.
 * bind fills in the name, the currency symbol and the price split into whole and decimal parts.
 * Every card gets the package_bg background with no selection check, and the tag, cancel, divider
 * and duration views are hidden.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ItemUpgradePackageBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.Membership

class IdVerificationAdapter( private val mContext: Context,
                             private val oneTimeProducts: List<Membership>,
                             private val clickItems: (Membership) -> Unit) :
    RecyclerView.Adapter<IdVerificationAdapter.OneTimeViewHolder>() {

    /**
     * Copy taken once at construction, so later changes to the caller's list are not seen;
     * getItemCount and onBindViewHolder read only this copy.
     */
    private var oneTimeProductsData = oneTimeProducts.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OneTimeViewHolder {
        val binding = ItemUpgradePackageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return OneTimeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OneTimeViewHolder, position: Int) {
        val oneTimeModel = oneTimeProductsData[position]
        holder.bind(oneTimeModel)
        // The listener is set again on every bind, so a recycled row drops its old listener and
        // the lambda reports the Membership now shown at this position.
        holder.itemView.setOnClickListener {
            clickItems(oneTimeModel)
        }

    }

    override fun getItemCount(): Int {
        return oneTimeProductsData.size
    }

    /**
     * Inner so that bind can reach mContext when it loads the background drawable.
     */
    inner class OneTimeViewHolder(val binding: ItemUpgradePackageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(oneTimeProduct: Membership) {
            binding.tvTag.gone()
            binding.tvPackagename.text = oneTimeProduct.display_name.toString()
            binding.tvCancel.gone()
            binding.itemParent.background =
                ContextCompat.getDrawable(mContext, R.drawable.package_bg)
            binding.viewDivider.gone()


            // Reads only the first pricing, if there is one.
            val dollarCode =
                oneTimeProduct.pricings?.firstOrNull()?.currency + oneTimeProduct.countrycurrency?.currency_html;
            // Html.fromHtml parses the joined string as HTML in legacy mode (flag 0), so entities
            // in currency_html show as their characters.
            binding.tvDollarsign.setText(Html.fromHtml(dollarCode, 0))
            val price = oneTimeProduct.pricings?.firstOrNull()?.price.toString()
            // Split the price into whole and decimal parts; without a decimal point show it whole
            try {
                // When price has no decimal point, indexOf returns -1 and substring(0, -1) throws,
                // which sends control to the catch branch; for "19.99" the index is 2, giving "19"
                // and "99".
                val decimalIndex = price.indexOf(".")
                val number = price.substring(0, decimalIndex)
                val decimal = price.substring(decimalIndex)
                val decimalNumber = decimal.replace(".", "")
                binding.tvAmount.text = number
                binding.tvLeftdecimalamt.text = decimalNumber
            } catch (ex: Exception) {
                binding.tvAmount.text = price
                binding.tvLeftdecimalamt.gone()
                binding.underlineDecimal.gone()
            }
            binding.tvDuration.gone()
        }


    }

}
