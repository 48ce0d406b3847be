/*
 * Feeds pushes to `MyFcmMessagingService` while the app's process is reported as cached, then
 * checks what the app does with them. `push` wraps key–value data in a RECEIVE intent and runs a
 * fresh service instance on it. `posted` waits for a notification and returns the newest one in
 * the shadow's list. `ring` builds on both: it pushes a video-call payload, checks that the app
 * starts `CallNotification`, runs that service by hand, and returns its notification. The tests
 * then act on notifications the way the system would, by opening their content intent or sending
 * their action intents.
 */
package com.torrevel.seekingarrangement.host

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.RemoteInput
import com.torrevel.seekingarrangement.discover.shownFragment
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments.ChatFragment
import com.torrevel.seekingarrangement.services.CallNotification
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.open
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.say
import com.torrevel.seekingarrangement.testsupport.visibleTexts
import com.torrevel.seekingarrangement.utils.MyFcmMessagingService
import com.torrevel.seekingarrangement.views.activities.VideoCallActivityTrickle
import com.torrevel.seekingarrangement.views.activities.VideoSettingsActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import standin.server.messagesWrittenBy
import standin.server.videoCallStatuses

/**
 * Pushes as the platform hands them to the app's messaging service (a RECEIVE intent), with the app
 * in the background: the notification, its tap, its inline reply, and an incoming video call.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    private lateinit var server: StandInServer
    /**
     * A getter, so each use fetches the application again rather than holding it.
     */
    private val app get() = org.robolectric.RuntimeEnvironment.getApplication()
    /**
     * A getter too: each access takes the shadow of the notification manager anew, so its list is
     * always current.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun start() {
        server = AppTestSupport.startServer()
        AppTestSupport.signIn(server, "chloe@example.com")
        // the app's process runs in the background (no screen of it shown)
        val background = ActivityManager.RunningAppProcessInfo(app.packageName, 1, arrayOf(app.packageName))
            .apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }
        // `setProcesses` replaces the reported list with this single cached process, so the app
        // finds no foreground screen of its own.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(background))
    }

    @After
    fun stop() {
        server.stop()
        resetProcessState()
    }

    private fun push(vararg data: Pair<String, String>) {
        // Each pair becomes a string extra alongside "from"; a later pair with the same key
        // overwrites an earlier one.
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "sender")
        data.forEach { intent.putExtra(it.first, it.second) }
        // A new service instance is created for each push; `startCommand(0, 1)` runs it once with
        // no flags and start id 1.
        Robolectric.buildService(MyFcmMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    private fun posted(): Notification {
        // Passes as soon as any notification exists; when there are several, the last element of
        // the list is returned.
        assertTrue(AppTestSupport.waitUntil { notifications.allNotifications.isNotEmpty() })
        return notifications.allNotifications.last()
    }

    @Test
    fun aMessagePushIsShownAndItsTapOpensTheChatWithTheSender() {
        val james = server.memberUid("james@example.com")
        // James writes to Chloe from his app, and the push tells of his message
        server.say("james@example.com", "chloe@example.com", "Hi there")
        // The unread count goes from "3" here to "4" in the next push, as the second sender adds a
        // conversation.
        push("message" to "James: Hi there", "user_uid" to james, "unread_conversation_count" to "3")
        val shown = posted()
        assertEquals("James: Hi there", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // another member writes before the first message is tapped
        push("message" to "Leo: Hello?", "user_uid" to server.memberUid("leo@example.com"), "unread_conversation_count" to "4")
        // The second push adds a notification instead of replacing the first, so the list grows to
        // two.
        assertTrue(AppTestSupport.waitUntil { notifications.allNotifications.size == 2 })

        // Opens the intent saved in the first notification's tap as `AuthHostActivity`, which then
        // starts the main screen.
        val launcher = open(AuthHostActivity::class.java, shadowOf(shown.contentIntent).savedIntent)
        assertTrue(AppTestSupport.waitUntil { shadowOf(launcher).peekNextStartedActivity() != null })
        val host = openStarted(launcher, SaHostActivity::class.java)
        assertTrue(AppTestSupport.waitUntil { shownFragment(host) is ChatFragment })
        // the chat's header names the member and age ("JamesBrooks, 47")
        val names = { visibleTexts(shownFragment(host)!!.requireView()).filter { it.startsWith("JamesBrooks,") || it.startsWith("LeoWilde,") } }
        assertTrue(AppTestSupport.waitUntil { names().isNotEmpty() })
        assertTrue(names().single().startsWith("JamesBrooks,"))
    }

    @Test
    fun aReplyTypedInTheNotificationIsSentAndTheNotificationCleared() {
        push("message" to "James: Dinner?", "user_uid" to server.memberUid("james@example.com"), "unread_conversation_count" to "1")
        // `single` requires exactly one action on a message notification: the inline reply.
        val reply = posted().actions.single()
        val answer = Intent()
        // The reply is put under the key "NotificationReply" with surrounding spaces; the server
        // check below looks for it without them.
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder("NotificationReply").build()), answer,
            Bundle().apply { putCharSequence("NotificationReply", " Yes, at eight ") })
        // `send` with the `answer` intent fills in the typed reply, as the system does when the
        // member replies inline.
        reply.actionIntent.send(app, 0, answer)

        assertTrue(AppTestSupport.waitUntil { server.messagesWrittenBy("chloe@example.com").contains("Yes, at eight") })
        // Checked right after the server saw the message, without waiting: the notification is
        // already cleared by then.
        assertTrue(notifications.allNotifications.isEmpty())
    }

    private fun ring(): Notification {
        // `signal` and `ice_servers` are JSON text inside string fields, not nested objects, and
        // the whole object is sent as one string extra.
        val call = JSONObject().put("conversation_uid", "c1").put("video_uid", "v1")
            .put("call_from", server.memberUid("james@example.com")).put("signal", "{}").put("ice_servers", "[]")
            .put("username", "james").put("profile_pic", "")
        push("vid_call_received" to call.toString())
        // Robolectric records started services but does not run them, so the test takes the
        // started intent and runs `CallNotification` itself.
        assertTrue(AppTestSupport.waitUntil { shadowOf(app).peekNextStartedService() != null })
        val ringing = shadowOf(app).nextStartedService
        assertEquals(CallNotification::class.java.name, ringing.component?.className)
        Robolectric.buildService(CallNotification::class.java, ringing).create().startCommand(0, 1)
        return posted()
    }

    @Test
    fun anAnsweredCallOpensTheCallScreenAndADeclinedOneIsLoggedSo() {
        // Action 0 answers the call; the server then logs "ANSWERED".
        ring().actions[0].actionIntent.send()
        assertTrue(AppTestSupport.waitUntil { server.videoCallStatuses("chloe@example.com") == listOf("ANSWERED") })
        // `nextStartedActivity` removes the start from the queue, so the later check sees only
        // what the decline starts.
        val call = shadowOf(app).nextStartedActivity
        assertEquals(VideoCallActivityTrickle::class.java.name, call.component?.className)
        // "v1" is the `video_uid` put in the payload by `ring`.
        assertEquals("v1", call.getStringExtra("vid_id"))
        assertTrue(notifications.allNotifications.isEmpty())

        // A second ring; action 2 declines it, and the logged statuses build up in order, ending
        // with "DECLINED".
        ring().actions[2].actionIntent.send()
        assertTrue(AppTestSupport.waitUntil { server.videoCallStatuses("chloe@example.com") == listOf("ANSWERED", "DECLINED") })
        // After a decline, the app opens `VideoSettingsActivity` rather than the call screen.
        assertEquals(VideoSettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
