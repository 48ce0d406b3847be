/*
 * Runs the change-email flow in ChangeEmailHostActivity against a fresh server. noah.new@example
 * is rejected with the continue button disabled, while a valid address moves the nav host to
 * VerifyChangeEmailFragment. A wrong code then shows an error and leaves the account unchanged,
 * and the emailed code moves the same uid to the new address and finishes the screen. current
 * reads the fragment the nav host is showing, which is how the test follows each step.
 */
package com.torrevel.seekingarrangement.host

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.changemail.VerifyChangeEmailFragment
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.ChangeEmailHostActivity
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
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

/** The new address, its emailed code (a wrong one first), and the account now under the new address. */
@RunWith(RobolectricTestRunner::class)
class ChangeEmailTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = AppTestSupport.startServer()
    }

    @After
    fun stop() {
        server.stop()
        resetProcessState()
    }

    private fun current(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navContainer) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    @Test
    fun theAddressChangesOnceItsCodeIsEntered() {
        // Signing in happens here rather than in start, and the returned uid is kept to prove that
        // the account keeps the same identity after the change.
        val uid = AppTestSupport.signIn(server, "noah@example.com")
        val screen = AppTestSupport.start(ChangeEmailHostActivity::class.java)
        val address = screen.findViewById<EditText>(R.id.emailAddress)
        address.setText("noah.new@example")
        assertFalse(screen.findViewById<View>(R.id.buttonContinue).isEnabled)
        assertTrue(screen.findViewById<View>(R.id.errorEmail).isShown)

        address.setText("noah.new@example.com")
        // The captcha is tapped only when its layout is shown, so the test passes whether or not
        // the captcha appears.
        if (screen.findViewById<View>(R.id.layCaptcha).isShown) screen.findViewById<View>(R.id.lay_recaptcha).performClick()
        val next = screen.findViewById<View>(R.id.buttonContinue)
        assertTrue(AppTestSupport.waitUntil { next.isEnabled })
        next.performClick()
        assertTrue(AppTestSupport.waitUntil { current(screen) is VerifyChangeEmailFragment })

        val code = server.lastEmailCode("noah.new@example.com")!!
        val otp = screen.findViewById<EditText>(R.id.otpView)
        // Picks whichever of 111111 and 222222 differs from the emailed code, so this first
        // attempt is always wrong: a code of 111111 gets 222222, and any other code gets 111111.
        otp.setText(if (code == "111111") "222222" else "111111")
        screen.findViewById<View>(R.id.buttonContinue).performClick()
        assertTrue(AppTestSupport.waitUntil { screen.findViewById<View>(R.id.errorOtp).isShown })
        // The old address still maps to the same uid, which shows the wrong code changed nothing
        // on the server.
        assertEquals(uid, server.memberUid("noah@example.com"))

        otp.setText(code)
        screen.findViewById<View>(R.id.buttonContinue).performClick()
        assertTrue(AppTestSupport.waitUntil { server.memberUid("noah.new@example.com") == uid })
        // Each poll idles for 1000 before checking, giving the screen time to finish after the
        // server has already recorded the new address.
        assertTrue(AppTestSupport.waitUntil(3000) { AppTestSupport.idle(1000); screen.isFinishing })
    }
}
