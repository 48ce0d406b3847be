/*
 * Drives a member's profile inside SaHostActivity, opened by tapping a card in Search or a photo
 * in Interests. Each test checks both what the profile shows and what its buttons record on the
 * server. The helpers share host: openProfile and openProfileFromInterests set it, while
 * searchList, interestsList, navFragments and every shownFragment check read it, so one of the
 * open helpers has to run first. Rows are reached through row, which scrolls the profile's
 * RecyclerView to a position before taking its view holder, because rows off screen have no
 * holder. Server effects are read through related, sentBy and requests signed with the app's
 * stored key and secret.
 */
package com.torrevel.seekingarrangement.profiles

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.discover.addWoman
import com.torrevel.seekingarrangement.discover.agreeToTheEtiquette
import com.torrevel.seekingarrangement.discover.cardNames
import com.torrevel.seekingarrangement.discover.find
import com.torrevel.seekingarrangement.discover.openMainScreen
import com.torrevel.seekingarrangement.discover.openTab
import com.torrevel.seekingarrangement.discover.shownFragment
import com.google.android.material.tabs.TabLayout
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments.InterestsBaseFragment
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments.MemberPhotosPinchZoomFragment
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments.MemberProfileFragment
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments.ProfileFavoriteSectionsDialog
import com.torrevel.seekingarrangement.kotlin.features.etiquette.presentation.ui.MemberEtiquetteFragment
import androidx.navigation.fragment.NavHostFragment
import com.torrevel.seekingarrangement.kotlin.features.reportmember.presentation.ui.fragments.ReportMemberFragment
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments.ChatFragment
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments.SearchFragmentNew
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.visibleTexts
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.timeAgo
import com.torrevel.seekingarrangement.testsupport.signedCall
import com.torrevel.seekingarrangement.testsupport.tapCentreOf
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.views.activities.MemberProfileNotes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import standin.server.messageTypes
import standin.server.thread

/** A member's profile, reached from Search or Interests the way the app routes to it, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class MemberProfileJobsTest {
    private lateinit var server: StandInServer
    /**
     * Set by the two open helpers; every lookup of the shown fragment or the nav host's children
     * goes through it.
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

    /** [email] signed in, the Search tab, a tap on [name]'s card, and the profile screen once it has loaded. */
    private fun openProfile(email: String, name: String): MemberProfileFragment {
        host = openMainScreen(server, email)
        openTab<SearchFragmentNew>(host, R.id.searchFragment)
        val list = searchList()
        val profile = openFromSearch(list, name)
        // Waits for rows, because the profile fragment appears before its data has loaded.
        assertTrue(waitUntil { profileList(profile).adapter!!.itemCount > 0 })
        return profile
    }

    /** [email] signed in, the Interests tab on its page [tab] (0 viewed me, 1 favorited me), a tap on [name]'s photo, and the profile once loaded. */
    private fun openProfileFromInterests(email: String, tab: Int, name: String): MemberProfileFragment {
        host = openMainScreen(server, email)
        val interests = openTab<InterestsBaseFragment>(host, R.id.interestsFragment)
        // The tab is selected before interestsList looks for the page, so the fragment it finds by
        // its "f" tag is the selected one.
        interests.requireView().find<TabLayout>(R.id.tabs_interests).getTabAt(tab)!!.select()
        val list = interestsList(tab)
        // Reads the list's current children on each call, so a row bound after the first poll is
        // still found.
        val card = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in visibleTexts(it) } }
        assertTrue(waitUntil { card() != null })
        // The tap goes to the photo, not the card, because the photo opens the profile.
        card()!!.find<View>(R.id.iv_profile_pic).performClick()
        // Both checks in one wait: the shown fragment is a profile, and that profile has rows.
        assertTrue(waitUntil { (shownFragment(host) as? MemberProfileFragment)?.let { profileList(it).adapter!!.itemCount > 0 } == true })
        return shownFragment(host) as MemberProfileFragment
    }

    /** The Interests page [tab]'s list, once it shows. */
    private fun interestsList(tab: Int): RecyclerView {
        var list: RecyclerView? = null
        assertTrue(waitUntil {
            val interests = shownFragment(host) as? InterestsBaseFragment
            // "f" plus the position is the tag ViewPager2's FragmentStateAdapter gives each page
            // fragment.
            list = interests?.childFragmentManager?.findFragmentByTag("f$tab")?.view?.find(R.id.rv_interest_list)
            list != null
        })
        return list!!
    }

    /** The shown Search page's list, once it shows (after coming back from a profile, the page is made anew). */
    private fun searchList(): RecyclerView {
        var list: RecyclerView? = null
        assertTrue(waitUntil {
            val search = shownFragment(host) as? SearchFragmentNew
            val pager = search?.view?.find<ViewPager2>(R.id.viewpager_search)
            // The pager's current item chooses the page, so the list returned always belongs to
            // the page on screen, even when the page is made anew.
            list = pager?.let { search.childFragmentManager.findFragmentByTag("f" + it.currentItem)?.view?.find(R.id.rv_results_search) }
            list != null
        })
        return list!!
    }

    /** A tap on [name]'s card in the Search [list] (scrolled down to it), and the profile it opens. */
    private fun openFromSearch(list: RecyclerView, name: String): MemberProfileFragment {
        // Waits for at least one card before scrolling, so the scroll loop does not run over an
        // empty list.
        assertTrue(waitUntil { cardNames(list).isNotEmpty() })
        // Scrolls 200 pixels at a time, at most 20 times, with no further scrolling once the name
        // is among the laid-out cards. If the name is never reached, indexOf returns -1.
        repeat(20) { if (name !in cardNames(list)) list.scrollBy(0, 200).also { AppTestSupport.idle() } }
        // The index in cardNames is used as a child index, so cardNames must list the cards in
        // child order.
        list.tapCentreOf(list.getChildAt(cardNames(list).indexOf(name)))
        // A tap on a card moves navigation to the profile; the shown fragment is polled until it
        // changes.
        assertTrue(waitUntil { shownFragment(host) is MemberProfileFragment })
        return shownFragment(host) as MemberProfileFragment
    }

    /** The profile's last row: notes, hide, block, report and private-photo sharing. */
    private fun actions(profile: MemberProfileFragment): View = row(profile, profileList(profile).adapter!!.itemCount - 1)

    /**
     * Dialog fragments and the etiquette screen are children of the nav host, so they are looked
     * for there.
     */
    private fun navFragments() = (host.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.fragments

    private fun profileList(profile: MemberProfileFragment): RecyclerView = profile.requireView().find(R.id.rvMemberProfile)

    /** The profile's row at [position], scrolled into view. */
    private fun row(profile: MemberProfileFragment, position: Int): View {
        val list = profileList(profile)
        // Scrolling first makes the RecyclerView bind the row. findViewHolderForAdapterPosition
        // returns null for rows that are not laid out, and the !! would then fail.
        list.scrollToPosition(position)
        AppTestSupport.idle()
        // Idle between the scroll and this lookup, so the layout pass has run.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** What the profile shows, row by row, scrolling down through it. */
    private fun profileTexts(profile: MemberProfileFragment): List<String> =
        (0 until profileList(profile).adapter!!.itemCount).flatMap { visibleTexts(row(profile, it)) }

    @Test
    fun aMembersProfileShowsTheirSectionsAndTheViewIsRecorded() {
        val profile = openProfile("ava@example.com", "JamesBrooks")
        // A laid-out height shows the photo view was measured, not only inflated.
        assertTrue("the main photo", row(profile, 0).find<View>(R.id.imgMemberProfilePhoto).height > 0)
        // Reads every row in turn, so texts further down the profile are included too.
        val texts = profileTexts(profile)
        assertTrue(texts.toString(), texts.containsAll(listOf("Entrepreneur with a calm heart", "I build companies and sail on weekends.",
            "Someone to share trips and quiet dinners with.")))
        // The header begins with the name and a comma; what follows the comma is not checked.
        assertTrue(texts.any { it.startsWith("JamesBrooks, ") })
        // the server's dates read as the app reads them: last seen moments ago (the seed just ran), a member since today
        val ago = timeAgo(texts)
        // timeAgo must find some text, and its answer must equal its recent reading; the threshold
        // for recent belongs to timeAgo.
        assertTrue(texts.toString(), ago.isNotEmpty() && ago == timeAgo(texts, recent = true))
        // A month-day-year pattern in the default locale.
        val day = java.text.SimpleDateFormat("MMM dd, yyyy", java.util.Locale.getDefault())
        // (or yesterday, when midnight passed since the seed ran)
        assertTrue(texts.toString(), listOf(0L, 3_600_000L).any { day.format(java.util.Date(System.currentTimeMillis() - it)) in texts })
        // The view record is polled because it can reach the server after the profile has loaded.
        assertTrue(waitUntil { server.related("views", "ava@example.com", "james@example.com") })
    }

    /** A member who stopped onboarding before choosing a nickname or describing herself: her profile shows, its header "No nickname", its Looking for heading the men she seeks. */
    @Test
    fun theProfileOfAMemberWithNoNicknameOrAboutMeShows() {
        // Her empty nickname is what makes the header read "No nickname"; the city is where she is
        // added.
        addWoman(server, "zoe@example.com", "", "Las Vegas")
        // Opened as a member who searches for women, so the new member turns up in Search.
        val texts = profileTexts(openProfile("james@example.com", "No nickname"))
        assertTrue(texts.toString(), texts.any { it.startsWith("No nickname, ") } && texts.any { it.startsWith("Men (") })
    }

    @Test
    fun aTapOnAPhotoOpensThePhotosFullScreen() {
        val profile = openProfile("ava@example.com", "JamesBrooks")
        // A tap on the main photo opens the full-screen photos.
        row(profile, 0).find<View>(R.id.imgMemberProfilePhoto).performClick()
        assertTrue(waitUntil { shownFragment(host) is MemberPhotosPinchZoomFragment })
        val photos = shownFragment(host)!!.requireView()
        assertEquals("JamesBrooks", photos.find<TextView>(R.id.username).text.toString())
        // his two public photos, the main one once
        assertEquals(2, photos.find<ViewPager2>(R.id.pagerPhotos).adapter!!.itemCount)
        // The back button returns to the same profile.
        photos.find<View>(R.id.image_button_back).performClick()
        assertTrue(waitUntil { shownFragment(host) is MemberProfileFragment })
    }

    /** Two sections in a row: each message is stored with its own section (the photo's, then About me's). */
    @Test
    fun aFavoriteFromAProfileWithAMessageAboutItsPhotoAndBack() {
        val profile = openProfileFromInterests("ava@example.com", 0, "LeoWilde")
        // Row 0's heart favorites the member, and also opens the dialog for a message about that
        // section.
        row(profile, 0).find<View>(R.id.ivButtonFavorite).performClick()
        assertTrue(waitUntil { server.related("favorites", "ava@example.com", "leo@example.com") })
        // A lambda, so each check finds the dialog again; it returns null once the dialog has
        // closed.
        val dialog = { navFragments().filterIsInstance<ProfileFavoriteSectionsDialog>().firstOrNull()?.view }
        assertTrue(waitUntil { dialog() != null })
        // The message text is set on the dialog's field before the send is tapped.
        dialog()!!.find<EditText>(R.id.et_message).setText("Love your tennis photo!")
        dialog()!!.find<View>(R.id.iv_send).performClick()
        // the first message asks for the etiquette; once agreed, the message goes out
        agreeToTheEtiquette(host)
        // Waits until the etiquette screen has gone and the dialog is showing again before the
        // second send.
        assertTrue(waitUntil { dialog()?.isShown == true && navFragments().none { it is MemberEtiquetteFragment } })
        dialog()!!.find<View>(R.id.iv_send).performClick()
        // The conversations are fetched as the sender, signed with the api_key and api_secret the
        // app stored, so they match what that member would see.
        assertTrue(waitUntil { signedCall(server, "GET", "users/${server.memberUid("ava@example.com")}/conversations",
            SAPreferences.readString(AppTestSupport.context, "api_key"), SAPreferences.readString(AppTestSupport.context, "api_secret"))
            .toString().contains("Love your tennis photo!") })
        // the dialog closes on the reloaded profile, whose heart takes the favorite back
        assertTrue(waitUntil { dialog() == null && shownFragment(host) is MemberProfileFragment && profileList(profile).adapter!!.itemCount > 0 })
        // On the reloaded profile, the same heart now takes the favorite back.
        row(profile, 0).find<View>(R.id.ivButtonFavorite).performClick()
        assertTrue(waitUntil { !server.related("favorites", "ava@example.com", "leo@example.com") })
        // then the heart of the About me section, with a message about it
        val aboutMe = (0 until profileList(profile).adapter!!.itemCount).first { row(profile, it).findViewById<View>(R.id.tvMemberAbout) != null }
        row(profile, aboutMe).find<View>(R.id.image_button_favorite).performClick()
        // The About me heart both favorites the member again and opens the dialog.
        assertTrue(waitUntil { dialog() != null && server.related("favorites", "ava@example.com", "leo@example.com") })
        dialog()!!.find<EditText>(R.id.et_message).setText("Your about me made me smile.")
        dialog()!!.find<View>(R.id.iv_send).performClick()
        // Two messages in the thread, and the dialog closed after this send.
        assertTrue(waitUntil { server.thread("ava@example.com", "leo@example.com").size == 2 && dialog() == null })
        // The order matters: the photo's message first, then About me's.
        assertEquals(listOf("IndividualPhotos", "AboutMe"), server.messageTypes("ava@example.com", "leo@example.com"))
    }

    @Test
    fun aRequestForPrivatePhotosIsSentOnce() {
        val profile = openProfile("james@example.com", "AvaRivers")
        val request = row(profile, 0).find<TextView>(R.id.btnRequestPrivatePhoto)
        // The request button must be shown, and its label must end with "(1)", before the tap.
        assertTrue(request.text.toString(), request.isShown && request.text.endsWith("(1)"))
        row(profile, 0).find<View>(R.id.lytRequestPrivatePhoto).performClick()
        // Tapping the surrounding layout is what sends the request.
        assertTrue(waitUntil { server.related("photoRequests", "james@example.com", "ava@example.com") })
        // The label changes only after the server has recorded the request.
        assertTrue(waitUntil { row(profile, 0).find<TextView>(R.id.btnRequestPrivatePhoto).text.toString() ==
            AppTestSupport.context.getString(R.string.private_photos_requested) })
    }

    @Test
    fun askingAMemberToGetVerified() {
        val profile = openProfile("ava@example.com", "JamesBrooks")
        // Row SOCIAL holds the ask-to-verify link.
        val ask = row(profile, SOCIAL).find<TextView>(R.id.tvReVerify)
        assertEquals(AppTestSupport.context.getString(R.string.ask_toverify), ask.text.toString())
        ask.performClick()
        assertTrue(waitUntil { server.related("verifyRequests", "ava@example.com", "james@example.com") })
        // Read without waiting, because the server has already recorded the request by this point.
        assertEquals(AppTestSupport.context.getString(R.string.request_has_been_sent), ask.text.toString())
    }

    @Test
    fun askingAMemberWithOnePhotoForMore() {
        val profile = openProfileFromInterests("ava@example.com", 0, "LeoWilde")
        // This member is reached through Viewed me, and her first row shows the "ask for more
        // photos" button.
        val ask = row(profile, 0).find<TextView>(R.id.btnAskMorePhoto)
        assertEquals(AppTestSupport.context.getString(R.string.ask_them_to_upload_more_photos), ask.text.toString())
        row(profile, 0).find<View>(R.id.lytAskMorePhoto).performClick()
        assertTrue(waitUntil { server.related("morePhotoRequests", "ava@example.com", "leo@example.com") })
        // The label switches to "sent" once the request is recorded.
        assertEquals(AppTestSupport.context.getString(R.string.req_sent), ask.text.toString())
    }

    @Test
    fun aHiddenMemberLeavesInterestsAndABlockIsConfirmedFirst() {
        var profile = openProfileFromInterests("ava@example.com", 0, "LeoWilde")
        // Hiding is done from the actions row; it needs no confirmation.
        actions(profile).find<View>(R.id.btnHide).performClick()
        assertTrue(waitUntil { server.related("hides", "ava@example.com", "leo@example.com") })
        profile.requireView().find<View>(R.id.image_button_back).performClick()
        // Back on Viewed me, the hidden member has gone and the other viewer is still listed.
        assertTrue(waitUntil { visibleTexts(interestsList(0)).let { "JamesBrooks" in it && "LeoWilde" !in it } })

        // The first card left, whose profile is then blocked.
        interestsList(0).getChildAt(0).find<View>(R.id.iv_profile_pic).performClick()
        assertTrue(waitUntil { (shownFragment(host) as? MemberProfileFragment)?.let { profileList(it).adapter!!.itemCount > 0 } == true })
        profile = shownFragment(host) as MemberProfileFragment
        actions(profile).find<View>(R.id.btnBlock).performClick()
        // The block button opens a confirmation dialog instead of blocking at once.
        val confirm = ShadowDialog.getLatestDialog()
        // No block may reach the server before the dialog is confirmed.
        assertFalse(server.related("blocks", "ava@example.com", "james@example.com"))
        confirm.findViewById<View>(R.id.button_block).performClick()
        assertTrue(waitUntil { server.related("blocks", "ava@example.com", "james@example.com") })
    }

    @Test
    fun myPrivatePhotosAreSharedAndUnshared() {
        val profile = openProfile("ava@example.com", "JamesBrooks")
        // The same view id serves as the share toggle in the actions row and as the request button
        // in row 0.
        val share = actions(profile).find<TextView>(R.id.btnRequestPrivatePhoto)
        assertEquals(AppTestSupport.context.getString(R.string.share_my_private_photos), share.text.toString())
        actions(profile).find<View>(R.id.lytRequestPrivatePhoto).performClick()
        assertTrue(waitUntil { server.related("photoPermissions", "ava@example.com", "james@example.com") })
        // The label switches to "unshare" once the permission is recorded.
        assertEquals(AppTestSupport.context.getString(R.string.unshare_my_private_photos), share.text.toString())
        actions(profile).find<View>(R.id.lytRequestPrivatePhoto).performClick()
        // A second tap removes the permission.
        assertTrue(waitUntil { !server.related("photoPermissions", "ava@example.com", "james@example.com") })
    }

    @Test
    fun aPremiumMemberKeepsANoteOnAMember() {
        ProfilesTestSupport.buyPremium(server, "james@example.com")
        val profile = openProfile("james@example.com", "AvaRivers")
        actions(profile).find<View>(R.id.lytUserNoteButton).performClick()
        // openStarted opens the activity that the note button started.
        val notes = openStarted(host, MemberProfileNotes::class.java)
        AppTestSupport.idle()
        fun note() = signedCall(server, "GET", "users/${server.memberUid("james@example.com")}/member-notes/${server.memberUid("ava@example.com")}",
            SAPreferences.readString(AppTestSupport.context, "api_key"), SAPreferences.readString(AppTestSupport.context, "api_secret")).toString()
        // Saving while the field is still empty.
        notes.findViewById<View>(R.id.button_save).performClick()
        AppTestSupport.idle(500)
        // No text about the gallery is stored before it has been typed.
        assertFalse(note().contains("gallery"))

        val typed = "Met at the gallery opening: wine & cheese."
        notes.findViewById<EditText>(R.id.et_notes).setText(typed)
        notes.findViewById<View>(R.id.button_save).performClick()
        // The note is matched as stored JSON, quotes included, so the "&" and ":" must come back
        // unchanged.
        assertTrue(waitUntil { note().contains("\"note\":\"$typed\"") })
        actions(profile).find<View>(R.id.lytUserNoteButton).performClick()
        // Opened again from the profile, the notes screen must load the saved note back into the
        // field.
        val reopened = openStarted(host, MemberProfileNotes::class.java).findViewById<EditText>(R.id.et_notes)
        assertTrue(waitUntil { reopened.text.toString() == typed })
    }

    @Test
    fun aReportFromAProfileNeedsALongEnoughDescription() {
        val profile = openProfileFromInterests("ava@example.com", 1, "NoahRivers")
        actions(profile).find<View>(R.id.btnReport).performClick()
        assertTrue(waitUntil { shownFragment(host) is ReportMemberFragment })
        val report = shownFragment(host)!!.requireView()
        val reasons = report.find<Spinner>(R.id.sp_reportreason)
        // Waits for more than one reason, so that position 1 exists.
        assertTrue(waitUntil { (reasons.adapter?.count ?: 0) > 1 })
        reasons.setSelection(1)
        AppTestSupport.idle()
        // A short description is rejected: half a second later, no report from this member has
        // reached the server.
        report.find<EditText>(R.id.et_description).setText("Rude to me.")
        report.find<View>(R.id.button_reportmember).performClick()
        AppTestSupport.idle(500)
        assertTrue(server.sentBy("reports", "ava@example.com").isEmpty())

        report.find<EditText>(R.id.et_description).setText("He asked me for money in his first message.")
        report.find<View>(R.id.button_reportmember).performClick()
        // With a longer description, the report is sent exactly once.
        assertTrue(waitUntil { server.sentBy("reports", "ava@example.com").size == 1 })
        // The report names the uid of the member it is about.
        assertTrue(server.sentBy("reports", "ava@example.com").single().contains(server.memberUid("noah@example.com")))
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.done) != null })
        // The done button in the confirmation dialog closes the report.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.done).performClick()
        // the profile of the reported member closes
        assertTrue(waitUntil { shownFragment(host) is InterestsBaseFragment })
    }

    @Test
    fun aReportFromAConversation() {
        val profile = openProfile("ava@example.com", "JamesBrooks")
        profile.requireView().find<View>(R.id.btnMessage).performClick()
        assertTrue(waitUntil { shownFragment(host) is ChatFragment })
        // Messaging from a profile asks for the etiquette first, as in the favorite test.
        agreeToTheEtiquette(host)
        assertTrue(waitUntil { navFragments().none { it is MemberEtiquetteFragment } })
        val menu = shownFragment(host)!!.requireView().find<View>(R.id.image_button_menu)
        assertTrue("the menu opens once the conversation has loaded", waitUntil { menu.isClickable })
        menu.performClick()
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.lvSelectionChoice)
        // Each option is scrolled into view before its view holder is read; exactly one option
        // must carry the report label.
        AppTestSupport.idle()
        (0 until options.adapter!!.itemCount).map { options.scrollToPosition(it); AppTestSupport.idle(); options.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.find<TextView>(R.id.tv_value).text.toString() == AppTestSupport.context.getString(R.string.report_member) }.performClick()
        assertTrue(waitUntil { shownFragment(host) is ReportMemberFragment })
        val report = shownFragment(host)!!.requireView()
        val reasons = report.find<Spinner>(R.id.sp_reportreason)
        assertTrue(waitUntil { (reasons.adapter?.count ?: 0) > 1 })
        // A different reason from the report made from a profile.
        reasons.setSelection(2)
        AppTestSupport.idle()
        report.find<EditText>(R.id.et_description).setText("He keeps sending me links to other sites.")
        report.find<View>(R.id.button_reportmember).performClick()
        assertTrue(waitUntil { server.sentBy("reports", "ava@example.com").size == 1 })
        // The report must name the member whose conversation it came from.
        assertTrue(server.sentBy("reports", "ava@example.com").single().contains(server.memberUid("james@example.com")))
    }

    companion object {
        /** The rows of a profile: its verifications (social) row, and the actions row last. */
        const val SOCIAL = 5
    }
}
