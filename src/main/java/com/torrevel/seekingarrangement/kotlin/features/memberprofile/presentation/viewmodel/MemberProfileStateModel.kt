/*
 * Mutable holder pairing a nullable untyped list with a Boolean flag.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel

data class MemberProfileStateModel(
    var memberProfileData: MutableList<Any>? = null,
    var pageData: Boolean = false
)
