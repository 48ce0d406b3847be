/*
 * Describes the three states of the etiquette agreement request: waiting, failed with a message,
 * or succeeded with the returned model.
 */
package com.torrevel.seekingarrangement.kotlin.features.etiquette.presentation.viewmodel

import com.torrevel.seekingarrangement.kotlin.features.etiquette.domain.model.MemberEtiquetteModel

sealed class MemberEtiquetteState
{
    object Loading:MemberEtiquetteState()
    data class Error(val errorMessage:String):MemberEtiquetteState()
    data class Success(val response:MemberEtiquetteModel):MemberEtiquetteState()
}
