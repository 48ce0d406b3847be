/*
 * Wraps one repository call that updates the foreign-country status for a user id in a cold Flow
 * of NetworkResponse values. Nothing runs until the flow is collected, and each collection calls
 * the repository again and emits one value: Success with the mapped model or Error with a message.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.ForeignCountryStatusResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.AuthorizedAccessDomainModel
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.UserConfirmationsRepository
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getErrorMessage
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class UpdateAuthorizedAccessUseCase @Inject constructor(private val userConfirmationRepo: UserConfirmationsRepository) {
    /**
     * No Loading value is emitted, so collectors see only the final result; exceptions other than
     * HttpException and IOException are not caught and reach the collector.
     */
    operator fun invoke(uid: String): Flow<NetworkResponse<AuthorizedAccessDomainModel>> =
        flow {
            try {
                val response = userConfirmationRepo.updateStatusForeignCountry(uid)
                emit(NetworkResponse.Success(response.toDomainModel()))
            } catch (throwable: HttpException) {
                // response() can be null, so the error body and status message may both be passed
                // on as null.
                val errorMessage = CommonFunctions.manipulateErrorJson(throwable.response()?.errorBody(), throwable.response()?.message())
                emit(NetworkResponse.Error(getErrorMessage(errorMessage)))
            } catch (throwable: IOException) {
                emit(NetworkResponse.Error(throwable.localizedMessage ?: "An unexpected error occurred, Try again later."))
            }
        }

    /**
     * Keeps only the metadata, in its string form.
     */
    private fun ForeignCountryStatusResponse.toDomainModel(): AuthorizedAccessDomainModel {
        return AuthorizedAccessDomainModel(metadata.toString())
    }
}
