/*
 * Tests a password sign-in for a member whose email must be verified first, and the fraud check
 * sent at sign-in. The first test creates the member over the join API and walks through the email
 * prompt and code screens. It then closes the congratulations sheet and waits until the server no
 * longer forces verification. The second test turns fingerprinting on and checks the recorded
 * device fingerprint.
 */
package com.torrevel.seekingarrangement.auth

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.post
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.startServer
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless.EmailPromptFragment
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless.VerifyOtpFromEmailPromptFragment
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.testsupport.currentFragment
import com.torrevel.seekingarrangement.testsupport.dialogTexts
import com.torrevel.seekingarrangement.testsupport.signInWithPassword
import org.json.JSONObject
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** A sign-in that asks to verify the email first, and the device fraud check around sign-in. */
@RunWith(RobolectricTestRunner::class)
class AuthEmailCheckTest {
    /**
     * A fresh server for each test; stop shuts it and resets the process state.
     */
    private val server: StandInServer = startServer()

    @After
    fun stop() {
        server.stop()
        resetProcessState()
    }

    /**
     * Peeks without removing the intent, so later checks can still see it.
     */
    private fun startedHost(activity: Activity) =
        waitUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == SaHostActivity::class.java.name }

    @Test
    fun verifiesTheEmailWhenAskedThenGoesOn() {
        // Joining through the API, not the app, leaves the member unverified, so the sign-in asks
        // for the email code.
        post(server, "join", JSONObject().put("email", "unverified@example.com").put("password", "password1")
            .put("sex", "4").put("account_type", "2").put("gender_preference", "248").put("dob", 631152000))
        val signIn = signInWithPassword("unverified@example.com", "password1")
        assertTrue(waitUntil { currentFragment(signIn) is EmailPromptFragment })
        // Continue on the prompt sends a code and moves on to the code screen.
        signIn.findViewById<View>(R.id.buttonContinue).performClick()
        assertTrue(waitUntil { currentFragment(signIn) is VerifyOtpFromEmailPromptFragment })

        // The code is read from the last email the server recorded for that address.
        signIn.findViewById<EditText>(R.id.otpView).setText(server.lastEmailCode("unverified@example.com"))
        signIn.findViewById<View>(R.id.buttonContinue).performClick()
        assertTrue("the congratulations sheet", waitUntil { dialogTexts().contains("Congratulations") })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonContinue).performClick()
        assertTrue(startedHost(signIn))
        // the activation that the verified code sends is not waited for by the sheet: wait for the server
        assertTrue(waitUntil { !post(server, "auth/login", JSONObject().put("email", "unverified@example.com").put("password", "password1"))
            .getJSONObject("metadata").getJSONObject("user").getBoolean("force_verify_email") })
        // the address stayed the same and fingerprinting is off: nothing goes to the fraud service
        assertTrue(server.fraudChecks("unverified@example.com").isEmpty())
    }

    @Test
    fun signInSendsTheDeviceSessionWhenFingerprintingIsOn() {
        server.setFingerprinting(true)
        val signIn = signInWithPassword("james@example.com", "password1")
        assertTrue(startedHost(signIn))
        // Waited for, since the check can reach the server after the host screen has started.
        assertTrue(waitUntil { server.fraudChecks("james@example.com").isNotEmpty() })
        // The newest check is the one from this sign-in.
        val check = JSONObject(server.fraudChecks("james@example.com").last())
        // The fingerprint must be exactly 32 lowercase hex characters.
        assertTrue(check.getString("fingerprint").matches(Regex("[0-9a-f]{32}")))
    }
}
