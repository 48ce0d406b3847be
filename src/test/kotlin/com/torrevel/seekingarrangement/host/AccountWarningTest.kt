/*
 * Takes three kinds of server-raised account warnings through real activities under Robolectric,
 * then checks both the screen and what the server recorded. An admin message appears after the
 * member replies to a notification: a reply broadcast goes to NotificationReceiver, and the admin
 * screen is built from the Intent that was started. That screen only finishes once the understand
 * switch is on and accept is tapped again. The stick warning and the site message both open from
 * the main screen, and startedScreen searches the queued started Intents for the expected class.
 * start signs in before each test, and stop stops the server and resets process state.
 */
package com.torrevel.seekingarrangement.host

import android.app.RemoteInput
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.broadcastreceivers.NotificationReceiver
import com.torrevel.seekingarrangement.kotlin.features.stickwarning.StickWarningWebActivity
import com.torrevel.seekingarrangement.views.activities.AdminMessageShowActivity
import com.torrevel.seekingarrangement.views.activities.OnSiteMessagingActivity
import com.torrevel.seekingarrangement.discover.openMainScreen
import com.torrevel.seekingarrangement.discover.ownMetadata
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import standin.server.hasUnreadAdminMessage
import standin.server.siteMessageAnswers
import java.util.Base64

/**
 * The account warnings the server raises: an admin message to acknowledge, and the stick warning page, from the start;
 * the site message that Discover opens.
 */
@RunWith(RobolectricTestRunner::class)
class AccountWarningTest {

    private lateinit var server: StandInServer
    /**
     * A getter rather than a stored value, so each use returns the application Robolectric created
     * for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = AppTestSupport.startServer()
        AppTestSupport.signIn(server, "chloe@example.com")
    }

    @After
    fun stop() {
        server.stop()
        resetProcessState()
    }

    /** The member answers a message from its notification (the reply the platform hands the app's receiver). */
    private fun replyToAMessage() {
        // The receiver gets memberId set to James's uid and not_id set to 7. The key passed to
        // RemoteInput.Builder must match the Bundle key, because addResultsToIntent only carries
        // over results whose key belongs to one of the given RemoteInputs.
        val reply = Intent(app, NotificationReceiver::class.java)
            .putExtra("memberId", server.memberUid("james@example.com")).putExtra("not_id", 7)
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder("NotificationReply").build()), reply,
            Bundle().apply { putCharSequence("NotificationReply", "Hello") })
        app.sendBroadcast(reply)
    }

    @Test
    fun anAdminMessageOpensOnTheNextAnswerAndIsAcknowledged() {
        server.sendAdminMessage("chloe@example.com", "Profile photo removed", "One of your photos broke our guidelines.")
        replyToAMessage()
        // Only peeks, so the Intent stays queued and the next line can take it with
        // nextStartedActivity to build the screen.
        assertTrue(AppTestSupport.waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == AdminMessageShowActivity::class.java.name })
        val screen = Robolectric.buildActivity(AdminMessageShowActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val heading = screen.findViewById<TextView>(R.id.tv_heading)
        // The heading is polled rather than read once, because the screen may fill it in after
        // setup returns; the texts are compared only once it is non-empty.
        assertTrue(AppTestSupport.waitUntil { heading.text.isNotEmpty() })
        assertEquals("Profile photo removed", heading.text.toString())
        assertEquals("One of your photos broke our guidelines.", screen.findViewById<TextView>(R.id.tv_admin_message).text.toString())

        // The first tap on accept, made with the understand switch off, only reveals tv_four and
        // leaves the message unread on the server. The second tap, made with the switch on,
        // finishes the screen and clears the unread flag.
        screen.findViewById<android.view.View>(R.id.button_accept).performClick()
        assertEquals(android.view.View.VISIBLE, screen.findViewById<TextView>(R.id.tv_four).visibility)
        assertTrue(server.hasUnreadAdminMessage("chloe@example.com"))

        screen.findViewById<SwitchCompat>(R.id.sw_understand).isChecked = true
        screen.findViewById<android.view.View>(R.id.button_accept).performClick()
        assertTrue(AppTestSupport.waitUntil { screen.isFinishing })
        assertFalse(server.hasUnreadAdminMessage("chloe@example.com"))
    }

    /** The screen the main screen started of that class, opened from the Intent that started it. */
    private fun <T : android.app.Activity> startedScreen(cls: Class<T>): T {
        var opened: Intent? = null
        assertTrue(AppTestSupport.waitUntil {
            // Each poll removes queued started Intents one by one until one names cls; the
            // sequence ends when nextStartedActivity returns null. Intents for other classes that
            // come before the match are consumed and are no longer there for later lookups.
            opened = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            opened != null
        })
        return Robolectric.buildActivity(cls, opened).setup().get()
    }

    /** The page the web view loads, fetched as the device would fetch it: the site's host is the stand-in server here. */
    private fun load(url: String): String =
        java.net.URL(url.replace("https://members.site.example/", server.baseUrl())).readText()

    @Test
    fun aStickWarningOpensFromTheStartAndClosesOnceAcknowledgedOnItsPage() {
        server.sendStickWarning("chloe@example.com", "Final warning", "Asking members for money breaks our guidelines.")
        openMainScreen(server, "chloe@example.com")
        val screen = startedScreen(StickWarningWebActivity::class.java)
        val web = screen.findViewById<android.webkit.WebView>(R.id.webview)
        val url = shadowOf(web).lastLoadedUrl
        val apiKey = com.torrevel.seekingarrangement.utils.SAPreferences.readString(app, "api_key")
        assertTrue(url.contains("user=" + server.memberUid("chloe@example.com")))
        // The expected token is the stored api_key, Base64-encoded from its UTF-8 bytes. Because
        // the URL must end with it, access_token has to be the last parameter.
        assertTrue(url.endsWith("access_token=" + Base64.getEncoder().encodeToString(apiKey.toByteArray())))
        val page = load(url)
        assertTrue(page, page.contains("Asking members for money breaks our guidelines."))
        // Robolectric's web view loads no pages, so the client's onPageFinished is called by hand
        // with the same URL. On the warning page itself, the screen must stay open.
        shadowOf(web).webViewClient.onPageFinished(web, url)
        assertFalse(screen.isFinishing)

        // the member acknowledges on the page: its link is followed in the web view
        val link = java.net.URL(java.net.URL(url), Regex("href=\"([^\"]*acknowledge[^\"]*)\"").find(page)!!.groupValues[1]).toString()
        // The link is the first href containing acknowledge, resolved against the page URL so that
        // a relative path also works. Fetching it is what records the acknowledgement on the
        // server, and only onPageFinished for that link then finishes the screen.
        load(link)
        shadowOf(web).webViewClient.onPageFinished(web, link)
        assertTrue(screen.isFinishing)
        assertFalse(ownMetadata(server).getBoolean("has_unacknowledged_punishment"))
    }

    /**
     * The site message waiting for Noah (the seed leaves it) opens from his Discover with its title, text and call to
     * action; Remind me later is recorded on the server, and the message waits no more.
     */
    @Test
    fun aSiteMessageOpensFromDiscoverAndRemindMeLaterIsRecorded() {
        // Noah's waiting message comes from the seed, so the test needs no setup: opening the main
        // screen alone starts OnSiteMessagingActivity.
        openMainScreen(server, "noah@example.com")
        val screen = startedScreen(OnSiteMessagingActivity::class.java)
        val title = screen.findViewById<TextView>(R.id.tv_header)
        assertTrue(AppTestSupport.waitUntil { title.text.toString() == "Before your first date" })
        assertEquals("Meet in a public place and tell a friend where you are going.", screen.findViewById<TextView>(R.id.tv_desc).text.toString())
        assertEquals("Read the safety tips", screen.findViewById<TextView>(R.id.button_c).text.toString())

        // Remind me later must send exactly one answer, remindme. Afterwards the member's metadata
        // must no longer report is_on_site_message.
        screen.findViewById<android.view.View>(R.id.tv_remind_me_later).performClick()
        assertTrue(AppTestSupport.waitUntil { screen.isFinishing })
        assertEquals(listOf("remindme"), server.siteMessageAnswers("noah@example.com"))
        assertFalse(ownMetadata(server).getBoolean("is_on_site_message"))
    }

    /** A call to action tapped while offline is not followed once the member, back online, closes the message. */
    @Test
    fun aCallToActionTappedOfflineIsNotOpenedWhenTheMessageIsClosedLater() {
        openMainScreen(server, "noah@example.com")
        val screen = startedScreen(OnSiteMessagingActivity::class.java)
        assertTrue(AppTestSupport.waitUntil { screen.findViewById<TextView>(R.id.tv_header).text.isNotEmpty() })
        // The active network is saved, cleared only for the tap on the call to action, and
        // restored immediately afterwards, so that tap is the only action made without a
        // connection.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        screen.findViewById<android.view.View>(R.id.button_c).performClick()
        shadowOf(connectivity).setActiveNetworkInfo(network)

        // Closing through image_back while online must record only close. None of the started
        // Intents still queued may be an ACTION_VIEW, which means the call to action tapped
        // offline was never opened.
        screen.findViewById<android.view.View>(R.id.image_back).performClick()
        assertTrue(AppTestSupport.waitUntil { screen.isFinishing })
        assertEquals(listOf("close"), server.siteMessageAnswers("noah@example.com"))
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.action == Intent.ACTION_VIEW })
    }
}
