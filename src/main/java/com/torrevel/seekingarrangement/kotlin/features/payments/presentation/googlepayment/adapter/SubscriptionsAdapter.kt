/*
 * Lists subscription Membership products in a RecyclerView, highlights the one whose
 * mobile_product_id equals selectedSubscriptionID, and passes a tapped item to clickItems.
 * SubscriptionViewHolder.bind fills each row with the name, the cancel view and the currency
 * symbol. It adds the price split into whole and decimal parts and a duration line made of
 * every_text plus this file's own returnFrequencyBilling. A tag is shown only at the first
 * position. The tag, highlight and divider are set on every bind, so recycled rows take on the
 * state of their new position.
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
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.Membership

class SubscriptionsAdapter(
    private val selectedSubscriptionID: String,
    private val mContext: Context,
    private val subscriptions: List<Membership>,
    private val clickItems: (Membership) -> Unit
) :
    RecyclerView.Adapter<SubscriptionsAdapter.SubscriptionViewHolder>() {

    /**
     * Copy of subscriptions taken at construction; position 0 of this list is the row that gets
     * the tag.
     */
    private var subscriptionsData = subscriptions.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val binding = ItemUpgradePackageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SubscriptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        val subscriptionModel = subscriptionsData[position]
        holder.bind(position, subscriptionModel)
        holder.itemView.setOnClickListener {
            clickItems(subscriptionModel)
        }

    }

    override fun getItemCount(): Int {
        return subscriptionsData.size
    }

    inner class SubscriptionViewHolder(val binding: ItemUpgradePackageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, subscription: Membership) {
            // The else branch matters for recycling: a view that last held position 0 would
            // otherwise keep its tag visible.
            if (position == 0) {
                binding.tvTag.visible()
            } else {
                binding.tvTag.gone()
            }
            binding.tvPackagename.text = subscription.display_name.toString()
            binding.tvCancel.visible()
            if (selectedSubscriptionID == subscription.mobile_product_id) {
                binding.itemParent.background =
                    ContextCompat.getDrawable(mContext, R.drawable.package_bg)
                binding.viewDivider.gone()
            } else {
                binding.itemParent.background = null
                binding.viewDivider.visible()
            }

            val dollarCode =
                subscription.pricings?.get(0)?.currency + subscription.countrycurrency?.currency_html;

            // The joined currency and currency_html text is parsed as HTML in legacy mode (flag
            // 0), so an entity shows as its symbol.
            binding.tvDollarsign.setText(Html.fromHtml(dollarCode, 0))
            val price = subscription.price.toString()
            // Split the price into whole and decimal parts; without a decimal point show it whole
            try {
                // A price without a decimal point gives index -1, so substring throws and the
                // catch shows the price whole; "9.99" splits into "9" and "99".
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
            binding.tvDuration.visible()
            // For duration_days 30 this appends " month" to the every_text string.
            binding.tvDuration.text =
                mContext.getString(R.string.every_text) + returnFrequencyBilling(subscription.duration_days.toString())
        }


    }

}

/**
 * Private to this file, so these rows use this version. Unlike the 30 and 90 branches, the else
 * text has no leading space, so "45" gives "45 days".
 */
private fun returnFrequencyBilling(frequency_billing: String): String {
    val frequency_billingID = when (frequency_billing) {
        "30" -> {
            " month"
        }
        "90" -> {
            " 3 months"
        }
        else -> {
            "$frequency_billing days"

        }
    }

    return frequency_billingID
}
