/*
 * Yields creation extras for ViewModel construction, delegating to the nullable producer first and
 * the host activity second.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class SearchFiltersMainFragmentNewExtrasProducer5(
    private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The elvis fallback reaches requireActivity, which throws IllegalStateException when no
        // activity is attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
