/*
 * Runs the one-click rebuy offer from end to end under Robolectric, against a local server. Setup
 * seeds a member whose Premium ran out but whose card is still saved, then signs the app in as
 * that member. openOffer opens SaHostActivity, takes the rebuy model from its MetaDataViewModel
 * and shows OneClickRebuyModal over it. Each test then taps the buy button and checks the server's
 * record of the member, then the modal's text. After each test the server is stopped and the
 * process state is reset.
 */
package com.torrevel.seekingarrangement.payments

import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.testsupport.signInAsTheApp
import com.torrevel.seekingarrangement.views.fragments.OneClickRebuyModal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import standin.server.hadPremiumWithSavedCard
import standin.server.isPremium
import standin.server.paidPackages

/** The menu's upgrade offers a member whose Premium ran out the last package again, paid in one tap with the saved card. */
@RunWith(RobolectricTestRunner::class)
class RebuyTest {

    private lateinit var server: StandInServer
    private val email = "ava@example.com"
    private val lastPackage = "pkg-premium-3m"

    @Before
    fun start() {
        server = AppTestSupport.startServer()
        // Seeded before signInAsTheApp, so the account the app signs into already holds the lapsed
        // Premium and the saved card for lastPackage.
        server.hadPremiumWithSavedCard(email, lastPackage)
        signInAsTheApp(AppTestSupport.context, server, email)
    }

    @After
    fun stop() {
        server.stop()
        // Reset after the server stops, so nothing this test signed in or cached carries over into
        // the next one.
        com.torrevel.seekingarrangement.testsupport.resetProcessState()
    }

    /** The offer as the menu opens it (enabled and eligible in the metadata); returns its buy button. */
    private fun openOffer(): Pair<OneClickRebuyModal, Button> {
        val host = AppTestSupport.start(SaHostActivity::class.java)
        // The !! fails the test at once if the metadata carries no rebuy model at all.
        val offer = ViewModelProvider(host)[MetaDataViewModel::class.java].getOnClickRebuyModel()!!
        assertTrue(offer.isEnabled && offer.isEligible)
        val modal = OneClickRebuyModal(host, offer)
        // The modal is shown on the host's fragment manager; its view exists only after the show
        // has been processed, so it is polled for below.
        modal.show(host.supportFragmentManager, "javaClass")
        // Waits until the button is enabled, not just inflated, so the tests never click a button
        // that is still disabled.
        assertTrue(waitUntil { modal.view?.findViewById<Button>(R.id.button_rebuy)?.isEnabled == true })
        // The modal must name the seeded package; "Premium 3 months" is the text expected for
        // lastPackage.
        assertTrue(AppTestSupport.visibleTexts(modal.requireView()).any { it.contains("Premium 3 months") })
        return modal to modal.requireView().findViewById(R.id.button_rebuy)
    }

    @Test
    fun theLastPackageIsBoughtAgainInOneTap() {
        // Card approval is set before the tap. The declined test leaves this out, and there the
        // same tap fails.
        server.approveCardPayments(email)
        val (modal, buy) = openOffer()
        buy.performClick()
        assertTrue(waitUntil { server.isPremium(email) })
        // Exactly one paid package, the seeded one. A second charge from the single tap would make
        // this list two long.
        assertEquals(listOf(lastPackage), server.paidPackages(email))
        assertTrue(waitUntil { AppTestSupport.visibleTexts(modal.requireView()).contains(modal.getString(R.string.rebuy_done)) })
    }

    @Test
    fun aDeclinedCardLeavesTheMemberUnpaid() {
        val (modal, buy) = openOffer()
        buy.performClick()
        // Waits for the payment error text first, so the premium check below runs only after the
        // failed attempt has been answered.
        assertTrue(waitUntil { AppTestSupport.visibleTexts(modal.requireView()).contains(modal.getString(R.string.error_payment)) })
        assertFalse(server.isPremium(email))
        // After the decline the button is enabled again, so the member can retry.
        assertTrue(buy.isEnabled)
    }
}
