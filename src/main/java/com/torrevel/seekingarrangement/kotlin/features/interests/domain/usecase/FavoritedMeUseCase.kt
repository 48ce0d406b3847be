/*
 * Turns the "favorited me" GraphQL result into the state for the interests screen. The use case
 * emits Loading, then asks the repository for one page inside a performance trace. It maps a
 * non-null result with toFavMeModel, which in turn maps each member with toInterestModel. HTTP and
 * I/O failures become Error values with a readable message. The mapping functions accept null
 * receivers and fill in defaults instead of failing.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase

import com.torrevel.seekingarrangement.GetFavoritedMeQuery
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.model.InterestModel
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.model.InterestsStateModel
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.repository.InterestsRepository
import com.torrevel.seekingarrangement.type.InterestParams
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

/** The "favorited me" tab: one page of members who favorited the signed-in member (Loading, then Success or Error). */
class FavoritedMeUseCase @Inject constructor(
    private val repository: InterestsRepository
) {
    /**
     * The flow is cold, so each collection sends the request again; only HttpException and
     * IOException are turned into Error, and any other exception reaches the collector.
     */
    operator fun invoke(params: InterestParams): Flow<NetworkResponse<InterestsStateModel?>> = flow {
        try {
            emit(NetworkResponse.Loading)
            CommonFunctions.startTrace("favorited_me_api")
            // The finally block ends the trace whether the repository returns or throws, so every
            // startTrace is paired with a stopTrace.
            val data = try {
                repository.getFavoritedMe(params)
            } finally {
                CommonFunctions.stopTrace()
            }
            if (data == null) {
                emit(NetworkResponse.Error("An unexpected error occurred"))
            } else {
                // Only a request for page 1 can mark the result as empty; later pages that come
                // back empty are not treated as an empty list.
                emit(NetworkResponse.Success(data.toFavMeModel(params.page == 1)))
            }
        } catch (e: HttpException) {
            // When the exception carries no response, the generic message is used instead.
            emit(NetworkResponse.Error(e.response()?.message() ?: "An unexpected error occurred"))
        } catch (e: IOException) {
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))
        }
    }
}

/**
 * A null receiver still gives a model: no members, zero counts, zero percentage and an empty nag
 * reason.
 */
fun GetFavoritedMeQuery.Data?.toFavMeModel(isFirstPage: Boolean): InterestsStateModel {
    val nagSteps = this?.getFavoritedMe?.profile_nag_steps
    Timber.e("getViewedMeNagSteps%s", nagSteps)
    val nagPercentage = nagSteps?.percentage ?: 0
    val nagStatus = nagSteps?.status
    // The first section whose status is 0 wins, checked from basic to description. With basic=1,
    // appearance=0 and photos=0 the result is "appearance"; a null status gives "".
    val nagIncompleteReason: String = when {
        nagStatus?.basic == 0 -> "basic"
        nagStatus?.appearance == 0 -> "appearance"
        nagStatus?.personal == 0 -> "personal"
        nagStatus?.photos == 0 -> "photo"
        nagStatus?.location == 0 -> "location"
        nagStatus?.description == 0 -> "desc"
        else -> ""
    }
    val members = this?.getFavoritedMe?.favorited_by?.data
    Timber.e("getViewedMeSuccess%s", members)
    // This is true only on the first page when the member list exists and is empty; a missing list
    // gives false.
    val isEmpty: Boolean = isFirstPage && members != null && (members.isEmpty())
    val interestModels = members?.map { item -> item.toInterestModel() }?.toMutableList() ?: mutableListOf()
    val count = this?.getFavoritedMe?.metadata?.user?.unread_favorited_me_count ?: 0
    val unreadViewMeCount = this?.getFavoritedMe?.metadata?.user?.unread_viewed_me_count ?: 0
    // The arguments are positional, so the unread viewed-me count must stay before the
    // favorited-me count to match the constructor's order.
    return InterestsStateModel(
        isEmpty,
        nagIncompleteReason,
        nagPercentage,
        interestModels,
        unreadViewMeCount,
        count,

    )
}

fun GetFavoritedMeQuery.Data1?.toInterestModel(): InterestModel {
    var availableThumbAsUrl = this?.profile_pic?.thumb2x
    // Fall back to the smaller thumbnail only when the 2x one is present but blank
    if (availableThumbAsUrl != null && availableThumbAsUrl.isEmpty())
        availableThumbAsUrl = this?.profile_pic?.thumb
    // The secondary city is used when its is_primary is "0". "Austin" becomes "Austin (2nd)", and
    // a null secondary city gives "" without falling back to the primary city.
    val isSecondary = this?.secondary_location?.is_primary == "0"
    var loc: String = if (isSecondary)
      this?.secondary_location?.city?.let { "$it (2nd)" } ?: "" else this?.primary_location?.city ?: ""
    // Elvis binds tighter than ==, so whichever of the two flags is non-null is compared with "1".
    val unread = this?.pivot?.is_unread ?: this?.profileviews_is_unread == "1"

    // The list always holds six drawables in a fixed order: selfie, background check, ID,
    // Facebook, Instagram, LinkedIn. The social badges count as selected only when both value and
    // enabled are true.
    val aList = mutableListOf<Int>()
    aList.add(
        if (this?.badges?.selfie?.value == true)
            R.drawable.ic_selfie_badge_selected
        else
            R.drawable.ic_selfie_badge_unselected

    )
    aList.add(
        if (this?.badges?.background_check?.value == true)
            R.drawable.bg_check_badge_selected
        else
            R.drawable.bg_check_badge

    )
    aList.add(
        if (this?.badges?.identification?.value == true)
        R.drawable.id_check_badge_selected
        else
            R.drawable.id_check_badge
    )
    aList.add(
        if (this?.badges?.facebook?.value == true && this.badges.facebook.enabled == true)
        R.drawable.facebook_check_badge_selected
        else
            R.drawable.facebook_check_badge
    )
    aList.add(
        if (this?.badges?.instagram?.value == true && this.badges.instagram.enabled == true)
        R.drawable.insta_check_badge_selected
        else R.drawable.insta_check_badge
    )
    aList.add(
        if (this?.badges?.linkedin?.value == true && this.badges.linkedin.enabled == true)
        R.drawable.linkedin_check_badge_selected
        else
            R.drawable.linkedin_check_badge
    )

    // A member with no usable thumbnail gets the placeholder image URL.
    return InterestModel(
        memberUid = this?.uid,
        isOnline = this?.is_online?.toBooleanValue() ?: false,
        photosCount = this?.photos_count ?: 0,
        name = this?.profile_attributes?.username?.get(0)?.value,
        imageUrl = availableThumbAsUrl ?: "https://empty",
        age = this?.age.toString(),
        sex = this?.profile_attributes?.sex?.get(0)?.value ?: "",
        accountType = this?.profile_attributes?.account_type?.get(0)?.value ?: "",
        location = loc,
        founder = this?.badges?.founder?.value == true,
        isIDVerified = this?.badges?.identification?.value == true,
        isDiamond = this?.badges?.diamond?.value ?: false,
        isPremium = this?.badges?.premium?.value ?: false,
        isInteracted =  this?.is_interacted == 1,
        isBgChecked = this?.badges?.background_check?.value == true,
        isApproved = this?.is_approved?.toBooleanValue() ?: false,
        badges = aList.toList(),
        myFavorite = this?.favorited_by?.isNotEmpty() == true,
        favoritedMe = this?.favorites?.isNotEmpty() == true,
        newlyAdded = unread,
        conversationUid = this?.conversation_uid?: ""
    )
}
