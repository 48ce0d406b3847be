/*
 * Adds a payment card in two network steps. collectDataFor3Ds fetches 3DS device-data-collection
 * settings and publishes them on ddcConfig. addNewCard submits the card and reports progress on
 * addCardState. constructInput builds the request map for either step, and its dataCollector flag
 * decides whether the 3DS fields are attached. Both steps collect use-case flows in
 * viewModelScope, so results stop arriving once the view model is cleared, and failures from
 * either step surface through addCardState.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.addnewcard.datacollectormodel.DataCollectorModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard.AddNewCardUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard.Collect3dsDataUseCase
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.ConfigFile

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class AddNewCardViewModel @Inject constructor(
    private val addNewCardUseCase: AddNewCardUseCase,
    private val collect3dsDataUseCase: Collect3dsDataUseCase
) : ViewModel() {
    
    /**
     * In this class it only moves between None (start or reset) and Success; Loading and Error are
     * never set here, so a failed collection does not appear on this flow.
     */
    private val _ddcConfig =
        MutableStateFlow<Collect3dsState>(Collect3dsState.None)
    val ddcConfig: StateFlow<Collect3dsState> = _ddcConfig
    /**
     * Shared by both steps: addNewCard drives the full Loading/Error/Success cycle, while
     * collectDataFor3Ds writes only its errors here.
     */
    private val _addCardState =
        MutableStateFlow<CommonUiState>(CommonUiState.Initial)
    val addCardState: StateFlow<CommonUiState> = _addCardState

    /**
     * Holds the whole result of the last successful collection, overwritten on each later success.
     */
    private var ddcCollectorModel: DataCollectorModel? = null

    /**
     * StateFlow keeps its last value and hands it to new collectors, so resetting stops a previous
     * Success or Error from being observed again on the next attempt.
     */
    fun resetState() {
        _ddcConfig.value = Collect3dsState.None
        _addCardState.value = CommonUiState.Initial
    }

    // Only a successful response updates the 3DS device data collection config.
    fun collectDataFor3Ds(userUID: String, inputBody: HashMap<String, Any>) {
        // Each call launches a separate collection that does not cancel earlier ones. Loading is
        // ignored, so addCardState keeps whatever value it had while the request runs.
        collect3dsDataUseCase.invoke(userUID, inputBody).onEach { response ->
            when (response) {
                is NetworkResponse.Loading -> {
                }
                is NetworkResponse.Error -> {
                    _addCardState.value = CommonUiState.Error(errorMessage = response.errorMessage)
                }
                is NetworkResponse.Success -> {
                    Timber.e("success=" + response.result)
                    ddcCollectorModel = response.result
                    // Calling toString on a nullable value yields the text "null", so if result or
                    // response is null, all four fields become "null" rather than failing.
                    val jwt = response.result?.response?.JWT.toString()
                    val pmtBin = response.result?.response?.PMT_BIN.toString()
                    val ddcUrl = response.result?.response?.DDC_URL.toString()
                    val ddcReferenceId = response.result?.response?.DDC_REFERENCEID.toString()

                    // StateFlow skips values equal to the current one, so a second success with
                    // identical fields emits nothing new.
                    _ddcConfig.value = Collect3dsState.Success(
                        jwt,
                        pmtBin,
                        ddcUrl,
                        ddcReferenceId,
                        )

                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Maps each network phase one-to-one onto addCardState; the success payload is only logged,
     * not stored.
     */
    fun addNewCard(userUID: String, inputBody: HashMap<String, Any>) {
        addNewCardUseCase.invoke(userUID, inputBody).onEach { response ->
            when (response) {
                is NetworkResponse.Loading -> {
                    _addCardState.value = CommonUiState.Loading
                }
                is NetworkResponse.Error -> {
                    _addCardState.value = CommonUiState.Error(errorMessage = response.errorMessage)
                }
                is NetworkResponse.Success -> {
                    Timber.e("successAddCard=" + response.result)
                    _addCardState.value = CommonUiState.Success
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Returns a top-level map (token, return and cancel URLs, expiryDate, isDefault, package type)
     * with the card and billing fields nested under card_info. For example, dataCollector=false
     * with sessionID3ds="" and pmtBin="" adds pmtBin="" but no ddcReferenceId.
     */
    fun constructInput(
        dataCollector: Boolean,
        firstName: String,
        address: String,
        cityName: String,
        stateName: String,
        postalCode: String,
        cardNumber: String,
        cvv: String,
        month: String,
        year: String,
        expiryDate: String,
        isDefault: Boolean,
        emailAddress: String,
        sessionID3ds: String = "",
        pmtBin: String = "",
        countryId: String
    ): HashMap<String, Any> {

        // A fresh value is taken on every call, so each built request carries its own url_token.
        val uniqueId = CommonUtility.guid()

        val input = HashMap<String, Any>()
        val cardInfo = HashMap<String, Any>()
        try {
            cardInfo["fullName"] = firstName

            input["url_token"] = uniqueId
            // Return and cancel URLs use the same settings path appended to the configured server
            // URL.
            input["returnUrl"] =
                ConfigFile.getInstance().getServerUrl() + "settings/billing/manage-payment-method"

            input["cancelUrl"] =
                ConfigFile.getInstance().getServerUrl() + "settings/billing/manage-payment-method"

            cardInfo["number"] = cardNumber
            cardInfo["expiryMonth"] = month
            cardInfo["expiryYear"] = year
            cardInfo["cvv"] = cvv

            cardInfo["billingAddress1"] = address
            cardInfo["billingCity"] = cityName
            cardInfo["billingCountry"] = countryId
            cardInfo["billingPostCode"] = postalCode
            cardInfo["billingState"] = stateName

            cardInfo["email"] = emailAddress

            input["expiryDate"] = expiryDate
            input["card_info"] = cardInfo
            input["isDefault"] = isDefault
            input["package_type"] = "zero-auth"

            // The 3DS fields are added only when dataCollector is false; pmtBin is always added
            // then, while ddcReferenceId is added only if the session id is non-empty.
            if (!dataCollector) {
                if (sessionID3ds.isNotEmpty()) input["ddcReferenceId"] = sessionID3ds
                input["pmtBin"] = pmtBin
            }

        } catch (ex: Exception) {
            // If a step throws, the stack trace is printed and the partly filled map is still
            // returned.
            ex.printStackTrace()
        }

        return input
    }
}
