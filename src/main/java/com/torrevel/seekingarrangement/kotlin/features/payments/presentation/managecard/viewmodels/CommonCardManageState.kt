/*
 * Generic card-management progress states: idle, loading, success, or an error whose message may
 * be omitted.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.viewmodels

sealed class CommonCardManageState {
    object None : CommonCardManageState()
    object Loading : CommonCardManageState()
    object Success : CommonCardManageState()
    data class Error(val errorMessage: String = "") : CommonCardManageState()
}
