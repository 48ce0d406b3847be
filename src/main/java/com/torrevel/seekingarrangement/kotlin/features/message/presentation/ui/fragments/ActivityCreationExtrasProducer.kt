/*
 * Supplies the CreationExtras for creating activity-scoped ViewModels from a fragment, preferring
 * a caller-given producer and falling back to the host activity's defaults.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** Uses [extrasProducer] when set, otherwise the activity default [androidx.lifecycle.viewmodel.CreationExtras]. */
private class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * requireActivity throws when the fragment is not attached, so this must only run while it has
     * an activity.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}
