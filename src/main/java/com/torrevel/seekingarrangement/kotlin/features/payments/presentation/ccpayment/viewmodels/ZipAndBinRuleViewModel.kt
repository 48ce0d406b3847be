/*
 * Starts two card-entry checks: a zip code lookup within a country and a bin value check for a
 * user. Each check calls its injected use case for a flow of NetworkResponse values and collects
 * that flow in viewModelScope, dispatching on the Success, Error and Loading subtypes. The two
 * methods share no state. Each call starts a fresh collection, so repeated calls run side by side
 * until the ViewModel is cleared and its scope cancels them.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard.BinRuleUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard.ZipCodeLookUpUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class ZipAndBinRuleViewModel @Inject constructor(
    private val zipCodeLookUpUseCase: ZipCodeLookUpUseCase,
    private val binRuleUseCase: BinRuleUseCase
) : ViewModel() {

    fun startZipCodeLookUp(zipCode: String, country: String) {

        zipCodeLookUpUseCase.invoke(zipCode, country).onEach {
            when (it) {
                is NetworkResponse.Success -> {

                }
                is NetworkResponse.Error -> {

                }
                is NetworkResponse.Loading -> {

                }
            }
        }.launchIn(viewModelScope)
    }

    fun binRuleCheckUp(userUID: String, binValue: String) {
        // Follows the same collection pattern as the zip lookup, but takes the user's UID and the
        // bin value as its inputs.
        binRuleUseCase.invoke(userUID, binValue).onEach {
            when (it) {
                is NetworkResponse.Success -> {

                }
                is NetworkResponse.Error -> {

                }
                is NetworkResponse.Loading -> {

                }
            }
        }.launchIn(viewModelScope)
    }
}
