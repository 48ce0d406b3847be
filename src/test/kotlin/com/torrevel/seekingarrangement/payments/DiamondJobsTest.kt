/*
 * Runs the menu's Diamond offer against a fresh local server for each test. The server is given a
 * store payment and a passed background check before the menu opens, because the menu reads the
 * member's state when it loads. The first test follows the offer into DiamondActivity and waits
 * for the server to record Diamond status. The second shows that a passed check alone hides the
 * offer, while adding premium shows it.
 */
package com.torrevel.seekingarrangement.payments

import android.content.Intent
import android.view.View
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.open
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.signInAsTheApp
import com.torrevel.seekingarrangement.view.activities.DiamondActivity
import com.torrevel.seekingarrangement.view.activities.MenuActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import standin.server.isDiamond
import standin.server.paidInStore
import standin.server.passBackgroundCheck

/** A premium generous member whose background check passed unlocks Diamond status from the menu. */
@RunWith(RobolectricTestRunner::class)
class DiamondJobsTest {
    private lateinit var server: StandInServer
    private val james = "james@example.com"

    @Before
    fun start() {
        // Started in @Before so that every test gets its own server; stop() shuts it down again.
        server = AppTestSupport.startServer()
    }

    @After
    fun stop() {
        server.stop()
        // Cleared after the server stops so that sign-in and process state from one test do not
        // carry into the next.
        resetProcessState()
    }

    /**
     * Signs in, opens the menu, then idles 100 ms so its loading settles before views are checked.
     * Callers must set up server state before calling this.
     */
    private fun menu(): MenuActivity {
        signInAsTheApp(AppTestSupport.context, server, james)
        return open(MenuActivity::class.java, Intent(AppTestSupport.context, MenuActivity::class.java)).also { AppTestSupport.idle(100) }
    }

    @Test
    fun diamondStatusIsUnlocked() {
        server.paidInStore(james, AppTestSupport.PASSWORD, "premium_1_month")
        server.passBackgroundCheck(james)
        val menu = menu()
        val offer = menu.findViewById<View>(R.id.tv_status_diamond_unlocked)
        assertTrue(offer.isShown)
        offer.performClick()
        val diamond = openStarted(menu, DiamondActivity::class.java)
        diamond.findViewById<View>(R.id.bt_email).performClick()
        // The click alone proves nothing, so this polls the server until it reports Diamond status
        // for the member.
        assertTrue(AppTestSupport.waitUntil { server.isDiamond(james) })
        // Each poll idles 500 ms so the screen's queued work can run and finish the activity. It
        // gives up after 3000 ms.
        assertTrue(AppTestSupport.waitUntil(3000) { AppTestSupport.idle(500); diamond.isFinishing })
    }

    @Test
    fun theOfferNeedsPremiumAndABackgroundCheck() {
        server.passBackgroundCheck(james)
        assertFalse(menu().findViewById<View>(R.id.tv_status_diamond_unlocked).isShown)
        // Resets the process so the second menu() signs in again and loads the new state instead
        // of reusing the first session.
        resetProcessState()
        // The check is passed again along with the payment, so premium is the only difference from
        // the first half.
        server.passBackgroundCheck(james)
        server.paidInStore(james, AppTestSupport.PASSWORD, "premium_1_month")
        assertTrue(menu().findViewById<View>(R.id.tv_status_diamond_unlocked).isShown)
    }
}
