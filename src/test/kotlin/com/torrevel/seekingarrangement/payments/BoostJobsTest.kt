/*
 * Exercises the boost activities reached from the profile menu's boost row, against a local server
 * started per test, with billing driven by BillingClient's testOnly hooks. tapBoostRow signs in,
 * launches the app, switches the bottom navigation to the menu tab, keeps that MenuFragment in the
 * menu field and taps the boost row; each test then takes the activity the tap started,
 * ActivateAttractBoostActivity or PurchaseBoostActivity, and works it. Payment choices appear in a
 * dialog read through ShadowDialog. Results are checked on the server (boost credits, boosted
 * state) or in the Intent that starts the card checkout.
 */
package com.torrevel.seekingarrangement.payments

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.android.billingclient.api.BillingClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.kotlin.features.menu.presentation.ui.MenuFragment
import com.torrevel.seekingarrangement.models.PackagesModel
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.dialogTexts
import com.torrevel.seekingarrangement.testsupport.launchApp
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.backTo
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.torrevel.seekingarrangement.views.activities.ActivateAttractBoostActivity
import com.torrevel.seekingarrangement.views.activities.CCPaymentsActivity
import com.torrevel.seekingarrangement.views.activities.PurchaseBoostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import standin.server.boostCredits
import standin.server.isBoosted
import standin.server.paidInStore

/** The profile menu's boost row buys boosts through Google Play, or spends a boost the member has. */
@RunWith(RobolectricTestRunner::class)
class BoostJobsTest {
    /**
     * Created anew in start before each test; stop shuts it down.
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

    /** The member signed in, the program started from its launcher, its menu tab, and a tap on the boost row. */
    private lateinit var menu: MenuFragment

    /**
     * The tab switch waits until the host shows its first fragment, and the row click waits a
     * further 500 ms so the menu's views are laid out and bound.
     */
    private fun tapBoostRow(): SaHostActivity {
        AppTestSupport.signIn(server, james)
        val host = openStarted(launchApp(), SaHostActivity::class.java)
        // Re-read on every poll, because the primary navigation fragment changes as the tab
        // switches.
        fun shown(): Fragment? = (host.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
        assertTrue(AppTestSupport.waitUntil { shown() != null })
        host.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menuFragment
        assertTrue(AppTestSupport.waitUntil { shown() is MenuFragment })
        // Kept so activateABoost can read the boost button on this same fragment after returning
        // to the host.
        menu = shown() as MenuFragment
        AppTestSupport.idle(500)
        host.findViewById<View>(R.id.lay_boost_profile).performClick()
        return host
    }

    @Test
    fun activateABoost() {
        // Five boosts credited as a store purchase; one activation should leave four.
        server.paidInStore(james, AppTestSupport.PASSWORD, "boost_5")
        val host = tapBoostRow()
        val screen = openStarted(host, ActivateAttractBoostActivity::class.java)
        assertTrue(screen.findViewById<TextView>(R.id.tv_available_boost).text.contains("5"))
        screen.findViewById<View>(R.id.bt_attractnow).performClick()
        assertTrue(AppTestSupport.waitUntil { server.isBoosted(james) })
        assertEquals(4, server.boostCredits(james))
        assertTrue(AppTestSupport.waitUntil { AppTestSupport.idle(400); screen.isFinishing })

        // Back on the menu the boost button counts down the hour; a few steps of the main thread
        // at a time, as an end time it cannot read restarts the count-down without end.
        backTo(host)
        val button = menu.requireView().findViewById<TextView>(R.id.bt_boost_prof)
        repeat(20) { shadowOf(Looper.getMainLooper()).runOneTask() }
        // The regex accepts 00:59:ss or 00:58:ss: the boost's hour has begun counting down, with
        // slack for seconds passing before the text is read.
        assertTrue(button.text.toString(), Regex("00:(59|58):\\d\\d").containsMatchIn(button.text))
    }

    @Test
    fun buyBoostsAfterAnUnpaidAttempt() {
        // Prices are in micros: 39_990_000 is 39.99, which the five-boost button shows with the
        // currency code in front, as "USD$39.99".
        BillingClient.testOnlyAddProduct("boost_1", BillingClient.ProductType.INAPP, 9_990_000, "USD")
        BillingClient.testOnlyAddProduct("boost_5", BillingClient.ProductType.INAPP, 39_990_000, "USD")
        BillingClient.testOnlyAddProduct("boost_10", BillingClient.ProductType.INAPP, 69_990_000, "USD")
        val screen = openStarted(tapBoostRow(), PurchaseBoostActivity::class.java)
        val five = screen.findViewById<TextView>(R.id.bt_attract_five)
        assertTrue(AppTestSupport.waitUntil { five.text.contains("39.99") })
        assertEquals("USD$39.99", five.text.toString())

        // Each try taps the five-boost button, checks that the payment dialog hides the card row
        // for this buyer, and picks Google Play.
        fun payWithPlay() {
            five.performClick()
            AppTestSupport.idle()
            val dialog = ShadowDialog.getLatestDialog()
            assertFalse(dialog.findViewById<View>(R.id.lay_creditcard).isShown)
            dialog.findViewById<View>(R.id.lay_googleplaystore).performClick()
        }
        // No payment answer is queued, so this flow ends as cancelled and no credits are added.
        payWithPlay()
        assertTrue(AppTestSupport.waitUntil { screen.getString(R.string.cancelled_order_txt) in AppTestSupport.visibleTexts(screen) })
        assertEquals(0, server.boostCredits(james))

        // The queued answer records the flow's purchase token on the server as boost_5, so the
        // second try credits 5 and shows the thanks dialog.
        BillingClient.testOnlyPayNextFlow { server.recordPlayPurchase(it.purchaseToken, "boost_5") }
        payWithPlay()
        assertTrue(AppTestSupport.waitUntil { server.boostCredits(james) == 5 })
        assertTrue(AppTestSupport.waitUntil { dialogTexts().any { it == screen.getString(R.string.thanks_for_pay) } })
    }

    /** A buyer in China: a boost opens the card-only sheet, whose card row hands that boost to the card checkout, which shows it. */
    @Test
    fun aBuyerInChinaChoosesTheCardForABoost() {
        val host = tapBoostRow()
        // The country is set after the menu is reached but before the purchase screen opens, and
        // the ten-boost price is then awaited in CNY.
        server.setClientCountry("CN")
        val screen = openStarted(host, PurchaseBoostActivity::class.java)
        val ten = screen.findViewById<TextView>(R.id.bt_attract_ten)
        assertTrue(AppTestSupport.waitUntil { ten.text.startsWith("CNY") })
        ten.performClick()
        AppTestSupport.idle()
        val sheet = ShadowDialog.getLatestDialog()
        // The card option is the sheet's only visible text, so no Google Play row is offered to
        // this buyer.
        assertEquals(listOf(screen.getString(R.string.credit_card_option)), AppTestSupport.visibleTexts(sheet.window!!.decorView))
        sheet.findViewById<View>(R.id.lay_creditcard).performClick()
        val checkout = shadowOf(screen).nextStartedActivity
        assertEquals(CCPaymentsActivity::class.java.name, checkout.component!!.className)
        val boosts = checkout.getParcelableArrayListExtra<PackagesModel>("list_data")!!
        // The checkout gets the whole package list plus the chosen index; an absent posSelected
        // gives -1 and the lookup throws.
        val boost = boosts[checkout.getIntExtra("posSelected", -1)]
        assertEquals("boost_10", boost.product_id)
        // The started Intent is only recorded, so the checkout activity is built from it here to
        // read what it shows.
        val paying = Robolectric.buildActivity(CCPaymentsActivity::class.java, checkout).setup().get()
        assertTrue(AppTestSupport.waitUntil { "10 " + screen.getString(R.string.boosts_title_p) in AppTestSupport.visibleTexts(paying) })
        assertTrue(paying.findViewById<TextView>(R.id.tv_excludetaxamt).text.contains(boost.price))
        // A boost is a one-time buy: no text starting with the tip_renew_onetime string may be
        // shown.
        assertTrue(AppTestSupport.visibleTexts(paying).none { it.startsWith(screen.getString(R.string.tip_renew_onetime)) })
    }
}
