/*
 * Progress of 3DS device data collection; Success carries the four strings read from the
 * collection response for the next step.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.viewmodels

sealed class Collect3dsState {
    object None : Collect3dsState()
    object Loading : Collect3dsState()
    data class Success(
        val jwtCollected: String,
        val pmtBin: String,
        val ddcUrl: String,
        val ddcReferenceId: String
    ) : Collect3dsState()

    data class Error(val errorMessage: String = "") : Collect3dsState()
}
