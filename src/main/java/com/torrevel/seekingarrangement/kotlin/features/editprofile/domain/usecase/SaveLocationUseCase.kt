/*
 * Creates or updates a user's saved location through the onboarding repository and reports the
 * outcome as a cold Flow of NetworkResponse states. A collector first sees Loading, then either
 * Success with the mapped location model or Error with a message from an HTTP or IO failure. Both
 * repository calls return the same UserLocationsDto, so the mapping and error handling are shared.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.data.dto.UserLocationsDto
import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.data.dto.toLocationModel
import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.model.UserLocationModel
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException
import java.util.HashMap
import javax.inject.Inject

class SaveLocationUseCase @Inject constructor(
    private val repository: OnboardingRepository,
) {
    operator fun  invoke(userUid:String,locationUid:String,body: HashMap<String, Any>): Flow<NetworkResponse<UserLocationModel?>> =
        flow {
            try {
                emit(NetworkResponse.Loading)
                // Declared without a value and assigned once in either branch. Only the emptiness
                // of locationUid is checked, so a whitespace-only uid still takes the update path.
                val locationsDto:UserLocationsDto
                // An existing location uid means update, otherwise create a new location
                if(locationUid.isNotEmpty()){
                     locationsDto = repository.updateLocationData(userUid,locationUid,body)
                }else {
                     locationsDto = repository.saveLocationData(userUid, body)
                }
                // The result is null when the response holds no location, so Success can carry
                // null and collectors must handle that case.
                emit(
                    NetworkResponse.Success(result = locationsDto.response.location?.toLocationModel()
                    )
                )
            } catch (e: HttpException) {
                val errorMessage = CommonFunctions.handleHttpException(e)
                // If the server's error text cannot be parsed, a fixed connection message replaces
                // it.
                val message = try {
                    getErrorMessage(errorMessage)
                } catch (e: Exception) {
                    "An error occurred while communicating with the server. Please check your internet connection and try again later."
                }
                emit(NetworkResponse.Error(message))
            } catch (e: IOException) {
                emit(
                    NetworkResponse.Error(
                        CommonFunctions.getIOExceptionMessage(
                            e
                        )
                    )
                )
            }
        }
}
