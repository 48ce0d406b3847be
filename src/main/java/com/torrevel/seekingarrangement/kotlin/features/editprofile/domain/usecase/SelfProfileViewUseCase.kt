/*
 * Builds the data for the signed-in member's own profile screen from one profile fetch. invoke
 * runs the repository call inside a Flow that emits Loading and then either Success with a
 * ViewProfileModel or Error built from an HTTP or IO failure. The profile becomes an ordered list
 * of section models: basic info with photos, header chips, an optional about text, looking-for,
 * attribute chips and verification badges. The account-level counters go into a
 * UserProfileDomainModel. Every section builder reads the memberProfileAttributes field, so that
 * field is filled first, and display text comes from the injected application Context's string
 * resources.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase

import android.content.Context

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.common.formattedDate
import com.torrevel.seekingarrangement.kotlin.common.getInt
import com.torrevel.seekingarrangement.kotlin.common.model.data.profileattributes.ProfileAttributes
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.userprofile.MetaData
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.UserProfileDomainModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.Approved
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.EditProfileDto
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.Private
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.Profile
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.Public
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.Response
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.Url
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.ViewProfileModel
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase.toBooleanValue
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.AboutMeModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.HeaderAttributeModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.LookingForModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberBasicAttributeInfo
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberHeader
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfileAttributes
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfileBasicInfo
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfilePhoto
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfilePhotoList
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberSocialMediaModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.SeekingTagModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.UploadPhotoDetails
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.UserUploadedPhotoList
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.VerificationItem
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.AttributeDtoModel
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.Location
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.toErrorDomain
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

/**
 * Takes the repository that fetches the profile and the application Context used to look up every
 * label shown in the sections.
 */
class SelfProfileViewUseCase @Inject constructor(
    private val repository: OnboardingRepository,
    @ApplicationContext val mContext: Context) {

    /**
     * Shared by the section builders of one mapping. userProfileDtoToUserProfileData assigns it
     * before any builder runs; reading it earlier would throw because it is lateinit. Each invoke
     * on this instance overwrites it.
     */
    private lateinit var memberProfileAttributes:MemberProfileAttributes
    /**
     * Returns a cold Flow, so nothing is fetched until it is collected, and each collection
     * fetches again. Only HttpException and IOException become Error; any other exception thrown
     * by the fetch or the mapping reaches the collector.
     */
    operator fun invoke(uid: String): Flow<NetworkResponse<ViewProfileModel>> {
        return flow {
            try {
                // Loading goes out before the network call, so the collector sees it while
                // fetchUserProfile suspends.
                emit(NetworkResponse.Loading)
                val result = repository.fetchUserProfile(uid)
                Timber.e("SelfProfileViewUseCase=${result}")
                // When the response or its profile is null, the sections list is empty but the
                // user data is still built, so Success is emitted with no sections.
                val profileData = result.response?.profile?.let {
                    userProfileDtoToUserProfileData(it)
                } ?: kotlin.collections.ArrayList()
                // Built from the whole DTO rather than the profile alone, because it reads both
                // the metadata and the nag-step counters.
                val userData = userDtoToUserModel(result)

                val finalData = ViewProfileModel(profileData.toMutableList(), userData)
                emit(
                    NetworkResponse.Success(finalData)
                )
            }catch (e: HttpException) {
                // The error body and HTTP message pass through manipulateErrorJson and then
                // toErrorDomain to become the domain error.
                emit(
                    NetworkResponse.Error(errorMessage = (
                            CommonFunctions.manipulateErrorJson(
                                e.response()?.errorBody(), e.response()?.message()
                            )
                        ).toErrorDomain()
                    )
                )
            }
            catch (e: IOException) {
                // Covers connection failures and other IO problems, turned into a message by
                // getIOExceptionMessage.
                emit(
                    NetworkResponse.Error(errorMessage = CommonFunctions.getIOExceptionMessage(e)
                    )
                )
            }
        }
    }

    /**
     * Missing metadata gives empty strings for both metadata and timeLeft, and a missing
     * percentage gives 0. metadata carries the raw JSON text of the metadata object.
     */
    private fun userDtoToUserModel(dto: EditProfileDto): UserProfileDomainModel {
        return UserProfileDomainModel(
            metadata = dto.metadata?.toString() ?: kotlin.run { "" },
            leftCount = getLeftCount(dto.response),
            timeLeft = dto.metadata?.let { getTimeLeft(it) } ?: kotlin.run { "" },
            profileCompletePercentagePCR = dto.response?.profile?.profile_nag_steps_pcr?.percentage ?: 0
        )
    }

    /**
     * Reads profile_nag_steps.left_count through the null-safe chain and converts it with the
     * getInt extension.
     */
    private fun getLeftCount(response: Response?): Int {
        val count = response?.profile?.profile_nag_steps?.left_count
        val leftCount = count
        return leftCount.getInt()
    }

    /**
     * Re-parses the metadata object through its JSON text into MetaData. It returns
     * reg_boost_eligible_ended_at as text, or an empty string when the user block or that field is
     * absent.
     */
    private fun getTimeLeft(metadata: JsonObject): String {
        var wrapper: MetaData = Gson().fromJson(metadata.toString(), MetaData::class.java)
        return wrapper.user?.reg_boost_eligible_ended_at?.toString() ?: ""
    }

    /**
     * The attributes field is set before the builders run, because basic info, about, looking-for
     * and attribute info all embed it. The about section is added only when its text is non-empty,
     * so the list holds five or six items. For example, a profile with no about_me yields basic
     * info, header, looking-for, attribute info and social media.
     */
    private fun userProfileDtoToUserProfileData(profile: Profile):List<Any>{
        memberProfileAttributes = memberProfileAttribute(profile)
        val arrayList = ArrayList<Any>()
        arrayList.add(memberProfileBasicInfo(profile))
        arrayList.add(memberHeaderBasicInfo(profile))
        // memberAbout is built once for the check and again for the list; both calls give the same
        // result for the same profile.
        if (!memberAbout(profile).aboutMe.isNullOrEmpty()) {
            arrayList.add(memberAbout(profile))
        }
        arrayList.add(memberLookingFor(profile))
        arrayList.add(memberAttributeInfo(profile))
        arrayList.add(memberSocialMedia(profile))

        return arrayList
    }

    /**
     * Gathers the default picture, public photos and private photos into one display list and
     * picks the prompt text about photos. The fourth constructor argument is passed positionally
     * as false.
     */
    private fun memberProfileBasicInfo(profile: Profile): MemberProfileBasicInfo {
        // Taken from the count of getPrivatePhoto's result, which that method sets to 0; with no
        // private data it is 0 as well.
        val numberOfPrivatePhotos = profile.photos?.private?.let { getPrivatePhoto(it).count } ?: 0
        //Profile Pics Concept
        val defaultUrl = profile.photos?.default?.url?.let { getProfilePicUrl(it) } ?: ""
        //Public Photos
        val publicPhotos =
            profile.photos?.public?.let { getPublicPhoto(it) } ?: MemberProfilePhotoList()
        //Private Photos
        val privatePhoto =
            profile.photos?.private?.let { getPrivatePhoto(it) } ?: UserUploadedPhotoList()
        //All Photos
        val allPhotosList = getPhotoList(defaultUrl, publicPhotos, privatePhoto)

        return MemberProfileBasicInfo(
            profileAttributes = memberProfileAttributes,
            photoList = allPhotosList,
            photoCountPrivate = numberOfPrivatePhotos,
            false,
            hasMinOneApprovedPhoto = setHasMinOneApprovedPhoto(
                defaultPhotos = defaultUrl,
                publicPhotos = profile.photos?.public?.let { getPublicPhoto(it) } ?: MemberProfilePhotoList(),
                privatePhoto = profile.photos?.private?.let { getPrivatePhoto(it) } ?: UserUploadedPhotoList(),
                hasUserRequestedMorePhotos = false
            )
        )
    }

    /**
     * Maps profile fields into the attributes model shared by the sections. Absent strings become
     * empty and absent badges become false. isSelfViewProfile is set to true for every profile
     * mapped here.
     */
    private fun memberProfileAttribute(profile: Profile): MemberProfileAttributes {

        val genderPreference = profile.profile_attributes
        return MemberProfileAttributes(
            username = setUserName(genderPreference?.username),
            heading = setHeading(genderPreference?.heading),
            genderPreference = setGenderPreference(genderPreference?.gender_preference),
            userAge = profile.age ?: "",
            isOnline = (profile.setting_hide_activity_online_status.equals("0", true)) && (profile.is_online?.toBooleanValue() ?: false),
            isVerification = profile.badges?.identification?.value ?: false,
            isPremiumUser = profile.badges?.premium?.value ?: false,
            isDiamondUser = profile.badges?.diamond?.value ?: false,
            displayWishlist = setDisplayWishlist(profile.display_wishlist, profile.profile_attributes),
            seekingTags = genderPreference?.seeking_tags?.let { setSeekingTags(it) } ?: kotlin.run { listOf() },
            memberUID = profile.uid ?: kotlin.run { "" },
            sex = profile.sex ?: kotlin.run { "" },
            primaryLocation = genderPreference?.primary_location?.name ?: kotlin.run { "" },
            isSelfViewProfile = true)
    }

    /**
     * Only a display_wishlist of exactly "1" can show the wishlist, and then only when the first
     * account_type value matches ATTRACTIVE_TYPE, ignoring case. For "0", null or any other text
     * the result is false.
     */
    private fun setDisplayWishlist(displayWishlist: String?, profileAttributes: ProfileAttributes?): Boolean {
        return if (displayWishlist == "1") {
            profileAttributes?.account_type?.get(0)?.value.toString().equals(Constants.ATTRACTIVE_TYPE, true)
        } else false
    }

    /**
     * Copies each attribute's id, value and description into a tag, keeping the order. Calling
     * toString on a null field yields the text "null" rather than an empty string.
     */
    private fun setSeekingTags(seekingTags: List<AttributeDtoModel>): List<SeekingTagModel> {
        val arrayList = ArrayList<SeekingTagModel>()
        for (element in seekingTags) {
            arrayList.add(
                SeekingTagModel(
                    id = element?.id.toString(),
                    value = element?.value.toString(),
                    description = element?.description.toString()
                )
            )
        }
        return arrayList
    }

    /**
     * Collects each preference's value as text, in order; a null list gives an empty list.
     */
    private fun setGenderPreference(genderPreference: List<AttributeDtoModel>?): List<String> {
        val arrayList = ArrayList<String>()
        genderPreference?.forEach { arrayList.add(it?.value.toString()) }
        return arrayList
    }

    private fun setUserName(username: List<AttributeDtoModel>?): String {
        // An empty or missing list maps to the no-username string.
        return if (username.isNullOrEmpty()) {
             mContext.getString(R.string.no_username)
        } else {
            // Only the first attribute is used; its value goes through transformUsername with the
            // Context.
            CommonFunctions.transformUsername(mContext,username?.get(0)?.value.toString())
        }
    }

    /**
     * Returns the first heading value as text, or an empty string for a null or empty list.
     */
    private fun setHeading(heading: List<AttributeDtoModel>?): String {
        return if (heading!=null && heading.isNotEmpty()) {
            heading[0]?.value.toString()
        } else {
            ""
        }
    }

    //Private Photos Concept
    private fun getPrivatePhoto(privateData: Private): UserUploadedPhotoList {
        // Each side defaults to an empty list when its source list is absent.
        val photoPendingList = privateData.approved?.let { privatePhotoURL(it) } ?: emptyList()
        val photoApprovedList = privateData.pending?.let { privatePhotoURL(it) } ?: emptyList()
        // The approved items come first and the pending ones follow, all placed in the approved
        // field of the result, with count set to 0.
        return UserUploadedPhotoList(0, approved = photoPendingList + photoApprovedList)
    }

    //Private Photo List
    private fun privatePhotoURL(approvedList: List<Approved>): List<UploadPhotoDetails> {
        // Every item yields an entry. A missing uid becomes an empty string. The URL falls back
        // from thumb2x to thumb to original, and to the placeholder address when the url object or
        // all its sizes are missing.
        val uploadPhotoDetails = arrayListOf<UploadPhotoDetails>()
        approvedList.forEach {
            uploadPhotoDetails.add(
                UploadPhotoDetails(
                    photoUid = it?.uid ?: "",
                    photoUrl = it?.url?.let { it.thumb2x ?: it.thumb ?: it.original } ?: "https://empty"
                )
            )
        }
        return uploadPhotoDetails
    }

    //Show on UI
    private fun getPhotoList(
        defaultPhotos: String,
        publicPhotos: MemberProfilePhotoList,
        privatePhoto: UserUploadedPhotoList
    ): List<MemberProfilePhoto> {
        // Display order: at most one lead entry from the when, then public approved, public
        // pending, private approved, private pending, and then an optional private marker.
        val finalList = arrayListOf<MemberProfilePhoto>()

        // Only the first matching branch runs. A non-empty default photo becomes the lead. With no
        // default, an empty-link entry is added when there are no public approved photos, or when
        // there are some but the pending list is empty. So finalList always ends up with at least
        // one entry: either a lead is added or the approved list adds an item.
        when {            //If User have generic photo
            defaultPhotos.isNotEmpty() -> finalList.add(MemberProfilePhoto(photolink = defaultPhotos))
            //If User do not have any photo from public photo
            publicPhotos.approved.isEmpty() -> finalList.add(
                MemberProfilePhoto(
                    photolink = defaultPhotos
                )
            )
            //if User do not have any pending photo
            publicPhotos.pending.isEmpty() -> finalList.add(MemberProfilePhoto(photolink = defaultPhotos))
        }
        //Adding Public Photo (approved photo list)
        publicPhotos.approved.forEach {
            // Public entries carry the link and 0 as the second positional argument.
            finalList.add(MemberProfilePhoto(photolink = it, 0))
        }
        //Adding Public Photo (Pending photo list)
        publicPhotos.pending.forEach {
            finalList.add(MemberProfilePhoto(photolink = it, 0))
        }
        //Adding Private Photo (approved photo list)
        privatePhoto.approved.forEach {
            finalList.add(
                MemberProfilePhoto(
                    photolink = it.photoUrl,
                    isPrivatePhoto = true,
                    photoUid = it.photoUid
                )
            )
        }
        //Adding Private Photo (Pending photo list)
        privatePhoto.pending.forEach {
            finalList.add(
                MemberProfilePhoto(
                    photolink = it.photoUrl,
                    isPrivatePhoto = true,
                    photoUid = it.photoUid
                )
            )
        }
        // If we have private photo then need to show private photo view
        if (privatePhoto.count != 0) {
            finalList.add(MemberProfilePhoto(photolink = "PrivatePhotoView", 0))
        }

        // Wrap the list with its last and first item on either end
        val result = if (finalList.size == 1) {
            finalList
        } else {
            listOf(finalList.last()) + finalList + listOf(finalList.first())
        }

        return result
    }


    //Profile pic url, falling back to smaller sizes and then a placeholder
    private fun getProfilePicUrl(url: Url): String {
        // Prefers thumb2x, then thumb, then original, and finally the placeholder address, so the
        // result is never empty.
        return url.thumb2x ?: url.thumb ?: url.original ?: "https://empty"
    }


    //Get Public Photos Details
    private fun getPublicPhoto(publicData: Public): MemberProfilePhotoList {
        // count comes from the server field, not from the list size, and defaults to 0. The
        // approved items followed by the pending ones are concatenated into the approved field.
        val publicPhotoCount = publicData.count ?: 0
        val publicPhotosPendingList = publicData.approved?.let { publicPhotoURL(it) } ?: emptyList()
        val publicPhotosApprovedList = publicData.pending?.let { publicPhotoURL(it) } ?: emptyList()
        return MemberProfilePhotoList(
            publicPhotoCount,
            approved = publicPhotosPendingList + publicPhotosApprovedList
        )
    }

    //Public Photo List
    private fun publicPhotoURL(approvedList: List<Approved>): List<String> {
        val publicPhotos = arrayListOf<String>()
        approvedList.forEach {
            // An item whose url object is null adds nothing, unlike in privatePhotoURL. An item
            // with a url object but no sizes adds the placeholder address.
            it?.url?.let { url -> url.thumb2x ?: url.thumb ?: url.original ?: "https://empty" }
                ?.let { it1 -> publicPhotos.add(it1) }
        }
        return publicPhotos
    }

    //User Has minimum one approved
    private fun setHasMinOneApprovedPhoto(
        defaultPhotos: String,
        publicPhotos: MemberProfilePhotoList,
        privatePhoto: UserUploadedPhotoList,
        hasUserRequestedMorePhotos: Boolean
    ): String {
        // Adds the public count to the private count; with the lists built in this class, the
        // private part is 0. Example: public count 0 and an empty default give
        // ask_them_to_upload_one, while public count 2 gives ask_them_to_upload_more_photos. A
        // true request flag returns req_sent in both branches.
        val photoCount = publicPhotos.count + privatePhoto.count

        return if (photoCount > 0 || defaultPhotos.isNotEmpty()) {
            if (hasUserRequestedMorePhotos) {
                mContext.getString(R.string.req_sent)
            } else {
                mContext.getString(R.string.ask_them_to_upload_more_photos)
            }
        } else {
            if (hasUserRequestedMorePhotos) {
                mContext.getString(R.string.req_sent)
            } else {
                mContext.getString(R.string.ask_them_to_upload_one)
            }
        }
    }

    /**
     * Builds the header chips in a fixed order: primary location, recent-location country,
     * last-seen time, height, body type, second and third location names, and relationship status.
     * Each chip is added only when its source is present, and list fields use their first value.
     */
    private fun memberHeaderBasicInfo(profile: Profile): MemberHeader {
        val memberHeader = arrayListOf<HeaderAttributeModel>()
        val profileAttributes = profile.profile_attributes
        // Compared with ==, so this match is case-sensitive, unlike the one in setDisplayWishlist.
        val isAccountTypeAttractive =
            profileAttributes?.account_type?.get(0)?.value == Constants.ATTRACTIVE_TYPE
        //User location
        if (!profileAttributes?.primary_location?.name.isNullOrEmpty()) {
            // The location chip's icon depends on how many locations exist, through setHomeIcon.
            memberHeader.add(
                HeaderAttributeModel(
                    value = profileAttributes?.primary_location?.name ?: "",
                    img = setHomeIcon(profile.locations)
                )
            )
        }

        //Last seen & location
        profile.lastActivity?.let {
            // The country chip is shown only when hide_recent_location equals "0". It joins the
            // now label and ipaddr_country with a colon. A null lastActivity skips both this chip
            // and the next.
            if (profile.setting_hide_recent_location.equals("0", true)) {
                memberHeader.add(
                    HeaderAttributeModel(
                        value = ContextCompat.getString(mContext, R.string.now) + ":" + profile.lastActivity?.ipaddr_country,
                        img = R.drawable.ic_header_location
                    )
                )
            }
            // The last-seen chip formats updated_at as text through CommonUtility.time, and
            // appears only when the online-status setting equals "0".
            if (profile.setting_hide_activity_online_status.equals("0", true)) {
                memberHeader.add(
                    HeaderAttributeModel(
                        value = CommonUtility.time(
                            mContext, profile.lastActivity?.updated_at.toString()
                        ),
                        img = R.drawable.ic_header_last_seen_ball
                    )
                )
            }
        }

        if (!profileAttributes?.height.isNullOrEmpty()) {
            // A null first value still adds a chip, with an empty string as its value.
            profileAttributes?.height?.get(0)?.value.let {
                HeaderAttributeModel(
                    value = it ?: "",
                    img = R.drawable.ic_header_height
                )
            }.let {
                memberHeader.add(
                    it
                )
            }
        }

        //Body Type
        if (!profileAttributes?.body_type.isNullOrEmpty() && isAccountTypeAttractive) {
            // Body type appears in the header only for the attractive account type.
            profileAttributes?.body_type?.get(0)?.value.let {
                HeaderAttributeModel(
                    value = it ?: "",
                    img = R.drawable.ic_body_type
                )
            }.let {
                memberHeader.add(
                    it
                )
            }
        }

        //Nationality
        if (!profile.locations.isNullOrEmpty()) {
            // Index 0 is never used here. Three locations add index 1 with the home_two icon and
            // index 2 with home_three. Two locations add only index 1. One location, or four or
            // more, adds no chip.
            if (profile.locations?.size == 2 || profile.locations?.size == 3) {
                profile.locations?.get(1)?.name.let {
                    HeaderAttributeModel(
                        value = it ?: "",
                        img = R.drawable.ic_header_home_two
                    )
                }.let {
                    memberHeader.add(it)
                }
            }

            if (profile.locations?.size == 3) {
                profile.locations?.get(2)?.name.let {
                    HeaderAttributeModel(
                        value = it ?: "",
                        img = R.drawable.ic_header_home_three
                    )
                }.let {
                    memberHeader.add(it)
                }
            }
        }
        //Marital Status
        if (!profileAttributes?.relationship_status.isNullOrEmpty()) {
            profileAttributes?.relationship_status?.get(0)?.value.let {
                HeaderAttributeModel(
                    value = it ?: "",
                    img = R.drawable.ic_filled_black_heart
                )
            }.let {
                memberHeader.add(it)
            }
        }

        return MemberHeader(memberHeader)
    }


    /**
     * Exactly two locations give home_one; any other count, including a null list, gives the plain
     * home icon.
     */
    private fun setHomeIcon(locations: List<Location>?): Int {
        return if (locations?.size == 2) {
            R.drawable.ic_header_home_one
        } else {
            R.drawable.ic_header_home
        }
    }
    private fun setCurrencyImage(input: String, isNetWorth: Boolean = false): Int {
        return when {
            input.contains("USD", ignoreCase = true) -> if (isNetWorth) R.drawable.ic_currency_networth_usd else R.drawable.ic_currency_income_usd
            input.contains("GBP", ignoreCase = true) -> if (isNetWorth) R.drawable.ic_currency_networth_gbp else R.drawable.ic_currency_income_gbp
            input.contains("CNY", ignoreCase = true) -> if (isNetWorth) R.drawable.ic_currency_networth_cny else R.drawable.ic_currency_income_cny
            input.contains("EUR", ignoreCase = true) -> if (isNetWorth) R.drawable.ic_currency_networth_eur else R.drawable.ic_currency_income_eur
            input.contains("JPY", ignoreCase = true) -> if (isNetWorth) R.drawable.ic_currency_networth_jpy else R.drawable.ic_currency_income_jpy
            input.contains("MXN", ignoreCase = true) -> if (isNetWorth) R.drawable.ic_currency_networth_mxn else R.drawable.ic_currency_income_mxn
            input.contains("CAD", ignoreCase = true) -> if (isNetWorth) R.drawable.ic_currency_networth_cad else R.drawable.ic_currency_income_cad
            else -> {
                // Default case
                0
            }
        }
    }

    /**
     * Takes the first about_me value or an empty string; userProfileDtoToUserProfileData drops the
     * section when the text is empty.
     */
    private fun memberAbout(profile: Profile): AboutMeModel {
        val aboutMe = profile.profile_attributes?.about_me?.firstOrNull()?.value ?: ""
        return AboutMeModel(aboutMe = aboutMe, profileAttributes = memberProfileAttributes)
    }


    private fun memberLookingFor(profile: Profile): LookingForModel {
        val lookingFor = profile.profile_attributes?.looking_for?.firstOrNull()?.value ?: ""
        val lookingForTitle = setMaleWomanTitle(profile)
        return LookingForModel(
            lookingFor = lookingFor,
            showMaleWoman = lookingForTitle,
            profileAttributes = memberProfileAttributes
        )
    }

    /**
     * Exactly two preferences give the combined men/women title. Otherwise the first preference
     * decides: "male" (case-sensitive) gives men, and anything else, including a missing list,
     * gives women. Example: one preference "male", min ["25"], max ["60"] yields the men label,
     * then "(", the rest-age label and " 25-60+)".
     */
    private fun setMaleWomanTitle(profile: Profile): String {
        return if (profile.profile_attributes?.gender_preference?.size == 2) {
            val men = ContextCompat.getString(mContext, R.string.men)
            val woman = ContextCompat.getString(mContext, R.string.women)
            val ageRest = ContextCompat.getString(mContext, R.string.msg_rest_age)
            val minAge = setMinAge(profile.profile_attributes?.preferred_min_age)
            val maxAge = setMaxAge(profile.profile_attributes?.preferred_max_age ?: emptyList())
            "$men/$woman ($ageRest $minAge-$maxAge)"
        } else {
            if (profile.profile_attributes?.gender_preference?.firstOrNull()?.value == "male") {
                val men = ContextCompat.getString(mContext, R.string.men)
                val ageRest = ContextCompat.getString(mContext, R.string.msg_rest_age)
                val minAge = setMinAge(profile.profile_attributes?.preferred_min_age)
                val maxAge = setMaxAge(profile.profile_attributes?.preferred_max_age ?: emptyList())
                "$men ($ageRest $minAge-$maxAge)"
            } else {
                val woman = ContextCompat.getString(mContext, R.string.women)
                val ageRest = ContextCompat.getString(mContext, R.string.msg_rest_age)
                val minAge = setMinAge(profile.profile_attributes?.preferred_min_age)
                val maxAge = setMaxAge(profile.profile_attributes?.preferred_max_age ?: emptyList())
                "$woman ($ageRest $minAge-$maxAge)"
            }
        }
    }

    /**
     * A missing or empty list gives "60+", and a null first value gives "". Exactly "60" is shown
     * as "60+", while "59" stays "59".
     */
    private fun setMaxAge(model: List<AttributeDtoModel>?): String {
        val maxAge = if (model!=null && model.isNotEmpty()) {
            model[0].value ?: ""
        } else {
            "60+"
        }

        return if (maxAge == "60") "60+" else maxAge
    }

    /**
     * A missing or empty list gives "18", and a null first value gives "".
     */
    private fun setMinAge(model: List<AttributeDtoModel>?) =
        if (model!=null && model.isNotEmpty()) {
            model[0].value ?: ""
        } else {
            "18"
        }

    private fun memberAttributeInfo(profile: Profile): MemberBasicAttributeInfo {
        // Pairs the attribute chips with the shared attributes model.
        val memberHeader = memberAttributeBasicInfo(profile)
        return MemberBasicAttributeInfo(
            memberHeaderBasicInfo = memberHeader,
            profileAttributes = memberProfileAttributes
        )
    }

    /**
     * Chip order: gender, education, drinking, smoking, children, ethnicity, weight, body type and
     * industry. Each chip is added only when its list is non-empty, and its value comes from the
     * first entry. Body type here has no account-type check.
     */
    private fun memberAttributeBasicInfo(profile: Profile): MemberHeader {
        val memberHeader = arrayListOf<HeaderAttributeModel>()
        val profileAttributes = profile.profile_attributes

        //Gender Preference
        profileAttributes?.gender_preference.let {
            // The chip shows the member's own sex through setGenderPreference. The preference list
            // only decides whether the chip appears.
            if (!it.isNullOrEmpty()) {
                memberHeader.add(
                    HeaderAttributeModel(
                        value = setGenderPreference(profile.sex ?: ""),
                        img = R.drawable.ic_user_people
                    )
                )
            }
        }
        profileAttributes?.education.let {
            if (!it.isNullOrEmpty()) {
                memberHeader.add(
                    HeaderAttributeModel(
                        value = profileAttributes?.education?.get(0)?.value ?: "",
                        img = R.drawable.ic_education
                    )
                )
            }
        }

        profileAttributes?.drinking.let {
            if (!it.isNullOrEmpty()) {
                memberHeader.add(
                    HeaderAttributeModel(
                        value = profileAttributes?.drinking?.get(0)?.value ?: "",
                        img = R.drawable.ic_drinking
                    )
                )
            }
        }
        profileAttributes?.smoking.let {
            if (!it.isNullOrEmpty()) {
                memberHeader.add(
                    HeaderAttributeModel(
                        value = profileAttributes?.smoking?.get(0)?.value ?: "",
                        img = R.drawable.ic_smoker
                    )
                )
            }
        }

        profileAttributes?.children.let {
            if (!it.isNullOrEmpty()) {
                memberHeader.add(
                    HeaderAttributeModel(
                        value = profileAttributes?.children?.get(0)?.value ?: "",
                        img = R.drawable.ic_has_childern
                    )
                )
            }
        }

        profileAttributes?.ethnicity.let {
            if (!it.isNullOrEmpty()) {
                memberHeader.add(
                    HeaderAttributeModel(
                        value = profileAttributes?.ethnicity?.get(0)?.value ?: "",
                        img = R.drawable.ic_ethnicity
                    )
                )
            }
        }

        profileAttributes?.weight.let {
            if (!it.isNullOrEmpty()) {
                memberHeader.add(
                    HeaderAttributeModel(
                        value = profileAttributes?.weight?.get(0)?.value ?: "",
                        img = R.drawable.ic_weight
                    )
                )
            }
        }

        profileAttributes?.body_type.let {
            if (!it.isNullOrEmpty()) {
                memberHeader.add(
                    HeaderAttributeModel(
                        value = profileAttributes?.body_type?.get(0)?.value ?: "",
                        img = R.drawable.ic_body_type
                    )
                )
            }
        }

        profileAttributes?.industry.let {
            if (!it.isNullOrEmpty()) {
                memberHeader.add(
                    HeaderAttributeModel(
                        value = profileAttributes?.industry?.get(0)?.value ?: "",
                        img = R.drawable.ic_industry
                    )
                )
            }
        }

        return MemberHeader(memberHeader)
    }


    private fun formatNetWorth(amountString: String?): String {
        val localizedValue = CommonFunctions.returnLocalisedAttributeValue(mContext,amountString ?: "")
        val netWorth = ContextCompat.getString(mContext, R.string.net_worth)
        return "$localizedValue ($netWorth)"

    }

    /**
     * "male", ignoring case, gives the male label; anything else, including null, gives the female
     * label.
     */
    private fun setGenderPreference(gender: String?) = if (gender.equals("male", true)) {
        ContextCompat.getString(mContext, R.string.male)
    } else {
        ContextCompat.getString(mContext, R.string.female)
    }

    /**
     * With badges null, the list is empty and isVerified is false. Selfie and identification
     * always add an item, verified or not. Background check, Facebook, Instagram and LinkedIn add
     * an item only when eligible or enabled, and mark it verified only when value is also true.
     */
    private fun memberSocialMedia(profile: Profile): MemberSocialMediaModel {
        val verificationList = arrayListOf<VerificationItem>()

        profile.badges?.let { badges ->
            // Selfie Verification
            badges.selfie.let { selfie ->
                if (selfie?.value == true) {
                    verificationList.add(
                        VerificationItem(
                            R.drawable.ic_selfie_badge_selected,
                            mContext.getString(R.string.selfie_verified_message),
                            isVerified = true
                        )
                    )
                } else {
                    verificationList.add(
                        VerificationItem(
                            R.drawable.ic_selfie_badge_unselected,
                            mContext.getString(R.string.selfie_verification_label)
                        )
                    )
                }
            }

            // Background Check
            badges.background_check?.let { check ->
                when {
                    // A check whose value is true but whose eligible flag is not true adds
                    // nothing.
                    check.value == true && check.eligible == true -> {
                        verificationList.add(
                            VerificationItem(
                                R.drawable.bg_check_badge_selected,
                                mContext.getString(R.string.bg_verification),
                                isVerified = true
                            )
                        )
                    }

                    check.eligible == true -> {
                        verificationList.add(
                            VerificationItem(
                                R.drawable.bg_check_badge,
                                mContext.getString(R.string.bg_verification)
                            )
                        )
                    }
                }
            }

            // Identification
            badges.identification.let { identification ->
                if (identification?.value == true) {
                    verificationList.add(
                        VerificationItem(
                            R.drawable.id_check_badge_selected,
                            mContext.getString(R.string.id_verification),
                            isVerified = true
                        )
                    )
                } else {
                    verificationList.add(
                        VerificationItem(
                            R.drawable.id_check_badge,
                            mContext.getString(R.string.id_verification)
                        )
                    )
                }
            }

            // Facebook
            badges.facebook?.let { facebook ->
                when {
                    // A true value with enabled not true adds nothing, the same rule used for
                    // Instagram and LinkedIn.
                    facebook.value == true && facebook.enabled == true -> {
                        verificationList.add(
                            VerificationItem(
                                R.drawable.facebook_check_badge_selected,
                                mContext.getString(R.string.fb_verification),
                                isVerified = true
                            )
                        )
                    }

                    facebook.enabled == true -> {
                        verificationList.add(
                            VerificationItem(
                                R.drawable.facebook_check_badge,
                                mContext.getString(R.string.fb_verification)
                            )
                        )
                    }
                }
            }

            // Instagram
            badges.instagram?.let { instagram ->
                when {
                    instagram.value == true && instagram.enabled == true -> {
                        // Instagram uses separate message strings for its verified and unverified
                        // items, while Facebook and LinkedIn reuse one label for both.
                        verificationList.add(
                            VerificationItem(
                                R.drawable.insta_check_badge_selected,
                                mContext.getString(R.string.insta_verified_message),
                                isVerified = true
                            )
                        )
                    }

                    instagram.enabled == true -> {
                        verificationList.add(
                            VerificationItem(
                                R.drawable.insta_check_badge,
                                mContext.getString(R.string.insta_verification)
                            )
                        )
                    }
                }
            }

            // LinkedIn
            badges.linkedin?.let { linkedin ->
                when {
                    linkedin.value == true && linkedin.enabled == true -> {
                        verificationList.add(
                            VerificationItem(
                                R.drawable.linkedin_check_badge_selected,
                                mContext.getString(R.string.linkedin_verification),
                                isVerified = true
                            )
                        )
                    }

                    linkedin.enabled == true -> {
                        verificationList.add(
                            VerificationItem(
                                R.drawable.linkedin_check_badge,
                                mContext.getString(R.string.linkedin_verification)
                            )
                        )
                    }
                }
            }
        }

        // The member-since date is shown only when hide_registration_date equals "0". created_at
        // is turned into text before formattedDate, so a null arrives as the text "null".
        val userCreatedAt = if (profile.setting_hide_registration_date.equals("0", true)) {
            formattedDate(profile.created_at.toString())
        } else {
            ""
        }

        // True when at least one badge item was added as verified.
        val isVerified = verificationList.any { it.isVerified }

        return MemberSocialMediaModel(
            memberSince = userCreatedAt,
            verification = verificationList,
            isVerified = isVerified
        )
    }
}
