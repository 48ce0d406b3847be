package com.torrevel.seekingarrangement.host

import android.Manifest
import android.app.Dialog
import android.widget.TextView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.ProfileInReviewActivity
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.standalone.SelfieHostActivity
import com.torrevel.seekingarrangement.discover.openMainScreen
import com.torrevel.seekingarrangement.discover.ownCall
import com.torrevel.seekingarrangement.discover.ownMetadata
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.open
import com.torrevel.seekingarrangement.testsupport.resetProcessState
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
import standin.server.selfieState

/** The selfie check, from Discover for a member the server asks for it, against the stand-in's Dragyn endpoints (the face scan itself is the liveness stand-in). */
@RunWith(RobolectricTestRunner::class)
class SelfieVerificationTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = AppTestSupport.startServer()
        AppTestSupport.signIn(server, "ava@example.com")
    }

    @After
    fun stop() {
        server.stop()
        resetProcessState()
        // Compose's frame dispatcher outlives the test: its last frame is let run, or the next test's Compose screens never draw
        AppTestSupport.idle(1000)
    }

    /** The start of [type] among what [from] starts, once the app has started it. */
    private fun startedOnce(from: android.app.Activity, type: Class<*>): android.content.Intent {
        var started: android.content.Intent? = null
        assertTrue(AppTestSupport.waitUntil {
            started = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            started != null
        })
        return started!!
    }

    /** A member the server asks for the selfie check is led to it from Discover; once verified, no longer. */
    @Test
    fun aSelfieIsVerifiedAndTheMemberIsToldSo() {
        server.setLivenessRequired("ava@example.com", true)
        shadowOf(AppTestSupport.context as android.app.Application).grantPermissions(Manifest.permission.CAMERA)
        val main = openMainScreen(server, "ava@example.com")
        val started = startedOnce(main, SelfieHostActivity::class.java)
        val host = open(SelfieHostActivity::class.java, started)
        host.findViewById<android.view.View>(R.id.buttonContinue).performClick()

        assertTrue(AppTestSupport.waitUntil { server.selfieState("ava@example.com") == (true to "pending") })
        assertTrue(AppTestSupport.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val sheet: Dialog = ShadowDialog.getLatestDialog()
        assertEquals(host.getString(R.string.selfie_success_title), sheet.findViewById<TextView>(R.id.labelTitle).text.toString())
        sheet.findViewById<android.view.View>(R.id.buttonDone).performClick()
        assertTrue(AppTestSupport.waitUntil { host.isFinishing })
        assertFalse(ownMetadata(server).getJSONObject("liveness").getBoolean("required"))
    }

    /** A check the face match did not pass waits for review (the app writes "pending"): Discover shows the review screen, not the check. */
    @Test
    fun aSelfieWaitingForReviewShowsTheReviewScreen() {
        server.setLivenessRequired("ava@example.com", true)
        ownCall(server, "PUT", "users/{me}/liveness", JSONObject().put("status", "pending"))
        val main = openMainScreen(server, "ava@example.com")
        val started = startedOnce(main, ProfileInReviewActivity::class.java)
        val review = open(ProfileInReviewActivity::class.java, started)
        assertEquals(review.getString(R.string.profile_in_review_title), review.findViewById<TextView>(R.id.labelTitle).text.toString())
    }

    @Test
    fun withoutTheCameraTheCheckFirstAsksForIt() {
        val before = server.selfieState("ava@example.com")
        val host = AppTestSupport.start(SelfieHostActivity::class.java)
        host.findViewById<android.view.View>(R.id.buttonContinue).performClick()
        AppTestSupport.idle(500)
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(host).lastRequestedPermission.requestedPermissions.toList())
        assertEquals(before, server.selfieState("ava@example.com"))
    }

    /** Without liveness data that lets the member skip it, the check shows its required variant, not the skippable one. */
    @Test
    fun aCheckThatCannotBeSkippedShowsTheRequiredVariant() {
        val host = AppTestSupport.start(SelfieHostActivity::class.java)
        assertEquals(android.view.View.VISIBLE, host.findViewById<android.view.View>(R.id.requiredLayout).visibility)
        assertEquals(android.view.View.GONE, host.findViewById<android.view.View>(R.id.skipableLayout).visibility)
    }
}
