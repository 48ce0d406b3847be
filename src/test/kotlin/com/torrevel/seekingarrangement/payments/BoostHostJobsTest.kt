/*
 * Drives the boost host activity end to end under Robolectric against a local server started for
 * each test, with Google Play billing controlled through BillingClient's testOnly hooks. Each test
 * sets up server state (a store purchase or none), reaches the activate page through
 * openActivatePage, clicks the real buttons, then checks both the screen and the server's boost
 * count. Billing is reset in both start and stop, and stop also shuts the server and resets
 * process state.
 */
package com.torrevel.seekingarrangement.payments

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.android.billingclient.api.BillingClient
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.common.keys.SHOW_ACTIVATE_PAGE
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost.BoostHostActivity
import com.torrevel.seekingarrangement.kotlin.payments.PurchaseBoostFragment
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.launchApp
import com.torrevel.seekingarrangement.testsupport.open
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import standin.server.boostCredits
import standin.server.isBoosted
import standin.server.paidInStore

/**
 * The newer boost screens: nothing in the program starts their host, so the member, signed in and
 * on the main screen, opens it by its Intent on the activate page; from there it spends a boost, or with
 * none left goes on to buy some through Google Play.
 */
@RunWith(RobolectricTestRunner::class)
class BoostHostJobsTest {
    /**
     * Assigned afresh in start before every test and stopped in stop.
     */
    private lateinit var server: StandInServer
    private val james = "james@example.com"

    @Before
    fun start() {
        server = AppTestSupport.startServer()
        BillingClient.testOnlyReset()
    }

    @After
    fun stop() {
        server.stop()
        BillingClient.testOnlyReset()
        resetProcessState()
    }

    /**
     * Sign-in comes before launchApp, so the launch is expected to start SaHostActivity, which
     * openStarted then takes; the 500 ms idle lets the main screen settle before the boost host is
     * opened over it with SHOW_ACTIVATE_PAGE set.
     */
    private fun openActivatePage(): BoostHostActivity {
        AppTestSupport.signIn(server, james)
        val host = openStarted(launchApp(), SaHostActivity::class.java)
        AppTestSupport.idle(500)
        return open(BoostHostActivity::class.java, Intent(host, BoostHostActivity::class.java).putExtra(SHOW_ACTIVATE_PAGE, true))
    }

    @Test
    fun activateABoost() {
        // Credits five boosts on the server as a store purchase of boost_5, so the page reads 5
        // and one activation leaves 4.
        server.paidInStore(james, AppTestSupport.PASSWORD, "boost_5")
        val screen = openActivatePage()
        assertTrue(screen.findViewById<TextView>(R.id.tv_available_boost).text.contains("5"))
        screen.findViewById<View>(R.id.btAttractNow).performClick()
        assertTrue(AppTestSupport.waitUntil { server.isBoosted(james) })
        assertEquals(4, server.boostCredits(james))
        // The main thread is idled 400 ms inside each check, so the callbacks that end with the
        // screen finishing get to run between polls.
        assertTrue(AppTestSupport.waitUntil { AppTestSupport.idle(400); screen.isFinishing })
    }

    @Test
    fun withNoBoostLeftBuyOneAfterAnUnpaidAttempt() {
        // No purchase is set up, so the account holds zero boosts: the tap must be refused with
        // "No boosts" while the server stays unboosted.
        val screen = openActivatePage()
        screen.findViewById<View>(R.id.btAttractNow).performClick()
        assertTrue(AppTestSupport.waitUntil { "No boosts" in AppTestSupport.visibleTexts(screen) })
        assertFalse(server.isBoosted(james))

        // Products are registered only after the refused attempt; prices are in micros, so
        // 39_990_000 shows as 39.99 on the five-boost button.
        BillingClient.testOnlyAddProduct("boost_1", BillingClient.ProductType.INAPP, 9_990_000, "USD")
        BillingClient.testOnlyAddProduct("boost_5", BillingClient.ProductType.INAPP, 39_990_000, "USD")
        BillingClient.testOnlyAddProduct("boost_10", BillingClient.ProductType.INAPP, 69_990_000, "USD")
        screen.findViewById<View>(R.id.purchaseMoreBoost).performClick()
        val nav = screen.supportFragmentManager.findFragmentById(R.id.navContainerBoost) as NavHostFragment
        assertTrue(AppTestSupport.waitUntil { nav.childFragmentManager.primaryNavigationFragment is PurchaseBoostFragment })
        val five = screen.findViewById<TextView>(R.id.bt_attract_five)
        assertTrue(AppTestSupport.waitUntil { five.text.contains("39.99") })

        // No payment answer is queued yet, so this first flow goes unpaid: credits stay 0 and the
        // screen stays open.
        five.performClick()
        AppTestSupport.idle(1000)
        assertEquals(0, server.boostCredits(james))
        assertFalse(screen.isFinishing)

        // Queues a paid answer for the next billing flow that records its purchase token on the
        // server as boost_5, so the second click credits 5 boosts and closes the screen.
        BillingClient.testOnlyPayNextFlow { server.recordPlayPurchase(it.purchaseToken, "boost_5") }
        five.performClick()
        assertTrue(AppTestSupport.waitUntil { server.boostCredits(james) == 5 })
        assertTrue(AppTestSupport.waitUntil { AppTestSupport.idle(400); screen.isFinishing })
    }
}
