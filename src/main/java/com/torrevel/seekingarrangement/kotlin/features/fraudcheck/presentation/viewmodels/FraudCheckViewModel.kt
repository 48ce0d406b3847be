package com.torrevel.seekingarrangement.kotlin.features.fraudcheck.presentation.viewmodels

import android.annotation.SuppressLint
import android.app.Activity
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.domain.usecase.FraudCheckUseCase
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.DeviceUtil
import com.torrevel.seekingarrangement.utils.SAPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.Inet4Address
import java.net.NetworkInterface
import java.security.MessageDigest
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Sends the fraud service (Thanos) what a sign-in, join, email change or purchase lets it check:
 * the device fingerprint, the email, and the device's address, as [PayloadTypes] says. The
 * fingerprint is optional: it is sent only when the member's metadata enables it
 * (thanos_config.is_finger_printing_enabled), so a fingerprint-only check is skipped without it.
 */
@HiltViewModel
class FraudCheckViewModel @Inject constructor(
    private val fraudCheckUseCase: FraudCheckUseCase
) : ViewModel() {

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
        val withFingerprint = isOptionalFingerprintEnabled &&
            (payloadTypes == PayloadTypes.FingerPrinting || payloadTypes == PayloadTypes.All)
        if (payloadTypes == PayloadTypes.FingerPrinting && !withFingerprint) return
        val body = hashMapOf<String, Any>(
            "user_uid" to SAPreferences.readString(activity, "uid"),
            "event" to if (isPurchase) "purchase" else "account",
            "platform" to "android",
            "app_version" to CommonUtility.appVersion(activity)
        )
        if (payloadTypes != PayloadTypes.FingerPrinting && !email.isNullOrEmpty()) {
            body["email"] = email
        }
        if (payloadTypes == PayloadTypes.EmailAndIP || payloadTypes == PayloadTypes.All) {
            deviceAddress()?.let { body["ip_address"] = it }
        }
        if (withFingerprint) {
            body["fingerprint"] = fingerprint(activity)
            body["os_version"] = DeviceUtil.getOSVersion()
            body["mobile_model"] = DeviceUtil.getModel()
            body["mobile_manufacturer"] = DeviceUtil.getManufacturer()
        }
        fraudCheckUseCase.invoke(body).onEach {
            when (it) {
                is NetworkResponse.Loading -> _fraudDataUpdateState.value = CommonUiState.Loading
                is NetworkResponse.Success -> _fraudDataUpdateState.value = CommonUiState.Success
                is NetworkResponse.Error -> _fraudDataUpdateState.value = CommonUiState.Error(errorMessage = it.errorMessage)
            }
        }.launchIn(viewModelScope)
    }

    /** A stable hash of what identifies this device: its Android id, maker, model and OS. */
    @SuppressLint("HardwareIds")
    private fun fingerprint(activity: Activity): String {
        val androidId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val source = listOf(androidId, DeviceUtil.getManufacturer(), DeviceUtil.getModel(), DeviceUtil.getOSVersion())
            .joinToString("|")
        return MessageDigest.getInstance("SHA-256").digest(source.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    private fun deviceAddress(): String? = try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }?.hostAddress
    } catch (e: Exception) {
        null
    }
}
