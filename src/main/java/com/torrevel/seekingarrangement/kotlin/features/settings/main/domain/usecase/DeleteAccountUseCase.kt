/*
 * Runs the account deletion request as a cold Flow that emits Loading, then either Success
 * carrying the repository's string result or Error with a readable message. Nothing is sent until
 * the flow is collected, and each new collection sends the request again.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.DeleteOrDisableRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class DeleteAccountUseCase @Inject constructor(
    private val deleteOrDisableRepository: DeleteOrDisableRepository
) {

    operator fun invoke(
        uid: String,
        inputBody: HashMap<String, Any>
    ) = flow<NetworkResponse<String>> {

        // Only HttpException and IOException become Error emissions; any other exception
        // propagates to the collector.
        try {
            emit(NetworkResponse.Loading)
            val accountRes = deleteOrDisableRepository.deleteAccount(uid, inputBody)
            Timber.e("DELETE_ACCOUNT=$accountRes")
            emit(NetworkResponse.Success(accountRes))
        } catch (e: HttpException) {
            val error = e.response()?.errorBody()
            // The error body and the HTTP status message can both be null when the exception
            // carries no response.
            val manipulatedErrorMessage = CommonFunctions.manipulateErrorJson(error, e.response()?.message())
            Timber.e("DELETE_ACCOUNT_FAILED=$manipulatedErrorMessage")
            emit(NetworkResponse.Error(errorMessage = manipulatedErrorMessage))
        } catch (e: IOException) {
            emit(NetworkResponse.Error(errorMessage = e.localizedMessage ?: "An unexpected error occurred, Try again later."))
        }
    }
}
