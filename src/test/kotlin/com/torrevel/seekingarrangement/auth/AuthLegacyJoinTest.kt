package com.torrevel.seekingarrangement.auth

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.oldprofile.toOlderSignUpFour
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.startServer
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.view.activities.ProfileImagePickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** Joining on the older sign-up screens, reached from the launcher as a member who disables her account reaches them, email and the over-18 switch; a man as "Sugar daddy" joins as a generous member. */
@RunWith(RobolectricTestRunner::class)
class AuthLegacyJoinTest {
    private val server: StandInServer = startServer()

    @After
    fun stop() {
        server.stop()
        resetProcessState()
    }

    @Test
    fun joinsOnTheOlderScreensOnceOver18IsConfirmed() {
        val four = toOlderSignUpFour(server)

        four.findViewById<EditText>(R.id.et_email_address).setText("legacy@example.com")
        four.findViewById<View>(R.id.button_create_account).performClick()
        assertTrue(four.findViewById<View>(R.id.tv_age_error).isShown)
        assertNull(server.memberUid("legacy@example.com"))

        four.findViewById<SwitchCompat>(R.id.switch_over_18).isChecked = true
        four.findViewById<View>(R.id.button_create_account).performClick()
        assertTrue(waitUntil { shadowOf(four).peekNextStartedActivity()?.component?.className == ProfileImagePickerActivity::class.java.name })
        assertNotNull(server.memberUid("legacy@example.com"))
        // a man who joined as "Sugar daddy" is a generous member
        assertEquals(Constants.GENEROUS_TYPE, SAPreferences.readString(four, "account_type"))
    }
}
