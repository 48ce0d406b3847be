/*
 * Selfie verification request states: idle, in progress, failed, or completed with whether the
 * selfie was approved.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel

sealed class VerifySelfieState {
    object None: VerifySelfieState()
    object Loading: VerifySelfieState()
    object Error: VerifySelfieState()
    data class Completed(val approved: Boolean): VerifySelfieState()
}
