/*
 * Selfie verification outcome with no payload: not started, failed, or completed.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel

sealed class SelfieVerificationState {
    object None : SelfieVerificationState()
    object Error: SelfieVerificationState()
    object Completed: SelfieVerificationState()
}
