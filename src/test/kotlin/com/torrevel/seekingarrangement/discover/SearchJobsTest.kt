package com.torrevel.seekingarrangement.discover

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments.SearchFragmentNew
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Search (jobs D1-D7): from the program's start to the Search tab, against the stand-in server's members. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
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

    private fun shownList(search: SearchFragmentNew): RecyclerView {
        val pager = search.requireView().find<ViewPager2>(R.id.viewpager_search)
        val page = search.childFragmentManager.findFragmentByTag("f" + pager.currentItem)!!
        return page.requireView().find(R.id.rv_results_search)
    }

    /** D1: the recently active members first, a second page on scrolling, the nearest tab, and the list view. */
    @Test
    fun browseMembersByTabPageByPageInGridOrList() {
        addMen(server, 30, "Las Vegas")
        val host = openMainScreen(server, "ava@example.com")
        val search = openTab<SearchFragmentNew>(host, R.id.searchFragment)
        var list = shownList(search)
        assertTrue(AppTestSupport.waitUntil { list.adapter!!.itemCount == 25 })
        assertEquals("Guest30", cardNames(list).first())

        list.scrollBy(0, 100_000)
        assertTrue("the second page follows the first", AppTestSupport.waitUntil { list.adapter!!.itemCount == 31 })

        search.requireView().find<TabLayout>(R.id.tabs_search).getTabAt(0)!!.select()
        list = shownList(search)
        assertTrue(AppTestSupport.waitUntil { cardNames(list).firstOrNull() == "JamesBrooks" })

        assertTrue(list.layoutManager is GridLayoutManager)
        search.requireView().find<android.view.View>(R.id.new_search_bt_list_grid).performClick()
        AppTestSupport.idle()
        assertFalse("one card a row", list.layoutManager is GridLayoutManager)
    }
}
