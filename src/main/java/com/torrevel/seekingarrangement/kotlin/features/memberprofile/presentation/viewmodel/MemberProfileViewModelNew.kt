/*
 * Holds the state of a member-profile screen: it fetches the profile sections once through the
 * profile use case, keeps them in memberProfileData, and reports them through memberProfileState.
 * Later local edits, such as favorite, conversation, hide label, photo request and pager position,
 * change the cached items in place and then report the same list again as Success. The pageData
 * flag makes a repeat fetch reuse that cache instead of the network until resetState clears it.
 * The basic-info section is also kept in _memberProfileAttributes, which backs the getters for
 * member UID, gender, blocked and reported flags. The other use cases either only send a request
 * or report into requestPrivatePhotoSate.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.AboutMeModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.LookingForModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberBasicAttributeInfo
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberHistoryModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfileActionsNotesAndGiftListModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfileBasicInfo
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfilePhoto
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.MemberProfileUseCase
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.MorePhotoUploadRequestUseCase
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.RegisterMemberViewedUseCase
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.RequestAskVerifyUseCase
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.RequestToPrivatePhotoUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.updateMetaData
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import javax.inject.Inject

/**
 * Hilt builds this with the five use cases and the application context, which is used for string
 * resources and for metadata updates.
 */
@HiltViewModel
class MemberProfileViewModelNew @Inject constructor(
    private val memberProfileUseCase: MemberProfileUseCase,
    private val requestAskVerifyUseCase: RequestAskVerifyUseCase,
    private val requestToPrivatePhotoUseCase: RequestToPrivatePhotoUseCase,
    private val morePhotoUploadRequestUseCase: MorePhotoUploadRequestUseCase,
    private val registerMemberViewedUseCase: RegisterMemberViewedUseCase,
    @ApplicationContext private val mContext: Context
) : ViewModel() {

    /**
     * Starts at Loading. Each later change assigns a new Success that wraps the same cached list,
     * so observers re-read the mutated items.
     */
    private val _memberProfileState = MutableStateFlow<MemberProfileState>(MemberProfileState.Loading)
    val memberProfileState: StateFlow<MemberProfileState> get() = _memberProfileState
    /**
     * Replaced as a whole by handleFavUnFavStates and removeUserFromSearch. setProfileAttributes
     * changes only isFavorite on the current instance.
     */
    var handleMemberProfileActions =  HandleMemberProfileActions()

    /**
     * Cache shared by every method below: pageData says whether it may be reused, and
     * memberProfileData is the list of section objects.
     */
    val memberProfileData = MemberProfileStateModel()
    /**
     * Starts as a default MemberProfileBasicInfo, so attribute getters return default values until
     * a fetch finds a basic-info section.
     */
    private val _memberProfileAttributes = MutableStateFlow(MemberProfileBasicInfo())
    private val memberProfileAttributes: StateFlow<MemberProfileBasicInfo> get() = _memberProfileAttributes

    private val _requestPrivatePhotoSate =
        MutableStateFlow<RequestPrivatePhotoSate>(RequestPrivatePhotoSate.Loading)
    val requestPrivatePhotoSate: StateFlow<RequestPrivatePhotoSate> get() = _requestPrivatePhotoSate

    /**
     * Starts at 1 until setViewPagerPosition is called.
     */
    private var _setViewPagerPhotoPosition = MutableStateFlow(1)
    private var _setViewPagerPhotoURL = MutableStateFlow("")
    private var _setMessageSourceType = MutableStateFlow("")
    private var _isPrivatePhoto = MutableStateFlow(false)

    /**
     * Null means no pending redirection. true or false comes from userAgreementPageRedirection,
     * and resetUserAgreementPageRedirection returns it to null once handled.
     */
    private val _userAgreementPageRedirectionState = MutableStateFlow<Boolean?>(null)
    val userAgreementPageRedirectionState: StateFlow<Boolean?> get() = _userAgreementPageRedirectionState

    fun fetchMemberProfileData(
        userUid: String,
        memberUid: String,
        isWeightVisible: Boolean
    ) {
        // Any earlier call that set pageData to true, whether a fetch or a local edit, makes this
        // return the cached list without calling the use case.
        if(memberProfileData.pageData){
            _memberProfileState.value = MemberProfileState.Success(memberProfileData.memberProfileData)
            return
        }

        // launchIn starts a new collection in viewModelScope on every call. The returned Job is
        // not kept, so collection stops only when the flow ends or the ViewModel is cleared.
        memberProfileUseCase.invoke(userUid, memberUid, isWeightVisible).onEach { result ->
            try {
                when (result) {
                    is NetworkResponse.Success -> {
                        if (result.result != null) {
                            // An empty result leaves pageData false, so the next call fetches
                            // again instead of showing an empty cache.
                            memberProfileData.pageData = result.result.isNotEmpty()
                            // Runs before the list is stored and emitted, so attribute getters
                            // already hold the new data when observers receive Success.
                            setProfileAttributes(result.result)
                            // Copies the list, but its items are the same objects, and the
                            // in-place edits below change those items.
                            memberProfileData.memberProfileData = result.result.toMutableList()
                            _memberProfileState.value = MemberProfileState.Success(memberProfileData.memberProfileData)
                        }
                    }
                    is NetworkResponse.Loading -> _memberProfileState.value =
                        MemberProfileState.Loading

                    is NetworkResponse.Error -> {
                        // This exact error text is treated as a signal to go to login, not as a
                        // message to show.
                        if (result.errorMessage == "isRedirectToLogin")
                            _memberProfileState.value = MemberProfileState.RedirectToLogin
                        else _memberProfileState.value =
                            MemberProfileState.Error(result.errorMessage)
                    }
                }
            } catch (e: Exception) {
                // A thrown exception is swallowed, and the state keeps whatever it held before.
                e.message.toString()
            }
        }.launchIn(viewModelScope)
    }

    fun setProfilePercentageCompleted(profilePercentageCompleted: Int) {
        // Only basic-info sections carry the completion percentage. Other section types are
        // skipped.
        memberProfileData.memberProfileData?.forEach { item ->
            if (item is MemberProfileBasicInfo) {
                item.profileAttributes.profilePercentageCompleted = profilePercentageCompleted
            }
        }
        memberProfileData.pageData = true
        _memberProfileState.value = MemberProfileState.Success(memberProfileData.memberProfileData)
    }

    fun handleFavUnFavStates(isFavorite: Boolean, memberID: String) {
        // Setting None first makes the next Success differ from the current value, so StateFlow
        // emits it even if it equals the previous Success. A slow collector may only see the final
        // Success.
        _memberProfileState.value = MemberProfileState.None

        // A new actions object carries only the favorite flag and member id, and every other field
        // takes its default.
        handleMemberProfileActions =  HandleMemberProfileActions(isFavorite, memberID)

        // Four section types carry their own isFavorited copy, and each is updated so all sections
        // agree. Any other type is left unchanged.
        memberProfileData.memberProfileData?.forEach { item ->
            when (item) {
                is MemberProfileBasicInfo -> item.profileAttributes.isFavorited = isFavorite
                is AboutMeModel -> item.profileAttributes.isFavorited = isFavorite
                is LookingForModel -> item.profileAttributes.isFavorited = isFavorite
                is MemberBasicAttributeInfo -> item.profileAttributes.isFavorited = isFavorite
            }
        }
        memberProfileData.pageData = true
        _memberProfileState.value = MemberProfileState.Success(memberProfileData.memberProfileData)

    }

    fun removeUserFromSearch(isHideProfile: Boolean) {
        val memberUID = memberProfileUserMemberUID
        // The member id comes from the basic-info attributes, so it is empty or default unless a
        // fetch or setProfileMemberUID filled it.
        handleMemberProfileActions =  HandleMemberProfileActions(memberId = memberUID, isHideProfile = isHideProfile)
    }

    /**
     * If the list holds several basic-info sections, the last one wins, both for the attributes
     * flow and for isFavorite.
     */
    private fun setProfileAttributes(memberProfileAttribute: List<Any>) {

        for (data in memberProfileAttribute) {
            if (data is MemberProfileBasicInfo) {
                _memberProfileAttributes.value = data
                handleMemberProfileActions.isFavorite = data.profileAttributes.isFavorited
            }
        }
    }

    fun getProfileAttributes() = memberProfileAttributes.value.profileAttributes

    /**
     * The JvmName keeps this getter from clashing on the JVM with the getProfileAttributes
     * function above.
     */
    val profileAttributes @JvmName("profileAttributes") get() = getProfileAttributes()

    fun isDisplayWishlist() = getProfileAttributes().displayWishlist

    fun checkConversationAvailable(isAvailableConversation: Boolean) {
        // Changes the attributes object in place. StateFlow does not emit for that, so only direct
        // reads see it. conversationUID is a Boolean here.
        _memberProfileAttributes.value.profileAttributes.conversationUID = isAvailableConversation
        memberProfileData.memberProfileData?.forEach { item ->
            if (item is MemberHistoryModel) {
                // map is used only for its side effect, and the list it returns is discarded.
                item.memberProfileHistoryList.map {
                    it.isConversationAvailable = isAvailableConversation
                }
            }
        }
        memberProfileData.pageData = true
        _memberProfileState.value = MemberProfileState.Success(memberProfileData.memberProfileData)
    }

    fun isConversationsAvailable() = getProfileAttributes().conversationUID

    val memberGender get() = memberProfileAttributes.value.profileAttributes.sex

    fun isMemberBlockedAlready() =
        getProfileAttributes().isMemberBlockedAlready

    fun isMemberAlreadyReported() =
        getProfileAttributes().isMemberAlreadyReported

    fun setProfileMemberUID(memberUID: String) {
        // Writes into the current attributes object without emitting. A later fetch replaces that
        // object, and the value with it.
        _memberProfileAttributes.value.profileAttributes.memberUID = memberUID
    }

    val memberProfileUserMemberUID get() = getProfileAttributes().memberUID

    /** The member to show, set by the screens that open a profile before they navigate to it. */
    var profileMemberUID: String
        get() = memberProfileUserMemberUID
        /**
         * The JvmName keeps this setter from clashing with the setProfileMemberUID function of the
         * same JVM signature.
         */
        @JvmName("putProfileMemberUID") set(memberUID) = setProfileMemberUID(memberUID)

    /**
     * Builds the chat target from the cached attributes. For example, userAge 28 and
     * primaryLocation "Paris" give location "28 · Paris".
     */
    fun chatFragmentRedirection() = MemberInfoAndConversationUidModel(
        memberUID = getProfileAttributes().memberUID,
        username = getProfileAttributes().username,
        location = "${getProfileAttributes().userAge} · ${getProfileAttributes().primaryLocation}",
        profilePic = getProfileAttributes().profilePic,
        isOnline = getProfileAttributes().isOnline,
        isVerified = getProfileAttributes().isVerification,
    )

    fun checkUserPremium(isPremium: Boolean) {
        // Changes the cached items without emitting, so the new value shows on the next Success
        // emission.
        memberProfileData.memberProfileData?.forEach { item ->
            if (item is MemberProfileActionsNotesAndGiftListModel)
                item.isPremiumMember = isPremium
        }
    }

    fun getUserPrivatePhotoCount(memberPrivatePhotoCount: Int) {
        // Same as above: the count is stored on the cached items and appears only when the state
        // is next emitted.
        memberProfileData.memberProfileData?.forEach { item ->
            if (item is MemberProfileActionsNotesAndGiftListModel)
                item.memberPrivatePhotoCount = memberPrivatePhotoCount
        }
    }

    fun setHideUnHide(state: String) {
        memberProfileData.memberProfileData?.forEach { item ->
            if (item is MemberProfileActionsNotesAndGiftListModel)
                // The label offers the opposite action: a state of "hide" in any case gives the
                // unhide string, and any other value gives the hide string.
                item.statesHideUnHide =
                    if (state.equals("hide", true)) mContext.getString(R.string.unhide) else mContext.getString(
                        R.string.hide
                    )
        }
        _memberProfileState.value = MemberProfileState.Success(memberProfileData.memberProfileData)
    }

    fun fetchRequestAskVerify(userUid: String, memberUid: String) {
        // Sends the request only. Every result, including an error, is ignored.
        requestAskVerifyUseCase.invoke(userUid, memberUid).onEach { result ->
            try {
                when (result) {
                    is NetworkResponse.Success -> {}
                    is NetworkResponse.Loading -> {}
                    is NetworkResponse.Error -> {}
                }
            } catch (e: Exception) {
                e.message.toString()
            }
        }.launchIn(viewModelScope)
    }

    fun updateRequestToPhoto() {
        // Marks the photo as requested locally, without waiting for the server's answer.
        memberProfileData.memberProfileData?.forEach { item ->
            if (item is MemberProfileBasicInfo)
                item.profileAttributes.hasRequestedPrivatePhoto = true
        }
        _memberProfileState.value = MemberProfileState.Success(memberProfileData.memberProfileData)
    }

    fun fetchRequestToPrivatePhotos(userUid: String, memberUid: String) {
        requestToPrivatePhotoUseCase.invoke(userUid, inputBody(memberUid)).onEach { result ->
            try {
                when (result) {
                    is NetworkResponse.Success -> {
                        // Metadata is updated and the progress dialog is dismissed before the null
                        // check, so a null result still dismisses it but leaves the state at its
                        // previous value.
                        updateMetaData(mContext, result.result?.metadata)
                        CommonUtility.dismissProgressDialog()
                        result.result?.let { response ->
                            _requestPrivatePhotoSate.value =
                                RequestPrivatePhotoSate.Success(response)
                        }
                    }
                    is NetworkResponse.Loading -> _requestPrivatePhotoSate.value =
                        RequestPrivatePhotoSate.Loading

                    is NetworkResponse.Error -> {
                        _requestPrivatePhotoSate.value =
                            RequestPrivatePhotoSate.Error(result.errorMessage)
                    }
                }
            } catch (e: Exception) {
                e.message.toString()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Request body holding the member uid and a fixed source label. Plain HashMap puts are not
     * expected to throw here.
     */
    private fun inputBody(memberUid: String): HashMap<String, Any> {
        val hashMap: HashMap<String, Any> = HashMap()
        try {
            hashMap["member_uid"] = memberUid
            hashMap["source"] = "Profile - Primary Photo Section"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hashMap
    }

    fun fetchMorePhotoUploadRequest(userUid: String, memberUid: String) {
        // Sends the request only. Every result is ignored.
        morePhotoUploadRequestUseCase.invoke(userUid, memberUid).onEach { result ->
            try {
                when (result) {
                    is NetworkResponse.Success -> {}
                    is NetworkResponse.Loading -> {}
                    is NetworkResponse.Error -> {}
                }
            } catch (e: Exception) {
                e.message.toString()
            }
        }.launchIn(viewModelScope)
    }

    fun setViewPagerPosition(position: Int) {
        // Stored both in the flow, for getViewPagerPosition, and on each basic-info item, so the
        // pager can restore its place when the list is rendered again.
        _setViewPagerPhotoPosition.value = position
        memberProfileData.memberProfileData?.forEach { item ->
            if (item is MemberProfileBasicInfo)
                item.viewPagePhotoPosition = position

        }
        memberProfileData.pageData = true
        _memberProfileState.value = MemberProfileState.Success(memberProfileData.memberProfileData)

    }

    fun getViewPagerPosition(): Int {
        return _setViewPagerPhotoPosition.value
    }

    fun setViewPagerPhotoURL(url: String) {
        _setViewPagerPhotoURL.value = url
    }

    val viewPagerURL: String
        get() = _setViewPagerPhotoURL.value

    fun registerMemberViewed(userUid: String, memberUid: String) {
        registerMemberViewedUseCase.invoke(userUid, memberUid).onEach { result ->
            try {
                when (result) {
                    is NetworkResponse.Success -> {
                        result.result?.let {
                            // A successful response is only logged, at error level through Timber.
                            Timber.e(it)
                        }
                    }
                    is NetworkResponse.Loading -> {}
                    is NetworkResponse.Error -> {}
                }
            } catch (e: Exception) {
                e.message.toString()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The setter parameter is called url but holds the message source type.
     */
    var messageSourceType: String
        get() = _setMessageSourceType.value
        set(url) {
            _setMessageSourceType.value = url
        }

    fun setPrivatePhoto(isPrivate: Boolean) {
        _isPrivatePhoto.value = isPrivate
    }

    val isPrivatePhoto: Boolean
        get() = _isPrivatePhoto.value

    /**
     * Returns the first basic-info section or a fresh default. This can differ from
     * _memberProfileAttributes, which keeps the last one.
     */
    val basicInfoFromMemberList: MemberProfileBasicInfo get() {
        memberProfileData.memberProfileData?.forEach { item ->
            if (item is MemberProfileBasicInfo)
                return item
        }
        return MemberProfileBasicInfo()
    }

    /**
     * Returns the ordered photos of the first basic-info section, or an empty list before any data
     * arrives.
     */
    val photosList: List<MemberProfilePhoto> get() {
        memberProfileData.memberProfileData?.forEach { item ->
            if (item is MemberProfileBasicInfo)
                return item.photosWithOrder
        }
        return emptyList()
    }


    fun userAgreementPageRedirection(memberEtiquetteAgreed: Boolean) {
        _userAgreementPageRedirectionState.value = memberEtiquetteAgreed
    }

    fun resetUserAgreementPageRedirection() {
        _userAgreementPageRedirectionState.value = null
    }

    /**
     * Makes the next fetch go to the network. It does not clear the cached list, the attributes,
     * the pager values or the redirection flag.
     */
    fun resetState(){
        _memberProfileState.value = MemberProfileState.Loading
        _requestPrivatePhotoSate.value = RequestPrivatePhotoSate.Loading
        memberProfileData.pageData = false
    }
}
