/*
 * Exposes privacy-data operations to the UI by calling PrivacyDataOptionsUseCase and turning each
 * NetworkResponse it emits into a state value. Each of the four public functions collects the use
 * case's flow in viewModelScope and writes into its own MutableStateFlow. That flow is read
 * through a matching read-only StateFlow property, so the four results never overwrite each other.
 * Every state starts as Loading, so observers see Loading both before the first call and while a
 * call is in flight. Calling a function again launches another collection without cancelling the
 * earlier one, and whichever emits last sets the state.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.PrivacyDataOptionsUseCase
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class PrivacyDataOptionsViewModel @Inject constructor(
    private val privacyDataOptionsUseCase: PrivacyDataOptionsUseCase
) : ViewModel() {

    /**
     * Holds the outcome of requestPrivacyDataInfo. Only this class can write it; the same-named
     * read-only property below exposes it.
     */
    private val _requestPrivacyDataInfo = MutableStateFlow<RequestPrivacyState>(RequestPrivacyState.Loading)
    val requestPrivacyDataInfo: StateFlow<RequestPrivacyState>
        get() = _requestPrivacyDataInfo

    /**
     * Passes only uid and inputBody, leaving the use case's other parameters at their defaults.
     * Each emission is mirrored into _requestPrivacyDataInfo until viewModelScope is cancelled.
     */
    fun requestPrivacyDataInfo(uid: String, inputBody: HashMap<String, String>) {
        privacyDataOptionsUseCase(uid = uid, inputBody = inputBody)
            .onEach { response ->
                when (response) {
                    is NetworkResponse.Loading -> {
                        _requestPrivacyDataInfo.value = RequestPrivacyState.Loading
                    }
                    is NetworkResponse.Error -> {
                        // Every error, whatever its cause, gets this fixed message; nothing from
                        // the NetworkResponse.Error itself is read.
                        _requestPrivacyDataInfo.value =
                            RequestPrivacyState.Error("Incorrect password")
                    }
                    is NetworkResponse.Success -> {
                        _requestPrivacyDataInfo.value = RequestPrivacyState.Success
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private val _verifyPrivacyDataInfo = MutableStateFlow<RequestPrivacyState>(RequestPrivacyState.Loading)
    val verifyPrivacyDataInfo: StateFlow<RequestPrivacyState>
        get() = _verifyPrivacyDataInfo

    fun verifyBeforeDeleteDataPrivacy(uid: String, inputBody: HashMap<String, String>) {
        // Same mapping as requestPrivacyDataInfo but with isVerify set to true, writing into a
        // separate state so a request and a verification can be observed independently.
        privacyDataOptionsUseCase(isVerify = true, uid = uid, inputBody = inputBody)
            .onEach { response ->
                when (response) {
                    is NetworkResponse.Loading -> {
                        _verifyPrivacyDataInfo.value = RequestPrivacyState.Loading
                    }
                    is NetworkResponse.Error -> {
                        // As in requestPrivacyDataInfo, any failure is shown with the same fixed
                        // message.
                        _verifyPrivacyDataInfo.value = RequestPrivacyState.Error("Incorrect password")
                    }
                    is NetworkResponse.Success -> {
                        _verifyPrivacyDataInfo.value = RequestPrivacyState.Success
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private val _deleteInfoState = MutableStateFlow<RequestPrivacyState>(RequestPrivacyState.Loading)
    val deleteInfoState: StateFlow<RequestPrivacyState>
        get() = _deleteInfoState

    fun proceedDelete(uid: String) {
        // Passes isVerify = true and uid without an inputBody, so inputBody stays at the use
        // case's default.
        privacyDataOptionsUseCase(isVerify = true, uid = uid)
            .onEach { response ->
                when (response) {
                    is NetworkResponse.Loading -> {
                        _deleteInfoState.value = RequestPrivacyState.Loading
                    }
                    is NetworkResponse.Error -> {
                        // Errors here carry an empty message, so the observer has to supply its
                        // own text.
                        _deleteInfoState.value = RequestPrivacyState.Error("")
                    }
                    is NetworkResponse.Success -> {
                        _deleteInfoState.value = RequestPrivacyState.Success
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private val _getDownloadLink = MutableStateFlow<GetDownloadLinkState>(GetDownloadLinkState.Loading)
    val getDownloadLink: StateFlow<GetDownloadLinkState>
        get() = _getDownloadLink

    fun getDownloadLink(path: String) {
        // Only path is passed; every other use case parameter keeps its default.
        privacyDataOptionsUseCase(path = path)
            .onEach { response ->
                when (response) {
                    is NetworkResponse.Loading -> {
                        _getDownloadLink.value = GetDownloadLinkState.Loading
                    }
                    is NetworkResponse.Error -> {
                        _getDownloadLink.value = GetDownloadLinkState.Error("")
                    }
                    is NetworkResponse.Success -> {
                        // The status string picks the state: "ready" gives Success with the link,
                        // "not_requested" gives NoRequest, and any other value gives Success with
                        // an empty link. Each branch casts result to DownloadLinkResponse, which
                        // throws ClassCastException if it is another type.
                        when ((response.result as DownloadLinkResponse).status) {
                            "ready" -> {
                                // Only this branch forwards downloadLink; errorMessage is empty in
                                // every Success built here.
                                _getDownloadLink.value =
                                    GetDownloadLinkState.Success(
                                        status = (response.result as DownloadLinkResponse).status,
                                        downloadCount = (response.result as DownloadLinkResponse).downloadCount,
                                        eligibleToRePrepare =
                                            (response.result as DownloadLinkResponse).eligibleToRePrepare,
                                        downloadLink = (response.result as DownloadLinkResponse).downloadLink,
                                        errorMessage = "")
                            }
                            "not_requested" -> {
                                // NoRequest is built from only status, downloadCount and
                                // eligibleToRePrepare, with no link or message.
                                _getDownloadLink.value =
                                    GetDownloadLinkState.NoRequest(
                                        status = (response.result as DownloadLinkResponse).status,
                                        downloadCount = (response.result as DownloadLinkResponse).downloadCount,
                                        eligibleToRePrepare =
                                            (response.result as DownloadLinkResponse).eligibleToRePrepare)
                            }
                            else -> {
                                // Any other status, including unknown ones, is reported as Success
                                // with downloadLink set to "". Observers must check status or the
                                // link, not just the state type, to know whether a link exists.
                                _getDownloadLink.value =
                                    GetDownloadLinkState.Success(
                                        status = (response.result as DownloadLinkResponse).status,
                                        downloadCount = (response.result as DownloadLinkResponse).downloadCount,
                                        eligibleToRePrepare =
                                            (response.result as DownloadLinkResponse).eligibleToRePrepare,
                                        downloadLink = "",
                                        errorMessage = "")
                            }
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
