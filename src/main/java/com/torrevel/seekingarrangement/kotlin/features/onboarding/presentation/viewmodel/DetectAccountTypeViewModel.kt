/*
 * Starts account-type detection for a user by collecting the flow that DetectAccountTypeUseCase
 * returns, inside viewModelScope.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase.DetectAccountTypeUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn

@HiltViewModel
class DetectAccountTypeViewModel @Inject constructor(
    private val detectAccountTypeUseCase: DetectAccountTypeUseCase
) : ViewModel() {

    /**
     * Nothing here observes the results. launchIn only runs the flow for its side effects, and the
     * collection is cancelled when the ViewModel is cleared.
     */
    fun detectAccountType(userID: String) {
        detectAccountTypeUseCase.invoke(userID).launchIn(viewModelScope)
    }
}
