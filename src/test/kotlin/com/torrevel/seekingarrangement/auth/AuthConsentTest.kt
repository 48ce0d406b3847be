/*
 * Covers the EU consent screen on three paths. A signed-in member agrees with the optional box
 * ticked. A new user from an EU country must agree before the join creates the account. A
 * withdrawal rejects a wrong password and then signs the member out. Each test reads back what the
 * server stored through gdpr.
 */
package com.torrevel.seekingarrangement.auth

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.startServer
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity
import com.torrevel.seekingarrangement.testsupport.signInAsTheApp
import com.torrevel.seekingarrangement.testsupport.signedCall
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.views.activities.EUSwitchPopUpAct
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.toJoinCodeScreen
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.testsupport.backTo
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.OnboardingHostActivity
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** The EU consent step of a join from an EU country, and the consent screen as the main screen opens it for a signed-in member. */
@RunWith(RobolectricTestRunner::class)
class AuthConsentTest {
    /**
     * A new server for each test, since JUnit makes a new instance per test; stop shuts it and
     * resets process state.
     */
    private val server: StandInServer = startServer()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.stop()
        resetProcessState()
    }

    /**
     * Signs the call with the key and secret the app has stored, so it only works while the app is
     * signed in; both are read again on each call.
     */
    private fun gdpr(uid: String) = signedCall(server, "GET", "users/$uid/gdpr",
        SAPreferences.readString(context, "api_key"), SAPreferences.readString(context, "api_secret")).getJSONObject("response")

    @Test
    fun agreesAsAnEuResident() {
        val uid = signInAsTheApp(context, server, "chloe@example.com")
        val consent = Robolectric.buildActivity(EUSwitchPopUpAct::class.java).setup().get()
        val text = consent.findViewById<TextView>(R.id.tv_changes_desc)
        assertTrue(waitUntil { text.text.contains("updated our Terms of Use") })
        // Ticked here, and is_eu_resident comes back 1; the join test below leaves it unticked and
        // gets 0.
        consent.findViewById<CheckBox>(R.id.cb_optional).isChecked = true
        consent.findViewById<View>(R.id.tv_agree).performClick()
        assertTrue(waitUntil { consent.isFinishing })
        assertEquals(1, gdpr(uid).getInt("agree_tc"))
        assertEquals(1, gdpr(uid).getInt("is_eu_resident"))
    }

    @Test
    fun aNewUserJoiningFromTheEuConsentsBeforeTheAccountIsMade() {
        // The server now answers as if the client were in Germany, and the join goes through the
        // consent step.
        server.setClientCountry("DE")
        val join = toJoinCodeScreen("lena@example.de")
        join.findViewById<EditText>(R.id.otpView).setText(server.lastEmailCode("lena@example.de"))
        join.findViewById<View>(R.id.buttonContinue).performClick()
        assertTrue(waitUntil { shadowOf(join).peekNextStartedActivity()?.component?.className == EUSwitchPopUpAct::class.java.name })
        // Entering the code does not create the account while the consent is pending.
        assertNull("no account before the consent", server.memberUid("lena@example.de"))

        // Kept so that the consent's result can be handed back against this same request.
        val started = shadowOf(join).peekNextStartedActivity()
        val consent = openStarted(join, EUSwitchPopUpAct::class.java)
        assertTrue("the visitor's texts come", waitUntil { consent.findViewById<TextView>(R.id.tv_changes_desc).text.contains("updated our Terms of Use") })
        consent.findViewById<View>(R.id.tv_agree).performClick()
        // Agreeing finishes the screen at once, so no wait is needed here.
        assertTrue(consent.isFinishing)
        // Robolectric does not deliver activity results on its own, so the consent's result code
        // and intent are passed to the join screen here.
        shadowOf(join).receiveResult(started, shadowOf(consent).resultCode, shadowOf(consent).resultIntent)
        backTo(join)
        assertTrue(waitUntil { shadowOf(join).peekNextStartedActivity()?.component?.className == OnboardingHostActivity::class.java.name })
        val uid = server.memberUid("lena@example.de")
        assertEquals(uid, SAPreferences.readString(context, "uid"))
        assertEquals(1, gdpr(uid).getInt("agree_tc"))
        assertEquals(0, gdpr(uid).getInt("is_eu_resident"))
    }

    @Test
    fun withdrawingNeedsTheRightPasswordAndSignsOut() {
        signInAsTheApp(context, server, "mia@example.com")
        val consent = Robolectric.buildActivity(EUSwitchPopUpAct::class.java).setup().get()
        consent.findViewById<View>(R.id.tv_disagree).performClick()
        // The dialog that tapping disagree opened.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_password).setText("not-it")
        dialog.findViewById<View>(R.id.tv_withdrawAction).performClick()
        val error = dialog.findViewById<TextView>(R.id.tv_error)
        assertTrue(waitUntil { error.isShown })
        assertEquals(context.getString(R.string.incorrect_pass), error.text.toString())

        dialog.findViewById<EditText>(R.id.et_password).setText("password1")
        dialog.findViewById<View>(R.id.tv_withdrawAction).performClick()
        assertTrue(waitUntil { shadowOf(consent).peekNextStartedActivity()?.component?.className == AuthHostActivity::class.java.name })
        // An empty stored key shows that the member was signed out.
        assertTrue(SAPreferences.readString(context, "api_key").isEmpty())
    }
}
