/*
 * Loads pages of hidden members through GetHiddenMembersUseCase and publishes the outcome as a
 * ListingsState flow. Each request maps the use case's NetworkResponse stream onto private mutable
 * state. Page 1 may set any state, while later pages only post non-empty results, so data already
 * shown is not reset by a follow-up page.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.api.Optional
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.usecase.GetHiddenMembersUseCase
import com.torrevel.seekingarrangement.type.HideParams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class HiddenMembersViewModel @Inject constructor(private val getHiddenMembersUseCase: GetHiddenMembersUseCase):ViewModel() {

    /**
     * Starts as Loading, so collectors see Loading until the first response arrives.
     */
    private val _hiddenMembersState = MutableStateFlow<ListingsState>(ListingsState.Loading)
    val hiddenMembersState: StateFlow<ListingsState> get() = _hiddenMembersState

    fun getHiddenMembers(pageNumber:Int) {
        // Both values are wrapped as present, so the page number and the limit of 25 always go out
        // with the request.
        val params = HideParams(Optional.present(pageNumber), Optional.present(PAGE_LIMIT))
        // Each call starts its own collection, which runs in viewModelScope until the flow ends or
        // the view model is cleared.
        getHiddenMembersUseCase.invoke(params).onEach {
            // An error on a later page leaves the state unchanged.
            when(it) {
                is NetworkResponse.Loading -> {
                    if(pageNumber == 1)
                    _hiddenMembersState.value = ListingsState.Loading
                }
                is NetworkResponse.Success -> {
                    val hiddenMembers = it.result
                    if (!hiddenMembers.isNullOrEmpty()) {
                        // A non-empty page replaces the state with that page's items alone, so
                        // page 2 with 25 items leaves just those 25.
                        _hiddenMembersState.value = ListingsState.Success(hiddenMembers)
                    } else {
                        // Only an empty first page clears the list; later empty pages keep the current state
                        if(pageNumber == 1) _hiddenMembersState.value = ListingsState.Success(arrayListOf())
                    }
                }
                is NetworkResponse.Error -> {
                    if(pageNumber == 1) _hiddenMembersState.value = ListingsState.Error(it.errorMessage)
                }
            }
        }.launchIn(viewModelScope)
    }

    companion object {
        const val PAGE_LIMIT = 25
    }


}
