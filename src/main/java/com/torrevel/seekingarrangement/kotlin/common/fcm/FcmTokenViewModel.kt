/*
 * Fetches this device's Firebase Cloud Messaging token and passes it to a push-token registration
 * use case. getFcmToken asks Firebase for the token without blocking and publishes the result into
 * a state flow that starts empty. Callers observe fcmTokenState, then call registerPushToken with
 * the token, user UID and device ID.
 */
package com.torrevel.seekingarrangement.kotlin.common.fcm

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.domain.usecase.RegisterPushTokenUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import timber.log.Timber

@HiltViewModel
class FcmTokenViewModel @Inject constructor(private val registerPushTokenUseCase: RegisterPushTokenUseCase): ViewModel() {


    private val fcmTokenResponse = MutableStateFlow("")

    /**
     * Exposes the same flow object, so observers see each token as it is published.
     */
    val fcmTokenState = fcmTokenResponse

    fun getFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Only a successful task updates the flow; after a failure the value stays as it
                // was, which is empty if no token was ever set.
                fcmTokenResponse.value = task.result
                Timber.i("Fetching FCM completed=${task.result}")

            } else {
                Timber.e("Fetching FCM registration token failed")
            }
        }
    }

    fun registerPushToken(userUID: String, fcmToken: String, deviceID: String){
    // launchIn collects the use-case flow so the request runs, and viewModelScope cancels it when
    // the view model is cleared.
    registerPushTokenUseCase.invoke(userUID, hashMapOf("device_token" to fcmToken, "device_id" to deviceID, "platform" to "android")).launchIn(viewModelScope)
    }

}
