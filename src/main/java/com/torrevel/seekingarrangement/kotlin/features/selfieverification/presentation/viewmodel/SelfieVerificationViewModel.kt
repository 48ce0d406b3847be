package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase.GetLivenessStatusUseCase
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase.GetSelfieVerificationSessionUseCase
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase.GetSelfieVerificationStatusUseCase
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase.RegisterSelfieVerificationSessionUseCase
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase.VerifySelfiePayloadUseCase
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.utils.ConfigFile
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import timber.log.Timber

// ViewModel for handling the selfie verification process
@HiltViewModel
class SelfieVerificationViewModel @Inject constructor(
    @ApplicationContext private val mContext: Context,  // Application context injected via Hilt
    private val selfieVerificationSessionUseCase: GetSelfieVerificationSessionUseCase,  // UseCase for getting a selfie verification session
    private val registerSelfieVerificationSessionUseCase: RegisterSelfieVerificationSessionUseCase,  // UseCase for registering a selfie session
    private val getSelfieVerificationStatusUseCase: GetSelfieVerificationStatusUseCase,  // UseCase to post liveness status
    private val verifySelfiePayloadUseCase: VerifySelfiePayloadUseCase,  // UseCase to verify selfie payload
    private val getLivenessStatusUseCase: GetLivenessStatusUseCase  // UseCase to fetch liveness status
) : ViewModel() {

    // Holds session ID for the selfie verification process
    private var sessionId: String? = null

    // Holds selfie verification data object returned from the API
    private var verifySelfieDataObject: JSONObject? = null

    // Private mutable state for managing the selfie verification component state
    private val _selfieComponentState = MutableStateFlow<SelfieVerificationState>(SelfieVerificationState.None)

    // Private mutable state for managing the retry modal action state
    private val _retryModalActionState = MutableStateFlow<RetryModalActionState>(RetryModalActionState.None)

    // Private mutable state for managing the selfie verification session state
    private val _selfieVerificationSession =
        MutableStateFlow<SelfieVerificationSessionState>(SelfieVerificationSessionState.None)

    // Private mutable state for managing the selfie session registration state
    private val _selfieSessionRegistrationState = MutableStateFlow<SelfieRegistrationState>(SelfieRegistrationState.None)

    // Private mutable state for managing the selfie verification result state
    private val _verifySelfieState = MutableStateFlow<VerifySelfieState>(VerifySelfieState.None)

    // Private mutable state for managing the liveness status state
    private val _getLivenessStatus = MutableStateFlow<LivenessState>(LivenessState.None)

    // Callback URL for the backend API used for liveness verification
    private val callBackUrl = ConfigFile.getInstance().serverUrl + ENDPOINT  // Appends the callback endpoint to the server URL

    // Holds selfie session data in JSON format
    private var selfieSessionDataObject: JSONObject = JSONObject()

    // Holds the approval status of selfie verification
    private var selfieApprovalStatus = MutableStateFlow<Boolean>(false)

    // Flows (state holders) to expose state to the UI
    val selfieComponentState: StateFlow<SelfieVerificationState> get() = _selfieComponentState

    val retryModalActionState: StateFlow<RetryModalActionState> get() = _retryModalActionState

    val selfieVerificationSession: StateFlow<SelfieVerificationSessionState> get() = _selfieVerificationSession

    val selfieSessionRegistrationState: StateFlow<SelfieRegistrationState> get() = _selfieSessionRegistrationState

    val verifySelfieState: StateFlow<VerifySelfieState> get() = _verifySelfieState

    val getLivenessStatus: StateFlow<LivenessState> get() = _getLivenessStatus

    // Sets the session ID
    private fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    // Updates the state of the retry modal action
    fun updateRetryModalAction(retryModalActionState: RetryModalActionState) {
        _retryModalActionState.value = retryModalActionState
    }

    // Gets the session ID, returns empty if null
    fun getSessionId(): String {
        // This returns "" until a non-empty session ID has been fetched.
        return sessionId ?: ""
    }

    // Fetches a selfie verification session
    fun getSelfieVerificationSession(userId: String) {
        // The server URL and endpoint are joined with no separator. For example, a server URL
        // ending in "/api/" gives ".../api/liveness/callback".
        Timber.e("callbackUrl=$callBackUrl")
        selfieVerificationSessionUseCase.invoke(
            hashMapOf(
                "ClientRequestToken" to userId,  // User-specific request token
                "callbackUrl" to callBackUrl  // Callback URL for session handling
            )
        ).onEach { event ->
            when (event) {
                // Success case where session ID is fetched successfully
                is NetworkResponse.Success -> {
                    // A null result is treated like an empty ID. Either one leads to the Error
                    // state, and any session ID stored earlier is left unchanged.
                    val fetchedSessionId = event.result ?: ""
                    if (fetchedSessionId.isNotEmpty()) {
                        setSessionId(fetchedSessionId)
                        _selfieVerificationSession.value =
                            SelfieVerificationSessionState.Generated(fetchedSessionId)
                    } else {
                        // An empty ID is reported the same way as a network error, so the UI sees
                        // one error path.
                        emitErrorWhenNoSessionID()  // No session ID found, emit error
                    }

                }
                // Error case for session ID retrieval
                is NetworkResponse.Error -> {
                    emitErrorWhenNoSessionID()
                }
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    // Resets the session ID state
    fun resetSessionIDState() {
        _selfieVerificationSession.value = SelfieVerificationSessionState.None
    }

    // Emits an error when no session ID is found
    private fun emitErrorWhenNoSessionID() {
        _selfieVerificationSession.value =
            SelfieVerificationSessionState.Error(
                "Something went wrong.\nPlease try again!"
            )
    }

    // Registers the selfie session after completing verification
    fun registerSelfieSessionCompleted(sessionId: String) {
        registerSelfieVerificationSessionUseCase.invoke(
            sessionId
        ).onEach { event ->
            when (event) {
                // Success case for session registration
                is NetworkResponse.Success<*> -> {
                    // Keep the "data" object of the response for the verification request
                    val jsonObject = JSONObject(event.result.toString())
                    // The response must hold a "data" object. It is kept as the base of the verify
                    // request body, so the Completed state only carries an empty JsonObject.
                    selfieSessionDataObject = jsonObject.getJSONObject("data")
                    _selfieSessionRegistrationState.value =
                        SelfieRegistrationState.Completed(JsonObject())
                }
                // Error case for session registration
                is NetworkResponse.Error -> {
                    // The error state carries no message, so the UI supplies its own text.
                    _selfieSessionRegistrationState.value = SelfieRegistrationState.Error
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    // Returns the selfie approval status
    fun getSelfieApprovalStatus(): Boolean {
        // This is false until a verify call succeeds. After that it reflects the latest response.
        return selfieApprovalStatus.value
    }

    // Verifies the selfie payload on the Dragyn platform
    fun verifySelfiePayloadOnDragyn(userId: String) {

        // Set additional data for the API request
        selfieSessionDataObject.put("userUid", userId)
        selfieSessionDataObject.put("isWeb", true)
        selfieSessionDataObject.put("callbackUrl", callBackUrl)

        Timber.e("selfieSessionDataObject=$selfieSessionDataObject")
        val finalObject = selfieSessionDataObject.toString()

        // Use toRequestBody to create the RequestBody from a String
        val requestBody = finalObject.toRequestBody("application/json; charset=utf-8".toMediaType())

        // Each call starts another collection in viewModelScope. All of them are cancelled when
        // the ViewModel is cleared.
        verifySelfiePayloadUseCase.invoke(requestBody).onEach { event ->
            when (event) {
                // Success case for verifying the selfie payload
                is NetworkResponse.Success -> {
                    // A missing result or missing approved flag counts as not approved, both here
                    // and in the Completed state below.
                    selfieApprovalStatus.value = event.result?.approved ?: false
                    // This object becomes the "payload" of the next postLivenessStatus call. A
                    // null result or null data means that call sends the status alone.
                    verifySelfieDataObject = event.result?.data
                    _verifySelfieState.value =
                        VerifySelfieState.Completed(event.result?.approved ?: false)
                }
                // Error case for selfie verification
                is NetworkResponse.Error -> {
                    _verifySelfieState.value = VerifySelfieState.Error
                }
                // Loading state during the selfie verification request
                is NetworkResponse.Loading -> {
                    _verifySelfieState.value = VerifySelfieState.Loading
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    // Posts the liveness status and publishes the result
    fun postLivenessStatus(userUID: String, status: String) {
        getSelfieVerificationStatusUseCase.invoke(
            userUID, getInputForForLiveness(status)
        ).onEach {
            when (it) {
                is NetworkResponse.Success -> {
                    Timber.e("livenessResponse==?" + (it.result?.response).toString())
                    updateMetaData(it.result?.metadata?.toString())
                    _getLivenessStatus.value = LivenessState.Completed(it.result)
                }
                is NetworkResponse.Error -> {
                    Timber.e("livenessResponseFailed==?" + it.errorMessage)
                    _getLivenessStatus.value = LivenessState.Error
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    // Prepares the request body for liveness verification
    private fun getInputForForLiveness(status: String): RequestBody {
        val trimmedObject = JSONObject()
        trimmedObject.put(
            "status", status
        )
        // A payload is added only after a verify call succeeded with data. Otherwise the body is
        // just {"status": status}.
        verifySelfieDataObject?.let {
            trimmedObject.put("payload", it)
        }
        Timber.e("livenessDataObject=$trimmedObject")
        val finalObject = trimmedObject.toString()
        return finalObject.toRequestBody("application/json; charset=utf-8".toMediaType())
    }


    // Posts the given liveness status without publishing a state
    fun postLivenessStatusAsSkipped(userUID: String, status: String) {
        // Unlike postLivenessStatus, this sends no payload and changes no state flow. Only the
        // metadata update and logging happen.
        getSelfieVerificationStatusUseCase.invoke(
            userUID, getInputStatusBased(status)
        ).onEach {
            when (it) {
                is NetworkResponse.Success -> {
                    Timber.e("statusUpdateLiveness==?" + (it.result?.response).toString())
                    updateMetaData(it.result?.metadata?.toString())
                }
                is NetworkResponse.Error -> {
                    Timber.e("statusUpdateLivenessFailed==?" + it.errorMessage)
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    // Prepares the request body for updating the liveness status
    private fun getInputStatusBased(status: String): RequestBody {
        val trimmedObject = JSONObject()
        trimmedObject.put(
            "status", status
        )
        Timber.e("livenessDataObject=$trimmedObject")
        val finalObject = trimmedObject.toString()
        return finalObject.toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    // Updates metadata locally based on the result of the API call
    private fun updateMetaData(metadata: String?) {
        // A null metadata string skips the update. A non-null string must be valid JSON text,
        // because JSONObject parses it here.
        metadata?.let {
            ModelManager.getInstance().commonMetaDataUpdateManager
                .updateMetaData(
                    mContext,  // Context for updating metadata
                    JSONObject(metadata),
                    false
                )
        }

    }

    // Fetches the liveness status
    fun getLivenessStatus(
        userUID: String
    ) {
        // Only success is handled. Errors and loading leave every state flow untouched.
        getLivenessStatusUseCase.invoke(
            userUID
        ).onEach {
            when (it) {
                is NetworkResponse.Success -> {
                    Timber.e("getLivenessResponse==?" + (it.result?.response).toString())
                    updateMetaData(it.result?.metadata?.toString())
                }
                else -> {}  // Silent handling for other cases
            }
        }.launchIn(viewModelScope)
    }

    // Resets all states related to selfie verification
    fun resetState() {
        // The component state, stored session ID, session and verify data objects and the approval
        // flag are not cleared here. They carry over into the next attempt.
        _selfieVerificationSession.value = SelfieVerificationSessionState.None
        _selfieSessionRegistrationState.value = SelfieRegistrationState.None
        _getLivenessStatus.value = LivenessState.None
        _verifySelfieState.value = VerifySelfieState.None
        _retryModalActionState.value = RetryModalActionState.None
    }

    // Updates the current selfie verification state
    fun selfieVerificationState(state: SelfieVerificationState) {
        // Any change of component state also clears a pending retry action, so a stale retry
        // choice is not applied to the new state.
        _selfieComponentState.value = state
        // Reset the retry modal action
        updateRetryModalAction(RetryModalActionState.None)
    }

    // Companion object to store constant values
    companion object {
        /**
         * This is appended directly to the configured server URL to form callBackUrl.
         */
        const val ENDPOINT = "liveness/callback"  // Callback endpoint for liveness verification
    }
}
