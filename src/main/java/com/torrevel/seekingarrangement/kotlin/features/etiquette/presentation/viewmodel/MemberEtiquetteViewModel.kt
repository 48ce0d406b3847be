/*
 * Sends the member's etiquette agreement and turns each network result from the use case's flow
 * into a MemberEtiquetteState that the UI observes. The state starts as Loading, moves to Success
 * or Error as results arrive, and resetState puts it back to Loading so a later observer does not
 * see an old result. Collection runs in viewModelScope, so it stops when the view model is
 * cleared.
 */
package com.torrevel.seekingarrangement.kotlin.features.etiquette.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.etiquette.domain.usecase.MemberEtiquetteUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.updateMetaData

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class MemberEtiquetteViewModel @Inject constructor(private val memberEtiquetteUseCase: MemberEtiquetteUseCase,
@ApplicationContext private val mContext: Context) :ViewModel(){

    private val _memberEtiquetteSate:MutableStateFlow<MemberEtiquetteState> = MutableStateFlow(MemberEtiquetteState.Loading)
    val memberEtiquetteSate:StateFlow<MemberEtiquetteState> get() = _memberEtiquetteSate

/**
 * Each call starts a new collection that runs until its flow completes.
 */
fun saveMemberEtiquetteAgreement(userUid:String){
    memberEtiquetteUseCase.invoke(userUid,inputBody()).onEach {response->
        try
        {
            if(response is NetworkResponse.Success)
            {
                // Metadata is stored before the state changes, and is passed on even when the
                // result is null.
                updateMetaData(mContext,response.result?.metadata)
                // A Success with a null result leaves the state unchanged.
                response.result?.let {
                    _memberEtiquetteSate.value = MemberEtiquetteState.Success(response = it)
                }
            }

            else if(response is NetworkResponse.Loading)
                _memberEtiquetteSate.value = MemberEtiquetteState.Loading

            else if (response is NetworkResponse.Error)
                _memberEtiquetteSate.value = MemberEtiquetteState.Error(response.errorMessage)
        }

        catch (error:Exception)
        {
            // Exceptions thrown while handling a result, such as from updateMetaData, become an
            // Error state; a null message becomes the text "null".
            _memberEtiquetteSate.value = MemberEtiquetteState.Error(error.message.toString())
        }
    }.launchIn(viewModelScope)

}

    private fun inputBody():HashMap<String,Any>
    {
        val body = HashMap<String,Any>()
        // This is the only field sent, and it marks the agreement as accepted.
        body["is_etiquette_agreed"] = true
        return body
    }

    fun resetState()
    {
        _memberEtiquetteSate.value = MemberEtiquetteState.Loading
    }
}
