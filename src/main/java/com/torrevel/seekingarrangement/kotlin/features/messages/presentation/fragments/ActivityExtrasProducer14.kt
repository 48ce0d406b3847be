/*
 * Returns the CreationExtras for a view model lookup: the given producer's result, or the hosting
 * activity's defaults when there is no producer.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer14(
    private val producer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The activity fallback is only reached when producer is null, and requireActivity throws
        // if the fragment is not attached.
        return producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
