/*
 * Checks where the app's launch leads. With no session it stays on AuthHostActivity, showing the
 * landing buttons. After AppTestSupport.signIn it forwards to SaHostActivity and finishes itself.
 */
package com.torrevel.seekingarrangement.auth

import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The program's start lands a new user on the sign-in screen and a signed-in one on the main host. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Nullable because only the signed-in test starts a server; stop uses ?. so the other test
     * passes through it safely.
     */
    private var server: StandInServer? = null

    @After
    fun stop() {
        server?.stop()
    }

    @Test
    fun newUserSeesTheSignInLanding() {
        val activity = AppTestSupport.launchApp()
        assertTrue(activity is AuthHostActivity)
        val texts = AppTestSupport.visibleTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Continue with Google", "Continue with email", "New here? Join today")))
        // The landing must still have started nothing after idling, so it does not forward on its
        // own.
        AppTestSupport.idle(500)
        assertEquals(null, AppTestSupport.nextStarted(activity))
    }

    @Test
    fun signedInUserIsSentToTheMainHost() {
        server = AppTestSupport.startServer()
        AppTestSupport.signIn(server!!, "ava@example.com")
        val activity = AppTestSupport.launchApp()
        // The forward to the host is checked after idling, because the launcher does not start it
        // synchronously.
        AppTestSupport.idle(300)
        assertEquals(SaHostActivity::class.java.name, AppTestSupport.nextStarted(activity)?.component?.className)
        // The launcher finishes once it forwards, so back does not return to it.
        assertTrue(activity.isFinishing)
    }
}
