/*
 * Tests paying for packages through Google Play on PaymentsHostActivity, using the local server
 * and the test-only hooks on BillingClient. Setup registers every package on sale with the store:
 * subscriptions as SUBS, and membership and diamond packages as INAPP, so the screen can find and
 * price them. packagesShown and openOneTimePackages wait until the pager's nested lists have laid
 * out rows. testOnlyPayNextFlow then decides whether the next purchase reaches the server. The
 * assertions read the account's premium flag and paid packages from the server, which is where the
 * result lands.
 */
package com.torrevel.seekingarrangement.payments

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.google.android.material.tabs.TabLayout
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.PaymentsHostActivity
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.testsupport.signInAsTheApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import standin.server.isPremium
import standin.server.packagesOnSale
import standin.server.paidPackages

/** The upgrade screen's packages once come: its two tabs show from the start, and the packages' answer builds them anew, on the first tab, with its rows. */
fun packagesShown(host: PaymentsHostActivity) = waitUntil { (host.findViewById<ViewPager2>(R.id.pagerPremiumPackages).getChildAt(0) as RecyclerView)
    .findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rv_list_package)?.findViewHolderForAdapterPosition(0) != null }

/** Upgrade to Premium through Google Play, from the upgrade screen the app's upsell points open. */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {

    private lateinit var server: StandInServer
    private val email = "ava@example.com"

    @Before
    fun start() {
        server = AppTestSupport.startServer()
        signInAsTheApp(AppTestSupport.context, server, email)
        // Reset before the products are added, so only the products below are registered for this
        // test.
        BillingClient.testOnlyReset()
        // Each packagesOnSale entry is a pair. The second value is registered as the store product
        // id; the first is what paidPackages reports later.
        packagesOnSale("subscription").forEach { BillingClient.testOnlyAddProduct(it.second, BillingClient.ProductType.SUBS, 89_990_000, "USD") }
        packagesOnSale("membership", "diamond").forEach { BillingClient.testOnlyAddProduct(it.second, BillingClient.ProductType.INAPP, 89_990_000, "USD") }
    }

    @After
    fun stop() {
        // Reset again after the test, and before the server stops.
        BillingClient.testOnlyReset()
        server.stop()
        com.torrevel.seekingarrangement.testsupport.resetProcessState()
    }

    /** The upgrade screen with its one-time packages listed; returns the host and that list. */
    private fun openOneTimePackages(): Pair<PaymentsHostActivity, RecyclerView> {
        val host = AppTestSupport.start(PaymentsHostActivity::class.java,
            Intent(AppTestSupport.context, PaymentsHostActivity::class.java).putExtra("source", "'Upgrade now' Menu"))
        val tabs = host.findViewById<TabLayout>(R.id.tabsProductsTypes)
        // packagesShown waits for the first package row of the first tab, so the pager exists
        // before tab 1 is selected.
        assertTrue("the package tabs", packagesShown(host))
        // Tab 1 holds the one-time packages and tab 0 the subscriptions, as the payment-method
        // test below relies on.
        tabs.getTabAt(1)!!.select()
        AppTestSupport.idle()
        val pager = host.findViewById<ViewPager2>(R.id.pagerPremiumPackages)
        var list: RecyclerView? = null
        assertTrue("the one-time packages", waitUntil {
            // The pager's own RecyclerView holds one page per tab, and position 1 is the one-time
            // page. The package list inside that page is rv_list_package.
            list = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)?.itemView?.findViewById(R.id.rv_list_package)
            // The wait is for the inner list's second row, because the tests click position 1.
            list?.findViewHolderForAdapterPosition(1) != null
        })
        // The !! cannot fail here: the wait above only succeeds after list has been set.
        return host to list!!
    }

    private fun payWithGooglePlay(host: PaymentsHostActivity) {
        host.findViewById<View>(R.id.button_continue).performClick()
        // Continue opens a dialog for choosing the payment method; idling lets it show before the
        // Google Play option is tapped inside it.
        AppTestSupport.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lay_googleplaystore).performClick()
    }

    @Test
    fun aMemberBuysTheSecondPackageThroughGooglePlay() {
        val (host, list) = openOneTimePackages()
        // Every membership and diamond package on sale must be listed, no more and no fewer.
        assertEquals(packagesOnSale("membership", "diamond").size, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Armed before the flow starts. The callback passes the purchase token and the first
        // product to the server, the way a store-confirmed purchase would.
        BillingClient.testOnlyPayNextFlow { server.recordPlayPurchase(it.purchaseToken, it.products[0]) }
        payWithGooglePlay(host)

        // Waits up to 15,000 ms for the screen to finish, longer than the default wait.
        assertTrue("the screen closes once the account is upgraded", waitUntil(15_000) { host.isFinishing })
        assertTrue(server.isPremium(email))
        // Row 1 was clicked and packagesOnSale index 1 is expected as paid, so the listed order
        // must match the server's order.
        assertEquals(listOf(packagesOnSale("membership", "diamond")[1].first), server.paidPackages(email))
    }

    @Test
    fun aPurchaseTheStoreNeverConfirmedLeavesTheMemberUnpaid() {
        val (host, list) = openOneTimePackages()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // No callback is given, so the purchase flow ends without the server ever hearing of the
        // purchase.
        BillingClient.testOnlyPayNextFlow()
        payWithGooglePlay(host)

        // Nothing is expected to change, so there is nothing to wait for; the test idles for a
        // fixed time instead.
        AppTestSupport.idle(3_000)
        // The condition is never true, so this only lets up to 3,000 ms more pass before checking
        // that the member is still unpaid.
        waitUntil(3_000) { false }
        assertFalse(host.isFinishing)
        assertFalse(server.isPremium(email))
        assertTrue(server.paidPackages(email).isEmpty())
    }

    /** The methods on offer follow the tab: a subscription by card or Google Play, a one-time package by Google Play only. */
    @Test
    fun theOneTimePackagesArePaidThroughGooglePlayOnly() {
        val host = AppTestSupport.start(PaymentsHostActivity::class.java,
            Intent(AppTestSupport.context, PaymentsHostActivity::class.java).putExtra("source", "'Upgrade now' Menu"))
        val tabs = host.findViewById<TabLayout>(R.id.tabsProductsTypes)
        // The first tab, subscriptions, is the selected one when the Continue button is tapped.
        assertTrue(packagesShown(host))
        host.findViewById<View>(R.id.button_continue).performClick()
        AppTestSupport.idle()
        val subscription = ShadowDialog.getLatestDialog()
        // Both payment methods are offered for a subscription.
        assertTrue(subscription.findViewById<View>(R.id.lay_creditcard).isShown && subscription.findViewById<View>(R.id.lay_googleplaystore).isShown)
        // Dismissed so the next getLatestDialog returns the dialog opened for the one-time tab.
        subscription.dismiss()
        tabs.getTabAt(1)!!.select()
        AppTestSupport.idle()
        host.findViewById<View>(R.id.button_continue).performClick()
        AppTestSupport.idle()
        val oneTime = ShadowDialog.getLatestDialog()
        // Only Google Play is offered for a one-time package; the card option is hidden.
        assertFalse(oneTime.findViewById<View>(R.id.lay_creditcard).isShown)
        assertTrue(oneTime.findViewById<View>(R.id.lay_googleplaystore).isShown)
    }
}
