/*
 * Buys the ID verification package through the payments host, using BillingClient's test hooks in
 * place of the store. @Before registers every package the server has on sale for "idverification"
 * as an in-app product so the host's list can load it. @After clears those products, the server
 * and the process state. The flow hook reports the purchase to the server. The test then checks
 * the screen opened next and the packages the server recorded. Finally it restarts the process and
 * checks that the menu now routes to the ID check.
 */
package com.torrevel.seekingarrangement.payments

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.discover.openMainScreen
import com.torrevel.seekingarrangement.discover.openTab
import com.torrevel.seekingarrangement.kotlin.features.menu.presentation.ui.MenuFragment
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.PaymentsHostActivity
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.signInAsTheApp
import com.torrevel.seekingarrangement.view.activities.SettingsPaymentHistoryActivity
import com.torrevel.seekingarrangement.views.activities.IDVerification
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import standin.server.packagesOnSale
import standin.server.paidPackages

/** Buy the ID verification, as the menu's "Get ID verified" opens the payments screen (is_idv); after a new start it opens the ID check. */
@RunWith(RobolectricTestRunner::class)
class IdVerificationPurchaseTest {

    private lateinit var server: StandInServer
    private val email = "mia@example.com"

    @Before
    fun start() {
        server = AppTestSupport.startServer()
        signInAsTheApp(AppTestSupport.context, server, email)
        // Reset before adding products so that products left from an earlier test do not remain in
        // the billing test state.
        BillingClient.testOnlyReset()
        // In each pair, the second element becomes the store product id. The first elements are
        // compared with the server's paid packages at the end.
        packagesOnSale("idverification").forEach { BillingClient.testOnlyAddProduct(it.second, BillingClient.ProductType.INAPP, 14_990_000, "USD") }
    }

    @After
    fun stop() {
        BillingClient.testOnlyReset()
        server.stop()
        resetProcessState()
    }

    @Test
    fun theIdVerificationIsBoughtAndThePaymentHistoryOpens() {
        val host = AppTestSupport.start(PaymentsHostActivity::class.java,
            Intent(AppTestSupport.context, PaymentsHostActivity::class.java).putExtra("is_idv", true).putExtra("source", "'Purchase Idv' Menu"))
        // The pager's first page is a RecyclerView whose first item holds a nested package list.
        val pager = host.findViewById<ViewPager2>(R.id.pagerPremiumPackages)
        var list: RecyclerView? = null
        // The lookup repeats on each poll because items bind only after the packages load. `list`
        // keeps the nested list once its first row exists.
        assertTrue("the ID verification package", waitUntil {
            list = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.rv_list_package)
            list?.findViewHolderForAdapterPosition(0) != null
        })
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Set before the continue click, so the next billing flow pays at once and records its
        // purchase token and first product on the server.
        BillingClient.testOnlyPayNextFlow { server.recordPlayPurchase(it.purchaseToken, it.products[0]) }
        host.findViewById<View>(R.id.button_continue).performClick()
        AppTestSupport.idle()
        // The dialog opened by continue offers ways to pay. Clicking lay_googleplaystore starts
        // the billing flow prepared above.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lay_googleplaystore).performClick()

        // Waits up to 15000 ms for the host to finish once the purchase has been handled.
        assertTrue("the payment history opens", waitUntil(15_000) { host.isFinishing })
        // nextStartedActivity reads the intent the host started as it finished.
        assertEquals(SettingsPaymentHistoryActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // The server must hold exactly the on-sale package ids, in the same order.
        assertEquals(packagesOnSale("idverification").map { it.first }, server.paidPackages(email))

        // after a new start, the menu's "Get ID verified" opens the ID check bought, not its purchase again
        resetProcessState()
        // After the reset, the main screen is opened and signed in again from scratch.
        val main = openMainScreen(server, email)
        openTab<MenuFragment>(main, R.id.menuFragment).requireView().findViewById<View>(R.id.lay_id_verified).performClick()
        val idCheck = openStarted(main, IDVerification::class.java)
        // The redirect description appears only in the ID check's state for a member who has
        // already bought it.
        assertEquals(idCheck.getString(R.string.idv_redirect_description), idCheck.findViewById<TextView>(R.id.tv_idv_description).text.toString())
    }
}
