/*
 * Tests the join flow from the landing screen. One test enters the emailed code and expects the
 * onboarding screen with the join route, a stored uid that matches the new member, and the
 * generous account type. The other picks a birth date 17 years back, then one a day short of 18
 * years, and checks each time that the age error shows and the confirm button stays off.
 * numberPickers finds the date picker's wheels so the test can set them directly.
 */
package com.torrevel.seekingarrangement.auth

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.startServer
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.SelectDobFragment
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.SelectInterestedInFragment
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.JoinHostActivity
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.OnboardingHostActivity
import com.torrevel.seekingarrangement.testsupport.currentFragment
import com.torrevel.seekingarrangement.testsupport.toJoinCodeScreen
import com.torrevel.seekingarrangement.testsupport.launchApp
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import android.view.ViewGroup
import android.widget.NumberPicker
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.openStarted
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Joining from the landing's "Join" with an emailed code, through the join steps. */
@RunWith(RobolectricTestRunner::class)
class AuthJoinTest {
    /**
     * JUnit makes a new instance per test, so each test has its own server; stop shuts it and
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
     * Depth-first in child order, so the wheels come back in their layout order.
     */
    private fun numberPickers(view: View): List<NumberPicker> = when (view) {
        is NumberPicker -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { numberPickers(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Taps the view with that id in the activity's current layout.
     */
    private fun click(activity: FragmentActivity, id: Int) = activity.findViewById<View>(id).performClick()

    @Test
    fun joinsWithAnEmailedCode() {
        val join = toJoinCodeScreen("newcomer@example.com")
        join.findViewById<EditText>(R.id.otpView).setText(server.lastEmailCode("newcomer@example.com"))
        click(join, R.id.buttonContinue)
        assertTrue(waitUntil { shadowOf(join).peekNextStartedActivity()?.component?.className == OnboardingHostActivity::class.java.name })
        // nextStartedActivity removes the intent that the wait above only peeked at.
        assertEquals("join", shadowOf(join).nextStartedActivity.getStringExtra("route"))
        assertNotNull(server.memberUid("newcomer@example.com"))
        assertEquals(server.memberUid("newcomer@example.com"), SAPreferences.readString(context, "uid"))
        // a man looks for attractive members by default: he joins as a generous one
        assertEquals(Constants.GENEROUS_TYPE, SAPreferences.readString(context, "account_type"))
    }

    @Test
    fun aMinorCannotGoOn() {
        val landing = launchApp()
        landing.findViewById<View>(R.id.joinToday).performClick()
        val join = openStarted(landing, JoinHostActivity::class.java)
        // The same first join steps as in the Google join: gender, then interested in, then date
        // of birth.
        click(join, R.id.btnFemale)
        assertTrue(waitUntil { currentFragment(join) is SelectInterestedInFragment })
        click(join, R.id.btnMale)
        assertTrue(waitUntil { currentFragment(join) is SelectDobFragment })
        click(join, R.id.pickDob)
        // The picker that tapping pickDob opened.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // day, month, year: a year 17 years back
        numberPickers(picker.window!!.decorView)[2].value = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 17
        // Only the year wheel has moved; day and month keep the picker's own values.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait's result is not asserted; the assertion below fails if the error never shows.
        waitUntil { join.findViewById<TextView>(R.id.errorDob).text.isNotEmpty() }
        assertEquals(context.getString(R.string.eighteen_years_label), join.findViewById<TextView>(R.id.errorDob).text.toString())
        assertTrue(!join.findViewById<View>(R.id.confirmDob).isEnabled)

        // born 18 years ago tomorrow: still 17, whatever the leap days between
        val birth = java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, -18); add(java.util.Calendar.DAY_OF_MONTH, 1) }
        click(join, R.id.pickDob)
        val again = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Reversing the list sets the year first and the day last.
        numberPickers(again.window!!.decorView).zip(listOf(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.MONTH, java.util.Calendar.YEAR))
            .reversed().forEach { (picker, field) -> picker.value = birth.get(field) }
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The field shows the chosen date as month/day/year, so a match proves the dialog's date
        // was taken.
        val picked = java.text.SimpleDateFormat("MM/dd/yyyy").format(birth.time)
        assertTrue(waitUntil { join.findViewById<TextView>(R.id.pickDob).text.toString() == picked })
        // Still under 18 by one day, so the same error shows and confirm stays disabled.
        assertEquals(context.getString(R.string.eighteen_years_label), join.findViewById<TextView>(R.id.errorDob).text.toString())
        assertTrue(!join.findViewById<View>(R.id.confirmDob).isEnabled)
    }
}
