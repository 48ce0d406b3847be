/*
 * Fetches a user's profile through the onboarding repository and turns it into the model the
 * edit-profile screen reads, delivered as a cold Flow of loading, success and error states.
 * Calling invoke starts the fetch. The returned DTO then goes through one large mapper, which
 * hands work to small helpers for locations, attributes, ages, tags, moderation text, missing-step
 * lists and the photo grid. The helpers keep no mutable state between calls. Their only shared
 * inputs are the injected application Context, used to resolve display strings, and short-lived
 * Gson instances that reshape loosely typed JSON fields into typed DTOs. Nothing runs until the
 * Flow is collected.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase

import android.content.Context
import androidx.core.content.ContextCompat.getString
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.common.formattedDate
import com.torrevel.seekingarrangement.kotlin.common.getInt
import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.model.UserLocationModel
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.userprofile.MetaData
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.UserProfileDomainModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.Approved
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.Default
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.DeniedItem
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.EditProfileDto
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.InModerationDto
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.Missing
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.Private
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.Profile
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.Public
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.Response
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.Url
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.EditProfileModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.InModeration
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.MissingModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfilePhoto
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.SeekingTagModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.UploadPhotoDetails
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.UserUploadedPhotoList
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.AttributeDtoModel
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.Location
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.PrimaryLocation
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoUploadState.Uploaded
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.toErrorDomain
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

/**
 * Both dependencies are injected by Hilt. The Context is the application one, so string lookups
 * here do not hold on to an Activity.
 */
class EditProfileUseCase @Inject constructor(
    private val repository: OnboardingRepository,
    @ApplicationContext val mContext: Context
) {
    /**
     * Each collection emits Loading first, then exactly one Success or Error. For example, a
     * server 404 yields Loading followed by an Error built from the parsed error body. Only
     * HttpException and IOException become Error; any other exception, including one thrown while
     * mapping the DTO, reaches the collector.
     */
    operator fun invoke(uid: String): Flow<NetworkResponse<EditProfileModel>> = flow {
        try {
            // Loading is emitted before the trace starts and before the network call, so
            // collectors see it even when the fetch fails at once.
            emit(NetworkResponse.Loading)
            CommonFunctions.startTrace("user_profile_api")
            // The inner try/finally stops the performance trace whether the fetch returns or
            // throws, so a failed request does not leave the trace running when the outer catch
            // takes over.
            val data = try {
                repository.fetchUserProfile(uid)
            } finally {
                CommonFunctions.stopTrace()
            }
            // Logs the whole DTO at error level after every fetch that returns.
            Timber.e("EditProfileUseCase=$data")
            // Mapping runs inside the flow builder, so it happens on whichever dispatcher the
            // collector uses.
            emit(NetworkResponse.Success(editProfileDtoToEditProfileModel(data)))
        } catch (e: HttpException) {
            // The response, and with it the body and message, may be null. The shared helper
            // receives these nullable values and builds the JSON that toErrorDomain converts.
            val errorJson = CommonFunctions.manipulateErrorJson(e.response()?.errorBody(), e.response()?.message())
            emit(NetworkResponse.Error(errorJson.toErrorDomain()))
        } catch (e: IOException) {
            // Network failures such as timeouts have no HTTP body, so the shared helper derives
            // the error text from the exception itself.
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }

    /**
     * Each field follows a nullable chain down to response.profile, so a DTO with no profile still
     * maps. In that case text fields become empty strings, attribute fields become the empty
     * label, ages become 18 and 60, lists become empty and counts become 0. Weight counts as
     * visible only when setting_hide_weight is exactly "0". Income and net worth are each read
     * twice: once as text and once to choose a currency icon.
     */
    private fun editProfileDtoToEditProfileModel(editProfileDto: EditProfileDto) = EditProfileModel(
        metadata = editProfileDto.metadata.toString(),
        photoList = getPhotoList(
            editProfileDto.response?.profile?.photos?.default?.let {
                // A missing default, public or private section falls back to an empty details or
                // list object, so getPhotoList always receives three non-null arguments.
                getDefaultPhoto(
                    it
                )
            } ?: UploadPhotoDetails(),
            editProfileDto.response?.profile?.photos?.`public`?.let { getPublicPhoto(it) }
                ?: UserUploadedPhotoList(),
            editProfileDto.response?.profile?.photos?.private?.let { getPrivatePhoto(it) }
                ?: UserUploadedPhotoList()
        ),
        userName = editProfileDto.response?.profile?.profile_attributes?.username?.get(0)?.value.orEmpty(),
        heading = editProfileDto.response?.profile?.profile_attributes?.heading?.get(0)?.value.orEmpty(),
        primaryLocation = setLocations(editProfileDto.response?.profile?.primary_location),
        secondaryLocation = editProfileDto.response?.profile.let {
            // The profile is passed through let without a safe call. A null profile therefore
            // still reaches the helper, as a null location list, and yields an empty location.
            isEligibleForSecondary(
                it?.locations
            )
        },
        otherLocation = editProfileDto.response?.profile.let { isEligibleForOther(it?.locations) },
        height = setUserAttributesData(
            editProfileDto.response?.profile?.profile_attributes?.height?.get(
                0
            )?.value.orEmpty()
        ),
        weight = setUserAttributesData(
            editProfileDto.response?.profile?.profile_attributes?.weight?.get(
                0
            )?.value.orEmpty()
        ),
        isWeightVisible = editProfileDto.response?.profile?.setting_hide_weight == "0",
        bodyType = setUserAttributesData(
            editProfileDto.response?.profile?.profile_attributes?.body_type?.get(
                0
            )?.value.orEmpty()
        ),
        ethnicity = setUserAttributesData(
            editProfileDto.response?.profile?.profile_attributes?.ethnicity?.get(
                0
            )?.value.orEmpty()
        ),
        relationShipStates = setUserAttributesData(
            editProfileDto.response?.profile?.profile_attributes?.relationship_status?.get(
                0
            )?.value.orEmpty()
        ),
        children = setUserAttributesData(editProfileDto.response?.profile?.profile_attributes?.children?.get(0)?.value.orEmpty()),
        doYouSmoke = setUserAttributesData(editProfileDto.response?.profile?.profile_attributes?.smoking?.get(0)?.value.orEmpty()),
        doYouDrink = setUserAttributesData(
            editProfileDto.response?.profile?.profile_attributes?.drinking?.get(
                0
            )?.value.orEmpty()
        ),
        education = setUserAttributesData(
            editProfileDto.response?.profile?.profile_attributes?.education?.get(
                0
            )?.value.orEmpty()
        ),
        occupation = setUserAttributesData(
            editProfileDto.response?.profile?.profile_attributes?.industry?.get(
                0
            )?.value.orEmpty()
        ),
        annualIncome = setUserAttributesData(
            editProfileDto.response?.profile?.profile_attributes?.income?.get(
                0
            )?.value.orEmpty()
        ),
        netWorth = setUserAttributesData(
            editProfileDto.response?.profile?.profile_attributes?.net_worth?.get(
                0
            )?.value.orEmpty()
        ),
        aboutMe = editProfileDto.response?.profile?.profile_attributes?.about_me?.get(0)?.value.orEmpty(),
        lookingFor = editProfileDto.response?.profile?.profile_attributes?.looking_for?.get(0)?.value.orEmpty(),
        minAge = setMinAge(editProfileDto.response?.profile?.profile_attributes?.preferred_min_age),
        maxAge = setMaxAge(editProfileDto.response?.profile?.profile_attributes?.preferred_max_age),
        showMaleWoman = setMaleWomanTitle(editProfileDto.response?.profile?.profile_attributes?.gender_preference),
        seekingTags = editProfileDto.response?.profile?.profile_attributes?.seeking_tags?.let {
            // Tags keep the server's order. A null seeking_tags list skips the helper and gives an
            // empty list.
            setSeekingTags(it)
        } ?: emptyList(), memberSince = editProfileDto.response?.profile?.let {
            // A null profile gives an empty member-since string; otherwise setSinceMember decides
            // based on the hide setting.
            setSinceMember(it)
        } ?: "",
        imgAnnualCurrency = setCurrencyImage(
            editProfileDto.response?.profile?.profile_attributes?.income?.get(
                0
            )?.value.orEmpty(), false
        ),
        imgNetWorthCurrency = setCurrencyImage(
            editProfileDto.response?.profile?.profile_attributes?.net_worth?.get(
                0
            )?.value.orEmpty(), true
        ),
        inModeration = setInModeration(editProfileDto.response?.profile),
        isUsernameEditable = editProfileDto.response?.profile?.is_username_editable ?: false,
        profileCompletePercentagePCR = editProfileDto.response?.profile?.profile_nag_steps_pcr?.percentage ?: 0,
        profileCompleteStepsPCR = editProfileDto.response?.profile?.profile_nag_steps_pcr?.left_count ?: 0,
        missingData = editProfileDto.response?.profile?.let { missingData(it) } ?: MissingModel(),
        viewProfilePCRModel = userDtoToUserModel(editProfileDto)

    )

    /**
     * A second location is read only when the profile lists two or three locations, and index 1 is
     * used. For example, three locations give the middle one, while one location, or four or more,
     * give an empty UserLocationModel.
     */
    private fun isEligibleForSecondary(
        locations: List<Location>?,
    ) = if (!locations.isNullOrEmpty()) {
        if (locations.size == 2 || locations.size == 3) {
            setSecondAndOthersLocation(locations[1])
        } else UserLocationModel()
    } else UserLocationModel()

    /**
     * The third location is taken only when exactly three are listed. Any other count, including a
     * null list, gives an empty UserLocationModel.
     */
    private fun isEligibleForOther(
        locations: List<Location>?,
    ) = if (!locations.isNullOrEmpty()) {
        if (locations.size == 3) {
            setSecondAndOthersLocation(locations[2])
        } else UserLocationModel()
    } else UserLocationModel()

    /**
     * Builds the smaller profile model stored as viewProfilePCRModel by reading the same DTO
     * again. Here a null metadata turns into an empty string, and the time-left text is read only
     * when metadata is present.
     */
    private fun userDtoToUserModel(editProfileDto: EditProfileDto) =
        UserProfileDomainModel(
            metadata = editProfileDto.metadata?.toString().orEmpty(),
            leftCount = getLeftCount(editProfileDto.response),
            timeLeft = editProfileDto.metadata?.let {
                getTimeLeft(
                    it
                )
            } ?: "",
            profileCompletePercentagePCR = editProfileDto.response?.profile?.profile_nag_steps_pcr?.percentage
                ?: 0

        )

    /**
     * Counts the remaining steps from profile_nag_steps, the non-PCR step block, converted by the
     * shared getInt extension. The PCR block's left_count is read separately in the main mapper.
     */
    private fun getLeftCount(response: Response?): Int {
        return response?.profile?.profile_nag_steps?.left_count.getInt()
    }

    /**
     * Metadata is parsed into MetaData with a new Gson instance. A null user or null end time
     * gives an empty string.
     */
    private fun getTimeLeft(metadata: JsonObject) =
        Gson().fromJson(metadata.toString(), MetaData::class.java).user?.reg_boost_eligible_ended_at?.toString().orEmpty()


    /**
     * Works only when the PCR missing field was decoded as a JSON object, that is, a Map; a list,
     * string or null gives a default MissingModel. The Map is written back to JSON and read into
     * the typed Missing DTO, because the field itself is untyped. Each of the three lists then
     * goes through setPCRList, and the PCR-complete list also picks up occupation from the other
     * nag block.
     */
    private fun missingData(profile: Profile): MissingModel {
        return if (profile.profile_nag_steps_pcr?.missing is Map<*, *>) {
            val missingDto = Gson().fromJson(
                Gson().toJson(profile.profile_nag_steps_pcr?.missing), Missing::class.java
            )
            MissingModel(
                canInteract = setPCRList(missingDto?.can_interact.orEmpty()),
                isPcrComplete = setPCRListData(profile, missingDto?.is_pcr_complete).orEmpty(),
                isSearchable = setPCRList(missingDto?.is_searchable.orEmpty())
            )
        } else MissingModel()
    }

    /**
     * Merges two step lists, keeping their order. For example, is_pcr_complete ["photos"] together
     * with a profile_nag_steps.missing that contains "occupation" gives ["photos", "occupation"].
     * A null input list starts the merge from empty.
     */
    private fun setPCRListData(profile: Profile, isPcrComplete: List<String>?) : List<String> {
        var arrayList = ArrayList<String>()
        arrayList.addAll(isPcrComplete.orEmpty())
        // Only profile_nag_steps, not the PCR block, is checked for occupation; a null missing
        // list adds nothing.
        if (profile.profile_nag_steps?.missing?.contains("occupation") == true) {
                arrayList.add("occupation")
        }
        return setPCRList((arrayList))
    }

    /**
     * Returns a new mutable list holding the same entries in the same order, so callers get a list
     * separate from the source.
     */
    private fun setPCRList(listData : List<String>): MutableList<String> {
        var pcrList = mutableListOf<String>()
        listData.forEach {
            if (it == "photos") {
                pcrList.add("photos")
            } else {
                pcrList.add(it)
            }
        }
        return pcrList
    }

    /**
     * A null primary location gives a model with an empty name and UID rather than null.
     */
    private fun setLocations(primaryLocation: PrimaryLocation?) =
        UserLocationModel(name = primaryLocation?.name.orEmpty(), locationUID = primaryLocation?.uid.orEmpty())

    /**
     * Shared by the second and third location slots; a null name or UID becomes an empty string.
     */
    private fun setSecondAndOthersLocation(
        location: Location
    ) = UserLocationModel(
        name = location.name.orEmpty(),
        locationUID = location.uid.orEmpty()
    )

    /**
     * Follows the same pattern as missingData: only a Map is round-tripped through Gson into
     * InModerationDto, with each list defaulting to empty. For any other shape, the three lists
     * are empty and username is left to InModeration's own default.
     */
    private fun setInModeration(data: Profile?): InModeration {
        return if (data?.in_moderation is Map<*, *>) {
            val inModerationDto = Gson().fromJson(
                Gson().toJson(data.in_moderation), InModerationDto::class.java
            )
            InModeration(
                aboutMe = inModerationDto.about_me.orEmpty(),
                heading = inModerationDto.heading.orEmpty(),
                lookingFor = inModerationDto.looking_for.orEmpty(),
                username = inModerationDto.username.orEmpty()
            )
        } else InModeration(
            aboutMe = emptyList(),
            heading = emptyList(),
            lookingFor = emptyList()
        )
    }

    /**
     * Empty attribute text is swapped for the empty_label resource, resolved from the application
     * Context on each call; non-empty text is returned as is.
     */
    private fun setUserAttributesData(data: String): String {
        return if (data.isEmpty())
            getString(mContext, R.string.empty_label) else data
    }

    /**
     * A null or empty list gives "60". Otherwise the first entry's value is used, and a null first
     * entry gives "" rather than the fallback.
     */
    private fun setMaxAge(model: List<AttributeDtoModel?>?): String {
        return if (!model.isNullOrEmpty()) {
            model[0]?.value.orEmpty()
        } else {
            "60"
        }
    }

    /**
     * Follows the same rule as setMaxAge with a fallback of "18". An empty list gives "18", but a
     * list whose first entry is null gives "".
     */
    private fun setMinAge(model: List<AttributeDtoModel?>?): String {
        return if (!model.isNullOrEmpty()) {
            model[0]?.value.orEmpty()
        } else {
            "18"
        }
    }

    /**
     * The join date is shown only when setting_hide_registration_date equals "0", ignoring case.
     * Any other value, including null, gives an empty string. The date text is formatted by the
     * shared formattedDate helper.
     */
    private fun setSinceMember(profile: Profile): String {
        return if ("0".equals(
                profile.setting_hide_registration_date,
                ignoreCase = true
            )
        ) {
            formattedDate(profile.created_at.toString())
        } else {
            ""
        }
    }

    /**
     * Maps each entry to a tag model, keeping both the order and the count, null entries included.
     */
    private fun setSeekingTags(seekingTags: List<AttributeDtoModel?>): List<SeekingTagModel> {
        val listT = arrayListOf<SeekingTagModel>()
        seekingTags.forEach {
            val seekingTagModel = SeekingTagModel(
                id = it?.id.toString(),
                value = it?.value.toString()
            )
            listT.add(seekingTagModel)
        }
        return listT
    }

    /**
     * Exactly two preferences mean everyone. Otherwise only a first value of exactly "male" gives
     * the male label; null, an empty list, "female" or any other value gives the female label. For
     * example, ["male", "female"] gives everyone and ["male"] gives male.
     */
    private fun setMaleWomanTitle(genderPreference: List<AttributeDtoModel?>?): String {
        var data = if (genderPreference != null && genderPreference.size == 2) {
            getString(mContext, R.string.everyone)
        } else {
            if (genderPreference?.getOrNull(0)?.value == "male") {
                getString(mContext, R.string.male)
            } else
                getString(mContext, R.string.female)
        }
        return data
    }

    /**
     * Orders the grid as follows: default photo, public approved then pending, public denied,
     * private approved then pending, private denied, then add-photo slots. Every photo is marked
     * Uploaded. The first item is then flagged primary and big. That item is the default photo
     * when its URL is not empty, otherwise the first public photo, or an add slot when there are
     * no photos at all.
     */
    private fun getPhotoList(
        defaultPhotos: UploadPhotoDetails,
        publicPhotos: UserUploadedPhotoList,
        privatePhoto: UserUploadedPhotoList
    ): MutableList<MemberProfilePhoto> {
        val list = mutableListOf<MemberProfilePhoto>()

        // The default photo is added only when its URL is not empty, and it carries a public count
        // of zero.
        if (defaultPhotos.photoUrl.isNotEmpty()) {
            list.add(
                MemberProfilePhoto(
                    photolink = defaultPhotos.photoUrl,
                    photoCountPublic = 0,
                    isPrimaryEligible = defaultPhotos.isPrimaryEligible,
                    isDenied = false,
                    isDefaultPhoto = true,
                    photoUid = defaultPhotos.photoUid,
                    photoUploadState = Uploaded
                )
            )
        }

        // Each public entry carries the section's total count as sent by the server, not the list
        // size. Pending items already follow the approved ones, as arranged by getPublicPhoto.
        publicPhotos.approved.forEach {
            list.add(
                MemberProfilePhoto(
                    photolink = it.photoUrl,
                    photoCountPublic = publicPhotos.count,
                    isPrivatePhoto = false,
                    isPrimaryEligible = it.isPrimaryEligible,
                    isDenied = false,
                    isDefaultPhoto = false,
                    isPendingApproval = it.isPendingApproval,
                    isShadowApproved = it.isShadowApproved,
                    photoUid = it.photoUid,
                    photoUploadState = Uploaded
                )
            )
        }

        // Denied public photos are flagged isDenied, carry a public count of zero and keep the
        // server's denial reason.
        if (publicPhotos.denied.isNotEmpty()) {
            publicPhotos.denied.forEach {
                list.add(
                    MemberProfilePhoto(
                        photolink = it.photoUrl,
                        photoCountPublic = 0,
                        isPrivatePhoto = false,
                        isPrimaryEligible = it.isPrimaryEligible,
                        isDenied = true,
                        isDefaultPhoto = false,
                        photoUid = it.photoUid,
                        photoDeniedReason = it.photoDeniedReason,
                        photoUploadState = Uploaded
                    )
                )
            }
        }

        // The private photo count goes into the third constructor slot
        privatePhoto.approved.forEach {
            list.add(
                MemberProfilePhoto(
                    it.photoUrl,
                    0,
                    privatePhoto.count,
                    isPrivatePhoto = true,
                    isDenied = false,
                    isDefaultPhoto = false,
                    isPendingApproval = it.isPendingApproval,
                    photoUid = it.photoUid,
                    photoUploadState = Uploaded,
                    isPrimaryEligible = it.isPrimaryEligible
                )
            )
        }

        // Denied private photos also keep the denial reason and are flagged isDenied.
        if (privatePhoto.denied.isNotEmpty()) {
            privatePhoto.denied.forEach {
                list.add(
                    MemberProfilePhoto(
                        photolink = it.photoUrl,
                        photoCountPublic = 0,
                        isPrivatePhoto = false,
                        isPrimaryEligible = it.isPrimaryEligible,
                        isDenied = true,
                        isDefaultPhoto = false,
                        photoUid = it.photoUid,
                        photoDeniedReason = it.photoDeniedReason,
                        photoUploadState = Uploaded
                    )
                )
            }
        }

        // Pad with empty slots: up to six in total, or one extra while below the limit of 20
        if (list.size < 20) {
            // For example, 3 photos get 3 add slots for 6 items in total, 8 photos get one slot
            // for 9, and 20 or more get none.
            if (list.size < 6) {
                for (i in list.size until 6) {
                    list.add(MemberProfilePhoto(isAddPhoto = true))
                }
            } else {
                list.add(MemberProfilePhoto(isAddPhoto = true))
            }
        }
        // Index 0 always exists here: fewer than 20 photos are padded to at least six items, and a
        // list of 20 or more is already non-empty.
        list[0].isPrimary = true
        list[0].isBigItem = true
        return list
    }

    private fun getDefaultPhoto(defaultPhoto: Default): UploadPhotoDetails = UploadPhotoDetails(
        photoUid = defaultPhoto.uid.orEmpty(),
        photoUrl = defaultPhoto.url?.let { it.thumb2x ?: it.thumb ?: it.original ?: "https://empty" }
            ?: "https://empty",
        isPrimaryEligible = defaultPhoto.is_primary_eligible == "1"
    )

    /**
     * Uses the same size order as getDefaultPhoto, for a Url that is already non-null.
     */
    private fun getProfilePicUrl(url: Url): String {
        return url.thumb2x ?: url.thumb ?: url.original ?: "https://empty"
    }

    /**
     * The approved list holds approved photos followed by pending ones, and only the pending
     * entries are flagged isPendingApproval. For example, 2 approved and 1 pending give three
     * entries, with the last one pending. The count is whatever the server sent, or 0.
     */
    private fun getPublicPhoto(publicPhoto: Public): UserUploadedPhotoList {

        return UserUploadedPhotoList(
            count = publicPhoto.count ?: 0,
            approved = publicPhoto.approved?.let { publicPhotoURL(it) }.orEmpty() + publicPhoto.pending?.let {
                publicPhotoURL(
                    it,
                    true
                )
            }.orEmpty(),
            denied = publicPhoto.denied?.let { publicPrivatePhotoDeniedURL(it) } ?: emptyList()
        )
    }

    private fun publicPhotoURL(approvedList: List<Approved>, isPending: Boolean = false) =
        approvedList.map {
            UploadPhotoDetails(
                photoUid = it?.uid ?: "",
                photoUrl = it?.url?.thumb2x ?: it?.url?.thumb ?: it?.url?.original
                ?: "https://empty",
                isPrimaryEligible = it?.is_primary_eligible == "1",
                isShadowApproved = it?.shadow_approved ?: false,
                isPendingApproval = isPending
            )
        }

    /**
     * Shared by the public and private sections; a null reason becomes an empty string, and size
     * selection follows the same order as the other photo helpers.
     */
    private fun publicPrivatePhotoDeniedURL(items: List<DeniedItem?>) = items.map {
        UploadPhotoDetails(
            photoUid = it?.uid ?: "",
            photoUrl = it?.url?.thumb2x ?: it?.url?.thumb ?: it?.url?.original ?: "https://empty",
            isPrimaryEligible = it?.is_primary_eligible == "1",
            photoDeniedReason = it?.reason ?: ""
        )
    }

    /**
     * Mirrors getPublicPhoto for the private section: approved then pending, pending entries
     * flagged, and the count taken from the server or 0.
     */
    private fun getPrivatePhoto(privatePhoto: Private): UserUploadedPhotoList {

        return UserUploadedPhotoList(
            count = privatePhoto.count ?: 0,
            approved = privatePhoto.approved?.let { privatePhotoURL(it) }
                .orEmpty() + privatePhoto.pending?.let { privatePhotoURL(it, true) }.orEmpty(),
            denied = privatePhoto.denied?.let { publicPrivatePhotoDeniedURL(it) } ?: emptyList()
        )
    }

    /**
     * Works like publicPhotoURL, but shadow_approved is not read, so private entries keep the
     * UploadPhotoDetails default for that flag.
     */
    private fun privatePhotoURL(approvedList: List<Approved>, isPending: Boolean = false) =
        approvedList.map {
            UploadPhotoDetails(
                photoUid = it?.uid ?: "",
                photoUrl = it?.url?.thumb2x ?: it?.url?.thumb ?: it?.url?.original
                ?: "https://empty",
                isPrimaryEligible = it?.is_primary_eligible == "1",
                isPendingApproval = isPending
            )
        }

    /**
     * Picks a drawable from the first currency code found in the attribute text, ignoring case and
     * checking codes in the order listed, so text containing two codes gets the earlier one. For
     * example, "eur 50,000" gives the EUR income icon. Text with none of the listed codes,
     * including empty text, gives the USD icon. isNetWorth chooses between the net-worth and
     * income icon sets.
     */
    private fun setCurrencyImage(input: String, isNetWorth: Boolean = false): Int {
        return when {
            input.contains("USD", true) -> if (isNetWorth) R.drawable.ic_currency_networth_usd else R.drawable.ic_currency_income_usd
            input.contains("GBP", true) -> if (isNetWorth) R.drawable.ic_currency_networth_gbp else R.drawable.ic_currency_income_gbp
            input.contains("CNY", true) -> if (isNetWorth) R.drawable.ic_currency_networth_cny else R.drawable.ic_currency_income_cny
            input.contains("EUR", true) -> if (isNetWorth) R.drawable.ic_currency_networth_eur else R.drawable.ic_currency_income_eur
            input.contains("JPY", true) -> if (isNetWorth) R.drawable.ic_currency_networth_jpy else R.drawable.ic_currency_income_jpy
            input.contains("MXN", true) -> if (isNetWorth) R.drawable.ic_currency_networth_mxn else R.drawable.ic_currency_income_mxn
            input.contains("CAD", true) -> if (isNetWorth) R.drawable.ic_currency_networth_cad else R.drawable.ic_currency_income_cad
            else -> if (isNetWorth) R.drawable.ic_currency_networth_usd else R.drawable.ic_currency_income_usd
        }
    }

    companion object {
        const val IS_SHOW_PHOTOS_VIEW: Boolean = true
    }

}
