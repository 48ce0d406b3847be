/*
 * Holds the pending push-notification destination as a StateFlow. It starts at None,
 * updatePushRedirection replaces it, and resetState returns it to None.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.presentation

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class PushHandlingViewModel @Inject constructor() : ViewModel() {

    private val _pushRedirectionStateFlow = MutableStateFlow<PushRedirection>(PushRedirection.None)
    val pushRedirectionStateFlow: StateFlow<PushRedirection> = _pushRedirectionStateFlow

    fun updatePushRedirection(
        pushRedirection: PushRedirection
    ){
        // StateFlow skips equal values, so setting an equal Chat twice does not re-notify
        // collectors.
        _pushRedirectionStateFlow.value = pushRedirection
    }

    fun resetState(){
        _pushRedirectionStateFlow.value = PushRedirection.None
    }

}
