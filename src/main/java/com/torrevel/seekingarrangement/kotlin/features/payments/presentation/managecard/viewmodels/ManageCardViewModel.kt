/*
 * Holds the saved-card list and the results of setting a primary card and deleting a card as three
 * StateFlows for the UI to observe. Each action calls a use case that returns a flow of
 * NetworkResponse values, maps Loading, Success and Error onto the matching state, and collects
 * that flow in viewModelScope, so collection stops when the ViewModel is cleared. The card to act
 * on is stored by setCardRef and read when updateDefaultCard or deleteCard builds its request, so
 * setCardRef must come first. A successful update or delete calls fetchSavedCards again, so
 * savedCard then moves through Loading to the refreshed list.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.savedcard.Card
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.DeleteCardUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.FetchSavedCardsUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.UpdatePrimaryCardUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class ManageCardViewModel @Inject constructor(
    private val fetchSavedCardsUseCase: FetchSavedCardsUseCase,
    private val updatePrimaryCardUseCase: UpdatePrimaryCardUseCase,
    private val deleteCardUseCase: DeleteCardUseCase,
) : ViewModel() {
    /**
     * Each private mutable flow backs a public read-only StateFlow, so only this class writes the
     * states.
     */
    private val _savedCards = MutableStateFlow<SavedCardState>(SavedCardState.None)
    val savedCard: StateFlow<SavedCardState> = _savedCards

    /**
     * Stays empty until setCardRef is called; an update or delete sent before then puts an empty
     * string in the cardReference parameter.
     */
    private var selectedCardRef: String = ""

    private val _setPrimaryCardState = MutableStateFlow<CommonCardManageState>(CommonCardManageState.None)
    val setPrimaryCardState: StateFlow<CommonCardManageState> = _setPrimaryCardState

    private val _deleteCardState = MutableStateFlow<CommonCardManageState>(CommonCardManageState.None)
    val deleteCardState: StateFlow<CommonCardManageState> = _deleteCardState


    /**
     * Each call starts a new collection of the use case flow, and every emission replaces
     * savedCard's value.
     */
    fun fetchSavedCards(userUid: String) {
        fetchSavedCardsUseCase.invoke(userUid).onEach { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    // Default card first
                    val savedCards = (response.result as MutableList<Card>).sortedBy { it.is_default != true }
                    // Cards with null is_default sort with the non-default cards, after the
                    // default card; the sort is stable, so other cards keep their received order.
                    Timber.e("savedCards=$savedCards")
                    // toMutableList is needed because sortedBy returns a read-only List and
                    // Success holds a MutableList.
                    _savedCards.value = SavedCardState.Success(savedCards.toMutableList())
                }

                is NetworkResponse.Loading -> _savedCards.value = SavedCardState.Loading
                is NetworkResponse.Error -> _savedCards.value = SavedCardState.Error(response.errorMessage)
            }
        }.launchIn(viewModelScope)
    }


    fun setCardRef(selectedCardRef: String) {
        this.selectedCardRef = selectedCardRef
    }

    private fun getCardRef(): String {
        return selectedCardRef
    }

    /**
     * Sets savedCard and setPrimaryCardState back to None; deleteCardState keeps its last value.
     */
    fun resetState() {
        _savedCards.value = SavedCardState.None
        _setPrimaryCardState.value = CommonCardManageState.None

    }

    fun updateDefaultCard(userUid: String) {
        // Update and delete send the same one-key map, with the stored reference under
        // cardReference.
        val params = hashMapOf("cardReference" to getCardRef())
        updatePrimaryCardUseCase.invoke(userUid, params).onEach { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    _setPrimaryCardState.value = CommonCardManageState.Success
                    // Reloads the list so the new default card sorts to the front.
                    fetchSavedCards(userUid)
                }

                NetworkResponse.Loading -> _setPrimaryCardState.value = CommonCardManageState.Loading
                is NetworkResponse.Error -> _setPrimaryCardState.value = CommonCardManageState.Error(response.errorMessage)
            }
        }.launchIn(viewModelScope)
    }

    fun deleteCard(userUid: String) {
        val params = hashMapOf("cardReference" to getCardRef())
        deleteCardUseCase.invoke(userUid, params).onEach { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    _deleteCardState.value = CommonCardManageState.Success
                    // Reloads the list so the deleted card drops out of savedCard.
                    fetchSavedCards(userUid)
                }

                NetworkResponse.Loading -> _deleteCardState.value = CommonCardManageState.Loading
                is NetworkResponse.Error -> _deleteCardState.value = CommonCardManageState.Error(response.errorMessage)
            }
        }.launchIn(viewModelScope)

    }


}
