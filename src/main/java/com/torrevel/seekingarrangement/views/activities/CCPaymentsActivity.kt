/*
 * Opens the card screen of the payments navigation graph for a package the caller already picked.
 * onCreate reads "from" and "type" to choose the ID verification or upgrade view model and the
 * subscription or one-time tab. For boosts it loads the passed packages straight in as one-time
 * products. A coroutine waits for the package fetch started at the end of onCreate to succeed or
 * fail, finishes on failure, records the chosen product id, and only then sets the graph. The card
 * screen therefore starts with packages and selection in place.
 */
package com.torrevel.seekingarrangement.views.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.Countrycurrency
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.Membership
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.Pricing
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels.IDVPackagesViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels.PaymentTabSelected
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels.UpgradePackagesViewModel
import com.torrevel.seekingarrangement.models.PackagesModel
import com.torrevel.seekingarrangement.utils.SAPreferences
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The card checkout that the upgrade screens open with the packages on offer: "from" ("idv" for
 * ID verification), "type" ("subs" or "one-time"), "list_data" (the packages) and "posSelected"
 * (the chosen one). It loads the same packages as the payments host (for type "boost", the boosts
 * handed in), selects the chosen one and shows the payments host's card screen.
 */
@AndroidEntryPoint(BaseActivity::class)
class CCPaymentsActivity : Hilt_CCPaymentsActivity() {

    private val upgradePackagesViewModel: UpgradePackagesViewModel by viewModels()
    private val idvPackagesViewModel: IDVPackagesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cc_payments_activity)
        val isIdv = intent.getStringExtra("from") == "idv"
        val isSubs = intent.getStringExtra("type") == "subs"
        val isBoost = intent.getStringExtra("type") == "boost"
        upgradePackagesViewModel.setIsIDV(isIdv)
        // Any type but "subs", boost included, selects the one-time tab.
        upgradePackagesViewModel.currentTab = if (isSubs) PaymentTabSelected.SUBSCRIPTION else PaymentTabSelected.ONETIME
        val packages = intent.getParcelableArrayListExtra<PackagesModel>("list_data")
        // No list, or a posSelected outside it, leaves no product id: posSelected 4 with three
        // packages gives getOrNull null.
        val chosen = packages?.getOrNull(intent.getIntExtra("posSelected", 0))?.product_id ?: ""
        val uid = SAPreferences.readString(this, "uid")
        val state = if (isIdv) idvPackagesViewModel.idvPackagesState else upgradePackagesViewModel.upgradePackagesState
        // Boosts come from the caller, not a fetch: each package becomes a one-time Membership
        // with one pricing in its own currency.
        if (isBoost) upgradePackagesViewModel.setOneTimeProducts(packages!!.map {
            Membership(uid = it.paymentUid, display_name = it.name, duration_days = it.duration_days, price = it.price, type = "boost", mobile_product_id = it.product_id,
                pricings = listOf(Pricing(it.currency, it.price)), countrycurrency = Countrycurrency(currency_html = it.currency_html))
        })
        lifecycleScope.launch {
            // first skips loading states; an Error closes the screen before the graph is ever set.
            // Boosts skip the wait.
            if (!isBoost && state.first { it is CommonUiState.Success || it is CommonUiState.Error } is CommonUiState.Error) {
                finish()
                return@launch
            }
            when {
                isIdv -> idvPackagesViewModel.setSelectedPackageID(chosen)
                isSubs -> upgradePackagesViewModel.setSelectedSubscriptionPackageID(chosen)
                else -> upgradePackagesViewModel.selectedPackageID = chosen
            }
            val navController = (supportFragmentManager.findFragmentById(R.id.navContainerPayments) as NavHostFragment).navController
            val graph = navController.navInflater.inflate(R.navigation.payments_nav_graph)
            // Starting at the card screen replaces the graph's declared start destination.
            graph.setStartDestination(R.id.ccPaymentFragment)
            // The intent's extras become the card screen's arguments.
            navController.setGraph(graph, intent.extras)
        }
        // Runs after the collector is launched; boosts fetch nothing, so their selection is set at
        // once.
        if (isIdv) idvPackagesViewModel.fetchIDVPackages(uid) else if (!isBoost) upgradePackagesViewModel.fetchUpgradePackages(uid)
    }
}
