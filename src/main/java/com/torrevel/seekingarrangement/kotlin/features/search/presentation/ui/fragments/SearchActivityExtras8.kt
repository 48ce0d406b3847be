package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class SearchActivityExtras8(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    // Falls back to the activity's default extras when there is no producer or it yields null
    override fun invoke(): CreationExtras {
        var creationExtras: CreationExtras? = null
        // The producer runs on every call; the activity is only touched when the producer yields
        // null.
        if (extrasProducer != null) {
            creationExtras = this.extrasProducer.invoke()
            return creationExtras ?: this.fragment.requireActivity().defaultViewModelCreationExtras
        }
        // With no producer, this requires an attached fragment, or requireActivity throws.
        return this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
