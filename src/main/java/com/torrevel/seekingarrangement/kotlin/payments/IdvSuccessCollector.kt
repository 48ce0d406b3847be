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
                // This assumes at least one IDV product, because an empty list throws at index 0.
                val idvProducts: List<Membership> = host.idvPackagesViewModel.getIDVProducts()
                // Only the first pricing of the first product sets the price. If it is null, the
                // previous price is kept.
                val price = idvProducts[0].pricings?.get(0)?.price
                price?.let { host.paymentsViewModel.selectedPackagePrice = it }
                // IDV products are queried as one-time products, not subscriptions.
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
