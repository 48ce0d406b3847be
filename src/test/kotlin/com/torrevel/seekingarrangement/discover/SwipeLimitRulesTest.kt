/*
 * Calls the Discover view model's spam check forty times in a row for one member and records which
 * likes trigger the callback and with which action. It then polls the server's search endpoint to
 * confirm that Discover returns no profiles afterwards. setUp starts a server and signs in before
 * each test, and tearDown stops it, so every test begins with a fresh server and session.
 */
package com.torrevel.seekingarrangement.discover

import com.torrevel.seekingarrangement.kotlin.di.network.NetworkModule
import com.torrevel.seekingarrangement.kotlin.features.discover.data.repository.SeekingProfileRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.discover.data.repository.SeekingRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.BlockSeekingProfileUseCase
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.DislikeSeekingProfileUseCase
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.GetSeekingProfilesUseCase
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.LikeSeekingProfileUseCase
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.SeekingViewModel
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.SeekingViewModel.SpamPreventionAction
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The swipe limit Discover's likes rest on: a warning at 20 quick likes, then a block at 40. */
@RunWith(RobolectricTestRunner::class)
class SwipeLimitRulesTest {
    /**
     * Assigned in setUp before each test and stopped in tearDown; it is lateinit, so reading it
     * before setUp has run throws.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
        AppTestSupport.signIn(server, "ava@example.com")
    }

    @After
    fun tearDown() = server.stop()

    /** The Discover view model as the app's Hilt graph builds it, on the app's own signed clients. */
    private fun seekingViewModel(): SeekingViewModel {
        val context = AppTestSupport.context
        val logging = NetworkModule.provideLoggingInterceptor()
        // Both repositories get the same context and logging interceptor from the NetworkModule
        // providers. sa, on the main Retrofit client, backs the like, dislike and block use cases,
        // and the search repository, on the search client, backs profile loading.
        val sa = SeekingRepositoryImpl(NetworkModule.provideSaService(NetworkModule.getRetrofitClient(NetworkModule.providesHttpClient(context, logging))))
        val search = SeekingProfileRepositoryImpl(NetworkModule.provideSearch(
            NetworkModule.getRetrofitClientSearch(NetworkModule.providesHttpClientSearch(context, logging))))
        return SeekingViewModel(GetSeekingProfilesUseCase(search), LikeSeekingProfileUseCase(sa), DislikeSeekingProfileUseCase(sa),
            BlockSeekingProfileUseCase(sa), context)
    }

    @Test
    fun twentyQuickLikesWarnOnceAndFortyBlockDiscover() {
        val model = seekingViewModel()
        val james = server.memberUid("james@example.com")
        // Each entry pairs the like number (1 to 40) with the action the callback reported. The
        // expected list therefore says both how often the callback fires and when: once at like 20
        // with SpamPreventionOne and once at 40 with SpamPreventionTwo, and never for likes 1 to
        // 19 or 21 to 39.
        val seen = mutableListOf<Pair<Int, SpamPreventionAction>>()
        for (like in 1..40) {
            model.detectSpamPrevention(james) { seen += like to it }
        }
        assertEquals(listOf(20 to SpamPreventionAction.SpamPreventionOne, 40 to SpamPreventionAction.SpamPreventionTwo),
            seen)
        // The block is checked on the server's side. waitUntil keeps polling search/discover and
        // passes as soon as data.response.profiles is an empty array, however long the block takes
        // to arrive.
        assertTrue("Discover offers no cards while blocked", AppTestSupport.waitUntil {
            ownCall(server, "GET", "search/discover").getJSONObject("data").getJSONObject("response").getJSONArray("profiles").length() == 0
        })
    }
}
