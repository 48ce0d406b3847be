/*
 * Fetches a user's recovery code through the confirmations repository and wraps the call in a cold
 * Flow. The repository result is mapped to a domain model holding only the code text. HTTP and I/O
 * failures become error responses instead of thrown exceptions. Nothing runs until the flow is
 * collected, and each collection repeats the request.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.common.getString
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile.GetRecoveryCode
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.RecoveryDomainModel
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.UserConfirmationsRepository
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getErrorMessage

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class RecoveryCodeUseCase @Inject constructor(
    private val userConfirmationRepo: UserConfirmationsRepository,
) {
    /**
     * Emits exactly one value per collection, with no Loading step first; exceptions other than
     * HttpException and IOException still reach the collector.
     */
    operator fun invoke(uid:String) = flow<NetworkResponse<RecoveryDomainModel>> {
        try {
            val result = userConfirmationRepo.getRecoveryCode(uid)
            emit(NetworkResponse.Success(result.toRecoveryDomainModel()))

        } catch (e: HttpException) {
            // The response may be absent, so both the error body and message are passed as
            // nullable values.
            val errorJson = CommonFunctions.manipulateErrorJson(e.response()?.errorBody(), e.response()?.message())
            emit(NetworkResponse.Error(getErrorMessage(errorJson)))
        } catch (e: IOException) {
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred, Try again later."))
        }

    }

    /**
     * A null response yields null before getString is applied.
     */
    private fun GetRecoveryCode.toRecoveryDomainModel(): RecoveryDomainModel {
        return RecoveryDomainModel(response?.`2fa-recovery-code`.getString())
    }
}
