/*
 * Liveness check states: nothing yet, failed, or completed with optional liveness status data that
 * defaults to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel

import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.models.LivenessStatusModel

sealed class LivenessState {
    object None: LivenessState()
    object Error: LivenessState()
    data class Completed(val livenessStatusData: LivenessStatusModel? = null): LivenessState()
}
