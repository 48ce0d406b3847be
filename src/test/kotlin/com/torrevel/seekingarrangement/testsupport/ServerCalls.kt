package com.torrevel.seekingarrangement.testsupport

import com.torrevel.seekingarrangement.utils.MakeAuthorizationHelper
import org.json.JSONObject
import standin.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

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
