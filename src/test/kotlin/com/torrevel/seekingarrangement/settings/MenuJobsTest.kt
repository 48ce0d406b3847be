/*
 * Checks where each row of the profile menu leads, that logging out ends the session both on the
 * server and on the device, and when the app reports its version to the server's access log. Every
 * test goes through openMenu, which signs in the way the app does and waits for the username
 * header, so later taps act on a menu whose data has already arrived. Rows that start activities
 * are checked through Robolectric's record of started intents, while moves between fragments
 * inside the host are polled with waitUntil. A fresh server per test, stopped together with
 * resetProcessState, keeps the tests apart.
 */
package com.torrevel.seekingarrangement.settings

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.discover.openMainScreen
import com.torrevel.seekingarrangement.discover.openTab
import com.torrevel.seekingarrangement.discover.shownFragment
import com.torrevel.seekingarrangement.kotlin.common.activities.WebViewActivity
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.UserProfileBaseFragment
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments.InterestsBaseFragment
import com.torrevel.seekingarrangement.kotlin.features.menu.presentation.ui.MenuFragment
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.testsupport.backTo
import com.torrevel.seekingarrangement.testsupport.launchApp
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.signInAsTheApp
import com.torrevel.seekingarrangement.testsupport.startedActivity
import com.torrevel.seekingarrangement.testsupport.visibleTexts
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.view.activities.SettingsActivity
import com.torrevel.seekingarrangement.views.activities.PaymentsActivity
import com.torrevel.seekingarrangement.views.activities.PurchaseBoostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import standin.server.accessLogVersions
import standin.server.isOnline

/** The profile menu, the main screen's menu tab, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class MenuJobsTest {
    private lateinit var server: StandInServer
    private val ava = "ava@example.com"

    @Before
    fun start() {
        server = AppTestSupport.startServer()
    }

    @After
    fun stop() {
        server.stop()
        resetProcessState()
    }

    /**
     * Returns the host together with the menu tab's root view; the username wait below doubles as
     * the sign that the menu is ready for taps.
     */
    private fun openMenu(): Pair<SaHostActivity, View> {
        // signed in as the app signs in (the login's metadata kept): the menu reads her name from it when it opens, which
        // may be before the main screen's own reads have answered
        signInAsTheApp(AppTestSupport.context, server, ava)
        val host = openMainScreen(server, ava)
        val menu = openTab<MenuFragment>(host, R.id.menuFragment).requireView()
        // The exact username shows the login metadata has reached the menu; waitUntil gives false
        // on timeout, which assertTrue turns into a failure.
        assertTrue(waitUntil { menu.findViewById<TextView>(R.id.tv_uname).text.toString() == "AvaRivers" })
        return host to menu
    }

    @Test
    fun menuLeadsToSettingsHelpUpgradeBoostIdCheckRatingAndMyProfile() {
        val (host, menu) = openMenu()
        // Clicks a row and returns the intent the host started most recently; the !! fails the
        // test when the row started nothing.
        fun tap(id: Int) = menu.findViewById<View>(id).performClick().let { startedActivity(host)!! }
        assertEquals(SettingsActivity::class.java.name, tap(R.id.lay_settings).component!!.className)
        // the help center opens with its header and the help pages, and Back leads back to the menu
        menu.findViewById<View>(R.id.lay_faq).performClick()
        val help = openStarted(host, WebViewActivity::class.java)
        assertTrue(help.getString(R.string.support) in visibleTexts(help.window.decorView))
        // Only a /help/ path is required of the loaded address, not any particular host.
        assertTrue(shadowOf(help.findViewById<WebView>(R.id.webview)).lastLoadedUrl.contains("/help/"))
        help.findViewById<View>(R.id.button_back).performClick()
        assertTrue(help.isFinishing)
        // The help screen is finishing, so the host is brought back before the next row is tapped.
        backTo(host)
        val upgrade = tap(R.id.button_upgrade)
        assertEquals(PaymentsActivity::class.java.name, upgrade.component!!.className)
        assertEquals("Menu", upgrade.getStringExtra("source"))
        // Checked before the tap because performClick would fire even on a hidden row.
        assertTrue(menu.findViewById<View>(R.id.lay_boost_profile).isShown)
        assertEquals(PurchaseBoostActivity::class.java.name, tap(R.id.lay_boost_profile).component!!.className)
        val idCheck = tap(R.id.lay_id_verified)
        assertEquals(PaymentsActivity::class.java.name, idCheck.component!!.className)
        // The ID-check row opens the same payments screen as the upgrade button; only the is_idv
        // extra tells them apart.
        assertTrue(idCheck.getBooleanExtra("is_idv", false))
        // The rating intent's data must carry the app's own package name.
        assertTrue(tap(R.id.lay_rateapp).dataString!!.contains(host.packageName))
        // my profile as others see it, then (back in the menu) the editor of it
        for ((id, page) in listOf(R.id.bt_view_profile to 0, R.id.bt_edit_profile to 1)) {
            // The menu's view is looked up again on each pass, since returning from the profile
            // may have made a new one.
            shownFragment(host)!!.requireView().findViewById<View>(id).performClick()
            assertTrue(waitUntil { shownFragment(host) is UserProfileBaseFragment })
            val profile = shownFragment(host)!!.requireView()
            assertEquals(page, profile.findViewById<ViewPager2>(R.id.viewpagerEditProfile).currentItem)
            profile.findViewById<View>(R.id.imageButtonBack).performClick()
            assertTrue(waitUntil { shownFragment(host) is MenuFragment })
        }
    }

    @Test
    fun logOutEndsTheSessionAndTheNextStartAsksToSignIn() {
        val (host, menu) = openMenu()
        // Online before logout, so the later offline check shows that the logout itself ended the
        // server session.
        assertTrue(server.isOnline(ava))
        menu.findViewById<View>(R.id.lay_logout).performClick()
        assertEquals(AuthHostActivity::class.java.name, startedActivity(host)!!.component!!.className)
        assertTrue(host.isFinishing)
        assertTrue(waitUntil { !server.isOnline(ava) })
        // The uid is cleared locally as well as on the server.
        assertEquals("", SAPreferences.readString(AppTestSupport.context, "uid"))
        // A new launch after logout must not route to the main host, and the launched activity
        // must stay open to ask for sign-in rather than finish.
        val next = launchApp()
        AppTestSupport.idle()
        assertNotEquals(SaHostActivity::class.java.name, startedActivity(next)?.component?.className)
        assertFalse(next.isFinishing)
    }

    @Test
    fun accessLogIsCapturedOnlyOnceTheAppVersionChanged() {
        val context = AppTestSupport.context
        val version = CommonUtility.appVersion(context)
        // Storing the current version first means opening the menu should log nothing.
        SAPreferences.putString(context, "app_ver", version)
        val (host, _) = openMenu()
        // A bounded wait for an entry that must not come: assertFalse passes only when waitUntil
        // times out.
        assertFalse(waitUntil(1_000) { server.accessLogVersions(ava).isNotEmpty() })
        // as after an update: the version the app last stored is an older one
        SAPreferences.putString(context, "app_ver", "0.9")
        // Leaving the menu tab and entering it again is what the test relies on to run the version
        // check a second time.
        openTab<InterestsBaseFragment>(host, R.id.interestsFragment)
        openTab<MenuFragment>(host, R.id.menuFragment)
        // Exactly one entry, with the current version, not the older one that was stored.
        assertTrue(waitUntil { server.accessLogVersions(ava) == listOf(version) })
    }
}
