package com.torrevel.seekingarrangement.discover

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.kotlin.features.etiquette.presentation.ui.MemberEtiquetteFragment
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.kotlin.features.menu.presentation.ui.MenuFragment
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments.AdvancedSearchFiltersFragmentNew
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments.SearchFiltersMainFragmentNew
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments.SearchFragmentNew
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.testsupport.dialogTexts
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.asMember
import com.torrevel.seekingarrangement.testsupport.tap
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.TomActivity
import standin.server.StandInServer
import java.nio.file.Files

/** Search: from the program's start to the Search tab, against the stand-in server's members. */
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

    /** The recently active members first, a second page on scrolling, the nearest tab, and the list view. */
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

    /** The names on all the list's cards, each scrolled to in turn. */
    private fun allCardNames(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).mapNotNull { i ->
        list.scrollToPosition(i)
        AppTestSupport.idle()
        list.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.text_username)?.text?.toString()
    }

    private fun openSearch(): Pair<SaHostActivity, SearchFragmentNew> {
        addMen(server, 3, "Las Vegas")
        val host = openMainScreen(server, "ava@example.com")
        val search = openTab<SearchFragmentNew>(host, R.id.searchFragment)
        assertTrue(AppTestSupport.waitUntil { shownList(search).adapter?.itemCount == 4 })
        return host to search
    }

    private fun openFilters(host: SaHostActivity, search: SearchFragmentNew): SearchFiltersMainFragmentNew {
        search.requireView().find<View>(R.id.new_search_bt_filter).performClick()
        assertTrue(AppTestSupport.waitUntil { shownFragment(host) is SearchFiltersMainFragmentNew })
        return shownFragment(host) as SearchFiltersMainFragmentNew
    }

    private fun backToResults(host: SaHostActivity): List<String> {
        assertTrue(AppTestSupport.waitUntil { shownFragment(host) is SearchFragmentNew })
        val search = shownFragment(host) as SearchFragmentNew
        AppTestSupport.waitUntil(3000) { false }
        // every caller expects results: on a loaded machine their answer may still be on its way
        AppTestSupport.waitUntil { allCardNames(shownList(search)).isNotEmpty() }
        return allCardNames(shownList(search))
    }

    /** A profile text typed in the filters narrows the results once applied. */
    @Test
    fun filtersNarrowTheResults() {
        val (host, search) = openSearch()
        val filters = openFilters(host, search)
        filters.requireView().find<EditText>(R.id.et_profiletext).setText("Guest2")
        filters.requireView().find<View>(R.id.bt_applyfilters).performClick()
        assertEquals(listOf("Guest2"), backToResults(host))
    }

    /**
     * A woman who seeks men and women picks "male" under "Interested in" and sees only the men near her;
     * "Reset all" turns the rows back to "Any", and both sexes are listed again.
     */
    @Test
    fun interestedInShowsOnlyTheChosenSex() {
        addMen(server, 1, "New York")
        addWoman(server, "zoe@example.com", "ZoeLane", "New York")
        val host = openMainScreen(server, "chloe@example.com")
        val search = openTab<SearchFragmentNew>(host, R.id.searchFragment)
        assertTrue(AppTestSupport.waitUntil { shownList(search).adapter?.itemCount == 2 })
        openFilters(host, search).requireView().find<View>(R.id.lay_genderpreference).performClick()
        assertTrue(AppTestSupport.waitUntil { (shownFragment(host) as? AdvancedSearchFiltersFragmentNew)?.view?.let { viewWithText(it, "male") } != null })
        val options = shownFragment(host)!!.requireView()
        (viewWithText(options, "male")!!.parent as View).find<View>(R.id.switch_basic).performClick()
        options.find<View>(R.id.button_back).performClick()
        assertTrue(AppTestSupport.waitUntil { shownFragment(host) is SearchFiltersMainFragmentNew })
        shownFragment(host)!!.requireView().find<View>(R.id.bt_applyfilters).performClick()
        assertEquals(listOf("Guest1"), backToResults(host))

        val filters = openFilters(host, shownFragment(host) as SearchFragmentNew).requireView()
        val rows = listOf(R.id.tv_selected_genderpreference, R.id.tv_selected_ethnicity, R.id.tv_selected_haircolor, R.id.tv_selected_smoking,
            R.id.tv_selected_drinking, R.id.tv_selected_relationship, R.id.tv_selected_children, R.id.tv_selected_education, R.id.tv_selected_language)
        assertEquals("male", filters.find<TextView>(R.id.tv_selected_genderpreference).text.toString())
        filters.find<View>(R.id.btnReset).performClick()
        AppTestSupport.idle()
        assertEquals(rows.map { "Any" }, rows.map { filters.find<TextView>(it).text.toString() })
        filters.find<View>(R.id.bt_applyfilters).performClick()
        assertEquals(listOf("Guest1", "ZoeLane"), backToResults(host).sorted())
    }

    /** An option row whose list the cached profile attributes lack opens its (empty) list. */
    @Test
    fun anOptionListTheCacheLacksOpensEmpty() {
        val (host, search) = openSearch()
        val filters = openFilters(host, search)
        ModelManager.getInstance().cacheManager.hashMapProfileAttributes.remove("hair_color")
        filters.requireView().find<View>(R.id.lay_haircolor).performClick()
        assertTrue(AppTestSupport.waitUntil { shownFragment(host) is AdvancedSearchFiltersFragmentNew })
    }

    /**
     * Location refused on Discover; a search no member matches, then Clear search, shows the
     * members around the member's own place again.
     */
    @Test
    fun clearSearchWithoutLocationPermission() {
        addMen(server, 2, "Las Vegas")
        val host = openMainScreen(server, "ava@example.com")
        shownDialog(R.id.bt_allow_loc)!!.findViewById<View>(R.id.bt_allow_loc).performClick()
        val asked = shadowOf(host).lastRequestedPermission
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        val filters = openFilters(host, openTab(host, R.id.searchFragment))
        filters.requireView().find<EditText>(R.id.et_profiletext).setText("Nobody here")
        filters.requireView().find<View>(R.id.bt_applyfilters).performClick()
        assertTrue(AppTestSupport.waitUntil { shownFragment(host)?.view?.findViewById<View>(R.id.tv_nosearchresults)?.isShown == true })
        shownFragment(host)!!.requireView().find<View>(R.id.bt_clear).performClick()
        assertEquals(listOf("Guest2", "Guest1", "JamesBrooks"), backToResults(host))
    }

    /**
     * The filters' "other location" switch opens the place picker; typing offers the matching
     * places (an unknown one offers nothing), and the pick shows in the filters' location row.
     */
    @Test
    fun chooseAPlaceByTyping() {
        val (host, search) = openSearch()
        val filters = openFilters(host, search)
        filters.requireView().find<View>(R.id.sw_location_other).performClick()
        val started = shadowOf(host).nextStartedActivityForResult
        val picker = AppTestSupport.start(TomActivity::class.java, started.intent)
        val field = picker.findViewById<AutoCompleteTextView>(R.id.auto_source_places)
        // Each answer replaces the list, and answers may come back in any order: each one is
        // waited for before the next text is typed.
        field.setText("Nowhereville")
        AppTestSupport.waitUntil(1000) { false }
        assertEquals("an unknown place offers nothing", 0, field.adapter?.count ?: 0)
        field.setText("Par")
        assertTrue(AppTestSupport.waitUntil { field.adapter.count > 0 })
        field.onItemClickListener.onItemClick(null, null, 0, 0)
        assertEquals("France", shadowOf(picker).resultIntent.getStringExtra("country"))

        shadowOf(host).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        AppTestSupport.idle()
        assertEquals("Paris", filters.requireView().find<TextView>(R.id.tv_selected_location).text.toString())
    }

    /** The current filters saved under a name (an empty name is refused first), and applied; a second one saved is the one marked. */
    @Test
    fun saveTheCurrentSearchUnderAName() {
        val (host, search) = openSearch()
        val filters = openFilters(host, search)
        filters.requireView().find<EditText>(R.id.et_profiletext).setText("Guest")
        filters.requireView().find<View>(R.id.btnSaveThisSearch).performClick()
        val sheet = shownDialog(R.id.edtSaveSearchResultText)!!
        sheet.findViewById<View>(R.id.saveAndViewResult).performClick()
        assertTrue("an empty name is refused", sheet.findViewById<View>(R.id.tvError).isShown)
        sheet.findViewById<EditText>(R.id.edtSaveSearchResultText).setText("Vegas guests")
        sheet.findViewById<View>(R.id.saveAndViewResult).performClick()
        assertEquals(listOf("Guest3", "Guest2", "Guest1"), backToResults(host))
        assertTrue(AppTestSupport.waitUntil { savedSearches().length() == 1 })
        val saved = savedSearches().getJSONObject(0)
        assertEquals("Vegas guests", saved.getString("name"))
        assertTrue(saved.getString("parameter_string"), saved.getString("parameter_string").contains("q=Guest"))

        val second = openFilters(host, shownFragment(host) as SearchFragmentNew)
        second.requireView().find<EditText>(R.id.et_profiletext).setText("Guest2")
        second.requireView().find<View>(R.id.btnSaveThisSearch).performClick()
        shownDialog(R.id.edtSaveSearchResultText)!!.apply {
            findViewById<EditText>(R.id.edtSaveSearchResultText).setText("Second guest")
            findViewById<View>(R.id.saveAndViewResult).performClick()
        }
        assertEquals(listOf("Guest2"), backToResults(host))
        val spinner = openFilters(host, shownFragment(host) as SearchFragmentNew).requireView().find<Spinner>(R.id.savedSearchSpinner)
        assertTrue(AppTestSupport.waitUntil { spinner.adapter.count == 3 })
        assertEquals("the new search is marked", "Second guest", spinner.selectedView.find<TextView>(R.id.tvSavedItemName).text.toString())
    }

    private fun savedSearches() = ownCall(server, "GET", "users/{me}/savedsearches").getJSONObject("response").getJSONArray("savedsearches")

    /**
     * A saved search (saved earlier) whose words hold '&' picked from the filters' list runs whole; then the filters
     * open again with it selected and its words.
     */
    private fun runSavedSearch(): Pair<SaHostActivity, SearchFiltersMainFragmentNew> {
        val (host, search) = openSearch()
        val seed = Files.createTempFile("members", ".json")
        Files.writeString(seed, """{"members":[{"email":"karl@example.com","password":"password1","sex":"3","account_type":"1","gender_preference":["249"],
            "dob":"1980-01-01","location":"Las Vegas","profile":{"username":"KarlMoss","heading":"Calm & kind, fond of jazz"}}]}""")
        server.loadSeed(seed)
        Files.delete(seed)
        ownCall(server, "POST", "users/{me}/savedsearches", JSONObject().put("name", "Calm and kind").put("searchparams", "q=Calm+%26+kind"))
        val filters = openFilters(host, search)
        val spinner = filters.requireView().find<Spinner>(R.id.savedSearchSpinner)
        assertTrue(AppTestSupport.waitUntil { spinner.adapter.count == 2 })
        spinner.setSelection(1)
        assertEquals("the saved search runs", listOf("KarlMoss"), backToResults(host))
        val again = openFilters(host, shownFragment(host) as SearchFragmentNew)
        assertEquals("Calm & kind", again.requireView().find<EditText>(R.id.et_profiletext).text.toString())
        return host to again
    }

    /**
     * A saved search runs from the list, then is renamed after a second one is saved (the filters close once the
     * server has it); opened again, the filters mark the renamed one with its own words.
     */
    @Test
    fun runAndRenameASavedSearch() {
        val (host, filters) = runSavedSearch()
        ownCall(server, "POST", "users/{me}/savedsearches", JSONObject().put("name", "Jazz").put("searchparams", "q=jazz"))
        assertTrue(AppTestSupport.waitUntil { filters.requireView().find<View>(R.id.layRenameSavedSearch).isShown })
        filters.requireView().find<View>(R.id.layRenameSavedSearch).performClick()
        shownDialog(R.id.edtRenameEdt)!!.apply {
            findViewById<EditText>(R.id.edtRenameEdt).setText("")
            findViewById<View>(R.id.btnSave).performClick()
            assertTrue("an empty name is refused", findViewById<View>(R.id.tvError).isShown)
            findViewById<EditText>(R.id.edtRenameEdt).setText("First guest")
            findViewById<View>(R.id.btnSave).performClick()
        }
        assertTrue(AppTestSupport.waitUntil { "First guest" in savedSearches().toString() })
        assertTrue(AppTestSupport.waitUntil { shownFragment(host) is SearchFragmentNew })
        val again = openFilters(host, shownFragment(host) as SearchFragmentNew).requireView()
        val spinner = again.find<Spinner>(R.id.savedSearchSpinner)
        assertTrue(AppTestSupport.waitUntil { spinner.adapter.count == 3 })
        assertEquals("the renamed search is marked", "First guest", spinner.selectedView.find<TextView>(R.id.tvSavedItemName).text.toString())
        assertEquals("Calm & kind", again.find<EditText>(R.id.et_profiletext).text.toString())
    }

    /** A saved search, once run, is deleted (a first tap on cancel keeps it); the list then shows none. */
    @Test
    fun deleteASavedSearch() {
        val (host, filters) = runSavedSearch()
        assertTrue(AppTestSupport.waitUntil { filters.requireView().find<View>(R.id.btnDeleteSavedSearch).isShown })
        filters.requireView().find<View>(R.id.btnDeleteSavedSearch).performClick()
        shownDialog(R.id.btnYesSure)!!.findViewById<View>(R.id.btnCancelDeletePopup).performClick()
        assertEquals("cancel keeps it", 1, savedSearches().length())
        filters.requireView().find<View>(R.id.btnDeleteSavedSearch).performClick()
        shownDialog(R.id.btnYesSure)!!.findViewById<View>(R.id.btnYesSure).performClick()
        assertTrue(AppTestSupport.waitUntil { savedSearches().length() == 0 })
        assertTrue(AppTestSupport.waitUntil { shownFragment(host) is SearchFragmentNew })
        val spinner = openFilters(host, shownFragment(host) as SearchFragmentNew).requireView().find<Spinner>(R.id.savedSearchSpinner)
        assertTrue(AppTestSupport.waitUntil { spinner.adapter.count == 2 })
        assertEquals(AppTestSupport.context.getString(R.string.no_saved_search), (spinner.adapter.getItem(1) as com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SavedSearchResultDomainModel).searchedName)
    }

    /** Scrolled down to the empty page after the last, Search left by the bottom bar and opened again shows its rows. */
    @Test
    fun resultsShownAgainAfterTheLastPage() {
        addMen(server, 30, "Las Vegas")
        val host = openMainScreen(server, "ava@example.com")
        val list = shownList(openTab<SearchFragmentNew>(host, R.id.searchFragment))
        assertTrue(AppTestSupport.waitUntil { list.adapter!!.itemCount == 25 })
        list.scrollBy(0, 100_000)
        assertTrue(AppTestSupport.waitUntil { list.adapter!!.itemCount == 31 })
        list.scrollBy(0, 100_000)
        val loader = (list.parent.parent as View).find<View>(R.id.pb_paginate)
        assertTrue("the empty page answers", AppTestSupport.waitUntil { !loader.isShown })
        openTab<MenuFragment>(host, R.id.menuFragment)
        val again = openTab<SearchFragmentNew>(host, R.id.searchFragment)
        assertTrue("its rows shown again", AppTestSupport.waitUntil { shownList(again).adapter!!.itemCount == 31 && cardNames(shownList(again)).isNotEmpty() })
    }

    /** A short list scrolled to its end, left by the bottom bar and opened again before the next (empty) page answers, shows its rows. */
    @Test
    fun resultsShownAgainAfterAQuickReturnFromTheEnd() {
        val (host, search) = openSearch()
        val list = shownList(search)
        list.scrollBy(0, 100_000)
        assertTrue("the next page is asked for", (list.parent.parent as View).find<View>(R.id.pb_paginate).isShown)
        // the next page is asked for half a second after the scroll: Search is left and opened again before that
        openTab<MenuFragment>(host, R.id.menuFragment)
        val again = openTab<SearchFragmentNew>(host, R.id.searchFragment)
        assertTrue("its rows shown again", AppTestSupport.waitUntil { shownList(again).adapter!!.itemCount == 4 && cardNames(shownList(again)).isNotEmpty() })
    }

    /** The heart on a result card favorites the member, a second tap takes it back. */
    @Test
    fun favoriteAndUnfavoriteFromTheResults() {
        val (_, search) = openSearch()
        val list = shownList(search)
        val card = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.find<TextView>(R.id.text_username).text.toString() == "Guest2" }
        card.find<View>(R.id.btnFavorite).performClick()
        assertTrue(AppTestSupport.waitUntil { server.related("favorites", "ava@example.com", "guest2@example.com") })
        card.find<View>(R.id.btnFavorite).performClick()
        assertTrue(AppTestSupport.waitUntil { !server.related("favorites", "ava@example.com", "guest2@example.com") })
    }

    /** The message icon on a card opens the quick-message sheet, and the message reaches the member; the sheet offers "View conversation" only once there is one. */
    @Test
    fun quickMessageFromAResultCard() {
        val (host, search) = openSearch()
        val list = shownList(search)
        fun sheet(): android.app.Dialog? {
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.find<TextView>(R.id.text_username).text.toString() == "Guest2" }.find<View>(R.id.btnMessage).performClick()
            return shownDialog(R.id.edtMessage)
        }
        val first = sheet()
        assertNotNull(dialogTexts().toString() + shownFragment(host), first)
        // a first message asks for the member etiquette, agreed to
        agreeToTheEtiquette(host)
        assertTrue(AppTestSupport.waitUntil { navFragments(host).none { it is MemberEtiquetteFragment } })
        assertTrue(AppTestSupport.waitUntil { first!!.findViewById<View>(R.id.layData).isShown })
        assertFalse("never written to", first!!.findViewById<View>(R.id.btnViewConversation).isShown)
        first.findViewById<EditText>(R.id.edtMessage).setText("Hello from Search")
        first.findViewById<View>(R.id.btnSendMessage).performClick()
        assertTrue(AppTestSupport.waitUntil { ownCall(server, "GET", "users/{me}/conversations").toString().contains("Hello from Search") })
        assertTrue("the sent sheet closes", AppTestSupport.waitUntil { !first.isShowing })
        val again = sheet()!!
        assertTrue("written to", AppTestSupport.waitUntil {
            again.findViewById<View>(R.id.layData).isShown && again.findViewById<View>(R.id.btnViewConversation).isShown })
    }

    /** The Nearest tab tells how far a member who is not online is: a man in Newark, signed out, is 9 miles from Chloe in New York. */
    @Test
    fun nearestTabShowsTheDistanceOfAMemberNotOnline() {
        addMen(server, 1, "Newark")
        server.asMember("guest1@example.com", "GET", { "auth/logout" })
        val search = openTab<SearchFragmentNew>(openMainScreen(server, "chloe@example.com"), R.id.searchFragment)
        search.requireView().find<TabLayout>(R.id.tabs_search).getTabAt(0)!!.select()
        val list = shownList(search)
        assertTrue(AppTestSupport.waitUntil { cardNames(list).firstOrNull() == "Guest1" })
        assertEquals("9 miles", list.getChildAt(0).find<TextView>(R.id.tv_daysago).text.toString())
    }

    /** A member who uses km (set from her own app) reaches the km her distance slider shows: a man in Los Angeles, 368 km from Ava in Las Vegas. */
    @Test
    fun aMetricMemberReachesTheKmHerSliderShows() {
        server.asMember("ava@example.com", "POST", { "users/$it/update-measurement-unit?is_metadata=1" }, JSONObject().put("preferred_unit", "metric"))
        addMen(server, 1, "Los Angeles")
        val host = openMainScreen(server, "ava@example.com")
        val filters = openFilters(host, openTab(host, R.id.searchFragment)).requireView()
        assertEquals("Distance (km)", filters.find<TextView>(R.id.tv_distanceheader).text.toString())
        val slider = filters.find<View>(R.id.range_seekbar)
        slider.tap(slider.width / 3f, slider.height / 2f)
        val shownKm = (slider as RangeSeekBar<*>).selectedMaxValue.toDouble()
        assertTrue("368 km lies between $shownKm/1.6 and $shownKm", shownKm / 1.6 < 368 && 368 < shownKm)
        filters.find<View>(R.id.bt_applyfilters).performClick()
        val shown = backToResults(host)
        assertTrue("Guest1, 368 km away at $shownKm km, among $shown", "Guest1" in shown)
    }
}
