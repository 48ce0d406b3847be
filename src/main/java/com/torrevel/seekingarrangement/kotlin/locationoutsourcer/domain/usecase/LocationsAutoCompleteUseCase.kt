/*
 * Wraps a repository location lookup in a cold Flow. When the flow is collected, it calls
 * fetchLocations with the given query and view, converts every DTO entry with toLocationModel,
 * logs the raw and converted lists and emits one Success. HttpException and IOException are caught
 * and emitted as Error, carrying the exception message or a fixed fallback text. Any other
 * exception is not caught and reaches the collector.
 */
package com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.usecase

import android.util.Log
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.data.dto.toLocationModel
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.models.LocationSearchModel
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.repository.LocationsAutoCompleteRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class LocationsAutoCompleteUseCase @Inject constructor(
    private val locationsAutoCompleteRepository: LocationsAutoCompleteRepository
) {

    /**
     * Nothing runs until the flow is collected, and each new collection repeats the network call.
     */
    operator fun invoke(query: String, view: String): Flow<NetworkResponse<List<LocationSearchModel>>> = flow {
         try {
             val resultDto = locationsAutoCompleteRepository.fetchLocations(query, view)
             Log.e("LocationsTomTomOut=", resultDto.data.toString())
             var locationsList = mutableListOf<LocationSearchModel>()
             // DTO order is kept; an empty data list still produces Success with an empty list
             // rather than Error.
             for (location in resultDto.data) {
                 locationsList.add(location.toLocationModel())
             }
            Log.e("LocationsProcessed=", locationsList.toString())
            emit(NetworkResponse.Success(locationsList))
        } catch (e: HttpException) {
             Log.e("LocationsTomTomOut=", e.localizedMessage ?: e.toString())
             emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))
        } catch (e: IOException) {
             Log.e("LocationsTomTomOut=", e.localizedMessage ?: e.toString())
             emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))
        }
    }
}
