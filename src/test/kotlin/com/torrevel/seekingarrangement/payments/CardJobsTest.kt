package com.torrevel.seekingarrangement.payments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.ManageCardHostActivity
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.signedCall
import com.torrevel.seekingarrangement.utils.SAPreferences
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import standin.server.savedCards

/** B7: the saved-cards screen lists the member's cards, makes another one the primary card and deletes one. */
@RunWith(RobolectricTestRunner::class)
class CardJobsTest {
    private lateinit var server: StandInServer
    private lateinit var uid: String
    private val james = "james@example.com"

    @Before
    fun start() {
        server = AppTestSupport.startServer()
        uid = AppTestSupport.signIn(server, james)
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
}
