/*
 * Checks that a browsable view link carrying a token is routed by the manifest to AuthHostActivity
 * and signs that member in. The test signs in over the API to get the member's key and secret and
 * packs them into the middle part of a three-part token. It then resolves and opens the link, and
 * waits for SaHostActivity to start, for the uid to be stored and for the host to show a fragment.
 */
package com.torrevel.seekingarrangement.auth

import android.content.Intent
import android.net.Uri
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.post
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.utils.SAPreferences
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.util.Base64
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.startServer
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.discover.shownFragment
import com.torrevel.seekingarrangement.testsupport.open
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

/** The launcher, opened by the system for an admin link with a token, signs that member in. */
@RunWith(RobolectricTestRunner::class)
class AuthAdminLinkTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which stop shuts
     * down.
     */
    private val server: StandInServer = startServer()

    @After
    fun stop() {
        server.stop()
        resetProcessState()
    }

    @Test
    fun adminLinkSignsTheMemberIn() {
        val auth = post(server, "auth/login", JSONObject().put("email", "ava@example.com").put("password", "password1"))
            .getJSONObject("response").getJSONObject("user").getJSONObject("auth")
        // URL-safe Base64 without padding, the encoding used for each dot-separated part of a JSON
        // Web Token.
        fun part(s: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray())
        val token = part("""{"alg":"HS256"}""") + "." +
            part(JSONObject().put("api_key", auth.getString("api_key")).put("api_secret", auth.getString("api_secret")).toString()) + ".c2ln"
        val context = RuntimeEnvironment.getApplication()
        // the link as a browser hands it on: the system finds the activity from the manifest
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.datingapp.example/login-as?token=$token"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // The non-null assertion makes the test fail at once if no activity matches the link.
        val target = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(AuthHostActivity::class.java.name, target.name)
        val activity = open(AuthHostActivity::class.java, intent.setClassName(target.packageName, target.name))
        // Peeking leaves the started intent queued, so openStarted below can still open it.
        assertTrue(waitUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == SaHostActivity::class.java.name })
        assertEquals(server.memberUid("ava@example.com"), SAPreferences.readString(context, "uid"))
        val host = openStarted(activity, SaHostActivity::class.java)
        assertTrue(waitUntil { shownFragment(host) != null })
    }
}
