package com.torrevel.seekingarrangement.testsupport

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless.ContinueWithEmailFragment
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless.LoginViaPasswordFragment
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless.VerifyEmailFragment
import org.junit.Assert.assertTrue

/** From the launcher's landing to the emailed-code screen: "Continue with email", the address, Continue. */
fun toCodeScreen(email: String): FragmentActivity {
    val activity = launchApp() as FragmentActivity
    activity.findViewById<View>(R.id.continueWithEmail).performClick()
    assertTrue(waitUntil { currentFragment(activity) is ContinueWithEmailFragment })
    activity.findViewById<EditText>(R.id.emailAddress).setText(email)
    val next = activity.findViewById<View>(R.id.buttonContinue)
    assertTrue("Continue waits for the captcha check", waitUntil { next.isEnabled })
    next.performClick()
    assertTrue(waitUntil { currentFragment(activity) is VerifyEmailFragment })
    return activity
}

/** On to the password screen and its Log in with [password]; the answer is the caller's to wait for. */
fun signInWithPassword(email: String, password: String): FragmentActivity {
    val activity = toCodeScreen(email)
    activity.findViewById<View>(R.id.loginViaPassword).performClick()
    assertTrue(waitUntil { currentFragment(activity) is LoginViaPasswordFragment })
    activity.findViewById<EditText>(R.id.password).setText(password)
    activity.findViewById<View>(R.id.buttonContinue).performClick()
    return activity
}
