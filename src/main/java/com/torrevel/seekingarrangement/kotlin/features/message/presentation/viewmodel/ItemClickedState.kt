/*
 * Click outcomes: a profile tap, an item tap carrying its source string, or none.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel

sealed class ItemClickedState() {
    object ClickedOnProfile : ItemClickedState()
    data class ClickedOnItem(val from: String): ItemClickedState()
    object None : ItemClickedState()
}
