/*
 * Drives the screen that verifies an added mobile number, through two independent StateFlows: one
 * mirrors the VerifyAddMobileUseCase network flow as SettingAddMobileNumberState, the other
 * publishes ticks from an Android CountDownTimer. verifyAddMobileNumber collects the use case flow
 * in viewModelScope, so collection ends when the ViewModel is cleared.
 * resetVerifyMobileNumberStates returns the screen state to None. startCountDown replaces any
 * running timer, and onCleared cancels it.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.security.data.common.SettingAddMobileNumberState
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.VerifyAddMobileUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class VerifyAddMobileViewModel @Inject constructor(
    private val verifyAddMobileUseCase: VerifyAddMobileUseCase
) : ViewModel() {

    private val _verifyAddMobileNumberStates =
        MutableStateFlow<SettingAddMobileNumberState>(SettingAddMobileNumberState.None)

    val verifyAddMobileNumberStates: StateFlow<SettingAddMobileNumberState> =
        _verifyAddMobileNumberStates

    /**
     * Each call starts a new collection without cancelling earlier ones, so overlapping calls all
     * write into the same state flow.
     */
    fun verifyAddMobileNumber(userUid: String, inputBody: HashMap<String, Any>) {
        verifyAddMobileUseCase(userUid, inputBody).onEach { response ->
            when (response) {
                is NetworkResponse.Loading -> {
                    _verifyAddMobileNumberStates.value = SettingAddMobileNumberState.Loading
                }

                is NetworkResponse.Success -> {
                    // A Success with a null result leaves the previous state in place, so
                    // observers see no change.
                    response.result?.let {
                        _verifyAddMobileNumberStates.value =
                            SettingAddMobileNumberState.Success(it)
                    }
                }

                is NetworkResponse.Error -> {
                    val errorMessage = ""
                    _verifyAddMobileNumberStates.value =
                        SettingAddMobileNumberState.Error(errorMessage)
                }
            }

        }.launchIn(viewModelScope)
    }

    /**
     * StateFlow hands its current value to every new collector, so call this after handling
     * Success or Error to keep a resubscribing screen from acting on the old result again.
     */
    fun resetVerifyMobileNumberStates() {
        _verifyAddMobileNumberStates.value = SettingAddMobileNumberState.None
    }


    // State for the countdown timer
    private val _timerState = MutableStateFlow<CountdownState>(CountdownState.None)
    val timerState: StateFlow<CountdownState> = _timerState

    /**
     * This is kept so that a new countdown or onCleared can cancel the running one. It is null
     * before the first start and after clearing.
     */
    private var countDownTimer: CountDownTimer? = null

    // Function to start the countdown with a specified duration and interval
    fun startCountDown(millis: Long, tickInterval: Long) {
        // If there's an existing countdown, cancel it
        countDownTimer?.cancel()

        // For millis 60000 and tickInterval 1000, the state moves through Running values from
        // about 60000 toward 0, then ends as Finished(0).
        countDownTimer = object : CountDownTimer(millis, tickInterval) {
            override fun onTick(millisUntilFinished: Long) {
                _timerState.value = CountdownState.Running(millisUntilFinished)
            }

            override fun onFinish() {
                // Finished always carries 0, whatever duration was requested.
                _timerState.value = CountdownState.Finished(0)
            }
        }
        countDownTimer?.start()
    }

    /**
     * Cancelling here stops pending ticks from writing into a cleared ViewModel.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }

    // Sealed class to manage countdown states
    sealed class CountdownState {
        object None : CountdownState()
        data class Running(val response: Long) : CountdownState()
        data class Finished(val message: Long) : CountdownState()
    }
}
