/*
 * Requests photo permissions one page at a time through the use case and exposes the result as a
 * single state flow that starts as Loading. Each getPhotoPermissions call collects the use case's
 * response flow in viewModelScope, so collection stops when the view model is cleared. Only page 1
 * can set Loading, Error or an empty Success; later pages change the state only with a non-empty
 * result.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.apollographql.apollo.api.Optional
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.usecase.GetPhotoPermissionsUseCase
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.repositories.SettingsAccountManager
import com.torrevel.seekingarrangement.type.PhotoPermissionParams

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class PhotoPermissionsViewModel @Inject constructor(
    private val getPhotoPermissionsUseCase: GetPhotoPermissionsUseCase
): ViewModel() {
    private val _photoPermissionsState: MutableStateFlow<PhotoPermissionsState> = MutableStateFlow(PhotoPermissionsState.Loading)
    val photoPermissionsState: StateFlow<PhotoPermissionsState>
        get() = _photoPermissionsState

    val settingsAccountManager: SettingsAccountManager = ModelManager.getInstance().settingsAccountManager

    companion object {
        /**
         * Page size sent as the limit with every request, whatever page is asked for.
         */
        const val PAGE_LIMIT = 25
    }

    /**
     * Each call starts a new collector whose job is not kept, so an earlier call's flow may still
     * write the state.
     */
    fun getPhotoPermissions(pageNumber: Int) {
        getPhotoPermissionsUseCase.invoke(
            PhotoPermissionParams(
                page = Optional.present(pageNumber),
                limit = Optional.present(PAGE_LIMIT)
            )
        ).onEach {
            // An error on a later page leaves the state as it was.
            when (it) {
                is NetworkResponse.Success -> {
                    // Replaces the state with this page's items alone; for example, a page 3 of 25
                    // items publishes just those 25.
                    if (it.result != null && it.result!!.isNotEmpty()) {
                        _photoPermissionsState.value = PhotoPermissionsState.Success(
                            it.result
                        )
                    } else {
                        // A null or empty first page still leaves Loading as an empty Success; an
                        // empty later page changes nothing.
                        if (pageNumber == 1) {
                            _photoPermissionsState.value = PhotoPermissionsState.Success(
                                arrayListOf()
                            )
                        }
                    }
                }

                is NetworkResponse.Loading -> {
                    // Later pages keep the list already published instead of going back to
                    // Loading.
                    if (pageNumber == 1) {
                        _photoPermissionsState.value = PhotoPermissionsState.Loading
                    }
                }

                is NetworkResponse.Error -> {
                    if (pageNumber == 1) {
                        _photoPermissionsState.value = PhotoPermissionsState.Error(it.errorMessage)
                    }
                }
            }
        }.launchIn(viewModelScope)
    }
}
