/*
 * Covers the steps a password sign-in can demand after the password: an authenticator code,
 * text-message two-factor, authorization of a new country, and a captcha after repeated failures.
 * Each test starts a StandInServer and sets the member's state up through direct or signed server
 * calls. It then drives the sign-in screen with signInWithPassword. Success is judged by
 * startedHost, which checks that the screen's next start request targets SaHostActivity.
 * Server-side knobs such as setClientCountry, authenticatorCode, lastSmsCode and lastEmailCode
 * supply the values that a real member would get from a device or a mailbox.
 */
package com.torrevel.seekingarrangement.auth

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.discover.shownDialog
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.post
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.startServer
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.testsupport.signInWithPassword
import com.torrevel.seekingarrangement.testsupport.signedCall
import com.torrevel.seekingarrangement.testsupport.dialogTexts
import com.torrevel.seekingarrangement.testsupport.dismissDialogs
import com.torrevel.seekingarrangement.views.activities.Login2FAAuthVerification
import org.json.JSONObject
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.open
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.testsupport.backTo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.net.URL

/** Two-factor (authenticator app or text message), the new-country check and the captcha branch: what a sign-in may ask for after the password. */
@RunWith(RobolectricTestRunner::class)
class AuthSecondStepTest {
    private val server: StandInServer = startServer()
    /**
     * The application context, used to read string resources and SAPreferences.
     */
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.stop()
        resetProcessState()
    }

    /**
     * Peeks and does not pop, so a test can still open the started activity afterwards with
     * openStarted.
     */
    private fun startedHost(activity: Activity) =
        waitUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == SaHostActivity::class.java.name }

    /** The member's own set-up of an authenticator app, through the server's calls. */
    private fun turnOnAuthenticator(email: String) {
        // The order is fixed: login for the credentials, then ask for the authenticator URL, then
        // verify with the current code from server.authenticatorCode. That last step is what turns
        // the second factor on for later sign-ins.
        val user = post(server, "auth/login", JSONObject().put("email", email).put("password", "password1"))
            .getJSONObject("response").getJSONObject("user")
        val uid = user.getString("uid")
        val auth = user.getJSONObject("auth")
        signedCall(server, "GET", "users/$uid/generate-google-2fa-url", auth.getString("api_key"), auth.getString("api_secret"))
        signedCall(server, "POST", "users/$uid/verify-google-2fa", auth.getString("api_key"), auth.getString("api_secret"),
            JSONObject().put("code", server.authenticatorCode(email)))
    }

    @Test
    fun twoFactorMemberPassesTheCodeStepAfterAWrongCode() {
        turnOnAuthenticator("leo@example.com")
        val signIn = signInWithPassword("leo@example.com", "password1")
        assertTrue(waitUntil { shadowOf(signIn).peekNextStartedActivity() != null })
        val started = shadowOf(signIn).peekNextStartedActivity()
        // The 2FA screen is started with a non-empty verifyToken extra, taken from the refused
        // first sign-in step.
        assertTrue(started.getStringExtra("verifyToken")!!.isNotEmpty())
        val check = openStarted(signIn, Login2FAAuthVerification::class.java)
        val code = check.findViewById<EditText>(R.id.verify_code_text)
        // A wrong code sets an error on the field and keeps the check screen open.
        code.setText("000000")
        check.findViewById<View>(R.id.button_verify_code).performClick()
        assertTrue(waitUntil { code.error != null })
        assertTrue(!check.isFinishing)

        code.setText(server.authenticatorCode("leo@example.com"))
        check.findViewById<View>(R.id.button_verify_code).performClick()
        // A correct code finishes the screen with RESULT_VERIFIED.
        assertTrue(waitUntil { check.isFinishing })
        assertEquals(Login2FAAuthVerification.RESULT_VERIFIED, shadowOf(check).resultCode)
        // Robolectric does not deliver the result by itself. The test hands the started intent,
        // together with the check screen's result code, back to the sign-in screen, then returns
        // to it with backTo before it expects the host to start.
        shadowOf(signIn).receiveResult(started, shadowOf(check).resultCode, null)
        backTo(signIn)
        assertTrue(startedHost(signIn))
    }

    /** The member's own set-up of two-factor by text message, through the server's calls. */
    private fun turnOnTextMessageCodes(email: String) {
        // Sends a code to the fixed mobile number and verifies it with the server's last SMS code
        // to get a mobile_token. That token then turns on text-message two-factor for the member's
        // uid through a signed call.
        val user = post(server, "auth/login", JSONObject().put("email", email).put("password", "password1"))
            .getJSONObject("response").getJSONObject("user")
        val auth = user.getJSONObject("auth")
        post(server, "auth/sms/send-verification-code", JSONObject().put("mobile", "+15557654321"))
        val token = post(server, "auth/sms/verify-code", JSONObject().put("mobile", "+15557654321").put("otp", server.lastSmsCode("+15557654321")))
            .getJSONObject("response").getJSONObject("data").getString("mobile_token")
        signedCall(server, "POST", "users/${user.getString("uid")}/verify-sms-2fa", auth.getString("api_key"), auth.getString("api_secret"),
            JSONObject().put("mobile_token", token))
    }

    @Test
    fun aMemberWithTextMessageCodesSignsInAndStaysSignedIn() {
        turnOnTextMessageCodes("noah@example.com")
        val signIn = signInWithPassword("noah@example.com", "password1")
        assertTrue(startedHost(signIn))
        val host = openStarted(signIn, SaHostActivity::class.java)
        // The wait must run out without the host sending the member back to AuthHostActivity, that
        // is, without being signed out after entering.
        assertFalse("back to the landing", waitUntil(3_000) {
            shadowOf(host).peekNextStartedActivity()?.component?.className == AuthHostActivity::class.java.name
        })
        // A saved api_secret shows that the session credentials were stored, even though the
        // account has text-message two-factor on.
        assertFalse(SAPreferences.readString(context, "api_secret").isEmpty())
    }

    @Test
    fun signInFromANewCountryWaitsForTheEmailedAuthorization() {
        // From here the server sees the client as in France, a country this member has not signed
        // in from.
        server.setClientCountry("FR")
        val signIn = signInWithPassword("mia@example.com", "password1")
        assertTrue(waitUntil { dialogTexts().contains("We noticed a sign-in from a new country") })
        // While authorization is pending, the sign-in screen starts nothing.
        assertNull(shadowOf(signIn).peekNextStartedActivity())
        val code = server.lastEmailCode("mia@example.com")
        assertTrue(code != null)

        // The member opens the emailed link, then signs in again.
        URL(server.baseUrl() + "auth/ip-country/authorize?user_uid=" + server.memberUid("mia@example.com") + "&token=" + code).readText()
        // The new-country dialog must be closed before Continue is pressed again on the same
        // screen.
        dismissDialogs()
        signIn.findViewById<View>(R.id.buttonContinue).performClick()
        assertTrue(startedHost(signIn))
    }

    @Test
    fun theKeepMeSecureDialogCanTurnTheNewCountryCheckOff() {
        AppTestSupport.signIn(server, "mia@example.com")
        // The app's launch intent with isShowKeepMeSecure set. The launcher forwards to
        // SaHostActivity, and the host then shows the dialog found by its button_kms view.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!.putExtra("isShowKeepMeSecure", true)
        val launcher = open(AuthHostActivity::class.java, launch)
        assertTrue(waitUntil { shadowOf(launcher).peekNextStartedActivity() != null })
        openStarted(launcher, SaHostActivity::class.java)
        val dialog = shownDialog(R.id.button_kms)!!
        assertTrue("Keep me secure" in dialogTexts())
        // The disable row both closes the dialog and, as the part below checks, turns the country
        // check off on the server.
        dialog.findViewById<View>(R.id.lay_disable).performClick()
        assertTrue(!dialog.isShowing)

        // with the check off, a sign-in from another country goes straight in
        server.setClientCountry("FR")
        // This is retried under waitUntil because the disable request may not have reached the
        // server yet. A response whose user has auth means the sign-in from FR went through
        // without a country challenge.
        assertTrue(waitUntil { post(server, "auth/login", JSONObject().put("email", "mia@example.com").put("password", "password1"))
            .optJSONObject("response")?.optJSONObject("user")?.has("auth") == true })
    }

    @Test
    fun afterThreeWrongPasswordsTheCaptchaIsAsked() {
        // The first wrong attempt happens here. The loop adds two more, so the check after it sees
        // the third refusal, and the fourth attempt, with the right password, is the one that
        // meets the captcha.
        val signIn = signInWithPassword("noah@example.com", "nope-1")
        val refused = context.getString(R.string.incorrect_combination_messagedetail)
        repeat(2) {
            // Each wrong attempt shows the incorrect-combination dialog, which has to be dismissed
            // before Continue is pressed again.
            assertTrue(waitUntil { dialogTexts().contains(refused) })
            dismissDialogs()
            signIn.findViewById<View>(R.id.buttonContinue).performClick()
        }
        assertTrue(waitUntil { dialogTexts().contains(refused) })
        dismissDialogs()
        signIn.findViewById<EditText>(R.id.password).setText("password1")
        signIn.findViewById<View>(R.id.buttonContinue).performClick()
        val captcha = signIn.findViewById<View>(R.id.layCaptcha)
        assertTrue("the captcha section shows", waitUntil { captcha.isShown })
        // Even with the correct password, nothing starts while the captcha is showing.
        assertNull(shadowOf(signIn).peekNextStartedActivity())

        // A tap on the captcha row must enable Continue again before the sign-in can finish.
        signIn.findViewById<View>(R.id.lay_recaptcha).performClick()
        assertTrue(waitUntil { signIn.findViewById<View>(R.id.buttonContinue).isEnabled })
        signIn.findViewById<View>(R.id.buttonContinue).performClick()
        assertTrue(startedHost(signIn))
    }
}
