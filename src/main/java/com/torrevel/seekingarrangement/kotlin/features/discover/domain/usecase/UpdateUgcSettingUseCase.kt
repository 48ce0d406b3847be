/*
 * Wraps a repository call that updates a UGC setting in a cold Flow of NetworkResponse values.
 * Each collection first emits Loading, then sends the query and parameter map to the repository
 * and emits Success with the mapped model or Error with a message.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.UGCsettingResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.UgcSettingDomainModel
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.UserConfirmationsRepository
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getErrorMessage
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class UpdateUgcSettingUseCase @Inject constructor(private val userConfirmationRepo: UserConfirmationsRepository) {
    operator fun invoke(query: String, params: HashMap<String, String>): Flow<NetworkResponse<UgcSettingDomainModel>> =
        flow {
            try {
                // Loading is emitted before the network call, so a failure from that call always
                // arrives as an Error after this Loading.
                emit(NetworkResponse.Loading)
                val response = userConfirmationRepo.updateUgcSettings(query, params)
                emit(NetworkResponse.Success(response.toDomainModel()))
            } catch (throwable: HttpException) {
                // The error body and status message, either possibly null, go through
                // manipulateErrorJson and then getErrorMessage.
                val errorMessage = CommonFunctions.manipulateErrorJson(throwable.response()?.errorBody(), throwable.response()?.message())
                emit(NetworkResponse.Error(getErrorMessage(errorMessage)))
            } catch (throwable: IOException) {
                emit(NetworkResponse.Error(throwable.localizedMessage ?: "An unexpected error occurred, Try again later."))
            }
        }

    /**
     * Only the metadata survives, as its string form.
     */
    private fun UGCsettingResponse.toDomainModel(): UgcSettingDomainModel {
        return UgcSettingDomainModel(metadata.toString())
    }
}
