/*
 * Drives the sign-in and join screens in tests as a user would, by clicking views and typing text,
 * and returns the activity left on screen for the caller to check or continue from. toCodeScreen
 * launches the app and goes from the landing to the emailed-code step, and signInWithPassword
 * carries on from there. toJoinCodeScreen takes the join path through gender, interest and birth
 * date in a second activity, then repeats the same email steps there. Each step waits through
 * waitUntil for the expected fragment or an enabled button, and assertTrue fails the test at that
 * step if the wait gives false.
 */
package com.torrevel.seekingarrangement.testsupport

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless.ContinueWithEmailFragment
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless.LoginViaPasswordFragment
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless.VerifyEmailFragment
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.SelectDobFragment
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.SelectInterestedInFragment
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless.PasswordlessJoinFragment
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless.VerifyEmailOnJoinFragment
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.JoinHostActivity
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertTrue

/** From the launcher's landing to the emailed-code screen: "Continue with email", the address, Continue. */
fun toCodeScreen(email: String): FragmentActivity {
    // The cast fails here if the launched activity is not a FragmentActivity, which
    // currentFragment is given below.
    val activity = launchApp() as FragmentActivity
    activity.findViewById<View>(R.id.continueWithEmail).performClick()
    assertTrue(waitUntil { currentFragment(activity) is ContinueWithEmailFragment })
    activity.findViewById<EditText>(R.id.emailAddress).setText(email)
    // The same button view is both polled for being enabled and then clicked.
    val next = activity.findViewById<View>(R.id.buttonContinue)
    assertTrue("Continue waits for the captcha check", waitUntil { next.isEnabled })
    next.performClick()
    assertTrue(waitUntil { currentFragment(activity) is VerifyEmailFragment })
    return activity
}

/** On to the password screen and its Log in with [password]; the answer is the caller's to wait for. */
fun signInWithPassword(email: String, password: String): FragmentActivity {
    val activity = toCodeScreen(email)
    // From the code screen, this view leads to the password screen instead of entering the emailed
    // code.
    activity.findViewById<View>(R.id.loginViaPassword).performClick()
    assertTrue(waitUntil { currentFragment(activity) is LoginViaPasswordFragment })
    activity.findViewById<EditText>(R.id.password).setText(password)
    activity.findViewById<View>(R.id.buttonContinue).performClick()
    return activity
}

/** From the landing's "Join" to the emailed-code step: a man seeking women, the offered birth date, "Continue with email", [email]. */
fun toJoinCodeScreen(email: String): FragmentActivity {
    // The landing is not cast, since only findViewById is called on it.
    val landing = launchApp()
    landing.findViewById<View>(R.id.joinToday).performClick()
    // The join flow runs in its own JoinHostActivity, so every later lookup and fragment check
    // uses join, not landing.
    val join = openStarted(landing, JoinHostActivity::class.java)
    join.findViewById<View>(R.id.btnMale).performClick()
    assertTrue(waitUntil { currentFragment(join) is SelectInterestedInFragment })
    join.findViewById<View>(R.id.btnFemale).performClick()
    assertTrue(waitUntil { currentFragment(join) is SelectDobFragment })
    // This opens a date picker dialog, and the next line presses the positive button of the latest
    // dialog Robolectric has seen, accepting the offered date.
    join.findViewById<View>(R.id.pickDob).performClick()
    (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    assertTrue(waitUntil { join.findViewById<View>(R.id.confirmDob).isEnabled })
    join.findViewById<View>(R.id.confirmDob).performClick()
    assertTrue(waitUntil { currentFragment(join) is PasswordlessJoinFragment })

    // The same email steps as toCodeScreen, but on join, and they end at VerifyEmailOnJoinFragment
    // rather than VerifyEmailFragment.
    join.findViewById<View>(R.id.continueWithEmail).performClick()
    assertTrue(waitUntil { currentFragment(join) is ContinueWithEmailFragment })
    join.findViewById<EditText>(R.id.emailAddress).setText(email)
    val next = join.findViewById<View>(R.id.buttonContinue)
    assertTrue(waitUntil { next.isEnabled })
    next.performClick()
    assertTrue(waitUntil { currentFragment(join) is VerifyEmailOnJoinFragment })
    return join
}
