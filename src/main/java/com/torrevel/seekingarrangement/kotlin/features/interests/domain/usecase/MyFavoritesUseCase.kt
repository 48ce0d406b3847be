/*
 * Wraps the repository's favorites request in a cold flow that first emits Loading, then either
 * Success with the mapped interest models or Error with a message. A performance trace runs around
 * the repository call. HTTP failures report the error body text, or else the response message. IO
 * failures report the exception's localized message. Other exceptions are not caught and propagate
 * to the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.model.InterestModel
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.repository.InterestsRepository
import com.torrevel.seekingarrangement.type.InterestParams
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class MyFavoritesUseCase @Inject constructor(
    private val repository: InterestsRepository
) {
    /**
     * Each collection of the returned flow runs the whole request again, because the flow builder
     * is cold.
     */
    operator fun invoke(
        inputBody: InterestParams
    ): Flow<NetworkResponse<List<InterestModel>?>> = flow {
        try {
            emit(NetworkResponse.Loading)
            CommonFunctions.startTrace("my_fav_api")
            val response = try {
                repository.getMyFavorites(inputBody)
            } finally {
                CommonFunctions.stopTrace()
            }
            // Success can carry null instead of an empty list when any link in this chain is null.
            val result = response?.getFavorites?.favorites?.data?.map {
                it.toInterestModel()
            }
            Timber.e("Response_Interests=${result}")
            emit(NetworkResponse.Success(result))
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()
            // Reading the error body can itself throw IOException, so the generic text is used in
            // that case.
            val errorMessage = try {
                errorBody?.string() ?: e.response()?.message()
            } catch (ex: IOException) {
                "An unexpected error occurred"
            }
            Timber.e("Response_Interests=${errorMessage}")
            try {
                emit(NetworkResponse.Error(errorMessage ?: "An unexpected error occurred"))
            }catch (ex: Exception){
                throw ex
            }
        } catch (e: IOException) {
            Timber.e("Response_Interests=${e.message}")
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))
        }
    }
}
