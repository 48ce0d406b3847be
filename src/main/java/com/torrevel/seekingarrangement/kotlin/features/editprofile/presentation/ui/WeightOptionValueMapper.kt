/*
 * Maps a selected item to the value of its SelectOptionsBean.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import com.torrevel.seekingarrangement.models.SelectOptionsBean

internal object WeightOptionValueMapper : (Any?) -> Any? {
    /**
     * The cast throws for null or for any other type.
     */
    override fun invoke(selectedItem: Any?) = (selectedItem as SelectOptionsBean).value
}
