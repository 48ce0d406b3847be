/*
 * Declares the five GraphQL calls behind the Interests tabs. Three are list queries that take
 * InterestParams, and two are favorite mutations that take FavoritesParams. Each returns the
 * operation's nullable Data.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.domain.repository

import com.torrevel.seekingarrangement.AddFavoriteMutation
import com.torrevel.seekingarrangement.DeleteFavoriteMutation
import com.torrevel.seekingarrangement.GetFavoritedMeQuery
import com.torrevel.seekingarrangement.GetFavoritesQuery
import com.torrevel.seekingarrangement.GetViewedMeQuery
import com.torrevel.seekingarrangement.type.FavoritesParams
import com.torrevel.seekingarrangement.type.InterestParams

/** The Interests lists and the favorite add/remove, over GraphQL (InterestsRepositoryImpl). */
interface InterestsRepository {
    /**
     * ViewedMeUseCase treats a null return as an error, not as an empty page.
     */
    suspend fun getViewedMe(inputBody: InterestParams): GetViewedMeQuery.Data?

    suspend fun getFavoritedMe(inputBody: InterestParams): GetFavoritedMeQuery.Data?

    suspend fun getMyFavorites(inputBody: InterestParams): GetFavoritesQuery.Data?

    suspend fun addToFavorite(inputBody: FavoritesParams): AddFavoriteMutation.Data?

    suspend fun removeFavorite(inputBody: FavoritesParams): DeleteFavoriteMutation.Data?
}
