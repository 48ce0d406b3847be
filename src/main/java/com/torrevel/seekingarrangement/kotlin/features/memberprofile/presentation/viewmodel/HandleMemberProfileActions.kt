/*
 * Pairs a fixed memberId with two mutable Boolean flags, both false by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel

data class HandleMemberProfileActions(
    var isFavorite: Boolean = false,
    val memberId: String = "",
    var isHideProfile: Boolean = false
)
