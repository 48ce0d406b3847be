/*
 * Runs the account disable request as a cold Flow shaped like the delete use case: Loading first,
 * then Success with the repository's string result or Error with a message. The request is made
 * only when the flow is collected, once per collection.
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

class DisableAccountUseCase @Inject constructor(
    private val deleteOrDisableRepository: DeleteOrDisableRepository
) {
    operator fun invoke(
        uid: String,
        inputBody: HashMap<String, Any>
    ) = flow<NetworkResponse<String>> {

        try {
            // Loading is emitted before the suspend call, so a collector can show progress while
            // the request is in flight.
            emit(NetworkResponse.Loading)
            val accountRes = deleteOrDisableRepository.disableAccount(uid, inputBody)
            Timber.e("DISABLE_ACCOUNT=$accountRes")
            emit(NetworkResponse.Success(accountRes))
        } catch (e: HttpException) {
            val error = e.response()?.errorBody()
            val manipulatedErrorMessage = CommonFunctions.manipulateErrorJson(error, e.response()?.message())
            Timber.e("DISABLE_ACCOUNT_FAILED=$manipulatedErrorMessage")
            emit(NetworkResponse.Error(errorMessage = manipulatedErrorMessage))
        } catch (e: IOException) {
            // localizedMessage may be null, so a fixed fallback text is used in that case.
            emit(NetworkResponse.Error(errorMessage = e.localizedMessage ?: "An unexpected error occurred, Try again later."))
        }
    }
}
