package com.torrevel.seekingarrangement.host

import android.app.AlertDialog
import android.content.DialogInterface
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.views.activities.ForcedCheckDobActivity
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import standin.server.dobSeconds
import java.text.SimpleDateFormat

/**
 * The date-of-birth check (nothing in the program opens it: it is started here as the screen the
 * member would see): the date picked is confirmed with the server, then the account is refreshed
 * and the screen closes; back does not close it.
 */
@RunWith(RobolectricTestRunner::class)
class ForcedCheckDobTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = AppTestSupport.startServer()
        AppTestSupport.signIn(server, "mia@example.com")
    }

    @After
    fun stop() {
        server.stop()
        resetProcessState()
    }

    @Test
    fun thePickedDateIsConfirmedAndTheScreenCloses() {
        val screen = Robolectric.buildActivity(ForcedCheckDobActivity::class.java).setup().get()
        screen.onBackPressedDispatcher.onBackPressed()
        assertFalse(screen.isFinishing)

        screen.findViewById<android.view.View>(R.id.pickDob).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val picked = screen.findViewById<android.widget.TextView>(R.id.pickDob).text.toString()
        screen.findViewById<android.view.View>(R.id.confirmDob).performClick()

        assertTrue(AppTestSupport.waitUntil { screen.isFinishing })
        assertEquals(SimpleDateFormat("MM/dd/yyyy").parse(picked)!!.time / 1000, server.dobSeconds("mia@example.com"))
    }

    @Test
    fun confirmingBeforeADateIsPickedSendsNoDate() {
        val screen = Robolectric.buildActivity(ForcedCheckDobActivity::class.java).setup().get()
        screen.findViewById<android.view.View>(R.id.confirmDob).performClick()

        // a date sent before one is picked (0, 1 January 1970) is refused, and the screen asks to try again
        assertFalse(AppTestSupport.waitUntil(5_000) { screen.getString(R.string.try_again) in AppTestSupport.visibleTexts(screen) })
        assertFalse(screen.isFinishing)
    }
}
