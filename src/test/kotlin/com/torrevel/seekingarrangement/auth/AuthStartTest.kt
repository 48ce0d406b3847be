package com.torrevel.seekingarrangement.auth

import com.torrevel.seekingarrangement.host.signIn
import com.torrevel.seekingarrangement.host.startServer
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless.PasswordLessLoginFragment
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.testsupport.currentFragment
import com.torrevel.seekingarrangement.testsupport.launchApp
import com.torrevel.seekingarrangement.testsupport.startedActivity
import com.torrevel.seekingarrangement.testsupport.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import java.time.Duration

/** S1: the launcher shows a new user the sign-in landing and sends a signed-in member to the main host. */
@RunWith(RobolectricTestRunner::class)
class AuthStartTest {
    private val server: StandInServer = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun newUserLandsOnTheSignInOptions() {
        val activity = launchApp() as AuthHostActivity
        ShadowLooper.idleMainLooper(Duration.ofMillis(300))
        assertTrue(currentFragment(activity) is PasswordLessLoginFragment)
        val texts = visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Continue with Google", "Continue with email", "New here? Join today")))
        assertTrue(texts.toString(), texts.any { "Terms of Use" in it && "Privacy Policy" in it })
        assertNull(startedActivity(activity))
    }

    @Test
    fun signedInMemberIsSentToTheMainHost() {
        signIn(RuntimeEnvironment.getApplication(), server, "ava@example.com")
        val activity = launchApp()
        ShadowLooper.idleMainLooper(Duration.ofMillis(300))
        assertEquals(SaHostActivity::class.java.name, startedActivity(activity)?.component?.className)
        assertTrue(activity.isFinishing)
    }
}
