/*
 * Runs the repository logout call inside a cold Flow, so each collection makes a new call and
 * emits Loading before either Success with an empty string or an Error message. HTTP and I/O
 * failures become Error emissions, and other exceptions reach the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.menu.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.menu.domain.repository.ProfileMenuRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class LogoutUserUseCase @Inject constructor(
    private val profileMenuRepository: ProfileMenuRepository
) {
    operator fun invoke(deviceToken: String): Flow<NetworkResponse<String>> = flow {
        try {
            emit((NetworkResponse.Loading))
            // The repository result is only logged, and callers always get an empty Success
            // payload.
            val data = profileMenuRepository.logoutUser(deviceToken)
            Timber.e("logoutSuccess=$data")
            emit(NetworkResponse.Success(""))
        } catch (e: HttpException) {
            // A missing response leaves both the error body and the message null before they are
            // turned into a message string.
            val errorBody = e.response()?.errorBody()
            val error = CommonFunctions.manipulateErrorJson(errorBody, e.response()?.message())
            Timber.e("logoutError=$error")
            emit(NetworkResponse.Error(error))
        } catch (e: IOException) {
            // The fixed text is used when the exception has no localized message.
            emit((NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred")))
        }
    }
}
