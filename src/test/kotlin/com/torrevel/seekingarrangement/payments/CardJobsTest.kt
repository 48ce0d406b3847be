package com.torrevel.seekingarrangement.payments

import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.paymentcountries.paymentCountriesSimplified
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.ManageCardHostActivity
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.fragments.AddNewCardFragment
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.testsupport.currentFragment
import com.torrevel.seekingarrangement.testsupport.dialogTexts
import com.torrevel.seekingarrangement.testsupport.open
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.signInWithPassword
import com.torrevel.seekingarrangement.testsupport.signedCall
import com.torrevel.seekingarrangement.utils.SAPreferences
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer
import standin.server.savedCards

/**
 * The saved-cards screen lists the member's cards, makes another one the primary card and deletes one.
 * From that screen's "Add new card", the card form, 3-D Secure device data collection and the zero-amount check.
 * Nothing in the program starts the saved-cards host: the member signs in through the app, then the host is opened by its Intent.
 */
@RunWith(RobolectricTestRunner::class)
class CardJobsTest {
    private lateinit var server: StandInServer
    private lateinit var uid: String
    private val james = "james@example.com"

    @Before
    fun start() {
        server = AppTestSupport.startServer()
        val signIn = signInWithPassword(james, AppTestSupport.PASSWORD)
        assertTrue("signed in", waitUntil { shadowOf(signIn).peekNextStartedActivity()?.component?.className == SaHostActivity::class.java.name })
        uid = SAPreferences.readString(AppTestSupport.context, "uid")
    }

    @After
    fun stop() {
        server.stop()
        resetProcessState()
    }

    /** A card saved through the server's own zero-amount check, as the add-card screen saves one. */
    private fun saveCard(number: String, holder: String) {
        val ctx = AppTestSupport.context
        val answer = signedCall(server, "POST", "users/$uid/billing/charge-zero-auth", SAPreferences.readString(ctx, "api_key"),
            SAPreferences.readString(ctx, "api_secret"), JSONObject().put("number", number).put("expiryMonth", "12")
                .put("expiryYear", "29").put("cvv", "123").put("fullName", holder))
        assertEquals(answer.toString(), "success", answer.getString("status"))
    }

    private fun rows(list: RecyclerView): List<View> {
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun chooseThePrimaryCardAndDeleteOne() {
        saveCard("4242 4242 4242 4242", "James Visa")
        saveCard("5555 5555 5555 4444", "James Master")
        saveCard("6011 1111 1111 1117", "James Discover")
        val screen = AppTestSupport.start(ManageCardHostActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rvCards)
        assertTrue(AppTestSupport.waitUntil { list.adapter?.itemCount == 3 })
        var cards = rows(list)
        assertEquals("**** **** ****4242", cards[0].findViewById<TextView>(R.id.tvCardNumberMasked).text.toString())

        // The delete control acts only on the card that is checked.
        cards[2].findViewById<View>(R.id.layDeleteCard).performClick()
        AppTestSupport.idle(500)
        assertEquals(3, server.savedCards(james).size)
        cards[2].findViewById<View>(R.id.parent).performClick()
        cards = rows(list)
        cards[2].findViewById<View>(R.id.layDeleteCard).performClick()
        assertTrue(AppTestSupport.waitUntil { server.savedCards(james).size == 2 })

        cards = rows(list)
        cards[1].findViewById<View>(R.id.parent).performClick()
        val update = screen.findViewById<View>(R.id.btnUpdatePaymentMethod)
        assertTrue(update.isEnabled)
        update.performClick()
        assertTrue(AppTestSupport.waitUntil { server.savedCards(james).first { it.second }.first == "4444" })
        assertEquals(listOf("4242", "4444"), server.savedCards(james).map { it.first })
    }

    /** The saved-cards host (opened, unless [host] is given) with [cards] listed, then its "Add new card" form, which stays. */
    private fun openCardForm(cards: Int, host: ManageCardHostActivity =
        open(ManageCardHostActivity::class.java, Intent(AppTestSupport.context, ManageCardHostActivity::class.java))): ManageCardHostActivity {
        assertTrue(waitUntil { host.findViewById<RecyclerView>(R.id.rvCards)?.adapter?.itemCount == cards })
        host.findViewById<View>(R.id.addNewCard).performClick()
        assertTrue(waitUntil { currentFragment(host) is AddNewCardFragment })
        AppTestSupport.idle(500)
        assertTrue(currentFragment(host) is AddNewCardFragment)
        val country = host.findViewById<AutoCompleteTextView>(R.id.sp_countries)
        assertTrue("the countries", waitUntil { (country.adapter?.count ?: 0) > 1 })
        return host
    }

    /** The holder and billing address typed in, and [name] chosen from the country list as it is typed. */
    private fun fillHolderAndAddress(host: ManageCardHostActivity, name: String) {
        for ((id, text) in listOf(R.id.et_fname to "James Hart", R.id.et_addresslineone to "1 Quay Street",
                R.id.et_city to "Toronto", R.id.et_state to "Ontario", R.id.et_postal to "M5J 2N8")) {
            host.findViewById<EditText>(id).setText(text)
        }
        val country = host.findViewById<AutoCompleteTextView>(R.id.sp_countries)
        country.requestFocus()
        country.setText(name)
        assertTrue(waitUntil { country.adapter.count == 1 })
        country.showDropDown()
        AppTestSupport.idle()
        val choices = shadowOf(RuntimeEnvironment.getApplication()).latestListPopupWindow
        choices.performItemClick(0)
    }

    /** A new card, then a second card in the same visit. */
    @Test
    fun addANewCardAfterAMistypedNumber() {
        saveCard("4242 4242 4242 4242", "James Visa")
        val host = openCardForm(1)
        fillHolderAndAddress(host, "Canada")
        host.findViewById<EditText>(R.id.et_expiry).setText("1229")
        host.findViewById<EditText>(R.id.et_cvv).setText("321")
        val number = host.findViewById<EditText>(R.id.et_card_number)
        val add = host.findViewById<View>(R.id.addCard)

        number.setText("5555555555554443")
        assertEquals(host.getString(R.string.invalid_card), host.findViewById<TextView>(R.id.tv_error_cardnumber).text.toString())
        assertFalse(add.isEnabled)
        number.setText("5555555555554444")
        assertEquals("5555 5555 5555 4444", number.text.toString())
        assertEquals("12/29", host.findViewById<EditText>(R.id.et_expiry).text.toString())
        assertTrue(add.isEnabled)
        add.performClick()

        // device data collection, then the zero-amount check once the 3-D Secure session ends
        assertTrue("the card is saved", waitUntil(20_000) { AppTestSupport.idle(5_000); server.savedCards(james).size == 2 })
        assertTrue(waitUntil { currentFragment(host) !is AddNewCardFragment })
        val list = host.findViewById<RecyclerView>(R.id.rvCards)
        assertTrue(waitUntil { list.adapter?.itemCount == 2 })
        assertEquals(listOf("4242", "4444"), server.savedCards(james).map { it.first })
        assertEquals("**** **** ****4444", rows(list)[1].findViewById<TextView>(R.id.tvCardNumberMasked).text.toString())

        // "Add new card" again in the same visit: a fresh form, and a second card saved from it
        openCardForm(2, host)
        fillHolderAndAddress(host, "Canada")
        host.findViewById<EditText>(R.id.et_card_number).setText("6011111111111117")
        host.findViewById<EditText>(R.id.et_expiry).setText("0330")
        host.findViewById<EditText>(R.id.et_cvv).setText("456")
        host.findViewById<View>(R.id.addCard).performClick()
        assertTrue("the second card is saved", waitUntil(20_000) { AppTestSupport.idle(5_000); server.savedCards(james).size == 3 })
        assertTrue(waitUntil { currentFragment(host) !is AddNewCardFragment && host.findViewById<RecyclerView>(R.id.rvCards)?.adapter?.itemCount == 3 })
        assertEquals(listOf("4242", "4444", "1117"), server.savedCards(james).map { it.first })
    }

    /** The list that Chinese locales show instead of the fetched one: each country once, under its own code. */
    @Test
    fun theChineseCountryListNamesEachCodeOnce() {
        val countries = paymentCountriesSimplified()
        assertTrue(countries.all { it.id.matches(Regex("[A-Z]{2}")) })
        assertEquals(countries.size, countries.map { it.id }.toSet().size)
        assertEquals(countries.size, countries.map { it.countryName }.toSet().size)
    }

    /**
     * The form's rules: an American Express card takes a four-digit CVV and any other card three; the expiry must be a whole MM/YY.
     * A past expiry (01/20) is left to the server: after device data collection its zero-amount check refuses the card, and the
     * form shows the refusal and stays.
     */
    @Test
    fun theCvvLengthFollowsTheCardBrandAndTheExpiryMustBeWholeAndNotPast() {
        val host = openCardForm(0)
        fillHolderAndAddress(host, "Canada")
        val number = host.findViewById<EditText>(R.id.et_card_number)
        val expiry = host.findViewById<EditText>(R.id.et_expiry)
        val cvv = host.findViewById<EditText>(R.id.et_cvv)
        val add = host.findViewById<View>(R.id.addCard)
        number.setText("378282246310005")
        expiry.setText("1229")
        cvv.setText("123")
        assertFalse(add.isEnabled)
        cvv.setText("1234")
        assertTrue(add.isEnabled)
        number.setText("4111111111111111")
        assertFalse(add.isEnabled)
        cvv.setText("123")
        assertTrue(add.isEnabled)
        expiry.setText("122")
        assertEquals(host.getString(R.string.invalid_exp), host.findViewById<TextView>(R.id.tv_error_expiry).text.toString())
        assertFalse(add.isEnabled)
        expiry.setText("0120")
        assertTrue(add.isEnabled)
        add.performClick()
        // device data collection, the end of the 3-D Secure session, then the zero-amount check's refusal (shown for a short while)
        assertTrue("the refusal", waitUntil(20_000) { AppTestSupport.idle(500); "Card expired" in AppTestSupport.visibleTexts(host) })
        assertTrue(dialogTexts().isEmpty())
        assertTrue(currentFragment(host) is AddNewCardFragment)
        assertTrue(server.savedCards(james).isEmpty())
    }
}
