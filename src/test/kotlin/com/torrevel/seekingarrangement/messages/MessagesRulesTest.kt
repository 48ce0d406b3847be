/*
 * Checks four rules behind the messages screens under Robolectric. The first is when the
 * terms-of-use check warns a message. The second is how a saved Filter is read back into filter
 * settings. The third is that the block use case blocks and then unblocks on the server, and the
 * fourth is that a reused inbox row shows each message bound to it. A last test checks that both
 * message lists send the chosen sort. Each test builds its own objects, and only the block test
 * starts the test server, inside a try whose finally stops it.
 */
package com.torrevel.seekingarrangement.messages

import android.widget.FrameLayout
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.common.models.MessageTouConfig
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.Filter
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.MessagesResponseDto
import com.torrevel.seekingarrangement.kotlin.features.message.data.repository.ChatMenuOptionRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.DeleteUserConversationRepository
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.MessageRepository
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.ChatMenuBlockUnBlockUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.DeleteUserConversationUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.FilteredOutUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.InboxUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters.InboxMessageAdapter
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters.InboxMessagesItemClick
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessagesViewModel
import com.torrevel.seekingarrangement.kotlin.features.messages.domain.usecases.getLastPersistedFiltersData
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.common.isTOUViolationMessage
import com.torrevel.seekingarrangement.profiles.ProfilesTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/** The rules the messages screens rest on: the send-time terms-of-use warning and the inbox filters read back. */
@RunWith(RobolectricTestRunner::class)
class MessagesRulesTest {

    @Test
    fun aMessageIsWarnedOnAWholeSensitiveWordWithoutANegativeOneFirstThenEveryFifthTime() {
        // The copy at the third assert shows the first argument is the enabled switch. As the
        // asserts use them, "never" is the negative word and "cash" the word that triggers a
        // warning.
        val config = MessageTouConfig(true, listOf("never"), listOf("cash"))
        // "cashews" holds "cash" only inside a longer word, so this message is not warned.
        assertFalse("a word that only contains the keyword", isTOUViolationMessage("I love cashews", config, context))
        assertFalse("a negative word on the same line", isTOUViolationMessage("I would never ask for cash", config, context))
        assertFalse("checks turned off", isTOUViolationMessage("Send cash", config.copy(enabled = false), context))
        // Ten identical sends with the same config. The expected list differs by position, so
        // whether a send is warned depends on the sends before it, and the order of these calls
        // matters.
        val warned = (1..10).map { isTOUViolationMessage("Send me cash, please", config, context) }
        // Warned on the 1st, 5th and 10th sends and silent on the seven between them.
        assertEquals(listOf(true, false, false, false, true, false, false, false, false, true), warned)
    }

    @Test
    fun savedFiltersTurnARangeOnOnlyWithBothBoundsAndFillTheRest() {
        // Age is given both bounds, height only a minimum, radius a value and no_smoke "on".
        // Weight and no_drink are left out to show what missing values read back as.
        val saved = Filter(min_age = 25, max_age = 40, min_height = 150, radius = 50.0, no_smoke = "on").getLastPersistedFiltersData()
        assertEquals("on", saved.ageFilter)
        assertEquals(25 to 40, saved.minAge to saved.maxAge)
        assertEquals("a range with one bound stays off", "", saved.heightFilter)
        // The missing height maximum is filled with 213, while the height range itself stays off.
        assertEquals(150 to 213, saved.minHeight to saved.maxHeight)
        // A radius value alone turns the radius filter on, since it has no pair of bounds.
        assertEquals("on", saved.radiusFilter)
        assertEquals("", saved.weightFilter)
        assertEquals("on", saved.noSmoke)
        assertEquals("", saved.noDrink)
        // A Filter with nothing set reads back with globalFilter 1, the age range off and the full
        // 18 to 60 bounds.
        assertTrue(Filter().getLastPersistedFiltersData().let { it.globalFilter == 1 && it.ageFilter == "" && it.minAge == 18 && it.maxAge == 60 })
    }

    @Test
    fun theBlockUseCaseUnblocksTheMemberItBlocked() {
        // Stopped in the finally below, so a failing assert does not leave the server running into
        // later tests.
        val server = AppTestSupport.startServer()
        try {
            val block = ChatMenuBlockUnBlockUseCase(ChatMenuOptionRepositoryImpl(ProfilesTestSupport.saService()))
            // Ava's sign-in result and James's uid, built as a pair and destructured in one step.
            val (ava, james) = AppTestSupport.signIn(server, "ava@example.com") to server.memberUid("james@example.com")
            // The outcome of the block is not asserted; the server's blocks relation checked next
            // is the proof it took effect.
            ProfilesTestSupport.last(block("block", ava, james))
            assertTrue(server.related("blocks", "ava@example.com", "james@example.com"))
            // The same use case with the word "unblock" must answer Success and remove the
            // relation.
            assertTrue(ProfilesTestSupport.last(block("unblock", ava, james)) is NetworkResponse.Success)
            assertFalse(server.related("blocks", "ava@example.com", "james@example.com"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun anInboxRowOfAnotherTypeShowsItsOwnMessage() {
        // Both click callbacks do nothing, because the test only creates and binds rows.
        val adapter = InboxMessageAdapter(object : InboxMessagesItemClick {
            override fun onInboxMessageItemTapingTapped(conversation: MemberInfoAndConversationUidModel) {}
            override fun onImageToProfileRedirectionTapped(conversation: MemberInfoAndConversationUidModel) {}
        })
        // The second row has a different messageType from the first, "AboutMe" rather than "Text".
        adapter.setData(listOf(MemberInfoAndConversationUidModel(lastMessage = "Hi there", messageType = "Text"),
            MemberInfoAndConversationUidModel(lastMessage = "About me", messageType = "AboutMe")))
        // One holder, made for view type 0, is bound to both positions. The second bind must
        // replace what the first left rather than keep the "Text" row's message.
        val row = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        assertEquals("About me", row.binding.tvUserMessage.text.toString())
    }

    @Test
    fun bothMessageListsAskForTheChosenOrder() {
        val sorts = mutableListOf<Any?>()
        // Records each call's sortBy and then throws IOException, so no list ever loads and only
        // the query sent is observed.
        val lists = object : MessageRepository {
            override suspend fun getMessagesList(uid: String, queryMap: HashMap<String, Any>): MessagesResponseDto {
                sorts += queryMap["sortBy"]
                throw IOException()
            }
        }
        // Both list use cases share the recording repository. The delete repository answers an
        // empty string and plays no part in the assert.
        val model = MessagesViewModel(InboxUseCase(lists, context), FilteredOutUseCase(lists, context),
            DeleteUserConversationUseCase(object : DeleteUserConversationRepository {
                override suspend fun deleteUserConversation(uid: String, conversationUserId: String) = ""
            }), context)
        // The sort is chosen by its shown label, and both queries are expected to carry the key
        // "oldest" for it.
        model.filterTypeModel.selectedItemName = context.getString(R.string.oldest)
        model.fetchInboxData("u")
        model.fetchFilteredOutData("u")
        // Lets the work started by the two fetch calls run before the recorded sorts are read.
        AppTestSupport.idle()
        assertEquals(listOf("oldest", "oldest"), sorts)
    }
}
