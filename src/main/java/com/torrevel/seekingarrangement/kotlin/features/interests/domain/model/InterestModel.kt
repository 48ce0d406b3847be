package com.torrevel.seekingarrangement.kotlin.features.interests.domain.model

/**
 * One member card of the Interests tabs (viewed me, favorited me, my favorites), as the mappers build
 * it and the adapter, the dialogs and the tab view models read it. Only the member id is needed to
 * find the card again (InterestModel(memberId)).
 */
data class InterestModel(
    val memberUid: String? = null,
    val isOnline: Boolean = false,
    val photosCount: Int = 0,
    val name: String? = null,
    val imageUrl: String = "",
    val age: String = "",
    val sex: String = "",
    val accountType: String = "",
    val location: String = "",
    val founder: Boolean = false,
    val isIDVerified: Boolean = false,
    val isDiamond: Boolean = false,
    val isPremium: Boolean = false,
    val isInteracted: Boolean = false,
    val isBgChecked: Boolean = false,
    val isApproved: Boolean = false,
    val badges: List<Int> = emptyList(),
    var myFavorite: Boolean = false,
    val favoritedMe: Boolean = false,
    val newlyAdded: Boolean = false,
    val conversationUid: String = ""
) {
    override fun equals(other: Any?): Boolean = other is InterestModel && other.memberUid == memberUid

    override fun hashCode(): Int = memberUid?.hashCode() ?: 0
}
