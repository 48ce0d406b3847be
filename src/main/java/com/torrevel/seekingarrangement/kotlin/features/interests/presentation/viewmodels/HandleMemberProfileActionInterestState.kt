/*
 * Describes a pending profile action on the interests screens: none, hiding a member, or setting a
 * member's favorite flag.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels

sealed class HandleMemberProfileActionInterestState{


    object None:HandleMemberProfileActionInterestState()

    data class HideProfile(val memberID:String):HandleMemberProfileActionInterestState()

    data class Favorite(val memberID:String, val isFavorite:Boolean):HandleMemberProfileActionInterestState()

}
