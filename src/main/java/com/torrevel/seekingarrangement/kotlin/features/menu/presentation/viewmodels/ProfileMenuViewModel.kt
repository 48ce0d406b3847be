/*
 * Passes logout and access-log capture to injected use cases and collects each returned flow in
 * viewModelScope, so the work is cancelled when the view model is cleared. Access logs carry a map
 * of the platform, the app version and device details taken from DeviceUtil.
 */
package com.torrevel.seekingarrangement.kotlin.features.menu.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.features.menu.domain.usecase.CaptureAccessLogsUseCase
import com.torrevel.seekingarrangement.kotlin.features.menu.domain.usecase.FetchUserSigUseCase
import com.torrevel.seekingarrangement.kotlin.features.menu.domain.usecase.LogoutUserUseCase
import com.torrevel.seekingarrangement.utils.DeviceUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import timber.log.Timber

@HiltViewModel
class ProfileMenuViewModel @Inject constructor(
    private val logoutUserUseCase: LogoutUserUseCase,
    private val captureAccessLogsUseCase: CaptureAccessLogsUseCase,
    private val fetchUserSigUseCase: FetchUserSigUseCase,
) : ViewModel() {

    fun logoutUser(deviceToken:String) {
        // launchIn collects the flow only for its side effects, so no emitted value or result
        // reaches the caller.
        logoutUserUseCase(deviceToken).launchIn(viewModelScope)

    }

    fun captureAccessLogs(userUID: String,appVersion:String) {
        captureAccessLogsUseCase(userUID,inputBodyAccessLogs(appVersion)).launchIn(viewModelScope)
    }

    private fun inputBodyAccessLogs(appVersion:String):HashMap<String, Any> {
        val accessLogsInput = HashMap<String, Any>()
        // If any DeviceUtil call throws, the stack trace is printed and the partly filled map is
        // still returned, holding only the keys set before the failure.
        try {
            accessLogsInput["platform"] = "android"
            accessLogsInput["app_version"] = appVersion
            val manufacture: String = DeviceUtil.getManufacturer()
            accessLogsInput["mobile_device"] = manufacture
            val osVersion: String = DeviceUtil.getOSVersion()
            accessLogsInput["os_version"] = osVersion
            val model: String = DeviceUtil.getModel()
            accessLogsInput["mobile_model"] = model
            val manufacturer: String = DeviceUtil.getManufacturer()
            accessLogsInput["mobile_manufacturer"] = manufacturer
            Timber.e("accessLogsInput==>$accessLogsInput")

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return accessLogsInput
    }

}
