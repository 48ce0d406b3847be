/*
 * Drives state for a user's saved locations: it fetches the location list, and saves, deletes or
 * marks a location primary through injected use cases, exposing each outcome as its own StateFlow.
 * Every action collects its use case's Flow of NetworkResponse in viewModelScope, so the work
 * stops when the ViewModel is cleared. Save, delete and set-primary map Success, Error and any
 * other response onto matching states, while fetch handles only Success and also pushes server
 * metadata to the shared ModelManager. A plain location type string is kept alongside, and
 * restateUserLocation clears it together with the save state.
 */
package com.torrevel.seekingarrangement.kotlin.common.userlocations

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.data.dto.toLocationModel
import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.model.UserLocationModel
import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.usecase.FetchUserLocationsUseCase
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.DeleteLocationUseCase
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.SaveLocationUseCase
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.SetPrimaryLocationUseCase
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.EditProfileViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SaveProfileDataState
import com.torrevel.seekingarrangement.repositories.ModelManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import timber.log.Timber

@HiltViewModel
class UserLocationsViewModel @Inject constructor(
    @ApplicationContext private val mContext: Context,
    private val fetchUserLocationsUseCase: FetchUserLocationsUseCase,
    private val saveLocationDataUseCase: SaveLocationUseCase,
    private val deleteLocationUseCase: DeleteLocationUseCase,
    private val setPrimaryLocationUseCase: SetPrimaryLocationUseCase
) : ViewModel() {

    /**
     * Starts as an empty list, but becomes null when a successful fetch has a null anywhere along
     * the result, response or locations chain.
     */
    private val userLocations = MutableStateFlow<List<UserLocationModel>?>(emptyList())
    val userLocationsState: StateFlow<List<UserLocationModel>?> = userLocations


    private val _saveLocationData =
        MutableStateFlow<EditProfileViewModel.SaveUserProfileDataState>(EditProfileViewModel.SaveUserProfileDataState.None)
    private val _deleteLocationState =
        MutableStateFlow<SaveProfileDataState>(SaveProfileDataState.None)
    private val _setPrimaryLocationState =
        MutableStateFlow<SaveProfileDataState>(SaveProfileDataState.None)

    /**
     * Read and written only through setLocationType and getLocationType; it is empty by default
     * and after restateUserLocation.
     */
    private val _setLocationType = MutableStateFlow("")

    fun fetchUserLocations(userUID: String) {
        // Each call starts a new collection. Only Success responses are handled, so loading and
        // error emissions leave the list and metadata unchanged.
        fetchUserLocationsUseCase(userUID).onEach { resultResponse ->
            if (resultResponse is NetworkResponse.Success) {
                val locations = resultResponse.result?.response?.locations?.map {
                    it.toLocationModel()
                }
                userLocations.value = locations
                updateMetaData(resultResponse.result?.metadata?.toString())
                Timber.e("RESPONSE_USER_LOCATIONS=$locations")
            }
        }.launchIn(viewModelScope)
    }

    fun updateMetaData(result: String?) {
        // Null metadata skips the update; otherwise the string is parsed as a JSON object and
        // handed to the shared update manager.
        result?.let {
            Timber.e("META_DATA_FROM_LOCATION_API=$it")
            ModelManager.getInstance().commonMetaDataUpdateManager.updateMetaData(mContext, JSONObject(it), false)
        }
    }

    fun getSaveLocationData(): StateFlow<EditProfileViewModel.SaveUserProfileDataState> =
        _saveLocationData

    fun saveLocationData(userUid: String, locationUid: String, body: HashMap<String, Any>) {
        saveLocationDataUseCase(userUid, locationUid, body).onEach { response ->
            if (response is NetworkResponse.Success) {
                // A Success with a null result leaves the previous state in place rather than
                // emitting Success.
                response.result?.let {
                    _saveLocationData.value =
                        EditProfileViewModel.SaveUserProfileDataState.Success(it)
                }
            } else if (response is NetworkResponse.Error) {
                _saveLocationData.value =
                    EditProfileViewModel.SaveUserProfileDataState.Error("")
            } else {
                // Any response that is neither Success nor Error is treated as loading.
                _saveLocationData.value =
                    EditProfileViewModel.SaveUserProfileDataState.Loading
            }
        }.launchIn(viewModelScope)
    }

    fun createLocationBody(
        latitude: Double,
        longitude: Double,
        city: String,
        region: String,
        country: String,
        oldLocation: String,
        placeId: String,
        countryCode: String,
        userUID: String
    ): HashMap<String, Any> {
        // Coordinates are sent as strings, so 51.5 becomes "51.5". isPrimaryLocationChange is
        // always false and isTomTom always true. The oldLocation value goes under name, and
        // countryCode goes under view.
        return hashMapOf(
            "lat" to latitude.toString(),
            "lon" to longitude.toString(),
            "city" to city,
            "region" to region,
            "country" to country,
            "isPrimaryLocationChange" to false,
            "isTomTom" to true,
            "name" to oldLocation,
            "view" to countryCode,
            "place_id" to placeId,
            "uid" to userUID
        )
    }

    fun getDeleteLocationState(): StateFlow<SaveProfileDataState> = _deleteLocationState
    fun deleteUserLocation(userUid: String, locationUid: String) {
        deleteLocationUseCase(userUid, locationUid).onEach { response ->
            if (response is NetworkResponse.Success) {
                // A null result still yields Success, carrying the text "null".
                _deleteLocationState.value = SaveProfileDataState.Success(response.result.toString())
            } else if (response is NetworkResponse.Error) {
                _deleteLocationState.value = SaveProfileDataState.Error("")
            } else {
                _deleteLocationState.value =
                    SaveProfileDataState.Loading
            }
        }.launchIn(viewModelScope)
    }

    fun getSetPrimaryLocationState(): StateFlow<SaveProfileDataState> =
        _setPrimaryLocationState

    fun setPrimaryLocation(userUid: String, locationUid: String) {
        // The body always sets is_primary to 1. State handling mirrors deleteUserLocation.
        setPrimaryLocationUseCase(userUid, locationUid, setPrimaryLocationBody()).onEach { response ->
            if (response is NetworkResponse.Success) {
                _setPrimaryLocationState.value =
                    SaveProfileDataState.Success(response.result.toString())
            } else if (response is NetworkResponse.Error) {
                _setPrimaryLocationState.value = SaveProfileDataState.Error("")
            } else {
                _setPrimaryLocationState.value = SaveProfileDataState.Loading
            }
        }.launchIn(viewModelScope)
    }

    private fun setPrimaryLocationBody(): HashMap<String, Any> {
        return hashMapOf("is_primary" to 1)
    }

    fun setLocationType(type: String) {
        _setLocationType.value = type
    }

    fun getLocationType(): String {
        return _setLocationType.value
    }

    /**
     * Only the location type and the save state go back to their initial values. The delete and
     * set-primary states are untouched, so their observers keep seeing the last value.
     */
    fun restateUserLocation() {
        setLocationType("")
        _saveLocationData.value = EditProfileViewModel.SaveUserProfileDataState.None
    }

}
