/*
 * Drives the password-recovery screens under Robolectric against a StandInServer that each test
 * starts and that is stopped after it, with process state reset. Both tests reach
 * ForgotPasswordActivity through the code screen and its password fragment. From there they move
 * forward one started activity at a time with next, which first waits for a pending start request.
 * One test checks that a malformed address is refused on the screen and that a well-formed one
 * yields a temporary password the server's login accepts. The other saves security answers through
 * signed calls, answers them wrong and then right, and moves the account to a new email.
 */
package com.torrevel.seekingarrangement.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.post
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.startServer
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless.LoginViaPasswordFragment
import com.torrevel.seekingarrangement.testsupport.currentFragment
import com.torrevel.seekingarrangement.testsupport.signedCall
import com.torrevel.seekingarrangement.testsupport.toCodeScreen
import com.torrevel.seekingarrangement.testsupport.dialogTexts
import com.torrevel.seekingarrangement.views.activities.AfterSubmitEmailResetVerificationActivity
import com.torrevel.seekingarrangement.views.activities.ForgotPasswordActivity
import com.torrevel.seekingarrangement.views.activities.SecQuestLookupActivity
import com.torrevel.seekingarrangement.views.activities.SubmitSecQuestionActivity
import org.json.JSONArray
import org.json.JSONObject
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
import standin.server.StandInServer

/** A forgotten password, and an account recovered through its security questions. */
@RunWith(RobolectricTestRunner::class)
class AuthRecoveryTest {
    /**
     * JUnit 4 builds a new instance of the class for each test method, so every test gets its own
     * server from startServer.
     */
    private val server: StandInServer = startServer()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.stop()
        // Runs after the server is stopped, so no later test sees preferences or singletons left
        // by this one.
        resetProcessState()
    }

    /**
     * Asserts that from has a pending start request before handing it to openStarted. A screen
     * that never moves on therefore fails here, on the wait, and not somewhere later.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        assertTrue(waitUntil { shadowOf(from).peekNextStartedActivity() != null })
        return openStarted(from, type)
    }

    /**
     * The path is the code screen for email, then the switch to LoginViaPasswordFragment, then its
     * forgot-password button, then the started ForgotPasswordActivity.
     */
    private fun forgotPasswordScreen(email: String): ForgotPasswordActivity {
        val signIn = toCodeScreen(email)
        signIn.findViewById<View>(R.id.loginViaPassword).performClick()
        // The forgot-password button is only looked up once the password fragment is current; the
        // click on loginViaPassword does not make it current at once.
        assertTrue(waitUntil { currentFragment(signIn) is LoginViaPasswordFragment })
        signIn.findViewById<View>(R.id.button_forgot_password).performClick()
        return next(signIn, ForgotPasswordActivity::class.java)
    }

    @Test
    fun forgottenPasswordMailsATemporaryOneAfterAMalformedAddress() {
        val forgot = forgotPasswordScreen("chloe@example.com")
        val field = forgot.findViewById<EditText>(R.id.edit_email_address)
        // There is no dot in the domain part. The error text is read straight after the click,
        // with no wait, so the refusal must already be on the screen when performClick returns.
        field.setText("chloe@example")
        forgot.findViewById<View>(R.id.button_retrieve_password).performClick()
        assertEquals(context.getString(R.string.invalid_email), forgot.findViewById<TextView>(R.id.tv_error).text.toString())

        field.setText("chloe@example.com")
        forgot.findViewById<View>(R.id.button_retrieve_password).performClick()
        // Once the request succeeds, a dialog that names the address is shown.
        assertTrue(waitUntil { dialogTexts().contains("chloe@example.com") })
        // The server's last emailed code for the address is the temporary password. Logging in
        // with it and getting status "success" shows it works as a real password.
        val temporary = server.lastEmailCode("chloe@example.com")
        assertNotNull(temporary)
        assertEquals("success", post(server, "auth/login", JSONObject().put("email", "chloe@example.com").put("password", temporary)).getString("status"))
    }

    @Test
    fun recoversTheAccountThroughItsSecurityQuestions() {
        // A direct login gives the uid and the api_key/api_secret pair that the signed call below
        // needs.
        val user = post(server, "auth/login", JSONObject().put("email", "ava@example.com").put("password", "password1"))
            .getJSONObject("response").getJSONObject("user")
        val auth = user.getJSONObject("auth")
        // Saves two answers in order, "Rex" for question 1 and "Reno" for question 2. The screens
        // later ask for exactly these.
        signedCall(server, "POST", "users/${user.getString("uid")}/save-security-answers", auth.getString("api_key"), auth.getString("api_secret"),
            JSONObject().put("answers", JSONArray()
                .put(JSONObject().put("question_id", "1").put("order", "1").put("text", "First pet?").put("answer", "Rex"))
                .put(JSONObject().put("question_id", "2").put("order", "2").put("text", "First city?").put("answer", "Reno"))))

        val forgot = forgotPasswordScreen("ava@example.com")
        forgot.findViewById<View>(R.id.tv_cantaccess).performClick()
        val lookup = next(forgot, SecQuestLookupActivity::class.java)
        lookup.findViewById<EditText>(R.id.et_email_address).setText("ava@example.com")
        lookup.findViewById<View>(R.id.button_show_ques).performClick()

        val questions = next(lookup, SubmitSecQuestionActivity::class.java)
        val list = questions.findViewById<LinearLayout>(R.id.lay_questions)
        // Only the EditText children count as answer fields, and there must be one for each saved
        // answer.
        val fields = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<EditText>()
        assertEquals(2, fields.size)
        fields[0].setText("Rex")
        // "Paris" does not match the saved "Reno". The submit must leave the screen open with a
        // non-empty error, which the wait on tv_error checks.
        fields[1].setText("Paris")
        questions.findViewById<View>(R.id.button_submit_answers).performClick()
        val error = questions.findViewById<TextView>(R.id.tv_error)
        assertTrue(waitUntil { error.isShown && error.text.isNotEmpty() })

        // The saved answer is "Reno" but "reno" is accepted, because the next step does start. The
        // comparison therefore ignores case.
        fields[1].setText("reno")
        questions.findViewById<View>(R.id.button_submit_answers).performClick()
        val reset = next(questions, AfterSubmitEmailResetVerificationActivity::class.java)
        reset.findViewById<EditText>(R.id.et_email_address).setText("ava.new@example.com")
        reset.findViewById<View>(R.id.button_resetemail).performClick()
        // The new address must resolve to the same uid as the original sign-in. The account was
        // moved, and no second member was created.
        assertTrue(waitUntil { server.memberUid("ava.new@example.com") != null })
        assertEquals(user.getString("uid"), server.memberUid("ava.new@example.com"))
    }
}
