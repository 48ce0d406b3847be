package com.torrevel.seekingarrangement.testsupport

import com.torrevel.seekingarrangement.utils.MakeAuthorizationHelper
import org.json.JSONObject
import standin.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import java.util.UUID

/** A member's own call to the stand-in server, signed as the app signs it (for setting a member up). */
fun signedCall(server: StandInServer, method: String, path: String, apiKey: String, apiSecret: String, body: JSONObject? = null): JSONObject {
    val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
    val date = Date().toString()
    val key = MakeAuthorizationHelper.makeAuthorizationKey(apiKey, apiSecret, method, path.substringBefore('?'), date, MakeAuthorizationHelper.sixNumberRandom())
    connection.requestMethod = method
    connection.setRequestProperty("api_key", apiKey)
    connection.setRequestProperty("Date", date)
    connection.setRequestProperty("Authorization", "Basic " + MakeAuthorizationHelper.base64(key))
    if (body != null) {
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
    }
    val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
    return JSONObject(stream.bufferedReader().readText())
}

/** [email]'s own call from their own app: signed in through the server's login call, [path] given their uid, signed with their keys. */
fun StandInServer.asMember(email: String, method: String, path: (String) -> String, body: JSONObject? = null): JSONObject {
    val user = AppTestSupport.post(this, "auth/login", JSONObject().put("email", email).put("password", AppTestSupport.PASSWORD))
        .getJSONObject("response").getJSONObject("user")
    val auth = user.getJSONObject("auth")
    return signedCall(this, method, path(user.getString("uid")), auth.getString("api_key"), auth.getString("api_secret"), body)
}

/** [from] writes to [to] from their own app: the server's send call, signed with their keys. */
fun StandInServer.say(from: String, to: String, text: String) {
    val body = JSONObject().put("body", text).put("member_uid", memberUid(to)).put("message_unique_id", UUID.randomUUID().toString())
    asMember(from, "POST", { "users/$it/conversations" }, body)
}

/**
 * Signs a member in as the app does after a sign-in: the server's answer goes through the app's own
 * parser (credentials, uid and metadata stored), and the member counts as signed in.
 */
fun signInAsTheApp(context: android.content.Context, server: StandInServer, email: String, password: String = "password1"): String {
    val answer = AppTestSupport.post(server, "auth/login", JSONObject().put("email", email).put("password", password))
    com.torrevel.seekingarrangement.repositories.ModelManager.getInstance().saAuthManager.parseAndNotifyForLogin(context, answer.toString(), "login")
    com.torrevel.seekingarrangement.utils.SAPreferences.putInteger(context, "is_logged", 1)
    return answer.getJSONObject("response").getJSONObject("user").getString("uid")
}
