/*
 * Drives the discover swipe screen. It loads profiles from a use-case flow into a state flow and
 * publishes new lists as profiles are removed. Like, dislike and block calls forward any returned
 * metadata to a shared metadata manager, and server filters are copied into the in-memory filter
 * object, while filter, walkthrough and selection flags live in SAPreferences. Left swipes are
 * stacked so that a phone shake can vibrate, run the screen's undo action and pop the last uid;
 * flushing the stack removes those profiles from the list. A rate check on repeated actions warns
 * at one threshold and, at a second, empties the list and blocks the member.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import android.hardware.SensorManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.common.getUserUID
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.BlockSeekingProfileDomainModel
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.FilterDataDomainModel
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.LikeDislikeDomainModel
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.SeekingDomainModel
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.SeekingFiltersInitial
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.SeekingProfilesDomainModel
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.BlockSeekingProfileUseCase
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.DislikeSeekingProfileUseCase
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.GetSeekingProfilesUseCase
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.LikeSeekingProfileUseCase
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.listener.SeekingListener
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.StaticLocation
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.PersistFilteredLocation
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.squareup.seismic.ShakeDetector
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import timber.log.Timber

/**
 * Hilt supplies the four use cases and the application context. Because the application context is
 * stored, not an activity, the ViewModel does not keep a screen alive.
 */
@HiltViewModel
class SeekingViewModel @Inject constructor(
    private val getSeekingProfilesUseCase: GetSeekingProfilesUseCase,
    private val likeSeekingProfileUseCase: LikeSeekingProfileUseCase,
    private val disLikeSeekingProfileUseCase: DislikeSeekingProfileUseCase,
    private val blockSeekingProfileUseCase: BlockSeekingProfileUseCase,

    @ApplicationContext
    private val mContext: Context
) : ViewModel() {

    /**
     * Only updateSeekingFiltersInitial replaces the whole object, but saveAppliedFilters changes
     * its fields and its location in place, so any caller holding the same object also sees the
     * server values.
     */
    var seekingFiltersInitial = SeekingFiltersInitial()
        private set
    var persistFilteredLocation = PersistFilteredLocation()

    /**
     * Counts reads of isShowRewindDialog since the last resetRewindCount.
     */
    private var rewindCount = 0
    /**
     * True once the first spam warning has fired in the current window. This class only reads and
     * writes its value.
     */
    private var initiallyDisplayed = MutableStateFlow(false)
    /**
     * Timestamps of detectSpamPrevention calls in the current window. The entry at index 0 marks
     * the window start, and each time difference is measured from it.
     */
    private var favoriteSpamPreventionList = ArrayList<Date>()
    /**
     * Set through updateSeekingListener; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var seekingListener: SeekingListener

    /**
     * Starts at None. fetchSeekingData moves it to Loading, Success, Error or RedirectToLogin, and
     * the removal methods publish new Success values built from the current list.
     */
    private val _seekingProfileData: MutableStateFlow<SeekingProfileDataState> =
        MutableStateFlow(SeekingProfileDataState.None)
    private var seekingProfileData: StateFlow<SeekingProfileDataState> = _seekingProfileData

    private val _likeDislikeSeekingProfile: MutableStateFlow<LikeDislikeSeekingProfileState> =
        MutableStateFlow(LikeDislikeSeekingProfileState.None)
    val likeDislikeSeekingProfile: StateFlow<LikeDislikeSeekingProfileState> =
        _likeDislikeSeekingProfile

    /**
     * Holds only the card position written by updateSelectedCardPosition and read back through
     * swipedPosition.
     */
    private val handleCardSwipe: HandleCardSwipe = HandleCardSwipe()

    //Holds the profile swipes to the left for rewind
    private val leftSwipedMemberUids = mutableListOf<String>()

    /**
     * Read-only view of the profile state; only the methods of this class write it.
     */
    val seekingProfileResult: StateFlow<SeekingProfileDataState> get() {
        return seekingProfileData
    }

    /**
     * Handle the favorite OR hide profile action
     */
    private val _handleMemberProfileActionSeekingState: MutableStateFlow<HandleMemberProfileActionSeekingState> =
        MutableStateFlow(HandleMemberProfileActionSeekingState.None)
    /**
     * Both are set by invokeShake; until then startShake and stopShake do nothing because of the
     * safe calls.
     */
    private var mSensorManager: SensorManager? = null
    private var shakeDetector: ShakeDetector? = null
    val handleMemberProfileActionSeekingState: StateFlow<HandleMemberProfileActionSeekingState> get() {
        return _handleMemberProfileActionSeekingState
    }


    fun updateSeekingFiltersInitial(updatedFilters: SeekingFiltersInitial) {
        seekingFiltersInitial = updatedFilters
    }

    /**
     * When the state already holds a non-empty list, the same list is published again, no request
     * is made and queryMap is ignored. Otherwise the use-case flow is collected in viewModelScope,
     * so collection ends when the ViewModel is cleared. Example: after clearAvailableData empties
     * the list, isDataAvailable is false and the next call goes to the network.
     */
    fun fetchSeekingData(queryMap: HashMap<String, Any> = HashMap()) {
        if (isDataAvailable()) {
            val data = (_seekingProfileData.value as SeekingProfileDataState.Success).data
            _seekingProfileData.value = SeekingProfileDataState.Success(data)
        } else {
            Timber.e("discoverQueryMap=$queryMap")
            getSeekingProfilesUseCase.invoke(queryMap)
                .onEach { response ->
                    when (response) {
                        is NetworkResponse.Success -> {
                            // A null result counts as an empty list rather than an error, so the
                            // screen gets Success with no profiles.
                            val result = response.result as SeekingDomainModel?
                            if (result != null) {
                                // Filters are saved before the profiles are published, so a
                                // collector reacting to Success already finds the server's values
                                // in seekingFiltersInitial.
                                saveAppliedFilters(result.filters)
                                _seekingProfileData.value =
                                    SeekingProfileDataState.Success(result.profiles.toMutableList())
                            } else {
                                _seekingProfileData.value =
                                    SeekingProfileDataState.Success(mutableListOf())
                            }
                        }

                        is NetworkResponse.Error -> {
                            // This exact message means the user must be sent to login; any other
                            // message becomes an Error state carrying it.
                            if (response.errorMessage == "isRedirectToLogin") {
                                _seekingProfileData.value = SeekingProfileDataState.RedirectToLogin
                            } else {
                                _seekingProfileData.value =
                                    SeekingProfileDataState.Error(response.errorMessage)
                            }
                        }

                        else -> {
                            // Any response type other than Success or Error counts as loading.
                            _seekingProfileData.value = SeekingProfileDataState.Loading
                        }
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Sets Loading without fetching. Because the state is no longer Success, the next
     * fetchSeekingData call goes to the network.
     */
    fun resetSeekingProfileState() {
        _seekingProfileData.value = SeekingProfileDataState.Loading
    }

    /**
     * True only for Success with at least one profile; an empty Success still leads to a fetch.
     */
    private fun isDataAvailable(): Boolean {
        return _seekingProfileData.value is SeekingProfileDataState.Success
                && (_seekingProfileData.value as SeekingProfileDataState.Success).data.isNotEmpty()
    }

    /**
     * Empties the list in place without assigning a new state, so collectors get no new value.
     * Afterwards isDataAvailable is false, and the next fetch reloads.
     */
    fun clearAvailableData() {
        if (_seekingProfileData.value is SeekingProfileDataState.Success) {
            (_seekingProfileData.value as SeekingProfileDataState.Success).data.clear()
        }
    }

    /**
     * Null metadata is skipped. Otherwise the string is parsed with org.json's JSONObject, which
     * throws for text that is not a JSON object, and passed with the application context to the
     * shared metadata update manager.
     */
    private fun updateMetaData(metaData: String?) {
        metaData?.let {
            ModelManager.getInstance().getCommonMetaDataUpdateManager()
                .updateMetaData(mContext, JSONObject(it), true)
        }
    }

    /**
     * Applies only when both lat and lon are non-empty. If either is blank, no field changes, ages
     * and gender flags included. Example: lat "40.1" with lon "" leaves seekingFiltersInitial
     * untouched.
     */
    private fun saveAppliedFilters(filterData: FilterDataDomainModel) {
        if (filterData.lat.isNotEmpty() && filterData.lon.isNotEmpty()) {
            seekingFiltersInitial.run {
                location.run {
                    latitude = filterData.lat
                    longitude = filterData.lon
                    city = filterData.city
                    country = filterData.country
                    region = filterData.region
                    userLocation = filterData.userLocation
                }
                maxAge = filterData.maxAge
                minAge = filterData.minAge
                radius = filterData.radius
                isMaleSelected = filterData.male
                isFemaleSelected = filterData.female
            }
        }
    }

    /**
     * Builds a new location from StaticLocation's values with a blank userLocation. It does not
     * assign persistFilteredLocation; the caller decides where the result goes.
     */
    fun setLocation(): PersistFilteredLocation {
        val staticLocation = StaticLocation()
        return PersistFilteredLocation().apply {
            latitude = staticLocation.latitude
            longitude = staticLocation.longitude
            city = staticLocation.city
            region = staticLocation.region
            country = staticLocation.country
            userLocation = ""
        }
    }

    /**
     * True only when all five selection flags are false; any one set flag makes it false.
     */
    private fun noLocationSwitchesEnabled(): Boolean {
        return !(seekingFiltersInitial
            .selectedFirstLocation
                || seekingFiltersInitial.selectedSecondLocation
                || seekingFiltersInitial.selectedThirdLocation
                || seekingFiltersInitial.isOtherLocationSelected
                || seekingFiltersInitial.isGpsSelected)
    }

    fun updateSelectedCardPosition(position: Int) {
        handleCardSwipe.swipedPosition = position
    }

    fun updateSeekingListener(listener: SeekingListener) {
        this.seekingListener = listener
    }

    val swipedPosition: Int get() {
        return handleCardSwipe.swipedPosition
    }

    /**
     * Only a Success is handled, and its metadata is forwarded. Errors and other responses are
     * dropped, and the profile list state is not touched.
     */
    private fun blockSeekingProfile(memberID: String) {
        blockSeekingProfileUseCase.invoke(mContext.getUserUID(), memberID)
            .onEach { response ->
                when (response) {
                    is NetworkResponse.Success -> {
                        val result = response.result as BlockSeekingProfileDomainModel?
                        updateMetaData(result?.metaData)
                    }
                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The current user's uid comes from the context. On Success the metadata is forwarded; on
     * Error only the login redirect message changes likeDislikeSeekingProfile, and other errors
     * are dropped.
     */
    fun likeSeekingProfile(memberID: String) {
        likeSeekingProfileUseCase.invoke(mContext.getUserUID(), memberID)
            .onEach { response ->
                when (response) {
                    is NetworkResponse.Success -> {
                        val result = response.result as LikeDislikeDomainModel?
                        updateMetaData(result?.metaData)
                    }

                    is NetworkResponse.Error -> {
                        val errorMessage = response.errorMessage
                        if (errorMessage == "isRedirectToLogin") {
                            _likeDislikeSeekingProfile.value =
                                LikeDislikeSeekingProfileState.RedirectToLogin
                        }
                    }

                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Same handling as likeSeekingProfile, but the dislike use case also gets the fixed tag
     * "discover-swipe" ahead of the member id.
     */
    fun dislikeSeekingProfile(memberID: String){
        disLikeSeekingProfileUseCase.invoke(mContext.getUserUID(), "discover-swipe", memberID)
            .onEach { response ->
                when (response) {
                    is NetworkResponse.Success -> {
                        val result = response.result as LikeDislikeDomainModel?
                        updateMetaData(result?.metaData)
                    }

                    is NetworkResponse.Error -> {
                        val errorMessage = response.errorMessage
                        if (errorMessage == "isRedirectToLogin") {
                            _likeDislikeSeekingProfile.value =
                                LikeDislikeSeekingProfileState.RedirectToLogin
                        }
                    }

                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Reads the same preference key that filterApplied writes.
     */
    val isFilterApplied: Boolean get() {
        return SAPreferences.getBoolean(mContext, "has_seeking_filter")
    }

    fun filterApplied(isApplied: Boolean) {
        SAPreferences.putBoolean(mContext, "has_seeking_filter", isApplied)
    }

    /**
     * Stores the raw selection string under its own key; this class does not read it back.
     */
    fun saveSelectedLocationType(value: String) {
        SAPreferences.putString(
            mContext,
            "seek_applied_selection",
            value
        )
    }

    /**
     * Restarts the five-read count used by isShowRewindDialog.
     */
    fun resetRewindCount() {
        rewindCount = 0
    }

    /**
     * Reading this has a side effect: each read adds one to rewindCount. It returns true only on
     * the fifth read since the last reset, and only while the isShowRewind preference reads false.
     * Example: reads one to four give false, the fifth gives true, and later reads give false
     * until resetRewindCount.
     */
    val isShowRewindDialog: Boolean get() {
        rewindCount++
        val isShowRewind = !SAPreferences.getBoolean(mContext, "isShowRewind")
        return rewindCount == 5 && isShowRewind
    }

    /**
     * True while the isShowedWalkthrough preference reads false, and that same read stores true.
     * The next read therefore returns false, so read it once per decision.
     */
    val isShowWalkThrough: Boolean get() {
        val isShowWalkthrough: Boolean =
            !SAPreferences.getBoolean(mContext, "isShowedWalkthrough")
        if (isShowWalkthrough) {
            SAPreferences.putBoolean(mContext, "isShowedWalkthrough", true)
        }
        return isShowWalkthrough
    }

    /**
     * Each call adds a timestamp and measures whole seconds from the window start. Before the
     * first warning, the twentieth call within 60 seconds sets the flag and sends
     * SpamPreventionOne, and a call more than 60 seconds after the start resets the window. After
     * the warning, the fortieth call within 120 seconds empties the profile list, sends
     * SpamPreventionTwo, resets and blocks memberUid. Example: 20 calls in 30 seconds warn, and 20
     * more before second 120 block.
     */
    fun detectSpamPrevention(memberUid: String, action: (SpamPreventionAction) -> Unit) {
        val currentDate = Date()
        favoriteSpamPreventionList.add(Date())
        val timeDifference: Long =
            (currentDate.getTime() - favoriteSpamPreventionList[0].getTime()) / 1000
        if (!getInitiallyDisplayed()) {
            if (timeDifference <= 60) {
                if (favoriteSpamPreventionList.size >= 20) {
                    updateInitiallyDisplayed(true)
                    action.invoke(SpamPreventionAction.SpamPreventionOne)
                }
            } else {
                // The reset also drops the timestamp just added, so the next call opens a fresh
                // window.
                resetFavoriteSpamPrevention()
            }
        } else {
            if (timeDifference <= 120 && favoriteSpamPreventionList.size >= 40) {
                // Publishes an empty list before the action callback and the block request run.
                _seekingProfileData.value =
                    SeekingProfileDataState.Success(emptyList<SeekingProfilesDomainModel>().toMutableList())

                action.invoke(SpamPreventionAction.SpamPreventionTwo)

                resetFavoriteSpamPrevention()

                blockSeekingProfile(memberUid)
            }
        }
        // Applies in both branches: once more than 120 seconds have passed, the window and the
        // warning flag start over.
        if (timeDifference > 120) {
            resetFavoriteSpamPrevention()
        }
    }

    /**
     * Replaces the list instead of clearing it and lowers the warning flag, so the next call is
     * checked against the first threshold again.
     */
    private fun resetFavoriteSpamPrevention() {
        updateInitiallyDisplayed(false)
        favoriteSpamPreventionList = ArrayList<Date>()
    }

    private fun getInitiallyDisplayed(): Boolean {
        return initiallyDisplayed.value
    }

    private fun updateInitiallyDisplayed(isInitiallyDisplayed: Boolean) {
        initiallyDisplayed.value = isInitiallyDisplayed
    }

    /**
     * Each call looks up the sensor and vibrator services, creates a new detector stored in
     * shakeDetector, and starts it. On a shake it vibrates for 300 ms when a vibrator exists,
     * using VibrationEffect from API 26 and the older duration call below that. It then runs
     * actionUndo and pops the last left-swiped uid.
     */
    fun invokeShake(actionUndo: () -> Unit) {
        mSensorManager = mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val vibrator = ContextCompat.getSystemService(mContext, Vibrator::class.java)
        shakeDetector = ShakeDetector {
            if (vibrator != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(300);
                }
            }
            actionUndo.invoke()
            removeLastSwipedAfterRewind()
        }
        shakeDetector?.start(mSensorManager)
    }

    /**
     * Pauses the detector made by invokeShake; startShake resumes it with the same sensor manager.
     */
    fun stopShake() {
        shakeDetector?.stop()
    }

    fun startShake() {
        shakeDetector?.start(mSensorManager)
    }
    /**
     * Pushes a uid onto the rewind stack. removeLastSwipedAfterRewind pops it, and
     * removeLeftSwipedStack flushes the whole stack.
     */
    fun updateLeftSwipedMemberUid(memberID: String) {
        leftSwipedMemberUids.add(memberID)
    }

    /**
     * Pops the newest uid; with one entry, clear and removeAt give the same result. On an empty
     * stack removeAt(-1) throws IndexOutOfBoundsException, which the catch swallows, so a shake
     * with nothing stacked changes nothing.
     */
    fun removeLastSwipedAfterRewind(){
        try {

            if (leftSwipedMemberUids.size == 1) {
                leftSwipedMemberUids.clear()
            } else {
                leftSwipedMemberUids.removeAt(leftSwipedMemberUids.size - 1)
            }
        }catch (_:Exception){

        }
    }

    /**
     * Removes every stacked uid from the displayed list, publishing a new Success for each one. It
     * then empties the stack, so those profiles can no longer be rewound.
     */
    fun removeLeftSwipedStack() {
        leftSwipedMemberUids.forEach { memberUid ->
            updateSeekingProfileData(memberUid)
        }
        leftSwipedMemberUids.clear()
    }

    /**
     * Removes every profile with this uid, unlike removeSeekingProfile, which removes only the
     * first. States other than Success are left unchanged.
     */
    fun updateSeekingProfileData(memberUid: String) {
        if (_seekingProfileData.value is SeekingProfileDataState.Success) {
            val updatedList =
                (_seekingProfileData.value as SeekingProfileDataState.Success).data.filter {
                    it.memberUid != memberUid
                }

            _seekingProfileData.value =
                SeekingProfileDataState.Success(updatedList.toMutableList())
        }
    }

    /**
     * Published for the screen to act on; resetHandleMemberProfileActionSeekingState returns it to
     * None afterwards.
     */
    fun updateFavoriteAndHideProfile(state: HandleMemberProfileActionSeekingState) {
        _handleMemberProfileActionSeekingState.value = state
    }

    /**
     * Copies the current list and removes only the first profile with this uid. Does
     * nothing when the state is not Success.
     */
    fun removeSeekingProfile(memberUid: String) {
        val result = (_seekingProfileData.value as? SeekingProfileDataState.Success)?.data?.toMutableList() ?: return
        val memberToRemove = result.find { it.memberUid == memberUid }
        memberToRemove?.let {
            result.remove(it)
        }
        _seekingProfileData.value = SeekingProfileDataState.Success(result)
    }

    fun resetHandleMemberProfileActionSeekingState() {
        _handleMemberProfileActionSeekingState.value =
            HandleMemberProfileActionSeekingState.None
    }

    data class HandleCardSwipe(
        var swipedPosition: Int = 0
    )

    /**
     * Success holds a MutableList, which clearAvailableData empties in place; the other methods
     * publish fresh lists.
     */
    sealed class SeekingProfileDataState {
        object None : SeekingProfileDataState()
        object Loading : SeekingProfileDataState()
        object RedirectToLogin : SeekingProfileDataState()
        data class Success(val data: MutableList<SeekingProfilesDomainModel>) :
            SeekingProfileDataState()

        data class Error(val message: String) : SeekingProfileDataState()
    }

    /**
     * Within this class only RedirectToLogin is ever assigned to likeDislikeSeekingProfile.
     */
    sealed class LikeDislikeSeekingProfileState {
        object None : LikeDislikeSeekingProfileState()
        object RedirectToLogin : LikeDislikeSeekingProfileState()
        data class Success(val data: String?) : LikeDislikeSeekingProfileState()
        data class Error(val message: String) : LikeDislikeSeekingProfileState()
    }

    /**
     * Favorite carries the member and the favorite flag; HideProfile carries only the member.
     */
    sealed class HandleMemberProfileActionSeekingState {
        object None : HandleMemberProfileActionSeekingState()
        data class Favorite(val memberID: String, val isFavorite: Boolean) :
            HandleMemberProfileActionSeekingState()

        data class HideProfile(val memberID: String) : HandleMemberProfileActionSeekingState()
    }

    /**
     * One goes with the warning at 20 calls within 60 seconds. Two goes with emptying the list and
     * blocking at 40 calls within 120 seconds.
     */
    sealed class SpamPreventionAction {
        object SpamPreventionOne : SpamPreventionAction()
        object SpamPreventionTwo : SpamPreventionAction()
    }
}
