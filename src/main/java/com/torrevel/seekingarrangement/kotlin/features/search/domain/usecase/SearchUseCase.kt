/*
 * Runs a search query through the repository and turns the reply into an ordered map of result
 * models keyed by member uid, delivered as a flow of loading, success or error states. The invoke
 * operator emits Loading, wraps the repository call in a named trace, then hands the reply to the
 * map builder, which converts featured members and regular profiles with two near-identical
 * converters. Both converters read verification settings from the shared response object, so each
 * item is mapped using the response it came from. HTTP and IO failures become Error emissions,
 * while any other exception reaches the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.common.getBadgesList
import com.torrevel.seekingarrangement.kotlin.common.getIdVerified
import com.torrevel.seekingarrangement.kotlin.common.getProfilePicUrl
import com.torrevel.seekingarrangement.kotlin.common.getSecondaryLocation
import com.torrevel.seekingarrangement.kotlin.common.getSex
import com.torrevel.seekingarrangement.kotlin.common.getUserName
import com.torrevel.seekingarrangement.kotlin.common.getBoolean
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getAttractiveUser
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getGiftWishlistVisibility
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getJoiningDate
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getLastActive
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getOnlineStatus
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getShowOnlineStatus
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.FeaturedMember
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.MemberData
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.Response
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.SearchResponseDTO
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SearchResultDomainModel
import com.torrevel.seekingarrangement.kotlin.features.search.domain.repository.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

class SearchUseCase @Inject constructor(
    private val searchRepository: SearchRepository
) {
    /**
     * The flow is cold, so each collection runs the search again, and a collector always sees
     * Loading before any Success or Error.
     */
    operator fun invoke(query: String): Flow<NetworkResponse<LinkedHashMap<String, SearchResultDomainModel>>> = flow {

        try {
            emit(NetworkResponse.Loading)
            CommonFunctions.startTrace("search_api")
            // The inner try/finally closes the trace even when searchData throws, so a failed call
            // still stops the trace before the outer catch blocks turn the exception into an
            // Error.
            val response = try {
                searchRepository.searchData(query)
            } finally {
                CommonFunctions.stopTrace()
            }
            // Mapping runs after stopTrace, so the trace covers only the repository call and not
            // the conversion work.
            val data = response.toDomainModelFeaturedMembersAndProfiles()
            // An empty map is still a Success, for example when the reply has no data or response
            // object.
            emit(NetworkResponse.Success(result = data))
        } catch (exception: HttpException) {
            // response() may be null, in which case both the error body and the status message
            // passed here are null and the error JSON helper must cope with that.
            val errorData = CommonFunctions.manipulateErrorJson(
                exception.response()?.errorBody(),
                exception.response()?.message()
            )
            emit(NetworkResponse.Error(errorMessage = errorData.getErrorMessage()))
        } catch (exception: IOException) {
            emit(
                NetworkResponse.Error(
                    errorMessage = exception.localizedMessage
                        ?: "An unexpected error occurred, Try again later."
                )
            )
        }
    }

    /**
     * Converts a regular profile. Nullable strings fall back to an empty string and nullable flags
     * to false, and isFavorite is true only when favorited_by has at least one entry. For the
     * badge list, a missing has_verification_badge on the response counts as true here, unlike the
     * featured member converter.
     */
    private fun MemberData.toDomainModel(response: Response): SearchResultDomainModel {
        return SearchResultDomainModel(
            profilePicUrl = this.profile_pic?.getProfilePicUrl() ?: "",
            userName = profile_attributes?.getUserName() ?: "",
            sex = profile_attributes?.getSex() ?: "",
            isFeaturedMembers = false,
            memberUid = this.uid ?: "",
            photoCount = this.photos_count.toString().toInt(),
            location = this.getSecondaryLocation(
                this.secondary_location,
                this.primary_location
            ),
            age = this.age.toString(),
            showSendGiftWishlist = this.show_send_gift_wishlist?.getGiftWishlistVisibility() ?: false,
            onlineStatusDistanceUnit = this.online_status_distance_unit ?: "",
            onlineStatus = this.online_status?.getOnlineStatus() ?: "",
            lastActive = this.last_active_at?.getLastActive() ?: "",
            joiningDate = this.setting_hide_registration_date?.getJoiningDate() ?: false,
            isOnline = this.is_online?.getBoolean() ?: false,
            isShowOnlineStatus = this.setting_hide_activity_online_status?.getShowOnlineStatus() ?: false,
            isFounder = badges?.founder?.value ?: false,
            isDiamond = badges?.diamond?.value ?: false,
            isPremiumMember = badges?.premium?.value ?: false,
            isIdVerified = getIdVerified(this.badges?.identification),
            isFavorite = this.favorited_by?.isNotEmpty() ?: false,
            isAttractiveUser = account_type.getAttractiveUser(),
            badgesList = badges.getBadgesList(
                hasVerificationBadge = response.has_verification_badge ?: true,
                verificationPhase = response.verification_phase
            )
        )
    }

    /**
     * Converts a featured member into the same model as a regular profile, marking it as featured.
     * The only other difference is that a missing has_verification_badge on the response counts as
     * false when building the badge list.
     */
    private fun FeaturedMember.toDomainModelFeaturedMembers(response: Response): SearchResultDomainModel {
        return SearchResultDomainModel(
            profilePicUrl = this.profile_pic?.getProfilePicUrl() ?: "",
            userName = profile_attributes?.getUserName() ?: "",
            sex = profile_attributes?.getSex() ?: "",
            isFeaturedMembers = true,
            memberUid = this.uid ?: "",
            photoCount = this.photos_count.toString().toInt(),
            location = this.getSecondaryLocation(
                this.secondary_location,
                this.primary_location
            ),
            age = this.age.toString(),
            showSendGiftWishlist = this.show_send_gift_wishlist?.getGiftWishlistVisibility() ?: false,
            onlineStatusDistanceUnit = this.online_status_distance_unit ?: "",
            onlineStatus = this.online_status?.getOnlineStatus() ?: "",
            lastActive = this.last_active_at?.getLastActive() ?: "",
            joiningDate = this.setting_hide_registration_date?.getJoiningDate() ?: false,
            isOnline = this.is_online?.getBoolean() ?: false,
            isShowOnlineStatus = this.setting_hide_activity_online_status?.getShowOnlineStatus() ?: false,
            isFounder = badges?.founder?.value ?: false,
            isDiamond = badges?.diamond?.value ?: false,
            isPremiumMember = badges?.premium?.value ?: false,
            isIdVerified = getIdVerified(this.badges?.identification),
            isFavorite = this.favorited_by?.isNotEmpty() ?: false,
            isAttractiveUser = this.account_type.getAttractiveUser(),
            badgesList = badges.getBadgesList(
                hasVerificationBadge = response.has_verification_badge ?: false,
                verificationPhase = response.verification_phase
            )
        )
    }

    /**
     * Builds the ordered result map from the reply; a null data or response yields an empty map.
     */
    private fun SearchResponseDTO.toDomainModelFeaturedMembersAndProfiles(): LinkedHashMap<String, SearchResultDomainModel> {
        val linkedHashMap = LinkedHashMap<String, SearchResultDomainModel>()
        val response = this.data?.response
        // mapNotNull skips null entries in the featured list, so only non-null members are
        // converted.
        val featuredMembers =
            response?.featured_members?.mapNotNull { it?.toDomainModelFeaturedMembers(response) }
        // Profiles come from the nested profiles.data list, with null entries skipped in the same
        // way.
        val profiles = response?.profiles?.data?.mapNotNull { it?.toDomainModel(response) }
        // Featured members go first; profiles with the same uid replace them
        featuredMembers?.associateBy { it.memberUid }
            ?.let { linkedHashMap.putAll(it) }
        // Putting an existing key into a LinkedHashMap keeps its first position, so a uid present
        // in both lists stays in the featured slot but holds the profile model with
        // isFeaturedMembers false. associateBy keeps the last item for a repeated uid, and members
        // without a uid share the empty string key, so several of them collapse into one entry.
        profiles?.associateBy { it.memberUid }?.let { linkedHashMap.putAll(it) }

        // Iteration order is the featured members first, then any profiles whose uid was not
        // already present.
        return linkedHashMap
    }
}
