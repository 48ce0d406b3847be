/*
 * Tests "Continue with Google" from the landing screen, using accounts placed in Robolectric's
 * AccountManager. A known account signs straight in, and a device with no account opens the system
 * add-account screen. An unknown account is refused once, then sent to join with a Google token.
 * After joining from Italy, the member is asked for EU consent on the main screen, and the test
 * agrees.
 */
package com.torrevel.seekingarrangement.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.discover.ownCall
import com.torrevel.seekingarrangement.discover.ownMetadata
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.startServer
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.SelectDobFragment
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.SelectInterestedInFragment
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.JoinHostActivity
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.OnboardingHostActivity
import com.torrevel.seekingarrangement.testsupport.currentFragment
import com.torrevel.seekingarrangement.testsupport.launchApp
import com.torrevel.seekingarrangement.testsupport.dialogTexts
import com.torrevel.seekingarrangement.testsupport.dismissDialogs
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.testsupport.open
import com.torrevel.seekingarrangement.views.activities.EUSwitchPopUpAct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** "Continue with Google" with the Google account on the device (the sign-in service is a stand-in); the EU consent after a Google join. */
@RunWith(RobolectricTestRunner::class)
class AuthGoogleTest {
    private val server: StandInServer = startServer()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.stop()
        resetProcessState()
    }

    /**
     * Adds an account of type com.google to Robolectric's AccountManager, where the sign-in button
     * then finds it.
     */
    private fun googleAccount(email: String) = shadowOf(AccountManager.get(context)).addAccount(Account(email, "com.google"))

    /**
     * Peeks, so the matched intent stays queued for openStarted.
     */
    private fun started(activity: Activity, type: Class<*>) =
        waitUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == type.name }

    @Test
    fun signsInWithTheGoogleAccountOnTheDevice() {
        googleAccount("james@example.com")
        val landing = launchApp()
        landing.findViewById<View>(R.id.button_google_sso).performClick()
        assertTrue(started(landing, SaHostActivity::class.java))
        // The stored uid must be the server's uid for that account.
        assertEquals(server.memberUid("james@example.com"), com.torrevel.seekingarrangement.utils.SAPreferences.readString(context, "uid"))
    }

    @Test
    fun withoutAGoogleAccountTheAccountAddScreenOpens() {
        val landing = launchApp()
        landing.findViewById<View>(R.id.button_google_sso).performClick()
        assertTrue(waitUntil { shadowOf(landing).peekNextStartedActivity() != null })
        // nextStartedActivity takes the intent off the queue; its action must be the system
        // add-account one.
        assertEquals(Settings.ACTION_ADD_ACCOUNT, shadowOf(landing).nextStartedActivity.action)
    }

    @Test
    fun aNewGoogleAccountIsTakenToJoinAndJoins() {
        server.setClientCountry("IT")
        googleAccount("newgoogle@example.com")
        val landing = launchApp()
        val google = landing.findViewById<View>(R.id.button_google_sso)
        google.performClick()
        // The first tap for an unknown account shows an account-not-found dialog instead of
        // joining.
        assertTrue("the first refusal is shown", waitUntil { dialogTexts().contains("Account not found") })
        dismissDialogs()
        // The second tap, after the dialog is dismissed, starts JoinHostActivity.
        google.performClick()
        assertTrue(started(landing, JoinHostActivity::class.java))
        // The join is handed a non-empty Google token in the googleSsoToken extra.
        assertTrue(shadowOf(landing).peekNextStartedActivity().getStringExtra("googleSsoToken")!!.isNotEmpty())
        val join = openStarted(landing, JoinHostActivity::class.java)
        // The join steps: gender, then interested in, then the picker's date as it stands, then
        // confirm.
        join.findViewById<View>(R.id.btnFemale).performClick()
        assertTrue(waitUntil { currentFragment(join) is SelectInterestedInFragment })
        join.findViewById<View>(R.id.btnMale).performClick()
        assertTrue(waitUntil { currentFragment(join) is SelectDobFragment })
        join.findViewById<View>(R.id.pickDob).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        join.findViewById<View>(R.id.confirmDob).performClick()
        assertTrue(started(join, OnboardingHostActivity::class.java))
        assertNotNull(server.memberUid("newgoogle@example.com"))

        // Joined from Italy with no consent step before the join, she is asked on the main screen until she agrees
        val main = openStarted(launchApp(), SaHostActivity::class.java)
        // Set inside the wait, so the matching intent is kept once found.
        var asked: Intent? = null
        assertTrue(waitUntil {
            // Each pass drains started intents with nextStartedActivity until the queue is empty
            // or the consent intent turns up; intents before it are dropped.
            asked = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == EUSwitchPopUpAct::class.java.name }
            asked != null
        })
        val consent = open(EUSwitchPopUpAct::class.java, asked!!)
        consent.findViewById<View>(R.id.tv_agree).performClick()
        assertTrue(waitUntil { consent.isFinishing })
        // After agreeing, the metadata no longer flags new terms, and the gdpr record shows
        // agree_tc 1.
        assertFalse(ownMetadata(server).getBoolean("is_new_tc"))
        assertEquals(1, ownCall(server, "GET", "users/{me}/gdpr").getJSONObject("response").getInt("agree_tc"))
    }
}
