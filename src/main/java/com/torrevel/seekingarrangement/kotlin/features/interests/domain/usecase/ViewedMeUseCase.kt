/*
 * Fetches one page of viewed-me members and turns the GraphQL data into the Interests screen
 * model. The flow emits Loading, times the request with a trace, then emits Success or Error. The
 * mapping picks the first incomplete profile step, builds one InterestModel per member and turns
 * the server's string flags into booleans.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase

import com.torrevel.seekingarrangement.GetViewedMeQuery
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.model.InterestModel
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.model.InterestsStateModel
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.repository.InterestsRepository
import com.torrevel.seekingarrangement.type.InterestParams
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/** The "viewed me" tab: one page of members who viewed the signed-in member (Loading, then Success or Error). */
class ViewedMeUseCase @Inject constructor(
    private val repository: InterestsRepository
) {
    operator fun invoke(param: InterestParams): Flow<NetworkResponse<InterestsStateModel?>> = flow {
        try {
            emit(NetworkResponse.Loading)
            // The trace starts just before the request and is stopped in the finally block, so it
            // never stays open when the repository throws.
            CommonFunctions.startTrace("viewed_me_api")
            val data = try {
                repository.getViewedMe(param)
            } finally {
                CommonFunctions.stopTrace()
            }
            // A null response becomes an Error rather than an empty page.
            if (data == null) {
                emit(NetworkResponse.Error("An unexpected error occurred"))
            } else {
                // page == 1 marks the first page, which is the only page that can show the nag.
                emit(NetworkResponse.Success(data.toViewedMeModel(param.page == 1)))
            }
        } catch (e: HttpException) {
            emit(NetworkResponse.Error(e.response()?.message() ?: "An unexpected error occurred"))
        } catch (e: IOException) {
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))
        }
    }
}

/** The flags the server sends as strings ("1"/"0", "true"/"false"). */
fun String.toBooleanValue(): Boolean = this == "1" || this.equals("true", ignoreCase = true)

/**
 * JvmName is needed because this function and the String extension would both compile to
 * toBooleanValue(String) and clash. Examples: "1" and "TRUE" give true; "0", "yes" and "" give
 * false.
 */
@JvmName("toBooleanValueOf")
fun toBooleanValue(value: String): Boolean = value.toBooleanValue()

fun GetViewedMeQuery.Data.toViewedMeModel(isFirstPage: Boolean): InterestsStateModel {
    val nagSteps = getViewedMe?.profile_nag_steps
    val nagStatus = nagSteps?.status
    // The checks run in this order, and the first step at 0 wins. For example, basic=1,
    // appearance=0, photos=0 gives "appearance". A null status, or no step at 0, gives "".
    val nagIncompleteReason: String = when {
        nagStatus?.basic == 0 -> "basic"
        nagStatus?.appearance == 0 -> "appearance"
        nagStatus?.personal == 0 -> "personal"
        nagStatus?.photos == 0 -> "photo"
        nagStatus?.location == 0 -> "location"
        nagStatus?.description == 0 -> "desc"
        else -> ""
    }
    // A null list gives an empty model list, and on page 1 it does not turn on the nag. Only a
    // present, empty list on page 1 does.
    val members = getViewedMe?.profiles?.data
    // The arguments are positional, so they must keep the InterestsStateModel constructor's order.
    return InterestsStateModel(
        isFirstPage && members != null && members.isEmpty(),
        nagIncompleteReason,
        nagSteps?.percentage ?: 0,
        members?.map { it.toInterestModel() }?.toMutableList() ?: mutableListOf(),
        getViewedMe?.metadata?.user?.unread_viewed_me_count ?: 0,
        getViewedMe?.metadata?.user?.unread_favorited_me_count ?: 0
    )
}

/**
 * The receiver may be null; a null member still yields a card with a null memberUid and age
 * "null".
 */
fun GetViewedMeQuery.Data1?.toInterestModel(): InterestModel {
    val thumb = this?.profile_pic?.thumb2x?.ifEmpty { this.profile_pic.thumb }
    // When the secondary location's is_primary is "0", that location's city is shown with "
    // (2nd)", for example "Paris (2nd)". Otherwise the primary city is used, and a null city reads
    // "null".
    val isSecondary = this?.secondary_location?.is_primary == "0"
    // The badge list always has six entries in a fixed order: selfie, background, ID, Facebook,
    // Instagram, LinkedIn. The three social badges count as selected only when both value and
    // enabled are true.
    val badges = this?.badges
    // newlyAdded takes pivot.is_unread when it is present, else profileviews_is_unread, and only
    // "1" counts.
    return InterestModel(
        memberUid = this?.uid,
        isOnline = this?.is_online?.toBooleanValue() ?: false,
        photosCount = this?.photos_count ?: 0,
        name = this?.profile_attributes?.username?.getOrNull(0)?.value,
        imageUrl = thumb ?: "https://empty",
        age = this?.age.toString(),
        sex = this?.profile_attributes?.sex?.getOrNull(0)?.value ?: "",
        accountType = this?.profile_attributes?.account_type?.getOrNull(0)?.value ?: "",
        location = if (isSecondary) this?.secondary_location?.city + " (2nd)" else this?.primary_location?.city.toString(),
        founder = badges?.founder?.value == true,
        isIDVerified = badges?.identification?.value == true,
        isDiamond = badges?.diamond?.value ?: false,
        isPremium = badges?.premium?.value ?: false,
        isInteracted = this?.is_interacted == 1,
        isBgChecked = badges?.background_check?.value == true,
        isApproved = this?.is_approved?.toBooleanValue() ?: false,
        badges = listOf(
            if (badges?.selfie?.value == true) R.drawable.ic_selfie_badge_selected else R.drawable.ic_selfie_badge_unselected,
            if (badges?.background_check?.value == true) R.drawable.bg_check_badge_selected else R.drawable.bg_check_badge,
            if (badges?.identification?.value == true) R.drawable.id_check_badge_selected else R.drawable.id_check_badge,
            if (badges?.facebook?.value == true && badges.facebook.enabled == true) R.drawable.facebook_check_badge_selected else R.drawable.facebook_check_badge,
            if (badges?.instagram?.value == true && badges.instagram.enabled == true) R.drawable.insta_check_badge_selected else R.drawable.insta_check_badge,
            if (badges?.linkedin?.value == true && badges.linkedin.enabled == true) R.drawable.linkedin_check_badge_selected else R.drawable.linkedin_check_badge
        ),
        myFavorite = this?.favorited_by?.isNotEmpty() == true,
        favoritedMe = this?.favorites?.isNotEmpty() == true,
        newlyAdded = (this?.pivot?.is_unread ?: this?.profileviews_is_unread) == "1",
        conversationUid = this?.conversation_uid ?: ""
    )
}
