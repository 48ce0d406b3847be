/*
 * Fetches member notes page by page via GetMemberNotesUseCase and exposes them to observers as a
 * MemberNotesState flow. Every NetworkResponse from the use case is translated into state. The
 * first page controls Loading, errors and the empty case, while later pages may only post notes
 * they actually return.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.api.Optional
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.usecase.GetMemberNotesUseCase
import com.torrevel.seekingarrangement.type.MemberNoteParams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class MemberNotesViewModel @Inject constructor(private val getMemberNotesUseCase: GetMemberNotesUseCase):ViewModel() {

    /**
     * The initial Loading means observers see Loading before getMemberNotes is first called.
     */
    private val _memberNotesState = MutableStateFlow<MemberNotesState>(MemberNotesState.Loading)
    val memberNotesState: StateFlow<MemberNotesState> get() = _memberNotesState

    fun getMemberNotes(pageNumber:Int) {
        // The page number and the limit of 25 are passed as present values, so both are always
        // included in the request params.
        val params = MemberNoteParams(Optional.present(pageNumber), Optional.present(PAGE_LIMIT))
        // A new collection is launched for each call and is cancelled along with viewModelScope
        // when the view model is cleared.
        getMemberNotesUseCase.invoke(params).onEach {
            // An error on a later page leaves the state unchanged.
            when(it) {
                is NetworkResponse.Loading -> {
                    if(pageNumber == 1)
                    _memberNotesState.value = MemberNotesState.Loading
                }
                is NetworkResponse.Success -> {
                    val memberNotes = it.result
                    if (!memberNotes.isNullOrEmpty()) {
                        // Notes from any non-empty page overwrite the state rather than joining
                        // earlier ones, so page 3 with 10 notes leaves just those 10.
                        _memberNotesState.value = MemberNotesState.Success(memberNotes)
                    } else {
                        // Only an empty first page clears the list; later empty pages keep the current state
                        if(pageNumber == 1) _memberNotesState.value = MemberNotesState.Success(arrayListOf())
                    }
                }
                is NetworkResponse.Error -> {
                    if(pageNumber == 1) _memberNotesState.value = MemberNotesState.Error(it.errorMessage)
                }
            }
        }.launchIn(viewModelScope)
    }

    companion object {
        const val PAGE_LIMIT = 25
    }
}
