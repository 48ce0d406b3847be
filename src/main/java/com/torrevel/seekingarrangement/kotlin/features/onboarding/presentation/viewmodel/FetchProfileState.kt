/*
 * Closed set of profile fetch states as singleton objects. Error carries no details.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel

sealed class FetchProfileState {
    object None : FetchProfileState()
    object Started : FetchProfileState()
    object Fetched : FetchProfileState()
    object Error : FetchProfileState()
}
