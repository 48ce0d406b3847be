/*
 * Drives the phone-number verification flow of `PhoneNumberAuthHostActivity` against a
 * StandInServer. Each test signs in with a password and waits until sign-in starts
 * `SaHostActivity`. Only then is the flow started, so it runs as a signed-in member. `step` reads
 * the current destination of the flow's nav host, and `sendCodeTo` types a number and presses
 * send. The tests cover two paths: the number step, through a wrong code on the code step, to a
 * token the server maps back to the number; and the back arrow going one step back, then closing
 * the flow.
 */
package com.torrevel.seekingarrangement.host

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.EnterPhoneNumberFragment
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.VerifyPhoneNumberNumberFragment
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.PhoneNumberAuthHostActivity
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.signInWithPassword
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import standin.server.verifiedNumber

/**
 * Verify with a phone number: nothing in the program starts PhoneNumberAuthHostActivity, so a
 * member signed in through the app opens it by its Intent; the number, then the code texted to it.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberAuthTest {
    /**
     * Started fresh in `start` and stopped in `stop`, so each test gets its own server.
     */
    private lateinit var server: StandInServer
    /**
     * Set only after sign-in has finished, so every test begins on the number step as a signed-in
     * member.
     */
    private lateinit var host: PhoneNumberAuthHostActivity

    @Before
    fun start() {
        server = AppTestSupport.startServer()
        val signIn = signInWithPassword("ava@example.com", AppTestSupport.PASSWORD)
        // `peekNextStartedActivity` reads the start without taking it off the queue; waiting for
        // `SaHostActivity` is the sign that sign-in completed.
        assertTrue(waitUntil { shadowOf(signIn).peekNextStartedActivity()?.component?.className == SaHostActivity::class.java.name })
        host = AppTestSupport.start(PhoneNumberAuthHostActivity::class.java)
    }

    @After
    fun stop() {
        server.stop()
        resetProcessState()
    }

    /**
     * The primary navigation fragment of the nav host's child manager is the step now shown; it is
     * null before any destination is set.
     */
    private fun step(): Fragment? =
        (host.supportFragmentManager.findFragmentById(R.id.navContainer) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * Setting the text and clicking both happen at once, with no wait; callers wait for any
     * asynchronous outcome themselves.
     */
    private fun sendCodeTo(number: String) {
        host.findViewById<EditText>(R.id.et_mobile).setText(number)
        host.findViewById<View>(R.id.button_sendotp).performClick()
    }

    @Test
    fun numberIsVerifiedAfterARefusedNumberAndAWrongCode() {
        assertTrue(step() is EnterPhoneNumberFragment)
        val error = host.findViewById<TextView>(R.id.tv_error)
        // The empty number's error is checked right after the click, without waiting, so it is
        // shown synchronously.
        sendCodeTo("")
        assertTrue(error.isShown)
        assertEquals(host.getString(R.string.invalid_phone_number_error), error.text.toString())
        sendCodeTo("123")
        // Unlike the empty case, this message is awaited and differs from the resource string
        // checked above; the flow stays on the number step.
        assertTrue(waitUntil { error.text.toString() == "Please enter a valid mobile number." })
        assertTrue(step() is EnterPhoneNumberFragment)

        sendCodeTo("5551234567")
        assertTrue(waitUntil { step() is VerifyPhoneNumberNumberFragment })
        // The code is looked up under "+1" plus the digits typed; `!!` fails the test if no code
        // was recorded for that number.
        val code = server.lastSmsCode("+15551234567")!!
        val otp = host.findViewById<EditText>(R.id.otpView)
        // Picks a code that surely differs from the real one: "222222" if the sent code is
        // "111111", otherwise "111111".
        otp.setText(if (code == "111111") "222222" else "111111")
        host.findViewById<View>(R.id.verifyPhoneNumber).performClick()
        assertTrue(waitUntil { host.findViewById<TextView>(R.id.errorOtp).text.toString() == "Incorrect code" })
        // A wrong code leaves the screen open, so the real code can still be entered.
        assertFalse(host.isFinishing)

        otp.setText(code)
        host.findViewById<View>(R.id.verifyPhoneNumber).performClick()
        assertTrue(waitUntil { host.isFinishing })
        // The flow returns its result to the caller as `RESULT_OK`, with the token as an extra.
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        val token = shadowOf(host).resultIntent.getStringExtra(VerifyPhoneNumberNumberFragment.MOBILE_TOKEN)!!
        // The server maps the token to the number without the plus sign, "15551234567".
        assertEquals("15551234567", server.verifiedNumber(token))
    }

    @Test
    fun backArrowGoesBackToTheNumberThenClosesTheFlow() {
        sendCodeTo("5551234567")
        assertTrue(waitUntil { step() is VerifyPhoneNumberNumberFragment })
        host.findViewById<View>(R.id.backArrow).performClick()
        assertTrue(waitUntil { step() is EnterPhoneNumberFragment })
        // The code already sent does not carry the flow on again by itself.
        AppTestSupport.idle(100)
        // Checked again after idling, so the flow does not move on from the number step by itself.
        assertTrue(step() is EnterPhoneNumberFragment)
        assertFalse(host.isFinishing)
        host.findViewById<View>(R.id.backArrow).performClick()
        // On the first step the back arrow finishes the activity synchronously; no wait is needed.
        assertTrue(host.isFinishing)
    }
}
