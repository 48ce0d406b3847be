/*
 * Checks two outcomes of the main screen's version check, both through the full launch path:
 * launchApp, a 300 idle, then the SaHostActivity the launcher started. With the server's minimum
 * version set to 5.2, an update dialog must stay up when back is pressed, and its positive button
 * must start an ACTION_VIEW whose data names the app's package. With maintenance on, the
 * maintenance screen must ignore back; once the service is back and refresh is tapped, it must
 * reopen the main screen, which must not go back to maintenance. Each test signs in as Mia, and
 * stop stops the server and resets process state.
 */
package com.torrevel.seekingarrangement.host

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.common.maintenance.UnderMaintenanceActivity
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.launchApp
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/**
 * The version check the main screen makes each time it shows: an app older than the server's
 * minimum must be updated from Google Play, and while the service is down for maintenance the
 * member waits on the maintenance screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpkeepTest {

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

    private fun openMainScreen(): SaHostActivity {
        val launcher = launchApp()
        // Gives the launcher time to start the main screen before openStarted looks for it among
        // the started activities.
        AppTestSupport.idle(300)
        return openStarted(launcher, SaHostActivity::class.java)
    }

    @Test
    fun anOutdatedAppMustBeUpdatedFromGooglePlay() {
        server.setMinimumAppVersion("5.2")
        val host = openMainScreen()
        // A lambda rather than a value, so each call looks again at every dialog shown so far and
        // returns the first AlertDialog that is still showing.
        val upgrade = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().firstOrNull { it.isShowing } }
        assertTrue(AppTestSupport.waitUntil { upgrade() != null })
        val dialog = upgrade()!!
        assertEquals(host.getString(R.string.update_required), shadowOf(dialog).title.toString())
        dialog.onBackPressed()
        assertTrue("the update can't be put off", dialog.isShowing)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle()
        // Uses first rather than firstOrNull: started Intents are drained until one is
        // ACTION_VIEW, and the test fails with an exception if the queue runs out without one.
        val store = generateSequence { shadowOf(host).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertTrue(store.dataString!!.contains(host.packageName))
    }

    @Test
    fun maintenanceHoldsTheMemberUntilTheServiceIsBack() {
        // notifications allowed: the main screen asks for nothing, so what it starts is the version check's answer
        shadowOf(AppTestSupport.context as android.app.Application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        server.setMaintenance(true)
        val host = openMainScreen()
        // Waits until the main screen has started anything at all; openStarted then opens that
        // activity as UnderMaintenanceActivity.
        assertTrue(AppTestSupport.waitUntil { shadowOf(host).peekNextStartedActivity() != null })
        val screen = openStarted(host, UnderMaintenanceActivity::class.java)
        assertTrue(visibleTexts(screen.window.decorView).contains(screen.getString(R.string.under_maintenance_label)))
        screen.onBackPressedDispatcher.onBackPressed()
        assertFalse(screen.isFinishing)

        server.setMaintenance(false)
        // Maintenance is switched off on the server before the refresh, so the refresh finds the
        // service back, finishes this screen and starts the main screen again.
        screen.findViewById<android.view.View>(R.id.buttonRefresh).performClick()
        assertTrue(screen.isFinishing)
        val again = openStarted(screen, SaHostActivity::class.java)
        // The expected result is waitUntil giving up: the test passes only if, within the 3_000
        // limit, the reopened main screen never starts the maintenance screen.
        assertFalse(AppTestSupport.waitUntil(3_000) {
            shadowOf(again).peekNextStartedActivity()?.component?.className == UnderMaintenanceActivity::class.java.name
        })
    }
}
