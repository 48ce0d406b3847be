/*
 * Search view visibility state, where None is a distinct value from both IsVisible and IsGone.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel

sealed class SearchViewVisibility {
    object None : SearchViewVisibility()
    object IsVisible : SearchViewVisibility()
    object IsGone : SearchViewVisibility()
}
