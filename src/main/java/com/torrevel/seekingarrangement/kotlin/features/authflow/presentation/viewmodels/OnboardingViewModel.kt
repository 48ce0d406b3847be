/*
 * Hilt-provided view model with no dependencies that builds the property map for a completed join
 * event from a user id.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class OnboardingViewModel @Inject constructor() : ViewModel() {

    val onBoardingStepsCompleted: List<String> = emptyList()

    /**
     * Builds a new map on each call, so callers can add keys; for "u1" it holds event_name "Join -
     * Completed" and identity "u1".
     */
    fun getJoinCompletedMixpanelProperties(userUID: String): HashMap<String, Any> {
        val mixpanelEventData: HashMap<String, Any> = HashMap()
        mixpanelEventData["event_name"] = "Join - Completed"
        mixpanelEventData["identity"] = userUID
        Timber.e("mixpanelEventData=$mixpanelEventData")
        return mixpanelEventData
    }

}
