/*
 * Converts one favorites query record, which may be null, into an InterestModel. It picks the
 * thumbnail and a location label. It derives an unread flag from two possible sources. It builds a
 * fixed-order list of badge drawables. Missing fields mostly fall back to false, empty text or
 * zero.
 */
@file:JvmName("MyFavoritesUseCaseKt")

package com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase

import com.torrevel.seekingarrangement.GetFavoritesQuery
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.model.InterestModel

fun GetFavoritesQuery.Data1?.toInterestModel(): InterestModel {
    // thumb2x is kept unless it is present but empty. Only then does it fall back to thumb. A null
    // thumb2x stays null and later becomes the placeholder URL.
    var profile_picThumb2x = this?.profile_pic?.thumb2x
    if (profile_picThumb2x != null && profile_picThumb2x?.length == 0) {
        profile_picThumb2x = this?.profile_pic?.thumb
    }

    var isSecondaryLocation = false

    // is_primary equal to "0" selects the secondary city. For example, "Austin" becomes "Austin
    // (2nd)". A null city yields "null (2nd)" through string concatenation.
    var location = if (this?.secondary_location?.is_primary != null &&
        this?.secondary_location?.is_primary == "0"
    ) {
        isSecondaryLocation = true
        this?.secondary_location?.city + " (2nd)"
    } else ""

    // This branch uses the primary city. A null city becomes the text "null" through toString on a
    // nullable value.
    if (!isSecondaryLocation) {
        location = this?.primary_location?.city.toString()
    }
    // pivot.is_unread takes precedence whenever it is non-null. Otherwise profileviews_is_unread
    // is used. In both cases only "1" counts as unread. If both are absent, the flag is false.
    val isUnreadFlag = if (this?.pivot?.is_unread != null) this?.pivot?.is_unread == "1"
    else this?.profileviews_is_unread?.let {
        return@let it == "1"
    } ?: false

    // badgesList always ends with six entries, in the order selfie, background check, ID,
    // Facebook, Instagram, LinkedIn. Each slot holds either the selected or the unselected
    // drawable. A null badge falls into the unselected branch.
    val badgesList = mutableListOf<Int>()
    if (this?.badges?.selfie?.value == true)
        badgesList.add(R.drawable.ic_selfie_badge_selected)
    else
        badgesList.add(R.drawable.ic_selfie_badge_unselected)

    if (this?.badges?.background_check?.value == true)
        badgesList.add(R.drawable.bg_check_badge_selected)
    else
        badgesList.add(R.drawable.bg_check_badge)

    if (this?.badges?.identification?.value == true)
        badgesList.add(R.drawable.id_check_badge_selected)
    else
        badgesList.add(R.drawable.id_check_badge)

    // Social badges show as selected only when both value and enabled are true. Being enabled
    // alone is not enough.
    if (this?.badges?.facebook?.value == true &&
        this?.badges?.facebook?.enabled == true
    ) badgesList.add(R.drawable.facebook_check_badge_selected)
    else
        badgesList.add(R.drawable.facebook_check_badge)

    if (this?.badges?.instagram?.value == true &&
        this?.badges?.instagram?.enabled == true
    ) badgesList.add(R.drawable.insta_check_badge_selected)
    else
        badgesList.add(R.drawable.insta_check_badge)

    if (this?.badges?.linkedin?.value == true &&
        this?.badges?.linkedin?.enabled == true
    ) badgesList.add(R.drawable.linkedin_check_badge_selected)
    else
        badgesList.add(R.drawable.linkedin_check_badge)
    // myFavorite is always true here, while favoritedMe reflects whether favorited_by is
    // non-empty.
    return InterestModel(
        memberUid = this?.uid,
        isOnline = this?.is_online?.let { return@let toBooleanValue(it) } ?: false,
        photosCount = this?.photos_count ?: 0,
        name = this?.profile_attributes?.username?.get(0)?.value,
        imageUrl = profile_picThumb2x ?: "https://empty",
        age = this?.age.toString(),
        sex = this?.profile_attributes?.sex?.get(0)?.value ?: "",
        accountType = this?.profile_attributes?.account_type?.get(0)?.value ?: "",
        location = location,
        founder = this?.badges?.founder?.value == true,
        isIDVerified = this?.badges?.identification?.value == true,
        isDiamond = this?.badges?.diamond?.value ?: false,
        isPremium = this?.badges?.premium?.value ?: false,
        isInteracted = this?.is_interacted == 1,
        isBgChecked = this?.badges?.background_check?.value == true,
        isApproved = this?.is_approved?.let { toBooleanValue(it) } ?: false,
        badges = badgesList.toList(),
        myFavorite = true,
        favoritedMe = (this?.favorited_by?.size ?: 0) > 0,
        newlyAdded = isUnreadFlag,
        conversationUid = this?.conversation_uid ?: ""
    )
}
