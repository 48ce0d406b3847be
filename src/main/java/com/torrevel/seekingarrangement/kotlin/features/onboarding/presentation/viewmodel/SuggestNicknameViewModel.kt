/*
 * Drives two separate state streams for the nickname step: one for a nickname suggested from a
 * gender, one for checking a chosen nickname against a user id. Each public call collects its use
 * case's flow in viewModelScope. Each call maps every NetworkResponse emission onto the matching
 * state, so the last emission decides what observers see. Any emission that is neither Success nor
 * Error shows as Loading. resetState clears only the suggestion stream.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase.SuggestNicknameUseCase
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase.ValidateNicknameUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class SuggestNicknameViewModel @Inject constructor(
    private val suggestNicknameUseCase: SuggestNicknameUseCase,
    private val validateNicknameUseCase: ValidateNicknameUseCase,
): ViewModel() {

    private val _suggestUsername = MutableStateFlow<SuggestUsernameState>(SuggestUsernameState.None)
    val suggestUsername: StateFlow<SuggestUsernameState> = _suggestUsername

    /**
     * Returns suggestion state to None; validation state is left as it was.
     */
    fun resetState() {
        _suggestUsername.value = SuggestUsernameState.None
    }

    fun generateNickname(gender: String) {
        suggestNicknameUseCase(gender).onEach { resultState ->
            when (resultState) {
                is NetworkResponse.Success -> {
                    // A null result still counts as success, with an empty username.
                    _suggestUsername.value =
                        SuggestUsernameState.Success(resultState.result?:"")
                }

                is NetworkResponse.Error -> {
                    _suggestUsername.value = SuggestUsernameState.Error
                }

                else -> {
                    // Every other NetworkResponse subtype maps to Loading.
                    _suggestUsername.value = SuggestUsernameState.Loading
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Starts at None, so observers see no result before validateNickname is first called.
     */
    private val _validateUsername = MutableStateFlow<ValidateUsernameState>(ValidateUsernameState.None)
    val validateUsername: StateFlow<ValidateUsernameState> = _validateUsername

    fun validateNickname(userUid: String, userName: String) {
        validateNicknameUseCase(userUid, userName).onEach { resultState ->
            when (resultState) {
                is NetworkResponse.Success -> {
                    // Success keeps no payload from the response, only that the check succeeded.
                    _validateUsername.value = ValidateUsernameState.Success
                }

                is NetworkResponse.Error -> {
                    _validateUsername.value = ValidateUsernameState.Error
                }

                else -> {
                    _validateUsername.value = ValidateUsernameState.Loading
                }
            }
        }.launchIn(viewModelScope)
    }
}
