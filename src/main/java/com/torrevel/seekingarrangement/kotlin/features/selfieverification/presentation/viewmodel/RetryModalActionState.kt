/*
 * Retry modal states: not shown, shown, or the user's choice of retry, GetIDV, maybe later or
 * close, or closing the selfie component.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel

sealed class RetryModalActionState {
    object None: RetryModalActionState()
    object Displayed: RetryModalActionState()
    object RetryAction: RetryModalActionState()
    object GetIDVAction: RetryModalActionState()
    object MaybeLaterOrClose: RetryModalActionState()
    object CloseSelfieComponent: RetryModalActionState()
}
