/*
 * Drives the main screen through Search, a member profile and a chat to check when the rating
 * prompt appears and where each of its answers leads. promptAfterAMessage moves the stored install
 * time back a week, sends a message and returns the prompt. Each test then taps one answer. The
 * "no" path goes on into the feedback activity and counts the tickets the server receives. The
 * "yes" paths check which activity intents are started. tearDown stops the server and resets
 * process state so the next test starts from a fresh host.
 */
package com.torrevel.seekingarrangement.profiles

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.discover.cardNames
import com.torrevel.seekingarrangement.discover.find
import com.torrevel.seekingarrangement.discover.openMainScreen
import com.torrevel.seekingarrangement.discover.openTab
import com.torrevel.seekingarrangement.discover.shownFragment
import com.torrevel.seekingarrangement.discover.shownList
import com.torrevel.seekingarrangement.discover.signInFromAnotherCountry
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments.MemberProfileFragment
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments.ChatFragment
import com.torrevel.seekingarrangement.kotlin.features.rateapp.RateAppNoFragment
import com.torrevel.seekingarrangement.kotlin.features.rateapp.RateAppPromptFragment
import com.torrevel.seekingarrangement.kotlin.features.rateapp.RateAppYesFragment
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments.SearchFragmentNew
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.startedActivity
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.views.activities.RateAppSendFeedbackActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** After a week with the app, a sent message asks for a rating; "no" leads to feedback, which reaches the server, "yes" to the store. */
@RunWith(RobolectricTestRunner::class)
class RateAppJobsTest {
    private lateinit var server: StandInServer
    /**
     * Set only by promptAfterAMessage; shownDialog reads it, so it must not be called before that.
     */
    private lateinit var host: SaHostActivity

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
        resetProcessState()
    }

    /**
     * A fragment that is still in the manager but has no view is treated as not shown, which lets
     * a test wait for a sheet to close.
     */
    private inline fun <reified T : DialogFragment> shownDialog(): T? =
        host.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }

    /** A week after the install, Ava writes to James from his profile, found in Search; the rating prompt shows. */
    private fun promptAfterAMessage(): RateAppPromptFragment {
        // the app was installed a week ago
        SAPreferences.putLong(AppTestSupport.context, "installTime", System.currentTimeMillis() - 7 * 86_400_000L)
        // 7 × 86,400,000 ms is seven days, so the stored install time is one week ago when the
        // main screen opens.
        host = openMainScreen(server, "ava@example.com")
        val search = openTab<SearchFragmentNew>(host, R.id.searchFragment)
        val list = shownList(search)
        // Search results load asynchronously, so the test polls until James's card appears.
        assertTrue(waitUntil { "JamesBrooks" in cardNames(list) })
        // The name's index in cardNames is used as the child position, so cardNames must follow
        // the list's child order.
        list.getChildAt(cardNames(list).indexOf("JamesBrooks")).performClick()
        // The test waits for the profile's message row to be shown before tapping the button
        // inside it.
        assertTrue(waitUntil { (shownFragment(host) as? MemberProfileFragment)?.view?.find<View>(R.id.layMessage)?.isShown == true })
        shownFragment(host)!!.requireView().find<View>(R.id.btnMessage).performClick()
        assertTrue(waitUntil { shownFragment(host) is ChatFragment })

        val chat = shownFragment(host)!!.requireView()
        chat.find<EditText>(R.id.et_message).setText("Looking forward to Friday!")
        chat.find<View>(R.id.iv_send).performClick()
        // The prompt is expected only after the send, not when the chat opens.
        assertTrue(waitUntil { shownDialog<RateAppPromptFragment>() != null })
        return shownDialog<RateAppPromptFragment>()!!
    }

    @Test
    fun aWeekInAMessageAsksForARatingAndNoLeadsToFeedback() {
        promptAfterAMessage().requireView().find<View>(R.id.view_no).performClick()
        assertTrue(waitUntil { shownDialog<RateAppNoFragment>() != null })
        shownDialog<RateAppNoFragment>()!!.requireView().find<View>(R.id.button_send_feedback).performClick()

        // Picks up the activity that the feedback button started and runs it.
        val feedback = openStarted(host, RateAppSendFeedbackActivity::class.java)
        val category = feedback.findViewById<Spinner>(R.id.sp_reportreason)
        // The category list counts as loaded once it has more than one entry.
        assertTrue(waitUntil { (category.adapter?.count ?: 0) > 1 })
        feedback.findViewById<EditText>(R.id.et_description).setText("Please add a dark theme.")
        feedback.findViewById<EditText>(R.id.et_subject).setText("Dark theme")
        feedback.findViewById<View>(R.id.button_send_feedback).performClick()
        // When nothing should arrive there is no condition to wait on, so the test idles for a
        // fixed time and then checks that no ticket arrived.
        AppTestSupport.idle(500)
        assertEquals("a feedback with no category chosen is refused", 0, server.sentBy("support", "ava@example.com").size)

        category.setSelection(7) // Suggestion / Feedback
        // Clearing the subject, with a category now chosen, leaves the subject as the only missing
        // field.
        feedback.findViewById<EditText>(R.id.et_subject).setText("")
        feedback.findViewById<View>(R.id.button_send_feedback).performClick()
        AppTestSupport.idle(500)
        assertEquals("a feedback without a subject is refused", 0, server.sentBy("support", "ava@example.com").size)

        feedback.findViewById<EditText>(R.id.et_subject).setText("Dark theme")
        feedback.findViewById<View>(R.id.button_send_feedback).performClick()
        // The two refused sends left nothing behind, so exactly one ticket is expected now.
        assertTrue(waitUntil { server.sentBy("support", "ava@example.com").size == 1 })
        val ticket = JSONObject(server.sentBy("support", "ava@example.com").single())
        assertEquals("Please add a dark theme.", ticket.getString("message"))
        // The ticket carries the chosen category as the string id "10".
        assertEquals("10", ticket.getString("category_id"))
    }

    @Test
    fun yesAndRateNowOpenTheAppsStorePage() {
        promptAfterAMessage().requireView().find<View>(R.id.view_yes).performClick()
        assertTrue(waitUntil { shownDialog<RateAppYesFragment>() != null })
        shownDialog<RateAppYesFragment>()!!.requireView().find<View>(R.id.button_rate_now).performClick()
        val store = startedActivity(host)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store intent's URI ends with the host's own package name.
        assertEquals("market://details?id=" + host.packageName, store.dataString)
    }

    /** Signed in from China, Rate now closes the sheet and opens no store page. */
    @Test
    fun fromChinaRateNowOpensNoStore() {
        // Called before the prompt flow, so the sign-in that the flow relies on comes from CN.
        signInFromAnotherCountry(server, "ava@example.com", "CN")
        promptAfterAMessage().requireView().find<View>(R.id.view_yes).performClick()
        assertTrue(waitUntil { shownDialog<RateAppYesFragment>() != null })
        shownDialog<RateAppYesFragment>()!!.requireView().find<View>(R.id.button_rate_now).performClick()
        // With no store to open, the sheet itself must close, which shownDialog reports as null.
        assertTrue(waitUntil { shownDialog<RateAppYesFragment>() == null })
        // generateSequence keeps taking started activities until none is left; not one of them may
        // be a view intent.
        assertTrue(generateSequence { startedActivity(host) }.none { it.action == Intent.ACTION_VIEW })
    }
}
