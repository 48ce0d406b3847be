/*
 * Robolectric tests that drive the two-factor screens through their views against a local test
 * server, then check each outcome in the server's own record for the email. Each test gets a fresh
 * server from start, and stop shuts it down and clears the app's process state. openSettings
 * returns the settings screen only once no dialog is showing. tap makes choices count as the
 * member's own, and acknowledgeRecoveryCode reads and closes the recovery-code popup.
 * authenticatorTurnedOn skips the screens and makes the app's signed API calls directly, so a test
 * can start from an account that already has two-factor on.
 */
package com.torrevel.seekingarrangement.host

import android.app.Dialog
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.security.presentation.ui.activities.TwoFactorAuthenticationHostActivity
import com.torrevel.seekingarrangement.kotlin.features.security.presentation.ui.fragments.GoogleAuthFragment
import com.torrevel.seekingarrangement.kotlin.features.security.presentation.ui.fragments.Register2faUsingMobileFragment
import com.torrevel.seekingarrangement.kotlin.features.security.presentation.ui.fragments.Verify2faOtpFragment
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.dialogTexts
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.launchApp
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment.SeekingFragment
import com.torrevel.seekingarrangement.discover.shownFragment
import com.torrevel.seekingarrangement.testsupport.signedCall
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.views.activities.Login2FAAuthVerification
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import standin.server.twoFactor

/**
 * Two-factor authentication from its settings screen (the one the Discover prompt opens): turned
 * on by text message or by an authenticator app, the recovery code shown and acknowledged, turned
 * off; the recovery code shown on Discover until acknowledged; then a recovery code used at sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class TwoFactorTest {

    /**
     * A new server is created in start for every test; one test stops it early so that saves fail.
     */
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = AppTestSupport.startServer()
    }

    @After
    fun stop() {
        server.stop()
        // Clears the app's process state so that a sign-in or cached data from one test does not
        // carry into the next.
        resetProcessState()
    }

    /**
     * Gives the fragment shown inside navHostFragment, which is the child manager's primary
     * navigation fragment. Tests compare it by type to see which step is on screen: mobile number,
     * code entry or authenticator setup.
     */
    private fun current(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** A tap by the member (the screen saves only on a pressed control). */
    private fun tap(button: CompoundButton) {
        button.isPressed = true
        button.performClick()
        button.isPressed = false
    }

    private fun openSettings(): FragmentActivity {
        val screen = AppTestSupport.start(TwoFactorAuthenticationHostActivity::class.java)
        // Opening the screen shows a dialog while it loads. The screen is returned only once no
        // dialog is showing, so its switch shows the saved setting. If the dialog never closes,
        // the assertion fails here.
        assertTrue(AppTestSupport.waitUntil { ShadowDialog.getLatestDialog()?.isShowing != true })
        return screen
    }

    /** The recovery-code popup: its code, then OK. */
    /** Signs [email] in and turns the authenticator app on with the member's own calls; answers the recovery code. */
    private fun authenticatorTurnedOn(email: String): String {
        // The sign-in stores the API key and secret in the app's preferences; they are read back
        // to sign the two calls below.
        val uid = AppTestSupport.signIn(server, email)
        val key = SAPreferences.readString(AppTestSupport.context, "api_key")
        val secret = SAPreferences.readString(AppTestSupport.context, "api_secret")
        // The setup URL is requested first. The verify call then sends the code the server
        // currently expects for this email, and its answer carries the recovery code, which is
        // returned for the test to compare or type.
        signedCall(server, "GET", "users/$uid/generate-google-2fa-url", key, secret)
        return signedCall(server, "POST", "users/$uid/verify-google-2fa", key, secret,
            JSONObject().put("code", server.authenticatorCode(email)))
            .getJSONObject("response").getString("2fa-recovery-code")
    }

    private fun acknowledgeRecoveryCode(): String {
        // Waits until the popup's OK button is on screen, so the dialog read below is the
        // recovery-code popup and not an earlier progress dialog.
        assertTrue(AppTestSupport.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button_okay)?.isShown == true })
        val popup: Dialog = ShadowDialog.getLatestDialog()
        val code = popup.findViewById<TextView>(R.id.textViewRecoveryCode).text.toString()
        popup.findViewById<View>(R.id.button_okay).performClick()
        return code
    }

    @Test
    fun turnedOnByTextMessageAfterAWrongCodeThenOff() {
        AppTestSupport.signIn(server, "ava@example.com")
        val screen = openSettings()
        val switch = screen.findViewById<CompoundButton>(R.id.sw_enable_disable)
        // A newly signed-in member starts with two-factor off.
        assertFalse(switch.isChecked)
        tap(switch)
        tap(screen.findViewById(R.id.rbTextMsg))
        assertTrue(AppTestSupport.waitUntil { current(screen) is Register2faUsingMobileFragment })

        screen.findViewById<EditText>(R.id.et_mobile).setText("5551234567")
        screen.findViewById<View>(R.id.lay_recaptcha).performClick()
        // The captcha counts as ticked once its checkbox image has a drawable; only then is the
        // code requested.
        assertTrue(AppTestSupport.waitUntil { screen.findViewById<android.widget.ImageView>(R.id.iv_checkbox).drawable != null })
        screen.findViewById<View>(R.id.button_sendotp).performClick()
        assertTrue(AppTestSupport.waitUntil { current(screen) is Verify2faOtpFragment })

        val otp = screen.findViewById<EditText>(R.id.otpView)
        // The server files the sent code under the number with +1 in front of the ten digits typed
        // above.
        val code = server.lastSmsCode("+15551234567")
        // Picks a code that always differs from the real one: if the server sent 111111, the test
        // types 222222, otherwise 111111.
        otp.setText(if (code == "111111") "222222" else "111111")
        screen.findViewById<View>(R.id.verifyPhoneNumber).performClick()
        assertTrue(AppTestSupport.waitUntil { screen.findViewById<View>(R.id.errorOtp).isShown })
        // A wrong code shows errorOtp and leaves two-factor off on the server, so the first value
        // of the triple is false.
        assertFalse(server.twoFactor("ava@example.com").first)

        otp.setText(code)
        screen.findViewById<View>(R.id.verifyPhoneNumber).performClick()
        assertTrue(acknowledgeRecoveryCode().isNotEmpty())
        // The right code plus OK finishes the screen. The server then reports two-factor on, by
        // SMS, with the recovery code acknowledged (the third value, as the Discover test below
        // shows).
        assertTrue(screen.isFinishing)
        assertTrue(AppTestSupport.waitUntil { server.twoFactor("ava@example.com") == Triple(true, "SMS", true) })

        val again = openSettings()
        val on = again.findViewById<CompoundButton>(R.id.sw_enable_disable)
        // Opening the screen again loads the saved state: the switch on, with text message
        // selected.
        assertTrue(AppTestSupport.waitUntil { on.isChecked })
        assertTrue(again.findViewById<CompoundButton>(R.id.rbTextMsg).isChecked)
        tap(on)
        // Tapping the switch off saves at once, and the label then reads the disabled string.
        assertTrue(AppTestSupport.waitUntil { !server.twoFactor("ava@example.com").first })
        assertEquals(again.getString(R.string.disabled), again.findViewById<TextView>(R.id.tv_enabled_disabled).text.toString())
    }

    /** The switch's save fails (the server is out of reach): the waiting dialog closes and an alert says so. */
    @Test
    fun aSwitchThatFailsToSaveClosesTheProgressAndSaysSo() {
        AppTestSupport.signIn(server, "ava@example.com")
        val screen = openSettings()
        // With the server stopped before the tap, the switch's save cannot reach it.
        server.stop()
        tap(screen.findViewById(R.id.sw_enable_disable))
        assertTrue(AppTestSupport.waitUntil { screen.getString(R.string.error) in dialogTexts() })
        // Once the error alert is up, no dialog holding a tv_progress_message view is still
        // showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.tv_progress_message) != null })
    }

    @Test
    fun turnedOnWithAnAuthenticatorApp() {
        AppTestSupport.signIn(server, "mia@example.com")
        val screen = openSettings()
        tap(screen.findViewById(R.id.sw_enable_disable))
        tap(screen.findViewById(R.id.rbGoogleAuth))
        assertTrue(AppTestSupport.waitUntil { current(screen) is GoogleAuthFragment })
        // The recovery code and the QR image both load into the setup step before any code is
        // entered.
        assertTrue(AppTestSupport.waitUntil { screen.findViewById<TextView>(R.id.textViewRecoveryCode).text.isNotEmpty() })
        assertTrue("the QR image", AppTestSupport.waitUntil { screen.findViewById<android.widget.ImageView>(R.id.ivQRCode).drawable != null })

        val field = screen.findViewById<EditText>(R.id.verify_code_text)
        field.setText("12345")
        screen.findViewById<View>(R.id.button_verify_code).performClick()
        // A five-digit code is refused on the field itself: it gets an error and the screen stays.
        assertNotNull(field.error)

        field.setText(server.authenticatorCode("mia@example.com"))
        screen.findViewById<View>(R.id.button_verify_code).performClick()
        acknowledgeRecoveryCode()
        assertTrue(screen.isFinishing)
        // The server then records two-factor on, by authenticator, acknowledged.
        assertTrue(AppTestSupport.waitUntil { server.twoFactor("mia@example.com") == Triple(true, "Google", true) })
    }

    /** Discover shows a member who turned two-factor on the recovery code until its OK acknowledges it. */
    @Test
    fun discoverShowsTheRecoveryCodeUntilItIsAcknowledged() {
        // Two-factor is set up through the API, so the recovery code has not been acknowledged
        // when the app starts.
        val recovery = authenticatorTurnedOn("noah@example.com")
        // Returns the last showing dialog that holds a textViewRecoveryCode view, or null. It is a
        // function so that every call looks again.
        fun popup() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.textViewRecoveryCode) != null }

        openStarted(launchApp(), SaHostActivity::class.java)
        assertTrue(AppTestSupport.waitUntil { popup() != null })
        assertEquals(recovery, popup()!!.findViewById<TextView>(R.id.textViewRecoveryCode).text.toString())
        popup()!!.findViewById<View>(R.id.button_okay).performClick()
        // Pressing OK sets the acknowledgement on the server, the third value of the triple.
        assertTrue(AppTestSupport.waitUntil { server.twoFactor("noah@example.com").third })

        // the app's next start shows it no more
        resetProcessState()
        val again = openStarted(launchApp(), SaHostActivity::class.java)
        assertTrue(AppTestSupport.waitUntil { shownFragment(again) is SeekingFragment })
        // Waits for Discover's SeekingFragment first, then gives the popup up to 5_000 to appear.
        // waitUntil answers false, as required, only if it never does.
        assertFalse(AppTestSupport.waitUntil(5_000) { popup() != null })
    }

    @Test
    fun aRecoveryCodeSignsInInsteadOfTheAppsCode() {
        val recovery = authenticatorTurnedOn("leo@example.com")
        // Setting is_logged to 0 marks the app signed out, so the verification below runs as part
        // of a fresh sign-in.
        SAPreferences.putInteger(AppTestSupport.context, "is_logged", 0)

        val login = AppTestSupport.post(server, "auth/login", JSONObject().put("email", "leo@example.com").put("password", "password1"))
        // With two-factor on, the login answer carries a verify_token; the verification screen
        // receives it as its verifyToken extra.
        val verifyToken = login.getJSONObject("response").getJSONObject("user").getString("verify_token")
        val check = AppTestSupport.start(Login2FAAuthVerification::class.java,
            android.content.Intent(AppTestSupport.context, Login2FAAuthVerification::class.java).putExtra("verifyToken", verifyToken))
        // The recovery-code card opens a popup where the code is typed.
        check.findViewById<View>(R.id.cardRecoveryCode).performClick()
        val popup: Dialog = ShadowDialog.getLatestDialog()
        val field = popup.findViewById<EditText>(R.id.textViewRecoveryCode)
        // Verifying with the field still empty puts an error on it.
        popup.findViewById<View>(R.id.button_verify_code).performClick()
        assertNotNull(field.error)

        field.setText(recovery)
        popup.findViewById<View>(R.id.button_verify_code).performClick()
        assertTrue(AppTestSupport.waitUntil { check.isFinishing })
        // A correct recovery code finishes the screen with RESULT_VERIFIED.
        assertEquals(Login2FAAuthVerification.RESULT_VERIFIED, shadowOf(check).resultCode)
    }
}
