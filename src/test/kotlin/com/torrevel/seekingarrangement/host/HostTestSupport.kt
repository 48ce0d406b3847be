package com.torrevel.seekingarrangement.host

import android.content.Context
import com.torrevel.seekingarrangement.utils.SAPreferences
import org.json.JSONObject
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Paths
import java.util.concurrent.TimeUnit

/** The stand-in server with the seed members, its URL handed to the app the way ConfigFile reads it. */
fun startServer(): StandInServer {
    val server = StandInServer.start()
    server.loadSeed(Paths.get("stubs/server/seed.json"))
    System.setProperty("sa.server.url", server.baseUrl())
    return server
}

/** Signs a member in through the server's own login call and stores what the app reads after sign-in. */
fun signIn(context: Context, server: StandInServer, email: String, password: String = "password1"): String {
    val answer = post(server, "auth/login", JSONObject().put("email", email).put("password", password))
    val user = answer.getJSONObject("response").getJSONObject("user")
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

/**
 * Lets the app's network calls (OkHttp, the legacy async client) finish and their results reach
 * the main thread, until [done] holds or the time runs out.
 */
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
