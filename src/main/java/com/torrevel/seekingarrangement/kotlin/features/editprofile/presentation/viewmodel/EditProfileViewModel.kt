/*
 * Holds the state behind the self-profile screens: it loads the editable profile and the profile
 * preview through use-case flows, keeps the loaded EditProfileModel in editProfileDataModel, and
 * publishes results through StateFlows that the UI collects. Edits change that cached model in
 * place first. These cover locations, tags, photo privacy, the primary photo and deletion. Each
 * edit then either republishes the model or starts a network call; for privacy changes, a
 * successful call triggers a fresh fetchUserProfile. Option pickers record choices in two separate
 * maps, the plain mapOfSelectedOptions and the observable mutableMapSelectedOptions, both keyed by
 * the list type set through setCurrentListType, so that type has to be set before a choice is
 * recorded. Helpers turn the profile completion percentage into localized labels.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.model.UserLocationModel
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.UserProfileDomainModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.EditProfileModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.MissingModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.PrimaryPhotoLibrarySelectionModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.EditProfileUseCase
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.SaveProfileUserUseCase
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.SelfProfileViewUseCase
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.UploadedPhotoDeleteUseCase
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.UploadedPhotoMakeAsPrimaryUseCase
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.UploadedPhotoMakePrivateUseCase
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.UploadedPhotoMakePublicUseCase
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.EditProfileFragment
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.ViewSelfProfileFragment
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfilePhoto
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.SeekingTagModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel.MemberProfileState
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel.MemberProfileStateModel
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.updateMetaData
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoUploadState
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SaveProfileDataState
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.repositories.ModelManager

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

/**
 * Hilt-injected view model. The application context is used only for string resources and for
 * updateMetaData. Each use case returns a flow of NetworkResponse that is collected in
 * viewModelScope, so collection stops when the view model is cleared.
 */
@HiltViewModel
class EditProfileViewModel
@Inject constructor(
    @ApplicationContext private val context: Context,
    private val editProfileUseCase: EditProfileUseCase,
    private val selfProfileUseCase: SelfProfileViewUseCase,
    private val saveProfileUserUseCase: SaveProfileUserUseCase,
    private val uploadedPhotoDeleteUseCase: UploadedPhotoDeleteUseCase,
    private val uploadedPhotoMakePrivate: UploadedPhotoMakePrivateUseCase,
    private val uploadedPhotoMakePublic: UploadedPhotoMakePublicUseCase,
    private val uploadedPhotoMakeAsPrimaryUseCase: UploadedPhotoMakeAsPrimaryUseCase
) : ViewModel() {

    // Cache of the last loaded edit-profile response. Most getters and edit methods read and
    // mutate responseData here directly, so before the first successful fetch they work on the
    // default EditProfileModel().
    val editProfileDataModel = EditProfileDataModel()
    val localLocationModel = SetLocationModel()
    // Starts as Loading. Local edits set it to None before republishing Success with the same
    // responseData object; without that step StateFlow would drop the new Success as equal to the
    // current value.
    private val _fetchUserProfileState: MutableStateFlow<FetchUserProfileState> =
        MutableStateFlow(FetchUserProfileState.Loading)

    /*View Profile*/

    val memberProfileData = MemberProfileStateModel()
    // Preview-profile state, written only by fetchUserProfileView.
    private val _userProfileState: MutableStateFlow<MemberProfileState> =
        MutableStateFlow(MemberProfileState.Loading)

    val userProfileState: StateFlow<MemberProfileState> get() = _userProfileState

    /*View Profile*/

    private val _saveProfileData: MutableStateFlow<SaveProfileDataState> = MutableStateFlow(SaveProfileDataState.None)


    // Plain map from list type to choice, written by initialSelectedOption and setGenderText and
    // read by getSelectedId and getSelectedValue. It is separate from mutableMapSelectedOptions,
    // and changes here notify no collector.
    val mapOfSelectedOptions = HashMap<String, SelectedOption>()

    val fetchUserProfileState: StateFlow<FetchUserProfileState> get()= _fetchUserProfileState

    // Cleared by clearMissingData; nothing else in this class reads or fills it.
    var selectedPlusMissingAttributesList = mutableListOf<String>()

    // Collects the edit-profile flow for uid and mirrors each NetworkResponse into
    // _fetchUserProfileState. isFromUserCompleteProfile only chooses UserProfileSuccess over
    // Success for the same data. Each call starts a new collection, so two overlapping calls both
    // update the same state.
    fun fetchUserProfile(uid: String, isFromUserCompleteProfile: Boolean = false) {
        editProfileUseCase.invoke(
            uid
        ).onEach {
            try {

                when (it) {
                    is NetworkResponse.Success -> {

                        // A Success with a null result changes nothing and leaves the previous
                        // state in place.
                        it.result?.let { responseData ->
                            editProfileDataModel.isPageData = true
                            editProfileDataModel.responseData = responseData
                            editProfileDataModel.userProfileDomainModel = responseData.viewProfilePCRModel
                            updateMetaData(context, responseData.metadata)

                            if (!isFromUserCompleteProfile){
                                _fetchUserProfileState.value = FetchUserProfileState.Success(responseData)
                            } else {
                                _fetchUserProfileState.value = FetchUserProfileState.UserProfileSuccess(response = responseData)
                            }
                        }
                    }

                    is NetworkResponse.Loading -> {
                        // Once any page data has loaded, later Loading emissions keep the current
                        // state instead of going back to Loading. This covers, for example, the
                        // refetch after a photo privacy change. isPageData is never set back to
                        // false in this class.
                        if (!editProfileDataModel.isPageData){
                            _fetchUserProfileState.value = FetchUserProfileState.Loading
                        }
                    }

                    is NetworkResponse.Error -> {

                        // The error message is passed through unchanged, unlike saveProfileData,
                        // which replaces it with an empty one.
                        _fetchUserProfileState.value =
                            FetchUserProfileState.Error(it.errorMessage)
                    }
                }

            } catch (e: Exception) {
                e.message.toString();
            }
        }.launchIn(viewModelScope)
    }

    private fun updateWeightVisibility(weight_visible: Boolean){
        ModelManager.getInstance().cacheManager.weightVisible = weight_visible
    }

    // Clears the in-moderation entries for one field in the cached response. For example,
    // "username" also turns off isUsernameEditable, while an unknown input such as "height"
    // changes nothing. No state is republished, so the screen sees the change only when it next
    // reads the model.
    fun updateLocalModerationDataCopy(input: String) {
        when(input) {
            "looking_for" -> {
                editProfileDataModel.responseData.inModeration.lookingFor = emptyList()
            }
            "username" -> {
                editProfileDataModel.responseData.isUsernameEditable = false
                editProfileDataModel.responseData.inModeration.username = emptyList()
            }
            "heading" -> {
                editProfileDataModel.responseData.inModeration.heading = emptyList()
            }
            "about_me" -> {
                editProfileDataModel.responseData.inModeration.aboutMe = emptyList()
            }
        }
    }

    // Returns both the save and fetch flows to None, so a screen that starts collecting again does
    // not receive the last Success or Error, which StateFlow would otherwise hand to every new
    // collector.
    fun resetUserProfileData(){
        _saveProfileData.value = SaveProfileDataState.None
        _fetchUserProfileState.value = FetchUserProfileState.None
    }

    // Stores the chosen location in the cached response, records its name under the
    // "primary_location" list type in the observable selection map, and republishes the same
    // responseData as Success. It also leaves currentListType set to "primary_location" for later
    // addItemDataMap calls. The secondary and other variants below repeat this with their own
    // field and key.
    fun updateUserEditProfilePrimaryLocation(model: UserLocationModel) {
        _fetchUserProfileState.value = FetchUserProfileState.None
        editProfileDataModel.responseData.primaryLocation = model
        setCurrentListType("primary_location")
        addItemDataMap(model.name, model.name)
        _fetchUserProfileState.value = FetchUserProfileState.Success(editProfileDataModel.responseData)
    }

    fun updateUserEditProfileSecondaryLocation(model: UserLocationModel) {
        _fetchUserProfileState.value = FetchUserProfileState.None
        editProfileDataModel.responseData.secondaryLocation = model
        setCurrentListType("secondary_location")
        addItemDataMap(model.name, model.name)
        _fetchUserProfileState.value = FetchUserProfileState.Success(editProfileDataModel.responseData)
    }

    fun updateUserEditProfileOtherLocation(model: UserLocationModel) {
        _fetchUserProfileState.value = FetchUserProfileState.None
        editProfileDataModel.responseData.otherLocation = model
        setCurrentListType("other_location")
        addItemDataMap(model.name, model.name)
        _fetchUserProfileState.value = FetchUserProfileState.Success(editProfileDataModel.responseData)
    }

    // Loads the preview profile; an empty viewProfileData list sets pageData to false. The PCR
    // model from this response replaces editProfileDataModel.userProfileDomainModel, just as
    // fetchUserProfile does. The timer and percentage getters below therefore follow whichever of
    // the two fetches finished last.
    fun fetchUserProfileView(userUid: String) {
        selfProfileUseCase.invoke(
            uid =
            userUid
        ).onEach { it ->
            try {

                when (it) {
                    is NetworkResponse.Success -> {

                        it.result?.let { data ->
                            var isPageData = true
                            if (data.viewProfileData.isEmpty()) {
                                isPageData = false
                            }
                            memberProfileData.pageData = isPageData
                            memberProfileData.memberProfileData = data.viewProfileData
                            editProfileDataModel.userProfileDomainModel = data.viewProfilePCRModel
                            _userProfileState.value = MemberProfileState.Success(data.viewProfileData)
                            updateMetaData(
                                context,
                                data.viewProfilePCRModel.metadata
                            )
                        }

                    }

                    is NetworkResponse.Loading -> {
                        // Unlike fetchUserProfile, every Loading emission resets this state, even
                        // when data is already shown.
                        _userProfileState.value = MemberProfileState.Loading
                    }

                    is NetworkResponse.Error -> {

                        // The exact error text "isRedirectToLogin" is treated as a signal and
                        // becomes RedirectToLogin; every other error keeps its text.
                        if (it.errorMessage == "isRedirectToLogin"){
                            _userProfileState.value =
                                MemberProfileState.RedirectToLogin
                        }else {
                            _userProfileState.value =
                                MemberProfileState.Error(it.errorMessage)
                        }
                    }
                }

            } catch (e: Exception) {
                e.message.toString()
            }
        }.launchIn(viewModelScope)
    }

    fun getTimeLeft(): String {
        return editProfileDataModel.userProfileDomainModel.timeLeft
    }

    // Compares text, not numbers. Only the exact strings "0.0" and "0" count as not started, so a
    // value like "0.00" or "12.5" returns true.
    fun isTimerStart(): Boolean {
        return (editProfileDataModel.userProfileDomainModel.timeLeft != "0.0")
                && (editProfileDataModel.userProfileDomainModel.timeLeft != "0")

    }

    fun getProfilePercentagePCR(): Int {
        return editProfileDataModel.userProfileDomainModel.profileCompletePercentagePCR
    }

    // True only at exactly 100. A value of 99 gives false here, even though setProfileStatusLabel
    // already labels it complete.
    fun isPCRProfileCompleted(): Boolean{
        return editProfileDataModel.userProfileDomainModel.profileCompletePercentagePCR == 100
    }

    // Buckets are 0..25 unsearchable, 26..50 view only, 51..98 incomplete and 99..100 complete;
    // anything else, such as -1 or 150, falls back to unsearchable. For example, 50 gives view
    // only and 51 gives incomplete.
    fun setProfileStatusLabel(profilePercentage:Int):String{

        return when{
            profilePercentage in 0..25 -> context.getString(R.string.unsearchable)
            26 <= profilePercentage && profilePercentage < 51 -> context.getString(R.string.view_only)
            51 <= profilePercentage && profilePercentage < 99 -> context.getString(R.string.incomplete)
            99 <= profilePercentage && profilePercentage < 101 -> context.getString(R.string.complete)
            else -> context.getString(R.string.unsearchable)
        }
    }
    // The ranges 0..25, 26..50 and 51..75 each get their own title. Values of 76 and above, and
    // negatives, get the same text as 0..25.
    fun setProfileTitleLabel(profilePercentage:Int):String{
        return when{
            profilePercentage in 0..25 -> context.getString(R.string.they_can_t_see_your_profile_yet)
            26 <= profilePercentage && profilePercentage < 51 -> context.getString(R.string.they_can_see_you_but_can_t_interact_with_you)
            51 <= profilePercentage && profilePercentage < 76 -> context.getString(R.string.finish_your_profile_for_better_responses)
            else -> context.getString(R.string.they_can_t_see_your_profile_yet)
        }
    }
    // Same buckets as setProfileTitleLabel: values from 76 up and below 0 reuse the 0..25
    // subtitle.
    fun setProfileSubTitleLabel(profilePercentage:Int):String{
        return when{
            profilePercentage in 0..25 -> context.getString(R.string.complete_your_profile_so_successful_members_can_find_you)
            26 <= profilePercentage && profilePercentage < 51 -> context.getString(R.string.complete_your_profile_so_you_can_message_and_request_to_view_private_photos)
            51 <= profilePercentage && profilePercentage < 76 -> context.getString(R.string.complete_your_profile_to_be_found_by_more_members_and_give_them_something_to_message_you_about)
            else -> context.getString(R.string.complete_your_profile_so_successful_members_can_find_you)
        }
    }
    // 0..25 gives the missing-out title and 26..50 the interact title. Every other value,
    // including 51 to 100, gives the almost-there title.
    fun setMissingCompleteTitleLabel(profilePercentage:Int):String{
        return when{
            profilePercentage in 0..25 -> context.getString(R.string.you_re_missing_out)
            26 <= profilePercentage && profilePercentage < 51 -> context.getString(R.string.they_want_to_interact_with_you)
            26 <= profilePercentage && profilePercentage < 51 -> context.getString(R.string.you_re_almost_there)
            else -> context.getString(R.string.you_re_almost_there)
        }
    }

    // Same three buckets as the title helpers; 76 and above fall back to the 0..25 text.
    fun setMissingCompleteSubOneTitleLabel(profilePercentage:Int):String{
        return when{
            profilePercentage in 0..25 -> context.getString(R.string.complete_your_profile_so_attractive_members_can_find_you_you_will_not_be_seen_searched_or_able_to_send_messages_until_this_is_resolved)
            26 <= profilePercentage && profilePercentage < 51 ->context.getString(R.string.complete_your_profile_so_you_can_message_and_request_to_view_private_photos)
            51 <= profilePercentage && profilePercentage < 76 ->context.getString(R.string.complete_your_profile_to_be_found_by_more_members_give_them_something_to_message_you_about)
            else -> context.getString(R.string.complete_your_profile_so_attractive_members_can_find_you_you_will_not_be_seen_searched_or_able_to_send_messages_until_this_is_resolved)
        }
    }

    // 26..75 share the short note text. 0..25 and everything outside 0..75 get the longer
    // approved-photo text.
    fun setMissingCompleteSubTwoTitleLabel(profilePercentage:Int):String{
        return when{
            profilePercentage in 0..25 -> context.getString(R.string.when_your_account_has_an_approved_photo_you_will_become_viewable_by_other_members_photos_may_take_up_to_48_hours_to_approve)
            26 <= profilePercentage && profilePercentage < 51 -> context.getString(R.string.note_photos_may_take_up_to_48_hours_to_approve)
            51 <= profilePercentage && profilePercentage < 76 -> context.getString(R.string.note_photos_may_take_up_to_48_hours_to_approve)
            else -> context.getString(R.string.when_your_account_has_an_approved_photo_you_will_become_viewable_by_other_members_photos_may_take_up_to_48_hours_to_approve)
        }
    }

    // Read-only view of the save state; it starts at None, and resetUserProfileData returns it
    // there.
    fun getSaveProfileData(): StateFlow<SaveProfileDataState> = _saveProfileData

    // Posts body for userUid and maps the result flow onto _saveProfileData. Success carries the
    // result, with null turned into an empty value by orEmpty. Any Error becomes Error with an
    // empty message. Every other response, Loading included, becomes Loading.
    fun saveProfileData(userUid: String, body: HashMap<String, Any>) {

        saveProfileUserUseCase.invoke(
            userUid = userUid, body = body
        ).onEach { it ->
            when (it) {
                is NetworkResponse.Success -> {
                    _saveProfileData.value = SaveProfileDataState.Success(it.result.orEmpty())

                }

                is NetworkResponse.Error -> {
                    _saveProfileData.value =
                        SaveProfileDataState.Error("")
                }

                else -> _saveProfileData.value =
                    SaveProfileDataState.Loading
            }
        }.launchIn(viewModelScope)
    }

    // Wraps one field into a request body for saveProfileData; for example, ("heading", "Hi")
    // gives {heading=Hi}.
    fun createSaveUserProfileBody(inputType: String, inputData: Any): HashMap<String, Any> {
        return hashMapOf(inputType to inputData)
    }


    // Reads the stored minimum age string, falling back to 18 when it is empty. A non-empty value
    // must be a plain integer such as "21", because toInt throws on anything else.
    fun getMinAge(): Int {
        return if (editProfileDataModel.responseData.minAge.isNotEmpty()) {
            editProfileDataModel.responseData.minAge.toInt()
        } else {
            18
        }
    }

    // Same rule as getMinAge, with a fallback of 60.
    fun getMaxAge(): Int {
        return if (editProfileDataModel.responseData.maxAge.isNotEmpty()) {
            editProfileDataModel.responseData.maxAge.toInt()
        } else {
            60
        }
    }

    // For example, (21, 35) gives {preferred_min_age=21, preferred_max_age=35}. No ordering check
    // is made between the two values.
    fun createAgePreferenceBody(minAge: Int, maxAge: Int): HashMap<String, Any> {
        return hashMapOf(
            "preferred_min_age" to minAge,
            "preferred_max_age" to maxAge
        )
    }

    //    ------------------------------------  Progress Bar Percentage  ---------------------------------------------------//

    private val currentIndex = MutableStateFlow(1)
    private val currentListType = MutableStateFlow<String>("")
    var chipManagementData: List<SelectOptionsBean> = mutableListOf()
    var selectOptionsBeansL: ArrayList<SelectOptionsBean> = arrayListOf()
    // Holds the last result of getGenderPreferences and is overwritten on each call.
    var genderPreferences: List<String> = listOf()


    // The three location UID getters read the cached response, so before any fetch succeeds they
    // read the default EditProfileModel().
    fun getPrimaryLocationUid(): String {
        return editProfileDataModel.responseData.primaryLocation.locationUID
    }

    fun getSecondaryLocationUid(): String {
        return editProfileDataModel.responseData.secondaryLocation.locationUID
    }

    fun getOtherLocationUid(): String {
        return editProfileDataModel.responseData.otherLocation.locationUID
    }

    fun getMissingData(): MissingModel {
        return editProfileDataModel.responseData.missingData
    }

    fun clearMissingData() {
        selectedPlusMissingAttributesList.clear()
    }

    // True only when all three missing lists are null or empty; a single non-empty list is enough
    // to return false.
    fun isMissingEmptyData(): Boolean {
        return (editProfileDataModel.responseData.missingData.isSearchable.isNullOrEmpty()
                && editProfileDataModel.responseData.missingData.canInteract.isNullOrEmpty()
                && editProfileDataModel.responseData.missingData.isPcrComplete.isNullOrEmpty())
    }

    // Three outcomes are possible. An absent key gives "Undefined". A present key gives its
    // selectedId. A present entry with a null or empty id gives an empty string, and
    // isSelectedData treats that the same as an absent key.
    fun getSelectedId(key: String): String {
        return if (mapOfSelectedOptions.containsKey(key)) {
            mapOfSelectedOptions[key]?.selectedId.orEmpty().ifEmpty{ "" }
        } else {
            "Undefined"
        }
    }

    // Unlike getSelectedId, a missing key gives an empty string, not "Undefined".
    fun getSelectedValue(currentPage: String): String {
        return mapOfSelectedOptions[currentPage]?.selectedValue.orEmpty().ifEmpty{ "" }
    }

    // Looks up the option list for key in the shared cache's hashMapProfileAttributes. A null or
    // empty map, a missing key or an empty list each give a new empty list, so callers never
    // receive null.
    fun getDataList(key: String): List<SelectOptionsBean> {
        ModelManager.getInstance().cacheManager.hashMapProfileAttributes.let {
            return if (!it.isNullOrEmpty() && it[key]?.isNotEmpty() == true) {
                it[key]!!
            } else {
                arrayListOf()
            }
        }
    }

    // Returns true when the current list type has no usable choice in mapOfSelectedOptions,
    // meaning the id is missing ("Undefined") or empty. It returns false once a non-empty id is
    // stored.
    fun isSelectedData(): Boolean {
        return (getSelectedId(getCurrentListType()).equals(
            "Undefined", ignoreCase = true
        ) || getSelectedId(
            getCurrentListType()
        ).isEmpty())
    }

    // Seeds mapOfSelectedOptions for currentListType and replaces any earlier choice for that key;
    // the observable map is not touched.
    fun initialSelectedOption(currentListType: String, id: String, value: String) {
        return mapOfSelectedOptions.set(currentListType, SelectedOption(id, value))
    }

    // Resets the step counter to 1, its starting value.
    fun setInitialIndexProgressbar() {
        currentIndex.value = 1
    }

    // These use postfix operators, so they return the value from before the change. With the index
    // at 1, updateCurrentIndexProgressBar returns 1 and leaves 2; decreaseCurrentIndexProgressBar
    // then returns 2 and leaves 1. No bounds are applied in either direction.
    fun updateCurrentIndexProgressBar(): Int = currentIndex.value++

    fun decreaseCurrentIndexProgressBar(): Int = currentIndex.value--

    fun getCurrentIndexProgressBar(): Int = currentIndex.value

    // Sets the key used by addItemDataMap, setGenderText and isSelectedData. If it is not set
    // before a choice is recorded, the entry lands under the previous key.
    fun setCurrentListType(type: String) {
        currentListType.value = type
    }

    fun getCurrentListType(): String {
        return currentListType.value
    }

    // Case-insensitively maps "male" or "female" to a one-id list, and any other text, such as
    // "both", to both ids. It stores that list in genderPreferences and records the matching
    // localized label under the current list type.
    fun getGenderPreferences(type: String): List<String> {

        when {
            type.equals("male", ignoreCase = true) -> {
                genderPreferences = listOf("248")
                ContextCompat.getString(context, R.string.male).run {
                    setGenderText(this)

                }

            }

            type.equals("female", ignoreCase = true) -> {
                genderPreferences = listOf("249")
                ContextCompat.getString(context, R.string.female).run {
                    setGenderText(this)
                }
            }

            else -> {
                genderPreferences =
                    listOf("248", "249")
                ContextCompat.getString(context, R.string.everyone).run {
                    setGenderText(this)
                }

            }
        }
        return genderPreferences
    }

    // Writes the label into both selection maps under the current list type, using the label as
    // both id and value.
    private fun setGenderText(gender: String) {
        mapOfSelectedOptions.set(
            getCurrentListType(),
            SelectedOption(
                selectedId = gender, selectedValue = gender
            )
        )
        addItemDataMap(gender, gender)
    }
    // Mutable holder for the tab position; getSelectedTabPosition returns the default of 1 until
    // updateSelectedTabPosition runs.
    data class SelectTabPosition(var selectedPosition: Int = 1)

    fun updateSelectedTabPosition(position: Int) {
        selectTabPosition.selectedPosition = position
    }

    fun getSelectedTabPosition():Int = selectTabPosition.selectedPosition

    // Declared after the methods that use it; that works because those methods can only run after
    // construction has finished.
    private var selectTabPosition = SelectTabPosition()

    // Builds new fragment instances on every call, with the preview first and the editor second.
    fun getTabList(): MutableList<Fragment> {
       return mutableListOf<Fragment>().apply {
            add(ViewSelfProfileFragment())
            add(EditProfileFragment())
        }
    }

    //    ---------------------   Update Tab States -------------------------------------//
    private val _refreshEditProfileDataStates: MutableStateFlow<RefreshEditProfileDataOnPageChange> =
        MutableStateFlow(RefreshEditProfileDataOnPageChange.None)
    fun getRefreshEditProfileDataStates(): StateFlow<RefreshEditProfileDataOnPageChange> =
        _refreshEditProfileDataStates

    // Passing the same object again, for example EditProfile twice, does not notify collectors,
    // because StateFlow skips equal values. Setting None in between makes the next value count as
    // new.
    fun refreshEditProfilePage(page: RefreshEditProfileDataOnPageChange) {
        _refreshEditProfileDataStates.value = page
    }

//    ------------------------------------ On Every Item Selected Add Their's Map Of Id's  ---------------------------------------------------//

    private val _mutableMapSelectedOptions: MutableStateFlow<MutableMap<String, SelectedOption>> = MutableStateFlow(mutableMapOf())

    // Exposes the current map object itself, so code holding it also sees later in-place changes
    // such as clearSelectedDataMap.
    val mutableMapSelectedOptions: StateFlow<MutableMap<String, SelectedOption>> get() = _mutableMapSelectedOptions

    // Stores the caller's own map object as the new value. Later changes the caller makes to that
    // map show here too, but they do not cause a new emission.
    fun updateSelectedDataMap(updateMap: MutableMap<String, SelectedOption>) {
        _mutableMapSelectedOptions.value = updateMap
    }

    // Copies the current map before changing it, so the flow gets a new, unequal map and emits,
    // while any map handed out earlier stays as it was.
    private fun addOrUpdateSelectedOption(key: String, selectedOption: SelectedOption) {
        val currentMap = _mutableMapSelectedOptions.value.toMutableMap()
        currentMap[key] = selectedOption
        _mutableMapSelectedOptions.value = currentMap
    }
    // Missing keys and null values both give an empty string.
    fun getSelectedOptionValue(key: String): String {
        return _mutableMapSelectedOptions.value[key]?.selectedValue.orEmpty().ifEmpty { "" }
    }

    // Records a choice under the current list type. For example, after
    // setCurrentListType("primary_location") the entry is stored under that key, replacing any
    // earlier entry.
    fun addItemDataMap(selectedId: String, selectedValue: String) {
        addOrUpdateSelectedOption(getCurrentListType(),SelectedOption(selectedId = selectedId, selectedValue = selectedValue))
    }

    // Empties the current map in place without assigning a new value. The flow therefore does not
    // emit, and collectors see the empty map only when they next read it.
    fun clearSelectedDataMap() {
        _mutableMapSelectedOptions.value.clear()
    }



//    ------------------- Add Seeking List Data ----------------------------------//

    val _selectedTagsList: MutableStateFlow<MutableList<SeekingTagModel>> = MutableStateFlow(mutableListOf())
    val selectedTagsList: StateFlow<MutableList<SeekingTagModel>> get() = _selectedTagsList
    // Returns the live list currently held by the flow, not a copy.
    val selectedTagsList_2 get() = _selectedTagsList.value

    // Publishes a fresh mutable copy of list so the flow emits, and stores the caller's list
    // itself in the cached response's seekingTags.
    fun updateTagList(list: List<SeekingTagModel>){
        _selectedTagsList.value = list.toMutableList()
        editProfileDataModel.responseData.seekingTags = list
    }

    // Height list position kept in editProfileDataModel; it stays -1 until this is called.
    fun setSelectedPosition(position: Int ){
        editProfileDataModel.selectedHeightPosition = position
    }
    fun getSelectedPosition(): Int = editProfileDataModel.selectedHeightPosition

//    --------------   Photos Add ---------------//

    fun getUserPhotoList(): MutableList<MemberProfilePhoto> = editProfileDataModel.responseData.photoList

    // Counts photo entries whose photolink is non-empty, using the same test as
    // getFilledPhotosCount.
    fun getUploadedPhotosCount() = getUserPhotoList().count { it.photolink.isNotEmpty() }

    // Set to true after each local photo-list change. resetAddPhotoState, or the first step of
    // some methods below, sets it back to false so that the next true is a new value that reaches
    // collectors.
    private val _photoAddedFlow = MutableStateFlow(false)
    val photoAddedFlow: StateFlow<Boolean> = _photoAddedFlow

    fun resetAddPhotoState() {
        _photoAddedFlow.value = false
    }

    // Returns the first photo with that photoUid, or null when none matches.
    fun getEditablePhoto(photoUID: String): MemberProfilePhoto? {
       return getUserPhotoList().find { it.photoUid == photoUID }
    }

    private fun getFilledPhotosCount(): Int {
        return getUserPhotoList().count { it.photolink.isNotEmpty() }
    }

    //    ------   Photos Add Move To Private -------------

    fun updatePhotoPrivate(userUID: String, photoUid: String) {
        // The list entry is marked private before the request, so the screen can update at once.
        // Success refetches the whole profile through fetchUserProfile; Error and Loading change
        // nothing here, so the local flag stays as set.
        updatePrimaryAndPublic(photoUid, true)
        // None first, so the Success published by the refetch differs from the current state even
        // when the data is equal.
        _fetchUserProfileState.value = FetchUserProfileState.None
        uploadedPhotoMakePrivate.invoke(userUID, photoUid)
            .onEach {
                when (it) {
                    is NetworkResponse.Success -> {
                        fetchUserProfile(userUID)
                    }
                    is NetworkResponse.Error -> {

                    }
                    else -> {

                    }
                }
            }.launchIn(viewModelScope)
    }

    //    ------   Photos Add Move To Public -------------
    fun updatePhotoPublic(userUID: String, photoUid: String) {
        // Same sequence as updatePhotoPrivate, with the private flag cleared.
        updatePrimaryAndPublic(photoUid, false)
        _fetchUserProfileState.value = FetchUserProfileState.None
        uploadedPhotoMakePublic.invoke(userUID, photoUid)
            .onEach {
                when (it) {
                    is NetworkResponse.Success -> {
                        fetchUserProfile(userUID)
                    }
                    is NetworkResponse.Error -> {

                    }
                    else -> {

                    }
                }
            }.launchIn(viewModelScope)
    }

    //   -----------  update photo private and public
    private fun updatePrimaryAndPublic(photoUid: String, isPrivatePhoto: Boolean) {
        // If no photo has this photoUid, the list is unchanged but the flag still ends at true.
        _photoAddedFlow.value = false
        getUserPhotoList().find { photoModel -> photoModel.photoUid == photoUid }?.let {
            it.isPrivatePhoto = isPrivatePhoto
        }
        _photoAddedFlow.value = true
    }

    //    ----   delete Photos
    fun deletePhoto(photoUri: String, userUid: String) {
        // Remove existing photo from the list on photoUri..
        getUserPhotoList().find { it.photolink == photoUri }
            .also {
                // Only photos already uploaded are deleted on the server, and that flow is
                // launched without observing its results. The local entry is removed either way.
                if (it?.photoUploadState == PhotoUploadState.Uploaded) {
                    uploadedPhotoDeleteUseCase.invoke(userUid, it.photoUid).launchIn(viewModelScope)
                }
                it?.let {memberProfilePhoto ->
                    getUserPhotoList().remove(memberProfilePhoto)
                }
            }
        // Tops the list back up with placeholders. If removal leaves 5 entries, itemCount is 1. If
        // the list still has 6 entries, for example when no photo matched, itemCount is forced to
        // 1 and the list grows to 7.
        var itemCount = 6 - getUserPhotoList().size
        if (itemCount == 0)
            itemCount = 1
        val lastIndex = getUserPhotoList().size
        // Every placeholder is inserted at the same index, lastIndex, so each new one goes in
        // front of those added before it.
        repeat(itemCount) {
            // A placeholder is marked default only when the list was empty (lastIndex 0) and it is
            // the last one inserted. Because it is inserted last at index 0, it ends up first; an
            // empty list thus gets six placeholders, the first marked default.
            getUserPhotoList().add(lastIndex, MemberProfilePhoto(isDefaultPhoto = lastIndex == 0 && it == itemCount - 1))
        }
        try {
            // Marks whatever is now first as the large tile; isBigItem on the other entries is not
            // cleared here.
            getUserPhotoList().first().apply {
                isBigItem = true
            }
        } catch (_: Exception) {
        }
        // With exactly five filled photos, the trailing entry is dropped. For example, six filled
        // minus the deleted one gives five filled plus one added placeholder, and that placeholder
        // is removed.
        if (getFilledPhotosCount() == 5) {
            getUserPhotoList().last().let {
                getUserPhotoList().remove(it)
            }
        }
        _photoAddedFlow.value = true
    }

    //  ---------------  update Primary Photo -------------
    fun updateNewPrimary(
        userUid: String,
        photoUid: String
    ) {
        // Clears the default and big flags on every photo, then gives the chosen photo the big,
        // default and not-private settings and moves it to the front before the request.
        _photoAddedFlow.value = false
        try {
            getUserPhotoList().let {
                it.forEach { model ->
                    model.isDefaultPhoto = false
                    model.isBigItem = false
                }
            }
            getUserPhotoList().find { it.photoUid == photoUid }?.also {
                it.isBigItem = true
            }
            getUserPhotoList().find { it.photoUid == photoUid }?.also {
                it.isDefaultPhoto = true
            }
            getUserPhotoList().find { it.photoUid == photoUid }?.also {
                it.isPrivatePhoto = false
            }

            // sortBy is stable and false sorts before true, so the default photo moves first and
            // the others keep their order: [A, B, C] with B as the new default becomes [B, A, C].
            val pickerPhotos = getUserPhotoList()
            // The new primary photo goes first
            pickerPhotos.sortBy { !it.isDefaultPhoto }
            Timber.e("pickerPhotos=$pickerPhotos")

            // The body only flags the photo as default. The use-case flow is launched without
            // observing its results, so the local reorder stays even if the request fails.
            val body: HashMap<String, Any> = hashMapOf(
                "is_default" to 1
            )
            uploadedPhotoMakeAsPrimaryUseCase.invoke(userUid, photoUid, body).launchIn(viewModelScope)
        } catch (_: Exception) {

        }
        _photoAddedFlow.value = true
    }

    // Builds the menu in a fixed order: view, optional update, move to private, delete. For
    // example, false gives three items and true gives four.
    fun getDefaultPhotoOptionList(isEligibleToUpdateProfilePicture: Boolean): ArrayList<String> {
        val items = arrayListOf<String>()
        items.add(context.getString(R.string.view_profile_picture_label))
        if (isEligibleToUpdateProfilePicture) items.add(context.getString(R.string.update_profile_picture_label))
        items.addAll(
            listOf(
                context.getString(R.string.move_to_private_label),
                context.getString(R.string.delete_photo_label)
            )
        )
        return items
    }

    // Mutable cache for the edit screen. It holds responseData from fetchUserProfile and the PCR
    // model from whichever fetch last succeeded. It also holds the isPageData flag that suppresses
    // later Loading states and the chosen height position, which is -1 until set.
    data class EditProfileDataModel(
        var isPageData: Boolean = false,
        var responseData: EditProfileModel = EditProfileModel(),
        var userProfileDomainModel: UserProfileDomainModel = UserProfileDomainModel(),
        var selectedHeightPosition: Int = -1
    )

    // Signals which tab should reload; the value is held in _refreshEditProfileDataStates and set
    // through refreshEditProfilePage.
    sealed class RefreshEditProfileDataOnPageChange {
        object None: RefreshEditProfileDataOnPageChange()
        object EditProfile: RefreshEditProfileDataOnPageChange()
        object ViewProfile: RefreshEditProfileDataOnPageChange()

    }

    // States for the edit-profile fetch. Success and UserProfileSuccess carry the same model and
    // differ only by the caller's isFromUserCompleteProfile flag. None is the neutral value set
    // before republishing, and Loading and Error follow the network response.
    sealed class FetchUserProfileState{
        data class UserProfileSuccess(val response: EditProfileModel):FetchUserProfileState()
        data class Success(val response: EditProfileModel):FetchUserProfileState()
        data class Error(val errorMessage: String):FetchUserProfileState()
        object None: FetchUserProfileState()
        object Loading: FetchUserProfileState()
    }

    sealed class SaveUserProfileDataState{
        data class Success(val result: UserLocationModel?):SaveUserProfileDataState()
        data class Error(val message: String):SaveUserProfileDataState()
        object  None :SaveUserProfileDataState()
        object  Loading :SaveUserProfileDataState()
    }

    // Plain holder for a chosen place, kept in localLocationModel; every field starts at 0.0 or an
    // empty string.
    data class SetLocationModel  (
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
        var city: String? = "",
        var country: String? = "",
        var region: String? = "",
        var placeId: String? = "",
        var countryCode: String? ="",
    )


    // Keeps only the photos that pass isCheckPhotoEligibilityForPrimary, in list order, and passes
    // true as the third argument only for the first of them. For example, if photos A and C
    // qualify, A gets true and C gets false.
    fun getPublicAndApproved(): List<PrimaryPhotoLibrarySelectionModel> {
        return getUserPhotoList().filter { isCheckPhotoEligibilityForPrimary(it) }.mapIndexed { index, model ->
            PrimaryPhotoLibrarySelectionModel(model.photolink, model.photoUid, index == 0)
        }
    }

    //    ------- for Primary Eligibility for Primary Photo -------
    private fun isCheckPhotoEligibilityForPrimary(photoModel: MemberProfilePhoto): Boolean {
        // A photo qualifies only when it is primary eligible and is not shadow approved, pending,
        // denied or already the default photo, so the current primary never appears in the list.
        return !photoModel.isShadowApproved
                && photoModel.isPrimaryEligible
                && !photoModel.isPendingApproval
                && !photoModel.isDenied
                && !photoModel.isDefaultPhoto
    }
}
