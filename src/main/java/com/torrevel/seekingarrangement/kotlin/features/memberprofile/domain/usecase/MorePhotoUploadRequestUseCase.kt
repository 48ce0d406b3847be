/*
 * Asks the repository to request more photos from another member, and reports the outcome as a
 * cold Flow of NetworkResponse states. A collector first sees Loading, then either Success
 * carrying the repository's string or a single Error built from an HTTP or I/O failure. The
 * request starts only when the flow is collected, and each new collection sends it again.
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

class MorePhotoUploadRequestUseCase @Inject constructor(private val repository: MemberProfileRepository) {
    operator fun invoke(userUid: String, memberUid: String): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val response =
                repository.askToUploadMorePhoto(uid = userUid, memberId = memberUid)
            Timber.e("MorePhotoUploadRequestUseCase=$response")
            emit(NetworkResponse.Success(response))

        } catch (exception: HttpException) {

            val reason =
                CommonFunctions.handleHttpException(exception)

            // If getErrorMessage throws while reading the reason, a fixed fallback text is used,
            // so the flow still ends with Error instead of failing.
            val errorMessage = try {

                getErrorMessage(reason)
            } catch (e: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        } catch (exception: IOException) {


            // I/O failures skip HTTP parsing and take their text from CommonFunctions; any other
            // exception type is not caught here and reaches the collector.
            emit(
                NetworkResponse.Error(
                    errorMessage = CommonFunctions.getIOExceptionMessage(exception)
                )
            )
        }
    }
}
