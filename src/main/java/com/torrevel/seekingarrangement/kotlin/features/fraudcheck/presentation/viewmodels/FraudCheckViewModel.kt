/*
 * Builds one request body per fraudCheck call and sends it through the use case, publishing
 * Loading, Success or Error in one shared StateFlow. Fields are added by payload type. When
 * fingerprinting applies, sending waits for the Kount collector's callback, success or failure, so
 * the body goes out exactly once either way.
 */
package com.torrevel.seekingarrangement.kotlin.features.fraudcheck.presentation.viewmodels

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kount.api.DataCollector
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.domain.usecase.FraudCheckUseCase
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.utils.DeviceUtil
import com.torrevel.seekingarrangement.utils.SAPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Sends the fraud service (Thanos) what a sign-in, join, email change or purchase lets it check:
 * the device fingerprint (the session Kount's data collector reports), the email, and the device's
 * address, as [PayloadTypes] says. The fingerprint is optional: it is sent only when the member's metadata enables it
 * (thanos_config.is_finger_printing_enabled), so a fingerprint-only check then goes
 * without it, and a purchase that waits on its answer still gets one.
 */
@HiltViewModel
class FraudCheckViewModel @Inject constructor(
    private val fraudCheckUseCase: FraudCheckUseCase
) : ViewModel() {

    /**
     * The types decide the extra fields. FingerPrinting adds no email or address. EmailOnly adds
     * the email. EmailAndIP adds the email and the address. All adds the email and the address,
     * plus the fingerprint when that is enabled.
     */
    enum class PayloadTypes { FingerPrinting, EmailOnly, EmailAndIP, All }

    private val _fraudDataUpdateState = MutableStateFlow<CommonUiState>(CommonUiState.Initial)
    val fraudDataUpdateState: StateFlow<CommonUiState> = _fraudDataUpdateState

    fun fraudCheck(
        activity: Activity,
        email: String?,
        payloadTypes: PayloadTypes,
        isPurchase: Boolean = false,
        isOptionalFingerprintEnabled: Boolean = false
    ) {
        // For example, All with the flag on gives true. EmailAndIP with the flag on gives false,
        // so no device fields are added.
        val withFingerprint = isOptionalFingerprintEnabled &&
            (payloadTypes == PayloadTypes.FingerPrinting || payloadTypes == PayloadTypes.All)
        // These four keys go out on every call. The uid comes from preferences, not from the
        // caller.
        val body = hashMapOf<String, Any>(
            "user_uid" to SAPreferences.readString(activity, "uid"),
            "event" to if (isPurchase) "purchase" else "account",
            "platform" to "android",
            "app_version" to CommonUtility.appVersion(activity)
        )
        // A null or empty email is left out rather than sent blank.
        if (payloadTypes != PayloadTypes.FingerPrinting && !email.isNullOrEmpty()) {
            body["email"] = email
        }
        if (payloadTypes == PayloadTypes.EmailAndIP || payloadTypes == PayloadTypes.All) {
            // The key is left out when no usable address is found.
            deviceAddress()?.let { body["ip_address"] = it }
        }
        // This early return keeps the OS, model and manufacturer fields out of bodies without a
        // fingerprint.
        if (!withFingerprint) {
            send(body)
            return
        }
        body["os_version"] = DeviceUtil.getOSVersion()
        body["mobile_model"] = DeviceUtil.getModel()
        body["mobile_manufacturer"] = DeviceUtil.getManufacturer()
        // The device fingerprint is the session Kount's data collector reports for this device.
        val collector = DataCollector.getInstance()
        collector.setContext(activity)
        collector.setMerchantID(Constants.KOUNT_MERCHANT_ID)
        collector.setEnvironment(Constants.KOUNT_ENV)
        // The session id is a random UUID without hyphens, so it is 32 hex characters. The id that
        // completed reports goes into the body as the fingerprint.
        collector.collectForSession(UUID.randomUUID().toString().replace("-", ""), object : DataCollector.CompletionHandler {
            override fun completed(sessionID: String) {
                body["fingerprint"] = sessionID
                send(body)
            }

            // On failure the body still carries the device fields, but it has no fingerprint key.
            override fun failed(sessionID: String, error: DataCollector.Error) {
                send(body)
            }
        })
    }

    /**
     * Every call starts its own collection into the same state, so overlapping checks write to one
     * flow and the last emission wins.
     */
    private fun send(body: HashMap<String, Any>) {
        fraudCheckUseCase.invoke(body).onEach {
            when (it) {
                is NetworkResponse.Loading -> _fraudDataUpdateState.value = CommonUiState.Loading
                is NetworkResponse.Success -> _fraudDataUpdateState.value = CommonUiState.Success
                is NetworkResponse.Error -> _fraudDataUpdateState.value = CommonUiState.Error(errorMessage = it.errorMessage)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Returns the first non-loopback IPv4 address across all interfaces, in the order the system
     * lists them. A null interface list gives an empty list. Any exception, such as a
     * SocketException, gives null.
     */
    private fun deviceAddress(): String? = try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }?.hostAddress
    } catch (e: Exception) {
        null
    }
}
