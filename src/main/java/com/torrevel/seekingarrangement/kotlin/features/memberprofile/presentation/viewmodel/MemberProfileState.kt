/*
 * Closed set of screen states: three singletons, Error carrying a message, and Success carrying a
 * nullable untyped list.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel

sealed class MemberProfileState {
    object None: MemberProfileState()
    object Loading : MemberProfileState()
    data class Error(val errorMessage: String) : MemberProfileState()
    data class Success(val response: MutableList<Any>?) : MemberProfileState()
    object RedirectToLogin : MemberProfileState()
}
