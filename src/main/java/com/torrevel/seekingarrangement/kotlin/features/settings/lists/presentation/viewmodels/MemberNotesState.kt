/*
 * Result states for loading member notes: Success carries the notes, possibly an empty list, Error
 * carries a message, and Loading has no payload.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.viewmodels

import androidx.compose.runtime.Stable
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.models.MemberNotesModel

sealed class MemberNotesState {
    data class Success(val result:List<MemberNotesModel>):MemberNotesState()
    @Stable
    data class Error(val errorMessage: String):MemberNotesState()
    @Stable
    object Loading : MemberNotesState()
}
