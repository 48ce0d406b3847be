/*
 * Fetches foreign-country authorization data for a uid as a cold Flow of NetworkResponse. On
 * success the DTO is mapped by the private toAuthorizedDomainModel extension. HTTP failures pass
 * the error body through manipulateErrorJson and then toErrorDomain. I/O failures use the
 * exception message or a fixed fallback text.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.getString
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile.GetAuthorizedData
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.AuthorizedDataDomainModel
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.UserConfirmationsRepository
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.toErrorDomain

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class AuthorizedAccessUseCase @Inject constructor(
    private val userConfirmationRepo: UserConfirmationsRepository,
) {

    /**
     * Collection triggers the repository call. Because mapping also runs inside the try, only an
     * HttpException or IOException from either step becomes an Error.
     */
    operator fun invoke(uid: String): Flow<NetworkResponse<AuthorizedDataDomainModel>> = flow {
        try {
            val response = userConfirmationRepo.getForeignCountryCode(uid)
            emit(NetworkResponse.Success(response.toAuthorizedDomainModel()))
        } catch (httpException: HttpException) {
            val errorBody = httpException.response()?.errorBody()
            val msg = CommonFunctions.manipulateErrorJson(errorBody, httpException.response()?.message())
            emit(NetworkResponse.Error(msg.toErrorDomain()))
        } catch (ioException: IOException) {
            emit(NetworkResponse.Error(ioException.localizedMessage ?: "An unexpected error occurred, Try again later."))
        }
    }

    /**
     * Reads only the un-authorized-access-log-locations field. The safe call yields null when
     * response is null, and that nullable value is passed to getString().
     */
    private fun GetAuthorizedData.toAuthorizedDomainModel(): AuthorizedDataDomainModel {
        return AuthorizedDataDomainModel(
            response?.`un-authorized-access-log-locations`.getString()
        )
    }
}
