/*
 * Each method launches its use-case flow in viewModelScope, so collection ends when the view model
 * is cleared, and turns each result into one EventBus post while ignoring Loading. Both methods
 * send failures through postError, which reads the server's error object.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.ActivatePasswordUseCase
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.ChangePasswordUseCase
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.utils.SAPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Runs the password calls for ChangePasswordActivity and reports on EventBus as the screen
 * listens: change 1139 / 1140 (detail, message), create 113329 / 114320 (detail, message), and
 * 40101013 when the server no longer knows the session. A changed password comes back with a new
 * api_secret, which is stored because every signed call reads it.
 */
@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val activatePasswordUseCase: ActivatePasswordUseCase
) : ViewModel() {

    fun changePassword(inputBody: HashMap<String, Any>) {
        changePasswordUseCase(inputBody).onEach { result ->
            when (result) {
                is NetworkResponse.Success -> {
                    // optString and orEmpty turn a missing response object or api_secret into an
                    // empty string; for example {"response":{}} gives "", so the stored secret is
                    // left unchanged.
                    val secret = JSONObject(result.result).optJSONObject("response")?.optString("api_secret").orEmpty()
                    if (secret.isNotEmpty()) SAPreferences.putString(context, "api_secret", secret)
                    // The event is posted after the secret update, so listeners that react to 1139
                    // run after the update.
                    EventBus.getDefault().post(EventBean(1139))
                }
                is NetworkResponse.Error -> postError(result.errorMessage, 1140)
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun activateAndCreatePassword(inputBody: HashMap<String, Any>) {
        activatePasswordUseCase(inputBody).onEach { result ->
            when (result) {
                is NetworkResponse.Success -> EventBus.getDefault().post(EventBean(113329))
                is NetworkResponse.Error -> postError(result.errorMessage, 114320)
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Expects a body like {"error":{"code":...,"message":...,"message_detail":...}}; a body that
     * is not JSON is put whole into message_detail, and JSON without an error object gives two
     * empty strings.
     */
    private fun postError(errorBody: String, key: Int) {
        val error = try {
            JSONObject(errorBody).optJSONObject("error") ?: JSONObject()
        } catch (e: Exception) {
            JSONObject().put("message_detail", errorBody)
        }
        // This code replaces the caller's key and drops both strings; any other code, or no code,
        // posts the given key with the detail, then the message.
        if (error.optInt("code") == 40101013) {
            EventBus.getDefault().post(EventBean(40101013))
        } else {
            EventBus.getDefault().post(EventBean(key, error.optString("message_detail"), error.optString("message")))
        }
    }
}
