/*
 * Backs the settings screen by running the settings use cases and reporting their results. Each
 * use case returns a flow of NetworkResponse values, which is collected with launchIn in
 * viewModelScope, so collection stops when the view model is cleared. Only
 * fetchNotificationSettings writes to notificationSettingsState; the events-based fetch sends its
 * result through EventBus instead. The update calls only log their results. The paged loads of
 * hidden members, photo permissions and member notes take their page size from the matching list
 * view models and run on the IO dispatcher.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.api.Optional
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.viewmodels.HiddenMembersViewModel
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.viewmodels.MemberNotesViewModel
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.viewmodels.PhotoPermissionsViewModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.models.NotificationSettingsModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.NotificationSettingsUseCase
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.UpdateActivitySettingsUseCase
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.UpdateNotificationSettingsUseCase
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.repositories.SettingsAccountManager
import com.torrevel.seekingarrangement.type.HideParams
import com.torrevel.seekingarrangement.type.MemberNoteParams
import com.torrevel.seekingarrangement.type.PhotoPermissionParams
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val notificationSettingsUseCase: NotificationSettingsUseCase,
    private val updateActivitySettingsUseCase: UpdateActivitySettingsUseCase,
    private val updateNotificationSettingsUseCase: UpdateNotificationSettingsUseCase
) : ViewModel() {

    /**
     * Starts as a default NotificationSettingsModel, so observers see that empty model until a
     * fetch succeeds with a non-null result.
     */
    private val _notificationSettingsState = MutableStateFlow(NotificationSettingsModel())

    // Exposed StateFlow for the UI to observe
    val notificationSettingsState: StateFlow<NotificationSettingsModel>
        get() = _notificationSettingsState

    /**
     * Read once from the ModelManager singleton when the view model is built.
     */
    val settingsAccountManager: SettingsAccountManager = ModelManager.getInstance().settingsAccountManager

    fun fetchNotificationSettingsEventsBased() {
        // Here the loaded settings are not stored in notificationSettingsState; the
        // notificationSettings part is posted on the default EventBus with the id 119831. If the
        // success result is null, the event carries null.
        notificationSettingsUseCase(eventsBased = true).onEach { result ->
            when (result) {
                is NetworkResponse.Success -> {
                    Timber.e("RESULT_SETTINGS==" + result.result)
                    EventBus.getDefault().post(EventBean(119831, result.result?.notificationSettings))
                }
                is NetworkResponse.Error -> {
                    Timber.e("RESULT_SETTINGS_ERROR==" + result.errorMessage)
                }
                else -> {
                    Timber.e("RESULT==Loading")
                }
            }
        }.launchIn(viewModelScope)
    }

    fun fetchNotificationSettings() {
        // A success with a null result, an error or a loading step all leave the state as it was,
        // so the UI keeps the last good model.
        notificationSettingsUseCase().onEach { result ->
            when (result) {
                is NetworkResponse.Success -> {
                    Timber.e("RESULT==" + result.result)
                    result.result?.let {
                        _notificationSettingsState.value = it
                    }
                }
                is NetworkResponse.Error -> {
                    Timber.e("RESULT_ERROR==" + result.errorMessage)
                }
                else -> {
                    Timber.e("RESULT==Loading")
                }
            }
        }.launchIn(viewModelScope)
    }

    fun updateActivitySettings(
        uid: String, inputBody: HashMap<String, String>
    ) {
        // The flow is collected but its values are dropped, so the caller gets no success or error
        // signal from this method.
        updateActivitySettingsUseCase(
            uid, inputBody
        ).launchIn(viewModelScope)
    }
    fun updateNotificationSettings(
        uid: String, inputBody: HashMap<String, String>
    ) {
        updateNotificationSettingsUseCase(
            uid, inputBody
        ).onEach { result ->
            updateNotificationSettingsResult(result)
        }.launchIn(viewModelScope)
    }

    /**
     * Logs the outcome of a notification update without changing any state.
     */
    private fun updateNotificationSettingsResult(result: NetworkResponse<String>) {
        when (result) {
            is NetworkResponse.Success -> Timber.e("UPDATE_SETTINGS==" + result.result)
            is NetworkResponse.Error -> Timber.e("UPDATE_SETTINGS_ERROR==" + result.errorMessage)
            else -> Timber.e("UPDATE_SETTINGS==Loading")
        }
    }

    /**
     * Each call builds a new map with nine notification keys, each set to "0". Changing the
     * returned map does not affect later calls.
     */
    fun unsubscribeAllInput(): HashMap<String, String> {
        val inputBody: HashMap<String, String> = hashMapOf()
        inputBody["message_email"] = "0"
        inputBody["favorite_email"] = "0"
        inputBody["profile_email"] = "0"
        inputBody["moderate_content_email"] = "0"
        inputBody["new_members_matches"] = "0"
        inputBody["verification_requests"] = "0"
        inputBody["special_events"] = "0"
        inputBody["news_updates"] = "0"
        inputBody["offers_promotions"] = "0"
        return inputBody
    }

    fun getHiddenMembers(pageNumber: Int) {
        // The page number and the page limit are both wrapped in Optional.present, so both are
        // sent with the query.
        val query = HideParams(
            page = Optional.present(pageNumber), limit = Optional.present(HiddenMembersViewModel.PAGE_LIMIT)
        )
        // The load runs in viewModelScope, so clearing the ViewModel cancels it. The load runs on
        // the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            loadHiddenMembers(
                hideParams = query, viewModel = this@SettingsViewModel
            )
        }
    }

    fun getPhotoPermissions(pageNumber: Int) {
        // Same pattern as getHiddenMembers, but the page size comes from
        // PhotoPermissionsViewModel.PAGE_LIMIT.
        val query = PhotoPermissionParams(
            page = Optional.present(pageNumber), limit = Optional.present(PhotoPermissionsViewModel.PAGE_LIMIT)
        )
        viewModelScope.launch(Dispatchers.IO) {
            loadPhotoPermissions(
                photoPermissionParams = query, viewModel = this@SettingsViewModel
            )
        }
    }

    fun getMemberNotes(pageNumber: Int) {
        // Same pattern again, with the page size taken from MemberNotesViewModel.PAGE_LIMIT.
        val query = MemberNoteParams(
            page = Optional.present(pageNumber), limit = Optional.present(MemberNotesViewModel.PAGE_LIMIT)
        )
        viewModelScope.launch(Dispatchers.IO) {
            loadMemberNotes(
                memberNoteParams = query, viewModel = this@SettingsViewModel
            )
        }
    }


}
