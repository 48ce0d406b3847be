/*
 * Checks the payment history screen reached from settings, against a fresh local server and a
 * member signed in during @Before. openHistory() opens settings and follows its payments row, so
 * each test only sets up payments first. One test records two store payments and checks their
 * order and prices. The other checks that no payments show the empty layout with its upgrade
 * button.
 */
package com.torrevel.seekingarrangement.payments

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.open
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.visibleTexts
import com.torrevel.seekingarrangement.view.activities.SettingsActivity
import com.torrevel.seekingarrangement.view.activities.SettingsPaymentHistoryActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import standin.server.paidInStore

/** The settings screen's payment history row lists what the member paid for, newest first. */
@RunWith(RobolectricTestRunner::class)
class PaymentHistoryTest {
    private lateinit var server: StandInServer
    private lateinit var uid: String

    @Before
    fun start() {
        server = AppTestSupport.startServer()
        uid = AppTestSupport.signIn(server, "james@example.com")
    }

    @After
    fun stop() {
        server.stop()
        resetProcessState()
    }

    /**
     * Records a store payment on the server for the same member, with the given product id.
     */
    private fun paid(productId: String) = server.paidInStore("james@example.com", AppTestSupport.PASSWORD, productId)

    private fun openHistory(): SettingsPaymentHistoryActivity {
        val settings = open(SettingsActivity::class.java, Intent(AppTestSupport.context, SettingsActivity::class.java))
        AppTestSupport.idle(100)
        settings.findViewById<View>(R.id.lay_payments).performClick()
        return openStarted(settings, SettingsPaymentHistoryActivity::class.java)
    }

    @Test
    fun historyListsEachPayment() {
        // The boost is paid first, so the premium payment is the newer of the two.
        paid("boost_1")
        paid("premium_1_month")
        val history = openHistory()
        val list = history.findViewById<RecyclerView>(R.id.rv_result_list)
        // Waits until the adapter holds both payments before the list is read.
        assertTrue(AppTestSupport.waitUntil { list.adapter?.itemCount == 2 })
        // Measured and laid out at a fixed 1080x1920 so the RecyclerView creates its rows. Without
        // a layout, visibleTexts would find none.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val texts = visibleTexts(list)
        // The premium row must come before the boost row. On failure, all texts are printed.
        assertTrue(texts.toString(), texts.indexOf(texts.first { "Premium 1 month" in it }) < texts.indexOf(texts.first { "1 Boost" in it }))
        assertTrue(texts.toString(), texts.any { "89.99" in it } && texts.any { "9.99" in it })
    }

    @Test
    fun noPaymentsShowsTheUpgradeOffer() {
        val history = openHistory()
        val empty = history.findViewById<View>(R.id.lay_nomembers)
        // The empty layout becomes visible only after the history has loaded with nothing in it.
        assertTrue(AppTestSupport.waitUntil { empty.visibility == View.VISIBLE })
        assertTrue(history.findViewById<View>(R.id.bt_browsemembers).isShown)
    }
}
