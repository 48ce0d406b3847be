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

/** P15: a member without premium taps the locked message filter, reads why it is locked, and goes on to upgrade. */
@RunWith(RobolectricTestRunner::class)
class RestrictionInfoJobsTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
        resetProcessState()
    }

    @Test
    fun p15_theLockedMessageFilterExplainsItselfAndLeadsToTheUpgrade() {
        val host = openMainScreen(server, "james@example.com")
        val messages = openTab<MessagesBaseFragmentLegacy>(host, R.id.messagesFragment)
        val filter = messages.requireView().find<View>(R.id.image_button_filter)
        assertTrue(waitUntil { filter.isShown })
        filter.performClick()
        assertTrue(waitUntil { shownFragment(host) is MessageFilterRestrictionInfoFragment })
        val info = shownFragment(host)!!.requireView()
        assertTrue(visibleTexts(info).toString(), visibleTexts(info).any { it.startsWith(AppTestSupport.context.getString(R.string.premium)) })

        info.find<View>(R.id.button_learn_more).performClick()
        val started = shadowOf(host).peekNextStartedActivity()
        assertEquals("Messages Filter", started.getStringExtra("source"))
        val upgrade = openStarted(host, PaymentsHostActivity::class.java)
        assertTrue(waitUntil { upgrade.findViewById<TabLayout>(R.id.tabsProductsTypes).tabCount == 2 })
    }
}
