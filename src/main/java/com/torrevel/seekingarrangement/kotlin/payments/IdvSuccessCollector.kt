package com.torrevel.seekingarrangement.kotlin.payments

import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.Membership
import kotlinx.coroutines.flow.FlowCollector

/**
 * Populates IDV products and renders the IDV tab when data is available.
 */
internal class IdvSuccessCollector(private val host: PremiumHostFragment) :
    FlowCollector<CommonUiState> {

    override suspend fun emit(value: CommonUiState) {
        when (value) {
            is CommonUiState.Initial, is CommonUiState.Loading, is CommonUiState.Error -> Unit
            is CommonUiState.Success -> {
                // The IDV product list or its pricing list may be empty.
                val idvProducts: List<Membership> = host.idvPackagesViewModel.getIDVProducts()
                // Only the first pricing of the first product sets the price. If it is null, the
                // previous price is kept, and likewise when there is no product or pricing.
                val price = idvProducts.firstOrNull()?.pricings?.firstOrNull()?.price
                price?.let { host.paymentsViewModel.selectedPackagePrice = it }
                // IDV products are queried as one-time products, not subscriptions; an empty list
                // is not queried.
                if (idvProducts.isNotEmpty())
                    host.googleInAppBillingViewModel.queryAvailableProducts(
                        false,
                        idvProducts.map { it.mobile_product_id ?: "" }
                    )

                host.setTaxRate(0.0)
                host.setUpTabs(TabsType.IDV)
            }
        }
    }
}
