/*
 * Tests both landing sign-in paths against a StandInServer: an emailed one-time code entered on
 * the code screen, and a password on LoginViaPasswordFragment. In each, a wrong value is tried
 * first and must be refused without starting SaHostActivity. The right value must then start it
 * and leave the session in SAPreferences.
 */
package com.torrevel.seekingarrangement.auth

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.startServer
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless.LoginViaPasswordFragment
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.testsupport.currentFragment
import com.torrevel.seekingarrangement.testsupport.toCodeScreen
import com.torrevel.seekingarrangement.testsupport.dialogTexts
import com.torrevel.seekingarrangement.testsupport.dismissDialogs
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** Signing in from the landing with an emailed code, or with the password; and the mistakes the screens check. */
@RunWith(RobolectricTestRunner::class)
class AuthSignInTest {
    private val server: StandInServer = startServer()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.stop()
        resetProcessState()
    }

    /**
     * Peeks at the next start request and reports whether it targets SaHostActivity.
     */
    private fun startedHost(activity: Activity) =
        waitUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == SaHostActivity::class.java.name }

    @Test
    fun signsInWithTheEmailedCodeAfterAWrongOne() {
        // Reaching the code screen makes the server email a code, which lastEmailCode then reads.
        val activity = toCodeScreen("ava@example.com")
        val code = server.lastEmailCode("ava@example.com")
        val otp = activity.findViewById<EditText>(R.id.otpView)
        // The wrong code always differs from the real one. If the server's code happens to be
        // "000000", "111111" is sent; otherwise "000000" is sent.
        otp.setText(if (code == "000000") "111111" else "000000")
        activity.findViewById<View>(R.id.buttonContinue).performClick()
        val error = activity.findViewById<TextView>(R.id.errorOtp)
        assertTrue(waitUntil { error.isShown })
        assertEquals(context.getString(R.string.please_enter_the_correct_code), error.text.toString())

        otp.setText(code)
        activity.findViewById<View>(R.id.buttonContinue).performClick()
        assertTrue(startedHost(activity))
        // A successful code sign-in stores is_logged as 1 and the server's uid for the address.
        assertEquals(1, SAPreferences.readInt(context, "is_logged"))
        assertEquals(server.memberUid("ava@example.com"), SAPreferences.readString(context, "uid"))
    }

    @Test
    fun signsInWithThePasswordAfterAWrongOne() {
        val activity = toCodeScreen("james@example.com")
        activity.findViewById<View>(R.id.loginViaPassword).performClick()
        // The password field only exists once the password fragment is current, so the test waits
        // for it.
        assertTrue(waitUntil { currentFragment(activity) is LoginViaPasswordFragment })
        val password = activity.findViewById<EditText>(R.id.password)

        password.setText("wrong-password")
        activity.findViewById<View>(R.id.buttonContinue).performClick()
        assertTrue(waitUntil { dialogTexts().contains(context.getString(R.string.incorrect_combination_messagedetail)) })
        // A refused password shows a dialog and starts no activity.
        assertNull(shadowOf(activity).peekNextStartedActivity())
        // The refusal dialog is closed before the retry, so the next check does not find it.
        dismissDialogs()

        password.setText("password1")
        activity.findViewById<View>(R.id.buttonContinue).performClick()
        assertTrue(startedHost(activity))
        // A non-empty api_secret shows that the sign-in stored its credentials.
        assertFalse(SAPreferences.readString(context, "api_secret").isEmpty())
    }
}
