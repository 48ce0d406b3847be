package com.torrevel.seekingarrangement.host

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment.SeekingFragment
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments.InterestsBaseFragment
import com.torrevel.seekingarrangement.kotlin.features.menu.presentation.ui.MenuFragment
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments.MessagesBaseFragmentLegacy
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments.SearchFragmentNew
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.TomActivity
import com.torrevel.seekingarrangement.oldprofile.olderMainScreen
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.launchApp
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.signInAsTheApp
import com.torrevel.seekingarrangement.testsupport.asMember
import com.torrevel.seekingarrangement.testsupport.dismissDialogs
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import standin.server.nagBarDismissed

/**
 * The main screen as a signed-in member finds it: the five tabs, the unread counts the server
 * keeps as badges, the verify-email nag bar on the tabs its route names, and the banner of a
 * subscription that Google Play put on hold.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = AppTestSupport.startServer()
    }

    @After
    fun stop() {
        server.stop()
        resetProcessState()
    }

    /** [email] signed in, the program started from its launcher, and the main screen it opens. */
    private fun openMainScreen(email: String): SaHostActivity {
        signInAsTheApp(RuntimeEnvironment.getApplication(), server, email)
        val launcher = launchApp()
        AppTestSupport.idle(300)
        val host = openStarted(launcher, SaHostActivity::class.java)
        assertTrue(AppTestSupport.waitUntil { shown(host) is SeekingFragment })
        return host
    }

    private fun shown(host: SaHostActivity): Fragment? =
        (host.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun badge(host: SaHostActivity, tab: Int): String? =
        host.findViewById<ViewGroup>(tab).findViewById<TextView>(R.id.menuItemBadge)?.takeIf { it.isShown }?.text?.toString()

    @Test
    fun theTabsSwitchTheBadgesCountWhatIsUnreadAndTheNagBarIsDismissed() {
        val chloe = server.memberUid("chloe@example.com")
        for (email in listOf("james@example.com", "leo@example.com")) {
            server.asMember(email, "POST", { "users/$it/conversations" }, JSONObject().put("member_uid", chloe).put("body", "Hello Chloe"))
        }
        server.asMember("james@example.com", "GET", { "users/$it/views/$chloe" })
        server.asMember("noah@example.com", "GET", { "users/$it/views/$chloe" })
        server.asMember("leo@example.com", "POST", { "users/$it/favorites/$chloe" })
        // a new address that she has yet to confirm: the server asks for it in a nag bar
        server.asMember("chloe@example.com", "PUT", { "auth/email-change" },
            JSONObject().put("new_email", "chloe.b@example.com").put("password", AppTestSupport.PASSWORD))

        val host = openMainScreen("chloe.b@example.com")
        assertTrue(AppTestSupport.waitUntil { badge(host, R.id.messagesFragment) == "2" && badge(host, R.id.interestsFragment) == "3" })

        val nag = host.findViewById<View>(R.id.header_nag_cms)
        assertTrue(AppTestSupport.waitUntil { nag.isShown })
        assertTrue(nag.findViewById<TextView>(R.id.tv_content).text.contains("Resend email"))

        val tabs = host.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val screens = listOf<Pair<Int, Class<out Fragment>>>(
            R.id.searchFragment to SearchFragmentNew::class.java, R.id.interestsFragment to InterestsBaseFragment::class.java,
            R.id.messagesFragment to MessagesBaseFragmentLegacy::class.java, R.id.menuFragment to MenuFragment::class.java,
            R.id.seekingFragment to SeekingFragment::class.java
        )
        for ((tab, screen) in screens) {
            tabs.selectedItemId = tab
            assertTrue(AppTestSupport.waitUntil { screen.isInstance(shown(host)) })
            // the bar's route names the member pages: it shows on Discover only
            assertTrue(AppTestSupport.waitUntil { nag.isShown == (tab == R.id.seekingFragment) })
        }

        nag.findViewById<View>(R.id.lay_cross).performClick()
        assertFalse(nag.isShown)
        assertTrue(AppTestSupport.waitUntil { server.nagBarDismissed("chloe.b@example.com") })
    }

    @Test
    fun aSubscriptionOnHoldShowsItsBannerUntilClosedThenItsRecovery() {
        server.setSubscriptionState("ava@example.com", "ACTIVE")
        server.setSubscriptionState("ava@example.com", "ON_HOLD")
        var host = openMainScreen("ava@example.com")
        val banner = { host.findViewById<View>(R.id.header_subs_onhold) }
        assertTrue(AppTestSupport.waitUntil { banner().isShown })
        assertEquals(host.getString(R.string.on_hold_subs), banner().findViewById<TextView>(R.id.tv_onhold).text.toString())
        banner().findViewById<View>(R.id.lay_cross_onhold).performClick()
        assertFalse(banner().isShown)

        // Play takes the payment: the next start tells the member once
        server.setSubscriptionState("ava@example.com", "ACTIVE")
        host = openMainScreen("ava@example.com")
        // the first start's own reads may still answer with the on-hold state, which this start then shows until its own fetch
        assertTrue(AppTestSupport.waitUntil {
            banner().isShown && banner().findViewById<TextView>(R.id.tv_onhold).text.toString() == host.getString(R.string.sub_recovered)
        })
    }

    /** The place picker opened on the current place keeps what the member typed when they leave it and come back. */
    @Test
    fun thePlacePickerKeepsTheTypedTextWhenTheMemberComesBack() {
        val picker = Robolectric.buildActivity(TomActivity::class.java, Intent(AppTestSupport.context, TomActivity::class.java)
            .putExtra("yes", true).putExtra("location", "Las Vegas")).setup()
        val field = picker.get().findViewById<AutoCompleteTextView>(R.id.auto_source_places)
        assertEquals("Las Vegas", field.text.toString())
        field.setText("Paris")
        picker.pause().stop().restart().resume()
        assertEquals("Paris", field.text.toString())
    }

    /** The older main screen sends the member to the location settings; back with location still off, its waiting dialog closes. */
    @Test
    fun theOlderMainScreenClosesItsProgressWhenLocationStaysOff() {
        val main = olderMainScreen(server, "ava@example.com")
        // the screen's own answers all in first: each one closes whatever progress dialog is shown
        AppTestSupport.waitUntil(5_000) { false }
        dismissDialogs()
        shadowOf(main.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        main.showSettingsAlert("2")
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle()
        val progressShown = { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.tv_progress_message) != null } }
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue(progressShown())
        assertTrue(AppTestSupport.waitUntil(5_000) { !progressShown() })
    }
}
