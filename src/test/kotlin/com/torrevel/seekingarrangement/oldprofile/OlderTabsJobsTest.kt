package com.torrevel.seekingarrangement.oldprofile

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.astuetz.PagerSlidingTabStrip
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.visibleTexts
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.testsupport.dismissDialogs
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.view.activities.SAMainActivity
import com.torrevel.seekingarrangement.view.activities.SearchFiltersMainActivity
import com.torrevel.seekingarrangement.view.fragments.FavoritedMeFragment
import com.torrevel.seekingarrangement.view.fragments.MessagesInboxFragment
import com.torrevel.seekingarrangement.view.fragments.MessagesSentFragment
import com.torrevel.seekingarrangement.view.fragments.MyFavoritesFragment
import com.torrevel.seekingarrangement.view.fragments.NearestSearchFragment
import com.torrevel.seekingarrangement.view.fragments.ViewedMeFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import standin.server.attribute
import standin.server.thread

/** The older main screen's Search, Interests and Messages tabs (D1, P12-P14, M1), reached from the launcher as the older profile tests reach it. */
@RunWith(RobolectricTestRunner::class)
class OlderTabsJobsTest {
    private val server: StandInServer = AppTestSupport.startServer()
    private val ava = "ava@example.com"

    @After
    fun stop() {
        server.stop()
        resetProcessState()
    }

    /** Ava's older main screen with the tab behind [tab] tapped. */
    private fun openTab(tab: Int): SAMainActivity {
        val main = olderMainScreen(server, ava)
        dismissDialogs()
        main.findViewById<View>(tab).performClick()
        AppTestSupport.idle()
        return main
    }

    /** The page [P] of the open tab, once it lists [names]; [left] out of it. */
    private inline fun <reified P : Fragment> page(main: SAMainActivity, names: List<String>, left: List<String> = emptyList()): View {
        val view = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.singleOrNull { it.javaClass == P::class.java }?.view }
        assertTrue(P::class.java.simpleName, waitUntil { view()?.let { visibleTexts(it).containsAll(names) } == true })
        left.forEach { assertFalse(it, it in visibleTexts(view()!!)) }
        return view()!!
    }

    /** Taps the tab strip's title [index] of the open tab. */
    private fun tapPage(main: SAMainActivity, index: Int) {
        val strips = ArrayList<PagerSlidingTabStrip>()
        fun walk(v: View) {
            if (v is PagerSlidingTabStrip && v.isShown) strips.add(v)
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(main.window.decorView)
        (strips.single().getChildAt(0) as ViewGroup).getChildAt(index).performClick()
        AppTestSupport.idle()
    }

    /** D1: the older Search lists the members near the default place (Las Vegas) with their headings, nearest first; its filter button opens the filter screen, whose Search closes it. */
    @Test
    fun olderSearchListsTheMembersNearby() {
        val main = openTab(R.id.lay_search)
        page<NearestSearchFragment>(main, listOf("JamesBrooks", server.attribute("james@example.com", "heading").single()), listOf("LeoWilde", "NoahRivers"))
        main.findViewById<View>(R.id.new_search_bt_filter).performClick()
        val filters = openStarted(main, SearchFiltersMainActivity::class.java)
        filters.findViewById<View>(R.id.bt_applyfilters).performClick()
        assertTrue(filters.isFinishing)
    }

    /** P12-P14: the older Interests pages list who viewed Ava, who favorited her, and her favorites. */
    @Test
    fun olderInterestsListTheirMembers() {
        val main = openTab(R.id.lay_int)
        page<ViewedMeFragment>(main, listOf("JamesBrooks", "LeoWilde"), listOf("NoahRivers"))
        tapPage(main, 1)
        page<FavoritedMeFragment>(main, listOf("JamesBrooks", "NoahRivers"), listOf("LeoWilde"))
        tapPage(main, 2)
        page<MyFavoritesFragment>(main, listOf("JamesBrooks"), listOf("LeoWilde", "NoahRivers"))
    }

    /** M1: the older Messages inbox and sent pages list the conversation with its last message. */
    @Test
    fun olderMessagesListTheConversations() {
        val main = openTab(R.id.lay_messages)
        val last = server.thread(ava, "james@example.com").last()
        page<MessagesInboxFragment>(main, listOf("JamesBrooks", last))
        tapPage(main, 1)
        page<MessagesSentFragment>(main, listOf("JamesBrooks", last))
    }
}
