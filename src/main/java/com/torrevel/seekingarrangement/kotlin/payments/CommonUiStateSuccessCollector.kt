/*
 * Reacts to a successful common payment load by asking the billing ViewModel for store details of
 * the subscription and one-time product IDs, resetting the tax rate, copying the package price
 * into the payments ViewModel and choosing which tabs the host shows. Other states are ignored.
 * The upgrade-packages ViewModel must already hold its product lists when Success arrives, because
 * they are read at that moment.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import android.view.View
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Populates billing data and renders tabs when common payment data is available.
 */
internal class CommonUiStateSuccessCollector(private val host: PremiumHostFragment) :
    FlowCollector<CommonUiState> {

    override suspend fun emit(value: CommonUiState) {
        if (value is CommonUiState.Success) {
            // The boolean tells the query whether the IDs are subscriptions; a null list becomes
            // an empty query, and a product with a null ID still adds an entry.
            host.googleInAppBillingViewModel.queryAvailableProducts(
                true,
                host.upgradePackagesViewModel.subscriptions
                    ?.map { it.mobile_product_id ?: "" } ?: emptyList()
            )
            host.googleInAppBillingViewModel.queryAvailableProducts(
                false,
                host.upgradePackagesViewModel.oneTimeProducts
                    ?.map { it.mobile_product_id ?: "" } ?: emptyList()
            )

            host.setTaxRate(0.0)
            host.paymentsViewModel.selectedPackagePrice = host.upgradePackagesViewModel.packagePrice

            // Branch order matters: both lists non-empty gives BOTH; one-time [a] with null
            // subscriptions gives ONE_TIME; both empty sets up no tabs and shows an error
            // snackbar.
            when {
                !host.upgradePackagesViewModel.oneTimeProducts.isNullOrEmpty() &&
                        !host.upgradePackagesViewModel.subscriptions.isNullOrEmpty() ->
                    host.setUpTabs(TabsType.BOTH)

                !host.upgradePackagesViewModel.oneTimeProducts.isNullOrEmpty() ->
                    host.setUpTabs(TabsType.ONE_TIME)

                !host.upgradePackagesViewModel.subscriptions.isNullOrEmpty() ->
                    host.setUpTabs(TabsType.SUBSCRIPTION)

                else -> {
                    val root: View = host.binding.root
                    val fallbackMessage = host.getString(R.string.member_ship_unavailable)
                    CommonFunctions.seekingSnackBar(root, fallbackMessage, BarType.ERROR)
                }
            }
        }
    }
}
