/*
 * Forwards each interests request to the Apollo GraphQL client and returns only the data part of
 * the response. The three list reads (viewed me, favorited me, my favorites) go through query, and
 * the two favorite changes go through mutation. The class keeps no state besides the client, so
 * its calls can be made in any order.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.data.repository

import com.apollographql.apollo.ApolloClient
import com.torrevel.seekingarrangement.AddFavoriteMutation
import com.torrevel.seekingarrangement.DeleteFavoriteMutation
import com.torrevel.seekingarrangement.GetFavoritedMeQuery
import com.torrevel.seekingarrangement.GetFavoritesQuery
import com.torrevel.seekingarrangement.GetViewedMeQuery
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.repository.InterestsRepository
import com.torrevel.seekingarrangement.type.FavoritesParams
import com.torrevel.seekingarrangement.type.InterestParams

class InterestsRepositoryImpl(private val graphQlClient: ApolloClient) : InterestsRepository {
    /**
     * execute() suspends until the response arrives. The result is null whenever the response
     * carries no data.
     */
    override suspend fun getViewedMe(inputBody: InterestParams): GetViewedMeQuery.Data? =
        graphQlClient.query(GetViewedMeQuery(inputBody)).execute().data

    override suspend fun getFavoritedMe(inputBody: InterestParams): GetFavoritedMeQuery.Data? =
        graphQlClient.query(GetFavoritedMeQuery(inputBody)).execute().data

    override suspend fun getMyFavorites(inputBody: InterestParams): GetFavoritesQuery.Data? =
        graphQlClient.query(GetFavoritesQuery(inputBody)).execute().data

    /**
     * Adding and removing a favorite take the same FavoritesParams input and differ only in which
     * mutation is sent.
     */
    override suspend fun addToFavorite(inputBody: FavoritesParams): AddFavoriteMutation.Data? =
        graphQlClient.mutation(AddFavoriteMutation(inputBody)).execute().data

    override suspend fun removeFavorite(inputBody: FavoritesParams): DeleteFavoriteMutation.Data? =
        graphQlClient.mutation(DeleteFavoriteMutation(inputBody)).execute().data
}
