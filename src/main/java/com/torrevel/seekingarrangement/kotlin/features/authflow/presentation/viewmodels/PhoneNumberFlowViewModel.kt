package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The phone-number flow's shared state: the step on screen, which decides what back does.
 */
@HiltViewModel
class PhoneNumberFlowViewModel @Inject constructor() : ViewModel() {
    var stepNumber = 1
}
