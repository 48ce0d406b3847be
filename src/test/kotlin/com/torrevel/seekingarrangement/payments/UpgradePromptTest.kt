/*
 * Checks the route from the free-message-limit prompt to PaymentsHostActivity, and the two "why"
 * sheets there, whose reasons depend on which member is signed in. The first test clicks upgrade
 * on the prompt, reads the intent that Robolectric recorded instead of launching it, and then
 * starts the host with that same intent. The second test opens the host directly with a menu
 * source. sheetTexts always reads the dialog shown most recently, so each sheet must be open, and
 * the one before it closed, when its texts are read.
 */
package com.torrevel.seekingarrangement.payments

import android.content.Intent
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.PaymentsHostActivity
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.testsupport.signInAsTheApp
import com.torrevel.seekingarrangement.views.activities.UpgradeToUnlimitedMessageActivity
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

/** A locked feature's prompt leads to the upgrade screen, whose "why" links explain what Premium and Diamond give. */
@RunWith(RobolectricTestRunner::class)
class UpgradePromptTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = AppTestSupport.startServer()
    }

    @After
    fun stop() {
        server.stop()
        com.torrevel.seekingarrangement.testsupport.resetProcessState()
    }

    /**
     * Reads the texts of whichever dialog Robolectric saw shown last. The window!! fails if that
     * dialog has no window.
     */
    private fun sheetTexts(): List<String> = AppTestSupport.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun theFreeMessageLimitPromptLeadsToTheUpgradeAndItsReasons() {
        signInAsTheApp(AppTestSupport.context, server, "james@example.com")
        val prompt = AppTestSupport.start(UpgradeToUnlimitedMessageActivity::class.java)
        // Under Robolectric this click only queues the next activity's intent; nothing is
        // launched.
        prompt.findViewById<View>(R.id.button_upgrade).performClick()
        // nextStartedActivity takes the intent that the upgrade click queued, so the host can be
        // checked and then started from it.
        val upgrade: Intent = shadowOf(prompt).nextStartedActivity
        assertEquals(PaymentsHostActivity::class.java.name, upgrade.component!!.className)
        // The source extra records where the upgrade began; this exact string is what the
        // free-message-limit prompt sends.
        assertEquals("Free trial limit exceeded - Conversation", upgrade.getStringExtra("source"))
        // The prompt closes itself once it hands off to the upgrade screen.
        assertTrue(prompt.isFinishing)

        // The host is started with the captured intent, so it sees the same source extra the
        // prompt set.
        val host = AppTestSupport.start(PaymentsHostActivity::class.java, upgrade)
        // Waits for both product tabs before tapping the "why" links.
        assertTrue(waitUntil { host.findViewById<TabLayout>(R.id.tabsProductsTypes).tabCount == 2 })
        host.findViewById<View>(R.id.tv_whypre).performClick()
        // Idling lets the tapped link's dialog show before sheetTexts looks for the latest one.
        AppTestSupport.idle()
        val premium = sheetTexts()
        assertTrue(premium.contains(host.getString(R.string.why_prem)))
        // a Generous member is told what Premium unlocks for them
        assertTrue(premium.contains(host.getString(R.string.why_prem_unlock_conversation)))
        // The Premium sheet is closed so that the next dialog read is the Diamond one.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_okay).performClick()

        host.findViewById<View>(R.id.tv_whydia).performClick()
        AppTestSupport.idle()
        assertTrue(sheetTexts().containsAll(listOf(host.getString(R.string.why_dia), host.getString(R.string.why_dia_diamond))))
    }

    @Test
    fun anAttractiveMemberIsGivenTheOtherReasons() {
        // Signs in as a different member than the first test, so the Premium sheet must give the
        // other set of reasons.
        signInAsTheApp(AppTestSupport.context, server, "ava@example.com")
        val host = AppTestSupport.start(PaymentsHostActivity::class.java,
            Intent(AppTestSupport.context, PaymentsHostActivity::class.java).putExtra("source", "'Upgrade now' Menu"))
        host.findViewById<View>(R.id.tv_whypre).performClick()
        AppTestSupport.idle()
        val premium = sheetTexts()
        assertTrue(premium.contains(host.getString(R.string.why_prem_attract_one)))
        // The conversation-unlock reason must be absent, so a sheet that listed both members'
        // reasons would fail here.
        assertTrue(!premium.contains(host.getString(R.string.why_prem_unlock_conversation)))
    }
}
