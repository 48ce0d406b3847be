package com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase

import com.torrevel.seekingarrangement.GetFavoritedMeQuery
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.model.InterestModel
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.model.InterestsStateModel
import timber.log.Timber

fun GetFavoritedMeQuery.Data?.toFavMeModel(isFirstPage: Boolean): InterestsStateModel {
    val nagSteps = this?.getFavoritedMe?.profile_nag_steps
    Timber.e("getViewedMeNagSteps%s", nagSteps)
    val nagPercentage = nagSteps?.percentage ?: 0
    val nagStatus = nagSteps?.status
    val nagIncompleteReason: String = when {
        nagStatus?.basic == 0 -> "basic"
        nagStatus?.appearance == 0 -> "appearance"
        nagStatus?.personal == 0 -> "personal"
        nagStatus?.photos == 0 -> "photo"
        nagStatus?.location == 0 -> "location"
        nagStatus?.description == 0 -> "desc"
        else -> ""
    }
    val yourissinglesList = this?.getFavoritedMe?.favorited_by?.data
    Timber.e("getViewedMeSuccess%s", yourissinglesList)
    val isEmpty: Boolean = isFirstPage && yourissinglesList != null && (yourissinglesList.isEmpty())
    val yourissinglesState = yourissinglesList?.map { item -> item.toInterestModel() }?.toMutableList() ?: mutableListOf()
    val count = this?.getFavoritedMe?.metadata?.user?.unread_favorited_me_count ?: 0
    val unreadViewMeCount = this?.getFavoritedMe?.metadata?.user?.unread_viewed_me_count ?: 0
    return InterestsStateModel(
        isEmpty,
        nagIncompleteReason,
        nagPercentage,
        yourissinglesState,
        unreadViewMeCount,
        count,

    )
}

fun GetFavoritedMeQuery.Data1?.toInterestModel(): InterestModel {
    var availableThumbAsUrl = this?.profile_pic?.thumb2x
    // Fall back to the smaller thumbnail only when the 2x one is present but blank
    if (availableThumbAsUrl != null && availableThumbAsUrl.isEmpty())
        availableThumbAsUrl = this?.profile_pic?.thumb
    val isSecondary = this?.secondary_location?.is_primary == "0"
    var loc: String = if (isSecondary)
      this?.secondary_location?.city+ " (2nd)" else this?.primary_location?.city.toString()
    val unread = this?.pivot?.is_unread ?: this?.profileviews_is_unread == "1"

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

    return InterestModel(
        user_id = this?.uid,
        is_online = this?.is_online?.toBooleanValue() ?: false,
        image_count = this?.photos_count ?: 0,
        user_name = this?.profile_attributes?.username?.get(0)?.value,
        img_dp_url = availableThumbAsUrl ?: "https://empty",
        user_age = this?.age.toString(),
        user_gender = this?.profile_attributes?.sex?.get(0)?.value ?: "",
        user_acc_type = this?.profile_attributes?.account_type?.get(0)?.value ?: "",
        user_loc = loc,
        user_is_founder_lvl = this?.badges?.founder?.value == true,
        user_is_id_verified = this?.badges?.identification?.value == true,
        isDiamondLvl = this?.badges?.diamond?.value ?: false,
        isPremiumLvl = this?.badges?.premium?.value ?: false,
        isMatching =  this?.is_interacted == 1,
        isBgcVerified = this?.badges?.background_check?.value == true,
        isApproved = this?.is_approved?.toBooleanValue() ?: false,
        badgeImages = aList.toList(),
        isShowFavorited = this?.favorited_by?.isNotEmpty() == true,
        isShowFavorites = this?.favorites?.isNotEmpty() == true,
        isShowViewed = unread,
        uniqueId = this?.conversation_uid?: ""
    )
}
