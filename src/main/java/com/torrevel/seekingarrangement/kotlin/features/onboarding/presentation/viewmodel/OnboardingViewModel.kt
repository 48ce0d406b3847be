/*
 * Holds the state of a multi-step onboarding flow and sends its answers to the server. Screens
 * write choices into a shared option map, a seeking-tag list and a chosen location, build request
 * bodies with the create helpers, and pass those bodies to the save methods. Each save or fetch
 * call collects a use-case flow in viewModelScope and mirrors its network responses into a
 * StateFlow that the UI observes. resetState returns those flows to idle between operations.
 * Fetching the profile fills the same option map, tags and location so earlier answers appear
 * again, then sets the fetch state to Fetched.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.EditProfileDto
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.InModerationDto
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.MarkIPCFCompletedUseCase
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase.SaveLocationDataUseCase
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase.SaveProfileDataUseCase
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase.UserProfileUseCase
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.models.LocationSearchModel
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.repositories.IPCFManager
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.utils.Constants
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import javax.inject.Inject

/**
 * Created through Hilt with four use cases. Everything else it holds lives only as long as this
 * ViewModel, so screens that share one instance see the same selections.
 */
@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val saveProfileDataUseCase: SaveProfileDataUseCase,
    private val saveLocationDataUseCase: SaveLocationDataUseCase,
    private val markIPCFCompletedUseCase: MarkIPCFCompletedUseCase,
    private val userProfileUseCase: UserProfileUseCase,
) : ViewModel() {

    companion object {
        /**
         * getOnBoardingTotalSteps returns this for every account type, while getOnBoardingSteps
         * chooses between the two constants below.
         */
        const val TOTAL_STEPS_IN_ONBOARDING = 17
        const val TOTAL_STEPS_IN_ONBOARDING_GEN_LEGACY = 19
        const val TOTAL_STEPS_IN_ONBOARDING_ATTRACTIVE = 17
        /**
         * Marks a key with no entry at all in mapOfSelectedOptions, so callers can tell it apart
         * from an entry whose id is empty.
         */
        const val UNDEFINED = "Undefined"
    }

    /**
     * Only an exact match with Constants.ATTRACTIVE_TYPE gives 17; any other string, including an
     * empty or unknown type, gives 19.
     */
    fun getOnBoardingSteps(accountType:String) = if(accountType == Constants.ATTRACTIVE_TYPE)TOTAL_STEPS_IN_ONBOARDING_ATTRACTIVE else TOTAL_STEPS_IN_ONBOARDING_GEN_LEGACY

    private var selectedLocationData: LocationSearchModel? = null

    /**
     * Read once from the ModelManager singleton when the ViewModel is built. It may be null, and
     * then updateProfileAttributesAfterLocationSaved does nothing.
     */
    private var ipcfManager: IPCFManager? = ModelManager.getInstance().getIpcfManager()

    /**
     * Keyed by attribute name, such as body_type or username. It is public and mutable, and
     * prepopulation only adds or overwrites keys and never removes them.
     */
    val mapOfSelectedOptions = hashMapOf<String, SelectedOption>()

    private var seekingTags: List<SelectOptionsBean> = listOf()
    /**
     * Starts at 1 and takes whatever value updateProgressStep is given, with no check against the
     * step totals.
     */
    private val _stepNumber = MutableStateFlow(1)
    var route: String = "join"

    private val _saveProfileData = MutableStateFlow<SaveProfileDataState>(SaveProfileDataState.None)

    private val _cameraPermissionState = MutableStateFlow<CameraPermissionState>(CameraPermissionState.None)

    private val _readProfileDataCompleted = MutableStateFlow<FetchProfileState>(FetchProfileState.None)

    val saveProfileData: StateFlow<SaveProfileDataState>
        get() = _saveProfileData

    val cameraPermissionState: StateFlow<CameraPermissionState>
        get() = _cameraPermissionState

    val stepNumber: StateFlow<Int>
        get() = _stepNumber

    val readProfileDataCompleted: StateFlow<FetchProfileState>
        get() = _readProfileDataCompleted

    /**
     * Camera state and step number are left alone; resetCameraState handles the camera. StateFlow
     * skips a value equal to the current one, so going back to None also lets a later result equal
     * to the previous one reach collectors again.
     */
    fun resetState() {
        _saveProfileData.value = SaveProfileDataState.None
        _saveLocationData.value = SaveProfileDataState.None
        _readProfileDataCompleted.value = FetchProfileState.None
    }

    fun setSeekingTagsSelection(tags: List<SelectOptionsBean>) {
        seekingTags = tags
    }

    fun getSelectedSeekingTags(): List<SelectOptionsBean> {
        return seekingTags
    }

    fun setSelectedLocationData(selectedLocationData: LocationSearchModel) {
        this.selectedLocationData = selectedLocationData
    }

    fun getSelectedLocation() = selectedLocationData

    /**
     * There are three outcomes. A missing key gives UNDEFINED, a present key whose option or id is
     * null gives an empty string, and otherwise the stored id comes back. For example, with only
     * body_type stored with id 3, asking for body_type returns 3 and asking for smoking returns
     * Undefined.
     */
    fun getSelectedId(key: String): String {
        return if (mapOfSelectedOptions.containsKey(key)) {
            mapOfSelectedOptions[key]?.selectedId ?: ""
        } else {
            UNDEFINED
        }
    }

    /**
     * True whenever an entry exists under the selfie key, whatever that entry holds.
     */
    fun ifSelfieAlreadyVerified(): Boolean {
        return mapOfSelectedOptions.containsKey("selfie")
    }

    /**
     * The caller's map is changed in place. With the default includeFromIpcf it gains ipcf = 1
     * before it is sent, so a map reused later still carries that entry.
     */
    fun saveProfileData(userUid: String, body: HashMap<String, Any>, includeFromIpcf: Boolean = true) {
        if(includeFromIpcf){
            body["ipcf"] = 1
        }

        // Logs the full request body at error level.
        Timber.e("INPUT_ONBOARDING_STEP=$body")

        // Each call starts a new collection in viewModelScope and does not cancel earlier ones.
        // Responses from overlapping calls all land in the same state flow, and the last emission
        // wins.
        saveProfileDataUseCase.invoke(userUid, body)
            .onEach { response ->
                when (response) {
                    is NetworkResponse.Success -> {
                        // A null result becomes an empty string rather than a failure.
                        _saveProfileData.value = SaveProfileDataState.Success(response.result.orEmpty())
                    }

                    is NetworkResponse.Error -> {
                        // Errors carry no message here, so observers learn only that the save
                        // failed.
                        _saveProfileData.value = SaveProfileDataState.Error("")
                    }

                    else -> {
                        // Every other response kind is treated as still in progress.
                        _saveProfileData.value = SaveProfileDataState.Loading
                    }
                }
            }.launchIn(viewModelScope)
    }

    private val _saveLocationData = MutableStateFlow<SaveProfileDataState>(SaveProfileDataState.None)

    val saveLocationData: StateFlow<SaveProfileDataState>
        get() = _saveLocationData

    /**
     * Uses the same response mapping as saveProfileData, but writes to its own state and does not
     * add ipcf to the body.
     */
    fun saveLocationData(userUid: String, body: HashMap<String, Any>) {
        saveLocationDataUseCase.invoke(userUid, body)
            .onEach { response ->
                when (response) {
                    is NetworkResponse.Success -> {
                        _saveLocationData.value = SaveProfileDataState.Success(response.result.orEmpty())
                    }

                    is NetworkResponse.Error -> {
                        _saveLocationData.value = SaveProfileDataState.Error("")
                    }

                    else -> {
                        _saveLocationData.value = SaveProfileDataState.Loading
                    }
                }
            }.launchIn(viewModelScope)
    }

    fun getUserProfileData(userUid: String) {
        Timber.e("LaunchedFetchProfile")
        // Set before the flow is launched, so observers see Started at once, even when the first
        // response is a loading one.
        _readProfileDataCompleted.value = FetchProfileState.Started
        // Only a Success with a non-null result prepopulates the options. Error and null results
        // move the state to Fetched without it; loading leaves it at Started.
        userProfileUseCase.invoke(userUid).onEach { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    response.result?.let { responseDto ->
                        assignDataToPrepopulate(responseDto)
                    } ?: run { _readProfileDataCompleted.value = FetchProfileState.Fetched }
                }

                is NetworkResponse.Error -> {
                    _readProfileDataCompleted.value = FetchProfileState.Fetched
                }

                else -> {

                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Runs on a successful fetch and always ends by setting the fetch state to Fetched. That
     * happens after every attribute is copied, or from the catch if any step throws; in the second
     * case the entries copied before the failure stay in the map.
     */
    private fun assignDataToPrepopulate(result: EditProfileDto) {
        var inModeration: InModerationDto? = null
        // The in_moderation part of the profile becomes an InModerationDto by writing it to JSON
        // and reading it back. Any failure is swallowed and leaves inModeration null, so the
        // moderation fallbacks below yield empty values.
        try {
            val gson = Gson()
            inModeration =
                gson.fromJson(
                    gson.toJson(result.response?.profile?.in_moderation),
                    InModerationDto::class.java
                )

        } catch (e: Exception) {
        }

        try {
            val profileAttributes = result.response?.profile?.profile_attributes

            // Single-choice attributes keep only the first element of their list. A null or empty
            // list leaves any existing entry for that key untouched. For example, a body_type list
            // holding id 3 and value Athletic stores SelectedOption(3, Athletic).
            if (!profileAttributes?.body_type.isNullOrEmpty()) {
                mapOfSelectedOptions["body_type"] =
                    SelectedOption(
                        profileAttributes?.body_type?.get(0)?.id.orEmpty(),
                        profileAttributes?.body_type?.get(0)?.value.orEmpty()
                    )
            }
            if (!profileAttributes?.ethnicity.isNullOrEmpty()) {
                mapOfSelectedOptions["ethnicity"] =
                    SelectedOption(
                        profileAttributes?.ethnicity?.get(0)?.id.orEmpty(),
                        profileAttributes?.ethnicity?.get(0)?.value.orEmpty()
                    )
            }

            if (!profileAttributes?.education.isNullOrEmpty()) {
                mapOfSelectedOptions["education"] =
                    SelectedOption(
                        profileAttributes?.education?.get(0)?.id.orEmpty(),
                        profileAttributes?.education?.get(0)?.value.orEmpty()
                    )
            }

            if (!profileAttributes?.relationship_status.isNullOrEmpty()) {
                mapOfSelectedOptions["relationship_status"] =
                    SelectedOption(
                        profileAttributes?.relationship_status?.get(0)?.id.orEmpty(),
                        profileAttributes?.relationship_status?.get(0)?.value.orEmpty()
                    )
            }

            if (!profileAttributes?.children.isNullOrEmpty()) {
                mapOfSelectedOptions["children"] =
                    SelectedOption(
                        profileAttributes?.children?.get(0)?.id.orEmpty(),
                        profileAttributes?.children?.get(0)?.value.orEmpty()
                    )
            }

            if (!profileAttributes?.smoking.isNullOrEmpty()) {
                mapOfSelectedOptions["smoking"] =
                    SelectedOption(
                        profileAttributes?.smoking?.get(0)?.id.orEmpty(),
                        profileAttributes?.smoking?.get(0)?.value.orEmpty()
                    )
            }

            if (!profileAttributes?.drinking.isNullOrEmpty()) {
                mapOfSelectedOptions["drinking"] =
                    SelectedOption(
                        profileAttributes?.drinking?.get(0)?.id.orEmpty(),
                        profileAttributes?.drinking?.get(0)?.value.orEmpty()
                    )
            }

            if (!profileAttributes?.net_worth.isNullOrEmpty()) {
                mapOfSelectedOptions["net_worth"] =
                    SelectedOption(
                        profileAttributes?.net_worth?.get(0)?.id.orEmpty(),
                        profileAttributes?.net_worth?.get(0)?.value.orEmpty()
                    )
            }

            if (!profileAttributes?.income.isNullOrEmpty()) {
                mapOfSelectedOptions["income"] =
                    SelectedOption(
                        profileAttributes?.income?.get(0)?.id.orEmpty(),
                        profileAttributes?.income?.get(0)?.value.orEmpty()
                    )
            }

            // For text attributes an empty live value falls back to the value still under moderation
            profileAttributes?.username?.let { username ->
                if (!profileAttributes.username.isNullOrEmpty()) {
                    mapOfSelectedOptions["username"] =
                        SelectedOption(
                            profileAttributes?.username?.get(0)?.id.orEmpty(),
                            profileAttributes?.username?.get(0)?.value.orEmpty()
                        )
                    // The fallback keeps the live id and takes only the value from moderation. A
                    // live username with id 7 and an empty value, plus a moderated value sam,
                    // stores SelectedOption(7, sam). If nothing is under moderation, the value
                    // stays empty.
                    if (profileAttributes?.username?.get(0)?.value.orEmpty().isEmpty()) {
                        mapOfSelectedOptions["username"] =
                            SelectedOption(
                                profileAttributes?.username?.get(0)?.id.orEmpty(),
                                inModeration?.username?.get(0)?.value.orEmpty()
                            )
                    }
                }
            }

            profileAttributes?.heading?.let { headingList ->
                if (!profileAttributes.heading.isNullOrEmpty()) {
                    mapOfSelectedOptions["heading"] =
                        SelectedOption(
                            profileAttributes.heading?.get(0)?.id.orEmpty(),
                            profileAttributes.heading?.get(0)?.value.orEmpty()
                        )
                    if (profileAttributes?.heading?.get(0)?.value.orEmpty().isEmpty()) {
                        mapOfSelectedOptions["heading"] =
                            SelectedOption(
                                profileAttributes?.heading?.get(0)?.id.orEmpty(),
                                inModeration?.heading?.get(0)?.value.orEmpty()
                            )
                    }
                }

            }

            profileAttributes?.about_me?.let { aboutMe ->
                if (!profileAttributes.about_me.isNullOrEmpty()) {
                    mapOfSelectedOptions["about_me"] =
                        SelectedOption(
                            profileAttributes.about_me?.get(0)?.id.orEmpty(),
                            profileAttributes.about_me?.get(0)?.value.orEmpty()
                        )
                    if (profileAttributes.about_me?.get(0)?.value.orEmpty().isEmpty()) {
                        mapOfSelectedOptions["about_me"] =
                            SelectedOption(
                                profileAttributes?.about_me?.get(0)?.id.orEmpty(),
                                inModeration?.about_me?.get(0)?.value.orEmpty()
                            )
                    }

                }
            }

            profileAttributes?.looking_for?.let { lookingFor ->
                if (!profileAttributes?.looking_for.isNullOrEmpty()) {
                    mapOfSelectedOptions["looking_for"] =
                        SelectedOption(
                            profileAttributes?.looking_for?.get(0)?.id.orEmpty(),
                            profileAttributes?.looking_for?.get(0)?.value.orEmpty()
                        )
                    if (profileAttributes?.looking_for?.get(0)?.value.orEmpty().isEmpty()) {
                        mapOfSelectedOptions["looking_for"] =
                            SelectedOption(
                                profileAttributes?.looking_for?.get(0)?.id.orEmpty(),
                                inModeration?.looking_for?.get(0)?.value.orEmpty()
                            )
                    }
                }
            }

            if (!profileAttributes?.height.isNullOrEmpty()) {
                mapOfSelectedOptions["height"] =
                    SelectedOption(
                        profileAttributes?.height?.get(0)?.id.orEmpty(),
                        profileAttributes?.height?.get(0)?.value.orEmpty()
                    )
            }

            // The whole tag list replaces seekingTags in its original order. When the profile has
            // no tags, the tags set earlier are kept.
            if (!profileAttributes?.seeking_tags.isNullOrEmpty()) {
                val tags = ArrayList<SelectOptionsBean>()
                profileAttributes?.seeking_tags?.forEach { attr ->
                    tags.add(SelectOptionsBean(attr.id, attr.value))
                }
                setSeekingTagsSelection(tags)
            }

            // Built only when the profile has a primary location, and placeID is always null.
            // locationProcessed joins the three parts with commas, and a null part appears as the
            // text null.
            profileAttributes?.primary_location?.let { locationObj ->
                setSelectedLocationData(
                    LocationSearchModel(
                        placeID = null,
                        city = locationObj.city,
                        region = locationObj.region,
                        country = locationObj.country,
                        latitude = locationObj.lat?.toDouble(),
                        longitude = locationObj.lon?.toDouble(),
                        locationProcessed = "${locationObj.city}, ${locationObj.region}, ${locationObj.country}"
                    )
                )
            }
            // Set last, so observers that react to Fetched read a fully filled map, tag list and
            // location.
            _readProfileDataCompleted.value = FetchProfileState.Fetched
        } catch (e: java.lang.Exception) {
            _readProfileDataCompleted.value = FetchProfileState.Fetched
        }
    }

    /**
     * Returns a new map with a fixed event_name of Join - Completed and the given id as identity,
     * and logs it before returning.
     */
    fun getJoinCompletedMixpanelProperties(
        userUID: String
    ): HashMap<String, Any> {
        val mixpanelEventData = HashMap<String, Any>()
        mixpanelEventData["event_name"] = "Join - Completed"
        mixpanelEventData["identity"] = userUID
        Timber.e("mixpanelEventData=$mixpanelEventData")
        return mixpanelEventData
    }

    fun updateProgressStep(stepNumber: Int) {
        _stepNumber.value = stepNumber
    }

    fun createUserNameBody(userName: String): HashMap<String, Any> {
        val userNameInput = HashMap<String, Any>()
        userNameInput["username"] = userName
        return userNameInput
    }

    /**
     * Coordinates are sent as strings made by Kotlin's Double formatting, so 40.5 becomes "40.5"
     * while 0.0001 becomes "1.0E-4".
     */
    fun createLocationBody(
        latitude: Double, longitude: Double, city: String, region: String, country: String
    ): HashMap<String, Any> {
        val locationInput = HashMap<String, Any>()
        locationInput["lat"] = "$latitude"
        locationInput["lon"] = "$longitude"
        locationInput["city"] = city
        locationInput["region"] = region
        locationInput["country"] = country
        return locationInput
    }

    /**
     * Sends status true. The flow is collected only to run it, and its responses change no state
     * here.
     */
    fun markIPCFCompleted(userUid: String) {
        markIPCFCompletedUseCase.invoke(userUid, hashMapOf("status" to true)).launchIn(viewModelScope)
    }

    fun updateProfileAttributesAfterLocationSaved(context: Context, userID: String) {
        ipcfManager?.getUserProfileAttributesDataWithUserId(context, userID, true)
    }

    /**
     * Stores whatever state the caller passes. Only resetCameraState puts it back to None;
     * resetState does not.
     */
    fun updateCameraPermissions(cameraPermissionState: CameraPermissionState) {
        _cameraPermissionState.value = cameraPermissionState
    }

    fun resetCameraState() {
        _cameraPermissionState.value = CameraPermissionState.None
    }

    /**
     * Ignores account type and always returns 17, unlike getOnBoardingSteps.
     */
    fun getOnBoardingTotalSteps(): Int {
        return TOTAL_STEPS_IN_ONBOARDING
    }
}
