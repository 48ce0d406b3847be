/*
 * Outcome of loading a list of ListingsModel items: the loaded items, an error message, or
 * Loading, which holds no data.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.viewmodels

import androidx.compose.runtime.Stable
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.models.ListingsModel

sealed class ListingsState {
    data class Success(val result:List<ListingsModel>):ListingsState()
    @Stable
    data class Error(val errorMessage: String):ListingsState()
    @Stable
    object Loading:ListingsState()
}
