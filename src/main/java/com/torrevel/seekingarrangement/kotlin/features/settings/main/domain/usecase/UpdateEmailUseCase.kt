/*
 * Sends an email change in a cold flow: every collection emits Loading, makes one repository call
 * with the body, then emits Success with the returned String, or Error.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.ChangeEmailRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/** PUT auth/email-change through [ChangeEmailRepository]: Loading, then Success or Error. */
class UpdateEmailUseCase @Inject constructor(
    private val changeEmailRepository: ChangeEmailRepository
) {
    /**
     * Body values are typed Any, unlike the String-only bodies of the settings updates, so values
     * of mixed types can be sent.
     */
    operator fun invoke(inputBody: HashMap<String, Any>): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            emit(NetworkResponse.Success(changeEmailRepository.changeEmail(inputBody)))
        } catch (e: HttpException) {
            emit(NetworkResponse.Error(CommonFunctions.manipulateErrorJson(e.response()?.errorBody(), e.response()?.message())))
        } catch (e: IOException) {
            // Only IOException is caught besides HttpException; any other exception ends the flow
            // with that exception.
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred, Try again later."))
        }
    }
}
