/*
 * Drives two locked-premium flows end to end under Robolectric, each against a fresh
 * StandInServer. A member opens the main screen, taps a locked control, lands on a
 * restriction-info fragment, then taps learn-more, and an upgrade activity starts. The two tests
 * lock the control in different ways: the first relies on the member having no premium, the second
 * marks the account restricted on the server before signing in. Every fragment change and server
 * answer arrives asynchronously, so each step polls with waitUntil rather than idling for a fixed
 * time. The "source" extra is read from the queued intent before openStarted opens that activity.
 */
package com.torrevel.seekingarrangement.profiles

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.discover.find
import com.torrevel.seekingarrangement.discover.openMainScreen
import com.torrevel.seekingarrangement.discover.openTab
import com.torrevel.seekingarrangement.discover.shownFragment
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments.MessagesBaseFragmentLegacy
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.PaymentsHostActivity
import com.torrevel.seekingarrangement.kotlin.features.restrictions.presentation.ui.fragments.MessageFilterRestrictionInfoFragment
import com.torrevel.seekingarrangement.kotlin.features.restrictions.presentation.ui.fragments.SBRestrictionInfoFragment
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments.SearchFiltersMainFragmentNew
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments.SearchFragmentNew
import android.widget.TextView
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.visibleTexts
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** A member without premium taps a locked option (the message filter; a Search filter), reads why it is locked, and goes on to upgrade. */
@RunWith(RobolectricTestRunner::class)
class RestrictionInfoJobsTest {
    /**
     * Built in setUp and stopped in tearDown, so no test sees a server another test has changed.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
        // Runs after the server stops, clearing what the app kept in the process so the next test
        // starts from a fresh sign-in.
        resetProcessState()
    }

    @Test
    fun theLockedMessageFilterExplainsItselfAndLeadsToTheUpgrade() {
        val host = openMainScreen(server, "james@example.com")
        val messages = openTab<MessagesBaseFragmentLegacy>(host, R.id.messagesFragment)
        val filter = messages.requireView().find<View>(R.id.image_button_filter)
        // The filter button can appear after the tab's first frame; waiting until it is shown
        // proves the member can see it, because performClick would fire on a hidden view too.
        assertTrue(waitUntil { filter.isShown })
        filter.performClick()
        // The restriction fragment replaces the messages tab asynchronously, so shownFragment is
        // polled until it has that type.
        assertTrue(waitUntil { shownFragment(host) is MessageFilterRestrictionInfoFragment })
        val info = shownFragment(host)!!.requireView()
        // Only a prefix match on the premium string is required, since the visible line may go on
        // after it; the message argument prints every visible text when the check fails.
        assertTrue(visibleTexts(info).toString(), visibleTexts(info).any { it.startsWith(AppTestSupport.context.getString(R.string.premium)) })

        info.find<View>(R.id.button_learn_more).performClick()
        // peekNextStartedActivity leaves the intent queued, so openStarted below can still open
        // the same activity.
        val started = shadowOf(host).peekNextStartedActivity()
        assertEquals("Messages Filter", started.getStringExtra("source"))
        val upgrade = openStarted(host, PaymentsHostActivity::class.java)
        // Exactly two product-type tabs is taken as the sign that the payments screen has finished
        // filling its tabs.
        assertTrue(waitUntil { upgrade.findViewById<TabLayout>(R.id.tabsProductsTypes).tabCount == 2 })
    }

    /** A member whose account the server restricts finds the weight filter locked; a tap tells why, and leads to the upgrade. */
    @Test
    fun aRestrictedMembersLockedSearchFilterExplainsItselfAndLeadsToTheUpgrade() {
        // Set before openMainScreen so the restricted state is already in the member's first
        // reads.
        server.setFeatureRestricted("mia@example.com", true)
        val host = openMainScreen(server, "mia@example.com")
        val search = openTab<SearchFragmentNew>(host, R.id.searchFragment)
        search.requireView().find<View>(R.id.new_search_bt_filter).performClick()
        assertTrue(waitUntil { shownFragment(host) is SearchFiltersMainFragmentNew })
        val filters = shownFragment(host)!!.requireView()
        // The weight lock appears only once the filters screen knows the account is restricted, so
        // the tap waits for it instead of clicking an unlocked row.
        assertTrue(waitUntil { filters.find<View>(R.id.ic_lock_weight).isShown })
        filters.find<View>(R.id.weightLayoutParent).performClick()
        assertTrue(waitUntil { shownFragment(host) is SBRestrictionInfoFragment })
        val info = shownFragment(host)!!.requireView()
        val context = AppTestSupport.context
        // An exact match, unlike the first test's prefix check: the premium string and the
        // status-only string joined by exactly one space.
        assertEquals(context.getString(R.string.premium) + " " + context.getString(R.string.status_only),
            info.find<TextView>(R.id.tv_userpreferences).text.toString())

        info.find<View>(R.id.button_learn_more).performClick()
        // A different source from the messages flow, so each entry point tags the upgrade on its
        // own.
        assertEquals("Search Filters", shadowOf(host).peekNextStartedActivity().getStringExtra("source"))
        val upgrade = openStarted(host, PaymentsHostActivity::class.java)
        assertTrue(waitUntil { upgrade.findViewById<TabLayout>(R.id.tabsProductsTypes).tabCount == 2 })
    }
}
