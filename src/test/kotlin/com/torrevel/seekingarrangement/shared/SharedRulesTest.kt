package com.torrevel.seekingarrangement.shared

import com.torrevel.seekingarrangement.helpers.JWTUtils
import com.torrevel.seekingarrangement.onboarding.loadProfileAttributes
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.utils.Constants
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class SharedRulesTest {

    /**
     * Encodes with the URL-safe alphabet and drops trailing '=', as JWT parts are written, so
     * decoded must handle both.
     */
    private fun b64url(s: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray())

    @Test
    fun jwtPayloadIsDecodedFromItsUrlSafeUnpaddedPart() {
        // "??>" encodes to a url-safe "_", and the payload length leaves the part unpadded
        val payload = """{"api_key":"k??>","api_secret":"s12"}"""
        // Header and signature are placeholders; only the part between the two dots is checked.
        val token = b64url("""{"alg":"HS256"}""") + "." + b64url(payload) + ".c2ln"
        val json = JSONObject(JWTUtils.decoded(token))
        assertEquals("k??>", json.getString("api_key"))
        assertEquals("s12", json.getString("api_secret"))
    }

    @Test
    fun emailAndNicknamePatterns() {
        val email = Regex(Constants.EMAILPATTEREN)
        assertTrue(email.matches("first.last+tag@mail.example.com"))
        assertFalse(email.matches("no-at-sign.example.com"))
        // A domain without a dot must fail.
        assertFalse(email.matches("name@nodot"))
        val nickname = Regex(Constants.NICKNAME_PATTERN)
        assertTrue(nickname.matches("Mary Ann"))
        // Digits and a leading space are rejected, while an inner space passes.
        assertFalse(nickname.matches("mary2"))
        assertFalse(nickname.matches(" mary"))
    }

    @Test
    fun chineseLanguagesCarryTheLanguageNames() {
        val server = AppTestSupport.startServer()
        try {
            loadProfileAttributes(AppTestSupport.signIn(server, "ava@example.com"))
            val manager = ModelManager.getInstance().languageConvertAttriManager
            for (languages in listOf(manager.makeSimplifieddata()["language"]!!, manager.makeTraddata()["language"]!!))
                // first throws if no entry has id "250", which also fails the test.
                assertEquals("English", languages.first { it.id == "250" }.value)
        } finally {
            server.stop()
            resetProcessState()
        }
    }
}
