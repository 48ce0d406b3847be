/*
 * Has the same shape as ListingsState but is its own type: Success holds ListingsModel items,
 * Error holds a message, and Loading carries nothing, so screens can switch on it exhaustively.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.viewmodels

import androidx.compose.runtime.Stable
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.models.ListingsModel

sealed class PhotoPermissionsState {
    data class Success(val result:List<ListingsModel>):PhotoPermissionsState()
    @Stable
    data class Error(val errorMessage: String):PhotoPermissionsState()
    @Stable
    object Loading:PhotoPermissionsState()
}
