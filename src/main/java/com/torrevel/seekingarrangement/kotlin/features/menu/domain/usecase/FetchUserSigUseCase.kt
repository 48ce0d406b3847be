/*
 * Fetches the user sig for RG as a cold Flow: Loading first, then the repository call, then
 * Success with the mapped model or Error. The private mapper turns the DTO into a
 * UserSigForRGModel, so collectors never see the DTO. Only HTTP and I/O failures become Error;
 * other exceptions reach the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.menu.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.model.UserSigForRGDto
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.UserSigForRGModel
import com.torrevel.seekingarrangement.kotlin.features.menu.domain.repository.ProfileMenuRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class FetchUserSigUseCase @Inject constructor(
    private val profileMenuRepository: ProfileMenuRepository
) {
    operator fun invoke(userUID: String): Flow<NetworkResponse<UserSigForRGModel>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val userSigForRGDto: UserSigForRGDto = profileMenuRepository.getUserSigForRG(userUID)
            // The signature is a credential, so only its arrival is logged
            Timber.e("userSigForRG received")
            emit(NetworkResponse.Success(userSigForRGDtoToUserSigForRGModel(userSigForRGDto)))
        } catch (e: HttpException) {
            // Built from the HTTP error body and message, each null when the response is absent,
            // and logged before it is emitted.
            val error = CommonFunctions.manipulateErrorJson(
                e.response()?.errorBody(), e.response()?.message()
            )
            Timber.e("userSigForRGFailed=$error")
            emit(
                NetworkResponse.Error(
                    errorMessage = error
                )
            )
        } catch (e: IOException) {
            emit(
                NetworkResponse.Error(
                    errorMessage = e.localizedMessage ?: "An unexpected error occurred"
                )
            )
        }
    }

    /**
     * A null response field becomes an empty string, so Success never carries a null signature.
     */
    private fun userSigForRGDtoToUserSigForRGModel(userSigForRGDto: UserSigForRGDto) =
        UserSigForRGModel(
            userSigForRG = userSigForRGDto.response ?: ""
        )
}
