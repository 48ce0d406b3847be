/*
 * Supplies ViewModel creation extras, preferring the optional producer's non-null result over the
 * host activity's default extras.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class EmailPromptActivityExtrasProducer3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The fallback calls requireActivity, which throws if the fragment is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
