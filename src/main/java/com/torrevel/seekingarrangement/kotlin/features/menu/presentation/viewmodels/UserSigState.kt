/*
 * Three data-free objects mark an operation as loading, succeeded, or failed.
 */
package com.torrevel.seekingarrangement.kotlin.features.menu.presentation.viewmodels

sealed class UserSigState {
    object Loading : UserSigState()
    object Success : UserSigState()
    object Error : UserSigState()
}
