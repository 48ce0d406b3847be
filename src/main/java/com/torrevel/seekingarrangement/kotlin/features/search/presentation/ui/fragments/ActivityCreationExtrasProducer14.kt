/*
 * Returns CreationExtras for an activity-scoped ViewModel, taking the caller's producer result
 * first and the activity defaults otherwise.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer14(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        var result: CreationExtras? = null
        if (extrasProducer != null) {
            result = extrasProducer.invoke()
            if (result != null) {
                return result
            }
        }

        // This line is reached when the producer is null or yields null; requireActivity throws if
        // the fragment has no host.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
