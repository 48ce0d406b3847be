/*
 * Both calls launch their flow in viewModelScope and route every emitted result through notify,
 * and the two differ only in the success key; Loading posts nothing.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.DeleteAccountUseCase
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.DisableAccountUseCase
import com.torrevel.seekingarrangement.models.EventBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Sends the exit poll for DeleteOrDisableOperationFragment and reports on EventBus as the screen
 * listens: 1304 deleted, 1344 deactivated, 1305 (detail, message) on failure.
 */
@HiltViewModel
class DeleteOrDisableViewModel @Inject constructor(
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val disableAccountUseCase: DisableAccountUseCase
) : ViewModel() {

    /**
     * Each call starts its own collection, so two calls send two requests.
     */
    fun deleteAccount(uid: String, inputBody: HashMap<String, Any>) {
        deleteAccountUseCase(uid, inputBody).onEach { notify(it, 1304) }.launchIn(viewModelScope)
    }

    fun disableAccount(uid: String, inputBody: HashMap<String, Any>) {
        disableAccountUseCase(uid, inputBody).onEach { notify(it, 1344) }.launchIn(viewModelScope)
    }

    /**
     * Failures share 1305 whichever call failed, so the key does not tell a failed delete from a
     * failed deactivation.
     */
    private fun notify(result: NetworkResponse<String>, successKey: Int) {
        when (result) {
            is NetworkResponse.Success -> EventBus.getDefault().post(EventBean(successKey))
            is NetworkResponse.Error -> {
                // Reads the server's error object; a body that is not JSON becomes the message
                // with an empty detail, and JSON without error posts two empty strings.
                val error = try {
                    JSONObject(result.errorMessage).optJSONObject("error") ?: JSONObject()
                } catch (e: Exception) {
                    JSONObject().put("message", result.errorMessage)
                }
                // Each failure event carries "report" as a fourth argument, after the detail and
                // the message.
                EventBus.getDefault().post(
                    EventBean(1305, error.optString("message_detail"), error.optString("message"), "report")
                )
            }
            else -> {}
        }
    }
}
