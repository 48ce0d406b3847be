package com.torrevel.seekingarrangement.oldprofile

import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.astuetz.PagerSlidingTabStrip
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.visibleTexts
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.testsupport.backTo
import com.torrevel.seekingarrangement.testsupport.dismissDialogs
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.view.activities.MemberProfileActivity
import com.torrevel.seekingarrangement.view.activities.MessageConversationActivity
import com.torrevel.seekingarrangement.view.activities.MessagesFilterActivity
import com.torrevel.seekingarrangement.view.activities.SAMainActivity
import com.torrevel.seekingarrangement.view.activities.SearchFiltersMainActivity
import com.torrevel.seekingarrangement.view.fragments.FavoritedMeFragment
import com.torrevel.seekingarrangement.view.fragments.MessagesFragment
import com.torrevel.seekingarrangement.view.fragments.MessagesInboxFragment
import com.torrevel.seekingarrangement.view.fragments.MessagesSentFragment
import com.torrevel.seekingarrangement.view.fragments.MyFavoritesFragment
import com.torrevel.seekingarrangement.view.fragments.NearestSearchFragment
import com.torrevel.seekingarrangement.view.fragments.RateAppPromptFragment
import com.torrevel.seekingarrangement.view.fragments.ViewedMeFragment
import java.time.LocalDate
import java.time.Period
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import standin.server.attribute
import standin.server.inboxFilters
import standin.server.makePremium
import standin.server.thread

/** The older main screen's Search, Interests and Messages tabs and the older chat, reached from the launcher as the older profile tests reach it. */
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

    /**
     * The older Search lists the members near the default place (Las Vegas) with their headings, nearest first; a
     * member's row opens their profile (name, age and place, heading; net worth and income further down), whose Back returns; its filter button opens the
     * filter screen, whose Search closes it.
     */
    @Test
    fun olderSearchListsTheMembersNearby() {
        val main = openTab(R.id.lay_search)
        val heading = server.attribute("james@example.com", "heading").single()
        val profile = jamesFromSearch(main, heading)
        val age = Period.between(LocalDate.of(1978, 11, 15), LocalDate.now()).years
        assertTrue(waitUntil { visibleTexts(profile).containsAll(listOf("JamesBrooks", "$age · Las Vegas, Nevada, United States", heading)) })
        val rows = profile.findViewById<RecyclerView>(R.id.rvProfile)
        assertTrue(waitUntil {
            rows.scrollBy(0, rows.height / 2)
            visibleTexts(profile).containsAll(listOf("US$ 5 million", "US$ 1 million"))
        })
        profile.findViewById<View>(R.id.image_button_back).performClick()
        assertTrue(profile.isFinishing)
        backTo(main)
        main.findViewById<View>(R.id.new_search_bt_filter).performClick()
        val filters = openStarted(main, SearchFiltersMainActivity::class.java)
        filters.findViewById<View>(R.id.bt_applyfilters).performClick()
        assertTrue(filters.isFinishing)
    }

    /** James's older profile, opened from his row in the older Search (the open tab of [main]), which lists him with his [heading]. */
    private fun jamesFromSearch(main: SAMainActivity, heading: String): MemberProfileActivity {
        val list = page<NearestSearchFragment>(main, listOf("JamesBrooks", heading), listOf("LeoWilde", "NoahRivers"))
        var row = ArrayList<View>().also { list.findViewsWithText(it, "JamesBrooks", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        return openStarted(main, MemberProfileActivity::class.java)
    }

    /**
     * On the older screens: James's older profile -> Message opens the older chat with their thread, his
     * message and Ava's reply, above the field to type in (no "Unblock member": he is not blocked). A week after the install
     * the first text sent asks for a rating, whose choices carry their words ("I can't decide" closes it); both texts
     * reach the server and show as Ava's rows under the thread.
     */
    @Test
    fun olderChatSendsTwoTexts() {
        val main = openTab(R.id.lay_search)
        val profile = jamesFromSearch(main, server.attribute("james@example.com", "heading").single())
        val earlier = server.thread(ava, "james@example.com")
        assertTrue(waitUntil { visibleTexts(profile).contains("JamesBrooks") })
        profile.findViewById<View>(R.id.image_button_message).performClick()
        val chat = openStarted(profile, MessageConversationActivity::class.java)
        val rows = chat.findViewById<RecyclerView>(R.id.rvMessagesConversation)
        // the texts of the rows on screen, top to bottom
        val rowTexts = { (0 until rows.childCount).flatMap { rows.getChildAt(it).findViewById<View>(R.id.text_text)?.let(::visibleTexts) ?: emptyList() } }
        assertTrue(waitUntil { rowTexts() == earlier })
        assertTrue(chat.findViewById<View>(R.id.edit_text).isShown)
        assertFalse(chat.getString(R.string.unblock_member) in visibleTexts(chat))

        SAPreferences.putLong(chat, "installTime", System.currentTimeMillis() - 7 * 86_400_000L)
        val texts = listOf("Friday at eight works for me.", "Shall we meet at the Bellagio?")
        for ((i, text) in texts.withIndex()) {
            chat.findViewById<EditText>(R.id.edit_text).setText(text)
            chat.findViewById<View>(R.id.image_button_message).performClick()
            assertTrue(text, waitUntil { rowTexts().takeLast(i + 1) == texts.take(i + 1) })
            if (i == 0) {
                val prompt = chat.supportFragmentManager.fragments.filterIsInstance<RateAppPromptFragment>().single().requireView()
                assertTrue(visibleTexts(prompt).containsAll(listOf(chat.getString(R.string.yes), chat.getString(R.string.no))))
                prompt.findViewById<View>(R.id.button_i_cant_decide).performClick()
                assertTrue(waitUntil { chat.supportFragmentManager.fragments.none { it is RateAppPromptFragment } })
            }
        }
        assertEquals(earlier + texts, server.thread(ava, "james@example.com"))
    }

    /** The older Interests pages list who viewed Ava, who favorited her, and her favorites. */
    @Test
    fun olderInterestsListTheirMembers() {
        val main = openTab(R.id.lay_int)
        page<ViewedMeFragment>(main, listOf("JamesBrooks", "LeoWilde"), listOf("NoahRivers"))
        tapPage(main, 1)
        page<FavoritedMeFragment>(main, listOf("JamesBrooks", "NoahRivers"), listOf("LeoWilde"))
        tapPage(main, 2)
        page<MyFavoritesFragment>(main, listOf("JamesBrooks"), listOf("LeoWilde", "NoahRivers"))
    }

    /** The older Messages inbox and sent pages list the conversation with its last message. */
    @Test
    fun olderMessagesListTheConversations() {
        val main = openTab(R.id.lay_messages)
        val last = server.thread(ava, "james@example.com").last()
        page<MessagesInboxFragment>(main, listOf("JamesBrooks", last))
        tapPage(main, 1)
        page<MessagesSentFragment>(main, listOf("JamesBrooks", last))
    }

    /** With no connection, "unread only" empties the older inbox and tells that the connection is missing. */
    @Test
    fun olderInboxOfflineUnreadOnlyEmptiesTheListAndSaysSo() {
        val main = openTab(R.id.lay_messages)
        val inbox = page<MessagesInboxFragment>(main, listOf("JamesBrooks"))
        shadowOf(AppTestSupport.context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        inbox.findViewById<SwitchCompat>(R.id.switch_show_unread_only).isChecked = true
        assertTrue(waitUntil { Constants.INTERNET_MESSAGE in visibleTexts(main) })
        assertTrue(waitUntil { "JamesBrooks" !in visibleTexts(inbox) })
    }

    /** Ava's older Messages tab once her inbox has come, then its filter button and the filter screen it opens. */
    private fun olderMessageFilters(): MessagesFilterActivity {
        val main = openTab(R.id.lay_messages)
        page<MessagesInboxFragment>(main, listOf("JamesBrooks"))
        main.supportFragmentManager.fragments.filterIsInstance<MessagesFragment>().single().requireView()
            .findViewById<View>(R.id.image_button_filter).performClick()
        return openStarted(main, MessagesFilterActivity::class.java)
    }

    /**
     * On the older screens, premium Ava turns her message filter and Smoke on (Distance left off) and applies; after the
     * app starts again, the filter screen shows them as saved: the filter and Smoke on, Distance off.
     */
    @Test
    fun olderMessageFiltersShowWhatWasSavedAfterARestart() {
        server.makePremium(ava)
        val filters = olderMessageFilters()
        filters.findViewById<SwitchCompat>(R.id.sw_enable_filter_lay).isChecked = true
        filters.findViewById<SwitchCompat>(R.id.sw_smoke).isChecked = true
        filters.findViewById<View>(R.id.bt_applyfilters).performClick()
        assertTrue(waitUntil { filters.isFinishing })
        assertTrue(server.inboxFilters(ava), "no-smoke" in server.inboxFilters(ava))

        resetProcessState()
        val again = olderMessageFilters()
        assertTrue(again.findViewById<SwitchCompat>(R.id.sw_enable_filter_lay).isChecked)
        assertTrue(again.findViewById<SwitchCompat>(R.id.sw_smoke).isChecked)
        assertFalse(again.findViewById<SwitchCompat>(R.id.sw_distance).isChecked)
    }

    /** On the older screens, Ava types words to filter on, then turns that filter off again; the filters she applies leave the words out. */
    @Test
    fun olderMessageFiltersLeaveOutATextFilterTurnedOff() {
        server.makePremium(ava)
        val filters = olderMessageFilters()
        filters.findViewById<SwitchCompat>(R.id.sw_enable_filter_lay).isChecked = true
        filters.findViewById<SwitchCompat>(R.id.sw_contains).isChecked = true
        filters.findViewById<EditText>(R.id.et_contains).setText("cash")
        filters.findViewById<SwitchCompat>(R.id.sw_contains).isChecked = false
        filters.findViewById<View>(R.id.bt_applyfilters).performClick()
        assertTrue(waitUntil { filters.isFinishing })
        assertFalse(server.inboxFilters(ava), "message_contain" in server.inboxFilters(ava))
    }

    /** On the older chat, a text whose send was tapped while offline is sent by the next tap, once back online. */
    @Test
    fun olderChatSendsAfterAnOfflineTap() {
        val main = openTab(R.id.lay_search)
        val profile = jamesFromSearch(main, server.attribute("james@example.com", "heading").single())
        val earlier = server.thread(ava, "james@example.com")
        assertTrue(waitUntil { visibleTexts(profile).contains("JamesBrooks") })
        profile.findViewById<View>(R.id.image_button_message).performClick()
        val chat = openStarted(profile, MessageConversationActivity::class.java)
        val text = "Friday at eight works for me."
        chat.findViewById<EditText>(R.id.edit_text).setText(text)
        val connectivity = AppTestSupport.context.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        chat.findViewById<View>(R.id.image_button_message).performClick()
        shadowOf(connectivity).setActiveNetworkInfo(network)
        chat.findViewById<View>(R.id.image_button_message).performClick()
        assertTrue(waitUntil { server.thread(ava, "james@example.com") == earlier + text })
    }
}
