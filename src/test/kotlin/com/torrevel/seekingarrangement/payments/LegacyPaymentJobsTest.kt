/*
 * Drives the older upgrade and boost screens through ChinaPaymentModeActivity against a fresh
 * local server, signed in as one member. upgradeScreen() walks from settings to the upgrade
 * screen. payThroughGateway() stands in for the web view: it fetches the gateway page over HTTP,
 * feeds the address it leads to into the web view's client, and returns the result to the payment
 * screen by hand. It returns the message of the outcome dialog. The UnionPay test calls it twice
 * on the same screen, first failing and then, after approval, succeeding. The boost test never
 * reaches the gateway.
 */
package com.torrevel.seekingarrangement.payments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.backTo
import com.torrevel.seekingarrangement.testsupport.open
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.signInAsTheApp
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.view.activities.ChinaPaymentModeActivity
import com.torrevel.seekingarrangement.view.activities.MenuActivity
import com.torrevel.seekingarrangement.view.activities.PurchaseBoostActivity
import com.torrevel.seekingarrangement.view.activities.SettingsActivity
import com.torrevel.seekingarrangement.view.activities.SettingsPaymentHistoryActivity
import com.torrevel.seekingarrangement.view.activities.UpgradePremiumActivity
import com.torrevel.seekingarrangement.views.activities.PaymentWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import standin.server.isPremium
import standin.server.paymentMethods
import java.net.URL

/** The older upgrade screen (from the payment history) and the older menu's boost screen pay with AliPay or UnionPay. */
@RunWith(RobolectricTestRunner::class)
class LegacyPaymentJobsTest {
    private lateinit var server: StandInServer
    private val james = "james@example.com"

    @Before
    fun start() {
        server = AppTestSupport.startServer()
        // Signed in once in @Before, so both tests act as the same member.
        signInAsTheApp(AppTestSupport.context, server, james)
    }

    @After
    fun stop() {
        server.stop()
        resetProcessState()
    }

    /** Settings, payment history (none yet), its upgrade button, the older upgrade screen with its packages priced. */
    private fun upgradeScreen(): UpgradePremiumActivity {
        val settings = open(SettingsActivity::class.java, Intent(AppTestSupport.context, SettingsActivity::class.java))
        AppTestSupport.idle(100)
        settings.findViewById<View>(R.id.lay_payments).performClick()
        val history = openStarted(settings, SettingsPaymentHistoryActivity::class.java)
        val upgrade = history.findViewById<View>(R.id.bt_browsemembers)
        // The upgrade button shows only once the history has loaded empty.
        assertTrue(AppTestSupport.waitUntil { upgrade.isShown })
        upgrade.performClick()
        val screen = openStarted(history, UpgradePremiumActivity::class.java)
        // The first price stays empty until the packages load, so this wait marks the screen as
        // ready.
        assertTrue(AppTestSupport.waitUntil { screen.findViewById<TextView>(R.id.tv_price_one).text.isNotEmpty() })
        return screen
    }

    /** Pay, then the gateway's page as the web view would load it: its answer leads back to the app's success or cancel address. */
    private fun payThroughGateway(china: ChinaPaymentModeActivity): String {
        china.findViewById<View>(R.id.button_pay).performClick()
        var started: Intent? = null
        // Peeks at the started intent without consuming it, so openStarted below can still open
        // the web screen.
        assertTrue(AppTestSupport.waitUntil { shadowOf(china).peekNextStartedActivity()?.also { started = it } != null })
        val web = openStarted(china, PaymentWebViewActivity::class.java)
        // Reads the gateway page named by the intent's "link" extra directly instead of rendering
        // it.
        val page = URL(started!!.getStringExtra("link")).readText()
        // The text after url=, up to the next quote, is the address the page leads to. The `!!`
        // fails the test if there is none.
        val next = Regex("url=([^\"]+)").find(page)!!.groupValues[1]
        // The web view is the first child of the activity's content frame.
        val view = web.window.decorView.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as WebView }
        // Passing that address as a main-frame redirect lets the activity's own client act on the
        // gateway's answer, which must finish the activity.
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(next)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertTrue(web.isFinishing)
        // Results are not passed between activities automatically here, so the web screen's code
        // and intent are given back as the answer to the started intent.
        shadowOf(china).receiveResult(started, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        backTo(china)
        AppTestSupport.idle()
        // Dismissing the dialog with its positive button leaves the screen ready for a second
        // call.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        return message
    }

    @Test
    fun payWithUnionPayAfterAnUnpaidAttempt() {
        // With the client's country set to CN, the upgrade screen prices its packages in CNY.
        server.setClientCountry("CN")
        val upgrade = upgradeScreen()
        assertEquals("CNY", upgrade.findViewById<TextView>(R.id.tv_currency_one).text.toString())
        assertEquals("30 " + upgrade.getString(R.string.days), upgrade.findViewById<TextView>(R.id.tv_daya_packagetwo).text.toString())
        upgrade.findViewById<View>(R.id.lay_packageone).performClick()
        val china = openStarted(upgrade, ChinaPaymentModeActivity::class.java)
        china.findViewById<View>(R.id.lay_unionpay).performClick()
        // Before card payments are approved, the gateway's answer produces the error message and
        // the member stays non-premium.
        assertEquals(china.getString(R.string.common_error_attempt), payThroughGateway(china))
        assertFalse(server.isPremium(james))

        // After approval, the same screen runs the same flow again and now succeeds.
        server.approveCardPayments(james)
        assertEquals(china.getString(R.string.payment_success), payThroughGateway(china))
        assertTrue(server.isPremium(james))
        // Only the successful attempt is recorded as a payment method.
        assertEquals(listOf("UnionPay"), server.paymentMethods(james))
        // The local "is_premium" preference is written later than the server's state, so this
        // polls with 250 ms idles until it reads "1".
        assertTrue(AppTestSupport.waitUntil { AppTestSupport.idle(250); SAPreferences.readString(AppTestSupport.context, "is_premium") == "1" })
    }

    /** The older menu's boost row, its five boosts: in dollars they ask for a China location. */
    @Test
    fun aDollarPriceAsksForAChinaLocation() {
        // Card payments are approved, so only the location check can stop this payment.
        server.approveCardPayments(james)
        val menu = open(MenuActivity::class.java, Intent(AppTestSupport.context, MenuActivity::class.java))
        AppTestSupport.idle(100)
        menu.findViewById<View>(R.id.view_bottom).performClick()
        val boosts = openStarted(menu, PurchaseBoostActivity::class.java)
        // The label gains its price only after the boost prices load.
        assertTrue(AppTestSupport.waitUntil { boosts.findViewById<TextView>(R.id.bt_attract_five).text.contains("39.99") })
        boosts.findViewById<View>(R.id.bt_attract_five).performClick()
        val china = openStarted(boosts, ChinaPaymentModeActivity::class.java)
        assertEquals("5 " + china.getString(R.string.boost_free_plural), china.findViewById<TextView>(R.id.tv_one).text.toString())
        // With a dollar price, paying shows the location alert. No gateway screen is started and
        // no payment method is recorded.
        china.findViewById<View>(R.id.button_pay).performClick()
        AppTestSupport.idle()
        assertEquals(china.getString(R.string.select_china_location), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertNull(shadowOf(china).peekNextStartedActivity())
        assertTrue(server.paymentMethods(james).isEmpty())
    }
}
