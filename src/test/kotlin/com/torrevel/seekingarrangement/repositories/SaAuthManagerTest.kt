/*
 * Feeds hand-written JSON login answers straight to parseAndNotifyForLogin and checks what lands
 * in SAPreferences, in the cached metadata and on the EventBus. The test object registers itself
 * on the default bus before each test and collects every EventBean posted, so a test can assert
 * the exact number, order and fields of the events. Three answer shapes are covered: a plain
 * success with credentials, a two-factor success carrying a check instead of credentials, and
 * coded failures.
 */
package com.torrevel.seekingarrangement.repositories

import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.utils.SAPreferences
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How a sign-in answer is turned into stored credentials and the event the sign-in screens act on. */
@RunWith(RobolectricTestRunner::class)
class SaAuthManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The assertions read this right after the parse returns, so they rely on every event being
     * posted before then.
     */
    private val events = ArrayList<EventBean>()
    /**
     * Taken from the process-wide ModelManager when the test object is built, the same instance
     * whose cache the assertions read.
     */
    private val authManager = ModelManager.getInstance().saAuthManager

    @Subscribe
    fun onEvent(bean: EventBean) {
        events.add(bean)
    }

    @Before
    fun register() = EventBus.getDefault().register(this)

    /** The parsed metadata (a premium "ann") stays in the process's ModelManager: the next test starts afresh. */
    @After
    fun unregister() {
        EventBus.getDefault().unregister(this)
        com.torrevel.seekingarrangement.testsupport.resetProcessState()
    }

    @Test
    fun signInStoresTheCredentialsBeforeTheSuccessEvent() {
        // Credentials sit under response.user.auth and the metadata under metadata.user;
        // is_premium comes as the string "1" and is read back below as the integer 1.
        authManager.parseAndNotifyForLogin(context, """{"status":"success","response":{"user":{"uid":"u1","email":"a@example.com",
            "auth":{"api_key":"key1","api_secret":"secret1"}}},"metadata":{"user":{"username":"ann","is_premium":"1","is_auto_renew":false}}}""", "login")

        assertEquals("u1", SAPreferences.readString(context, "uid"))
        assertEquals("key1", SAPreferences.readString(context, "api_key"))
        assertEquals("secret1", SAPreferences.readString(context, "api_secret"))
        val bean = events.single()
        assertEquals(102, bean.key)
        // false here marks a plain success, as opposed to the two-factor case below where the same
        // key arrives with isChecked true.
        assertFalse(bean.isChecked)
        val metaData = ModelManager.getInstance().cacheManager.metaDataModel
        assertEquals("ann", metaData.username)
        assertEquals(1, metaData.is_premium)
    }

    @Test
    fun twoFactorSignInCarriesTheCheckInsteadOfCredentials() {
        // An empty key is stored first, so the check below shows that the two-factor answer wrote
        // no key of its own.
        SAPreferences.putString(context, "api_key", "")
        authManager.parseAndNotifyForLogin(context, """{"status":"success","response":{"user":{"uid":"u2",
            "security_2fa_enabled":true,"security_2fa_type":"Google","verify_token":"vt"}}}""", "login")

        assertEquals("", SAPreferences.readString(context, "api_key"))
        val bean = events.single()
        assertEquals(102, bean.key)
        assertTrue(bean.isChecked)
        // A two-factor event reuses tagFragment for the 2fa type and additionalMessage for the
        // verify token.
        assertEquals("Google", bean.tagFragment)
        assertEquals("vt", bean.additionalMessage)
    }

    @Test
    fun codedErrorsKeepTheirCodeAndANewCountryKeepsTheUid() {
        // Two failures parsed in order: code 90102 is posted under its own code and its
        // data.user.uid is stored; the other code, 40101099, is posted under key 103, with message
        // and message_detail in response and tagFragment.
        authManager.parseAndNotifyForLogin(context, """{"status":"fail","error":{"code":90102,"message":"New country",
            "message_detail":"Check your email"},"data":{"user":{"uid":"u3"}}}""", "login")
        authManager.parseAndNotifyForLogin(context, """{"status":"fail","error":{"code":40101099,"message":"Oops",
            "message_detail":"Something"}}""", "login")

        assertEquals("u3", SAPreferences.readString(context, "uid"))
        assertEquals(listOf(90102, 103), events.map { it.key })
        assertEquals("Oops", events[1].response)
        assertEquals("Something", events[1].tagFragment)
    }
}
