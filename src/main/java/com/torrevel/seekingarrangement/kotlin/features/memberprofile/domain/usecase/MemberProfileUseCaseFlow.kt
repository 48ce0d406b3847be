/*
 * Builds the profile request from the two uids and fetches it through the use case's repository.
 * It maps profileView into a list with the use case's mapper and times the call with a named
 * trace. It reads repository and the mapper directly off MemberProfileUseCase, so those members
 * must stay reachable from this extension. Every handled path calls stopTrace before emitting its
 * result.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase

import com.apollographql.apollo.api.Optional
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse.Error
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse.Loading
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse.Success
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.toErrorDomain
import com.torrevel.seekingarrangement.type.ProfileViewParams

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.HttpException

import timber.log.Timber

// Body of the flow returned by MemberProfileUseCase: loads the profile and emits loading, result or error.
suspend fun FlowCollector<NetworkResponse<List<Any>>>.emitMemberProfile(
    useCase: MemberProfileUseCase,
    userUid: String,
    memberUid: String,
    isWeightVisible: Boolean
) {
    try {
        emit(Loading)
        CommonFunctions.startTrace("member_profile_api")
        val params = ProfileViewParams(
            user_id = Optional.present(userUid),
            profile_id = Optional.present(memberUid)
        )
        val response = useCase.repository.fetchMemberProfileData(params)
        // A null data or profileView leaves the result null. The check below treats that the same
        // as an empty list and emits the generic Error.
        val memberProfileResponse = response.data?.profileView?.let { data ->
            useCase.memberProfileDtoToMemberProfileData(
                data,
                isWeightVisible
            )
        }
        Timber.e("MemberProfileUseCase=${memberProfileResponse.toString()}")
        CommonFunctions.stopTrace()
        if (memberProfileResponse?.isNotEmpty() == true) {
            emit(Success(memberProfileResponse))
        } else {
            emit(Error("An error occurred while communicating with the server. Please check your internet connection and try again later."))
        }
    } catch (httpException: HttpException) {
        // Unlike the gift count flow, the error text here is built from the raw error body and the
        // response message, then mapped with toErrorDomain.
        val errorJson =
            CommonFunctions.manipulateErrorJson(
                httpException.response()?.errorBody(),
                httpException.response()?.message()
            )
        CommonFunctions.stopTrace()
        emit(Error(errorJson.toErrorDomain()))
    } catch (ioException: IOException) {
        CommonFunctions.stopTrace()
        emit(Error(CommonFunctions.getIOExceptionMessage(ioException)))
    }
}
