/*
 * Robolectric tests of the main screen's Messages tab and the chat it opens, driven through the
 * views while a local test server holds the conversations. Other members' messages, photos and
 * logins come from the server's helpers or from signed API calls. A test calls openMessages first:
 * it signs in, opens the main screen and sets host and messages, which page, refreshed, openChat
 * and menu then read. The tab's pages are child fragments tagged f0 to f3, and list rows are found
 * by the name they show. Most checks poll with waitUntil before reading the server's record of
 * threads, reads, archives, blocks or filters.
 */
package com.torrevel.seekingarrangement.messages

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.discover.openMainScreen
import com.torrevel.seekingarrangement.discover.openTab
import com.torrevel.seekingarrangement.discover.shownFragment
import com.torrevel.seekingarrangement.discover.viewWithText
import com.torrevel.seekingarrangement.kotlin.common.activities.WebViewActivity
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments.ChatFragment
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments.MessageFiltersFragment
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments.MessagesBaseFragmentLegacy
import com.torrevel.seekingarrangement.kotlin.features.menu.presentation.ui.MenuFragment
import com.torrevel.seekingarrangement.kotlin.features.reportmember.presentation.ui.fragments.ReportMemberFragment
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments.SearchFragmentNew
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.context
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.visibleTexts
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.testsupport.backTo
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.say
import com.torrevel.seekingarrangement.testsupport.signedCall
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.view.activities.SettingsActivity
import com.torrevel.seekingarrangement.view.activities.SettingsBlockedMembersActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import standin.server.acknowledgedBy
import standin.server.archived
import standin.server.deleted
import standin.server.inboxFilters
import standin.server.makePremium
import standin.server.readBy
import standin.server.thread
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * The Messages tab of the main screen and the chat it opens, from the program's start (Ava
 * signed in through the app); the other members write through the stand-in server's own calls.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesJobsTest {
    private lateinit var server: StandInServer
    /**
     * Set by openMessages, and set again when a test reopens the tab. The helpers read these
     * lateinit fields, so calling them before openMessages throws.
     */
    private lateinit var host: SaHostActivity
    private lateinit var messages: MessagesBaseFragmentLegacy
    /**
     * Emails of the seeded members. The lists show display names, which the tests match as text.
     */
    private val ava = "ava@example.com"
    private val james = "james@example.com"
    private val noah = "noah@example.com"

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
        resetProcessState()
    }

    /** [from] sends [to] a photo from their own app: an upload slot for the conversation, the bytes, then the photo message. */
    private fun sendPhotoFrom(from: String, to: String) {
        // Logs in as [from] with the shared test password; the answer's auth block holds the key
        // and secret that sign the calls below.
        val user = AppTestSupport.post(server, "auth/login", JSONObject().put("email", from).put("password", AppTestSupport.PASSWORD))
            .getJSONObject("response").getJSONObject("user")
        val (key, secret) = user.getJSONObject("auth").let { it.getString("api_key") to it.getString("api_secret") }
        val uid = user.getString("uid")
        // Requests a public (is_private=0) upload slot for a conversation photo. Its upload field
        // is the URL the bytes are PUT to, and its uuid names the photo in the message.
        val slot = signedCall(server, "GET", "users/$uid/photos/s3photo?is_private=0&source=Conversation", key, secret).getJSONObject("response")
        val put = java.net.URL(slot.getString("upload")).openConnection() as java.net.HttpURLConnection
        put.requestMethod = "PUT"
        put.doOutput = true
        // Sends the decoded PNG as the request body. The 200 check confirms the upload finished
        // before any message refers to it.
        put.outputStream.use { it.write(android.util.Base64.decode(PNG, android.util.Base64.DEFAULT)) }
        assertEquals(200, put.responseCode)
        // The message body is the slot's uuid with type Photo. A fresh random message_unique_id
        // keeps each send distinct.
        signedCall(server, "POST", "users/$uid/conversations", key, secret, JSONObject().put("body", slot.getString("uuid"))
            .put("message_type", "Photo").put("member_uid", server.memberUid(to)).put("message_unique_id", UUID.randomUUID().toString()))
    }

    /** The Messages tab of [email] (Ava unless named) on its page [tab] (0 inbox, 1 sent, 2 archived, 3 filtered out). She agreed the etiquette earlier. */
    private fun openMessages(tab: Int = 0, email: String = ava): View {
        // Stored before the main screen opens, so the value is already there when the screen
        // starts.
        SAPreferences.putBoolean(context, "isAddedMEA", true)
        host = openMainScreen(server, email)
        messages = openTab(host, R.id.messagesFragment)
        return page(tab)
    }

    private fun page(tab: Int): View {
        // Selecting the tab is not enough on its own. idle lets the pager run, and then the page's
        // fragment is looked up under f plus the index (f2 for archived) until its view exists.
        // The !! is safe because the wait above already succeeded.
        messages.requireView().findViewById<TabLayout>(R.id.tabs_m).getTabAt(tab)!!.select()
        AppTestSupport.idle()
        assertTrue(waitUntil { messages.childFragmentManager.findFragmentByTag("f$tab")?.view != null })
        return messages.childFragmentManager.findFragmentByTag("f$tab")!!.requireView()
    }

    /** The list page [tab] pulled down to refresh. */
    private fun refreshed(tab: Int): View {
        val list = page(tab)
        (messages.childFragmentManager.findFragmentByTag("f$tab") as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        return list
    }

    private fun names(page: View): List<String> {
        val list = page.findViewById<RecyclerView>(R.id.rv_list_messages)
        // Only rows laid out on screen are children, and rows without a text_username view are
        // skipped, so the result is the names visible now.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.text_username)?.text?.toString() }
    }

    /** A tap on [name]'s row of the list, then the chat once its messages show [shown]. */
    private fun openChat(page: View, name: String, shown: String): ChatFragment {
        assertTrue(waitUntil { viewWithText(page, name) != null })
        rowOf(page, name).performClick()
        assertTrue(waitUntil { shownFragment(host) is ChatFragment })
        val chat = shownFragment(host) as ChatFragment
        // Waits until [shown] appears among the chat's messages, so the returned chat has loaded
        // its latest page.
        assertTrue(waitUntil { shown in chatTexts(chat) })
        return chat
    }

    /** The row of a list under [root] that shows [name]. */
    private fun rowOf(root: View, name: String): View {
        var row = viewWithText(root, name)!!
        // Climbs from the text view to the list's direct child, the whole row, so a click on it is
        // a click on the row.
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    private fun chatTexts(chat: Fragment): List<String> =
        chat.view?.findViewById<View>(R.id.rvMessagesConversation)?.let { visibleTexts(it) } ?: emptyList()

    /** Ava's chat with James, opened from her inbox. */
    private fun openJamesChat(shown: String = "Hi James! I would like that."): ChatFragment =
        openChat(openMessages(), "JamesBrooks", shown)

    /** The chat's header menu, then its option [label]. */
    private fun menu(chat: ChatFragment, label: Int) {
        chat.requireView().findViewById<View>(R.id.image_button_menu).performClick()
        AppTestSupport.idle()
        // The header menu lists its choices in the latest dialog. The row whose tv_value equals
        // the label string is clicked, and first throws if no row matches.
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.lvSelectionChoice)
        val rows = (0 until options.childCount).map { options.getChildAt(it) }
        rows.first { it.findViewById<TextView>(R.id.tv_value).text == context.getString(label) }.performClick()
        AppTestSupport.idle()
    }

    private fun type(chat: ChatFragment, text: String) {
        chat.requireView().findViewById<EditText>(R.id.et_message).setText(text)
        chat.requireView().findViewById<View>(R.id.iv_send).performClick()
    }

    @Test
    fun theInboxListsMyConversationsAndSearchNarrowsThem() {
        // A second conversation, so the search has something to leave out.
        server.say(noah, ava, "Hello Ava, care for a flight over the islands?")
        val inbox = openMessages()
        assertTrue(waitUntil { names(inbox).containsAll(listOf("JamesBrooks", "NoahRivers")) })

        val search = inbox.findViewById<EditText>(R.id.edit_text_search)
        search.setText("james")
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The wait's answer is not asserted here. The assertEquals that follows reports the names
        // actually shown if narrowing fails.
        waitUntil { names(inbox) == listOf("JamesBrooks") }
        assertEquals(listOf("JamesBrooks"), names(inbox))

        search.setText("nobody")
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // A search that matches nobody shows the empty-search title instead of rows.
        assertTrue(waitUntil { context.getString(R.string.no_msg_no_search_title) in visibleTexts(inbox) })

        // the safety shield opens its sheet, whose FAQ row opens the help page
        val shield = messages.requireView().findViewById<View>(R.id.image_button_shield)
        assertTrue(shield.isShown)
        shield.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lay_faq).performClick()
        val help = openStarted(host, WebViewActivity::class.java)
        // The help page is a WebViewActivity whose last loaded URL contains /help/.
        assertTrue(shadowOf(help.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl.contains("/help/"))
    }

    /** "Browse members" on an empty inbox switches to Search's tab; the Messages tab then shows the inbox again. */
    @Test
    fun anEmptyInboxBrowsesMembersAndTheMessagesTabLeadsBackToIt() {
        // A member with no conversations gets the empty inbox with its Browse members button.
        val browse = openMessages(email = "chloe@example.com").findViewById<View>(R.id.bt_browsemembers)
        assertTrue(waitUntil { browse.isShown })
        browse.performClick()
        assertTrue(waitUntil { shownFragment(host) is SearchFragmentNew })
        // The bottom navigation follows the switch, with the search item selected.
        assertEquals(R.id.searchFragment, host.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)

        // The Messages tab is opened again and messages reassigned, because page reads through
        // that field.
        messages = openTab(host, R.id.messagesFragment)
        assertTrue(waitUntil { context.getString(R.string.no_msg_inbox_title) in visibleTexts(page(0)) })
    }

    @Test
    fun aPremiumMembersInboxFilterMovesWhoFailsItToFilteredOut() {
        // The filter is for premium members. The new message adds a second conversation that can
        // fail the filter.
        server.makePremium(ava)
        server.say(noah, ava, "Hello Ava, care for a flight over the islands?")
        val unfiltered = openMessages()
        assertTrue(waitUntil { "NoahRivers" in names(unfiltered) })

        messages.requireView().findViewById<View>(R.id.image_button_filter).performClick()
        assertTrue(waitUntil { shownFragment(host) is MessageFiltersFragment })
        val filters = shownFragment(host)!!.requireView()
        // Ticks the smoke switch in the who-do-not section; the server stores the choice as
        // no-smoke.
        filters.findViewById<View>(R.id.lytFilterWhoDoNot).findViewById<SwitchCompat>(R.id.sw_smoke).isChecked = true
        filters.findViewById<View>(R.id.btnApplyFilters).performClick()
        // once saved, the filters close by themselves
        assertTrue(waitUntil { shownFragment(host) is MessagesBaseFragmentLegacy })
        assertTrue("no-smoke" in server.inboxFilters(ava))
        // The inbox was loaded before the filter was saved, so it is refreshed. Page 3, filtered
        // out, then holds the conversation that failed.
        val inbox = refreshed(0)
        assertTrue(waitUntil { "JamesBrooks" in names(inbox) && "NoahRivers" !in names(inbox) })
        val filtered = page(3)
        assertTrue(waitUntil { "NoahRivers" in names(filtered) && "JamesBrooks" !in names(filtered) })
    }

    @Test
    fun theInboxFiltersOpenWhenTheCachedAttributesLackAnOption() {
        server.makePremium(ava)
        openMessages()
        // Drops the verifications option from the cached profile attributes; the filter button
        // must still open the filter screen.
        ModelManager.getInstance().cacheManager.hashMapProfileAttributes.remove("verifications")
        messages.requireView().findViewById<View>(R.id.image_button_filter).performClick()
        assertTrue(waitUntil { shownFragment(host) is MessageFiltersFragment })
    }

    @Test
    fun aConversationShowsItsLatestPageThenOlderOnesAndNewMessagesAreReadAsTheyArrive() {
        (1..24).forEach { server.say(james, ava, "Note $it") }
        server.say(noah, ava, "Hello Ava, care for a flight over the islands?")
        val unread = openMessages()
        // With unread only on, both rows stay, since both conversations have unread messages.
        unread.findViewById<CompoundButton>(R.id.switch_show_unread_only).isChecked = true
        assertTrue(waitUntil { names(unread).containsAll(listOf("JamesBrooks", "NoahRivers")) })
        val chat = openChat(unread, "JamesBrooks", "Note 24")
        // Opening the chat marks the whole thread read, the oldest note as well as the newest.
        assertTrue("opened, it is read", "Note 1" in server.readBy(ava, james) && "Note 24" in server.readBy(ava, james))
        // Fewer than 26 items are loaded; the older ones wait for onRefresh below.
        assertTrue("older pages wait for a pull", chat.messageConversationAdapter.itemCount < 26)

        chat.onRefresh()
        assertTrue(waitUntil { chat.messageConversationAdapter.itemCount >= 26 })

        // the realtime channel looks at the open conversation every few seconds; its first look knows what is there
        AppTestSupport.idle(5000)
        // A condition that is never true makes waitUntil spend its whole 2_000. Together with
        // idle(5000), this lets the channel take its first look before the new message is sent.
        waitUntil(2_000) { false }
        server.say(james, ava, "Are you there?")
        // Runs up to five rounds of idle(5000) plus a two-second wait. any stops at the first
        // round in which the 27th item (26 plus the new message) shows.
        assertTrue((1..5).any { AppTestSupport.idle(5000); waitUntil(2_000) { chat.messageConversationAdapter.itemCount >= 27 } })
        assertTrue(waitUntil { "Are you there?" in chatTexts(chat) })
        assertTrue(waitUntil { "Are you there?" in server.readBy(ava, james) })

        chat.requireView().findViewById<View>(R.id.image_button_back).performClick()
        assertTrue(waitUntil { shownFragment(host) is MessagesBaseFragmentLegacy })
        // Back in the unread-only inbox, only the other conversation is left, since this one has
        // been read.
        assertTrue(waitUntil { names(refreshed(0)) == listOf("NoahRivers") })
    }

    @Test
    fun aTypedMessageIsSentAndAnEmptyOneIsRefused() {
        val chat = openJamesChat()
        // A message of spaces alone is refused: the type_message prompt shows and the thread keeps
        // its 2 messages.
        type(chat, "   ")
        AppTestSupport.idle()
        assertTrue(context.getString(R.string.type_message) in visibleTexts(host))
        assertEquals(2, server.thread(james, ava).size)

        type(chat, "Friday at eight?")
        assertTrue(waitUntil { "Friday at eight?" in chatTexts(chat) })
        assertTrue(waitUntil { server.thread(james, ava).last() == "Friday at eight?" })
        type(chat, "I know a place by the lake.")
        assertTrue(waitUntil { server.thread(james, ava).last() == "I know a place by the lake." })
        // The 2 starting messages plus the two sent make 4.
        assertEquals(4, server.thread(james, ava).size)
    }

    /** Ava picks a photo for the chat: the picker's answer is a small image file. */
    private fun sendPhoto(chat: ChatFragment) {
        // The picked image is a real file in the cache directory holding the decoded PNG.
        val file = File(context.cacheDir, "snap.png")
        file.writeBytes(android.util.Base64.decode(PNG, android.util.Base64.DEFAULT))
        val before = server.thread(james, ava).size
        chat.requireView().findViewById<View>(R.id.iv_send_photo).performClick()
        // The photo button starts an activity for a result. Its intent is answered with RESULT_OK
        // and the file's URI, as a picker would answer.
        val pick = shadowOf(host).nextStartedActivityForResult
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The count is taken before the tap, so the send shows as exactly one more entry. The
        // upload gets up to 15_000 to finish.
        assertTrue(waitUntil(15_000) { server.thread(james, ava).size == before + 1 })
    }

    @Test
    fun aPickedPhotoIsUploadedAndSent() {
        val chat = openJamesChat()
        val sent = Date()
        sendPhoto(chat)
        // The server stores the photo message as a URL.
        assertTrue(server.thread(james, ava).last().startsWith("http"))
        // 3 items: the thread's 2 messages plus the photo.
        assertTrue(waitUntil { chat.messageConversationAdapter.itemCount == 3 })
        // the photo shows when it was sent
        val list = chat.requireView().findViewById<RecyclerView>(R.id.rvMessagesConversation)
        // "Just now", else the minute it was sent: that of the tap or of the look, should a minute end in between
        val now = { listOf(sent, Date()).map { SimpleDateFormat("hh:mm a", Locale.getDefault()).format(it) } + context.getString(R.string.time_ago_seconds) }
        val photoDates = { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.photo_date)?.takeIf { it.isShown }?.text?.toString() } }
        // singleOrNull gives null unless exactly one photo date is shown, and null equals no
        // accepted text.
        assertTrue(photoDates().toString(), waitUntil { photoDates().singleOrNull() in now() })
        val today = SimpleDateFormat("MMM d", Locale.getDefault()).format(Date())
        // The last row with a shown photo date is the photo just sent; its timeStamp header must
        // read today's date in MMM d form.
        val photoRow = (0 until list.childCount).map { list.getChildAt(it) }.last { it.findViewById<TextView>(R.id.photo_date)?.isShown == true }
        assertEquals("the photo's date header", today, photoRow.findViewById<TextView>(R.id.timeStamp).text.toString())

        // From the chat's menu: the line that my private photos are shared tells when, under today's date
        menu(chat, R.string.share_permissions)
        // share_permissions makes the server record a photoPermissions relation from this member
        // to the other.
        assertTrue(waitUntil { server.related("photoPermissions", ava, james) })
        // Scrolls to the end so the newest row is laid out, then takes the last row that shows the
        // access_given text.
        val line = { list.scrollToPosition(chat.messageConversationAdapter.itemCount - 1); AppTestSupport.idle(); (0 until list.childCount).map { list.getChildAt(it) }.lastOrNull { context.getString(R.string.access_given) in visibleTexts(it) } }
        assertTrue(chatTexts(chat).toString(), waitUntil { line() != null })
        // That row must show today's date and one of the accepted times.
        assertTrue(visibleTexts(line()!!).toString(), visibleTexts(line()!!).let { shown -> today in shown && shown.any { it in now() } })
    }

    /** The photo rows' menus shown, in order (once the send of a photo of mine has answered and its loader is gone). */
    private fun photoMenus(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { it.findViewById<View>(R.id.iv_dots)?.isShown == true && it.findViewById<View>(R.id.pb_loader)?.isShown != true }
        .map { it.findViewById(R.id.iv_dots) }

    /** A photo's menu, its option [label], then Confirm. */
    private fun photoAction(menu: View, label: Int) {
        menu.performClick()
        // The photo menu opens as a popup window, found through the application's shadow; the
        // option is matched by its label text.
        val popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
        viewWithText(popup.contentView, context.getString(label))!!.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aPhotoIReceivedIsHiddenAndOneISentIsDeleted() {
        // Starts with a photo from the other member, so the thread holds 3 entries: the 2 it
        // starts with plus the photo.
        sendPhotoFrom(james, ava)
        val chat = openJamesChat()
        val list = chat.requireView().findViewById<RecyclerView>(R.id.rvMessagesConversation)
        assertTrue(waitUntil { photoMenus(list).size == 1 })
        photoAction(photoMenus(list).single(), R.string.hide_photo)
        // Hiding applies to one side only: thread(ava, james) drops to 2 while thread(james, ava)
        // keeps 3.
        assertTrue(waitUntil { server.thread(ava, james).size == 2 })
        assertEquals("James still sees his photo", 3, server.thread(james, ava).size)

        sendPhoto(chat)
        assertTrue(waitUntil { photoMenus(list).size == 1 })
        photoAction(photoMenus(list).single(), R.string.delete_image_txt)
        // Sending made 4 entries; deleting the sent photo brings thread(james, ava) back to 3.
        assertTrue(waitUntil { server.thread(james, ava).size == 3 })
        assertTrue(waitUntil { "This photo was deleted" in chatTexts(chat) })
        // The deleted photo shows its placeholder text, and no row still shows a URL.
        assertFalse(chatTexts(chat).toString(), chatTexts(chat).any { it.startsWith("http") })
    }

    @Test
    fun aDeletedConversationLeavesTheInbox() {
        server.say(noah, ava, "Hello Ava, care for a flight over the islands?")
        val chat = openJamesChat()
        menu(chat, R.string.delete_conversation)
        // Deletion is recorded for this member's side only, not for the other member's.
        assertTrue(waitUntil { server.deleted(ava, james) })
        assertTrue(waitUntil { shownFragment(host) is MessagesBaseFragmentLegacy })
        val inbox = page(0)
        assertTrue(waitUntil { "NoahRivers" in names(inbox) && "JamesBrooks" !in names(inbox) })
        assertFalse(server.deleted(james, ava))
    }

    @Test
    fun anArchivedConversationMovesToArchivedAndBackToTheInbox() {
        server.say(noah, ava, "Hello Ava, care for a flight over the islands?")
        menu(openJamesChat(), R.string.archive_cov)
        // Archiving returns to the Messages tab, whose inbox no longer lists the conversation; the
        // archived page (index 2) lists it instead.
        assertTrue(waitUntil { server.archived(ava, james) })
        assertTrue(waitUntil { shownFragment(host) is MessagesBaseFragmentLegacy })
        assertTrue(waitUntil { names(page(0)).let { "NoahRivers" in it && "JamesBrooks" !in it } })

        val chat = openChat(page(2), "JamesBrooks", "Hi James! I would like that.")
        // move_inbox undoes the archive, and the conversation comes back to the inbox.
        menu(chat, R.string.move_inbox)
        assertTrue(waitUntil { !server.archived(ava, james) })
        assertTrue(waitUntil { shownFragment(host) is MessagesBaseFragmentLegacy })
        assertTrue(waitUntil { "JamesBrooks" in names(page(0)) })
    }

    /**
     * The chat offers no unblock (its bar only says the member is blocked): the member unblocks from
     * the settings' blocked members, reached from the main screen's menu tab, then writes again.
     */
    @Test
    fun aBlockedMemberIsUnblockedFromSettingsAndCanBeWrittenAgain() {
        val chat = openJamesChat()
        menu(chat, R.string.block_user)
        // button_block confirms the block; the same dialog's button_hide_instead is used by the
        // hide test below.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_block).performClick()
        assertTrue(waitUntil { server.related("blocks", ava, james) })
        val bar = chat.requireView().findViewById<TextView>(R.id.bt_unblock)
        // Once blocked, the chat's bar shows the perm_block text and the message field is hidden.
        assertTrue(waitUntil { bar.isShown && bar.text == context.getString(R.string.perm_block) })
        assertFalse(chat.requireView().findViewById<View>(R.id.lay_message).isShown)

        chat.requireView().findViewById<View>(R.id.image_button_back).performClick()
        assertTrue(waitUntil { shownFragment(host) is MessagesBaseFragmentLegacy })
        // Settings are reached from the menu tab, and each activity started on the way is picked
        // up with openStarted.
        openTab<MenuFragment>(host, R.id.menuFragment).requireView().findViewById<View>(R.id.lay_settings).performClick()
        val settings = openStarted(host, SettingsActivity::class.java)
        settings.findViewById<View>(R.id.lay_blockedmembers).performClick()
        val blocked = openStarted(settings, SettingsBlockedMembersActivity::class.java)
        val list = blocked.findViewById<RecyclerView>(R.id.rv_result_list)
        assertTrue(waitUntil { "JamesBrooks" in visibleTexts(list) })
        // The row's action button removes the block.
        rowOf(list, "JamesBrooks").findViewById<View>(R.id.button_action).performClick()
        assertTrue(waitUntil { !server.related("blocks", ava, james) })

        // Both settings activities are finished first, so backTo can reach the main screen.
        blocked.finish()
        settings.finish()
        backTo(host)
        // The Messages tab is reopened and its inbox refreshed, so the chat opens with the
        // unblocked state.
        messages = openTab(host, R.id.messagesFragment)
        val again = openChat(refreshed(0), "JamesBrooks", "Hi James! I would like that.")
        assertTrue(waitUntil { again.requireView().findViewById<View>(R.id.lay_message).isShown })
        assertFalse(again.requireView().findViewById<View>(R.id.bt_unblock).isShown)
        type(again, "Sorry, that was a mistake.")
        assertTrue(waitUntil { server.thread(james, ava).last() == "Sorry, that was a mistake." })
    }

    @Test
    fun aHiddenMemberLeavesTheInbox() {
        server.say(noah, ava, "Hello Ava, care for a flight over the islands?")
        val chat = openJamesChat()
        menu(chat, R.string.block_user)
        // Hide instead records a hide and no block.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_hide_instead).performClick()
        assertTrue(waitUntil { server.related("hides", ava, james) })
        assertFalse(server.related("blocks", ava, james))
        chat.requireView().findViewById<View>(R.id.image_button_back).performClick()
        assertTrue(waitUntil { shownFragment(host) is MessagesBaseFragmentLegacy })
        val inbox = refreshed(0)
        assertTrue(waitUntil { "JamesBrooks" !in names(inbox) && "NoahRivers" in names(inbox) })
    }

    @Test
    fun aFlaggedMessageIsAcknowledgedAndAnotherReported() {
        server.say(james, ava, "Could you buy me a gift card?")
        server.say(james, ava, "Send it by wire transfer then.")
        val chat = openJamesChat("Send it by wire transfer then.")
        val list = chat.requireView().findViewById<RecyclerView>(R.id.rvMessagesConversation)
        // Collects the shield views shown on the rows now laid out; each one marks a flagged
        // message.
        val shields = { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.shield) }.filter { it.isShown } }
        // Both messages are flagged.
        assertTrue(waitUntil { shields().size == 2 })

        shields().first().performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.acknowledge).performClick()
        // Acknowledging the first shield puts that message alone in the server's acknowledged
        // list, and its shield goes.
        assertTrue(waitUntil { server.acknowledgedBy(ava, james) == listOf("Could you buy me a gift card?") })
        assertTrue(waitUntil { shields().size == 1 })

        // The remaining shield's report option opens the report screen.
        shields().first().performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.report).performClick()
        assertTrue(waitUntil { shownFragment(host) is ReportMemberFragment })
        val report = shownFragment(host)!!.requireView()
        val reasons = report.findViewById<Spinner>(R.id.sp_reportreason)
        // The reasons load after the screen opens. Index 1 is picked, so the adapter must hold
        // more than one entry.
        assertTrue(waitUntil { (reasons.adapter?.count ?: 0) > 1 })
        reasons.setSelection(1)
        AppTestSupport.idle()
        report.findViewById<EditText>(R.id.et_description).setText("He asked me to pay him by wire transfer.")
        report.findViewById<View>(R.id.button_reportmember).performClick()
        // Exactly one report was sent, and it names the other member's uid.
        assertTrue(waitUntil { server.sentBy("reports", ava).singleOrNull()?.contains(server.memberUid(james)) == true })
    }

    private companion object {
        /** A 1x1 PNG. */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
    }
}
