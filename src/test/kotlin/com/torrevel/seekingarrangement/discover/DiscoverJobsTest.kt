/*
 * Tests Discover end to end under Robolectric against a StandInServer created in setUp. Most tests
 * open the main screen as a seeded member, reach the card stack through the filters or the device
 * location, and act on cards, dialogs or the older main screen. They then confirm the outcome
 * twice: on screen, and through server queries such as related, ownCall or ownMetadata. topCard is
 * the common sync point: it stays null until the top card is laid out, so waitUntil on it waits
 * for the cards to load. Some tests add members with addMen or addWoman, or load a seed file,
 * before the screen opens.
 */
package com.torrevel.seekingarrangement.discover

import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.torrevel.seekingarrangement.testsupport.DeviceLocation
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments.SearchFragmentNew
import androidx.viewpager2.widget.ViewPager2
import org.robolectric.annotation.Config
import com.torrevel.seekingarrangement.view.activities.AddLocationsChinaPremiumActivity
import com.torrevel.seekingarrangement.view.activities.MenuActivity
import com.torrevel.seekingarrangement.view.activities.UserProfileActivity
import com.torrevel.seekingarrangement.oldprofile.olderMainScreen
import com.torrevel.seekingarrangement.oldprofile.pickPlace
import com.torrevel.seekingarrangement.testsupport.backTo
import com.torrevel.seekingarrangement.view.activities.SeekingProfilePhotoViewActivity
import android.widget.EditText
import android.widget.TextView
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.views.activities.SeekingMatchActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment.SeekingFiltersFragment
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment.SeekingFragment
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.dialogTexts
import com.torrevel.seekingarrangement.testsupport.dismissDialogs
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.ChangePasswordActivity
import org.json.JSONObject
import standin.server.StandInServer

/** Discover: from the program's start to the Discover tab, against the stand-in server's members. */
@RunWith(RobolectricTestRunner::class)
class DiscoverJobsTest {
    /**
     * Assigned in setUp before each test; tearDown stops it and then resets process state.
     */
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

    private fun cardStack(host: SaHostActivity): RecyclerView = host.findViewById(R.id.cardStackView)

    /** The name on the card on top of the stack (the one laid out last), once the card is laid out on screen. */
    private fun topCard(host: SaHostActivity): String? {
        val stack = cardStack(host)
        // Null while the stack is empty or hidden, or while its last child, the top card, has zero
        // height and so is not laid out yet.
        if (stack.childCount == 0 || !stack.isShown || stack.getChildAt(stack.childCount - 1).height == 0) return null
        return stack.getChildAt(stack.childCount - 1).find<android.widget.TextView>(R.id.text_username).text.toString()
    }

    /** The main screen opens on Discover; without location access the primer offers to fill a place in by hand. */
    private fun discoverFilters(email: String): Pair<SaHostActivity, SeekingFiltersFragment> {
        // Without location access, Discover shows a primer. Its manual-fill option leads to
        // SeekingFiltersFragment, and the pair holds the host and that fragment.
        val host = openMainScreen(server, email)
        assertTrue(shownFragment(host) is SeekingFragment)
        val primer = shownDialog(R.id.tv_manually_fill)
        assertNotNull("the location primer: " + dialogTexts(), primer)
        primer!!.findViewById<View>(R.id.tv_manually_fill).performClick()
        assertTrue(AppTestSupport.waitUntil { shownFragment(host) is SeekingFiltersFragment })
        return host to shownFragment(host) as SeekingFiltersFragment
    }

    /** A drag of the bar's upper thumb from the right end down to [value], released there. */
    private fun dragMaxTo(bar: RangeSeekBar<*>, value: Int) {
        // Builds and delivers a single MotionEvent at height 1f, with zero down and event times.
        fun touch(action: Int, x: Float) = bar.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 1f, 0))
        // Starts at the right edge, where the upper thumb is assumed to sit.
        var x = bar.width.toFloat()
        touch(MotionEvent.ACTION_DOWN, x)
        // Moves left one pixel per event until the selected maximum is at or below value, or x
        // reaches 0. For value 45, the thumb stops at the first x where the maximum reads 45 or
        // less, and it is released there.
        while (bar.selectedMaxValue.toInt() > value && x > 0) touch(MotionEvent.ACTION_MOVE, --x)
        touch(MotionEvent.ACTION_UP, x)
    }

    private fun applyFilters(host: SaHostActivity, filters: SeekingFiltersFragment) {
        // Apply returns to SeekingFragment. Cards are only counted once the top one is laid out.
        filters.requireView().find<View>(R.id.bt_applyfilters).performClick()
        assertTrue(AppTestSupport.waitUntil { shownFragment(host) is SeekingFragment })
        assertTrue("cards: " + visibleTexts(host.window.decorView), AppTestSupport.waitUntil { topCard(host) != null })
    }

    /** The filters' age range narrows the cards, and the server keeps the filters. */
    @Test
    fun discoverFiltersNarrowTheCardsAndAreSaved() {
        val (host, filters) = discoverFilters("ava@example.com")
        val age = filters.requireView().find<RangeSeekBar<*>>(R.id.rb_age)
        dragMaxTo(age, 45)
        assertTrue(filters.requireView().find<View>(R.id.bt_applyfilters).isShown)
        applyFilters(host, filters)
        // With the maximum age at 45, LeoWilde is the top card.
        assertEquals("LeoWilde", topCard(host))
        assertTrue(AppTestSupport.waitUntil {
            // The server must store the applied filter as max-age 45. This is retried because the
            // save may come after the cards show.
            ownCall(server, "GET", "users/{me}/discover").getJSONObject("response").getJSONObject("filters").getInt("max-age") == 45
        })
    }

    /** Like and pass by the card's buttons, a shake brings a passed card back; the server keeps both. */
    @Test
    fun swipeCardsLikePassAndShakeToUndo() {
        // Three more men in Las Vegas, so enough cards remain after a like and a pass.
        addMen(server, 3, "Las Vegas")
        val sensors = AppTestSupport.context.getSystemService(SensorManager::class.java)
        // The accelerometer is registered with the shadow SensorManager before Discover opens. The
        // shake events below go to whatever listeners are then registered on it.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val (host, filters) = discoverFilters("ava@example.com")
        applyFilters(host, filters)
        val first = topCard(host)!!
        cardStack(host).getChildAt(cardStack(host).childCount - 1).find<View>(R.id.card_image_button_favorite).performClick()
        AppTestSupport.idle(1000)
        // The like must be recorded on the server as a favorites relation from ava to the liked
        // card's member, whose email emailOf derives from the card name.
        assertTrue(AppTestSupport.waitUntil { server.related("favorites", "ava@example.com", emailOf(first)) })
        val second = topCard(host)!!
        assertFalse(first == second)
        // The pass is pressed on the new top card, the second one, which must then leave the top.
        cardStack(host).getChildAt(cardStack(host).childCount - 1).find<View>(R.id.card_image_button_pass).performClick()
        AppTestSupport.idle(1000)
        assertFalse(second == topCard(host))

        val accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // Eleven events, for i from 0 to 10, each reading 20 on all three axes. Their timestamps
        // are 50,000,000 ns apart, spanning 0 to 500,000,000 ns, since SensorEvent timestamps are
        // in nanoseconds.
        for (i in 0..10) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(floatArrayOf(20f, 20f, 20f)).setTimestamp(i * 50_000_000L).build())
        }
        AppTestSupport.idle(1000)
        assertEquals("the passed card is back on top", second, topCard(host))
    }

    /**
     * The first visit with the device's location fix shows the swipe tutorial; the member pages
     * through its four steps and the last one closes it. Back on Discover later, it stays away.
     */
    @Test
    @Config(shadows = [DeviceLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun firstVisitWithALocationShowsTheTutorialOnce() {
        // Location permission is granted before the main screen opens, so Discover starts with the
        // device fix and not the primer.
        DeviceLocation.grantPermissions()
        addMen(server, 1, "Las Vegas")
        val host = openMainScreen(server, "ava@example.com")
        assertTrue(shownFragment(host) is SeekingFragment)
        val tutorial = shownDialog(R.id.viewpager_walkthrough)
        assertNotNull("the tutorial: " + dialogTexts(), tutorial)
        val steps = tutorial!!.findViewById<ViewPager2>(R.id.viewpager_walkthrough)
        // The tutorial pager has exactly four pages. The loop visits pages 1 to 3 and checks the
        // text on page 1.
        assertEquals(4, steps.adapter!!.itemCount)
        for (step in 1..3) {
            steps.currentItem = step
            AppTestSupport.idle(500)
            if (step == 1) assertTrue(visibleTexts(steps).toString(), visibleTexts(steps).any {
                it.startsWith(host.getString(R.string.works_like_normal)) })
        }
        assertTrue(tutorial.isShowing)
        // The image on the last page closes the tutorial.
        steps.find<View>(R.id.image).performClick()
        AppTestSupport.idle()
        assertFalse(tutorial.isShowing)
        // Guest1 is the single man added above.
        assertTrue("cards near the fix", AppTestSupport.waitUntil { topCard(host) == "Guest1" })

        // Going to the search tab and back brings Discover up again. No showing dialog may contain
        // the walkthrough pager this time.
        openTab<SearchFragmentNew>(host, R.id.searchFragment)
        openTab<SeekingFragment>(host, R.id.seekingFragment)
        assertTrue(AppTestSupport.waitUntil { topCard(host) != null })
        assertFalse("not again", org.robolectric.shadows.ShadowDialog.getShownDialogs()
            .any { it.isShowing && it.findViewById<View>(R.id.viewpager_walkthrough) != null })
    }

    private fun emailOf(name: String): String = when (name) {
        "JamesBrooks" -> "james@example.com"; "LeoWilde" -> "leo@example.com"; "NoahRivers" -> "noah@example.com"
        else -> "guest" + name.removePrefix("Guest") + "@example.com"
    }

    /** Liking a member who favorited me first opens "it's a match", and the first message reaches him. */
    @Test
    fun aMatchSendsTheFirstMessage() {
        // Cards come most recently active first: the seed's later calls may leave another member a second newer.
        AppTestSupport.post(server, "auth/login", org.json.JSONObject().put("email", "noah@example.com").put("password", "password1"))
        val (host, filters) = discoverFilters("ava@example.com")
        applyFilters(host, filters)
        // Noah's login just before makes him the most recently active, so he is the top card.
        assertEquals("he favorited her before", "NoahRivers", topCard(host))
        cardStack(host).getChildAt(cardStack(host).childCount - 1).find<View>(R.id.card_image_button_favorite).performClick()
        AppTestSupport.idle(1000)
        // Liking him opens SeekingMatchActivity, because he had favorited her before.
        val match = openStarted(host, SeekingMatchActivity::class.java)
        match.findViewById<View>(R.id.button_send_messages).performClick()
        // With no text, send does nothing and the screen stays open.
        assertFalse("an empty message is not sent", match.isFinishing)
        match.findViewById<EditText>(R.id.edit_text_message).setText("Hi Noah, a match!")
        match.findViewById<View>(R.id.button_send_messages).performClick()
        assertTrue(AppTestSupport.waitUntil { match.isFinishing })
        // The sent text must show up in her conversations on the server.
        assertTrue(ownCall(server, "GET", "users/{me}/conversations").toString().contains("Hi Noah, a match!"))
    }

    /** The content terms show until the member turns the switch on and continues; the server records it. */
    @Test
    fun acceptTheContentTerms() {
        openMainScreen(server, "ava@example.com")
        val terms = shownDialog(R.id.sw_agree)
        assertNotNull(dialogTexts().toString(), terms)
        // Continue has no effect while sw_agree is off, so the dialog stays up.
        terms!!.findViewById<View>(R.id.button_cont).performClick()
        assertTrue("not before the switch is on", terms.isShowing)
        terms.findViewById<SwitchCompat>(R.id.sw_agree).isChecked = true
        terms.findViewById<View>(R.id.button_cont).performClick()
        assertFalse(terms.isShowing)
        // The agreement is stored in the member's metadata as is_ugc_agreed, and is polled until
        // it is saved.
        assertTrue(AppTestSupport.waitUntil { ownMetadata(server).getBoolean("is_ugc_agreed") })
        // Since Ava is not in New Jersey, the dialog with cbAgree must not appear.
        assertNull("no location disclaimer in Nevada", shownDialog(R.id.cbAgree))
    }

    /**
     * Reads the nested nj_and_ct flag from the member's metadata. It is true while the disclaimer
     * still has to be accepted.
     */
    private fun disclaimerShown() = ownMetadata(server).getJSONObject("nj_and_ct").getBoolean("show_disclaimer_for_ct_and_nj_modal")

    /** A member in New Jersey sees the disclaimer until she ticks it and accepts. */
    @Test
    fun membersInNewJerseyAcceptTheLocationDisclaimer() {
        // A new woman located in Newark, so her Discover shows the disclaimer.
        addWoman(server, "nina@example.com", "NinaPark", "Newark")
        openMainScreen(server, "nina@example.com")
        val notice = shownDialog(R.id.cbAgree)
        assertNotNull(dialogTexts().toString(), notice)
        assertTrue("shown, not yet accepted", disclaimerShown())
        // The box is ticked first, then accept is pressed; the dialog then closes and the server
        // flag turns false.
        notice!!.findViewById<View>(R.id.cbAgree).performClick()
        notice.findViewById<View>(R.id.btnIAccept).performClick()
        assertFalse(notice.isShowing)
        assertTrue(AppTestSupport.waitUntil { !disclaimerShown() })
    }

    /** Sign-ins from Brazil and then South Africa, each authorized by its emailed link, are reviewed on Discover; changing the password marks them reviewed. */
    @Test
    fun reviewASignInFromAnotherCountry() {
        // Two sign-ins, one from BR and one from ZA, each authorized through its emailed link by
        // the helper before the main screen opens.
        signInFromAnotherCountry(server, "mia@example.com", "BR")
        signInFromAnotherCountry(server, "mia@example.com", "ZA")
        val host = openMainScreen(server, "mia@example.com")
        val alert = shownDialog(R.id.country_names)
        assertNotNull(dialogTexts().toString(), alert)
        // The alert lists the countries in sign-in order, joined by ", ".
        assertEquals("Brazil, South Africa", alert!!.findViewById<TextView>(R.id.country_names).text.toString())
        alert.findViewById<View>(R.id.update_pwd_section).performClick()
        // nextStartedActivity pops the request. The password section must lead to
        // ChangePasswordActivity, and the server must clear notify_unauthorized_access.
        assertEquals(ChangePasswordActivity::class.java.name, shadowOf(host).nextStartedActivity?.component?.className)
        assertTrue(AppTestSupport.waitUntil { !ownMetadata(server).getBoolean("notify_unauthorized_access") })
    }

    /** A new member's Discover shows how complete the profile is, and resends the verification email. */
    @Test
    fun profileProgressAndResendTheVerificationEmail() {
        // The emailed verification code is kept so that a resend can be detected by a change in
        // the last code.
        joinWithoutVerifying(server, "newman@example.com")
        val firstCode = server.lastEmailCode("newman@example.com")
        val host = openMainScreen(server, "newman@example.com")
        val panel = host.findViewById<View>(R.id.incompleteProfileView)
        // The panel is expanded first, and the percentage is polled until it contains "%".
        host.findViewById<View>(R.id.expandCollapseButton).performClick()
        val status = panel.find<TextView>(R.id.status_percentage)
        assertTrue(visibleTexts(panel).toString(), AppTestSupport.waitUntil { status.text.contains("%") })
        assertEquals("newman@example.com", panel.find<TextView>(R.id.user_email_id).text.toString())
        panel.find<View>(R.id.resend_email_link).performClick()
        // A resend shows up as a new last code for the address.
        assertTrue(AppTestSupport.waitUntil { server.lastEmailCode("newman@example.com") != firstCode })
    }

    /**
     * On the older main screen's Discover (location allowed), a tap on a member's photo opens the carousel,
     * which pages through all his photos (he has left attributes unset), and a like there likes him on Discover.
     */
    @Test
    fun olderCarouselShowsThePhotosAndLikes() {
        val file = java.nio.file.Files.createTempFile("members", ".json")
        // One extra man with three photos and some attributes left unset. The file is deleted once
        // the server has loaded it.
        java.nio.file.Files.writeString(file, """{"members":[{"email":"ethan@example.com","password":"password1","sex":"3",
            "account_type":"1","gender_preference":["249"],"dob":"1983-03-03","location":"Las Vegas",
            "photos":["#4DB6AC","#FFB74D","#BA68C8"],"profile":{"username":"EthanCole","body_type":"103"}}]}""")
        server.loadSeed(file)
        java.nio.file.Files.delete(file)
        val main = olderMainScreen(server, "ava@example.com")
        // "welcome back" (the account was disabled) and the Discover walkthrough, closed
        dismissDialogs()
        val devices = AppTestSupport.context.getSystemService(android.location.LocationManager::class.java)
        // A last known GPS fix and granted permissions must both be in place before the
        // allow-location button is pressed.
        shadowOf(devices).setLastKnownLocation("gps", DeviceLocation.at(36.1699, -115.1398))
        DeviceLocation.grantPermissions()
        main.findViewById<View>(R.id.button_allow_location).performClick()
        val deck = main.findViewById<ViewGroup>(R.id.swipeView)
        assertTrue(AppTestSupport.waitUntil { deck.childCount > 0 })
        // The last child of the deck is its top card.
        val card = deck.getChildAt(deck.childCount - 1)
        assertEquals("EthanCole", card.find<TextView>(R.id.text_username).text.toString())
        card.find<View>(R.id.image_profile).performClick()
        // The start request is captured before openStarted so that its intent can be handed back
        // with the carousel's result.
        val request = shadowOf(main).peekNextStartedActivity()
        val carousel = openStarted(main, SeekingProfilePhotoViewActivity::class.java)
        val pages = carousel.findViewById<ViewGroup>(R.id.carouselView).getChildAt(0) as ViewPager
        // The carousel's page count must reach 3, one page for each seeded photo.
        assertTrue("his photos: " + dialogTexts(), AppTestSupport.waitUntil { (pages.adapter?.count ?: 0) == 3 })
        // Opening the carousel records a views relation from ava to ethan on the server.
        assertTrue(server.related("views", "ava@example.com", "ethan@example.com"))
        // The like is pressed on the third and last photo.
        pages.currentItem = 2
        carousel.findViewById<View>(R.id.image_button_favorite).performClick()
        assertEquals("like", shadowOf(carousel).resultIntent.getStringExtra("state"))
        // The carousel's result is passed back to the main screen by hand, and the server then
        // records the like as a favorites relation.
        shadowOf(main).receiveResult(request, shadowOf(carousel).resultCode, shadowOf(carousel).resultIntent)
        backTo(main)
        assertTrue(AppTestSupport.waitUntil { server.related("favorites", "ava@example.com", "ethan@example.com") })
    }

    /** On the older main screen's Discover, a card passed by its button leaves the deck for good. */
    @Test
    fun olderPassedCardLeavesTheDeck() {
        addMen(server, 3, "Las Vegas")
        val main = olderMainScreen(server, "ava@example.com")
        dismissDialogs()
        shadowOf(AppTestSupport.context.getSystemService(android.location.LocationManager::class.java))
            .setLastKnownLocation("gps", DeviceLocation.at(36.1699, -115.1398))
        DeviceLocation.grantPermissions()
        main.findViewById<View>(R.id.button_allow_location).performClick()
        // The deck is a SwipePlaceHolderView. Its allResolvers list is compared by identity, with
        // ===, before and after the pass.
        val deck = main.findViewById<com.mindorks.placeholderview.SwipePlaceHolderView>(R.id.swipeView)
        assertTrue(AppTestSupport.waitUntil { deck.childCount > 1 })
        val passed = deck.allResolvers[0]
        deck.getChildAt(deck.childCount - 1).find<View>(R.id.image_button_pass).performClick()
        AppTestSupport.idle(1000)
        // The deck still has cards, but the resolver captured before the pass is no longer among
        // them.
        assertTrue(deck.allResolvers.isNotEmpty() && deck.allResolvers.none { it === passed })
    }

    /**
     * The member's saved search locations, as the server returns them.
     */
    private fun ownLocations() = ownCall(server, "GET", "users/{me}/locations").getJSONObject("response").getJSONArray("locations")

    /**
     * A premium member (the purchase confirmed through the member's own call, as the store
     * confirms it), from the older main screen's menu and editor, adds a second search location on the
     * premium locations screen through the place picker, removes it, adds it again and makes it the primary one,
     * which the screen then shows in its first row.
     */
    @Test
    fun premiumMemberManagesExtraSearchLocations() {
        AppTestSupport.signIn(server, "ava@example.com")
        // The purchase is recorded under the token "purchase-1", and confirm-payment sends the
        // same token and productId as its receipt.
        server.recordPlayPurchase("purchase-1", "premium_1_month")
        ownCall(server, "POST", "billing/mobile/confirm-payment/{me}",
            JSONObject().put("receipt", JSONObject().put("token", "purchase-1").put("productId", "premium_1_month")))
        // The path runs from the older main screen's more button to the menu, then the profile
        // editor, then the location row that opens the premium locations screen.
        val main = olderMainScreen(server, "ava@example.com")
        main.findViewById<View>(R.id.lay_more).performClick()
        val menu = openStarted(main, MenuActivity::class.java)
        menu.findViewById<View>(R.id.iv_editprofile).performClick()
        val editor = openStarted(menu, UserProfileActivity::class.java)
        editor.findViewById<View>(R.id.tv_location).performClick()
        val screen = openStarted(editor, AddLocationsChinaPremiumActivity::class.java)
        val first = screen.findViewById<TextView>(R.id.auto_source_places_one)
        // The first row shows the member's current city once the screen has loaded.
        assertTrue(AppTestSupport.waitUntil { first.text.contains("Las Vegas") })

        // Adding fills the second row through pickPlace. It waits for both the server's list,
        // which must grow to two, and the row's text.
        fun addParis() {
            screen.findViewById<View>(R.id.bt_add_one).performClick()
            screen.findViewById<View>(R.id.auto_source_places_two).performClick()
            pickPlace(screen, "France", "Ile-de-France", "Paris")
            assertTrue(AppTestSupport.waitUntil { ownLocations().length() == 2 })
            assertTrue(AppTestSupport.waitUntil { screen.findViewById<TextView>(R.id.auto_source_places_two).text.contains("Paris") })
        }
        addParis()
        screen.findViewById<View>(R.id.tv_remove_loc_two).performClick()
        assertTrue(AppTestSupport.waitUntil { ownLocations().length() == 1 })
        // After a removal the list reloads and the second row is hidden.
        assertTrue("the list reloads", AppTestSupport.waitUntil { !screen.findViewById<View>(R.id.selection_location_two).isShown })

        addParis()
        screen.findViewById<View>(R.id.tv_setasprimary_two).performClick()
        // Exactly one location must have is_primary 1, since single rejects zero or several, and
        // that location must be Paris.
        assertTrue(AppTestSupport.waitUntil {
            val all = ownLocations()
            (0 until all.length()).map { all.getJSONObject(it) }.single { it.getInt("is_primary") == 1 }.getString("city") == "Paris"
        })
        // The screen then shows the primary location, Paris, in its first row.
        assertTrue(AppTestSupport.waitUntil { first.text.contains("Paris") })
    }
}
