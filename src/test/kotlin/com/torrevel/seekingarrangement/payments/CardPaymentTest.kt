/*
 * Checks card payments from the upgrade screen's payment host against a local server, with two
 * cards saved in setup through the server's zero-amount check. openCardCheckout opens the host,
 * lets a test pick a package, continues, chooses the credit-card row in the payment dialog and
 * waits for the checkout fragment showing both saved cards and a filled renewal line.
 * payThroughTheBank then selects the second card, pays, builds the bank's web-view activity from
 * the recorded Intent, follows the redirect that page names, and hands the activity's result back
 * to the host. Tests that call approveCardPayments end with the member premium and the payment
 * recorded; the one that does not ends unpaid.
 */
package com.torrevel.seekingarrangement.payments

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.fragments.CCPaymentFragment
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.PaymentsHostActivity
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.testsupport.signInAsTheApp
import com.torrevel.seekingarrangement.testsupport.signedCall
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.views.activities.PaymentWebViewActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import standin.server.isPremium
import standin.server.packagesOnSale
import standin.server.paidAmounts
import standin.server.paidPackages
import standin.server.paymentMethods
import standin.server.paymentReferences
import java.net.URL

/** Pay for a package with a saved card, through the bank's 3-D Secure page, from the upgrade screen's "Credit card". */
@RunWith(RobolectricTestRunner::class)
class CardPaymentTest {

    /**
     * Recreated in start for each test; stop shuts it down.
     */
    private lateinit var server: StandInServer
    private val email = "ava@example.com"

    @Before
    fun start() {
        server = AppTestSupport.startServer()
        // signedCall below reads the api key and secret from preferences after this sign-in.
        val uid = signInAsTheApp(AppTestSupport.context, server, email)
        val ctx = AppTestSupport.context
        // Saving both cards here gives the checkout two rows, so position 1 exists and is the card
        // payThroughTheBank picks, recorded later as "MasterCard 3222".
        for (number in listOf("4111111111111111", "2223003122003222")) {
            // Each card goes through the same signed zero-amount endpoint the add-card form uses,
            // with a December 2030 expiry.
            signedCall(server, "POST", "users/$uid/billing/charge-zero-auth", SAPreferences.readString(ctx, "api_key"),
                SAPreferences.readString(ctx, "api_secret"), JSONObject().put("number", number).put("expiryMonth", "12")
                    .put("expiryYear", "2030").put("cvv", "123").put("fullName", "Ava"))
        }
    }

    @After
    fun stop() {
        server.stop()
        com.torrevel.seekingarrangement.testsupport.resetProcessState()
    }

    /** The card checkout for the monthly subscription (or what [choose] chose on the upgrade screen), its two saved cards listed; returns the host and the card list. */
    private fun openCardCheckout(choose: (PaymentsHostActivity) -> Unit = {}): Pair<PaymentsHostActivity, RecyclerView> {
        // The source extra names where the upgrade was opened from; the ID-check test passes a
        // different one along with is_idv.
        val host = AppTestSupport.start(PaymentsHostActivity::class.java,
            Intent(AppTestSupport.context, PaymentsHostActivity::class.java).putExtra("source", "'Upgrade now' Menu"))
        assertTrue("the packages", packagesShown(host))
        // The chooser runs before Continue, so a package picked there replaces the monthly
        // subscription that the tests without a chooser check out.
        choose(host)
        host.findViewById<View>(R.id.button_continue).performClick()
        AppTestSupport.idle()
        // The dialog's card row leads to the CCPaymentFragment that checkout() looks for among the
        // host's nested fragments.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lay_creditcard).performClick()
        // and the package priced, which waits for the billing countries (the tax follows the country)
        assertTrue("the saved cards", waitUntil { checkout(host) != null && host.findViewById<RecyclerView>(R.id.rv_saved_cards).findViewHolderForAdapterPosition(1) != null
            && host.findViewById<TextView>(R.id.tv_renwal).text.isNotEmpty() })
        val cards = host.findViewById<RecyclerView>(R.id.rv_saved_cards)
        // no card is drawn as chosen before the member taps one: the checkout holds no choice yet
        assertEquals(listOf(false, false), (0..1).map { cards.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<RadioButton>(R.id.cbSelectIndicator).isChecked })
        return host to cards
    }

    /**
     * Looks one level down, among the primary navigation fragment's own children; null until the
     * card checkout has been added there.
     */
    private fun checkout(host: FragmentActivity) =
        host.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull { it is CCPaymentFragment }

    /** Pay with the second saved card; the bank's page (as the web view loads it) leads back to the app. */
    private fun payThroughTheBank(host: PaymentsHostActivity, cards: RecyclerView) {
        // Row 1 is the second saved card; since neither row starts checked, this click is what
        // makes the choice.
        cards.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        host.findViewById<View>(R.id.tv_pay).performClick()
        var started: Intent? = null
        // Polls for up to 20 s, idling 5 s each time, because the web-view activity is started
        // only after the charge has answered; peeking leaves the Intent in place for
        // nextStartedActivity below.
        assertTrue("the bank's 3-D Secure page opens", waitUntil(20_000) {
            AppTestSupport.idle(5_000)
            shadowOf(host).peekNextStartedActivity()?.also { started = it } != null
        })
        assertEquals(PaymentWebViewActivity::class.java.name, started!!.component!!.className)
        val bank = Robolectric.buildActivity(PaymentWebViewActivity::class.java, started).setup().get()
        // Fetches the bank page named by the link extra and takes the first url=... value up to a
        // quote: the address that page redirects to.
        val next = Regex("url=([^\"]+)").find(URL(started!!.getStringExtra("link")).readText())!!.groupValues[1]
        val view = (bank.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)).getChildAt(0) as WebView
        // Calls the web-view client directly with a main-frame redirect to that address, as if the
        // page had redirected; the client is then expected to finish the activity with a result.
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(next)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertTrue(bank.isFinishing)
        // nextStartedActivity takes the Intent peeked above, and the bank activity's result code
        // and data are delivered to the host as the result of that start.
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivity, shadowOf(bank).resultCode, shadowOf(bank).resultIntent)
    }

    @Test
    fun aSavedCardPaysThroughThreeDSecure() {
        // Has the server approve this member's card payments; the unauthenticated-card test leaves
        // this out.
        server.approveCardPayments(email)
        val (host, cards) = openCardCheckout()
        // the monthly subscription is checked out as one: it renews, and the button subscribes
        assertTrue(host.findViewById<TextView>(R.id.tv_renwal).text.startsWith(host.getString(R.string.autorenewed_on)))
        assertTrue(host.findViewById<TextView>(R.id.tv_pay).text.startsWith(host.getString(R.string.subscribe_text)))
        // a mistyped number in the new-card form is caught as it is typed
        host.findViewById<View>(R.id.lay_use_newcard).performClick()
        host.findViewById<EditText>(R.id.et_card_number).setText("4111111111111112")
        assertEquals(host.getString(R.string.invalid_card), host.findViewById<TextView>(R.id.tv_error_cardnumber).text.toString())
        host.findViewById<View>(R.id.lay_use_existingcard).performClick()

        payThroughTheBank(host, cards)

        assertTrue("credited once the bank confirmed", waitUntil { server.isPremium(email) })
        // The first subscription on sale is the monthly one the checkout uses when nothing is
        // chosen, and it must be the only package paid.
        assertEquals(listOf(packagesOnSale("subscription")[0].first), server.paidPackages(email))
        // Only the second card was charged, recorded as its brand and last four digits.
        assertEquals(listOf("MasterCard 3222"), server.paymentMethods(email))
        // the success sheet names the payment's reference, which the charge's answer gave before the bank's page
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_ref) != null })
        assertEquals(host.getString(R.string.trans_ref) + " " + server.paymentReferences(email).single(),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_ref).text.toString())
    }

    /** A buyer priced in yuan: the one-time row reads the yuan amount that the checkout charges and the server records. */
    @Test
    fun aBuyerPricedInYuanPaysTheOneTimePackageInYuan() {
        // Set before the host opens, so the packages load priced in yuan.
        server.setClientCountry("CN")
        server.approveCardPayments(email)
        val (host, cards) = openCardCheckout { host ->
            host.findViewById<TabLayout>(R.id.tabsProductsTypes).getTabAt(1)!!.select()
            var row: View? = null
            assertTrue(waitUntil {
                val list = (host.findViewById<ViewPager2>(R.id.pagerPremiumPackages).getChildAt(0) as RecyclerView)
                    .findViewHolderForAdapterPosition(1)?.itemView?.findViewById<RecyclerView>(R.id.rv_list_package)
                row = list?.findViewHolderForAdapterPosition(1)?.itemView
                row != null
            })
            // The whole part and the decimals sit in separate views, so "1680" and "00" joined
            // match the "1680.00 CNY" the server then records.
            assertEquals("1680 00", row!!.findViewById<TextView>(R.id.tv_amount).text.toString() + " " + row!!.findViewById<TextView>(R.id.tv_leftdecimalamt).text)
            row!!.performClick()
        }
        payThroughTheBank(host, cards)

        assertTrue(waitUntil { server.isPremium(email) })
        assertEquals(listOf("1680.00 CNY"), server.paidAmounts(email))
    }

    @Test
    fun anIdCheckIsCheckedOutAsOne() {
        // With is_idv set, Continue is pressed at once, with no package picked first.
        val host = AppTestSupport.start(PaymentsHostActivity::class.java,
            Intent(AppTestSupport.context, PaymentsHostActivity::class.java).putExtra("is_idv", true).putExtra("source", "'Purchase Idv' Menu"))
        host.findViewById<View>(R.id.button_continue).performClick()
        AppTestSupport.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lay_creditcard).performClick()
        assertTrue(waitUntil { checkout(host)?.view?.findViewById<TextView>(R.id.tv_renwal)?.text?.isNotEmpty() == true })
        val view = checkout(host)!!.requireView()
        assertEquals(host.getString(R.string.id_verification), view.findViewById<TextView>(R.id.tvTitle).text.toString())
        // For the ID check, the renewal line shows the refund offer in place of a renewal date.
        assertEquals(host.getString(R.string.offer_refunds), view.findViewById<TextView>(R.id.tv_renwal).text.toString())
    }

    @Test
    fun aCardTheBankDoesNotAuthenticateLeavesTheMemberUnpaid() {
        // approveCardPayments is not called, so the server does not authenticate this payment when
        // the bank page redirects.
        val (host, cards) = openCardCheckout()
        payThroughTheBank(host, cards)

        // Idles, then waits 2 s on a condition that is never met, giving any late crediting time
        // to happen before the server is checked.
        AppTestSupport.idle(1_000)
        waitUntil(2_000) { false }
        assertFalse(server.isPremium(email))
        assertTrue(server.paidPackages(email).isEmpty())
    }
}
