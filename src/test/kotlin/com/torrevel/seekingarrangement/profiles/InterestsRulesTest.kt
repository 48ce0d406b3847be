/*
 * Checks the Interests rules beneath the UI. Each test calls a use case over
 * InterestsRepositoryImpl, built on ProfilesTestSupport.apollo(), and unwraps the answer with
 * result. Setup signs the member in before the repository is made. Reading a list changes the
 * server's state, so a later call to the same use case sees what earlier calls changed. The server
 * is stopped after each test.
 */
package com.torrevel.seekingarrangement.profiles

import com.apollographql.apollo.api.Optional
import com.torrevel.seekingarrangement.kotlin.features.interests.data.repository.InterestsRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase.AddToFavoriteUseCase
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase.FavoritedMeUseCase
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase.MyFavoritesUseCase
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase.RemoveFavoriteUseCase
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase.ViewedMeUseCase
import com.torrevel.seekingarrangement.profiles.ProfilesTestSupport.result
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.type.FavoritesParams
import com.torrevel.seekingarrangement.type.InterestParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The Interests lists' rules, through the app's use cases and repository against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class InterestsRulesTest {
    private lateinit var server: StandInServer
    private lateinit var repository: InterestsRepositoryImpl

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
        AppTestSupport.signIn(server, "ava@example.com")
        // Made only after signIn has run against the fresh server.
        repository = InterestsRepositoryImpl(ProfilesTestSupport.apollo())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun viewersAreNewOnlyUntilThePageIsRead() {
        // Page 1 of the viewed_me_tab list. The !! fails the test if result yields null.
        val first = result(ViewedMeUseCase(repository)(InterestParams("viewed_me_tab", "", 1)))!!
        assertEquals(setOf("JamesBrooks", "LeoWilde"), first.data.map { it.name }.toSet())
        // Each viewer counts as newly added before the page has been read once.
        assertTrue(first.data.all { it.newlyAdded })
        // Two viewers, both still unread before this first read.
        assertEquals(2, first.unreadViewedMeCount)
        // The page has members, so no nag is shown.
        assertFalse(first.showNagSteps)

        // The same call again. The first read marked both viewers as seen, so the unread count
        // drops from 2 to 0.
        val again = result(ViewedMeUseCase(repository)(InterestParams("viewed_me_tab", "", 1)))!!
        assertTrue(again.data.none { it.newlyAdded })
        assertEquals(0, again.unreadViewedMeCount)
        // a page after the last is empty, and only an empty first page shows the nag
        assertFalse(result(ViewedMeUseCase(repository)(InterestParams("viewed_me_tab", "", 2)))!!.showNagSteps)
    }

    @Test
    fun favoritedMeTellsMutualFavoritesApart() {
        // Page 1 of favorited_me_tab, for the signed-in member.
        val page = result(FavoritedMeUseCase(repository)(InterestParams("favorited_me_tab", "", 1)))!!
        val james = page.data.single { it.name == "JamesBrooks" }
        val noah = page.data.single { it.name == "NoahRivers" }
        // A mutual favorite has both flags set; a one-way favorite has only favoritedMe.
        assertTrue(james.favoritedMe && james.myFavorite)
        assertTrue(noah.favoritedMe && !noah.myFavorite)
        // Both members who favorited this one are still unread.
        assertEquals(2, page.unreadFavMeCount)
    }

    @Test
    fun addedAndRemovedFavoritesShowInMyFavorites() {
        val mia = server.memberUid("mia@example.com")
        // A local function, so each call fetches page 1 of favorites_tab again instead of reusing
        // one answer.
        fun myFavorites() = result(MyFavoritesUseCase(repository)(InterestParams("favorites_tab", "", 1)))!!.map { it.name }

        // The uid is wrapped in Optional.present, as the Apollo input type requires.
        result(AddToFavoriteUseCase(repository)(FavoritesParams(Optional.present(mia))))
        // The added member joins the one already favorited.
        assertEquals(setOf("JamesBrooks", "MiaStone"), myFavorites().toSet())
        result(RemoveFavoriteUseCase(repository)(FavoritesParams(Optional.present(mia))))
        // Compared as a list, not a set, so a duplicate left behind would also fail the check.
        assertEquals(listOf("JamesBrooks"), myFavorites())
    }
}
