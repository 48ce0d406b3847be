/*
 * Provides CreationExtras from the optional producer, or from the fragment's host activity when
 * the producer is absent or yields null.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class SearchFragmentNew_special_inlined_activityViewModels_default_20(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        // The fallback calls requireActivity, which throws IllegalStateException if the fragment
        // is not attached at that moment.
        return (if (extrasProducer != null) extrasProducer() else null) ?: fragment.requireActivity()
            .defaultViewModelCreationExtras
    }
}
