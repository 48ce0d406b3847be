/*
 * Lists one-time Membership products in a RecyclerView, highlights the one whose mobile_product_id
 * equals selectedPackageID, and passes a tapped product to clickItems. OneTimeViewHolder.bind
 * fills each row with the name, the currency symbol and the price split into whole and decimal
 * parts. It also adds a duration line built from the for_text string and this file's private
 * returnFrequencyBilling. The selected ID is a constructor value, so the highlight can only change
 * by building a new adapter.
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

class OneTimeAdapter( private val selectedPackageID :String,
    private val mContext: Context,
    private val oneTimeProducts: List<Membership>,
    private val clickItems: (Membership) -> Unit) :
    RecyclerView.Adapter<OneTimeAdapter.OneTimeViewHolder>() {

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
        holder.bind(position,oneTimeModel)
        // Set again on each bind, so a recycled row reports the product it now shows.
        holder.itemView.setOnClickListener {
            clickItems(oneTimeModel)
        }

    }

    override fun getItemCount(): Int {
        return oneTimeProductsData.size
    }

    inner class OneTimeViewHolder(  val binding: ItemUpgradePackageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position :Int,oneTimeProduct: Membership) {
            binding.tvTag.gone()
            binding.tvPackagename.text = oneTimeProduct.display_name.toString()
            binding.tvCancel.gone()
            // Both branches set the background and the divider, so a recycled row that was
            // highlighted loses the highlight when it is bound to another product.
            if(selectedPackageID==oneTimeProduct.mobile_product_id){
                binding.itemParent.background =
                    ContextCompat.getDrawable(mContext, R.drawable.package_bg)
                binding.viewDivider.gone()
            }else{
                binding.itemParent.background=null
                binding.viewDivider.visible()
            }


            // The Elvis operators turn a missing currency or currency_html into an empty string,
            // so a product lacking one still shows the other.
            val dollarCode =
                (oneTimeProduct.pricings?.get(0)?.currency ?: "") + (oneTimeProduct.countrycurrency?.currency_html ?: "");

            binding.tvDollarsign.setText(Html.fromHtml(dollarCode, 0))

            // Unlike the symbol, the amount comes from the product's own price field, not from
            // pricings.
            val price = oneTimeProduct.price.toString()
            // Split the price into whole and decimal parts; without a decimal point show it whole
            try {
                // With no decimal point, indexOf returns -1 and substring(0, -1) throws into the
                // catch branch; "4.5" gives "4" and "5".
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
            // For duration_days 90 this reads as the for_text string followed by " 3 months".
            binding.tvDuration.text =
                mContext.getString(R.string.for_text) + returnFrequencyBilling(oneTimeProduct.duration_days.toString())
        }


    }

}

/**
 * Private to this file, so the same name in SubscriptionsAdapter.kt does not clash. Matches the
 * exact string: "30" gives " month", "90" gives " 3 months", and "45" gives " 45 days".
 */
private fun returnFrequencyBilling(frequency_billing: String): String {

    // Each branch begins with a space, so the result can follow the for_text string directly.
    val frequency_billingID = when (frequency_billing) {
        "30" -> {
            " month"
        }
        "90" -> {
            " 3 months"
        }

        else -> {
            " $frequency_billing days"
        }
    }

    return frequency_billingID
}
