/*
 * Drives the Interests tab of SaHostActivity against the local server: its three pages' member
 * lists, the no-connection block with its "Try again" retry, and the etiquette screen that comes
 * before a first message. openPage signs in through openMainScreen and keeps the activity in host;
 * page then opens the Interests tab, selects a page and returns that page's view. Because page
 * reads host, it must run only after host has been set. A fresh server is started for each test,
 * and afterwards it is stopped and the process state reset.
 */
package com.torrevel.seekingarrangement.profiles

import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.discover.addWoman
import com.torrevel.seekingarrangement.discover.openMainScreen
import com.torrevel.seekingarrangement.discover.openTab
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.kotlin.features.etiquette.presentation.ui.MemberEtiquetteFragment
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments.InterestsBaseFragment
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments.MessagesBaseFragmentLegacy
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.visibleTexts
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.testsupport.asMember
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.tapCentreOf
import com.torrevel.seekingarrangement.utils.SAPreferences
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The Interests tab of the main host, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class InterestsJobsTest {
    private lateinit var server: StandInServer
    /**
     * Set by openPage, or by openMainScreen directly; page and the etiquette lookups both read it.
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

    /** The Interests tab of [email]'s main screen, on its page [tab] (0 viewed me, 1 favorited me, 2 my favorites). */
    private fun openPage(email: String, tab: Int): View {
        host = openMainScreen(server, email)
        return page(tab)
    }

    /** The Interests tab of the main screen, on its page [tab]. */
    private fun page(tab: Int): View {
        // openTab switches the bottom navigation to Interests and returns its fragment.
        val interests = openTab<InterestsBaseFragment>(host, R.id.interestsFragment)
        // The !! fails if the tab layout has fewer than tab + 1 tabs.
        interests.requireView().findViewById<TabLayout>(R.id.tabs_interests).getTabAt(tab)!!.select()
        AppTestSupport.idle()
        // ViewPager2's FragmentStateAdapter tags each page fragment with "f" plus its item id,
        // which here is its position, so "f0" is Viewed me. The view is waited for because the
        // page is created only after the tab selection is handled.
        assertTrue(waitUntil { interests.childFragmentManager.findFragmentByTag("f$tab")?.view != null })
        return interests.childFragmentManager.findFragmentByTag("f$tab")!!.requireView()
    }

    @Test
    fun viewedMeListsTheMembersWhoViewedMe() {
        val page = openPage("ava@example.com", 0)
        assertTrue(waitUntil { visibleTexts(page).containsAll(listOf("JamesBrooks", "LeoWilde")) })
        // A height above zero shows the first row's photo was laid out, not merely that the names
        // rendered.
        assertTrue("the members' photos", page.findViewById<View>(R.id.iv_profile_pic).height > 0)
        // A member who never viewed this member must not be listed.
        assertFalse("NoahRivers" in visibleTexts(page))
    }

    /** Opened with no connection, Viewed me shows the no-connection block; back online, "Try again" lists the members, also those it held when opened again offline. */
    @Test
    fun tryAgainBackOnlineListsTheMembers() {
        host = openMainScreen(server, "ava@example.com")
        val connectivity = AppTestSupport.context.getSystemService(ConnectivityManager::class.java)
        // Kept so the same network info can be restored after each offline stretch.
        val network = connectivity.activeNetworkInfo
        // With no active network info, the app sees no connection when the page loads.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        var page = page(0)
        // A lambda rather than a value, so it reads the block from page even after page is
        // reassigned below.
        val block = { page.findViewById<View>(R.id.lay_noconnection) }
        assertTrue(waitUntil { block().isShown })
        // The block must show both the no-connection title and the "Try again" label, read from
        // the app's own strings.
        assertTrue(visibleTexts(block()).containsAll(listOf(R.string.no_connection_title, R.string.try_again).map(AppTestSupport.context::getString)))
        // The network is restored before the retry tap, so the retry can reach the server.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        page.tapCentreOf(page.findViewById(R.id.buttonRetry))
        // Both conditions in one wait: the block has gone, and the members are listed.
        assertTrue(waitUntil { !block().isShown && visibleTexts(page).containsAll(listOf("JamesBrooks", "LeoWilde")) })

        // left for Messages, then opened again offline over the members it holds
        openTab<MessagesBaseFragmentLegacy>(host, R.id.messagesFragment)
        // Connection is cut only after leaving the tab, so the page is rebuilt offline while the
        // list loaded before is still held. The block must still show, and a retry must still
        // bring the members back.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // page is reassigned here, and block reads the new page's view through the lambda.
        page = page(0)
        assertTrue(waitUntil { block().isShown })
        shadowOf(connectivity).setActiveNetworkInfo(network)
        page.tapCentreOf(page.findViewById(R.id.buttonRetry))
        assertTrue(waitUntil { !block().isShown && visibleTexts(page).containsAll(listOf("JamesBrooks", "LeoWilde")) })
    }

    @Test
    fun favoritedMeListsTheMembersWhoFavoritedMe() {
        val page = openPage("ava@example.com", 1)
        assertTrue(waitUntil { visibleTexts(page).containsAll(listOf("JamesBrooks", "NoahRivers")) })
        assertFalse("LeoWilde" in visibleTexts(page))
    }

    @Test
    fun myFavoritesListsTheMembersIFavorited() {
        // Adds a member with an empty nickname, then favorites her with a POST made as the other
        // member, so My favorites has a row with no nickname.
        addWoman(server, "zoe@example.com", "", "Las Vegas")
        // The path is built from the acting member's own uid, passed in as it, and the new
        // member's uid from the server.
        server.asMember("leo@example.com", "POST", { "users/$it/favorites/${server.memberUid("zoe@example.com")}" })
        val page = openPage("leo@example.com", 2)
        // "No nickname" is the label the list gives a member whose nickname is empty.
        assertTrue(waitUntil { visibleTexts(page).containsAll(listOf("MiaStone", "No nickname")) })
        // A member this one never favorited must not appear on My favorites.
        assertFalse("AvaRivers" in visibleTexts(page))
    }

    @Test
    fun etiquetteIsAgreedBeforeTheFirstMessage() {
        val page = openPage("ava@example.com", 0)
        assertTrue(waitUntil { "LeoWilde" in visibleTexts(page) })
        // findViewById returns the first message button in the page, so the tap goes to the first
        // row shown.
        page.findViewById<View>(R.id.image_button_message).performClick()
        var etiquette: MemberEtiquetteFragment? = null
        // The etiquette screen is a child of the nav host, so it is looked for there and not among
        // the activity's own fragments.
        val fragments = { host.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment }
        assertTrue(waitUntil {
            // Assigned inside the wait, so the fragment found in the successful poll is the one
            // used below.
            etiquette = fragments().childFragmentManager.fragments.filterIsInstance<MemberEtiquetteFragment>().firstOrNull()
            etiquette?.view != null
        })
        val view = etiquette!!.requireView()
        // A first tap with no switch set must not record agreement under isAddedMEA.
        view.findViewById<View>(R.id.bt_iagree).performClick()
        AppTestSupport.idle()
        assertFalse(SAPreferences.getBoolean(AppTestSupport.context, "isAddedMEA"))
        view.findViewById<SwitchCompat>(R.id.sw_one).isChecked = true
        view.findViewById<SwitchCompat>(R.id.sw_two).isChecked = true
        view.findViewById<View>(R.id.bt_iagree).performClick()
        // For this member, two switches are enough for the agreement to be stored.
        assertTrue(waitUntil { SAPreferences.getBoolean(AppTestSupport.context, "isAddedMEA") })
    }

    @Test
    fun aGenerousMembersEtiquetteNeedsFourPoints() {
        // Premium is bought before the screen opens.
        ProfilesTestSupport.buyPremium(server, "james@example.com")
        val page = openPage("james@example.com", 1)
        // Favorited me is page 1, and it is opened as the member who just bought Premium.
        assertTrue(waitUntil { "AvaRivers" in visibleTexts(page) })
        page.findViewById<View>(R.id.image_button_message).performClick()
        var etiquette: MemberEtiquetteFragment? = null
        val fragments = { host.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment }
        assertTrue(waitUntil {
            etiquette = fragments().childFragmentManager.fragments.filterIsInstance<MemberEtiquetteFragment>().firstOrNull()
            etiquette?.view != null
        })
        val view = etiquette!!.requireView()
        view.findViewById<SwitchCompat>(R.id.sw_one).isChecked = true
        view.findViewById<SwitchCompat>(R.id.sw_two).isChecked = true
        view.findViewById<View>(R.id.bt_iagree).performClick()
        // A missing change cannot be waited for, so the test idles a fixed 500 ms before checking.
        AppTestSupport.idle(500)
        // Unlike the first etiquette test, two switches are not enough for this member.
        assertFalse(SAPreferences.getBoolean(AppTestSupport.context, "isAddedMEA"))
        view.findViewById<SwitchCompat>(R.id.sw_three).isChecked = true
        view.findViewById<SwitchCompat>(R.id.sw_five).isChecked = true
        view.findViewById<View>(R.id.bt_iagree).performClick()
        // With four switches set, the agreement is stored.
        assertTrue(waitUntil { SAPreferences.getBoolean(AppTestSupport.context, "isAddedMEA") })
    }
}
