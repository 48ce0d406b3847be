package com.torrevel.seekingarrangement.testsupport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torrevel.seekingarrangement.utils.SAPreferences
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Paths
import java.util.concurrent.TimeUnit

/**
 * What the app's tests share: the stand-in server with its seed members (its URL handed to the app
 * the way ConfigFile reads it), a member signed in through the server's own login call, the
 * program started from its manifest, and the main looper run until the app's network answers
 * arrive.
 */
object AppTestSupport {

    const val PASSWORD = "password1"

    fun startServer(seed: Boolean = true): StandInServer {
        val server = StandInServer.start()
        if (seed) server.loadSeed(Paths.get("stubs/server/seed.json"))
        System.setProperty("sa.server.url", server.baseUrl())
        return server
    }

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Signs [email] in through the server's login call and stores what the app reads after a sign-in; returns the uid. */
    fun signIn(server: StandInServer, email: String, password: String = PASSWORD): String {
        val user = post(server, "auth/login", JSONObject().put("email", email).put("password", password))
            .getJSONObject("response").getJSONObject("user")
        val auth = user.getJSONObject("auth")
        SAPreferences.putString(context, "uid", user.getString("uid"))
        SAPreferences.putString(context, "email", email)
        SAPreferences.putString(context, "api_key", auth.getString("api_key"))
        SAPreferences.putString(context, "api_secret", auth.getString("api_secret"))
        SAPreferences.putInteger(context, "is_logged", 1)
        return user.getString("uid")
    }

    fun post(server: StandInServer, path: String, body: JSONObject): JSONObject {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return JSONObject(stream.bufferedReader().readText())
    }

    /** The program as the launcher starts it: the manifest's launch intent, through the real application. */
    fun launchApp(intent: Intent? = null): Activity {
        val launch = intent ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, launch).setup().get()
        idle()
        return activity
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(context, cls)): T {
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /** Runs the main looper (posted and delayed work up to [millis] ahead). */
    fun idle(millis: Long = 0) {
        ShadowLooper.idleMainLooper()
        if (millis > 0) ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)
    }

    /** Lets the app's network calls finish and their results reach the main thread, until [done] holds. */
    fun waitUntil(timeoutMillis: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        ShadowLooper.idleMainLooper()
        return done()
    }

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** The texts a user sees on [activity]: every shown TextView's text. */
    fun visibleTexts(activity: Activity): List<String> = visibleTexts(activity.window.decorView)

    fun visibleTexts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) } else emptyList()
    }
}
