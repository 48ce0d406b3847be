/*
 * Wraps both favorite mutations in one shared flow helper, so adding and removing report their
 * outcome the same way. Nothing runs until the returned flow is collected.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase

import com.torrevel.seekingarrangement.AddFavoriteMutation
import com.torrevel.seekingarrangement.DeleteFavoriteMutation
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.repository.InterestsRepository
import com.torrevel.seekingarrangement.type.FavoritesParams
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/** Favorites a member (GraphQL AddFavorite): Loading, then Success with the answer or Error. */
class AddToFavoriteUseCase @Inject constructor(
    private val repository: InterestsRepository
) {
    operator fun invoke(params: FavoritesParams): Flow<NetworkResponse<AddFavoriteMutation.Data?>> =
        favoriteFlow { repository.addToFavorite(params) }
}

/** Removes a member from the favorites (GraphQL DeleteFavorite): Loading, then Success or Error. */
class RemoveFavoriteUseCase @Inject constructor(
    private val repository: InterestsRepository
) {
    operator fun invoke(params: FavoritesParams): Flow<NetworkResponse<DeleteFavoriteMutation.Data?>> =
        favoriteFlow { repository.removeFavorite(params) }
}

/**
 * Only HttpException and IOException become Error. Any other exception reaches the collector.
 */
private fun <T> favoriteFlow(call: suspend () -> T?): Flow<NetworkResponse<T?>> = flow {
    try {
        // Loading is emitted before the call, so a collector sees it even when the request fails.
        emit(NetworkResponse.Loading)
        val data = call()
        // A null Data is reported as an Error with the generic message, never as Success(null).
        emit(if (data != null) NetworkResponse.Success(data) else NetworkResponse.Error("An unexpected error occurred"))
    } catch (e: HttpException) {
        // Uses the HTTP response's status message, and the generic text when there is no response.
        emit(NetworkResponse.Error(e.response()?.message() ?: "An unexpected error occurred"))
    } catch (e: IOException) {
        emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))
    }
}
