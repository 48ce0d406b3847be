/*
 * Tells the repository that the user viewed another member's profile, and exposes the call as a
 * cold Flow of NetworkResponse states. Collection emits Loading, then Success with the
 * repository's string, or one Error when the call throws an HTTP or I/O exception.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.repository.MemberProfileRepository
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class RegisterMemberViewedUseCase @Inject constructor(private val repository: MemberProfileRepository) {
    operator fun invoke(userUid: String, memberUid: String): Flow<NetworkResponse<String>> = flow {
        try {
            // Loading is emitted before the suspending call, so observers can show progress while
            // the request is in flight.
            emit(NetworkResponse.Loading)
            val response =
                repository.registerMemberViewed(uid = userUid, memberId = memberUid)
            Timber.e("RegisterMemberViewedUseCase=$response")
            emit(NetworkResponse.Success(response))

        } catch (exception: HttpException) {

            // The HTTP failure is reduced to a reason, which getErrorMessage then turns into
            // user-facing text.
            val reason =
                CommonFunctions.handleHttpException(exception)

            // A parsing failure falls back to a generic connection message rather than
            // propagating.
            val errorMessage = try {

                getErrorMessage(reason)
            } catch (e: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        } catch (exception: IOException) {


            // Only IOException is handled here, and its message comes from CommonFunctions.
            emit(
                NetworkResponse.Error(
                    errorMessage = CommonFunctions.getIOExceptionMessage(exception)
                )
            )
        }
    }
}
