package com.torrevel.seekingarrangement.onboarding

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.SelectLocationFragment
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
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

/** Onboarding after join (jobs O1-O6), each through the app's own screens against the stand-in server. */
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
    }

    /** O1: a username with a digit is refused on the screen; a valid one is saved and the location step follows. */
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
}
