package com.torrevel.seekingarrangement.profiles

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** P12-P14: the Interests tab of the main host, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class InterestsJobsTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
    }

    @After
    fun tearDown() = server.stop()

    private fun openInterests(email: String): SaHostActivity {
        AppTestSupport.signIn(server, email)
        val launcher = AppTestSupport.launchApp()
        AppTestSupport.idle(300)
        val host = AppTestSupport.start(SaHostActivity::class.java, AppTestSupport.nextStarted(launcher)!!)
        host.findViewById<View>(R.id.interestsFragment).performClick()
        AppTestSupport.idle()
        return host
    }

    @Test
    fun viewedMeListsTheMembersWhoViewedMe() {
        val host = openInterests("ava@example.com")
        assertTrue(AppTestSupport.waitUntil { AppTestSupport.visibleTexts(host).containsAll(listOf("JamesBrooks", "LeoWilde")) })
    }
}
