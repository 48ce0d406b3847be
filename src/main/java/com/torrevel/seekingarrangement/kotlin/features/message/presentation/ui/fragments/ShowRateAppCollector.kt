/*
 * Opens the review prompt only when true is emitted; false and null do nothing.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import kotlinx.coroutines.flow.FlowCollector

class ShowRateAppCollector(private val fragment: ChatFragment) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        if (value == true) {
            fragment.playApiReviewBox()
        }
    }
}
