package com.torrevel.seekingarrangement.onboarding

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.SelectLocationFragment
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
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
import standin.server.attribute
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.SelectEducationFragment
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.SelectRelationShipStatusFragment
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.WhatAreYouSeekingFragment
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.ChooseOnboardingPhotosFragment
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.DescribeYourselfFragment
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.StartSeekingFragment
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.repositories.ModelManager
import standin.server.onboardingCompleted
import standin.server.photosOf
import standin.server.locationsOf
import standin.server.selfieState
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.OnboardingSelfieFragment
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.AddHeadingFragment
import com.torrevel.seekingarrangement.discover.cardNames
import com.torrevel.seekingarrangement.discover.openMainScreen
import com.torrevel.seekingarrangement.discover.openTab
import com.torrevel.seekingarrangement.discover.shownList
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments.SearchFragmentNew

/** Onboarding after join, each through the app's own screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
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

    /** A username with a digit is refused on the screen; a valid one is saved and the location step follows. */
    @Test
    fun chooseUsername() {
        val email = "june@example.com"
        joinAndSignIn(server, email)
        val host = startOnboarding()
        val field = host.view<EditText>(R.id.et_uname)
        val confirm = host.view<Button>(R.id.confirmUsername)

        field.setText("June2")
        assertFalse(confirm.isEnabled)
        assertEquals(host.getString(R.string.username_restriction_label), host.view<TextView>(R.id.tv_uname_req).text.toString())

        field.setText("June Rivers")
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        AppTestSupport.idle()

        assertTrue(waitUntil { server.attribute(email, "username") == listOf("June Rivers") })
        assertTrue(host.currentStep() is SelectLocationFragment)
    }

    /** A woman born in 1996 joins and onboards with [nickname] and Las Vegas, James's city, as her place. */
    private fun joinNearJames(email: String, nickname: String) {
        joinAndSignIn(server, email, dob = 820_454_400)
        val host = startOnboarding()
        host.view<EditText>(R.id.et_uname).setText(nickname)
        host.view<Button>(R.id.confirmUsername).performClick()
        AppTestSupport.idle()
        val field = host.view<android.widget.AutoCompleteTextView>(R.id.etLocation)
        field.setText("Las Veg")
        assertTrue(waitUntil { field.adapter.count > 0 })
        field.onItemClickListener.onItemClick(null, null, 0, 0L)
        host.view<Button>(R.id.confirmLocation).performClick()
        assertTrue(waitUntil { server.locationsOf(email).isNotEmpty() })
    }

    /** The list of James's Search, opened from the launcher's main screen. */
    private fun jamesSearch(): RecyclerView {
        return shownList(openTab<SearchFragmentNew>(openMainScreen(server, "james@example.com"), R.id.searchFragment))
    }

    /** A two-letter nickname, which the screen lets through, is kept, and James, near her, finds her in Search. */
    @Test
    fun twoLetterNicknameIsKeptAndFoundInSearch() {
        joinNearJames("jo@example.com", "Jo")
        assertTrue(waitUntil { server.attribute("jo@example.com", "username") == listOf("Jo") })
        val list = jamesSearch()
        assertTrue(waitUntil { "Jo" in cardNames(list) })
    }

    /** A nickname refused as taken leaves her with none as onboarding goes on; James still sees the others near him in Search. */
    @Test
    fun memberWithoutNicknameLeavesTheOthersInSearch() {
        joinNearJames("ivy@example.com", "avarivers")
        val list = jamesSearch()
        assertTrue(waitUntil { "AvaRivers" in cardNames(list) })
        assertEquals(emptyList<String>(), server.attribute("ivy@example.com", "username"))
    }

    /** Confirming with no place chosen is refused; a place picked from the search suggestions is saved as the primary location and the height step follows. */
    @Test
    fun setLocation() {
        val email = "maya@example.com"
        joinAndSignIn(server, email)
        val host = startOnboarding()
        host.goTo(R.id.select_username_to_select_location)

        host.view<Button>(R.id.confirmLocation).performClick()
        AppTestSupport.idle()
        assertTrue(host.currentStep() is SelectLocationFragment)

        val field = host.view<android.widget.AutoCompleteTextView>(R.id.etLocation)
        field.setText("Las Veg")
        assertTrue(waitUntil { field.adapter.count > 0 })
        assertEquals("Las Vegas, Nevada, United States", (field.adapter.getItem(0) as com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.models.LocationSearchModel).locationProcessed)
        field.onItemClickListener.onItemClick(null, null, 0, 0L)
        host.view<Button>(R.id.confirmLocation).performClick()

        assertTrue(waitUntil { host.currentStep() is com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.SelectHeightFragment })
        assertEquals(listOf("Las Vegas" to true), server.locationsOf(email))
    }

    /** Each attribute step saves the option tapped and moves on (ethnicity, education, relationship). */
    @Test
    fun describeAttributes() {
        val email = "kim@example.com"
        loadProfileAttributes(joinAndSignIn(server, email))
        val host = startOnboarding()
        val options = ModelManager.getInstance().cacheManager.hashMapProfileAttributes

        host.goTo(R.id.select_weight_to_ethnicity)
        host.view<RecyclerView>(R.id.viewListOptions).row(1).performClick()
        AppTestSupport.idle()
        assertTrue(host.currentStep() is SelectEducationFragment)
        host.view<RecyclerView>(R.id.viewListOptions).row(0).performClick()
        AppTestSupport.idle()
        assertTrue(host.currentStep() is SelectRelationShipStatusFragment)

        assertTrue(waitUntil {
            server.attribute(email, "ethnicity") == listOf(options["ethnicity"]!![1].id) &&
                server.attribute(email, "education") == listOf(options["education"]!![0].id)
        })
    }

    /** Two seeking tags and the text about the partner sought are saved. */
    @Test
    fun sayWhatImSeeking() {
        val email = "lena@example.com"
        loadProfileAttributes(joinAndSignIn(server, email))
        val host = startOnboarding()
        val tags = ModelManager.getInstance().cacheManager.hashMapProfileAttributes["looking_for_tags"]!!

        host.goTo(R.id.select_drinking_to_seeking_tags)
        val chips = host.view<RecyclerView>(R.id.seekingTags)
        chips.row(0).performClick()
        chips.row(2).performClick()
        host.view<Button>(R.id.confirmSeekingTags).performClick()
        AppTestSupport.idle()
        assertTrue(host.currentStep() is WhatAreYouSeekingFragment)

        val text = "Someone warm and curious who enjoys long walks, good food and honest talk."
        host.view<EditText>(R.id.editField).setText(text)
        host.view<Button>(R.id.confirm).performClick()
        AppTestSupport.idle()
        assertTrue(host.currentStep() is ChooseOnboardingPhotosFragment)

        assertTrue(waitUntil {
            server.attribute(email, "seeking_tags") == listOf(tags[0].id, tags[2].id) &&
                server.attribute(email, "looking_for") == listOf(text)
        })
    }

    /**
     * A too-short heading is refused; then heading and "about me" are saved, the selfie step that the server
     * asks of this member leads to the selfie check, and finishing marks onboarding complete and opens the main host.
     */
    @Test
    fun headlineAboutMeAndFinish() {
        val email = "nora@example.com"
        joinAndSignIn(server, email, selfieRequired = true)
        val host = startOnboarding()

        host.goTo(R.id.select_photo_to_headline)
        val heading = host.view<EditText>(R.id.editFieldHeading)
        heading.setText("Hey")
        assertFalse(host.view<Button>(R.id.confirm).isEnabled)
        heading.setText("Sunny days ahead")
        host.view<Button>(R.id.confirm).performClick()
        AppTestSupport.idle()
        assertTrue(host.currentStep() is DescribeYourselfFragment)

        val about = "I teach piano, hike on weekends and cook for friends whenever I can find the time."
        host.view<EditText>(R.id.editField).setText(about)
        host.view<Button>(R.id.confirm).performClick()
        AppTestSupport.idle()
        assertTrue(host.currentStep() is OnboardingSelfieFragment)
        org.robolectric.Shadows.shadowOf(AppTestSupport.context as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA)
        host.view<Button>(R.id.buttonContinue).performClick()
        assertTrue(waitUntil { server.selfieState(email) == (true to "pending") && host.currentStep() is OnboardingSelfieFragment })
        assertEquals(host.getString(R.string.thanks_for_verifying), host.view<TextView>(R.id.labelTitle).text.toString())
        host.view<Button>(R.id.buttonContinue).performClick()
        AppTestSupport.idle()
        assertTrue(host.currentStep() is StartSeekingFragment)

        assertTrue(waitUntil {
            server.attribute(email, "heading") == listOf("Sunny days ahead") &&
                server.attribute(email, "about_me") == listOf(about) && server.onboardingCompleted(email)
        })
        host.view<Button>(R.id.startSeekingButton).performClick()
        assertEquals(SaHostActivity::class.java.name, AppTestSupport.nextStarted(host)!!.component!!.className)
    }

    /**
     * An attractive member (she joined looking for generous members) is asked for three photos and can go on once
     * the third is picked; the photos picked through the picker's result are uploaded to the server, the first as the default.
     */
    @Test
    fun addProfilePhotos() {
        val email = "olga@example.com"
        joinAndSignIn(server, email)
        val host = startOnboarding()

        host.goTo(R.id.select_seeking_text_to_photos)
        assertEquals(host.getString(R.string.add_three_photos_label), host.view<TextView>(R.id.labelTitle).text.toString())
        val grid = host.view<RecyclerView>(R.id.photoGrid)
        for (slot in 0..2) {
            grid.row(slot).performClick()
            pickImage(host, "photo$slot.png")
            assertEquals(slot == 2, host.view<Button>(R.id.continuePhotos).isEnabled)
        }
        host.view<Button>(R.id.continuePhotos).performClick()
        AppTestSupport.idle()
        assertTrue(host.currentStep() is AddHeadingFragment)

        runUploads()
        assertTrue(waitUntil { server.photosOf(email).size == 3 })
        assertEquals(listOf(false, false, true), server.photosOf(email).map { it.third }.sorted())
    }
}
